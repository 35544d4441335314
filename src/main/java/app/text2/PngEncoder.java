/*
 * Writes a PNG stream from raw or already-compressed pixel data. writeImage emits the signature,
 * an IHDR chunk, an optional PLTE and tRNS, then the IDAT and IEND, in that order. Each chunk body
 * is built in a PngChunk buffer whose CRC tracks the type and every byte written. Raw rows are
 * wrapped in a zlib stream of uncompressed stored deflate blocks, with filter byte 0 before each
 * row and an Adler-32 trailer at the end. colorType acts both as a header color selector and as
 * the number of samples per pixel when sizing rows.
 */
package app.text2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.Adler32;
import java.util.zip.CRC32;

public class PngEncoder {

  int bitDepth;
  int height;
  int width;
  int colorType;
  int interlace;

  /**
   * In the header, colorType 1 means gray or indexed and any other value is written as RGB. In row
   * sizing it is the sample count per pixel, so 3 gives three samples per RGB pixel.
   */
  public PngEncoder(int width, int height, int bitDepth, int colorType) {
    this.width = width;
    this.height = height;
    this.bitDepth = bitDepth;
    this.colorType = colorType;
  }

  private void writeHeader(DataOutputStream out, byte[] palette) throws IOException, OutOfMemoryError {
    PngChunk ihdr = new PngChunk(1229472850, 0); // IHDR
    ihdr.writeInt(width);
    ihdr.writeInt(height);

    ihdr.writeByte(bitDepth);

    // One-bit images are always indexed; colorType 1 is indexed with a palette and grayscale
    // without one; everything else becomes RGB. writeImage uses the same test to decide whether to
    // write a PLTE chunk.
    if (bitDepth == 1 || (colorType == 1 && palette != null)) {

      // indexed
      ihdr.writeByte(3); // color type
    } else if (colorType == 1 && palette == null) {
      // grayscale
      ihdr.writeByte(0); // color type
    } else {
      // rgb
      ihdr.writeByte(2); // color type
    }

    ihdr.writeByte(0); // compression method - 0 - deflate
    ihdr.writeByte(0); // filter method - 0 - used
    ihdr.writeByte(0); // interlace method - 0 - no interlace

    ihdr.writeTo(out);
  }

  private void writeImageData(DataOutputStream out, byte[] data, int length, boolean precompressed) throws IOException, OutOfMemoryError {
    // For precompressed input the buffer is presized to length plus 12; for raw input the buffer
    // grows as rows are added.
    PngChunk idatChunk = new PngChunk(1229209940, precompressed ? length + 12 : 0); // IDAT

    if (!precompressed) {
      Adler32 adler32 = new Adler32();

      // Two-byte zlib header selecting deflate, followed by stored blocks.
      idatChunk.writeByte(120); // zlib header default deflate
      idatChunk.writeByte(1);

      // Rows per stored block keep each block near 32000 bytes, below the 65535 limit of a stored
      // block. For example, width 100, colorType 3 and bitDepth 8 give rowSize 300+1=301 and
      // 32000/301=106 rows, so 250 rows go out as blocks of 106, 106 and 38.
      int slabSize = Math.min(height, Math.max(1, 32000 / ((width * colorType * bitDepth + 7) / 8 + 1)));
      int ptr = 0;
      int rowSize = ((width * colorType * bitDepth + 7) / 8 + 1);

      byte[] slab = new byte[slabSize * rowSize];

      // write out each row
      for (int j = 0, h = height; j < h; j++) {
        // write stored deflate block header
        if (ptr == 0) {
          int saveWidth = slabSize * rowSize;
          // BFINAL is 1 only for the block whose rows reach the last row; the rest of the byte is
          // block type 0, meaning stored.
          idatChunk.writeByte(j + slabSize == h ? 1 : 0);

          // LEN and then NLEN, its ones' complement, each little-endian as deflate requires; for
          // example, LEN is 31906 for 106 rows of 301 bytes.
          idatChunk.writeByte((byte) saveWidth);
          idatChunk.writeByte((byte) (saveWidth >> 8));
          idatChunk.writeByte((byte) (~saveWidth));
          idatChunk.writeByte((byte) (~saveWidth >> 8));
        }

        // set filter type to none
        slab[ptr * rowSize] = (byte) 0;
        // Source rows are packed back to back without filter bytes, so row j starts at
        // j*(rowSize-1).
        System.arraycopy(data, j * (rowSize - 1), slab, ptr * rowSize + 1, rowSize - 1);

        ptr++;

        if (ptr == slabSize) {
          // The checksum covers the uncompressed bytes, including filter bytes, but not the block
          // headers.
          adler32.update(slab, 0, ptr * rowSize);
          idatChunk.write(slab, 0, ptr * rowSize);
          ptr = 0;

          // The next block size is recomputed from the rows still left, so the final block is
          // shorter and its LEN matches its rows.
          int left = h - j - 1;

          slabSize = Math.min(left, Math.max(1, 32000 / ((width * colorType * bitDepth + 7) / 8 + 1)));
          rowSize = ((width * colorType * bitDepth + 7) / 8 + 1);
        }
      }

      // Adler-32 ends the zlib stream and is written big-endian by DataOutputStream.
      idatChunk.writeInt((int) adler32.getValue());
    } else {
      // Precompressed data is copied unchanged, so it has to be a full zlib stream already.
      idatChunk.write(data, 0, length);
    }

    idatChunk.writeTo(out);
  }

