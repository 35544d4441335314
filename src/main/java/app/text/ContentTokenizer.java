/*
 * Splits one content stream, or an array of them, into lexical tokens that it writes into a
 * caller-supplied PdfTypedValue. Bytes are read in fixed-size chunks into a shared buffer.
 * fillBuffer refills that buffer and, when a stream is exhausted, moves on to the next stream in
 * the list, so most tokens can run on across stream boundaries. nextToken scans with a local
 * cursor and stores it back into bufPos only once a token is complete. The byte-level helpers
 * (readChar, peekChar, skipLine), seek, getPos and getProgress all work from the same buffer,
 * stream index and offset fields.
 */
package app.text;

import java.io.IOException;

class ContentTokenizer {

  /**
   * Chunk size for every stream read; fillBuffer treats a read shorter than this as the end of the
   * current stream.
   */
  private static final int BUFFER_SIZE = 256;

  private static final int LEX_WHITESPACE = 1;
  private static final int LEX_DELIM = 2;

  /**
   * Maps each byte value 0..255 to 0, LEX_WHITESPACE or LEX_DELIM; it is filled once by the static
   * initializer at the end of the class.
   */
  private static final int[] charClass;

  /**
   * Index in buf of the next unread byte; nextToken updates it only after a whole token has been
   * scanned.
   */
  private int bufPos;
  /**
   * Offset of buf[0] from streamStart within the current stream; getPos and seek add bufPos to it.
   */
  private int bufBase;
  /**
   * Length of the chunk before the one now in buf: BUFFER_SIZE after an in-stream refill, 0 right
   * after switching streams; used only by getProgress.
   */
  private int chunkLength;
  /**
   * Last value returned by getProgress, which keeps the reported percentage from going down.
   */
  private int lastProgress;
  /**
   * Sum of the lengths of the streams already finished, added to when fillBuffer leaves a stream.
   */
  private int consumedLength;
  private PdfArray streams;
  private int totalLength;
  private int streamCount;
  /**
   * Declared length of each entry, by position in the original array; entries that are not streams
   * keep 0.
   */
  private int[] streamLengths;
  private int streamIndex;
  private PdfStreamObject currentStream;
  private LimitedByteStream currentSource;
  /**
   * Stream position captured right after reset(), the base that getPos and seek measure from.
   */
  private int streamStart;
  private byte[] buf;
  private int bufLen;
  private int charCapacity;
  /**
   * Scratch text for strings, names and keywords; string and name scanning double its size when it
   * is full.
   */
  private char[] charBuf;
  private int charCount;

  /**
   * Accepts a single stream or an array of streams; anything else is logged, leaves the list
   * empty, and the first nextToken then reports type 12.
   */
  ContentTokenizer(PdfAction action, Object obj) {
    streams = new PdfArray(action);
    if (obj instanceof PdfStreamObject) {
      streams.add(obj);
      totalLength += ((PdfStreamObject)obj).asLimitedStream().getLength();
      streamCount = 1;
      streamLengths = new int[1];
      streamLengths[0] = totalLength;
    } else if (obj instanceof PdfArray) {
      PdfArray arr = (PdfArray)obj;
      streamCount = arr.getLength();
      streamLengths = new int[streamCount];
      for (int i = 0; i < streamCount; i++) {
        Object item = arr.get(i);
        if (item instanceof PdfStreamObject) {
          streams.add(item);
          streamLengths[i] = ((PdfStreamObject)item).asLimitedStream().getLength();
          totalLength += streamLengths[i];
        } else {
          Logger.error(-1, "Bad content object");
        }
      }
    } else {
      Logger.error(-1, "Bad content object");
    }
    streamIndex = 0;
    currentStream = null;
    // Primes the buffer with the first chunk of the first stream so that nextToken can start
    // scanning at once.
    if (streams.getLength() > 0) {
      currentStream = (PdfStreamObject)streams.get(streamIndex);
      currentSource = currentStream.asLimitedStream();
      currentStream.reset();
      streamStart = currentStream.getPos();
      buf = new byte[BUFFER_SIZE];
      try {
        bufLen = currentStream.read(buf, 0, BUFFER_SIZE);
      } catch (IOException e) {
      }
      // A first read that yields zero bytes sends fillBuffer down its advance path, so the next
      // stream with data gets loaded.
      if (bufLen == 0) {
        fillBuffer(true);
      }
    }
    charCapacity = BUFFER_SIZE;
    charBuf = new char[charCapacity];
    charCount = 0;
  }

