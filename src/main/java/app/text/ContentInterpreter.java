package app.text;

import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * Runs page content streams: reads operands and operators and keeps the graphics state, handing
 * paths, text, images and shadings to a ContentProcessor.
 */
class ContentInterpreter {

    private static final int MAX_FORM_DEPTH = 20;

    private final PdfAction xref;
    private final ContentProcessor out;
    private GraphicsState state;
    private final ArrayList<PdfDictionary> resources = new ArrayList<>();
    private final IdentityHashMap<Object, FontResources> fontCache;
    private final ArrayList<Object> args = new ArrayList<>();
    private int clip; // 0 none, 1 nonzero, 2 even-odd
    private int depth;
    private boolean inText;

    ContentInterpreter(PdfAction xref, ContentProcessor out, PdfDictionary pageResources, GraphicsState state) {
        this(xref, out, pageResources, state, new IdentityHashMap<Object, FontResources>());
    }

    private ContentInterpreter(PdfAction xref, ContentProcessor out, PdfDictionary res, GraphicsState state,
                               IdentityHashMap<Object, FontResources> fonts) {
        this.xref = xref;
        this.out = out;
        this.state = state;
        this.fontCache = fonts;
        resources.add(res);
    }

    GraphicsState getState() {
        return state;
    }

    /** Runs one content stream or an array of them. */
    void run(Object contents) {
        if (!(contents instanceof PdfStreamObject) && !(contents instanceof PdfArray)) return;
        PdfObjectParser parser = new PdfObjectParser(xref, new ContentTokenizer(xref, contents), false);
        PdfTypedValue v = new PdfTypedValue();
        while (true) {
            if (out.isInterrupted()) return;
            parser.readObject(v);
            if (v.type == 12) break;
            if (v.type == 5) {
                String op = (String) v.obj;
                try {
                    if (op == "BI") {
                        inlineImage(parser);
                    } else {
                        execute(op);
                    }
                } catch (RuntimeException e) {
                    Logger.error(-1, "Error in operator " + op + ": " + e);
                }
                args.clear();
            } else if (v.type != 13) {
                args.add(v.type == 1 ? Float.valueOf(v.intValue) : v.type == 2 ? Float.valueOf(v.floatValue) : v.obj);
            }
        }
    }

    private float num(int i) {
        Object o = i < args.size() ? args.get(i) : null;
        return o instanceof Number ? ((Number) o).floatValue() : 0;
    }

    private String name(int i) {
        Object o = i < args.size() ? args.get(i) : null;
        return o instanceof String ? (String) o : null;
    }

    private PdfDictionary res() {
        return resources.get(resources.size() - 1);
    }

    /** Looks a named resource up in category (e.g. /XObject), innermost dictionary first. */
    private Object lookupRes(String category, String key, boolean resolve) {
        for (int i = resources.size() - 1; i >= 0; i--) {
            PdfDictionary r = resources.get(i);
            Object d = r != null ? r.lookup(category) : null;
            if (d instanceof PdfDictionary && ((PdfDictionary) d).lookupNF(key) != null) {
                return resolve ? ((PdfDictionary) d).lookup(key) : ((PdfDictionary) d).lookupNF(key);
            }
        }
        return null;
    }

    private PdfDictionary colorSpaces() {
        Object d = res() != null ? res().lookup("/ColorSpace") : null;
        return d instanceof PdfDictionary ? (PdfDictionary) d : null;
    }

