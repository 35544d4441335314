/*
 * Reads a Type 1 font program from the inherited buffer and turns its glyph charstrings into
 * Android Path outlines. parseFontProgram scans the cleartext header for the font name, matrix
 * scale and encoding. It then decrypts the eexec section and passes it to parsePrivate, which
 * collects lenIV, the Subrs and the CharStrings with their glyph names. initGlyphArrays sizes the
 * per-glyph arrays, and onSizeHint builds each path lazily through executeCharString, a stack
 * interpreter whose drawing state lives in fields shared by nested subroutine and accent calls.
 * getName and getEncoding start the parse on first use.
 */
package app.settings;

import android.graphics.Path;



public class Type1Font extends EmbeddedFontFile
{	
    private int currentX;
    private int currentY;
    private int startX;
    private int startY;
    /**
     * True once moveTo has been issued for the current subpath; drawing operators check it so that
     * a moveto only moves the point and the moveTo is deferred to the next segment.
     */
    private boolean pathOpen;
	/**
	 * Operands and the just-read operator share this array, capped at MAX_STACK_SIZE entries;
	 * readNumber silently drops items beyond the cap.
	 */
	private Type1Font.Operand[] stack= new Type1Font.Operand[MAX_STACK_SIZE];
	private int stackSize;
	
	private static final int MAX_STACK_SIZE= 7;
	/**
	 * Bounds nesting of callsubr and seac together, since both raise callDepth before recursing.
	 */
	private static final int MAX_CALL_DEPTH= 10;
	
	private int callDepth;
	
	/**
	 * tokenPos and tokenEnd form the cursor that getToken consumes; callers set both before each
	 * line they tokenize.
	 */
	private int tokenPos;
	private int tokenEnd;
	private String name= null;
	/**
	 * Stays null until the header names an encoding; it may then share the
	 * EncodingTables.STANDARD_ENCODING array itself.
	 */
	private String encoding[]= null;
	/**
	 * Decrypted charstrings, indexed the same way as glyphNames; an entry is null when its data
	 * was no longer than lenIV.
	 */
	private byte charStrings[][]= null;
	private boolean parsed= false;
	private byte[][] subrs;
	/**
	 * Set by callothersubr numbers below 3 and cleared by callothersubr 0; while set, movetos
	 * neither close the subpath nor reset its start, so the moves accumulate into one point.
	 */
	private boolean pendingClosePath;
	