  /**
   * The range check makes -1, the end-of-input value, count as non-whitespace instead of indexing
   * outside the table.
   */
  static boolean isWhitespace(int c) {
    return c >= 0 && c <= 255 && charClass[c] == LEX_WHITESPACE;
  }

  /**
   * Refills buf from the current stream and returns the new byte count, or -1 or 0 when nothing is
   * left; it always resets bufPos to 0. With allowAdvance false it never leaves the current
   * stream. After the last stream ends, currentStream is null and bufLen is -1, so later calls
   * keep returning -1.
   */
  private int fillBuffer(boolean allowAdvance) {
    bufPos = 0;
    if (currentStream != null) {
      // A full previous chunk means the stream may have more data; a short one is taken as its
      // end.
      if (bufLen == BUFFER_SIZE) {
        chunkLength = BUFFER_SIZE;
        try {
          bufLen = currentStream.read(buf, 0, BUFFER_SIZE);
        } catch (IOException e) {
          throw new StreamIoException(e.getMessage());
        }
        if (bufLen > 0) {
          bufBase += BUFFER_SIZE;
        } else if (allowAdvance) {
          consumedLength += streamLengths[streamIndex];
          currentStream.close();
          currentStream = null;
          bufLen = -1;
          chunkLength = 0;
          while (bufLen <= 0 && streamIndex < streams.getLength() - 1) {
            ++streamIndex;
            currentStream = (PdfStreamObject)streams.get(streamIndex);
            currentSource = currentStream.asLimitedStream();
            currentStream.reset();
            streamStart = currentStream.getPos();
            bufBase = 0;
            bufPos = 0;
            bufLen = -1;
            try {
              bufLen = currentStream.read(buf, 0, BUFFER_SIZE);
            } catch (IOException e) {
              throw new StreamIoException(e.getMessage());
            }
          }
        } else {
          return -1;
        }
      } else if (allowAdvance) {
        consumedLength += streamLengths[streamIndex];
        currentStream.close();
        currentStream = null;
        bufLen = -1;
        chunkLength = 0;
        while (bufLen <= 0 && streamIndex < streams.getLength()-1) {
          ++streamIndex;
          currentStream = (PdfStreamObject)streams.get(streamIndex);
          currentSource = currentStream.asLimitedStream();
          currentStream.reset();
          streamStart = currentStream.getPos();
          bufBase = 0;
          bufPos = 0;
          bufLen = -1;
          try {
            bufLen = currentStream.read(buf, 0, BUFFER_SIZE);
          } catch (IOException e) {
            throw new StreamIoException(e.getMessage());
          }
        }
      } else {
        return -1;
      }
    }
    return bufLen;
  }

  /**
   * Returns the next byte as 0..255, or -1 at the end of all streams; a refill can cross into the
   * next stream.
   */
  private int readByte() {
    if (bufPos < bufLen) {
      return buf[bufPos++] & 0xff;
    } else if (fillBuffer(true) > 0) {
      return buf[bufPos++] & 0xff;
    } else {
      return -1;
    }
  }

  /**
   * Like readByte, but leaves bufPos on the byte it returns; a refill it triggers still advances
   * the underlying stream.
   */
  private int peekByte() {
    if (bufPos < bufLen) {
      return buf[bufPos] & 0xff;
    } else if (fillBuffer(true) > 0) {
      return buf[bufPos] & 0xff;
    } else {
      return -1;
    }
  }

