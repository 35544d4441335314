package app.text;

import app.text2.BitmapWidget;
import app.text2.CommandSink;

/**
 * Base class for content renderers. It provides no-op bodies for
 * the rendering callbacks, so that subclasses only need to override
 * the routines that return useful results.
 */
abstract class ContentProcessor {

    public static int MIN_GLYPH_SIZE=25;


    /**
     * Public and non-final: isAxisAligned reads it on every call, so assigning it changes the test
     * for every renderer at once.
     */
    public static int MAX_COORD_VALUE=1600;
    public PdfRenderer pdfRender;
    public CommandSink progressMonitor;




    void onBeginText (GraphicsState gs) { }



    void finishTextRun (GraphicsState gs) { }

    void onBeginPath(GraphicsState gs) { }

    /** Forwards progress to the monitor, if any */
    void reportProgress(int cmd, int percentDone) 
    {
        // Without a monitor, progress is dropped.
        if (this.progressMonitor!=null)
            this.progressMonitor.onCommand(cmd, percentDone);
    }

    void onEndPath(GraphicsState gs) { }

    void onFillPath (GraphicsState gs) { }

    /**
     * Hold the matrix last given to invertMatrix and its inverse as six values a b c d e f; both
     * stay all zero until the first call.
     */
    private float[] matrix=new float[6];
    private float[] inverseMatrix=new float[6];
    /**
     * Only startPage resets this and only incrementSaveDepth raises it; nothing here lowers it.
     */
    private int saveDepth=0;

    /** Stores the matrix and computes its inverse */
    void invertMatrix(float[] gs) {
        int i;

        for (i=0; i<6; i++)
            this.matrix[i]=gs[i];

        // Determinant ad - bc; gs needs at least six entries. With a zero determinant p becomes
        // infinite and the inverse holds infinities or NaN; no exception is raised.
        float p=this.matrix[0] * this.matrix[3] - this.matrix[1] * this.matrix[2];
        p=1.0F / p;

        // Worked example: [2 0 0 2 10 20] gives determinant 4, p = 0.25 and inverse [0.5 0 0 0.5
        // -5 -10], which maps (10,20) back to (0,0).
        this.inverseMatrix[0]=this.matrix[3]*p;
        this.inverseMatrix[1]=-this.matrix[1]*p; 
        this.inverseMatrix[2]=-this.matrix[2]*p; 
        this.inverseMatrix[3]=this.matrix[0]*p;
        this.inverseMatrix[4]=(this.matrix[2]*this.matrix[5]-this.matrix[3]*this.matrix[4])*p; 
        this.inverseMatrix[5]=p*(this.matrix[1]*this.matrix[4]-this.matrix[0]*this.matrix[5]);
    }

    void onSetFontParams(GraphicsState gs,
            float fontsize, float skewAngle,
            float horizontalScale, 
            char renderMode, char writingMode) { }

    BitmapWidget drawImage(GraphicsState gs, Object ref, PdfStreamObject pdfSO,
            int width, int height, ImageFilter cs, 
            PdfStreamObject smask, int cols,
            int colors, boolean plain, boolean inline)
    {
        return drawImage(gs, ref, pdfSO, width, height, cs, null, false, inline); 
    }

    /** When <code>plain</code> is set, skips over the image data.<br>
     */
    BitmapWidget drawImage(GraphicsState gs, Object ref, PdfStreamObject img, 
            int width, int height, ImageFilter cs, 
            int[] compressedSMaskBuf, 
            boolean plain, boolean inline)
    {
        if(plain) {
            /* Read and discard the image data */
            img.reset();
            // Rows are padded to whole bytes: 3 components of 8 bits at width 10 give 30 bytes a
            // row, and 1 bit at width 10 gives (10+7)/8 = 2. Exactly this many bytes are consumed
            // before the stream is closed.
            int readlen = height * ((cs.getNumComponents() * width * cs.getBits()+7) / 8);

            for (int i=0; i < readlen; i++)
                img.readByte();
            img.close();

            return null;
        }

        // Without plain the stream is left untouched and null is returned.
        return null;
    }


    /** Process a monochrome (2 color-- ignore colorspace)
     * image mask.
     */
    BitmapWidget drawImage(GraphicsState gs, Object ref, PdfStreamObject img, 
            int width, int height, boolean defaultDecode, 
            boolean plain, boolean inline)
    {

        if(plain) {
            /* Read and discard the image data */
            img.reset();
            // One bit per pixel with each row padded to a byte: width 9 and height 4 read 2 * 4 =
            // 8 bytes.
            int readlen = (width + 7) / 8;
            readlen = height * readlen;
            for (int i=0; i<readlen; i++)
                img.readByte();

            img.close();
            return null; 
        }
        return null;
    }