    private void execute(String op) {
        switch (op) {
            // graphics state
            case "q":
                out.saveState(state);
                state = state.derive();
                break;
            case "Q":
                if (state.hasParent()) {
                    state = state.restore();
                    out.restoreState(state);
                }
                break;
            case "cm":
                state.concatenate(num(0), num(1), num(2), num(3), num(4), num(5));
                out.applyTextMatrix(state, num(0), num(1), num(2), num(3), num(4), num(5));
                break;
            case "w":
                state.setLineWidth(num(0) * 100);
                break;
            case "J":
                state.setLineCap((int) num(0));
                state.setFlatness((int) num(0));
                break;
            case "j":
                state.setLineJoin((int) num(0));
                break;
            case "M":
                state.setMiterLimit(num(0));
                break;
            case "d":
                setDash(args.size() > 0 ? args.get(0) : null, num(1));
                break;
            case "gs":
                extGState(name(0));
                break;
            case "ri":
            case "i":
                break;
            // colours
            case "g":
            case "G":
                setColor(op == "g", new GraySpace(), 1);
                break;
            case "rg":
            case "RG":
                setColor(op == "rg", new ImageOptions(), 3);
                break;
            case "k":
            case "K":
                setColor(op == "k", new InvertedSpace(), 4);
                break;
            case "cs":
            case "CS": {
                ColorSpace cs = ColorSpace.parse(args.size() > 0 ? args.get(0) : null, colorSpaces());
                if (cs != null) {
                    ColorUtil c = new ColorUtil();
                    cs.getDefaultColor(c);
                    if (op == "cs") {
                        state.setFillColorSpace(cs);
                        state.setFillState(c);
                        state.setFillPattern(null);
                    } else {
                        state.setStrokeColorSpace(cs);
                        state.setStrokeState(c);
                        state.setStrokePattern(null);
                    }
                }
                break;
            }
            case "sc":
            case "scn":
            case "SC":
            case "SCN":
                setComponents(op.charAt(0) == 's');
                break;
            // paths
            case "m":
                state.moveTo(num(0), num(1));
                break;
            case "l":
                state.lineTo(num(0), num(1));
                break;
            case "c":
                state.curveTo(num(0), num(1), num(2), num(3), num(4), num(5));
                break;
            case "v":
                state.curveTo(state.getCurrentX(), state.getCurrentY(), num(0), num(1), num(2), num(3));
                break;
            case "y":
                state.curveTo(num(0), num(1), num(2), num(3), num(2), num(3));
                break;
            case "h":
                state.closeCurrentPath();
                break;
            case "re":
                state.moveTo(num(0), num(1));
                state.lineTo(num(0) + num(2), num(1));
                state.lineTo(num(0) + num(2), num(1) + num(3));
                state.lineTo(num(0), num(1) + num(3));
                state.closeCurrentPath();
                break;
            case "S":
            case "s":
                if (op == "s") state.closeCurrentPath();
                if (!state.isPathEmpty()) out.stroke(state);
                endPath();
                break;
            case "f":
            case "F":
            case "f*":
                fill(op == "f*", false);
                endPath();
                break;
            case "B":
            case "B*":
            case "b":
            case "b*":
                if (op.charAt(0) == 'b') state.closeCurrentPath();
                fill(op.endsWith("*"), true);
                endPath();
                break;
            case "n":
                endPath();
                break;
            case "W":
                clip = 1;
                break;
            case "W*":
                clip = 2;
                break;
            case "sh":
                shade(lookupRes("/Shading", name(0), true));
                break;
            // text
            case "BT":
                inText = true;
                state.setUserMatrix(1, 0, 0, 1, 0, 0);
                state.setTextPosition(0, 0);
                out.applyMatrix(state);
                break;
            case "ET":
                inText = false;
                out.finishTextRun(state);
                break;
            case "Tc":
                state.setCharSpacing(num(0));
                out.applyCharSpacing(state);
                break;
            case "Tw":
                state.setWordSpacing(num(0));
                out.applyWordSpacing(state);
                break;
            case "Tz":
                state.setHorizontalScaling(num(0));
                out.applyHorizontalScale(state);
                break;
            case "TL":
                state.setLeading(num(0));
                break;
            case "Ts":
                state.setTextRise(num(0));
                out.applyTextRise(state);
                break;
            case "Tr":
                state.setBlendModeIndex((int) num(0));
                break;
            case "Tf":
                setFont(name(0), num(1));
                break;
            case "Td":
                moveText(num(0), num(1));
                break;
            case "TD":
                state.setLeading(-num(1));
                moveText(num(0), num(1));
                break;
            case "Tm": {
                state.setUserMatrix(num(0), num(1), num(2), num(3), num(4), num(5));
                state.setTextPosition(0, 0);
                out.applyMatrix(state);
                break;
            }
            case "T*":
                moveText(0, -state.getLeading());
                break;
            case "Tj":
                showText(args.size() > 0 ? args.get(0) : null);
                break;
            case "'":
                moveText(0, -state.getLeading());
                showText(args.size() > 0 ? args.get(0) : null);
                break;
            case "\"":
                state.setWordSpacing(num(0));
                state.setCharSpacing(num(1));
                moveText(0, -state.getLeading());
                showText(args.size() > 2 ? args.get(2) : null);
                break;
            case "TJ":
                showArray(args.size() > 0 ? args.get(0) : null);
                break;
            // objects
            case "Do":
                doXObject(name(0));
                break;
            default:
                // marked content, compatibility sections, Type3 glyph metrics
                break;
        }
    }

