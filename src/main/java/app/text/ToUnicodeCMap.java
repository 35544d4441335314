/*
 * Builds a table from source character codes to Unicode values in one of three ways: by parsing a
 * ToUnicode CMap byte stream (create or parse), by reading a text file of hex values
 * (loadUnicodeMap, loadCidMap), or by wrapping a given array. A result of a single Unicode value
 * is stored in codeMap, indexed by source code, where 0 means there is no direct entry. A result
 * of several units is stored as a Mapping in the mappings vector. While parsing, buf, position and
 * limit form a shared cursor that both readToken and the byte-level fast paths in parseCMap
 * advance, so reads must happen in stream order. lookupCodes and unicodeToCode then read the
 * finished tables.
 */
package app.text;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

public class ToUnicodeCMap
{
  /**
   * readToken stops storing characters at this length, but it still consumes the rest of a longer
   * token.
   */
  private static final int MAX_TOKEN_LENGTH = 1024;
  /**
   * Caps the Unicode units kept per Mapping and the values read from one line in loadUnicodeMap.
   */
  private static final int MAX_CODE_BYTES = 8;
  private static final int charClasses[];

  /**
   * Indexed by source code and holding one Unicode value, or 0 when the code is unmapped or kept
   * in mappings; setCode, addRange and addHexMapping grow it on demand.
   */
  private int codeMap[];
  /**
   * Null for tables built by loadCidMap or fromArray; addHexMapping and addCodes create the vector
   * when they first need it.
   */
  private Vector<Mapping> mappings;
  private String tag;
  private CMapId source;
  private int position; // position within the input buffer
  private byte buf[]; // CMap input stream
  private int limit; // limit of valid input data in 'buf'

  /**
   * Starts with a zeroed 256-entry table that parsing grows as larger codes appear.
   */
  ToUnicodeCMap (String tag , CMapId source)
  {
    this.tag = tag;
    this.source = source;
    this.codeMap = new int[256];

    this.mappings = new Vector<Mapping> ();
  }

  /**
   * Stores the given array and vector references as they are, without copying either.
   */
  ToUnicodeCMap (String tag , int codeMap[] , Vector<Mapping> mappings)
  {
    this.tag = tag;
    this.codeMap = codeMap;

    this.mappings = mappings;
  }

  /**
   * The length argument only sets how many hex digits a source code must have; parsing always runs
   * to the end of data.
   */
  static ToUnicodeCMap create (CMapId id , byte data[] , int length)
  {
    ToUnicodeCMap c = new ToUnicodeCMap (null , id);
    c.parseCMap (data , length);

    return c;
  }

