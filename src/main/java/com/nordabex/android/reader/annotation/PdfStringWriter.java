package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.PdfAction2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.IOException;

/**
 * writes strings to output format using the encryption of the current object
 */
public final class PdfStringWriter
{
  /**
   * PDF string encryption derives its key from the object and generation numbers, so every string
   * written here belongs to that one object.
   */
  private PdfAction2 encryptor;
  private int objectNumber;
  private int generation;

  PdfStringWriter(PdfAction2 ref, int objNum, int gen)
  {
    encryptor = ref;
    objectNumber = objNum;
    generation = gen;
  }

  public final PdfAction2 getEncryptor()
  {
    return encryptor;
  }

  /**
   * Write a Date to a PDF file. If the date is written to an encrypted file,
   * the string will be encrypted.
   *
   * @param date date to write to the pdf file
   * @param pdfOut data output stream
   */
  public final void writeLongLiteral(long date, DataOutput pdfOut) throws IOException
  {
    // The literal is assembled in memory, so an IOException while building it writes only "()" and
    // never a partial literal.
    byte[] buffer = new byte[]{'(', ')'};
    ByteArrayOutputStream str = new ByteArrayOutputStream();

    try
    {
      String pdfDate = PdfAction.formatDate(date);
      str.write(buffer[0]);

      // The date is encrypted only when the encryptor says so; writeStringLiteral always goes
      // through encryptString.
      if (encryptor.isEncrypted())
        str.write(encryptor.encryptString(pdfDate, objectNumber, generation));
      else
        str.write(pdfDate.getBytes());

      str.write(buffer[1]);
      pdfOut.write(str.toByteArray());
    }
    catch (IOException e)
    {
      pdfOut.write(buffer);
    }
  }

  /**
   * Write a String Literal to a PDF file, passing it through the encryptor.
   *
   * @param pdfString string to write to the pdf file
   * @param pdfOut    data output stream
   */
  public final void writeStringLiteral(String pdfString, DataOutput pdfOut) throws IOException
  {
    byte[] buffer = new byte[]{'(', ')'};
    ByteArrayOutputStream str = new ByteArrayOutputStream();

    try
    {
      str.write(buffer[0]);
      byte[] encrypted = encryptor.encryptString(pdfString, objectNumber, generation);
      str.write(encrypted);
      str.write(buffer[1]);
      pdfOut.write(str.toByteArray());
    }
    catch (IOException e)
    {
      pdfOut.write(buffer);
    }
  }

  /**
   * @return true if a string is to be encrypted
   */
  public final boolean isEncrypted()
  {
    return encryptor.isEncrypted();
  }

  /**
   * encrypts a binary stream such as a flate command stream
   *
   * @param stream an array of bytes to encrypt
   * @return byteArray with encrypted bytes
   */
  public final byte[] encryptBytes(byte[] stream)
  {
    return encryptor.encrypt(stream, objectNumber, generation);
  }
}
