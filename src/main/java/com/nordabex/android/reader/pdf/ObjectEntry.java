/*
 * Parses CMap program text into a byte-indexed lookup tree that maps multi-byte character codes to
 * integer values, or builds the same tree from packed char tables. parse drives the tokenizer
 * readToken over the raw bytes. Codespace ranges create subtrees through fillRange, and range and
 * single-code mappings write leaf values through addCodeRange. A CMap named by usecmap is folded
 * in with mergeTree. The tokenizer cursor lives in the data, position and limit fields, so an
 * instance is read once from start to end.
 */
package com.nordabex.android.reader.pdf;

import java.util.Arrays;

/**
 * CMap resource - character to code-table mapping
 */
final class ObjectEntry
{
	/**
	 * Root of nested 256-slot arrays indexed by successive code bytes, most significant first; a
	 * slot holds either a deeper Object[] or an Integer leaf, with Integer 0 as the fill value.
	 */
	Object	lookupTree;
	private static final int	TOKEN_BUFFER_SIZE	=	1024;
	/**
	 * Byte classes for the tokenizer: 1 marks bytes skipped between tokens, 2 marks delimiters
	 * that end a bare token, 0 is an ordinary token byte.
	 */
	private static final int[]	charTypes;

	static
	{
		charTypes = new int[256];
		charTypes[0] = charTypes[9] = charTypes[10] = charTypes[12] = charTypes[13] = charTypes[32] = 1;
		charTypes[37] = charTypes[40] = charTypes[41] = charTypes[47] = charTypes[60] = charTypes[62] = 2;
		charTypes[91] = charTypes[93] = charTypes[123] = charTypes[125] = 2;
	}

	private String	name;
	private String	ordering;
	private int	writingMode;
	private byte[]	data;
	private int	position;
	private int	limit;

/*
 * 
 * STATIC
 * 
 *
 *
 */

	static final class CodeSpan
	{
		int value;
		int length;