    BitmapWidget drawImage(CommandSink progressSink,
            GraphicsState gs, Object ref, PdfStreamObject pdfSO, 
            int width, int height, ImageFilter cs, 
            PdfStreamObject smask, int cols,
            int colors, ImageFilter sd, boolean inline)
    {
        return null;
    }

    /** Resets the save depth at the start of a page */
    void beginPage(int pageNum, GraphicsState gs) {
        // Called for each page, so nesting from an earlier page never carries over.
        this.saveDepth = 0;
    }

    void saveState(GraphicsState gs) { }

    void copyStream(PdfStreamObject xObject, PdfStreamObject img) 
    {  
    }


    void drawGlyph (GraphicsState gs, 
            float txAdj,float tyAdj,     
            float x,     float y, 
            float w,     float h, 
            char u_unicode,  int boxCount, char space) { }

    void drawGlyph (GraphicsState gs, 
            float txAdj,float tyAdj,     
            float x,     float y, 
            float w,     float h, 
            char u_unicode,  int boxCount, char space,
            float[] advances) { }

    void onSetFont(GraphicsState gs, BaseFont font) { }

    void onSetAntialias(GraphicsState gs, boolean antialias) { }

    void drawTextRun(GraphicsState gs, char[] codes, char[] text,
            float[] widths, float fontSize, int count) { }

    void onPatternFill(GraphicsState gs, float[] bbox, Pattern pattern,
            boolean stroke, boolean evenOdd, boolean clip) { }

    void endGroup(GraphicsState gs, float[] bbox, boolean alpha,
            PdfFunction transfer, ColorUtil backdrop) { }

    void onAnnotation(AnnotationEntry annotation, PageTree pageTree) { }



    /**
     * Return the stored arrays themselves, so a caller writing into them changes this renderer's
     * state.
     */
    float[] getMatrix() {return this.matrix;}
    float[] getInverseMatrix() {return this.inverseMatrix;}
    int getSaveDepth() {return this.saveDepth;}

    void incrementSaveDepth() {
        this.saveDepth++;
    }

    boolean isAxisAligned(GraphicsState gs) { 
        int[] matrix=gs.getScaledMatrix(); 

        int max_coord=MAX_COORD_VALUE;

        // True only when both off-diagonal entries are exactly zero and at least one diagonal
        // entry lies within plus or minus MAX_COORD_VALUE, bounds included.
        return (matrix[3]<=max_coord && matrix[3]>=-max_coord
                || matrix[0]<=max_coord && matrix[0]>=-max_coord)
                && matrix[1]==0 && matrix[2]==0;
    }

    boolean fillShading(GraphicsState gs, AxialShading shading) {
        return false;
    }

    boolean fillShading(GraphicsState gs, RadialShading shading) {
        return false;
    }

    boolean fillShading(GraphicsState gs, FunctionShading shading) {
        return false;
    }

    boolean checkPageRegion(PageResource page, int sX, int sY, int o,
            boolean scale, boolean smaller,
            int cropOriginX, int cropOriginY, int cropWidth, int cropHeight,
            boolean compress, PageTree pageTree) {
        return true;
    }




    void onXObject (CMapId cmx) { }



    void onInlineImage (GraphicsState gs) { }

    void onShading (GraphicsState gs) { }

    void onPattern (GraphicsState gs) { }

    void onFillColor(GraphicsState gs) { }
    boolean canDrawDirect(GraphicsState gs,int type,
            int firstCh,int lastCh,int maxWidth, int xAdj,
            int[] raw_widths,int w2) { 
        return false; 
    }


    void onStrokeColor(GraphicsState gs) { }

    void onNewPath(GraphicsState gs) { }

    void onClosePath(GraphicsState gs) { }

    void clipWinding(GraphicsState gs) { }

    void onDoXObject(GraphicsState gs) { }

    void onSetGraphicsState(GraphicsState gs) { }

    void onSetLineWidthOp(GraphicsState gs) { }

    void onSetColorSpace(GraphicsState gs) { }

    void onTextNext(GraphicsState gs) { }

    void onTextRender(GraphicsState gs) { }

    void onCurveTo(GraphicsState gs,
            float cx1,float cy1,
            float cx2,float cy2,
            float ex,float ey) { }

    void onShowString(GraphicsState gs, String text) { }

    void resetTextRun(GraphicsState gs, String text) { }

    void applyMatrix(GraphicsState gs) { }

    void onTextLine(GraphicsState gs) { }