	/**
	 * Interprets charstring bytes into path. isNewCall starts a fresh Path and resets all state, a
	 * non-subroutine nested call (a seac component) resets the stack and point to the given
	 * origin, and a subroutine call keeps everything so its operators continue the caller's
	 * outline.
	 */
	private Path executeCharString(byte[] bytes, int length, byte[][] subrs, boolean isNewCall, boolean isSubrCall, Path path, int originX, int originY) 
	{
		if(isNewCall) 
		{
			path= new Path();
			stackSize = 0;
			callDepth = 0;
			pathOpen = false;
			currentX = 0;
	        currentY = 0;
	        this.startX = currentX;
	        this.startY = currentY;
			pendingClosePath = false;
		} 
		else if(!isSubrCall) 
		{
			stackSize = 0;
			pathOpen = false;
			currentX = originX;
	        currentY = originY;
	        this.startX = currentX;
	        this.startY = currentY;
			pendingClosePath = false;
		}
		// Each pass pushes one number or operator; operands simply accumulate until an operator
		// arrives on top.
		int i = 0;
		while (i < length) 
		{
			try 
			{
				// readNumber leaves at least one item on the stack, so the stackSize - 1 index
				// below is never negative.
				i = readNumber(bytes, i, length);
			} 
			catch (OutOfRangeException e) 
			{
				break;
			}
			if (!stack[stackSize - 1].isOperand) 
			{
				stackSize--;
				switch (stack[stackSize].operator) 
				{
					// Codes 1 and 3 and the escaped 3072 to 3074 only clear the stack and draw
					// nothing.
					case 1:
					case 3:
					case 3072: // dotsection
					case 3073: // vstem3
					case 3074: // hstem3
						stackSize = 0;
						continue;

					// A moveto closes any open subpath with a line back to its start, unless a
					// flex is pending, and then records the new start point.
					case 4: // vmoveto
						if (pathOpen && !pendingClosePath) 
						{
							if (currentX != startX || currentY != startY) 
							{
								path.lineTo(startX, startY);
							}
							pathOpen = false;
						}
						// Only stack[0] is read, so vmoveto moves by the first operand whatever
						// else is stacked.
						currentY += stack[0].value;
						if (!pendingClosePath) {
							startX = currentX;
							startY = currentY;
						}
						stackSize = 0;
						continue;

					case 5: // rlineto
						if (!pathOpen) 
						{
							path.moveTo(currentX, currentY);
							pathOpen = true;
						}
			            currentX += stack[0].value;
			            currentY += stack[1].value;
			            path.lineTo(currentX, currentY);
						stackSize = 0;
						continue;

					case 6: // hlineto
						if (!pathOpen) 
						{
							path.moveTo(currentX, currentY);
							pathOpen = true;
						}
						int val = stack[0].value;
			            if (val != 0) 
			            {
			                currentX += val;
			                path.lineTo(currentX, currentY);
			            }
						stackSize = 0;
						continue;

					case 7: // vlineto
						if (!pathOpen) 
						{
							path.moveTo(currentX, currentY);
							pathOpen = true;
						}
						val = stack[0].value;
						if (val != 0) 
						{
							currentY += val;
							path.lineTo(currentX, currentY);
						}
						stackSize = 0;
						continue;

					// Each pair is relative to the point before it. For example, 10 0 10 10 0 10
					// from (0,0) gives controls (10,0) and (20,10) and ends at (20,20).
					case 8: // rrcurveto
						if (!pathOpen) 
						{
							path.moveTo(currentX, currentY);
							pathOpen = true;
						}
			            currentX += stack[0].value;
			            currentY += stack[1].value;
			            int x1= currentX;
			            int y1= currentY;
						currentX += stack[2].value;
			            currentY += stack[3].value;
			            int x2= currentX;
			            int y2= currentY;
						currentX += stack[4].value;
			            currentY += stack[5].value;
						path.cubicTo(x1, y1, x2, y2, currentX, currentY);
						stackSize = 0;
						continue;

					case 9: // closepath
						if (pathOpen) 
						{
							if (currentX != startX || currentY != startY) 
							{
								path.lineTo(startX, startY);
							}
							pathOpen = false;
						}
						stackSize = 0;
						continue;

					// The top operand is the subroutine index. The subroutine runs on the shared
					// path, stack and point, and only when its index is in range, its data is
					// present and the depth limit allows.
					case 10: // callsubr
			            if(stackSize >= 1) 
			            {
			            	int subrIndex = stack[stackSize - 1].value;
			            	stackSize--;
			            	if (subrs != null && subrIndex >= 0 && subrIndex < subrs.length && subrs[subrIndex] != null && callDepth < MAX_CALL_DEPTH) 
			            	{
			            		callDepth++;
			            		try 
			            		{
			            			executeCharString(subrs[subrIndex], subrs[subrIndex].length, subrs, false, true, path, 0, 0);
			            		} 
			            		finally 
			            		{
			            			callDepth--;
			            		}
			            	}
			            }
					// Control from callsubr falls into this case. It leaves the switch without
					// clearing the stack, so operands left after a subroutine stay for the next
					// operator. Here return only ends the switch, and reading goes on until the
					// bytes run out.
					case 11: // return
						break;

					// Only the first operand moves the point horizontally; the second operand has
					// no effect on the outline.
					case 13: // hsbw
						currentX += stack[0].value;
						stackSize = 0;
						continue;

					// Closes the last subpath, but the loop still reads any bytes after endchar.
					case 14: // endchar
						if (pathOpen) 
						{
							if (currentX != startX || currentY != startY) 
							{
								path.lineTo(startX, startY);
							}
							pathOpen = false;
						}
						stackSize = 0;
						continue;

					case 21: // rmoveto
						if (pathOpen && !pendingClosePath) 
						{
							if (currentX != startX || currentY != startY) 
							{
								path.lineTo(startX, startY);
							}
							pathOpen = false;
						}
						currentX += stack[0].value;
						currentY += stack[1].value;
						if (!pendingClosePath) 
						{
							startX = currentX;
							startY = currentY;
						}
						stackSize = 0;
						continue;

					case 22: // hmoveto
						if (pathOpen && !pendingClosePath) 
						{
							if (currentX != startX || currentY != startY) 
							{
								path.lineTo(startX, startY);
							}
							pathOpen = false;
						}
						currentX += stack[0].value;
						if (!pendingClosePath) {
							startX = currentX;
							startY = currentY;
						}
						stackSize = 0;
						continue;

					// The first control point lies straight above or below the current point, and
					// the curve ends level with the second control point; hvcurveto below mirrors
					// this.
					case 30: // vhcurveto
						if (!pathOpen) 
						{
							path.moveTo(currentX, currentY);
							pathOpen = true;
						}
			            currentY += stack[0].value;
			            x1= currentX;
			            y1= currentY;
						currentX += stack[1].value;
			            currentY += stack[2].value;
			            x2= currentX;
			            y2= currentY;
						currentX += stack[3].value;
						path.cubicTo(x1, y1, x2, y2, currentX, currentY);
						stackSize = 0;
						continue;

					case 31: // hvcurveto
						if (!pathOpen) 
						{
							path.moveTo(currentX, currentY);
							pathOpen = true;
						}
			            currentX += stack[0].value;
			            x1= currentX;
			            y1= currentY;
						currentX += stack[1].value;
			            currentY += stack[2].value;
			            x2= currentX;
			            y2= currentY;
						currentY += stack[3].value;
						path.cubicTo(x1, y1, x2, y2, currentX, currentY);
						stackSize = 0;
						continue;

					case 3078: // seac
					{
						// All five operands and the current x are copied to locals first, because
						// the nested executions reset and reuse the shared stack and point.
						int temp1= currentX;
						int achar= stack[stackSize - 5].value;
						int bchar= stack[stackSize - 4].value;
						int bchar2= stack[stackSize - 3].value;
						int ustring= stack[stackSize - 2].value;
						int astring= stack[stackSize - 1].value;
						if (callDepth < MAX_CALL_DEPTH) 
						{
							callDepth++;
							try 
							{
								int aIndex= indexOfGlyphName(ustring);
					            // A component is drawn only when its standard code maps to a
					            // positive glyph index whose charstring exists.
					            if(aIndex > 0 && charStrings[aIndex] != null) 
					            {
					             executeCharString(charStrings[aIndex], charStrings[aIndex].length, subrs, false, false, path, 0, 0);
					            }
								int bIndex= indexOfGlyphName(astring);
					            if(bIndex > 0 && charStrings[bIndex] != null) 
					            {
					             // The second component is placed at temp1 + bchar - achar
					             // horizontally and bchar2 vertically. With temp1 = 20, bchar = 50
					             // and achar = 30, it starts at x = 40.
					             executeCharString(charStrings[bIndex], charStrings[bIndex].length, subrs, false, false, path, temp1 + bchar - achar, bchar2);
					            }
							} 
							finally 
							{
								callDepth--;
							}
						}
						stackSize = 0;
						continue;
					}

					case 3079: // sbw
			            currentX += stack[0].value;
			            currentY += stack[1].value;
						stackSize = 0;
						continue;

			            // Integer division of the two top operands, leaving one result: 7 2 div
			            // leaves 3, and a zero divisor gives 0.
			            case 3084: // div
			            	int num1 = stack[stackSize - 2].value;
			            	int num2= stack[stackSize - 1].value;
			            	if(num2 != 0) 
			            	{
			            		stack[stackSize - 2].value = num1 / num2;
			            	}
					else
			            		stack[stackSize - 2].value = 0;
			            	stackSize--;
			            	continue;

						// stackSize already excludes the operator, so the top item is the
						// othersubr number and the one below it is the argument count.
						case 3088: // callothersubr
						if (stackSize >= 5 && stack[stackSize - 1].value == 0) 
						{
							stackSize--;
							// For the sequence fh x y 3 0, dropping the 0 leaves four items. The
							// current point is written into slots 0 and 1, so the following pop
							// pop setcurrentpoint reads it back. The lineTo joins the path
							// straight to the point the flex moves accumulated.
							stack[stackSize - 4].value= currentX;
							stack[stackSize - 3].value= currentY;
			                path.lineTo(currentX, currentY);
							pendingClosePath= false;
							continue;
						} 
						else if (stackSize >= 2 && stack[stackSize - 1].value < 3) 
						{
							// Numbers below 3 drop the number and its count and mark the flex as
							// open; any other number also drops two items but changes nothing
							// else.
							stackSize-= 2;
							pendingClosePath = true;
							continue;
						}
						stackSize-= 2;
						continue;

					case 3089: // pop
			            stackSize--;
						continue;

					// Reads the point from the bottom of the stack, where callothersubr 0 stored
					// it.
					case 3105: // setcurrentpoint
			            currentX = stack[0].value;
			            currentY = stack[1].value;
						stackSize = 0;
						continue;

					default:
						stackSize = 0;
						continue;
					}
				}
			}
		    // Only a top-level call that drew nothing returns null; nested calls return the shared
		    // path.
		    return isNewCall && path.isEmpty() ? null : path;
		}
	
