/*
 * Builds the table of fonts for one font resource dictionary, keyed by resource name. The
 * constructor walks every key: an indirect entry first tries the reader's object cache by object
 * number, and otherwise the font dictionary is turned into a BaseFont by BaseFont.create. A new
 * font then gets a load state and, from an embedded program or a built-in program, its glyph
 * paths, glyph flags, code-to-glyph map and scale, falling back to the external state when these
 * are not usable. Parsed programs and referenced fonts go back into the reader's cache, and
 * getFont reads the finished table.
 */
package app.text;

import app.settings.CffFont;
import app.settings.EmbeddedFontFile;
import app.settings.GlyphTable;

import java.util.Enumeration;
import java.util.Hashtable;

/**hold parsed fonts from the document
 Lookup the font in {@link PdfAction}
 and if necessary parse and load it
 */
class FontResources
{
    /**
     * Keyed by the font resource key exactly as it appears in fontDict, so getFont must be called
     * with the same label.
     */
    private Hashtable<String, BaseFont> fonts;
    /**
     * Lookup a container for current page's Font Resources, construct it and poulate
     * with the fonts used on that page
     * @param pdfReader reserved to resolve references...should be not null
     * @param fontDict a {@link PdfDictionary} whose entries are references to font
     * dictionaries or font dictionaries themselves
     * @param ref a {@link CMapId} reference used to build ids for fonts that are
     * not given by reference
     * @param processor the caller to report progress to, or null if none should
     */
    FontResources(PdfAction pdfReader, CMapId ref, PdfDictionary fontDict,
                  ContentProcessor processor, int startProgress, int endProgress)
    {
        fonts = new Hashtable<String, BaseFont>(20);
        // Used only as the progress divisor; an empty dictionary never enters the loop, so it is
        // never divided by zero.
        int count = fontDict.size();
        Enumeration keys = fontDict.keys();
        int lastProgress = startProgress, progress;
        int progressRange = endProgress - startProgress;
        // i counts keys in enumeration order and feeds both the made-up ids of direct fonts and
        // the progress fraction.
        for (int i = 0; keys.hasMoreElements(); i++)
        {
            String font = (String)keys.nextElement();
            CMapId fontRef2;
            Object fontDictObject;
            // The unresolved form is needed so an indirect reference's object number can key the
            // cache.
            Object fontObject = fontDict.lookupNF(font);
            BaseFont newFont = null;
            if (fontObject instanceof CMapId)
            {
                fontRef2 = (CMapId) fontObject;
                // On a cache hit fontDictObject is left null, so no creation happens below and the
                // cached font is simply registered under this key.
                newFont = (BaseFont)pdfReader.getCachedObject(fontRef2.getObjectNumber());
                if (newFont == null) {
                    fontDictObject = pdfReader.resolve(fontRef2);
                } else {
                    fontDictObject = null;
                }
            } else {
                // Direct font dictionaries get a made-up id. The object number is 100000 plus the
                // key's position. The generation is 100000 plus ref's object number, or 999999
                // without ref. Example: the third key under ref 15 gives (100002, 100015). These
                // fonts are not cached.
                int genId = 999999;
                if (ref != null) {
                    genId = 100000 + ref.getObjectNumber();
                }
                fontRef2 = new CMapId(100000 + i, genId);
                newFont = null;
                fontDictObject = null;
                if (newFont == null) {
                    fontDictObject = fontObject;
                }
            }
            if (newFont == null) {
                if (fontDictObject instanceof PdfDictionary) {
                    PdfDictionary fontDictionary = (PdfDictionary) fontDictObject;
                    // The resource key is passed as objName; create strips its first character to
                    // set resourceName.
                    newFont = BaseFont.create(pdfReader, font, fontRef2, fontDictionary);
                    if(newFont!=null) {
                        newFont.loadState = BaseFont.EXTERNAL_STATE; // will be switcted to embedded, type1, or builtin below.
                        // loadDescriptor sets fontFileRef only for a /FontFile, /FontFile2 or
                        // recognised /FontFile3 entry that resolves to a stream, and clears it
                        // otherwise, so a non-null value means fontFileStream is usable.
                        if (newFont.fontFileRef != null) {
                            newFont.loadState = BaseFont.EMBEDDED_STATE;
                            if (newFont.type == BaseFont.TRUETYPE_CODE) {
                                EmbeddedFontFile embeddedFont = null;
                                if (newFont.fontFileRef != null) {
                                    // The parsed program is cached under the font file's object
                                    // number, so fonts sharing one embedded stream share one
                                    // GlyphTable instead of parsing it again.
                                    embeddedFont = (EmbeddedFontFile) pdfReader.getCachedObject(newFont.fontFileRef.getObjectNumber());
                                    if (embeddedFont == null) {
                                        embeddedFont = new GlyphTable(newFont.fontFileStream);
                                        // A stream that yields no font data is dropped, which
                                        // sends the font down the external path below.
                                        if (!embeddedFont.hasFontData())
                                            embeddedFont = null;
                                    }
                                }
                                if (embeddedFont == null) {
                                    newFont.loadState = BaseFont.EXTERNAL_STATE;

                                } else {
                                    if (embeddedFont.trailerSize == -1486333696)
                                        newFont.symbolicEncoding = true;
                                    newFont.program = embeddedFont;
                                    newFont.glyphPaths = embeddedFont.glyphPaths;
                                    newFont.glyphUsed = embeddedFont.glyphFlags;
                                    // Unlike the Type1 branches, the map is built here from the
                                    // parsed glyph table rather than expected to exist already.
                                    newFont.charCodeToGlyph = ((EncodedFont)newFont).mapCharCodesToGlyphs((GlyphTable) embeddedFont);
                                    newFont.scale = embeddedFont.stemWidth;

                                }
                            } else if (newFont.type == BaseFont.TYPE1C_CODE) {
                                // Nothing is parsed here: the font must already hold a program
                                // with glyph names and a charCodeToGlyph array, otherwise it falls
                                // back to external. This branch, unlike Type1, leaves scale unset.
                                if (!(newFont.charCodeToGlyph != null && newFont.program != null && newFont.program.glyphNames != null)) {
                                    newFont.loadState = BaseFont.EXTERNAL_STATE;
                                } else {
                                    EmbeddedFontFile embeddedFont = newFont.program;
                                    newFont.glyphPaths = embeddedFont.glyphPaths;
                                    newFont.glyphUsed = embeddedFont.glyphFlags;
                                    // Overwrites entries of the existing charCodeToGlyph by
                                    // matching encoding glyph names to program glyph names.
                                    mapGlyphNames(((EncodedFont)newFont).getEncodingGlyphNames(), embeddedFont.glyphNames, newFont.charCodeToGlyph);
                                }
                            } else if (newFont.type == BaseFont.TYPE1_CODE) {
                                if (!(newFont.charCodeToGlyph != null && newFont.program != null && newFont.program.glyphNames != null)) {
                                    newFont.loadState = BaseFont.EXTERNAL_STATE;
                                } else {
                                    EmbeddedFontFile embeddedFont = newFont.program;
                                    newFont.glyphPaths = embeddedFont.glyphPaths;
                                    newFont.glyphUsed = embeddedFont.glyphFlags;
                                    mapGlyphNames(((EncodedFont)newFont).getEncodingGlyphNames(), embeddedFont.glyphNames, newFont.charCodeToGlyph);
                                    newFont.scale = embeddedFont.stemWidth;
                                }
                            } else if (newFont.type == BaseFont.TYPE0_CODE) {
                                /* The code to glyph mapping comes from the font's own table if it has one,
                                   otherwise codes map to the glyph with the same index.
                               */

                                EmbeddedFontFile type0Font = null;
                                if (newFont.fontFileRef != null) {
                                    type0Font = (EmbeddedFontFile) pdfReader.getCachedObject(newFont.fontFileRef.getObjectNumber());
                                    if (type0Font == null) {
                                        type0Font = new GlyphTable(newFont.fontFileStream);
                                        if (!type0Font.hasFontData()) {
                                            type0Font = null;
                                        }
                                    }
                                }
                                if (type0Font == null || type0Font.glyphPaths == null) {
                                    newFont.loadState = BaseFont.EXTERNAL_STATE;
                                } else {
                                    if (type0Font.trailerSize == -1486333696)
                                        newFont.symbolicEncoding = true;
                                    newFont.glyphPaths = type0Font.glyphPaths;
                                    newFont.glyphUsed = type0Font.glyphFlags;
                                    // Sizes the array as the largest of 256, the glyph count and
                                    // the table length. Example: no table and 300 glyphs gives an
                                    // identity map of 300 entries; a 40-entry table and 10 glyphs
                                    // gives 256 entries, the first 40 copied and the rest 0.
                                    int maxGlyph = newFont.glyphPaths.length;
                                    int[] ctg = ((Type0Font)newFont).getCodeToGlyphMap();
                                    int lg = ((Type0Font)newFont).getCodeToGlyphCount(); // Last glyph
                                    newFont.charCodeToGlyph = new int[Math.max(256, Math.max(maxGlyph, lg))];
                                    if (lg > 0) {
                                        for (int j = 0; j < lg; j++)
                                            newFont.charCodeToGlyph[j] = ctg[j];
                                    } else {
                                        for (int j = 0; j < maxGlyph; j++)
                                            newFont.charCodeToGlyph[j] = j;
                                    }
                                    newFont.program = type0Font;
                                    newFont.scale = type0Font.stemWidth;
                                }
                            } else if (newFont.type == BaseFont.CIDFONT_CODE) {
                                EmbeddedFontFile embeddedFont = null;
                                if(newFont.fontFileRef !=null) {
                                    embeddedFont = (EmbeddedFontFile) pdfReader.getCachedObject(newFont.fontFileRef.getObjectNumber());
                                    if (embeddedFont == null) {
                                        // CID font files are read whole and parsed as CFF; a null
                                        // read leaves embeddedFont null and the font external.
                                        byte[] fontFileData = EmbeddedFontFile.readAll(newFont.fontFileStream);
                                        if(fontFileData!=null)
                                        embeddedFont = CffFont.fromBytes(fontFileData, fontFileData.length);
                                    }
                                }
                                if (embeddedFont == null) {
                                    newFont.loadState = BaseFont.EXTERNAL_STATE;
                                } else {
                                    newFont.program = embeddedFont;
                                    newFont.glyphPaths = embeddedFont.glyphPaths;
                                    newFont.glyphUsed = embeddedFont.glyphFlags;
                                    // Copies the program's charCodes into a new array, so the
                                    // font's map does not share the cached program's array.
                                    newFont.charCodeToGlyph = new int[embeddedFont.charCodes.length];
                                    System.arraycopy(embeddedFont.charCodes, 0, newFont.charCodeToGlyph, 0, embeddedFont.charCodes.length);
                                    newFont.scale = embeddedFont.stemWidth;

                                }
                            }else {
                                // Any other type with an embedded file, such as the OpenType codes
                                // or Type3, is treated as external here.
                                newFont.loadState = BaseFont.EXTERNAL_STATE;
                            }
                            if(newFont.program!=null) {
                                // Stores the program under the font file's object number for later
                                // fonts that refer to the same stream; the Type1 and Type1C
                                // programs set earlier are stored too.
                                pdfReader.putCachedObject(newFont.fontFileRef.getObjectNumber(), newFont.program);
                            }

                        } else if (newFont.builtinProgram != null) { // Built-in font
                            String[] baseEncoding = ((EncodedFont)newFont).getEncodingGlyphNames();
                            newFont.program = newFont.builtinProgram;
                            newFont.glyphPaths = newFont.builtinProgram.glyphPaths;
                            newFont.glyphUsed = newFont.builtinProgram.glyphFlags;
                            newFont.scale = newFont.builtinProgram.stemWidth;
                            newFont.charCodeToGlyph = new int[256];
                            GlyphTable fontTable = (GlyphTable) newFont.program;
                            boolean haveAllGlyphs = true;
                            boolean useParentGlyphs = ((EncodedFont)newFont).requiresAllGlyphs();
                            for (int code = 0; code < 256; code++) {
                                String name = baseEncoding[code];
                                if (name == null)
                                    continue;
                                newFont.charCodeToGlyph[code] = fontTable.getGlyphIndex(name);
                                // A result of 0 is treated as not found. mu and Omega retry under
                                // alternate names, .notdef stays at 0, and other misses fail only
                                // when requiresAllGlyphs is true; an alternate that also returns 0
                                // is not counted as missing.
                                if (newFont.charCodeToGlyph[code] == 0) {
                                    if (name.equals("mu"))
                                        newFont.charCodeToGlyph[code] = fontTable.getGlyphIndex("mu1");
                                    else if (name.equals("Omega"))
                                        newFont.charCodeToGlyph[code] = fontTable.getGlyphIndex("Ohm");
                                    else if (name.equals(".notdef")) {
                                        newFont.charCodeToGlyph[code] = 0;
                                    } else if (useParentGlyphs)
                                        haveAllGlyphs = false;
                                }
                            }
                            // Clearing the map and the built-in program makes the font fall back
                            // to an external program.
                            if (!haveAllGlyphs) {
                                newFont.setLoadState(BaseFont.EXTERNAL_STATE);
                                newFont.charCodeToGlyph = null;
                                newFont.builtinProgram = null;
                            } else {
                                newFont.setLoadState(BaseFont.TYPE1_STATE);
                            }

                        }
                        // Runs after either branch above, so a Type3 font always ends in
                        // TYPE3_STATE. Scale is the bounding box height: a box of 0 -200 1000 800
                        // gives 1000. With no usable box it is 1/fontMatrix[3], so 0.001 gives
                        // 1000, else 1.
                        if (newFont.type == BaseFont.TYPE3_CODE) {
                            newFont.loadState = BaseFont.TYPE3_STATE;
                            newFont.scale = newFont.fontBBox[3] - newFont.fontBBox[1];
                            if (newFont.scale <= 0f) {
                                if (newFont.fontMatrix[3] > 0)
                                    newFont.scale = 1f / newFont.fontMatrix[3];
                                else
                                    newFont.scale = 1f;
                            }
                        }

                    // Only newly created fonts given by reference are cached, under fontRef2's object number.
                    if (fontObject instanceof CMapId)
                        pdfReader.putCachedObject(fontRef2.getObjectNumber(), newFont);
                }
                } else {
                    // The entry is skipped, so getFont later returns null for this key.
                    Logger.error(-1, "font resource is not a dictionary");
                }
            } // if (newFont == null)

            // A failed create, for example a Type0 encoding error, leaves newFont null; it is not
            // stored, since Hashtable rejects null values.
            if (newFont != null)
                fonts.put(font, newFont);
            if (processor != null) {
                // An interrupt ends construction early, leaving fonts holding only the keys
                // handled so far.
                if (processor.isInterrupted()) {
                    return;
                }
                // Integer arithmetic: start 10, end 30 and 4 fonts give 15 after the first font,
                // 20 after the second.
                progress = startProgress + ((progressRange * (i + 1)) / count);
                // Reports only when the integer percentage changes, so many small fonts do not
                // flood the processor.
                if (progress != lastProgress) {
                    processor.reportProgress(6, progress);
                    lastProgress = progress;
                }
            }
        }
    }

