/*
 * Reads single bytes from a RandomAccessFile at its current pointer, returning -1 at end of file
 * and rethrowing I/O errors as StreamIoException.
 */
package app.text;

import java.io.IOException;
import java.io.RandomAccessFile;

class FileByteSource extends ByteSource
{
  private RandomAccessFile file;

  FileByteSource(RandomAccessFile f)
  {
    file = f;
  }

  @Override
  int readByte()
  {
    try
    {
      return file.read();
    }
    catch (IOException x)
    {
      throw new StreamIoException(x.getMessage());
    }
  }
}