	/* convenience factory */
    public static Type1Font fromString(String fileName) 
    {
		byte[] refBuffer= readFile(fileName);
		// A null file buffer gives a null font instead of an instance.
		return (refBuffer == null) ? null : new Type1Font(refBuffer, refBuffer.length);
	}
	
	public static Type1Font fromBytes(byte buffer[], int bufLength)
	{		
		return new Type1Font(buffer, bufLength);
	}
	
	Type1Font(byte[] buffer, int bufLength)
	{
		super(buffer, bufLength);
	}

	private int readNumber(byte[] bytes, int i, int length) throws OutOfRangeException 
	{		
		// Bytes 32 to 246 are small integers: 139 gives 0, 32 gives -107 and 246 gives 107.
		int value = bytes[i++] & 0xFF;
		Operand operand= new Operand();
		operand.isOperand = true;
		if (value >= 32 && value <= 246) 
		{
			value -= 139;
			operand.value = value;
		}
		else if (value >= 247 && value <= 250) 
		{
			value -= 247;
			// The two-byte form starts at 108: bytes 247 0 give 108 and 250 255 give 3 * 256 + 255
			// + 108 = 1131.
			operand.value = (value << 8) +(bytes[i++] & 0xFF) + 108;
		}
		else if (value >= 251 && value <= 254) 
		{
			value -= 251;
			// This is the negative mirror of the form above: 251 0 gives -108.
			operand.value = -(value << 8) - (bytes[i++] & 0xFF) - 108;
		}
		else if (value == 255) 
		{
			// The four bytes form a big-endian 32-bit value, so the top byte sets the sign.
			value = (bytes[i++] & 0xFF) << 8;
			value |= bytes[i++] & 0xFF;
			value <<= 8;
			value |= bytes[i++] & 0xFF;
			value <<= 8;
			value |= bytes[i++] & 0xFF;
			operand.value= value;
		} 
		else if (value == 12) 
		{
			operand.isOperand = false;
			// Escape byte 12 folds the next byte into codes from 3072 up, so the sequence 12 6
			// becomes 3078.
			operand.operator = (bytes[i++] & 0xFF) + 3072;
		} 
		else 
		{
			operand.isOperand = false;
			operand.operator = value;
		}
		if (stackSize < MAX_STACK_SIZE)
			stack[stackSize++] = operand;
		return i;
	}
		