    /**
     *
     * @param decodeGlyphName the glyph names which are
     * associated with character codes of the base encoding
     * @param glyphNames the glyph names that the font has
     * @param glyphToCharOut an output parameter indexed by character code (0-255)
     * whose values are filled-in with the glyph index
     */
    private void mapGlyphNames(String[] decodeGlyphName, String[] glyphNames, int[] glyphToCharOut) {
        int glyphCount = glyphNames.length;
        // If a name appears twice among the program's glyphs, the later index wins because put
        // overwrites.
        Hashtable<String,Integer> glyphMap = new Hashtable<String, Integer>();
        for (int i = 0; i < glyphCount; i++) {
            String name = glyphNames[i];
            if (name != null)
                glyphMap.put(name, i);
        }
        // Codes whose name the program lacks map to the .notdef index, or to 0 when the program
        // has no .notdef.
        Integer notDef = glyphMap.get(".notdef"); // 0 if no .notdef
        int noGlyph = (notDef != null)?(notDef.intValue()):(0);
        // Both decodeGlyphName and glyphToCharOut must hold at least 256 entries; codes with a
        // null name keep their existing value.
        for (int i = 0; i < 256; i++) {
            String name = decodeGlyphName[i];
            if (name != null) {
                Integer mapped = glyphMap.get(name);
                if (mapped != null)
                    glyphToCharOut[i] = mapped.intValue();
                else
                    glyphToCharOut[i] = noGlyph;
            }
        }
    }

    /**
     * Get a particular font accessed
     * @param label from pdf
     * @return the {@link BaseFont} object
     */
    BaseFont getFont(String label)
    {
        // Returns null for a label that was never added, including one skipped because loading was
        // interrupted.
        return fonts.get(label);
    }
}