  /**
   * Each line holds a hex source code followed by up to MAX_CODE_BYTES hex Unicode values. A
   * single value goes into the table, while several become a Mapping. Lines with no tokens, or
   * with only a source code, are logged and skipped. The method returns null if the file can't be
   * opened or a read fails.
   */
  static ToUnicodeCMap loadUnicodeMap (String tag)
  {
    RandomAccessFile file;
    try
    {
      file = new RandomAccessFile (tag , "r");
    } catch (FileNotFoundException e)
    {
      Logger.error (-1 , "Couldn't open unicodeToUnicode file '" + tag + "'");
      return null;
    }

    // Grows by doubling until the largest source code fits; for example, code 0x2500 takes the
    // table from 0x1000 to 0x2000 and then 0x4000.
    int uniMap[] = new int[0x1000];
    Arrays.fill (uniMap , 0);

    int codes[] = new int[MAX_CODE_BYTES];

    Vector<Mapping> mappings = new Vector<Mapping> ();

    String line;
    int lineNo = 0, length = 0, i = 0;

    try
    {
      while ((line = file.readLine ()) != null)
      {
        ++lineNo;

        StringTokenizer pieces = new StringTokenizer (line , " \t\r\n");
        if (!pieces.hasMoreTokens ())
        {
          Logger.error (-1 , "Bad line (" + lineNo + ") in unicodeToUnicode file '" + tag
              + "'");
          continue;
        }
        try
        {
          String token = pieces.nextToken ();
          int srcCode = parseHex (token.toCharArray () , 0 , token.length ());
          i = 0;

          // Values beyond MAX_CODE_BYTES on one line are left unread.
          while (i < MAX_CODE_BYTES && pieces.hasMoreTokens ())
          {
            token = pieces.nextToken ();
            codes[i] = parseHex (token.toCharArray () , 0 , token.length ());

            ++i;
          }
          if (i < 1)
          {
            Logger.error (-1 , "Bad line (" + lineNo + ") in unicodeToUnicode file '"
                + tag + "'");
            continue;
          }
          if (srcCode >= uniMap.length)
          {
            int newLength = uniMap.length;
            while (srcCode >= newLength)
              newLength *= 2;
            int newTable[] = new int[newLength];
            System.arraycopy (uniMap , 0 , newTable , 0 , uniMap.length);
            Arrays.fill (newTable , uniMap.length , newTable.length , 0);
            uniMap = newTable;
          }
          // For several units the direct entry is cleared, so that lookupCodes falls through to
          // the mapping list.
          if (i != 1)
          {
            uniMap[srcCode] = 0;

            Mapping mapping = new Mapping ();
            mapping.code = srcCode;

            int j = 0;
            while (j < i)
            {
              mapping.units[j] = codes[j];
              ++j;
            }
            mapping.len = i;
            mappings.add (mapping);
          } else
          {
            uniMap[srcCode] = codes[0];
          }

          if (srcCode >= length)
            length = srcCode + 1;

        } catch (NumberFormatException readError)
        {
          Logger.error (-1 , "Bad line (" + lineNo + ") in unicodeToUnicode file '" + tag
              + "'");
        }
      }
      file.close ();
    } catch (IOException readError)
    {
      Logger.error (-1 , readError.getMessage ());
      return null;
    }
    return new ToUnicodeCMap (tag , uniMap , mappings);
  }

  /**
   * Reads one hex Unicode value per line, with the CID being the zero-based line index. The table
   * is tagged with collection rather than the file name, so that cache lookups match by
   * collection.
   */
  static ToUnicodeCMap loadCidMap (String tag , String collection)
  {
    RandomAccessFile file;
    try
    {
      file = new RandomAccessFile (tag , "r");
    } catch (FileNotFoundException e)
    {
      Logger.error (-1 , "Couldn't open cidToUnicode file '" + tag + "'");
      return null;
    }

    int table[] = new int[0x8000];
    int length = 0;

    String line;
    try
    {
      while ((line = file.readLine ()) != null)
      {
        // Doubles capacity before the write whenever the table is full, which keeps table[length]
        // in range.
        if (length == table.length)
        {
          int t2[] = new int[2 * table.length];
          System.arraycopy (table , 0 , t2 , 0 , table.length);
          table = t2;
        }

        try
        {
          char[] cs = line.toCharArray ();
          int u = parseHex (cs , 0 , line.length ());
          table[length] = u;
        } catch (NumberFormatException readError)
        {
          Logger.error (-1 , "Bad line (" + (length + 1) + ") in cidToUnicode file '"
              + tag + "'");
          table[length] = 0;
        }
        ++length;
      }
      file.close ();
    } catch (IOException readError)
    {
      Logger.error (-1 , readError.getMessage ());
      return null;
    }
    // Trims the table to the number of lines read, so getLength equals the CID count.
    int t2[] = new int[length];
    System.arraycopy (table , 0 , t2 , 0 , length);

    return new ToUnicodeCMap (collection , t2 , null);
  }

  /**
   * The result has no multi-unit list, so lookupCodes only ever finds direct entries.
   */
  static ToUnicodeCMap fromArray (int codeMap[])
  {
    return new ToUnicodeCMap (null , codeMap , null);
  }

  /**
   * Requires an exact length match, so a longer token never equals a shorter string. parseCMap
   * passes a fixed length to test only the start of a longer token.
   */
  final static boolean tokenEquals (char[] chars , int length , String checkToken)
  {
    if (checkToken.length () == length)
    {
      for (int i = 0; i < length; i++)
        if (checkToken.charAt (i) != chars[i])
          return false;
      return true;
    }
    return false;
  }