    private void setDash(Object array, float phase) {
        if (array instanceof PdfArray && ((PdfArray) array).getLength() > 0) {
            PdfArray a = (PdfArray) array;
            float[] d = new float[a.getLength()];
            for (int i = 0; i < d.length; i++) d[i] = a.get(i) instanceof Number ? ((Number) a.get(i)).floatValue() * 100 : 0;
            state.setDash(d, phase * 100);
        } else {
            state.setDash(null, 0);
        }
    }

    private void extGState(String name) {
        Object o = lookupRes("/ExtGState", name, true);
        if (!(o instanceof PdfDictionary)) return;
        PdfDictionary d = (PdfDictionary) o;
        Object v;
        if ((v = d.lookup("/LW")) instanceof Number) state.setLineWidth(((Number) v).floatValue() * 100);
        if ((v = d.lookup("/LC")) instanceof Number) {
            state.setLineCap(((Number) v).intValue());
            state.setFlatness(((Number) v).intValue());
        }
        if ((v = d.lookup("/LJ")) instanceof Number) state.setLineJoin(((Number) v).intValue());
        if ((v = d.lookup("/ML")) instanceof Number) state.setMiterLimit(((Number) v).floatValue());
        if ((v = d.lookup("/D")) instanceof PdfArray && ((PdfArray) v).getLength() == 2) {
            PdfArray a = (PdfArray) v;
            setDash(a.get(0), a.get(1) instanceof Number ? ((Number) a.get(1)).floatValue() : 0);
        }
        if ((v = d.lookup("/ca")) instanceof Number) {
            state.setScaleX(((Number) v).doubleValue());
            out.applyFillAlpha(state);
        }
        if ((v = d.lookup("/CA")) instanceof Number) {
            state.setScaleY(((Number) v).doubleValue());
            out.applyStrokeAlpha(state);
        }
        if ((v = d.lookup("/BM")) != null) {
            Integer mode = state.getBlendMode(v);
            if (mode != null) {
                state.setRenderMode(mode);
                out.applyBlendMode(state);
            }
        }
        if ((v = d.lookup("/Font")) instanceof PdfArray && ((PdfArray) v).getLength() == 2) {
            PdfArray a = (PdfArray) v;
            Object ref = a.getOrNull(0);
            if (ref instanceof CMapId) {
                PdfDictionary fonts = new PdfDictionary(xref);
                fonts.add("/GSFont", ref);
                BaseFont f = new FontResources(xref, (CMapId) ref, fonts, null, 0, 0).getFont("/GSFont");
                if (f != null) {
                    state.setSoftMask(f, a.get(1) instanceof Number ? ((Number) a.get(1)).floatValue() : 12);
                    out.applyFont(state);
                }
            }
        }
    }