	private static class Operand 
	{
		int value;
		boolean isOperand;
		int operator;
	}

	/**
	 * Maps a standard-encoding code to the index of the glyph with that name in glyphNames, or -1
	 * when the code has no name or no glyph matches. The first match wins.
	 */
	public int indexOfGlyphName(int charCode) 
	{
		String stdEncoding[]= EncodingTables.STANDARD_ENCODING;
		String name = stdEncoding[charCode];
		if (name != null) 
		{
			for (int i = 0; i < glyphNames.length; ++i) 
			{
				if (name.compareTo(glyphNames[i]) == 0) return i;
			}
		}
		return -1;
	}

	/**
	 * Advances past the rest of the line and one ending of CR, LF or CRLF: from 0 in "ab\r\ncd" it
	 * returns 4.
	 */
	int skipLine(int i) 
	{
		while (i < bufferEnd && buffer[i] != 10 && buffer[i] != 13) ++i;
		if (i < bufferEnd && buffer[i] == 13) ++i;
		if (i < bufferEnd && buffer[i] == 10) ++i;
		return i;
	}


	/* true if the buffer holds id at start */
	boolean matchesAt(int start, String id) 
	{
		// An OutOfRangeException from getChar past the buffer end leaves ok false, so an id cut
		// off by the end never matches.
		boolean ok= false;
		try 
		{
			for (int i= 0; i < id.length(); ++i) 
			{
				char aChar= getChar(start + i);
				if (aChar != id.charAt(i)) return false;
			}
			ok= true;
		}
		catch(OutOfRangeException e){}
		return ok;
	}