  /**
   * Scans from bufPos, skipping whitespace and % comments, and fills in token.type plus obj,
   * intValue or floatValue. Types set here are 12 when input runs out, 6 for strings, 4 for names,
   * 1 and 2 for numbers, 11 for booleans, 14 for null, 13 for errors and 5 for other delimiters
   * and keywords. Error positions come from getPos, which uses bufPos, still the scan start unless
   * a refill has reset it.
   */
  void nextToken(PdfTypedValue token) {
    int pos;
    int ch;
    int ch2;

    // pos is a local cursor; after any refill it is reset to bufPos, which fillBuffer has set to
    // 0.
    pos = bufPos;
    while (true) {

      if (pos >= bufLen) {
        if (fillBuffer(true) <= 0) {
          token.type = 12;
          break;
        } else {
          pos = bufPos;
          if (pos != 0) {
            token.type = 12;
            break;
          }
        }
      }
      ch = buf[pos++] & 0xff;

      switch (ch) {
        case 0x00: // null
        case 0x09: // horizontal tab
        case 0x0A: // line feed
        case 0x0C: // form feed
        case 0x0D: // carriage return
        case 0x20: // space
          continue;
        // Comment text is dropped up to the first CR or LF, or the end of input, and scanning then
        // goes on with the next byte.
        case '%':
          // comment up to the end of the line
          do {
            if (pos >= bufLen) {
              if (fillBuffer(true) <= 0) {
                break;
              } else {
                pos = bufPos;
                if (pos != 0) {
                  break;
                }
              }
            }
            ch = buf[pos++] & 0xff;
          } while (ch != '\r' && ch != '\n');
          continue;
        case '(': {
          // Literal string: nestLevel counts unescaped parentheses, so "(a(b)c)" ends at the
          // second ')' and yields a(b)c.
          charCount = 0;
          int nestLevel = 1;
          stringLoop:
          while (true) {
            // character to append, -1 if none
            int strCh = -1;
            // Input ending before the closing parenthesis is logged and the text read so far still
            // becomes the token.
            if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
              pos = bufPos;
              Logger.error(getPos(), "Unterminated string");
              break;
            }
            ch = buf[pos++] & 0xff;
            switch (ch) {
              case '(':
                ++nestLevel;
                strCh = ch;
                break;
              case ')':
                if (--nestLevel == 0) {
                  break stringLoop;
                }
                strCh = ch;
                break;
              // After a backslash, known escapes map to control characters, a line break is
              // dropped, and any other byte is kept without the backslash.
              case '\\':
                if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
                  pos = bufPos;
                  Logger.error(getPos(), "Unterminated string");
                  break;
                }
                ch = buf[pos++] & 0xff;
                switch (ch) {
                  case 'n':
                    strCh = '\n';
                    break;
                  case 'r':
                    strCh = '\r';
                    break;
                  case 't':
                    strCh = '\t';
                    break;
                  case 'b':
                    strCh = '\b';
                    break;
                  case 'f':
                    strCh = '\f';
                    break;
                  case '\\':
                  case '(':
                  case ')':
                    strCh = ch;
                    break;
                  case '0':
                  case '1':
                  case '2':
                  case '3':
                  case '4':
                  case '5':
                  case '6':
                  case '7':
                    // octal escape of up to three digits
                    strCh = ch - '0';
                    if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
                      break;
                    }
                    // Up to two more octal digits are folded in; for "\101": 1, then 1*8+0 = 8,
                    // then 8*8+1 = 65.
                    ch2 = buf[pos];
                    if (ch2 >= '0' && ch2 <= '7') {
                      ++pos;
                      strCh = (strCh << 3) + (ch2 - '0');
                      if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
                        break;
                      }
                      ch2 = buf[pos];
                      if (ch2 >= '0' && ch2 <= '7') {
                        ++pos;
                        strCh = (strCh << 3) + (ch2 - '0');
                      }
                    }
                    break;
                  case '\r':
                    // escaped line break, skip an optional following line feed
                    if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
                      break;
                    }
                    if (buf[pos] == '\n') {
                      ++pos;
                    }
                    break;
                  // A backslash before a bare LF drops both bytes.
                  case '\n':
                    break;
                  default:
                    strCh = ch;
                    break;
                }
                break;
              default:
                strCh = ch;
                break;
            }
            // strCh stays -1 for dropped escapes, so nothing is appended for them.
            if (strCh != -1) {
              if (charCount >= charCapacity) {
                char[] newCharBuf = new char[charCapacity * 2];
                System.arraycopy(charBuf, 0, newCharBuf, 0, charCapacity);
                charBuf = newCharBuf;
                charCapacity *= 2;
              }
              charBuf[charCount++] = (char)strCh;
            }
          }
          token.type = 0x06;
          token.obj = new PdfString(charBuf, charCount);
          break;
        }
        case '<': {
          if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
            pos = bufPos;
            break;
          }
          // "<<" is returned as a type-5 token; any other byte after '<' starts a hex string.
          if ((buf[pos] & 0xff) == '<') {
            ++pos;
            token.type = 5;
            token.obj = "<<";
            break;
          }
          // hex string
          charCount = 0;
          // Hex digits are paired into one char; whitespace is skipped, and an illegal byte is
          // logged but still counts as a zero nibble.
          int nibbleValue = 0;
          int nibbleCount = 0;
          while (true) {
            if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
              pos = bufPos;
              break;
            }
            ch = buf[pos++] & 0xff;
            if (ch == '>') {
              break;
            } else if (ch == -1) {
              Logger.error(getPos(), "Unterminated hex string");
              break;
            } else if (charClass[ch] == LEX_WHITESPACE) {
              /* ignore whitespace */
            } else {
              nibbleValue <<= 4;
              if (ch >= '0' && ch <= '9') {
                nibbleValue += (ch - '0');
              } else if (ch >= 'A' && ch <= 'F') {
                nibbleValue += (ch - 'A' + 10);
              } else if (ch >= 'a' && ch <= 'f') {
                nibbleValue += (ch - 'a' + 10);
              } else {
                Logger.error(getPos(), "Illegal character '" + (char)ch + "' in hex string");
              }
              ++nibbleCount;
              if (nibbleCount == 2) {
                if (charCount >= charCapacity) {
                  char[] newCharBuf = new char[charCapacity * 2];
                  System.arraycopy(charBuf, 0, newCharBuf, 0, charCapacity);
                  charBuf = newCharBuf;
                  charCapacity *= 2;
                }
                charBuf[charCount++] = (char)nibbleValue;
                nibbleValue = 0;
                nibbleCount = 0;
              }
            }
          }
          // An odd final digit is padded with zero: "<414>" gives 0x41 then 0x40.
          if (nibbleCount == 1) {
            if (charCount >= charCapacity) {
              char[] newCharBuf = new char[charCapacity * 2];
              System.arraycopy(charBuf, 0, newCharBuf, 0, charCapacity);
              charBuf = newCharBuf;
              charCapacity *= 2;
            }
            charBuf[charCount++] = (char)(nibbleValue << 4);
          }
          token.type = 0x06;
          token.obj = new PdfString(charBuf, charCount);
          break;
        }
        // ">>" is a type-5 token; a lone '>' is logged and returned as an error token.
        case '>':
          if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
            pos = bufPos;
            break;
          }
          if ((buf[pos] & 0xff) == '>') {
            ++pos;
            token.type = 5;
            token.obj = ">>";
          } else {
            Logger.error(getPos(), "Illegal character '>'");
            token.type = 13;
            token.obj = ErrorValue.INSTANCE;
          }
          break;
        case '[':
          token.type = 5;
          token.obj = "[";
          break;
        case ']':
          token.type = 5;
          token.obj = "]";
          break;
        case '{':
        case '}':
        case ')':
          Logger.error(getPos(), "Illegal character '" + ch + "'");
          token.type = 0xD;
          token.obj = ErrorValue.INSTANCE;
          break;
        case '/':
          // The leading slash is kept as the first char of the name, so the stored string is like
          // "/Font".
          charBuf[0] = (char)(ch & 0xff);  // no need to check length
          charCount = 1;

          nameLoop:
          while (true) {
            if (pos >= bufLen) {
              if (fillBuffer(true) <= 0) {
                break;
              }
              pos = bufPos;
              if (pos != 0) {
                break;
              }
            }
            ch = buf[pos++];

            switch (ch) {
              case 0x00: // null
              case 0x20: // space
              case 0x0A: // line feed
              case 0x0C: // form feed
              case 0x0D: // carriage return
              case 0x09: // horizontal tab
              case 0x3C: // <
              case 0x3E: // >
              case 0x5B: // [
              case 0x5D: // ]
              case 0x7B: // {
              case 0x7D: // }
              case 0x28: // (
              case 0x29: // )
              case 0x2F: // /
              case 0x25: // %
                --pos;
                break nameLoop;
              // "#xx" in a name becomes one char: "#41" adds 'A'. If the first byte after '#'
              // isn't a hex digit, the '#' itself is stored and that byte is read normally next.
              case 0x23: { // #xx hex escape
                if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
                  pos = bufPos;
                  continue;
                }
                int hexChar = buf[pos] & 0xff;
                boolean isHex;
                if (hexChar >= 0x30 && hexChar <= 0x39) {
                  hexChar -= 0x30;
                  isHex = true;
                } else if (hexChar >= 0x41 && hexChar <= 0x46) {
                  hexChar = hexChar - 0x41 + 10;
                  isHex = true;
                } else if (hexChar >= 0x61 && hexChar <= 0x66) {
                  hexChar = hexChar - 0x61 + 10;
                  isHex = true;
                } else {
                  hexChar = ch;
                  isHex = false;
                }
                if (isHex) {
                  ++pos;
                  hexChar <<= 4;

                  if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
                    pos = bufPos;
                    continue;
                  }

                  ch2 = buf[pos++] & 0xff;
                  if (ch2 >= 0x30 && ch2 <= 0x39) {
                    hexChar += ch2 - 0x30;
                  } else if (ch2 >= 0x41 && ch2 <= 0x46) {
                    hexChar += ch2 - 0x41 + 10;
                  } else if (ch2 >= 0x61 && ch2 <= 0x66) {
                    hexChar += ch2 - 0x61 + 10;
                  } else {
                    Logger.error(getPos(), "Illegal digit in hex char in name");
                  }
                }
                ch = hexChar;
                break;
              }
              default:
                break;
            }

            if (charCount >= charCapacity) {
              char[] newCharBuf = new char[charCapacity * 2];
              System.arraycopy(charBuf, 0, newCharBuf, 0, charCapacity);
              charBuf = newCharBuf;
              charCapacity *= 2;
            }
            charBuf[charCount++] = (char)(ch & 0xff);
          }
          // Interning lets callers compare names with ==.
          token.type = 0x04;
          token.obj = new String(charBuf, 0, charCount).intern();
          break;
        case '-':
        case '.':
        case '0':
        case '1':
        case '2':
        case '3':
        case '4':
        case '5':
        case '6':
        case '7':
        case '8':
        case '9': {
          int number;
          boolean numberSign;
          boolean numberDecimalPart;
          // A leading '-' only sets the sign and a leading '.' goes straight to the fraction, so
          // "-.5" gives -0.5.
          switch (ch) {
            case '-':
              number = 0;
              numberDecimalPart = false;
              numberSign = true;
              break;
            case '.':
              number = 0;
              numberDecimalPart = true;
              numberSign = false;
              break;
            default:
              number = ch - '0';
              numberDecimalPart = false;
              numberSign = false;
              break;
          }
          // integer part
          while (!numberDecimalPart) {
            if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
              pos = bufPos;
              break;
            }
            ch = buf[pos];
            switch (ch) {
              case '.':
                ++pos;
                numberDecimalPart = true;
                continue;
              case '0':
              case '1':
              case '2':
              case '3':
              case '4':
              case '5':
              case '6':
              case '7':
              case '8':
              case '9':
                ++pos;
                // Digits are accumulated in an int, for example "123" gives 1, then 12, then 123.
                number = number * 10 + (ch - '0');
                continue;
              default:
                break;
            }
            break;
          }
          if (numberDecimalPart) {
            // fraction digits beyond the sixth are ignored
            int fraction = 0;
            int divisor = 1;
            while (true) {
              if (pos >= bufLen && (fillBuffer(true) <= 0 || (pos = bufPos) != 0)) {
                pos = bufPos;
                break;
              }
              ch = buf[pos];
              switch (ch) {
                case '-':
                  Logger.error(getPos(), "Badly formatted number");
                  ++pos;
                  continue;
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                  ++pos;
                  // The divisor stops at 1000000, so "3.14159265" keeps six digits: 3 +
                  // 141592/1000000.
                  if (divisor < 1000000) {
                    fraction = fraction * 10 + (ch - '0');
                    divisor *= 10;
                  }
                  continue;
                default:
                  break;
              }
              break;
            }
            // A fraction part, even an empty one as in "5.", makes the token a type-2 real.
            float value = (float)fraction / divisor + number;
            token.type = 0x02;
            token.floatValue = numberSign ? -value : value;
            break;
          }
          // Integers set both intValue and floatValue, so callers can read either field.
          if (numberSign) {
            number = -number;
          }
          token.type = 0x01;
          token.intValue = number;
          token.floatValue = number;
          break;
        }
        default:
          // A keyword runs until whitespace or a delimiter.
          charBuf[0] = (char)ch;  // no need to check length
          charCount = 1;

          while (true) {
            if (pos >= bufLen) {
              // Passing false keeps a keyword from running on into the next stream: it ends at the
              // stream's end.
              if (fillBuffer(false) <= 0) {
                break;
              }
              pos = bufPos;
              if (pos != 0) {
                break;
              }
            }
            ch = buf[pos];

            boolean done = false;
            switch (ch) {
              case 0x00: // null
              case 0x20: // space
              case 0x0A: // line feed
              case 0x0C: // form feed
              case 0x0D: // carriage return
              case 0x09: // horizontal tab
              case 0x3C: // <
              case 0x3E: // >
              case 0x5B: // [
              case 0x5D: // ]
              case 0x7B: // {
              case 0x7D: // }
              case 0x28: // (
              case 0x29: // )
              case 0x2F: // /
              case 0x25: // %
                done = true;
                break;
              default:
                break;
            }
            if (done) {
              break;
            }
            ++pos;
            charBuf[charCount++] = (char)(ch & 0xff);
            // The keyword is cut off once charBuf is full, at the current capacity, since this
            // loop never grows the buffer.
            if (charCount >= charCapacity) {
              break;
            }
          }
          // Interned, so the == tests below match the string literals "true", "false" and "null".
          String strObj = new String(charBuf, 0, charCount).intern();
          if (strObj == "true") {
            token.type = 11;
            token.obj = Boolean.TRUE;
          } else if (strObj == "false") {
            token.type = 11;
            token.obj = Boolean.FALSE;
          } else if (strObj == "null") {
            token.type = 14;
            token.obj = null;
          } else {
            token.type = 0x05;
            token.obj = strObj;
          }
          break;
      }

      // The token is complete, so the cursor is stored back for the next call and for getPos.
      bufPos = pos;
      break;
    }
  }

  /**
   * buf is released, so no read or token methods may be called afterwards.
   */
  void close() {
    if (currentStream != null) {
      currentStream.close();
    }
    buf = null;
  }

  /**
   * Moves to an absolute position within the current stream, in the same units getPos returns.
   */
  void seek(int pos) {
    if (currentStream != null) {
      int offset = pos - streamStart - (bufBase + bufPos);
      // A target inside the loaded chunk just moves bufPos and needs no stream read.
      if (bufPos + offset >= 0 && bufPos + offset <= bufLen) {
        bufPos += offset;
      } else {
        // Otherwise the stream is repositioned and refilled, and bufBase is corrected. For
        // example, with streamStart 0, bufBase 0, bufPos 10 and bufLen 256, seek(1000) gives
        // offset 990, then 744; the refill adds 256 and the offset adds 744, so bufBase is 1000
        // and bufPos is 0.
        offset -= bufLen - bufPos;
        bufPos = bufLen;
        currentStream.setPos(pos, 0);
        fillBuffer(true);
        bufBase += offset;
      }
    }
  }

  PdfStreamObject getStream() {
    return currentStream;
  }

  int readChar() {
    return readByte();
  }

  /**
   * Absolute stream position of the next unread byte, or -1 once all streams are finished.
   */
  int getPos() {
    return currentStream == null ? -1 : streamStart + (bufBase + bufPos);
  }

  /**
   * Percentage of all content read so far, weighted by stream length and never lower than the last
   * value returned; it returns 100 when there is no current source.
   */
  int getProgress() {
    int p = 100;
    if (streamIndex < streamCount && currentSource != null) {
      int g = 100;
      // For a FlateStream the fraction comes from the inflater: input taken in divided by input
      // taken in plus input remaining.
      if (currentStream instanceof FlateStream) {
        final FlateStream fs = (FlateStream)currentStream;
        final int inputRead = fs.inflater.getTotalIn();
        final int inputLength = inputRead + fs.inflater.getRemaining();
        g = inputLength > 0 ? Math.min(100, 100*inputRead/inputLength) : 100;
      } else {
        // Other streams use the source position from its start, relative to its length.
        int streamLength = currentSource.getLength();
        g = streamLength > 0 ? Math.min(100, 100*(currentSource.getPos() - currentSource.getStart())/streamLength) : 100;
      }
      // The formula is (100*consumed +
      // g*(chunkLength+bufPos)/(chunkLength+bufLen)*streamLength)/total. For example, with lengths
      // 1000 and 3000 and the tokenizer in the second stream at g=50, chunkLength 256, bufPos 128
      // and bufLen 256: 50*384/512 = 37, times 3000 gives 111000; adding 100000 and dividing by
      // 4000 gives 52.
      p = (chunkLength + bufLen) > 0 && totalLength > 0 ?
        Math.max(lastProgress, (100*consumedLength + g*(chunkLength + bufPos)/(chunkLength + bufLen)*streamLengths[streamIndex])/totalLength) : 100;
      lastProgress = p;
    }
    return p;
  }

  int peekChar() {
    return peekByte();
  }

  void skipByte() {
    readByte();
  }

  /**
   * Consumes bytes through the next LF, CR or CR LF pair, or to the end of input.
   */
  void skipLine() {
    int ch;
    while (true) {
      ch = readByte();
      if (ch == -1 || ch == '\n') {
        break;
      }
      if (ch == '\r') {
        if (peekByte() == '\n') {
          readByte();
        }
        break;
      }
    }
  }

  static {
    // Bytes not listed here stay 0, the regular class.
    int[] table = new int[256];
    table[0x00] = LEX_WHITESPACE; // null
    table[0x20] = LEX_WHITESPACE; // space
    table[0x0A] = LEX_WHITESPACE; // line feed
    table[0x0C] = LEX_WHITESPACE; // form feed
    table[0x0D] = LEX_WHITESPACE; // carriage return
    table[0x09] = LEX_WHITESPACE; // horizontal tab

    table[0x28] = LEX_DELIM; // (
    table[0x29] = LEX_DELIM; // )
    table[0x3C] = LEX_DELIM; // <
    table[0x3E] = LEX_DELIM; // >
    table[0x5B] = LEX_DELIM; // [
    table[0x5D] = LEX_DELIM; // ]
    table[0x7B] = LEX_DELIM; // {
    table[0x7D] = LEX_DELIM; // }
    table[0x2F] = LEX_DELIM; // /
    table[0x25] = LEX_DELIM; // %

    charClass = table;
  }
}