    private void setColor(boolean fill, ColorSpace cs, int n) {
        ColorUtil c = new ColorUtil();
        for (int i = 0; i < n; i++) c.components[i] = ColorUtil.toComponent(num(i));
        if (fill) {
            state.setFillColorSpace(cs);
            state.setFillState(c);
            state.setFillPattern(null);
        } else {
            state.setStrokeColorSpace(cs);
            state.setStrokeState(c);
            state.setStrokePattern(null);
        }
    }

    private void setComponents(boolean fill) {
        ColorSpace cs = fill ? state.getFillColorSpace() : state.getStrokeColorSpace();
        ColorUtil c = new ColorUtil();
        int n = 0;
        for (Object o : args) {
            if (o instanceof Number && n < c.components.length) c.components[n++] = ColorUtil.toComponent(((Number) o).doubleValue());
        }
        if (cs instanceof IndexedColorModel) c.components[0] = Math.round(num(0)) << 16;
        Pattern pattern = null;
        String pname = args.size() > 0 ? name(args.size() - 1) : null;
        if (cs instanceof PatternSpace && pname != null) {
            Object p = lookupRes("/Pattern", pname, true);
            if (p instanceof PdfDictionary || p instanceof PdfStreamObject) pattern = new Pattern(p, colorSpaces());
        }
        if (fill) {
            state.setFillState(c);
            state.setFillPattern(pattern);
        } else {
            state.setStrokeState(c);
            state.setStrokePattern(pattern);
        }
    }

    private void fill(boolean evenOdd, boolean stroke) {
        if (state.isPathEmpty()) return;
        Pattern pattern = state.getFillColorSpace() instanceof PatternSpace ? state.getFillPattern() : null;
        if (pattern != null) {
            fillPattern(pattern, evenOdd);
            if (stroke) out.stroke(state);
        } else if (stroke) {
            if (evenOdd) out.fillAndStrokeEvenOdd(state, false);
            else out.clipEvenOddOrWinding(state, false);
        } else {
            if (evenOdd) out.fillEvenOdd(state, false);
            else out.fillAndStrokeWinding(state, false);
        }
    }

    private void endPath() {
        if (clip != 0 && !state.isPathEmpty()) {
            state.updateBounds();
            if (clip == 2) out.clipEvenOdd(state);
            else out.clipWinding(state);
        }
        clip = 0;
        state.clearPath();
    }

    // ---- text

    private void moveText(float tx, float ty) {
        state.setTextPosition(state.getTextX() + tx, state.getTextY() + ty);
    }

    private void setFont(String name, float size) {
        Object fontRef = lookupRes("/Font", name, false);
        if (fontRef == null) {
            Logger.error(-1, "Unknown font " + name);
            return;
        }
        PdfDictionary owner = null;
        for (int i = resources.size() - 1; i >= 0 && owner == null; i--) {
            PdfDictionary r = resources.get(i);
            Object d = r != null ? r.lookup("/Font") : null;
            if (d instanceof PdfDictionary && ((PdfDictionary) d).lookupNF(name) != null) owner = (PdfDictionary) d;
        }
        FontResources fonts = fontCache.get(owner);
        if (fonts == null) {
            fonts = new FontResources(xref, null, owner, null, 0, 0);
            fontCache.put(owner, fonts);
        }
        BaseFont font = fonts.getFont(name);
        if (font != null) {
            state.setSoftMask(font, size);
            out.applyFont(state);
        }
    }

    private void showArray(Object o) {
        if (!(o instanceof PdfArray)) return;
        PdfArray a = (PdfArray) o;
        for (int i = 0; i < a.getLength(); i++) {
            Object e = a.get(i);
            if (e instanceof Number) {
                float dx = -((Number) e).floatValue() / 1000 * state.getCurrentScale() * state.getHorizontalScaling();
                if (state.getSoftMask() != null && state.getSoftMask().getWritingMode() == 1) {
                    state.moveTextBy(0, -((Number) e).floatValue() / 1000 * state.getCurrentScale());
                } else {
                    state.moveTextBy(dx, 0);
                }
            } else {
                showText(e);
            }
        }
    }

