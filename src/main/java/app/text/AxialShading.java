/*
 * Holds the parameters of an axial shading read from a shading dictionary: the start and end
 * points, the parameter interval t0 to t1, the color functions and the two extend flags. parse
 * checks the dictionary, builds the object and then runs readDomainAndRange on it, giving null if
 * any step fails. evaluate maps one parameter value to a color, either through a single function
 * that yields every component or through one function per component. clone copies the function
 * array element by element, so the copy gets its own function objects.
 */
package app.text;

class AxialShading extends Shading
{
  private float        startX, startY, endX, endY;
  private float        t0, t1;
  private PdfFunction[] functions;
  private int          functionCount;

  private boolean      extendStart, extendEnd;

  AxialShading()
  {
  }

  AxialShading(float tx0, float ty0, float tx1, float ty1, float tt0,
               float tt1, PdfFunction[] funcsA, int n, boolean tExtend0,
               boolean tExtend1)
  {
    super(2);
    startX = tx0;
    startY = ty0;
    endX = tx1;
    endY = ty1;
    t0 = tt0;
    t1 = tt1;

    functions = funcsA;
    functionCount = n;

    extendStart = tExtend0;
    extendEnd = tExtend1;

  }

  static AxialShading parse(PdfDictionary dict)
  {
    AxialShading result1 = null;
    Object coordsObj, obj2, obj3;
    float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
    float t0 = 0, t1 = 0;
    // Sized for the maximum output count, so the stored array can have null slots after the first
    // n entries.
    PdfFunction[] funcsA = new PdfFunction[PdfFunction.MAX_OUTPUTS];
    int n;
    boolean extend0 = false, extend1 = false;

    // get the coords array
    coordsObj = dict.lookup("/Coords");
    if (coordsObj instanceof PdfArray
            && ((PdfArray) coordsObj).getLength() == 4)
    {
      obj2 = ((PdfArray) coordsObj).get(0);
      // A non-numeric coordinate is read as 0 rather than rejecting the dictionary.
      x0 = obj2 instanceof Number ? ((Number) obj2).floatValue() : 0.0f;
      obj2 = ((PdfArray) coordsObj).get(1);
      y0 = obj2 instanceof Number ? ((Number) obj2).floatValue() : 0.0f;
      obj2 = ((PdfArray) coordsObj).get(2);
      x1 = obj2 instanceof Number ? ((Number) obj2).floatValue() : 0.0f;
      obj2 = ((PdfArray) coordsObj).get(3);
      y1 = obj2 instanceof Number ? ((Number) obj2).floatValue() : 0.0f;

      // get the domain
      t0 = 0;
      // Without a two-element /Domain the interval stays [0, 1]; a non-numeric end value falls
      // back to 1.
      t1 = 1;
      obj2 = dict.lookup("/Domain");
      if (obj2 instanceof PdfArray
              && ((PdfArray) obj2).getLength() == 2)
      {
        obj3 = ((PdfArray) obj2).get(0);
        t0 = obj3 instanceof Number ? ((Number) obj3).floatValue() : 0.0f;
        obj3 = ((PdfArray) obj2).get(1);
        t1 = obj3 instanceof Number ? ((Number) obj3).floatValue() : 1.0f;
      }

      // get the function
      obj2 = dict.lookup("/Function");
      if (obj2 instanceof PdfArray)
      {
        n = ((PdfArray) obj2).getLength();
        // More functions than MAX_OUTPUTS would overrun funcsA, so the shading is rejected.
        if (n > PdfFunction.MAX_OUTPUTS)
        {
          Logger.error(-1, "Invalid Function array in shading dictionary");
          return result1;
        }
        for (int i = 0; i < n; ++i)
        {
          // A single unparsable function makes the whole shading null.
          if ((funcsA[i] = PdfFunction.parse(((PdfArray) obj2).get(i))) == null)
          {
            return result1;
          }
        }
      }
      else
      {
        if ((funcsA[0] = PdfFunction.parse(obj2)) == null)
        {
          return result1;
        }
        n = 1;
      }

      // get the extend array
      obj2 = dict.lookup("/Extend");
      if (obj2 instanceof PdfArray
              && ((PdfArray) obj2).getLength() == 2)
      {
        obj3 = ((PdfArray) obj2).get(0);
        extend0 = obj3 instanceof Boolean ? ((Boolean) obj3).booleanValue()
                : false;
        obj3 = ((PdfArray) obj2).get(1);
        extend1 = obj3 instanceof Boolean ? ((Boolean) obj3).booleanValue()
                : false;
      }

      result1 = new AxialShading(x0, y0, x1, y1, t0, t1, funcsA, n, extend0,
              extend1);
      // A failed domain and range read discards the object already built.
      if (!result1.readDomainAndRange(dict))
      {
        return null;
      }
    }
    else
    {
      Logger.error(-1, "Missing or invalid Coords in shading dictionary");
    }
    return result1;
  }

  float getEndX()
  {
    return endX;
  }

  float getStartY()
  {
    return startY;
  }

  float getEndY()
  {
    return endY;
  }

  float getT0()
  {
    return t0;
  }

  float getT1()
  {
    return t1;
  }

  PdfFunction getFunction(int i)
  {
    return functions[i];
  }

  ColorUtil evaluate(double color)
  {
    double[] in = new double[1];
    double[] out = new double[PdfFunction.MAX_OUTPUTS];
    ColorUtil result = new ColorUtil();
    for (int i = 0; i < PdfFunction.MAX_OUTPUTS; i++)
        out[i] = 0;
    in[0] = color;
    // With one function, its outputs map to components in order; slots it leaves unwritten stay 0
    // from the initial clear.
    if (functionCount == 1)
    {
      functions[0].evaluate(in, out);
      for (int i = 0; i < PdfFunction.MAX_OUTPUTS; ++i)
      {
        result.components[i] = ColorUtil.toComponent(out[i]);
      }
    }
    else
    {
      // With several functions, function i supplies component i from its first output, so three
      // functions give components 0, 1 and 2; out is reused, and each call overwrites out[0].
      for (int i = 0; i < functionCount; ++i)
      {
        functions[i].evaluate(in, out);
        result.components[i] = ColorUtil.toComponent(out[0]);
      }
    }
    return result;
  }

  @Override
  public Object clone()
  {
    AxialShading obj = new AxialShading();

    super.copyInto(obj);
    obj.startX = this.startX;
    obj.startY = this.startY;
    obj.endX = this.endX;
    obj.endY = this.endY;
    obj.t0 = this.t0;
    obj.t1 = this.t1;
    // functions.length is MAX_OUTPUTS when the object was built by parse, and null slots past
    // functionCount stay null in the copy.
    obj.functions = new PdfFunction[functions.length];
    for (int i = (functions.length - 1); i >= 0; i--)
    {
      if (functions[i] != null)
          obj.functions[i] = (PdfFunction) functions[i].clone();
    }
    obj.functionCount = this.functionCount;
    obj.extendStart = this.extendStart;
    obj.extendEnd = this.extendEnd;
    return obj;
  }

  // Get number of functions.
  int getFunctionCount()
  {
    return functionCount;
  }

  float getStartX()
  {
    return startX;
  }

  // Whether the shading is extended beyond the t0 and t1 boundaries.
  boolean isExtendStart()
  {
    return extendStart;
  }

  boolean isExtendEnd()
  {
    return extendEnd;
  }

}