	/**
	 * Skips the rest of the line and then every following CR or LF, so empty lines vanish but
	 * lines holding only spaces do not.
	 */
	int skipWhitespaceLines(byte[] bytes, int i, int length) {
		while (i < length && bytes[i] != 13 && bytes[i] != 10) ++i; // skip remaining data
		while (i < length && (bytes[i] == 13 || bytes[i] == 10)) ++i; // skip blank lines
		return i;
	}

	/* reads lenIV, Subrs and CharStrings from the decrypted private part */
	void parsePrivate(byte[] bytes, int length) 
	{
		// lenIV defaults to 4, and scanning starts at 4, past the first four decrypted bytes.
		int lenIV= 4;
		int i= 4;
		boolean forceAbort= false;
		while (!forceAbort) 
		{
			// Comment lines are skipped whole; reaching the end this way stops the parse.
			if (bytes[i] == '%') 
			{
				i= skipWhitespaceLines(bytes, i, length);
				if (i == length) forceAbort= true;
				continue;
			}
			if(charStrings != null && bytes[i] == 'e' && bytes[i+1] == 'n' && bytes[i+2] == 'd') 
			{
				forceAbort= true;
				continue;
			}
			while (true) 
			{
				int tokenLength= tokenLength(bytes, i, length);
				if (tokenLength <= 0 || forceAbort)
					break;
				if (bytes[i] == '/') 
				{
					if (bytes[i + 1] == 'l' && bytes[i + 2] == 'e' && bytes[i + 3] == 'n' && bytes[i + 4] == 'I' && bytes[i + 5] == 'V') 
					{
						// The value after /lenIV must be a plain 0 to 4, or parsing stops.
						i= skipSpaces(bytes, i + tokenLength + 1, length);
						tokenLength= tokenLength(bytes, i, length);
						if (tokenLength > 0) 
						{
							int tmpInteger= parseNumber(bytes, i, tokenLength);
							if (tmpInteger != PARSE_ERROR && tmpInteger >= 0 && tmpInteger <= 4)
								lenIV= tmpInteger;
							else
								forceAbort= true;
						}
						break;
					} 
					else 
					{
						if (bytes[i + 1] == 'S' && bytes[i + 2] == 'u' && bytes[i + 3] == 'b' && bytes[i + 4] == 'r' && bytes[i + 5] == 's') 
						{
							i= skipSpaces(bytes, i + tokenLength + 1, length);
							tokenLength= tokenLength(bytes, i, length);
							if (tokenLength > 0)
							{
								int subrCount= parseNumber(bytes, i, tokenLength);
								if (subrCount == PARSE_ERROR || subrCount < 0) 
								{
									forceAbort= true;
								}
								else
								{
									// Subrs are read from lines of the form dup index length
									// token, then binary data. A line not starting with dup ends
									// the list early, and entries never listed stay null.
									subrs = new byte[subrCount][];
									i= skipWhitespaceLines(bytes, i, length);
									boolean done = false;
									for (int j= 0; j < subrCount && !done; ++j) 
									{
										tokenLength= tokenLength(bytes, i, length);
										// for now, dup may only start lines
										if(tokenLength == 3 && bytes[i]== 'd' && bytes[i+1]== 'u' && bytes[i+2]== 'p') 
										{
											int subrPos= skipSpaces(bytes, i + 3, length);
											int subrNumLen= tokenLength(bytes, subrPos, length);
											int subrNum= parseNumber(bytes, subrPos, subrNumLen);
											i= skipSpaces(bytes, subrPos + subrNumLen, length);
											tokenLength= tokenLength(bytes, i, length);
											int tmpInteger= parseNumber(bytes, i, tokenLength);
											if (tmpInteger == PARSE_ERROR || tmpInteger < 0)
												forceAbort= true;
											else
											{
												i= skipSpaces(bytes, i + tokenLength, length);
												tokenLength= tokenLength(bytes, i, length);
												// Skips the token that introduces the binary, plus
												// the one separator byte after it, so i lands on the
												// first encrypted byte.
												i= i + tokenLength + 1;
												// Indices at or above the declared count are read
												// past but not stored.
												if (subrNum < subrCount)	
													subrs[subrNum] = decryptCharString(bytes, i, tmpInteger, lenIV);
												i= skipWhitespaceLines(bytes, i + tmpInteger, length);
										if (i == length)
													done= forceAbort= true;
											}
										} 
						else 
						{												
											done= true;
										}
									}
								}
							}
							break;
						}
						else if(bytes[i + 1] == 'C' && bytes[i + 2] == 'h' && bytes[i + 3] == 'a' && bytes[i + 4] == 'r' && bytes[i + 5] == 'S' && bytes[i + 6] == 't' && bytes[i + 7] == 'r' && bytes[i + 8] == 'i' && bytes[i + 9] == 'n' && bytes[i + 10] == 'g' && bytes[i + 11] == 's') 
						{
							i= skipSpaces(bytes, i + tokenLength + 1, length);
							tokenLength= tokenLength(bytes, i, length);
							int charStringsCount= parseNumber(bytes, i, tokenLength);
							// Counts over 1000, negative counts or counts that are not numbers
							// skip the table, though forceAbort below still ends the parse.
							if (charStringsCount != PARSE_ERROR && charStringsCount >= 0 && charStringsCount <= 1000) 
							{
								charStrings= new byte[charStringsCount][];
								glyphNames= new String[charStringsCount];
								i= skipWhitespaceLines(bytes, i, length);
								if (i == length) forceAbort= true;
								for (int j= 0; j < charStringsCount && !forceAbort; ++j) 
								{
									if(bytes[i] == '/') 
									{
										// Glyph names are stored without their slash, and at the
										// same index as their charstring, which indexOfGlyphName
										// relies on.
										int nameLen= tokenLength(bytes, i + 1, length);
										glyphNames[j]= bytesToString(bytes, i + 1, nameLen);
										i = skipSpaces(bytes, i + 1 + nameLen, length);
										tokenLength= tokenLength(bytes, i, length);
										int tmpInteger= parseNumber(bytes, i, tokenLength);
										if (tmpInteger == PARSE_ERROR || tmpInteger < 0)
											forceAbort= true;
										else
										{
										i= skipSpaces(bytes, i + tokenLength, length);
											tokenLength = tokenLength(bytes, i, length);
											i= i + tokenLength + 1;
											charStrings[j] = decryptCharString(bytes, i, tmpInteger, lenIV);
										i= skipWhitespaceLines(bytes, i + tmpInteger, length);
											if (i == length) forceAbort = true;
									}
								} 
								else 
								{
										forceAbort= true;
									}
								}
							}
							// Reading CharStrings always ends the private parse, whether or not
							// the table was read.
							forceAbort= true;
							break;
						}
						break;
					}
				}
				// Any other token is passed over, and scanning continues at the next token on the
				// same line.
				i= skipSpaces(bytes, i + tokenLength, length);
			}
			i= skipWhitespaceLines(bytes, i, length);
			if (i == length) forceAbort= true;
		}
	}