    private void showText(Object o) {
        BaseFont font = state.getSoftMask();
        if (!(o instanceof PdfString) || font == null) return;
        String s = ((PdfString) o).getString();
        float size = state.getCurrentScale(), hs = state.getHorizontalScaling();
        boolean vertical = font.getWritingMode() == 1;
        FloatPoint rise = state.transformVector(0, state.getTextRise());
        out.resetTextRun(state, s);
        int[] code = new int[2];
        for (int i = 0; i < s.length(); ) {
            int n = font.decodeChar(s, i, code);
            float w = font.getCharWidth(code[0]) / 1000f * size;
            float dx, dy;
            if (vertical) {
                dx = 0;
                dy = -(size + state.getCharSpacing() + (n == 1 && s.charAt(i) == ' ' ? state.getWordSpacing() : 0));
            } else {
                dx = (w + state.getCharSpacing() + (n == 1 && s.charAt(i) == ' ' ? state.getWordSpacing() : 0)) * hs;
                dy = 0;
            }
            FloatPoint t = state.transformVector(dx, dy);
            char u = font.toUnicode(code[0]);
            out.drawGlyph(state, state.getCurrentX() + rise.x, state.getCurrentY() + rise.y, t.x, t.y, 0, 0, (char) code[0], n, u);
            state.translateCurrent(t.x, t.y);
            i += n;
        }
    }

    // ---- XObjects and images

    private void doXObject(String name) {
        Object ref = lookupRes("/XObject", name, false);
        Object o = ref instanceof CMapId ? xref.fetch((CMapId) ref) : ref;
        if (!(o instanceof PdfStreamObject)) return;
        PdfStreamObject s = (PdfStreamObject) o;
        Object type = s.getDict().lookup("/Subtype");
        if (type == "/Form") {
            doForm(s);
        } else if (type == "/Image") {
            doImage(ref, s, false);
        }
    }

    private void doForm(PdfStreamObject form) {
        if (depth >= MAX_FORM_DEPTH) return;
        PdfDictionary d = form.getDict();
        out.saveState(state);
        state = state.derive();
        double[] m = ExponentialFunction.numbers(d.lookup("/Matrix"), null);
        if (m != null && m.length == 6) {
            state.concatenate((float) m[0], (float) m[1], (float) m[2], (float) m[3], (float) m[4], (float) m[5]);
            out.applyTextMatrix(state, (float) m[0], (float) m[1], (float) m[2], (float) m[3], (float) m[4], (float) m[5]);
        }
        double[] b = ExponentialFunction.numbers(d.lookup("/BBox"), null);
        if (b != null && b.length == 4) {
            state.clearPath();
            state.moveTo((float) b[0], (float) b[1]);
            state.lineTo((float) b[2], (float) b[1]);
            state.lineTo((float) b[2], (float) b[3]);
            state.lineTo((float) b[0], (float) b[3]);
            state.closeCurrentPath();
            clip = 1;
            endPath();
        }
        Object r = d.lookup("/Resources");
        ContentInterpreter sub = new ContentInterpreter(xref, out, r instanceof PdfDictionary ? (PdfDictionary) r : res(), state, fontCache);
        sub.depth = depth + 1;
        sub.run(form);
        state = state.restore();
        out.restoreState(state);
    }