  // character classes: 1 = whitespace, 2 = delimiter, 0 = regular
  static
  {
    charClasses = new int[256];
    charClasses['\0'] = 1;
    charClasses['\t'] = 1;
    charClasses['\n'] = 1;
    charClasses['\f'] = 1;
    charClasses['\r'] = 1;
    charClasses[' '] = 1;
    charClasses['%'] = 2;
    charClasses['('] = 2;
    charClasses[')'] = 2;
    charClasses['/'] = 2;
    charClasses['<'] = 2;
    charClasses['>'] = 2;
    charClasses['['] = 2;
    charClasses[']'] = 2;
    charClasses['{'] = 2;
    charClasses['}'] = 2;
  }

  /**
   * Accumulates the hex digits in chars[start, end) in either case; for example, "1aF" gives 1*256
   * + 10*16 + 15 = 431. Any other character makes the whole result 0, and so does an empty range.
   */
  final static int parseHex (char[] chars , int start , final int end)
  {
    int value = 0;
    char x;
    while (start < end)
    {
      x = chars[start];
      if (x >= '0' && x <= '9')
        value = (value * 16) + (x - '0');
      else if (x >= 'A' && x <= 'F')
        value = (value * 16) + (x - 'A' + 10);
      else if (x >= 'a' && x <= 'f')
        value = (value * 16) + (x - 'a' + 10);
      else
        return 0;
      ++start;
    }
    return value;
  }