	/* decrypts a charstring and drops its first lenIV bytes */
	byte[] decryptCharString(byte[] bytes, int offset, int count, int lenIV) 
	{
		if (count <= lenIV) return null;
		byte[] ret= new byte[count - lenIV];
		int r = 4330;
		// j starts at -lenIV, so the first lenIV decrypted bytes update the key but are not
		// stored: count 10 with lenIV 4 yields 6 bytes.
		int j= -lenIV;
		for (int k= 0; k < count; ++k) 
		{
			int aByte= bytes[offset + k] & 0xFF;
			if (j >= 0) ret[j]= (byte)((aByte) ^ (r >> 8));
			++j;
			// r is never masked to 16 bits. This still works because the byte cast keeps only bits
			// 8 to 15 of r, and those bits depend only on the low 16 bits of the operands, which
			// int overflow preserves.
			r = ((aByte + r) * DECRYPT_MULTIPLIER + DECRYPT_ADDEND);
		}
		return ret;
	}

	@Override
	public void onSizeHint(int hint)
	{
		try 
		{
			// hint is a glyph index. A negative hint throws inside the try and is swallowed,
			// leaving nothing built.
			if(hint < this.secondSegmentSize )
			{
				if (charStrings != null && charStrings[hint] != null) 
				{
					glyphPaths[hint]= executeCharString(charStrings[hint], charStrings[hint].length, subrs, true, false, null, 0, 0);
				}
				// The flag is set even when the glyph has no charstring.
				this.glyphFlags[hint]= true;
			}
		} 
		catch(Exception e){}
	}

	int skipSpaces(byte[] bytes, int i, int length) 
	{
		while (i < length && (bytes[i] == ' ' || bytes[i] == '\t')) ++i;
		return i;
	}
	