    private void inlineImage(PdfObjectParser parser) {
        PdfDictionary dict = new PdfDictionary(xref);
        PdfTypedValue v = new PdfTypedValue();
        while (!parser.atInlineData()) {
            parser.readObject(v);
            if (v.type == 12) return;
            if (v.type != 4) continue;
            String key = expand((String) v.obj);
            parser.readObject(v);
            if (v.type == 4) v.obj = expand((String) v.obj);
            dict.add(key, v);
        }
        byte[] data = parser.readInlineData();
        PdfStreamObject s = PdfObjectParser.makeFilters(new PdfStream(data, 0, data.length, dict), dict);
        doImage(null, s, true);
    }

    /** Long forms of the abbreviated names of inline images. */
    private static String expand(String n) {
        switch (n) {
            case "/W": return "/Width";
            case "/H": return "/Height";
            case "/BPC": return "/BitsPerComponent";
            case "/CS": return "/ColorSpace";
            case "/D": return "/Decode";
            case "/IM": return "/ImageMask";
            case "/F": return "/Filter";
            case "/DP": return "/DecodeParms";
            case "/I": return "/Interpolate";
            case "/G": return "/DeviceGray";
            case "/RGB": return "/DeviceRGB";
            case "/CMYK": return "/DeviceCMYK";
            case "/AHx": return "/ASCIIHexDecode";
            case "/Fl": return "/FlateDecode";
            case "/DCT": return "/DCTDecode";
            default: return n;
        }
    }

    private void doImage(Object ref, PdfStreamObject s, boolean inline) {
        PdfDictionary d = s.getDict();
        int w = PdfObjectParser.intValue(d.lookup("/Width"), 0), h = PdfObjectParser.intValue(d.lookup("/Height"), 0);
        if (w <= 0 || h <= 0) return;
        boolean mask = d.lookup("/ImageMask") == Boolean.TRUE;
        int bits = PdfObjectParser.intValue(d.lookup("/BitsPerComponent"), mask ? 1 : 8);
        if (mask) {
            Object dec = d.lookup("/Decode");
            boolean invert = dec instanceof PdfArray && PdfObjectParser.intValue(((PdfArray) dec).get(0), 0) == 1;
            out.drawImage(state, ref, s, w, h, invert, false, true);
            return;
        }
        Object csObj = d.lookup("/ColorSpace");
        ColorSpace cs = csObj != null ? ColorSpace.parse(csObj, colorSpaces()) : s instanceof WebpDecoder ? new ImageOptions() : null;
        try {
            ImageFilter map = new ImageFilter(bits, d.lookup("/Decode"), cs);
            Object smask = d.lookup("/SMask"), m = d.lookup("/Mask");
            if (smask instanceof PdfStreamObject) {
                PdfStreamObject ms = (PdfStreamObject) smask;
                PdfDictionary md = ms.getDict();
                ImageFilter maskMap = new ImageFilter(PdfObjectParser.intValue(md.lookup("/BitsPerComponent"), 8), md.lookup("/Decode"), new GraySpace());
                out.drawImage(out.progressMonitor, state, ref, s, w, h, map, ms, PdfObjectParser.intValue(md.lookup("/Width"), 0),
                        PdfObjectParser.intValue(md.lookup("/Height"), 0), maskMap, true);
            } else if (m instanceof PdfStreamObject) {
                PdfDictionary md = ((PdfStreamObject) m).getDict();
                Object dec = md.lookup("/Decode");
                out.drawImage(state, ref, s, w, h, map, (PdfStreamObject) m, PdfObjectParser.intValue(md.lookup("/Width"), 0),
                        PdfObjectParser.intValue(md.lookup("/Height"), 0),
                        dec instanceof PdfArray && PdfObjectParser.intValue(((PdfArray) dec).get(0), 0) == 1, true);
            } else {
                int[] colorKey = null;
                if (m instanceof PdfArray) {
                    PdfArray a = (PdfArray) m;
                    colorKey = new int[a.getLength()];
                    for (int i = 0; i < colorKey.length; i++) colorKey[i] = PdfObjectParser.intValue(a.get(i), 0);
                }
                out.drawImage(state, ref, s, w, h, map, colorKey, false, true);
            }
        } catch (EncodingException e) {
            Logger.error(-1, e.getMessage());
        }
    }

