/*
 * Holds a fixed number of CMap objects in most-recently-used order. get moves a hit to slot 0, and
 * put inserts at slot 0, dropping whatever was in the last slot.
 */
package app.text;

import java.util.Arrays;

class ToUnicodeCache
{
  int size;
  ToUnicodeCMap entries[];

  ToUnicodeCache (int size)
  {
    this.size = size;
    entries = new ToUnicodeCMap[this.size];
    Arrays.fill (entries , null);
  }

  /**
   * A hit at slot j shifts slots 0 to j-1 up by one; for example, a hit at 2 moves slots 0 and 1
   * to slots 1 and 2.
   */
  ToUnicodeCMap get (String tag , CMapId source)
  {
    if (entries[0] != null && entries[0].matches (tag , source))
    {
      return entries[0];
    }
    for (int j = 1; j < size; ++j)
    {
      if (entries[j] != null && entries[j].matches (tag , source))
      {
        ToUnicodeCMap ret = entries[j];
        for (; j >= 1; --j)
          entries[j] = entries[j - 1];
        entries[0] = ret;
        return ret;
      }
    }
    return null;
  }

  void put (ToUnicodeCMap cMap)
  {
    for (int j = size - 1; j >= 1; --j)
      entries[j] = entries[j - 1];
    entries[0] = cMap;
  }

}
