/*
 * Undoes row predictors on bytes read from a PdfStreamObject and hands out the decoded bytes one
 * at a time. Values of 10 or more use PNG-style per-row filters; value 2 also runs a horizontal
 * differencing step. One row lives in buffer, after bytesPerPixel zero slots that act as the left
 * neighbour of the first pixel. fillBuffer decodes the next row in place over the previous one,
 * which serves as the "up" row. readByte and peekByte refill when position reaches bufferSize;
 * buffer is null unless isValid is true.
 */
package app.text;

import java.util.Arrays;

class PredictorStream
{
	private PdfStreamObject source;
	private int predictor, width, colors, bitsPerComponent;
	private boolean valid;
	private int position, bufferSize, samplesPerRow, bytesPerPixel;
	private int [] buffer;

	PredictorStream(PdfStreamObject source, int predictor, int width, int colors, int bitsPerComponent)
	{
		this.source = source;
		this.predictor = predictor;
		this.width = width;
		this.colors = colors;
		this.bitsPerComponent = bitsPerComponent;

		valid = false;

		samplesPerRow = this.width * this.colors;
		// Rejects sizes whose bit count would overflow an int; on failure valid stays false and
		// buffer stays null.
		if(this.width > 0 && this.colors > 0 && this.bitsPerComponent > 0 && colors < Integer.MAX_VALUE / bitsPerComponent &&
			this.width < Integer.MAX_VALUE / this.colors / bitsPerComponent && samplesPerRow * bitsPerComponent + 7 >= 0)
		{
			// Bytes per pixel round up: 3 colors at 8 bits give 3, and 1 color at 1 bit gives 1;
			// width 10 then makes bufferSize 30 + 3 = 33.
			bytesPerPixel = (this.colors * bitsPerComponent + 7) >> 3;
			bufferSize = ((samplesPerRow * bitsPerComponent + 7) >> 3) + bytesPerPixel;
			if(bufferSize > 0)
			{
				buffer = new int[bufferSize];
				// Starting at the end makes the first read call fillBuffer.
				position = bufferSize;
				valid = true;
			}
		}
	}