    // ---- shadings and patterns

    private void shade(Object obj) {
        Shading sh = Shading.parse(obj, colorSpaces());
        if (sh == null) return;
        out.saveState(state);
        state = state.derive();
        paintShading(sh);
        state = state.restore();
        out.restoreState(state);
    }

    /**
     * Paints a shading over the clip area as bands (axial), rings (radial) or cells (function),
     * each filled with one colour.
     */
    private void paintShading(Shading sh) {
        Bounds b = state.getInverseBounds();
        ColorSpace cs = sh.colorSpace;
        state.setFillPattern(null);
        final int steps = 64;
        if (sh instanceof AxialShading) {
            AxialShading ax = (AxialShading) sh;
            float x0 = ax.getStartX(), y0 = ax.getStartY(), x1 = ax.getEndX(), y1 = ax.getEndY();
            float dx = x1 - x0, dy = y1 - y0, len2 = dx * dx + dy * dy;
            if (len2 == 0) return;
            // extent of the clip box along the axis and across it
            float far = Math.abs(b.maxX - b.minX) + Math.abs(b.maxY - b.minY);
            float nx = -dy, ny = dx, nl = (float) Math.sqrt(nx * nx + ny * ny);
            nx = nx / nl * far;
            ny = ny / nl * far;
            for (int i = 0; i < steps; i++) {
                float s0 = (float) i / steps, s1 = (float) (i + 1) / steps;
                if (i == 0 && ax.isExtendStart()) s0 = -far / (float) Math.sqrt(len2);
                if (i == steps - 1 && ax.isExtendEnd()) s1 = 1 + far / (float) Math.sqrt(len2);
                double t = ax.getT0() + (i + 0.5) / steps * (ax.getT1() - ax.getT0());
                float ax0 = x0 + s0 * dx, ay0 = y0 + s0 * dy, ax1 = x0 + s1 * dx, ay1 = y0 + s1 * dy;
                quad(cs, ax.evaluate(t), ax0 - nx, ay0 - ny, ax1 - nx, ay1 - ny, ax1 + nx, ay1 + ny, ax0 + nx, ay0 + ny);
            }
        } else if (sh instanceof RadialShading) {
            RadialShading rs = (RadialShading) sh;
            float[] c = rs.coords;
            for (int i = steps; i > 0; i--) {
                float s = (float) i / steps;
                double t = rs.t0 + s * (rs.t1 - rs.t0);
                float cx = c[0] + s * (c[3] - c[0]), cy = c[1] + s * (c[4] - c[1]), r = c[2] + s * (c[5] - c[2]);
                ColorUtil color = rs.evaluate(t);
                state.setFillColorSpace(cs);
                state.setFillState(color);
                circle(cx, cy, r);
                out.fillAndStrokeWinding(state, false);
                state.clearPath();
            }
        } else if (sh instanceof FunctionShading) {
            FunctionShading fs = (FunctionShading) sh;
            double[] dm = fs.domain, m = fs.matrix;
            int n = 16;
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < n; j++) {
                    double u0 = dm[0] + i * (dm[1] - dm[0]) / n, u1 = dm[0] + (i + 1) * (dm[1] - dm[0]) / n;
                    double v0 = dm[2] + j * (dm[3] - dm[2]) / n, v1 = dm[2] + (j + 1) * (dm[3] - dm[2]) / n;
                    ColorUtil color = fs.evaluate((u0 + u1) / 2, (v0 + v1) / 2);
                    quad(cs, color, px(m, u0, v0), py(m, u0, v0), px(m, u1, v0), py(m, u1, v0), px(m, u1, v1), py(m, u1, v1), px(m, u0, v1), py(m, u0, v1));
                }
            }
        }
    }

    private static float px(double[] m, double x, double y) { return (float) (m[0] * x + m[2] * y + m[4]); }

    private static float py(double[] m, double x, double y) { return (float) (m[1] * x + m[3] * y + m[5]); }

    private void quad(ColorSpace cs, ColorUtil color, float... p) {
        state.setFillColorSpace(cs);
        state.setFillState(color);
        state.clearPath();
        state.moveTo(p[0], p[1]);
        for (int k = 2; k < 8; k += 2) state.lineTo(p[k], p[k + 1]);
        state.closeCurrentPath();
        out.fillAndStrokeWinding(state, false);
        state.clearPath();
    }

    private void circle(float cx, float cy, float r) {
        float k = 0.5523f * r;
        state.moveTo(cx + r, cy);
        state.curveTo(cx + r, cy + k, cx + k, cy + r, cx, cy + r);
        state.curveTo(cx - k, cy + r, cx - r, cy + k, cx - r, cy);
        state.curveTo(cx - r, cy - k, cx - k, cy - r, cx, cy - r);
        state.curveTo(cx + k, cy - r, cx + r, cy - k, cx + r, cy);
        state.closeCurrentPath();
    }

    /** Fills the current path with a pattern: clipped shading, or tiles of a tiling pattern. */
    private void fillPattern(Pattern p, boolean evenOdd) {
        out.saveState(state);
        GraphicsState outer = state;
        state = state.derive();
        state.updateBounds();
        if (evenOdd) out.clipEvenOdd(state);
        else out.clipWinding(state);
        state.clearPath();
        // patterns live in the default space of the page
        float[] pm = state.getOriginalMatrix();
        state.setMatrix(pm[0], pm[1], pm[2], pm[3], pm[4], pm[5]);
        state.concatenate(p.matrix[0], p.matrix[1], p.matrix[2], p.matrix[3], p.matrix[4], p.matrix[5]);
        if (p.type == 2 && p.shading != null) {
            paintShading(p.shading);
        } else if (p.type == 1 && p.obj instanceof PdfStreamObject && depth < MAX_FORM_DEPTH) {
            PdfDictionary d = ((PdfStreamObject) p.obj).getDict();
            double[] bb = ExponentialFunction.numbers(d.lookup("/BBox"), new double[]{0, 0, 1, 1});
            float xs = Math.abs(PdfObjectParser.intValue(d.lookup("/XStep"), 0)), ys = Math.abs(PdfObjectParser.intValue(d.lookup("/YStep"), 0));
            Object xo = d.lookup("/XStep"), yo = d.lookup("/YStep");
            if (xo instanceof Number) xs = Math.abs(((Number) xo).floatValue());
            if (yo instanceof Number) ys = Math.abs(((Number) yo).floatValue());
            Bounds b = state.getInverseBounds();
            if (xs > 0 && ys > 0) {
                int i0 = (int) Math.floor((b.minX - bb[2]) / xs), i1 = (int) Math.ceil((b.maxX - bb[0]) / xs);
                int j0 = (int) Math.floor((b.minY - bb[3]) / ys), j1 = (int) Math.ceil((b.maxY - bb[1]) / ys);
                if ((long) (i1 - i0) * (j1 - j0) <= 400) {
                    Object r = d.lookup("/Resources");
                    for (int i = i0; i < i1; i++) {
                        for (int j = j0; j < j1; j++) {
                            out.saveState(state);
                            state = state.derive();
                            state.concatenate(1, 0, 0, 1, i * xs, j * ys);
                            ContentInterpreter sub = new ContentInterpreter(xref, out, r instanceof PdfDictionary ? (PdfDictionary) r : res(), state, fontCache);
                            sub.depth = depth + 1;
                            sub.run(p.obj);
                            state = state.restore();
                            out.restoreState(state);
                        }
                    }
                }
            }
        }
        state = outer;
        out.restoreState(state);
    }
}
