/*
 * Base for functions with up to 32 inputs and 32 outputs. parse accepts a stream (using its
 * dictionary), a dictionary or the /Identity name, then picks the subclass parser by /FunctionType
 * 0, 2, 3 or 4, logging and returning null for anything else. readDomainAndRange fills the domain
 * pairs and, when /Range exists, the range pairs that the getters index into, so it must succeed
 * before those getters are used.
 */
package app.text;

import java.lang.reflect.Array;

abstract class PdfFunction implements Cloneable
{
  static final int     MAX_INPUTS = 32;
  static final int     MAX_OUTPUTS = 32;
  protected int        inputCount, outputCount;
  protected double[][] domain, range;
  protected boolean    rangeDefined;

  protected static PdfFunction parse(Object functionObj)
  {
    PdfFunction result = null;
    PdfDictionary dict;
    if (functionObj instanceof PdfStreamObject)
    {
      dict = ((PdfStreamObject) functionObj).getDict();
    }
    else if (functionObj instanceof PdfDictionary)
    {
      dict = (PdfDictionary) functionObj;
    }
    else if (functionObj == "/Identity")
    {
      result = new IdentityFunction();
      return result;

    }
    else
    {
      Logger.error(-1, "Expected function dictionary or stream");
      return null;
    }
    Object typeObj = dict.lookup("/FunctionType");
    // Only an Integer type is accepted, so a real number such as 2.0 is rejected.
    if (!(typeObj instanceof Integer))
    {
      Logger.error(-1, "Function type is missing or wrong type");
      result = null;
    }
    else
    {
      int funcType = ((Integer) typeObj).intValue();
      if (funcType == 0)
      {
        result = SampledFunction.parse(functionObj, dict);
      }
      else if (funcType == 2)
      {
        result = ExponentialFunction.parse(functionObj,dict);
      }
      else if (funcType == 3)
      {
        result = StitchingFunction.parse(functionObj, dict);
      }
      else if (funcType == 4)
      {
        result = PostScriptFunction.parse(functionObj, dict);
      }
      else
      {
        Logger.error(-1, "Unimplemented function type ("+funcType+")");
        result = null;
      }
    }
    return result;
  }

  double getDomainMax(int i)
  {
    return domain[i][1];
  }

  protected void copyInto(PdfFunction obj)
  {
    obj.inputCount = inputCount;
    obj.outputCount = outputCount;
    // clone on a double[][] copies only the outer array, so the copy shares its row arrays with
    // this function.
    if (domain != null)
        obj.domain = domain.clone();
    if (range != null)
        obj.range = range.clone();
    obj.rangeDefined = rangeDefined;
  }

  abstract void evaluate(double[] in, double[] out);

  protected boolean readDomainAndRange(PdfDictionary dict)
  {
    PdfArray arr;
    Object obj, obj2;

    // Allocated at full size before the count is known, so every index below MAX_INPUTS is valid.
    domain = (double[][]) Array.newInstance(double.class, MAX_INPUTS, 2);

    obj = dict.lookup("/Domain");
    if (!(obj instanceof PdfArray))
    {
      Logger.error(-1, "Function is missing domain");
      return false;
    }
    arr = (PdfArray)obj;
    // Pairs are counted with integer division, so an odd trailing value is ignored: 5 entries give
    // 2 inputs.
    inputCount = arr.getLength() / 2;

    // Checked before the loop, which would otherwise index past the 32 rows.
    if (inputCount > MAX_INPUTS)
    {
      Logger.error(-1, "Functions with more than "+MAX_INPUTS+" inputs are unsupported");
      return false;
    }

    for (int i = 0; i < inputCount; ++i)
    {
      obj = arr.get(i * 2);
      if (obj instanceof Number)
      {
        domain[i][0] = ((Number) obj).doubleValue();
      }
      else
      {
        Logger.error(-1, "Illegal value in function domain array");
        return false;
      }
      obj = arr.get(i * 2 + 1);
      if (obj instanceof Number)
      {
        domain[i][1] = ((Number) obj).doubleValue();
      }
      else
      {
        Logger.error(-1, "Illegal value in function domain array");
        return false;
      }
    }

    // get the range, which is optional
    rangeDefined = false;
    outputCount = 0;
    obj = dict.lookup("/Range");
    // Without /Range, rangeDefined stays false, outputCount stays 0 and range is not allocated
    // here.
    if (obj instanceof PdfArray)
    {
      range = (double[][]) Array.newInstance(double.class, MAX_OUTPUTS, 2);
      rangeDefined = true;
      arr = (PdfArray)obj;
      // Uses the same halving as the domain, so [0 1 0 1 0 1] gives 3 outputs.
      outputCount = arr.getLength() / 2;
      if (outputCount > MAX_OUTPUTS)
      {
        Logger.error(-1, "Functions with more than "+MAX_OUTPUTS+" outputs are unsupported");
        return false;
      }
      for (int i = 0; i < outputCount; ++i)
      {
        obj = arr.get(i * 2);
        if (obj instanceof Number)
        {
          range[i][0] = ((Number) obj).doubleValue();
        }
        else
        {
          Logger.error(-1, "Illegal value in function range array");
          return false;
        }
        obj = arr.get(i * 2 + 1);
        if (obj instanceof Number)
        {
          range[i][1] = ((Number) obj).doubleValue();
        }
        else
        {
          Logger.error(-1, "Illegal value in function range array");
          return false;
        }
      }
      return true;
    }
    return true;
  }

  abstract int getType();

  @Override
  public Object clone()
  {
    return null;
  }

  double getDomainMin(int i)
  {
    return domain[i][0];
  }

  double getRangeMax(int i)
  {
    return range[i][1];
  }

  double getRangeMin(int i)
  {
    return range[i][0];
  }

  boolean hasRange()
  {
    return rangeDefined;
  }

  int getInputCount()
  {
    return inputCount;
  }

  int getOutputCount()
  {
    return outputCount;
  }

}