  /**
   * Walks the tokens in pairs. tok1 holds the previous token and tok2 the current one, so an
   * operator such as usecmap can see its operand in tok1. bfchar and bfrange blocks are consumed
   * up to their end keyword, and any other token simply shifts into tok1.
   */
  private void parseCMap (byte cMap[] , int length)
  {
    // len is the number of hex digits a source code must have; for example, a length of 8 gives 2,
    // so entries look like <1A>.
    final int len = length / 4;
    buf = cMap;
    position = 0;
    limit = buf.length;
    char tok1[] = new char[MAX_TOKEN_LENGTH] , tok2[] = new char[MAX_TOKEN_LENGTH] , tok3[] = new char[MAX_TOKEN_LENGTH];
    int n1 = readToken (tok1) , n2 = 0;
    while ((n2 = readToken (tok2)) != 0)
    {
      // Only four predefined collection names are recognised. On a match, codeMap becomes the
      // loaded map's own array, so entries later in this stream write into that same array until
      // it has to grow.
      if (tokenEquals (tok2 , n2 , "usecmap"))
      {
        ToUnicodeCMap subCMap = null;
        if ((n1 >= 13) && tokenEquals (tok1 , 10 , "/Adobe-GB1"))
        {
          subCMap = PredefinedCMaps.load ("Adobe-GB1");
        } else if ((n1 >= 11) && tokenEquals (tok1 , 11 , "/Adobe-CNS1"))
        {
          subCMap = PredefinedCMaps.load ("Adobe-CNS1");
        } else if ((n1 >= 13) && tokenEquals (tok1 , 13 , "/Adobe-Japan1"))
        {
          subCMap = PredefinedCMaps.load ("Adobe-Japan1");
        } else if (n1 >= 13)
        {
          if (tokenEquals (tok1 , 13 , "/Adobe-Korea1"))
          {
            subCMap = PredefinedCMaps.load ("Adobe-Korea1");
          }
        }
        if (subCMap != null)
        {
          codeMap = subCMap.codeMap;
        }
      } else if (tokenEquals (tok2 , n2 , "beginbfchar"))
      {
        // Each pass reads one source and destination pair. It first tries a byte-level fast path
        // and falls back to readToken when the bytes don't have the expected shape.
        for (;;)
        {
          int code = -1;
          // The fast path runs only while more than MAX_CODE_BYTES bytes remain, which keeps its
          // fixed lookahead reads inside buf.
          if (position < limit - MAX_CODE_BYTES)
          {
            int x = 0;
            // Skips whitespace and % comments up to the first significant byte.
            for (;;)
            {
              if (position >= limit)
              {
                x = ' ';
                break;
              }
              x = buf[position] & 0xff;
              if (x == '%')
              { // skip the comment up to the end of line
                ++position;
                for (;;)
                {
                  if (position >= limit)
                    break;
                  x = buf[position] & 0xff;
                  if ((x == 13) || (x == 10))
                  {
                    break;
                  }
                  ++position;
                }
              } else if (charClasses[x] == 1)
              {
                ++position;
              } else
              {
                break;
              }
            }
            // Takes the fast path only when '<' is followed by exactly len hex digits and then
            // '>'; for example, with len 2 the bytes <1A> give code 26, and position moves past
            // all four bytes.
            if ((x == '<') && (position + len + 1 < limit) && (buf[position + len + 1] == '>'))
            {
              code = 0;
              for (int j = 1; j < len + 1; ++j)
              {
                final int digit = buf[position + j];
                if (digit >= '0' && digit <= '9')
                  code = (code * 16) + (digit - '0');
                else if (digit >= 'A' && digit <= 'F')
                  code = (code * 16) + (digit - 'A' + 10);
                else if (digit >= 'a' && digit <= 'f')
                  code = (code * 16) + (digit - 'a' + 10);
                else
                {
                  code = -1;
                  break;
                }
              }
              if (code != -1)
              {
                position += len + 2;
              }
            }
          }
          if (code == -1)
          {
            n1 = readToken (tok1);
            if (n1 == 0 || tokenEquals (tok1 , n1 , "endbfchar"))
              break;
            // A source token that isn't '<', len digits and '>' is logged, and the loop moves on
            // without reading a destination.
            if (n1 != len + 2 || tok1[0] != '<' || tok1[n1 - 1] != '>')
            {
              Logger.error (-1 , "Illegal entry in bfchar block in ToUnicode CMap");
              continue;
            }
            try
            {
              code = parseHex (tok1 , 1 , n1 - 1);
            } catch (NumberFormatException readError)
            {
              Logger.error (-1 , "Illegal entry in bfchar block in ToUnicode CMap");
              continue;
            }
          }
          // The fast path accepts only a four-digit destination after at most two whitespace
          // bytes; for example, <0041> stores 65 for the code and moves position past six bytes.
          int c = -1;
          if (position < limit - MAX_CODE_BYTES)
          {
            int x = buf[position] & 0xff;
            if (charClasses[x] == 1)
            {
              ++position;
              x = buf[position] & 0xff;
              if (charClasses[x] == 1)
              {
                ++position;
                x = buf[position] & 0xff;
              }
            }
            if ((x == '<') && (buf[position + 5] == '>'))
            {
              c = 0;
              for (int j = 1; j < 5; ++j)
              {
                final int digit = buf[position + j];
                if (digit >= '0' && digit <= '9')
                  c = (c * 16) + (digit - '0');
                else if (digit >= 'A' && digit <= 'F')
                  c = (c * 16) + (digit - 'A' + 10);
                else if (digit >= 'a' && digit <= 'f')
                  c = (c * 16) + (digit - 'a' + 10);
                else
                {
                  c = -1;
                  break;
                }
              }
              if (c != -1)
              {
                setCode (code , c);
                position += 6;
              }
            }
          }
          // Any other destination goes through addHexMapping, which turns longer hex strings into
          // multi-unit mappings.
          if (c == -1)
          {
            n2 = readToken (tok2);
            if (n2 == 0 || tokenEquals (tok2 , n2 , "endbfchar"))
            {
              Logger.error (-1 , "Illegal entry in bfchar block in ToUnicode CMap");
              break;
            }
            if (tok2[0] == '<' && tok2[n2 - 1] == '>')
            {
              addHexMapping (code , tok2 , 1 , n2 - 1 , 0);
            } else
            {
              Logger.error (-1 , "Illegal entry in bfchar block in ToUnicode CMap");
            }
          }
        }
        // Loads the token after the block into tok1, so that the outer loop pairs the tokens that
        // follow correctly.
        n1 = readToken (tok1);
      } else if (tokenEquals (tok2 , n2 , "beginbfrange"))
      {
        // Each entry has three tokens: the low code, the high code, and a destination that is
        // either a hex string or a bracketed array of hex strings.
        for (;;)
        {

          n1 = readToken (tok1);
          if (n1 == 0 || tokenEquals (tok1 , n1 , "endbfrange"))
          {
            break;
          }
          n2 = readToken (tok2);
          if (n2 == 0 || tokenEquals (tok2 , n2 , "endbfrange"))
          {
            Logger.error (-1 , "Illegal entry in bfrange block in ToUnicode CMap");
            break;
          }
          int n3 = readToken (tok3);
          if (n3 == 0 || tokenEquals (tok3 , n3 , "endbfrange"))
          {
            Logger.error (-1 , "Illegal entry in bfrange block in ToUnicode CMap");
            break;
          }
          if ((n1 != len + 2) || tok1[0] != '<' || tok1[n1 - 1] != '>'
              || (n2 != len + 2) || tok2[0] != '<' || tok2[n2 - 1] != '>')
          {
            Logger.error (-1 , "Illegal entry in bfrange block in ToUnicode CMap");
            continue;
          }
          try
          {
            n1 = parseHex (tok1 , 1 , n1 - 1);
            n2 = parseHex (tok2 , 1 , n2 - 1);
          } catch (NumberFormatException readError)
          {
            Logger.error (-1 , "Illegal entry in bfrange block in ToUnicode CMap");
            continue;
          }
          // The high code must stay below 65536, the same bound addRange enforces.
          if (n1 < 0 || n2 < 0 || n2 >= 65536)
          {
            Logger.error (-1 , "Illegal entry in bfrange block in ToUnicode CMap");
            continue;
          }
          // The array form gives one destination per code, starting at the low code; reading stops
          // at ']', at end of input, or once the codes pass the high end.
          if (n3 == 1 && tok3[0] == '[')
          {
            int code = n1;
            for (int i = 0;; ++i)
            {
              if ((n3 = readToken (tok1)) == 0 || code + i > n2 || (n3 == 1 && tok1[0] == ']'))
              {
                break;
              }
              if (tok1[0] == '<' && tok1[n3 - 1] == '>')
              {
                addHexMapping (code + i , tok1 , 1 , n3 - 1 , 0);
              } else
              {
                Logger.error (-1 , "Illegal entry in bfrange block in ToUnicode CMap");
              }
            }
          } else if (tok3[0] == '<' && tok3[n3 - 1] == '>')
          {
            // Destinations of up to four hex digits go to addRange; for example, <20> <22> <0041>
            // maps 0x20 to 0x22 onto 0x41 to 0x43. Longer destinations become one Mapping per
            // code, with the last unit raised by the code's offset from the low end.
            if ((n3 - 2) <= 4)
            {
              addRange (n1 , n2 , tok3 , 1 , n3 - 1);
            } else
            {
              int i = 0;
              while (n1 <= n2)
              {
                addHexMapping (n1 , tok3 , 1 , n3 - 1 , i);
                ++n1;
                ++i;
              }
            }
          } else
          {
            Logger.error (-1 , "Illegal entry in bfrange block in ToUnicode CMap");
          }
        }
        n1 = readToken (tok1);
      } else
      {
        // A token that is not an operator shifts into tok1, where it serves as the operand for the
        // next token.
        System.arraycopy (tok2 , 0 , tok1 , 0 , n2);
        n1 = n2;
      }
    }
  }

