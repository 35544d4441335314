/*
 * Decodes a hex-digit stream from its source into bytes, two digits per byte, skipping whitespace
 * and treating '>' as the end of data. peekByte does the decoding and parks the byte in pending,
 * and readByte takes that byte and clears pending, so a peek followed by a read yields one byte,
 * not two. Once eof is set, later calls return -1 until reset rewinds the source and clears both
 * fields.
 */
package app.text;

class AsciiHexStream extends FilterStream
{
  /**
   * Holds the byte decoded by peekByte until readByte consumes it; -1 means nothing is held, and a
   * decoded byte can never equal -1 after the 0xff mask.
   */
  private int     pending;
  private boolean eof;

  AsciiHexStream(PdfStreamObject source)
  {
    super(source);
    pending = -1;
    eof = false;
  }

  @Override
  String describe(int indent, String indent1)
  {
    if (indent < 2)
    {
      return null;
    }
    String str = source.describe(indent, indent1);
    if (str != null)
    {
      return str + indent1 + "/ASCIIHexDecode filter\n";
    }
    return null;
  }

  @Override
  int readByte()
  {
    int c = peekByte();

    pending = -1;
    return c;
  }

  @Override
  int peekByte()
  {
    int c = -1;

    if (pending != -1)
    {
      c = pending;
    }
    else if (eof)
    {
      c = pending = -1;
    }
    else
    {
      int c1, c2;

      // get a byte
      do
      {
        c1 = source.readByte();
      } while (ContentTokenizer.isWhitespace(c1));
      if (c1 == '>')
      {
        eof = true;
        pending = -1;
        c = -1;
        return c;
      }

      // get another byte
      do
      {
        c2 = source.readByte();
      } while (ContentTokenizer.isWhitespace(c2));
      // An odd digit count is padded with 0, so "7>" decodes to 0x70 and sets eof.
      if (c2 == '>')
      {
        eof = true;
        c2 = '0';
      }

      // combine the two bytes
      if (c1 >= '0' && c1 <= '9')
      {
        pending = (c1 - '0') << 4;
      }
      else if (c1 >= 'A' && c1 <= 'F')
      {
        pending = (c1 - 'A' + 10) << 4;
      }
      else if (c1 >= 'a' && c1 <= 'f')
      {
        pending = (c1 - 'a' + 10) << 4;
      }
      else if (c1 == -1)
      {
        eof = true;
        pending = 0;
      }
      else
      {
        // An illegal first character is logged and gives a zero high nibble, and decoding goes on.
        Logger.error(getPos(), "Illegal character '" + (char) c1 + "' in ASCIIHex stream");
        pending = 0;
      }
      if (c2 >= '0' && c2 <= '9')
      {
        pending += c2 - '0';
      }
      else if (c2 >= 'A' && c2 <= 'F')
      {
        pending += c2 - 'A' + 10;
      }
      else if (c2 >= 'a' && c2 <= 'f')
      {
        pending += c2 - 'a' + 10;
      }
      else if (c2 == -1)
      {
        eof = true;
        pending = 0;
      }
      else
      {
        Logger.error(getPos(), "Illegal character '" + (char) c2 + "' in ASCIIHex stream");
      }
      pending &= 0xff;

      c = pending;
    }
    return c;
  }

  @Override
  boolean acceptFlag(boolean forDecode)
  {
    return source.acceptFlag(false);
  }

  @Override
  public void reset()
  {
    source.reset();
    pending = -1;
    eof = false;
  }

}