	public void parseFontProgram() 
	{
		stemWidth= 0f;
		byte[] binary= null;
		int pos= 0;
		boolean skipAhead= false;
		try 
		{
			// A leading 0x80 byte moves the scan six bytes in, and later makes the eexec header
			// six bytes longer.
			if (getChar(0) == 0x80) 
			{
				skipAhead= true;
				pos= 6;
			}
			else 
			{
				skipAhead= false;
				pos= 0;
			}
		}
		catch (OutOfRangeException x) 
		{
			return;
		}
		int count= 1;
		// Header scanning ends after about 100 steps, at the buffer end, or once name, scale,
		// encoding and charstrings are all set.
		while (count <= 100 && pos < bufferEnd && (name == null || stemWidth == 0.0f || encoding == null || charStrings == null))
		{
			++count;
			if (name == null && matchesAt(pos, "/FontName")) 
			{
				try 
				{
					// Skips to the slash that starts the value, then reads up to the first space,
					// tab, CR or LF; running past the buffer end leaves name null.
					int spos= pos + 9;
					while (getChar(spos) != '/') ++spos;
					int spose= ++spos;
					char chr= getChar(spose);
					while (chr != ' ' && chr != '\t' && chr != '\n' && chr != '\r')
					{
						++spose;
						chr= getChar(spose);
					}
					name= getString(spos, spose - spos);
				} 
				catch (OutOfRangeException oore2) 
				{
					name= null;
				}
				pos= skipLine(pos);
			} 
			else if (stemWidth == 0.0f &&  matchesAt(pos, "/FontMatrix")) 
			{
				int npos= skipLine(pos);
				try 
				{
					tokenPos= pos + 11;
					tokenEnd= npos;
					// getToken drops the bracket, so "[0.001 0 0 0.001 0 0]" yields 0.001 and
					// stemWidth becomes 1000.
					double tF= Double.parseDouble(getToken());
					if (tF > 0) 
					{
						stemWidth= (float)(1.0f / tF);
					}
				} 
				catch(Exception x) {}
				pos= npos;
				continue;
			} 
			else if (encoding == null &&  matchesAt(pos, "/Encoding StandardEncoding def")) 
			{
				// pos is not advanced here; the next pass finds encoding set and moves on through
				// skipLine.
				encoding= EncodingTables.STANDARD_ENCODING;
				continue;
			} 
			else if (encoding == null &&  matchesAt(pos, "/Encoding 256 array")) 
			{
				// Up to 300 lines are read: "dup code /name put" fills a slot, and a line whose
				// second token is def ends the array.
				encoding= new String[256];
				for (int i= 0; i < encoding.length; ++i) 
				{
					encoding[i]= null;
				}
				pos= skipLine(pos);
				for (int j= 0; j < 300 && pos < bufferEnd; ++j) 
				{
					int npos = skipLine(pos);
					if(npos >= bufferEnd)
						break;
					try 
					{
						tokenPos= pos;
						tokenEnd= npos;
						String tok= getToken();
						if (tok != null && tok.equals("dup")) 
						{
							tok= getToken();
							int nn= 0;
							if(tok.length() > 2  &&  tok.charAt(0) == '8'  &&  tok.charAt(1) == '#') 
								nn= Integer.parseInt(tok.substring(2), 8);
							else nn= Integer.parseInt(tok);
							// Codes may be decimal or PostScript radix 8, so 8#101 gives 65; a
							// code that is not a number skips its line.
							if (nn < 256) 
							{
								tok= getToken();
								if (tok != null && tok.startsWith("/")) 
								{
									encoding[nn]= tok.substring(1);
								}
							}
						} 
						else 
						{
							tok= getToken();
							if (tok != null && tok.equals("def")) 
								break;
						}
					}
					catch(NumberFormatException nfe) {}
					pos= npos;
				}
				continue;
			}
			if (matchesAt(pos, "currentfile eexec")) 
			{
				// Covers the 17 characters of "currentfile eexec" plus one line-end byte.
				int headerSize= 18;
				if(skipAhead) 
					headerSize= 24;
				int binaryPos= pos + headerSize;
				int binaryLen= bufferEnd - binaryPos;
				binary= new byte[binaryLen];
				int i= 0;
				int xyz= 55665;
				while (i < binaryLen) 
				{
					try 
					{
						char plain= getChar(binaryPos);
						++binaryPos;
						binary[i]= (byte)((plain) ^ (xyz >> 8));
						// As in decryptCharString, the key is updated from the encrypted byte, and
						// the byte cast keeps the unmasked int arithmetic correct.
						xyz = ((plain + xyz) * DECRYPT_MULTIPLIER + DECRYPT_ADDEND);
						++i;
					} 
					catch (OutOfRangeException orge) 
					{ 
						// Any read failure discards the whole decrypted section, so parsePrivate
						// is not called.
						i= 0;
						break;
					}
				}
				if (i > 0)
					parsePrivate(binary, i);
				pos= binaryPos;
			} 
			else
			{
				pos= skipLine(pos);
			}
		}
		// A missing or non-positive matrix scale falls back to 1000.
		if (stemWidth == 0f) 
			stemWidth= 1000f;
		if (charStrings != null) 
		{
			initGlyphArrays();
		}
		// Only the early return above leaves parsed false, so getName retries the parse each time
		// in that case.
		parsed= true;
	}
	