  /**
   * Holds a source code that maps to more than one Unicode unit; len tells how many entries of
   * units are used.
   */
  public static class Mapping
  {
    int code; // source code
    int len; // number of entries in 'units'
    int[] units = new int[MAX_CODE_BYTES]; // Unicode
  }

  ;

  /**
   * Doubles the table until the code fits before storing; for example, code 600 grows a 256-entry
   * table to 512 and then 1024.
   */
  void setCode (int srcCode , int uLen)
  {
    if (srcCode >= codeMap.length)
    {
      int newLen = codeMap.length * 2;
      while (newLen <= srcCode)
        newLen *= 2;
      int newTable[] = new int[newLen];
      System.arraycopy (codeMap , 0 , newTable , 0 , codeMap.length);
      for (int j = codeMap.length; j < newTable.length; ++j)
        newTable[j] = 0;
      codeMap = newTable;
    }
    codeMap[srcCode] = uLen;
  }

  /**
   * Writes the code's Unicode units into codes and returns how many there are. A nonzero direct
   * entry gives one unit; otherwise the first Mapping with that code is copied, capped at
   * codes.length. Unmapped codes and codes at or beyond the table size return 0.
   */
  int lookupCodes (int code , int codes[])
  {
    int len = 0;
    if (code < codeMap.length)
    {
      if (codeMap[code] != 0)
      {
        codes[0] = codeMap[code];
        len = 1;
      } else if (mappings != null)
      {
        for (int j = 0; j < mappings.size (); ++j)
        {
          final Mapping map = mappings.elementAt (j);
          if (map.code == code)
          {
            for (int k = 0; k < map.len && k < codes.length; ++k)
            {
              codes[k] = map.units[k];
              ++len;
            }
            break;
          }
        }
      }
    }
    return len;
  }