		CodeSpan(int value, int length)
		{
			this.value = value;
			this.length = length;
		}
	}


/*
 * 
 * STATIC
 * 
 *
 *
 */

	
	static ObjectEntry parse(String aname, byte[] system_encoding)
	{
		// The one-argument-style constructor pre-fills the root with zeros, so single-byte codes
		// always land on a leaf.
		ObjectEntry res = new ObjectEntry(aname, (String) null);
		res.data = system_encoding;
		res.position = 0;
		res.limit = res.data.length;
		char[] word1 = new char[TOKEN_BUFFER_SIZE];
		char[] word0 = new char[TOKEN_BUFFER_SIZE];
		char[] coderange1 = new char[TOKEN_BUFFER_SIZE];

		// word1 holds the previous token, word0 the current one
		int n0, n2;
		// word1 must be primed before the loop because keywords such as usecmap and /WMode take
		// their operand from the token before them.
		int n1 = res.readToken(word1);

		while (true)
		{
			n0 = res.readToken(word0);
			if (n0 == 0)
				return res;
			if (ObjectEntry.matchesKeyword(word0, n0, "usecmap"))
			{
				if (n1 > 0 && word1[0] == '/')
				{
					res.inheritCMap((CMapHost) null, new String(word1, 1, n1 - 1));
				}
				// After a handled construct the previous token is refilled from the stream rather
				// than carried over, so a keyword is never reused as an operand.
				n1 = res.readToken(word1);
			}
			else if (ObjectEntry.matchesKeyword(word1, n1, "/WMode"))
			{
				// The value goes through parseHex, so "1" gives 1 but "10" would give 16.
				res.writingMode = parseHex(word0, 0, n0);
				n1 = res.readToken(word1);
			}
			else if (ObjectEntry.matchesKeyword(word0, n0, "begincodespacerange"))
			{
				while (true)
				{
					n2 = res.readToken(word1);
					if (n2 == 0)
						break;
					if (ObjectEntry.matchesKeyword(word1, n2, "endcodespacerange"))
						break;
					n0 = res.readToken(word0);
					if (n0 == 0)
						break;
					if (ObjectEntry.matchesKeyword(word0, n0, "endcodespacerange"))
						break;
					// Both bounds must be delimited tokens of equal, even length of at least 4;
					// with "<8140>", length 6, the code width is (6-2)/2 = 2 bytes.
					if ((word1[0] == 60 && word0[0] == 60) && (n2 == n0 && n2 >= 4 && ((n2 & 1) == 0)))
					{
						int lo = parseHex(word1, 1, n2 - 1);
						int hi = parseHex(word0, 1, n0 - 1);
						Object tree = res.lookupTree;
						int n = n2 - 2;
						// For <8140> <9FFC> this only creates zero-filled subtrees in root slots
						// 0x81 through 0x9F; the leaves are written later by addCodeRange, so
						// codespace ranges must precede the mappings that use them.
						res.fillRange(tree, lo, hi, n / 2);
					}
				}
				n1 = res.readToken(word1);
			}
			else if (ObjectEntry.matchesKeyword(word0, n0, "begincidrange"))
			{
				while (true)
				{
					n2 = res.readToken(word1);
					if (n2 == 0)
						break;
					if (ObjectEntry.matchesKeyword(word1, n2, "endcidrange"))
						break;
					n0 = res.readToken(word0);
					if (n0 == 0)
						break;
					if (ObjectEntry.matchesKeyword(word0, n0, "endcidrange"))
						break;
					n1 = res.readToken(coderange1);
					if (n1 == 0)
						break;
					if (ObjectEntry.matchesKeyword(coderange1, n1, "endcidrange"))
						break;
					if ((word1[0] == 60 && word0[0] == 60) && (n2 == n0 && n2 >= 4 && ((n2 & 1) == 0)))
					{
						int lo = parseHex(word1, 1, n2 - 1);
						int hi = parseHex(word0, 1, n0 - 1);
						int n = n2 - 2;
						// Each entry is a triple: low code, high code, then the decimal value
						// given to the low code.
						res.addCodeRange(lo, hi, n / 2, parseDecimal(coderange1, 0, n1));
					}
				}
				n1 = res.readToken(word1);
			}
			else if (ObjectEntry.matchesKeyword(word0, n0, "begincidchar"))
			{
				while (true)
				{
					n2 = res.readToken(word1);
					if (n2 == 0)
						break;
					if (ObjectEntry.matchesKeyword(word1, n2, "endcidchar"))
						break;
					n0 = res.readToken(word0);
					if (n0 == 0)
						break;
					if (ObjectEntry.matchesKeyword(word0, n0, "endcidchar"))
						break;
					if (word1[0] == 60 && n2 >= 4 && ((n2 & 1) == 0) && word1[n2 - 1] == 62)
					{
						int lo = parseHex(word1, 1, n2 - 1);
						int n = n2 - 2;
						// A single code is a one-slot range; "<20> 1" gives width 1 and sets root
						// slot 0x20 to 1.
						res.addCodeRange(lo, lo, n / 2, parseDecimal(word0, 0, n0));
					}
				}
				n1 = res.readToken(word1);
			}
			else
			{
				// Any unhandled token becomes the new previous token.
				System.arraycopy(word0, 0, word1, 0, n0);
				n1 = n0;
			}
		}
	}

	private ObjectEntry(String cmap_name, String tableBody)
	{
		this.name = cmap_name;
		this.ordering = null;
		this.writingMode = 0;
		this.lookupTree = new Object[256];
		Arrays.fill((Object[]) this.lookupTree, new Integer(0));
	}
	private ObjectEntry(String cmap_name, String tableBody, int wmode)
	{
		this.name = cmap_name;
		this.ordering = tableBody;
		this.writingMode = wmode;
		this.lookupTree = null;
	}
	/**
	 * Each packed table is read from index 1; a name ending in "-V" selects writing mode 1.
	 */
	private ObjectEntry(String cmapResource, String encoding, char[][] aCodeTable)
	{
		name = cmapResource;
		ordering = encoding;
		writingMode = 0;
		lookupTree = new Object[256];
		Arrays.fill((Object[]) this.lookupTree, new Integer(0));
		if (encoding.endsWith("-V"))
			writingMode = 1;
		for (int n = 0; n < aCodeTable.length; n++)
			buildTree(aCodeTable[n], 1, (Object[]) this.lookupTree);
	}