    void applyFont(GraphicsState gs) { }

    void onSetLineWidth(GraphicsState gs,
            float lineWidth) { }

    void onSetEvenOddFill(GraphicsState gs,
            boolean evenOddFill) { }

    void onSetLineCap(GraphicsState gs) { }

    void onSetClipRendering(GraphicsState gs,
            boolean renderClippingPath) { }

    void onMoveTo(GraphicsState gs,
            float x, 
            float y) { }

    void onSetLineJoin(GraphicsState gs) { }

    void onSetDashPattern(GraphicsState gs,
            boolean dashPattern) { }

    void applyTextMatrix(GraphicsState gs,
            float zoom,float a,
            float b,float c,float d,float e) { }

    void onSetArray(GraphicsState gs,
            float[] dashArray) { }

    void onSetFontSize(GraphicsState gs) { }

    void restoreState(GraphicsState gs) { }

    void onSetLineDash(GraphicsState gs) { }

    void onSetFlatness(GraphicsState gs) { }

    void onSetMiterLimit(GraphicsState gs) { }

    void onSetStrokeAdjust(GraphicsState gs) { }

    void onSetStrokeColorSpace(GraphicsState gs) { }

    void applyBlendMode(GraphicsState gs) { }

    void applyFillAlpha(GraphicsState gs) { }

    void applyStrokeAlpha(GraphicsState gs) { }

    void onSetFillOverprint(GraphicsState gs) { }

    void onSetStrokeOverprint(GraphicsState gs) { }

    void onSetTransfer(GraphicsState gs) { }

    /** Calls every graphics state update callback */
    void updateAll(GraphicsState gs) {
        // Replays every state setter in this fixed order. Each colour-space call comes before the
        // colour call for the same fill or stroke, and the text font is applied last.
        onSetLineDash(gs);
        onSetFlatness(gs);
        onSetLineJoin(gs);
        onSetLineCap(gs);
        onSetMiterLimit(gs);
        onSetLineWidthOp(gs);
        onSetStrokeAdjust(gs);
        onSetColorSpace(gs);
        onFillColor(gs);
        onSetStrokeColorSpace(gs);
        onStrokeColor(gs);
        applyBlendMode(gs);
        applyFillAlpha(gs);
        applyStrokeAlpha(gs);
        onSetFillOverprint(gs);
        onSetStrokeOverprint(gs);
        onSetTransfer(gs);
        applyFont(gs);
    }

    /** @return true if the progress monitor reports it is enabled */
    boolean isInterrupted() {
        // With no monitor this is always false; PdfDocument.initialize stops early on the same
        // isEnabled signal.
        return this.progressMonitor != null ? this.progressMonitor.isEnabled() : false;
    }

    boolean isTextBatched() {
        return false;
    }

    /**
     * Subclasses must answer these three; every other callback defaults to doing nothing.
     */
    abstract boolean isFillable();

    boolean usesCharDrawing() {
        return true;
    }

    abstract boolean isPaintable();

    abstract boolean isMainThread();

    boolean usesTilingFill() {
        return false;
    }

    boolean usesShadedFills() {
        return false;
    }

    boolean usesFormDrawing() {
        return false;
    }

        void drawGlyph(GraphicsState gs, float x, float y, float advance, char width, char code) { }

    void applyTextRise(GraphicsState gs) { }

    void applyWordSpacing(GraphicsState gs) { }

    void applyCharSpacing(GraphicsState gs) { }

    void applyHorizontalScale(GraphicsState gs) { }

    void strokePath(GraphicsState gs, ColorInfo color) { }

    void stroke(GraphicsState gs) { }

    void fillAndStrokeWinding(GraphicsState gs, boolean antiAlias) { }

    void fillEvenOdd(GraphicsState gs, boolean antiAlias) { }

    void clipEvenOddOrWinding(GraphicsState gs, boolean antiAlias) { }

    void fillAndStrokeEvenOdd(GraphicsState gs, boolean antiAlias) { }

    void clipEvenOdd(GraphicsState gs) { }

    void clipPath(GraphicsState gs) { }

    void beginGroup(GraphicsState gs, float[] bbox, ColorSpace blendSpace, boolean isolated, boolean knockout, boolean softMask) { }

    void endGroup(GraphicsState gs, float[] bbox) { }

    void finishGroup(GraphicsState gs) { }

    void resetGroupNodes(GraphicsState gs) { }

    boolean isStateClear() { return true; }

    void flushPending() { }

    void onPageEnd() { }

    void onBeginDocument() { }

    void onEndDocument() { }

    void onClearState() { }

    void dump() { }

}