  /**
   * One-bit images get exactly two palette entries. Entry 0 comes from colors bytes 0-2 and entry
   * 1 from bytes 3-5, or black when there are only three bytes; with no colors the entries default
   * to white then black. defInvRule swaps the two entries. Deeper images copy colors byte for
   * byte.
   */
  private void writePalette(DataOutputStream out, byte[] colors, boolean defInvRule) throws IOException, OutOfMemoryError {
    PngChunk plte = new PngChunk(1347179589, 0); // PLTE
    if (bitDepth == 1) {
      if (!defInvRule) {
        if (colors != null) {
          plte.writeByte(colors[0]);
          plte.writeByte(colors[1]);
          plte.writeByte(colors[2]);
          if (colors.length == 6) {
            plte.writeByte(colors[3]);
            plte.writeByte(colors[4]);
            plte.writeByte(colors[5]);
          } else {
            plte.writeByte(0);
            plte.writeByte(0);
            plte.writeByte(0);
          }
        } else {
          plte.writeByte(255);
          plte.writeByte(255);
          plte.writeByte(255);
          plte.writeByte(0);
          plte.writeByte(0);
          plte.writeByte(0);
        }
      } else {
        if (colors != null) {
          if (colors.length == 6) {
            plte.writeByte(colors[3]);
            plte.writeByte(colors[4]);
            plte.writeByte(colors[5]);

          } else {
            plte.writeByte(0);
            plte.writeByte(0);
            plte.writeByte(0);
          }
          plte.writeByte(colors[0]);
          plte.writeByte(colors[1]);
          plte.writeByte(colors[2]);
        } else {
          plte.writeByte(0);
          plte.writeByte(0);
          plte.writeByte(0);
          plte.writeByte(255);
          plte.writeByte(255);
          plte.writeByte(255);
        }
      }
    } else {
      for (int i = 0; i < colors.length; i++) {
        plte.writeByte(colors[i]);
      }
    }
    plte.writeTo(out);
  }

  /**
   * For one-bit images, the two alpha bytes pair with the two palette entries and swap together
   * with them under defInvRule. Either way, the color from colors bytes 3-5, or black by default,
   * is the transparent one.
   */
  private void writeTransparency(DataOutputStream out, byte[] colors, byte[] alphaColors, boolean defInvRule) throws IOException, OutOfMemoryError {
    PngChunk trns = new PngChunk(1951551059, 0); // tRNS
    if (bitDepth == 1) {
      if (!defInvRule) {
        trns.writeByte(255);
        trns.writeByte(0);
      } else {
        trns.writeByte(0);
        trns.writeByte(255);
      }
    } else if (colorType == 3) {
      trns.writeByte(0);
      trns.writeByte(colors[0]);
      trns.writeByte(0);
      trns.writeByte(colors[1]);
      trns.writeByte(0);
      trns.writeByte(colors[2]);
    } else if (alphaColors != null) {
      trns.write(alphaColors, 0, alphaColors.length);
    }
    trns.writeTo(out);
  }