	/**
	 * Returns the token length, with 0 at end of data. Bytes beyond TOKEN_BUFFER_SIZE are consumed
	 * but dropped.
	 */
	private int readToken(char[] token)
	{
		int pos = 0;
		boolean in_comment = false;
		while (position < limit)
		{
			int c;
			if (in_comment)
			{
				c = data[position++] & 255;
				if (c == 13 || c == 10)
					in_comment = false;
				continue;
			}
			c = data[position++] & 255;
			if (c == 37)
			{
				in_comment = true;
				continue;
			}
			if (charTypes[c] == 1)
				continue;
			// A parenthesised string is returned without its opening byte but with its closing
			// one; a backslash protects the following byte from ending it.
			if (c == 40)
			{
				boolean escaped = false;
				pos = 0;
				while (position < limit)
				{
					c = data[position++] & 255;
					if (pos < TOKEN_BUFFER_SIZE)
						token[pos++] = (char) c;
					if (c == 92)
					{
						escaped = true;
						continue;
					}
					if (!escaped && c == 41)
						break;
					escaped = false;
				}
				return pos;
			}
			// The opening byte is kept and skipped bytes are removed, so a spaced hex string
			// yields a compact token ending with byte 62.
			if (c == 60)
			{
				token[pos++] = (char) c;
				do
				{
					if (position >= limit)
						break;
					c = data[position++] & 255;
					if (charTypes[c] == 1 || pos >= TOKEN_BUFFER_SIZE)
						continue;
					token[pos++] = (char) c;
				}
				while (c != 62);
				break;
			}
			if (c == 91 || c == 93)
				break;
			token[pos++] = (char) c;
			// The delimiter that ends a bare token is not consumed and starts the next token.
			while (position < limit)
			{
				c = data[position] & 255;
				if (charTypes[c] != 0)
					break;
				position++;
				if (pos < TOKEN_BUFFER_SIZE)
					token[pos++] = (char) c;
			}
			break;
		}
		return pos;
	}

	/**
	 * Returns 0 as soon as a non-digit is met, so "12a" gives 0.
	 */
	private static int parseDecimal(char[] ast, int p, int m)
	{
		int r = 0;
		int n = 0;
		while (n < m)
		{
			int ch = ast[n];
			r *= 10;
			if (ch < 48 || ch > 57)
				return 0;
			r += ch - 48;
			n++;
		}
		return r;
	}

	/**
	 * Decodes a packed opcode stream filling all 256 slots of objArray, recursing for subtrees,
	 * and returns the stream index after what it consumed.
	 */
	private int buildTree(char[] aCodeTable, int point, Object[] objArray)
	{
		int sp = point;
		Integer zeroInt = new Integer(0);
		int tlp = 0;
		while (tlp < 256)
		{
			int op = aCodeTable[sp++];

			// Op 0 descends: an existing subtree is extended, otherwise a fresh null-filled one is
			// built.
			if (op == 0)
			{
				Object[] tmpta;
				// Tree Entry
				if (objArray[tlp] instanceof Object[])
					tmpta = (Object[]) objArray[tlp];
				else
				{
					tmpta = new Object[256];
				}
				sp = buildTree(aCodeTable, sp, tmpta);
				objArray[tlp] = tmpta;
				tlp++;
			}
			else if (op > 0 && op <= 41)
			{
				// Zeros
				int m;
				// Op 1 reads an explicit count; ops 2 to 41 encode count op-1. Only null slots
				// become zero, so existing values survive.
				if (op == 1)
					m = aCodeTable[sp++];
				else
					m = op - 1;
				for (int i4 = 0; i4 < m; i4++)
				{
					if (objArray[tlp] == null)
						objArray[tlp] = zeroInt;
					tlp++;
				}
			}
			else if (op >= 42 && op <= 84)
			{
				// Run of consecutive values
				int m, va;
				// Op 45 followed by 100 writes 100, 101 and 102 into the next three slots.
				if (op == 42)
					m = aCodeTable[sp++];
				else
					m = op - 42;
				va = aCodeTable[sp++];
				for (int i4 = 0; i4 < m; i4++)
				{
					objArray[tlp++] = new Integer(va);
					va++;
				}
			}
			else if (op >= 85 && op <= 127)
			{
				// Explicit list of values
				int m;
				// Op 85 reads an explicit count; ops 86 to 127 encode count op-85, each followed
				// by one literal value.
				if (op == 85)
					m = aCodeTable[sp++];
				else
					m = op - 85;
				for (int i5 = 0; i5 < m; i5++)
					objArray[tlp++] = new Integer(aCodeTable[sp++]);
			}
		}
		return sp;
	}