  /**
   * Returns the length of the next token written into tok, or 0 at the end of input, after
   * skipping whitespace and % comments. A ( string keeps its content and closing parenthesis and
   * honours backslash escapes. A < string keeps both brackets but drops whitespace inside them. [
   * and ] stand alone. Other tokens end before whitespace or a delimiter, which is left unread.
   */
  int readToken (char tok[])
  {
    int n = 0;
    boolean comment = false;
    while (position < limit)
    {
      int c = buf[position] & 0xff;
      ++position;

      if (comment)
      {
        if ((c == 13) || (c == 10))
          comment = false;
        continue;
      }

      if (c == '%')
      {
        comment = true;
        continue;
      }
      if (charClasses[c] == 1)
        continue;

      if (c == '(')
      { // character string
        int escape = 0;
        n = 0;
        while (position < limit)
        {
          c = buf[position] & 0xff;
          ++position;
          if (n < MAX_TOKEN_LENGTH)
          {
            tok[n] = (char) c;
            ++n;
          }
          if (c == '\\')
            escape = 1;
          else if (escape == 0 && c == ')')
          {
            break;
          } else
            escape = 0;
        }
        return n;
      } else if (c == '<')
      { // hex string
        tok[n] = (char) c;
        ++n;
        // Stops after the first '>' or at the end of input, whichever comes first.
        do
        {
          if (position >= limit)
            return n;
          c = buf[position] & 0xff;
          ++position;

          if (charClasses[c] != 1)
          {
            if (n < MAX_TOKEN_LENGTH)
            {
              tok[n] = (char) c;
              ++n;
            }
          }
        } while (c != '>');
        return n;
      } else if (c == '[' || c == ']')
      { // array brackets are single-character tokens
        tok[n] = (char) c;
        ++n;
        return n;
      } else
      { // token
        n = 0;
        tok[n] = (char) c;
        ++n;

        while (position < limit)
        {
          c = buf[position] & 0xff;
          if (charClasses[c] != 0)
          {
            return n;
          }
          ++position;
          if (n < MAX_TOKEN_LENGTH)
          {
            tok[n] = (char) c;
            ++n;
          }
        }
        break;
      }
    }
    return n;
  }

  /**
   * Maps each code from codeSrc to codeEnd to successive values starting at the parsed
   * destination. For spans of up to 256 codes the table grows by doubling, capped at 65536
   * entries; for wider spans it grows to exactly codeEnd + 1.
   */
  void addRange (int codeSrc , int codeEnd , char[] uDest , int off , int length)
  {
    int encoded = 0, u = 0;

    try
    {
      u = parseHex (uDest , off , length);
    } catch (NumberFormatException readError)
    {
      Logger.error (-1 , "Illegal entry in ToUnicode CMap");
      u = 0;
    }

    // Ranges outside 0 to 65535 are rejected before the table grows.
    if (codeSrc < 0 || codeEnd >= 65536)
    {
      Logger.error (-1 , "Illegal entry in ToUnicode CMap");
      return;
    }

    if (codeEnd > codeMap.length - 1)
    {
      int newLen;
      if (codeEnd - codeSrc <= 256)
      {
        newLen = codeMap.length * 2;
        while (newLen < codeEnd + 1)
          newLen *= 2;
        newLen = Math.min (newLen , 65536);
      } else
      {
        newLen = codeEnd + 1;
      }
      int newTable[] = new int[newLen];
      System.arraycopy (codeMap , 0 , newTable , 0 , codeMap.length);
      for (int j = codeMap.length; j < newTable.length; ++j)
        newTable[j] = 0;
      codeMap = newTable;
    }

    while (codeSrc <= codeEnd)
    {
      codeMap[codeSrc] = u + encoded;
      ++codeSrc;
      ++encoded;
    }

  }