	private boolean fillBuffer()
	{
		int predictor, d;
		// Shift register of previous-row bytes; after each shift, upLeftBuf[bytesPerPixel] is the
		// byte above and one pixel left.
		int [] upLeftBuf = new int[Math.max(bytesPerPixel, colors) + 1];

		// Each PNG row opens with its own filter type 0 to 4, offset to 10 to 14 for the switch;
		// end of data there ends the stream.
		if(this.predictor >= 10)
		{
			predictor = source.readByte();
			if(predictor == -1)
				return false;
			predictor += 10;
		}
		else
			predictor = this.predictor;

		Arrays.fill(upLeftBuf, 0);
		for(int i = bytesPerPixel; i < bufferSize; i++)
		{
			for(int j = bytesPerPixel; j > 0; j--)
				upLeftBuf[j] = upLeftBuf[j - 1];
			upLeftBuf[0] = buffer[i];

			// Until overwritten, buffer[i] holds the previous row's byte, and buffer[i -
			// bytesPerPixel] holds this row's already decoded left byte.
			d = source.readByte();
			if(d != -1)
				switch(predictor)
				{
				case 11:
					buffer[i] = (buffer[i - bytesPerPixel] + d) & 0xff;
					break;
				case 12:
					buffer[i] = (buffer[i] + d) & 0xff;
					break;
				case 13:
					buffer[i] = (((buffer[i - bytesPerPixel] + buffer[i]) >>> 1) + d) & 0xff;
					break;
				case 14:
					// Paeth: p = left + up - upLeft, and the neighbour nearest p wins, ties going
					// to left, then up. With left 10, up 20 and upLeft 15, p is 15 and upLeft is
					// chosen.
					int p = buffer[i - bytesPerPixel] + buffer[i] - upLeftBuf[bytesPerPixel],
						pa = p - buffer[i - bytesPerPixel],
						pb = p - buffer[i],
						pc = p - upLeftBuf[bytesPerPixel];

					if(pa < 0)
						pa = -pa;
					if(pb < 0)
						pb = -pb;
					if(pc < 0)
						pc = -pc;
					if(pa <= pb && pa <= pc)
						buffer[i] = (buffer[i - bytesPerPixel] + d) & 0xff;
					else
						if(pb <= pc)
							buffer[i] = (buffer[i] + d) & 0xff;
						else
							buffer[i] = (upLeftBuf[bytesPerPixel] + d) & 0xff;
					break;
				// Filter 0 and any other value store the byte as read; every row of predictors
				// below 10 takes this path.
				default:
					buffer[i] = d;
					break;
				}
			else
				if(i > bytesPerPixel)
					break;
				else
					return false;
		}

		// Each component is stored as a difference from the same component of the pixel to its
		// left.
		if(this.predictor == 2)
		{
			if(bitsPerComponent == 1)
			{
				int prev, current;

				prev = buffer[bytesPerPixel - 1];
				for(int i = bytesPerPixel; i < bufferSize; i++)
				{
					current = buffer[i];
					// prev holds decoded bits, newest in the lowest bit; each bit is xored with
					// the decoded bit one pixel (colors bits) to its left.
					for(int bit = 7; bit >= 0; bit--)
						prev = (prev << 1) | (((current >>> bit) ^ (prev >>> (colors - 1))) & 1);
					buffer[i] = prev & 0xff;
				}
			}
			else
				if(bitsPerComponent == 8)
					for(int i = bytesPerPixel; i < bufferSize; i++)
						buffer[i] = (buffer[i] + buffer[i - colors]) & 0xff;
				else
				{
					// Unpacks each component, keeps a running sum per color in upLeftBuf[k] and
					// repacks in place; output never passes input because both use the same bit
					// width.
					int inPos, outPos, inBits, outBits, buf, outBuf;

					Arrays.fill(upLeftBuf, 0);
					inPos = outPos = bytesPerPixel;
					inBits = outBits = outBuf = buf = 0;
					for(int col = 0; col < width; col++)
						for(int k = 0; k < colors; k++)
						{
							if(inBits < bitsPerComponent)
							{
								buf = (buf << 8) | (buffer[inPos++] & 0xff);
								inBits += 8;
							}

							// The mask wraps the sum to the component width: with 4 bits, 12 + 7 =
							// 19 becomes 3.
							upLeftBuf[k] = (upLeftBuf[k] + (buf >> (inBits - bitsPerComponent))) & ((1 << bitsPerComponent) - 1) & 0xff;
							inBits -= bitsPerComponent;
							outBuf = (outBuf << bitsPerComponent) | upLeftBuf[k];
							outBits += bitsPerComponent;
							if(outBits >= 8)
							{
								buffer[outPos++] = (outBuf >> (outBits - 8)) & 0xff;
								outBits -= 8;
							}
						}

					// Completes a partial last byte with the unused low bits of the last input
					// byte.
					if(outBits > 0)
						buffer[outPos++] = ((outBuf << (8 - outBits)) + (buf & ((1 << (8 - outBits)) - 1))) & 0xff;
				}
		}

		// Reading restarts after the zero slots.
		position = bytesPerPixel;

		return true;
	}

	int[] getBuffer()
	{
		return buffer;
	}

	int getBits()
	{
		return this.bitsPerComponent;
	}

	int readByte()
	{
		// Refills only when the row is used up; -1 means no more data.
		return position >= bufferSize && !fillBuffer() ? -1 : buffer[position++];
	}

	int peekByte()
	{
		return position >= bufferSize && !fillBuffer() ? -1 : buffer[position];
	}

	boolean isValid()
	{
		return valid;
	}

	int getPredictor()
	{
		return predictor;
	}
}
