/*
 * Reads a region of a RandomAccessFile through a 1024-byte buffer; the region begins at start and,
 * when bounded, covers length bytes. bufPos2 is the file offset of buf[0], bufPos the next index
 * to read and bufLen the count of valid bytes; fillBuffer moves bufPos2 past the used block and
 * loads the next one. Each load seeks and reads while holding the file's monitor, so the seek and
 * the read stay paired when other streams share the file. setPos and seek only move the window,
 * and they drop the buffer when the target lies outside it.
 */
package app.text;

import java.io.IOException;
import java.io.RandomAccessFile;

public class FileSubStream extends LimitedByteStream
{
  private static final int BUFFER_SIZE      = 1024;
  private RandomAccessFile file;
  private int              start, length;
  private boolean          bounded;
  private byte[]           buf              = new byte[BUFFER_SIZE];
  private int              bufLen,
      bufPos,
      bufPos2;

  FileSubStream(RandomAccessFile file, int start, boolean bounded,
                int length, PdfDictionary dict)
  {
    super(dict);
    this.file = file;
    this.start = start;
    this.bounded = bounded;
    this.length = length;

    bufLen = 0;
    bufPos = 0;
    bufPos2 = this.start;
  }

  private boolean fillBuffer()
  {
    int n;

    bufPos2 += bufLen;
    bufLen = 0;
    bufPos = 0;
    if (bounded && bufPos2 >= this.start + length)
        return false;

    // The last block is clipped at the region end: start 0, length 1500 and bufPos2 1024 give n =
    // 476.
    n = bounded && bufPos2 + BUFFER_SIZE >= this.start + length ?
        this.start + length - bufPos2 : BUFFER_SIZE;

    n = readFromFile(buf, 0, n);
    if (n == -1)
        return false;

    bufLen += n;
    if (bufPos < bufLen)
        return true;
    return false;
  }

  private int readFromFile(byte[] b, int off, int len)
  {
    synchronized (file)
    {
      try
      {
        file.seek(bufPos2);
        return file.read(b, off, len);
      }
      catch (IOException x)
      {
        throw new StreamIoException(x.getMessage());
      }
    }
  }

  @Override
  void setPos(int pos, int dir)
  {
    int n;

    // a negative direction counts from the end of the stream
    if (dir < 0)
    {
      // A negative dir counts back from the region end: start 100, length 50 and pos 10 give 140,
      // and the result is clamped at 0.
      n = start + length - pos;
      pos = n >= 0 ? n : 0;

    }
    if (pos < bufPos2 || pos >= bufPos2 + bufLen)
    {
      bufPos2 = pos;
      bufLen = 0;
      bufPos = 0;
    }
    else
    {
      bufPos = pos - bufPos2;
    }
  }

  @Override
  PdfStreamObject slice(int start, boolean bounded, int length,
                    PdfDictionary dict)
  {
    return new FileSubStream(file, start, bounded, length, dict);
  }

  /**
   * Consumes a line ended by \n, \r or \r\n and stores at most line.length chars; returns the
   * stored count, or -1 if no bytes were left.
   */
  @Override
  int readLine(char[] line)
  {
    int result = -1;
    int count = 0;
    int sz;

    if (bufPos < bufLen || fillBuffer())
    {
      sz = line.length;
      while (bufPos < bufLen || fillBuffer())
      {
        int b = buf[bufPos++] & 0xff;

        if (b == '\n')
        {
          break;
        }
        if (b == '\r')
        {
          if (bufPos < bufLen || fillBuffer())
          {
            // Looks at the byte after \r and consumes it only when it is \n.
            result = buf[bufPos] & 0xff;
          }
          if (result == '\n')
              bufPos++;
          break;
        }
        if (count < sz)
            line[count] = (char) b;
        ++count;
      }
      result = count >= sz ? sz : count;
    }
    return result;
  }

  @Override
  public void close()
  {
  }

  @Override
  void advance(int n)
  {
    // Bounded regions keep their length, so their end moves forward with start; unbounded ones
    // shrink length by n.
    start += n;
    if (!bounded)
        length -= n;
    bufLen = 0;
    bufPos = 0;
    bufPos2 = start;
  }

  public void seek(int pos)
  {
    // Unlike setPos, pos here is relative to start.
    if (start + pos < bufPos2 || start + pos >= bufPos2 + bufLen)
    {
      bufPos2 = start + pos;
      bufLen = 0;
      bufPos = 0;
    }
    else
        bufPos = start + pos - bufPos2;
  }

  @Override
  int getLength()
  {
    return length;
  }

  @Override
  int getPos()
  {
    return bufPos2 + bufPos;
  }

  @Override
  int getStart()
  {
    return start;
  }

  @Override
  int readByte()
  {
    return bufPos < bufLen || fillBuffer() ? buf[bufPos++] & 0xff : -1;
  }

  @Override
  int peekByte()
  {
    return bufPos < bufLen || fillBuffer() ? buf[bufPos] & 0xff : -1;
  }

  @Override
  public int read(byte[] buffer, int offset, int len)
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

  byte[] readFully()
  {
    long available;

    synchronized (file)
    {
      try
      {
        available = file.length() - bufPos2;
      }
      catch (IOException x)
      {
        throw new StreamIoException(x.getMessage());
      }
    }
    // Reads min(length, bytes from bufPos2 to end of file) in one call, without touching the
    // buffer fields.
    int n = (int) Math.max(0, Math.min((long) length, available));
    byte[] result = new byte[n];

    readFromFile(result, 0, n);
    return result;
  }

  @Override
  public void reset()
  {
    bufLen = 0;
    bufPos = 0;
    bufPos2 = start;
  }

}
