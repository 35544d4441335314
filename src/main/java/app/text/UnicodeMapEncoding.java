/*
 * Turns character codes into byte strings using a table that load reads from a text file opened
 * through DefaultCMapCache. A line gives a hex code or code range and a hex byte string. Byte
 * strings of up to four bytes become RangeMappings; toBytes finds them by binary search. Longer
 * byte strings for a single code become CodeMappings, which toBytes scans in order. An unmapped
 * code gives an empty array.
 */
package app.text;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;
import java.util.Vector;

class UnicodeMapEncoding extends TextEncoding
{
	/**
	 * Maps the inclusive span start..end to code plus the offset from start, written as byteCount
	 * big-endian bytes.
	 */
	static class RangeMapping
	{
		int start, end, code, byteCount;

		RangeMapping(int start, int end, int code, int byteCount)
		{
			this.start = start;
			this.end = end;
			this.code = code;
			this.byteCount = byteCount;
		}
	}

	/**
	 * Maps one code to a fixed byte array.
	 */
	public static class CodeMapping
	{
		int code;
		byte[] bytes;

		CodeMapping(int code, byte[] bytes)
		{
			this.code = code;
			this.bytes = bytes;
		}
	}

	private boolean multiByte;
	private Vector<RangeMapping> ranges;
	private Vector<CodeMapping> singles;

	UnicodeMapEncoding(String name)
	{
		super(name);

		multiByte = false;
		ranges = new Vector<RangeMapping>();
		singles = new Vector<CodeMapping>();
	}

	/**
	 * Builds a range-only table; singles is null, which toBytes checks before scanning it.
	 */
	UnicodeMapEncoding(String name, boolean multiByte, RangeMapping[] ranges)
	{
		super(name);

		this.multiByte = multiByte;
		this.ranges = new Vector<RangeMapping>();
		for(int i = 0; i < ranges.length; i++)
			this.ranges.add(ranges[i]);
		this.singles = null;
	}

	static UnicodeMapEncoding load(String encodingName)
	{
		String line;
		RandomAccessFile file;
		UnicodeMapEncoding result = null;
		StringTokenizer tokenizer;
		String fromStr, toStr, codeStr;
		int from, to, code, nBytes;
		byte[] allBytes;
		int lineNo;

		file = DefaultCMapCache.instance.openFile(encodingName);
		if(file != null)
		{
			result = new UnicodeMapEncoding(encodingName);
			lineNo = 1;
			try
			{
				while((line = file.readLine()) != null)
				{
					tokenizer = new StringTokenizer(line, " \t\r\n");
					// A line is either "from code" or "from to code", all in hex; shorter lines
					// are logged and skipped.
					if(tokenizer.countTokens() >= 2)
					{
						fromStr = tokenizer.nextToken();
						codeStr = tokenizer.nextToken();
						if(tokenizer.hasMoreTokens())
						{
							// With three tokens, the second is the range end and the third is the
							// byte string.
							toStr = codeStr;
							codeStr = tokenizer.nextToken();
						}
						else
							toStr = fromStr;
						// Two hex digits per byte, so "8140" gives 2.
						nBytes = codeStr.length() / 2;

						try
						{
							if(nBytes <= 4)
							{
								from = Integer.parseInt(fromStr, 16);
								to = Integer.parseInt(toStr, 16);
								code = Integer.parseInt(codeStr, 16);

								result.ranges.add(new RangeMapping(from, to, code, nBytes));
							}
							else
								if(toStr == fromStr)
								{
									allBytes = new byte[nBytes];
									code = Integer.parseInt(fromStr, 16);
									for(int i = 0; i < nBytes; i++)
										allBytes[i] = (byte) Integer.parseInt(codeStr.substring(i * 2, i * 2 + 2), 16);

									result.singles.add(new CodeMapping(code, allBytes));
								}
						}
						catch(NumberFormatException e)
						{
							// A bad number skips only this line; loading goes on.
							Logger.error(-1, "Bad line (" + lineNo + ") in unicodeMap file for the '" + encodingName + "' encoding");
						}
					}
					else
						Logger.error(-1, "Bad line (" + lineNo + ") in unicodeMap file for the '" + encodingName + "' encoding");
					// Counts every line, blank ones included, so messages match file lines.
					lineNo++;
				}
				file.close();
			}
			catch(IOException e)
			{
				Logger.error(-1, e.getMessage());
				// A read error drops the whole table, and EncodingCache does not store the null
				// result.
				result = null;
			}
		}
		else
			Logger.error(-1, "Couldn't find unicodeMap file for the '" + encodingName + "' encoding");

		return result;
	}

	@Override
	boolean isMultiByte()
	{
		return multiByte;
	}

	@Override
	byte[] toBytes(int ch)
	{
		byte[] result;
		RangeMapping rangeMapping;
		CodeMapping codeMapping;
		int d, min, max, mid;

		// Finds the last range whose start is at most ch, relying on ranges being in ascending
		// start order as they were added.
		min = 0;
		max = ranges.size();
		if(max > 0 && ch >= ranges.elementAt(min).start)
		{
			while(max - min > 1)
			{
				mid = (min + max) / 2;
				if(ch >= ranges.elementAt(mid).start)
					min = mid;
				else
					if(ch < ranges.elementAt(mid).start)
						max = mid;
			}

			rangeMapping = ranges.elementAt(min);
			if(ch <= rangeMapping.end)
			{
				result = new byte[rangeMapping.byteCount];
				// With code 0x8140, byteCount 2 and ch = start + 1, d is 0x8141, written as 0x81,
				// 0x41.
				d = rangeMapping.code + (ch - rangeMapping.start);
				for(int i = rangeMapping.byteCount - 1; i >= 0; i--)
				{
					result[i] = (byte) (d & 0xff);
					d >>= 8;
				}
				return result;
			}
		}

		// Reached when ch is below the first range, past the found range's end, or when there are
		// no ranges.
		if(singles != null)
			for(int i = 0; i < singles.size(); i++)
			{
				codeMapping = singles.elementAt(i);
				if(codeMapping.code == ch)
					return codeMapping.bytes;
			}

		result = new byte[0];

		return result;
	}
}