	private static final int DECRYPT_MULTIPLIER= 52845;
	private static final int DECRYPT_ADDEND= 22719;
	private static final int PARSE_ERROR= -32001;

	/**
	 * Counts bytes up to the next space, tab, CR, LF or the end; it returns 0 when i is already on
	 * one of these.
	 */
	int tokenLength(byte[] bytes, int i, int length)
	{
		int j= i;
		while (j < length && bytes[j] != ' ' && bytes[j] != '\t' && bytes[j] != '\r'  &&  bytes[j] != '\n') ++j;
		return j - i;
	}

	/**
	 * Each byte becomes the char of the same value from 0 to 255, with no charset decoding.
	 */
	String bytesToString(byte[] bytes, int i, int length) 
	{
	    StringBuffer returnValue= new StringBuffer(length);

	    for( int j= 0; j < length; j++ ) 
	    {
	    	returnValue.append( (char) (bytes[i+j] & 0xff) );
	    }

	    return returnValue.toString();
	}

	/**
	 * Accepts unsigned decimal digits only: "12a" gives PARSE_ERROR, and an empty range gives 0.
	 */
	int parseNumber(byte[] bytes, int i, int length) 
	{
		int res= 0;
		int end = i + length;
		for (int j= i; j < end; ++j) 
		{
			if (bytes[j] < '0'  ||  bytes[j] > '9') 
			{
				res= PARSE_ERROR;
				break;
			}
			res= res * 10 + (bytes[j] - '0');
		}
		return res;
	}

	public String getName() 
	{
		if (!parsed)
			parseFontProgram();
		return name;
	}

	/**
	 * Returns null when only spaces and tabs remain before tokenEnd, or when a read fails
	 * mid-token.
	 */
	String getToken() 
	{
		String ret= null;
		StringBuffer tokenBuffer= new StringBuffer();
		try 
		{
			while (tokenPos < tokenEnd && (getChar(tokenPos) == ' ' ||  getChar(tokenPos) == '\t')) 
				++tokenPos;
			if (tokenPos >= tokenEnd) 
				return null;
			int ppos= tokenPos;
			while (tokenPos < tokenEnd && getChar(tokenPos) != ' ' &&  getChar(tokenPos) != '\t' &&  getChar(tokenPos) != '\r' &&  getChar(tokenPos) != '\n') 
			{
				char chr= getChar(tokenPos);
				// Brackets are dropped, and a slash after the first character ends the token, so
				// "/A/B" yields "/A".
				if(chr!='['&&chr!=']'&&(chr!='/'||tokenPos==ppos)) tokenBuffer.append(chr);
				else if(chr=='/') 
					break;
				++tokenPos;
			}
			ret= tokenBuffer.toString();
		} 
		catch(OutOfRangeException oore){}
		return ret;
	}
	
	public void initGlyphArrays() 
	{	
		// charCodes has at least 256 entries; only the first secondSegmentSize map each glyph
		// index to itself, and the rest stay 0.
		secondSegmentSize= charStrings.length;
		charCodes = new int[Math.max(256, secondSegmentSize)];
		// These arrays start empty and are filled one glyph at a time by onSizeHint.
		glyphPaths = new Path[secondSegmentSize];
		glyphFlags = new boolean[secondSegmentSize];
		for(int chr= 0; chr < secondSegmentSize; chr++)
			charCodes[chr] = chr;
	}
	
	public String[] getEncoding()
	{
		if (!parsed)
			parseFontProgram();
		return encoding;
	}
}