  /**
   * A hex string of up to four digits becomes a direct entry equal to its value plus uOffset. A
   * longer string is split into four-digit units, and trailing digits that don't fill a unit are
   * ignored. For example, 00660069 gives units 0x66 and 0x69, and at most MAX_CODE_BYTES units are
   * kept in a Mapping.
   */
  void addHexMapping (int code , char[] uBuf , int uBufStart , int uBufEnd , int uOffset)
  {
    if (code >= codeMap.length)
    {
      int newLen = codeMap.length * 2;
      while (newLen <= code)
        newLen *= 2;
      int newTable[] = new int[newLen];
      System.arraycopy (codeMap , 0 , newTable , 0 , codeMap.length);
      for (int j = codeMap.length; j < newTable.length; ++j)
        newTable[j] = 0;
      codeMap = newTable;
    }
    if (uBufEnd - uBufStart <= 4)
    {
      try
      {
        int u = parseHex (uBuf , uBufStart , uBufEnd);
        codeMap[code] = u + uOffset;
      } catch (NumberFormatException readError)
      {
        Logger.error (-1 , "Illegal entry in ToUnicode CMap");
      }
    } else
    {
      codeMap[code] = 0;
      Mapping mapping = new Mapping ();
      mapping.code = code;
      final int length = (uBufEnd - uBufStart) / 4;
      final int minL = Math.min (length , MAX_CODE_BYTES);
      mapping.len = minL;

      int u = 0;
      for (int i = 0; i < mapping.len && i < MAX_CODE_BYTES; ++i)
      {
        try
        {

          u = parseHex (uBuf , uBufStart + i * 4 , uBufStart + i * 4 + 4);
          mapping.units[i] = u;
        } catch (NumberFormatException readError)
        {
          Logger.error (-1 , "Illegal entry in ToUnicode CMap");
        }

      }
      // The offset applies only to the last unit; len is at least 1 here because more than four
      // digits always yield one unit.
      mapping.units[mapping.len - 1] += uOffset;
      if (mappings == null)
        mappings = new Vector<Mapping> ();
      mappings.add (mapping);
    }
  }

  /**
   * Stores a decoded sequence: a single value goes into the table, while several replace the units
   * of an existing Mapping with the same code or start a new one. Unlike setCode it doesn't grow
   * the table, so code must already be below its length.
   */
  void addCodes (int code , int uBuf[] , int length)
  {
    if (length == 1)
    {
      codeMap[code] = uBuf[0];
    } else
    {
      codeMap[code] = 0;
      if (mappings != null)
      {
        for (int j = 0; j < mappings.size (); ++j)
        {
          Mapping mapping = mappings.elementAt (j);
          if (mapping.code == code)
          {
            mapping.len = length;
            for (int k = 0; k < length && k < MAX_CODE_BYTES; ++k)
            {
              mapping.units[k] = uBuf[k];
            }
            return;
          }
        }
      }
      Mapping mapping = new Mapping ();
      mapping.code = code;
      mapping.len = length;
      for (int j = 0; j < length && j < MAX_CODE_BYTES; ++j)
      {
        mapping.units[j] = uBuf[j];
      }
      if (mappings == null)
        mappings = new Vector<Mapping> ();
      mappings.add (mapping);
    }
  }

  /**
   * Returns true when both tags are non-null and equal, or when both sources are non-null and
   * source.matches agrees.
   */
  boolean matches (String tag , CMapId source)
  {
    return (this.tag != null & tag != null ? this.tag.equals (tag) : false)
        || (this.source != null && source != null ? this.source.matches (source) : false);
  }

  /**
   * Returns values below 255 unchanged. Any other value is found by a linear scan for the first
   * code whose direct entry equals c, giving 0 if there is none; the mappings are not searched.
   */
  public int unicodeToCode (final int c)
  {
    if (c < 255)
      return c;

    for (int j = 0; j < codeMap.length; ++j)
    {
      if (codeMap[j] == c)
        return j;
    }
    return 0;
  }

  void parse (byte buf[] , int length)
  {
    parseCMap (buf , length);
  }

  /**
   * Returns the table size, which counts unmapped slots as well.
   */
  int getLength ()
  {
    return codeMap.length;
  }

}