	/**
	 * Descends by the leading bytes of low and returns silently if a needed subtree is absent;
	 * only the last byte of high bounds the loop.
	 */
	private void addCodeRange(int low, int high, int width, int value)
	{
		Object[] objArray = (Object[]) lookupTree;
		for (int i = width - 1; i > 0; i--)
		{
			int oi1 = (low >> (i << 3)) & 255;
			if (!(objArray[oi1] instanceof Object[]))
				return;
			objArray = (Object[]) objArray[oi1];
		}
		// Subtree slots are left intact but still advance value, keeping later codes aligned with
		// their offsets.
		for (int i = (low & 255); i <= (high & 255); i++)
		{
			if (!(objArray[i] instanceof Object[]))
				objArray[i] = new Integer(value);
			value++;
		}
	}

	private void inheritCMap(CMapHost ast, String bst)
	{
		ObjectEntry inherited = FontCatalog.CMapCache.getCMap(name, bst);
		if (inherited != null)
		{
			mergeTree(lookupTree, inherited.lookupTree);
		}
	}

	/**
	 * Width 1 does nothing; each higher level gets the same lower-byte range for every leading
	 * byte in the span.
	 */
	private void fillRange(Object tree, int low, int high, int width)
	{
		if (width > 1)
		{
			int hi1 = (high >> ((width - 1) << 3)) & 255;
			int lo1 = low & ((1 << ((width - 1) << 3)) - 1);
			int hi1_low = high & ((1 << ((width - 1) << 3)) - 1);
			for (int i4 = (low >> ((width - 1) << 3)) & 255; i4 <= hi1; i4++)
			{
				if (!(((Object[]) tree)[i4] instanceof Object[]))
				{
					((Object[]) tree)[i4] = new Object[256];
					Arrays.fill(((Object[]) ((Object[]) tree)[i4]), new Integer(0));
				}
				fillRange(((Object[]) tree)[i4], lo1, hi1_low, width - 1);
			}
		}
	}

	private void mergeTree(Object dest, Object andst)
	{
		for (int i = 0; i < 256; i++)
		{
			// Inherited subtrees are merged recursively; any leaf in dest, including one already
			// set, is replaced by the inherited slot.
			if (((Object[]) andst)[i] instanceof Object[])
			{
				if (!(((Object[]) dest)[i] instanceof Object[]))
				{
					((Object[]) dest)[i] = new Object[256];
					Arrays.fill(((Object[]) ((Object[]) dest)[i]), new Integer(0));
				}
				mergeTree(((Object[]) dest)[i], ((Object[]) andst)[i]);
			}
			else if (!(((Object[]) dest)[i] instanceof Object[]))
				((Object[]) dest)[i] = ((Object[]) andst)[i];
		}
	}

	private static boolean matchesKeyword(char[] aword, int r, String bkeyword)
	{
		if (bkeyword.length() == r)
		{
			for (int i1 = 0; i1 < r; i1++)
			{
				if (bkeyword.charAt(i1) != aword[i1])
					return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Accepts 0-9, A-F and a-f between index ad and end index diff; any other character makes the
	 * result 0.
	 */
	private static int parseHex(char[] tokens, int ad, int diff)
	{
		int n = 0;
		while (ad < diff)
		{
			int v = tokens[ad];
			n <<= 4;
			if (v >= 48 && v <= 57)
				n += v - 48;
			else if (v >= 65 && v <= 70)
				n += 10 + (v - 65);
			else if (v >= 97 && v <= 102)
				n += 10 + (v - 97);
			else
				return 0;
			ad++;
		}
		return n;
	}

	final int getWMode()
	{
		return writingMode;
	}

	/**
	 * Equal names compare orderings; different names never match.
	 */
	final boolean matches(String xname, String ordering)
	{
		if (name.equals(xname))
			return this.ordering.equals(ordering);
		return false;
	}
}
