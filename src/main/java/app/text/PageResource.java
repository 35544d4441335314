package app.text;

/**
 * One page: its dictionary, inherited attributes and annotations. render runs its content into a
 * ContentProcessor.
 */
public class PageResource {

    private final PdfAction xref;
    private final int num;
    private final CMapId ref;
    private final PdfDictionary dict;
    private final PageContext attrs;
    private Object annots;

    PageResource(PdfAction xref, int num, CMapId ref, PdfDictionary dict, PageContext attrs) {
        this.xref = xref;
        this.num = num;
        this.ref = ref;
        this.dict = dict;
        this.attrs = attrs;
        annots = dict.lookupNF("/Annots");
    }

    public CMapId getRef() { return ref; }

    public int id() { return ref != null ? ref.getObjectNumber() : 0; }

    public int getGeneration() { return ref != null ? ref.getGeneration() : 0; }

    /** Page number, starting at 1. */
    public int getType() { return num; }

    public int getFlags() { return attrs.rotate; }

    public int getStart() { return 0; }

    public Object getParent() { return dict.lookupNF("/Parent"); }

    public Object getContents() { return dict.lookupNF("/Contents"); }

    public Object getAnnots() { return annots; }

    /** The /Annots array, fetched when it is an indirect object. */
    public Object getAnnotsArray() { return annots instanceof CMapId ? xref.fetch((CMapId) annots) : annots; }

    /** Sets the /Annots reference written by an update (null for none). */
    public void setAnnots(CMapId annotsRef) { annots = annotsRef; }

    public AnnotationList getAnnotationEntries() {
        return new AnnotationList(annots instanceof CMapId ? xref.fetch((CMapId) annots) : annots);
    }

    public AnnotationList getAnnotationList() { return getAnnotationEntries(); }

    public String getLastModified() {
        Object o = dict.lookup("/LastModified");
        return o instanceof PdfString ? "(" + ((PdfString) o).getString() + ")" : null;
    }

    public int getRotation() { return attrs.rotate; }

    public int getPageData() { return attrs.rotate; }

    public PageGeometry getMediaBox() {
        return attrs.mediaBox != null ? attrs.mediaBox : new PageGeometry(0, 0, 61200, 79200);
    }

    /** The crop box, limited to the media box. */
    public PageGeometry getCropBox() {
        PageGeometry m = getMediaBox(), c = attrs.cropBox;
        if (c == null) return m;
        PageGeometry r = new PageGeometry(Math.max(m.left, c.left), Math.max(m.bottom, c.bottom), Math.min(m.right, c.right), Math.min(m.top, c.top));
        return r.right > r.left && r.top > r.bottom ? r : m;
    }

    private PageGeometry box(String key) {
        PageGeometry g = PageGeometry.from(dict.lookup(key));
        return g != null ? g : getCropBox();
    }

    public PageGeometry getBleedBox() { return box("/BleedBox"); }

    public PageGeometry getTrimBox() { return box("/TrimBox"); }

    public PageGeometry getArtBox() { return box("/ArtBox"); }

    /** The page's resource dictionary, its own or inherited. */
    public PdfDictionary getResources() {
        Object r = attrs.resources instanceof CMapId ? xref.fetch((CMapId) attrs.resources) : attrs.resources;
        return r instanceof PdfDictionary ? (PdfDictionary) r : null;
    }

    public PdfDictionary getResourcesDict() { return getResources(); }

    public boolean hasInheritedResources() { return dict.lookupNF("/Resources") == null; }

    public boolean hasStructParents() { return dict.lookup("/StructParents") instanceof Integer; }

    public int getStructParents() { return PdfObjectParser.intValue(dict.lookup("/StructParents"), 0); }

    public String getTabs() {
        Object o = dict.lookup("/Tabs");
        return o instanceof String ? (String) o : null;
    }

    public Object getBoxColorInfo() { return dict.lookup("/BoxColorInfo"); }

    public Object getGroup() { return dict.lookup("/Group"); }

    public Object getPieceInfo() { return dict.lookup("/PieceInfo"); }

    public Object getMetadata() { return dict.lookupNF("/Metadata"); }

    /** The link annotations of the page. */
    PageInfo getPageInfo(PageTree tree) {
        return new PageInfo(annots instanceof CMapId ? xref.fetch((CMapId) annots) : annots);
    }

    void render(ContentProcessor out, PageTree tree) {
        render(out, 72, 72, 0, false, false, false, tree);
    }

    void render(ContentProcessor out, int hDpi, int vDpi, int rotate, boolean useMediaBox, boolean crop,
                int cropX, int cropY, int cropW, int cropH, boolean printing, PageTree tree) {
        if (out.checkPageRegion(this, hDpi, vDpi, rotate, useMediaBox, crop, cropX, cropY, cropW, cropH, printing, tree)) {
            render(out, hDpi, vDpi, rotate, useMediaBox, crop, printing, tree);
        }
    }

    /** Runs the page content at the given resolution (dots per inch) and extra rotation. */
    void render(ContentProcessor out, int hDpi, int vDpi, int rotate, boolean useMediaBox, boolean crop, boolean printing, PageTree tree) {
        PageGeometry box = useMediaBox ? getMediaBox() : getCropBox();
        int rot = ((attrs.rotate + rotate) % 360 + 360) % 360;
        GraphicsState state = new GraphicsState(hDpi, vDpi, box, rot, out.isFillable());
        out.invertMatrix(state.getMatrix());
        out.beginPage(num, state);
        out.updateAll(state);
        ContentInterpreter gfx = new ContentInterpreter(xref, out, getResources(), state);
        try {
            gfx.run(dict.lookup("/Contents"));
        } finally {
            out.finishTextRun(gfx.getState());
            out.flushPending();
            out.onPageEnd();
        }
    }
}
