/*
 * Builds a table from font resource keys to loaded PdfFont objects for one resource dictionary,
 * then answers lookups through getFont. For each entry it reuses a font already in the reader's
 * object cache, or creates one with PdfFont.create. For a new font it attaches glyph data from the
 * embedded or substitute program and sets loadMode. Parsed programs and fonts are put back into
 * the reader's cache so that later resource dictionaries sharing them skip the parse. Progress
 * goes to the listener between entries, and a cancel request ends the loop early.
 */
package com.nordabex.android.reader.pdf;

import com.nordabex.android.reader.config.CffFontProgram;
import com.nordabex.android.reader.config.FontBuffer;
import com.nordabex.android.reader.config.FontMetrics;

import java.util.Enumeration;
import java.util.Hashtable;

final class FontLoader {

	/**
	 * Keyed by the raw resource key, which still carries the leading character that create strips
	 * for fontName; filled only in the constructor.
	 */
	private Hashtable<String, PdfFont> fontsByName;

	/**
	 * All loading happens here; prg0 and prg1 bound the progress values reported while the entries
	 * are walked.
	 */
	FontLoader(PdfReader reader, PdfIndirectRef resRef, PdfDictionary res, ProgressListener2 prg, int prg0, int prg1) {
		super();

		fontsByName = new Hashtable<String, PdfFont>(20);

		Object fontList = null;
		PdfFont font = null;
		PdfIndirectRef ref = null;

		int i = 0;
		int p = prg0;
		// count divides the progress formula, but with an empty dictionary the loop never runs, so
		// zero is never divided by.
		int count = res.size();
		Enumeration<String> keys = res.keys();

		while(keys.hasMoreElements()) {
			String key = keys.nextElement();
			Object obj = res.get(key);

			if(obj instanceof PdfIndirectRef) {
				ref = (PdfIndirectRef) obj;
				// A cached entry skips every loading step below and goes straight into
				// fontsByName; the cast requires whatever is cached under that number to be a
				// PdfFont.
				font = (PdfFont) reader.getCachedObject(ref.getObjectNumber());
				if(font == null) {
					fontList = reader.loadObject(ref);
				}
				else {
					fontList = null;
				}
			}
			else {
				// direct font dictionaries get a synthetic reference and are not cached
				int gen = (resRef != null) ? ((resRef.getObjectNumber() + 100000)) : 999999;
				// Example: when resRef has number 7, entry i = 2 gets reference 100002 with
				// generation 100007; i counts every entry, not only direct ones.
				ref = new PdfIndirectRef(100000 + i, gen);
				font = null;
				if(font != null) {
					fontList = null;
				}
				else {
					fontList = obj;
				}
			}

			// Only fonts missing from the cache reach this block.
			if(font == null) {
				if(fontList instanceof PdfDictionary) {
					font = PdfFont.create(reader, key, ref, (PdfDictionary) fontList);
					if(font != null) {
						// Mode 4 is the fallback; an embedded file lowers it to 1, and any branch
						// that cannot use the program puts it back to 4.
						font.loadMode = 4;

						if(font.fontFileRef != null) {
							font.loadMode = 1;

							// Type 6 is what create assigns to /TrueType. A program parsed by
							// FontMetrics is kept only when isCompact() is true.
							if(font.fontType == 6) {
								FontBuffer program = null;
								if(font.fontFileRef != null) {
									program = (FontBuffer) reader.getCachedObject(font.fontFileRef.getObjectNumber());
									if(program == null) {
										program = new FontMetrics(font.fontFileStream);
										if(!program.isCompact()) {
											program = null;
										}
									}
								}

								if(program != null) {
									// The flag is set by comparing firstChar with a fixed constant
									// only; nothing else here reads or sets embeddedSymbolic.
									if(program.firstChar == -1486333696) {
										font.embeddedSymbolic = true;
									}
									font.fontProgram = program;
									font.glyphPaths = program.glyphPaths;
									font.glyphUsable = program.glyphDefined;
									// The cast requires the program, whether cached or just
									// parsed, to be a FontMetrics.
									font.codeToGlyph = ((SimpleFont) font).buildCodeToGlyph((FontMetrics) program);
									font.unitHeight = program.scale;
								}
								else {
									font.loadMode = 4;
								}
							}
							else if(font.fontType == 3) {
								// Types 3 and 2 do not load a program here, so they depend on
								// codeToGlyph, fontProgram and its glyph names already being set;
								// if any is missing they fall back to mode 4.
								if((font.codeToGlyph == null) || (font.fontProgram == null) || (font.fontProgram.glyphNames == null)) {
									font.loadMode = 4;
								}
								else {
									FontBuffer program = font.fontProgram;

									font.glyphPaths = program.glyphPaths;
									font.glyphUsable = program.glyphDefined;

									// Rewrites codeToGlyph in place from encoding names to indices
									// into the program's glyph list.
									mapGlyphNames(((SimpleFont) font).getEncodingNames(), program.glyphNames, font.codeToGlyph);
								}
							}
							else if(font.fontType == 2) {
								if((font.codeToGlyph == null) || (font.fontProgram == null) || (font.fontProgram.glyphNames == null)) {
									font.loadMode = 4;
								}
								else {
									FontBuffer program = font.fontProgram;

									font.glyphPaths = program.glyphPaths;
									font.glyphUsable = program.glyphDefined;

									mapGlyphNames(((SimpleFont) font).getEncodingNames(), program.glyphNames, font.codeToGlyph);
									font.unitHeight = program.scale;
								}
							}
							else if(font.fontType == 11) {
								FontBuffer program = null;
								if(font.fontFileRef != null) {
									program = (FontBuffer) reader.getCachedObject(font.fontFileRef.getObjectNumber());
									if(program == null) {
										program = new FontMetrics(font.fontFileStream);
										if(!program.isCompact()) {
											program = null;
										}
									}
								}

								if((program == null) || (program.glyphPaths == null)) {
									font.loadMode = 4;
								}
								else {
									if(program.firstChar == -1486333696) {
										font.embeddedSymbolic = true;
									}
									font.glyphPaths = program.glyphPaths;
									font.glyphUsable = program.glyphDefined;

									int glyphBase = font.glyphPaths.length;
									int[] cid2gid = ((CompositeFont) font).getCidToGid();
									int cidCount = ((CompositeFont) font).getCidCount();
									// Example: with 300 glyphs and cidCount 0, the array has 300
									// slots mapped one to one; with cidCount 1000 it has 1000
									// slots copied from cid2gid, which must hold at least cidCount
									// entries.
									font.codeToGlyph = new int[Math.max(256, Math.max(glyphBase, cidCount))];
									if(cidCount > 0) {
										for(int j = 0; j < cidCount; ++j) {
											font.codeToGlyph[j] = cid2gid[j];
										}
									}
									else {
										for(int j = 0; j < glyphBase; ++j) {
											font.codeToGlyph[j] = j;
										}
									}

									font.fontProgram = program;
									font.unitHeight = program.scale;
								}
							}
							else if(font.fontType == 9) {
								FontBuffer program = null;
								if(font.fontFileRef != null) {
									program = (FontBuffer) reader.getCachedObject(font.fontFileRef.getObjectNumber());
									if(program == null) {
										byte[] data = FontBuffer.readStream(font.fontFileStream);
										if(data != null) {
											program = CffFontProgram.parse(data, data.length);
										}
									}
								}

								if(program != null) {
									font.fontProgram = program;
									font.glyphPaths = program.glyphPaths;
									font.glyphUsable = program.glyphDefined;

									// codeToGlyph is a separate copy, so later edits to it leave
									// the cached program's cidToGid untouched.
									font.codeToGlyph = new int[program.cidToGid.length];
									System.arraycopy(program.cidToGid, 0, font.codeToGlyph, 0, program.cidToGid.length);

									font.unitHeight = program.scale;
								}
								else {
									font.loadMode = 4;
								}
							}
							else {
								font.loadMode = 4;
							}

							// The program is cached under the font file's object number, which is
							// what each branch above checks first; the enclosing test guarantees
							// fontFileRef is set.
							if(font.fontProgram != null) {
								reader.cacheObject(font.fontFileRef.getObjectNumber(), font.fontProgram);
							}
						}
						else if(font.type1Program != null) {
							String[] encoding = ((SimpleFont) font).getEncodingNames();

							font.fontProgram = font.type1Program;
							font.glyphPaths = font.type1Program.glyphPaths;
							font.glyphUsable = font.type1Program.glyphDefined;
							font.unitHeight = font.type1Program.scale;

							font.codeToGlyph = new int[256];

							FontMetrics program = (FontMetrics) font.fontProgram;

							boolean hit = true;
							boolean symbolic = ((SimpleFont) font).isSymbolicEncoding();
							for(int j = 0; j < 256; ++j) {
								String name = encoding[j];
								if(name != null) {
									font.codeToGlyph[j] = program.glyphIndex(name);
									// A zero index counts as a miss: mu and Omega retry under
									// alternate names, .notdef keeps 0, and any other miss fails
									// the font only when the encoding is symbolic.
									if(font.codeToGlyph[j] == 0) {
										if(name.equals("mu")) {
											font.codeToGlyph[j] = program.glyphIndex("mu1");
										}
										else if(name.equals("Omega")) {
											font.codeToGlyph[j] = program.glyphIndex("Ohm");
										}
										else if(name.equals(".notdef")) {
											font.codeToGlyph[j] = 0;
										}
										else {
											if(symbolic) {
												hit = false;
											}
										}
									}
								}
							}

							// When every name resolved, mode 2 is set; otherwise mode 4 is set and
							// the mapping and substitute program are dropped.
							if(hit) {
								font.setRenderMode(2);
							}
							else {
								font.setRenderMode(4);
								font.codeToGlyph = null;
								font.type1Program = null;
							}
						}

						// Type 5, which create assigns to /Type3, takes its unit height from the
						// bbox: [0 -200 1000 800] gives 1000. If that is not positive, a
						// fontMatrix[3] of 0.001 gives 1000, and otherwise 1 is used.
						if(font.fontType == 5) {
							font.loadMode = 3;
							font.unitHeight = font.fontBBox[3] - font.fontBBox[1];
							if(font.unitHeight <= 0) {
								if(font.fontMatrix[3] > 0) {
									font.unitHeight = 1.0f / font.fontMatrix[3];
								}
								else {
									font.unitHeight = 1.0f;
								}
							}
						}

						// Only fonts with a real object number are cached; synthetic references
						// are not.
						if(obj instanceof PdfIndirectRef) {
							reader.cacheObject(ref.getObjectNumber(), font);
						}
					}
				}
				else {
					Logger.log(-1, "font resource is not a dictionary");
				}
			}
			// Entries that failed to load are left out, so getFont returns null for them.
			if(font != null) {
				fontsByName.put(key, font);
			}
			++i;

			if(prg != null) {
				if(prg.isCancelled()) {
					break;
				}
				// Example: prg0 10, prg1 50 and count 4 give 20 after the first entry; a value is
				// reported only when it changes.
				final int prg2 = prg0 + (prg1 - prg0) * i / count;
				if(prg2 != p) {
					prg.onProgress(6, prg2);
					p = prg2;
				}
			}
		}
	}