  private void writeEnd(DataOutputStream out) throws IOException, OutOfMemoryError {
    PngChunk iend = new PngChunk(1229278788, 0); // IEND
    iend.writeTo(out);
  }

  /**
   * The fixed eight-byte PNG signature.
   */
  private void writeSignature(DataOutputStream out) throws IOException, OutOfMemoryError {
    out.writeByte(137);
    out.writeByte(80);
    out.writeByte(78);
    out.writeByte(71);
    out.writeByte(13);
    out.writeByte(10);
    out.writeByte(26);
    out.writeByte(10);
  }

  /**
   * hasTransparent alone decides whether a tRNS chunk is written; the palette follows the same
   * indexed test as the header.
   */
  public void writeImage(DataOutputStream out, byte[] data, int length, boolean precompressed, byte[] colors, byte[] alphaColors, boolean hasTransparent, boolean defInvRule)
      throws IOException, OutOfMemoryError {
    writeSignature(out);
    writeHeader(out, colors);
    if (bitDepth == 1 || (colorType == 1 && colors != null)) {
      writePalette(out, colors, defInvRule);
    }

    if (hasTransparent) {
      writeTransparency(out, colors, alphaColors, defInvRule);
    }
    writeImageData(out, data, length, precompressed);
    writeEnd(out);
  }

  /**
   * Writes the same leading chunks as writeImage but stops after the optional tRNS, writing
   * neither IDAT nor IEND.
   */
  public void writeImageWithAlpha(DataOutputStream out, byte[] colors, byte[] alphaColors, boolean hasTransparent, boolean defInvRule) throws IOException, OutOfMemoryError {
    writeSignature(out);
    writeHeader(out, colors);
    if (bitDepth == 1 || (colorType == 1 && colors != null)) {
      writePalette(out, colors, defInvRule);
    }

    if (hasTransparent) {
      writeTransparency(out, colors, alphaColors, defInvRule);
    }
  }

  /**
   * Buffers one chunk's body and keeps a CRC over the type and body. writeTo must come last, after
   * all writes, since it emits the length, type, body and CRC.
   */
  private final class PngChunk {

    CRC32 crc = new CRC32();
    ByteArrayOutputStream buffer;
    DataOutputStream chunkOut;
    int type;

    public PngChunk(int type, int predefinedLength) {
      crc = new CRC32();
      if (predefinedLength > 0) {
        buffer = new ByteArrayOutputStream(predefinedLength);
      } else {
        buffer = new ByteArrayOutputStream();
      }
      chunkOut = new DataOutputStream(buffer);
      this.type = type;
      // The chunk type is fed into the CRC before any body byte, because the PNG CRC covers the
      // type plus the data.
      updateCrcInt(this.type);
    }

    /**
     * Feeds the int to the CRC most significant byte first, matching the big-endian order of
     * DataOutputStream.writeInt.
     */
    private void updateCrcInt(int val) {
      crc.update((val >> 24) & 0xff);
      crc.update((val >> 16) & 0xff);
      crc.update((val >> 8) & 0xff);
      crc.update((val) & 0xff);
    }

    public void writeTo(DataOutputStream out) throws IOException, OutOfMemoryError {
      chunkOut.flush();
      // The length counts only body bytes, not the type or CRC.
      out.writeInt(buffer.size());
      out.writeInt(type);
      buffer.writeTo(out);
      out.writeInt((int) crc.getValue());
    }

    public void write(byte[] bytes, int start, int len) throws IOException, OutOfMemoryError {
      chunkOut.write(bytes, start, len);
      crc.update(bytes, start, len);
    }

    public void writeByte(int val) throws IOException, OutOfMemoryError {
      chunkOut.writeByte(val);
      // CRC32.update(int) uses only the low eight bits, the same byte that writeByte emits, so
      // negative values stay consistent.
      crc.update(val);
    }

    public void writeInt(int val) throws IOException, OutOfMemoryError {
      chunkOut.writeInt(val);
      updateCrcInt(val);
    }
  }
}
