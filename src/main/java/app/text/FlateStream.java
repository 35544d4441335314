/*
 * Decompresses a source stream with java.util.zip.Inflater along two paths that keep separate
 * state. startStream loads the first compressed chunk and creates the inflater; after that,
 * fillBuffer, readBuffered, seek and inflateRange give buffered output at any decoded offset,
 * tracking it with bufStart and curPos. reset instead reads the whole compressed source into
 * memory and hands it to a new inflater, after which readByte, peekByte and read inflate straight
 * from it. The inflater must exist before any read, so startStream or reset has to run first.
 */
package app.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class FlateStream extends FilterStream
{
  private static final int    BUFFER_SIZE = 1024;

  int predictor, colors, bitsPerComponent, columns;
  /**
   * A byte inflated by peekByte is held in pushedByte until readByte returns it.
   */
  boolean hasPushback = false;
  Inflater inflater;
  /**
   * inputPos counts the compressed bytes taken from the source and sourceLength is its total;
   * chunkLen is the size of the last read request.
   */
  int inputBufSize, inputPos, sourceLength, chunkLen, pushedByte;
  byte[] inputBuf;
  private byte[] buf;
  private int bufLen;
  private int bufPos;
  /**
   * bufStart is the decoded offset of buf[0], and curPos is the decoded offset the inflater has
   * reached.
   */
  private int bufStart;
  private boolean bounded;
  private int length;
  private int curPos;

  FlateStream(PdfStreamObject stream, int predictor, int colors,
              int bitsPerComponent, int columns)
  {
    super(stream);
    bounded = false;
    length = 0;
    buf = new byte[BUFFER_SIZE];
    this.predictor = predictor;
    this.colors = colors;
    this.bitsPerComponent = bitsPerComponent;
    this.columns = columns;
  }

  private boolean fillBuffer()
  {
    boolean result = false;
    int n;

    bufStart += bufLen;
    bufLen = 0;
    bufPos = 0;
    if (bounded && bufStart >= length)
        return false;
    // The last block is clipped at length: length 3000 and bufStart 2048 give n = 952.
    n = bounded && bufStart + BUFFER_SIZE >= length ? length - bufStart : BUFFER_SIZE;
    try
    {
      n = inflateRange(buf, 0, n);
    }
    catch (IOException x)
    {
      // A corrupt stream is treated as the end of data.
      n = -1;
    }
    if (n == -1)
        return false;
    bufLen = n + bufLen;
    if (bufPos < bufLen)
        result = true;
    return result;
  }

  public boolean startStream(int length) throws IOException
  {
    boolean result = true;

    curPos = 0;

    // A length of 0 or less leaves the output unbounded.
    if (length > 0)
    {
      bounded = true;
      this.length = length;
    }
    inputBufSize = 10240;
    inputBuf = new byte[inputBufSize];
    inputPos = 0;
    
    source.reset();
    sourceLength = source.getLength();
    chunkLen = Math.min(sourceLength - inputPos, inputBufSize);
    int n = source.read(inputBuf, 0, chunkLen);
    // Returns false when the source yields no compressed bytes.
    if (n > 0)
    {
      chunkLen = n;
      inputPos += n;
    }
    else
        return false;

    inflater = new Inflater();
    inflater.setInput(inputBuf, 0, chunkLen);
    return result;
  }

  @Override
  public void close()
  {
    super.close();
    // end frees the inflater's native resources.
    if (inflater != null)
        inflater.end();
    inflater = null;
  }

  public void seek(int pos)
  {
    if (pos < bufStart || pos >= bufStart + bufLen)
    {
      bufStart = pos;
      bufLen = 0;
      bufPos = 0;
    }
    else
        bufPos = pos - bufStart;
  }

  /**
   * Feeds the next chunk of compressed input to the inflater. Returns false when no more input
   * could be read.
   */
  private boolean refillInput()
  {
    if (inputPos >= sourceLength)
        return false;
    try
    {
      chunkLen = Math.min(sourceLength - inputPos, inputBufSize);
      int n = source.read(inputBuf, 0, chunkLen);
      if (n <= 0)
          return false;
      inputPos += n;
      inflater.setInput(inputBuf, 0, n);
      return true;
    }
    catch (Exception x)
    {
      return false;
    }
  }

  @Override
  int readByte()
  {

    int result = -1;

    if (!hasPushback)
    {
      int n = 0;

      // Inflates one byte at a time and feeds the next compressed chunk when the inflater asks for
      // input; -1 results when the data ends, the input runs out or the data is corrupt.
      while (n < 1 && !inflater.finished())
      {
        byte[] buf = new byte[1];

        try
        {
          n = inflater.inflate(buf);
        }
        catch (DataFormatException x)
        {
          return result;
        }
        if (n == 1)
            result = (int) buf[0] & 0xff;
        else if (inflater.needsInput() && !refillInput())
            break;
      }
    }
    else
    {
      hasPushback = false;
      result = pushedByte & 0xff;
    }
    return result;
  }

  @Override
  int peekByte()
  {

    int result = -1;

    if (!hasPushback)
    {
      int n = 0;

      while (n < 1 && !inflater.finished())
      {
        byte[] buf = new byte[1];

        try
        {
          n = inflater.inflate(buf);
        }
        catch (DataFormatException x)
        {
          return result;
        }
        if (n == 1)
        {
          // The peeked byte is kept so that the following readByte returns it without inflating
          // again.
          pushedByte = (int) buf[0];
          hasPushback = true;
          result = (int) buf[0] & 0xff;
        }
        else if (inflater.needsInput() && !refillInput())
            break;
      }
    }
    else
        result = pushedByte & 0xff;
    return result;
  }

  public int readBuffered(byte[] buffer, int offset, int len)
  {
    int n2;
    boolean eof = false;

    n2 = 0;
    while (n2 < len && !eof)
    {
      if (bufPos >= bufLen)
          eof = fillBuffer() ? false : true;
      if (bufPos < bufLen)
      {
        int n1 = Math.min(len - n2, bufLen - bufPos);

        System.arraycopy(buf, bufPos, buffer, offset, n1);
        n2 += n1;
        bufPos += n1;
        offset += n1;
      }
    }
    return n2 > 0 || len == 0 ? n2 : -1;
  }

  /**
   * Moves the inflater's decoded position curPos to bufStart, then inflates up to len bytes. Going
   * backwards restarts from the start of the source: curPos 4096 with bufStart 1024 resets,
   * discards the first 1024 decoded bytes, then fills the buffer. Returns the bytes written, which
   * can be 0.
   */
  public int inflateRange(byte[] buffer, int offset, int len)
      throws IOException
  {

    int result = 0;
    int n;
    int n2;

    // restart decompression when seeking backwards
    if (curPos > bufStart)
    {
      inputPos = 0;
      source.reset();
      chunkLen = Math.min(sourceLength - inputPos, inputBufSize);
      n = source.read(inputBuf, 0, chunkLen);
      if (n > 0)
      {
        chunkLen = n;
        inputPos += n;
      }
      else
          return -1;

      inflater.reset();
      inflater.setInput(inputBuf, 0, chunkLen);
      curPos = 0;
    }
    // skip decompressed bytes up to the start of the buffer
    if (curPos < bufStart)
    {
      byte[] tmpBuf = new byte[1024];
      int tmp;

      while (curPos < bufStart)
      {
        tmp = Math.min(1024, bufStart - curPos);
        try
        {
          n2 = inflater.inflate(tmpBuf, 0, tmp);
        }
        catch (DataFormatException x)
        {
          throw new IOException("Invalid flate stream.");
        }
        // If the data ends before bufStart, curPos stays short, the output step below is skipped
        // and 0 is returned.
        if (n2 == 0 && inflater.finished())
        {
          break;
        }
        curPos += n2;
        if (curPos < bufStart && inflater.needsInput())
        {
          if (inputPos < sourceLength)
          {
            chunkLen = Math.min(sourceLength - inputPos, inputBufSize);
            n = source.read(inputBuf, 0, chunkLen);
            if (n > 0)
            {
              inputPos += n;
              inflater.setInput(inputBuf, 0, n);
              continue;
            }
          }
          // No compressed input is left, so the loop stops instead of spinning on an empty
          // inflater.
          break;
        }
      }
    }
    if (curPos == bufStart)
    {
      while (result < len)
      {
        try
        {
          n2 = inflater.inflate(buffer, offset + result, len - result);
        }
        catch (DataFormatException x)
        {
          throw new IOException("Invalid flate stream.");
        }
        if (n2 == 0 && inflater.finished())
        {
          break;
        }
        result += n2;
        curPos += n2;
        if (result < len && inflater.needsInput())
        {
          if (inputPos < sourceLength)
          {
            chunkLen = Math.min(sourceLength - inputPos, inputBufSize);
            n = source.read(inputBuf, 0, chunkLen);
            if (n > 0)
            {
              inputPos += n;
              inflater.setInput(inputBuf, 0, n);
              continue;
            }
          }
          break;
        }
      }
    }

    return result;
  }

  @Override
  boolean acceptFlag(boolean forDecoding)
  {
    return false;
  }

  @Override
  public int read(byte[] buffer, int offset, int len)
      throws IOException
  {
    int result = 0;
    int n;

    // Inflates only from input already set, never feeding more from the source, and stops as soon
    // as inflate produces nothing.
    while (result < len && !inflater.finished())
    {
      try
      {
        n = inflater.inflate(buffer, offset + result, len - result);
      }
      catch (DataFormatException x)
      {
        throw new IOException("Invalid flate stream.");
      }
      if (n == 0)
          break;
      result += n;
    }
    return result;
  }

  @Override
  public void reset()
  {
    byte[] data;
    ByteArrayOutputStream out;
    int c;

    // Drops any peeked byte so that it is not returned after the restart.
    hasPushback = false;

    // File and PdfStream sources are read in one call, and other sources byte by byte until -1;
    // each source is closed once its bytes are in memory.
    if (source instanceof FileSubStream)
    {
      FileSubStream fss = (FileSubStream) source;

      fss.reset();
      data = fss.readFully();
      fss.close();
    }
    else if (source instanceof PdfStream)
    {
      PdfStream cbs = (PdfStream) source;

      cbs.reset();
      data = cbs.readFully();
      cbs.close();
    }
    else
    {
      source.reset();
      out = new ByteArrayOutputStream(BUFFER_SIZE);
      while ((c = source.readByte()) != -1)
          out.write((byte) c);
      source.close();
      data = out.toByteArray();
    }
    inflater = new Inflater();
    inflater.setInput(data);
  }

}