	/**
	 * Builds a name-to-index map of glyphNames, where a later duplicate name wins. Each non-null
	 * name among the first 256 encoding entries is then written into glyphIndexes. A name not
	 * found gets the .notdef index, or 0 if there is none. Null encoding entries keep their old
	 * values, and both arrays need at least 256 slots.
	 */
	private static void mapGlyphNames(String[] encoding, String[] glyphNames, int[] glyphIndexes) {
		String name = null;

		int glyphCount = glyphNames.length;
		Integer index = null;
		Integer nameIndex = null;
		Hashtable<String, Integer> nameMap = new Hashtable<String, Integer>();

		for(int i = 0; i < glyphCount; ++i) {
			name = glyphNames[i];
			if(name != null) {
				nameMap.put(name, Integer.valueOf(i));
			}
		}

		nameIndex = nameMap.get(".notdef");
		int defIndex = ((nameIndex != null) ? nameIndex.intValue() : 0);

		for(int i = 0; i < 256; ++i) {
			name = encoding[i];
			if(name != null) {
				index = nameMap.get(name);
				if(index != null) {
					glyphIndexes[i] = index.intValue();
				}
				else {
					glyphIndexes[i] = defIndex;
				}
			}
		}
	}

	/**
	 * Returns null for a key that was never loaded or that failed to load.
	 */
	final PdfFont getFont(String name) {
		return fontsByName.get(name);
	}

}
