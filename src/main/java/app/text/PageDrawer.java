package app.text;

import android.graphics.Bitmap;
import android.graphics.Path;

import app.text2.BitmapWidget;
import app.text2.CommandSink;
import app.text2.GroupElement;
import app.text2.MaskedPath;
import app.text2.Rect2;
import app.text2.ScaledBitmap;
import app.text2.Size;
import app.text2.TextRun;
import app.text2.VectorNode;
import pdf.annotation.AnnotationContext;

import java.util.Enumeration;
import java.util.Vector;

public class PageDrawer extends ContentProcessor {

    private static final int FLAG_ROTATED = 1;
    private static final int FLAG_FONT_SUBSTITUTE = 2;
    private static final int FLAG_CHAR_SPACING = 4;
    private static final int FLAG_MATRIX_SKEW = 8;
    private static final int FLAG_BLEND = 16;
    private static final int FLAG_TEXT_RISE = 32;
    private static final int FLAG_WORD_SPACING = 64;
    private static final int FLAG_HSCALE = 128;
    private static final int FLAG_FILL_ALPHA = 256;
    private static final int FLAG_STROKE_ALPHA = 512;
    private static final int FLAG_NONE = 0;

    public static final int GROUP_NONE = 0;
    public static final int GROUP_ISOLATED = 1;
    
    private DrawState gstate;
    private Vector<VectorNode> nodes;
    private Vector<VectorNode> groupNodes, pageNodes;
    private Vector<BitmapWidget> pendingImages;
    private int elementCount;
    private int dumpedCount, lastCount, cachedPos;
    private int cachedLine, cachedM0, cachedM1, cachedM2, cachedM3;
    private TextRun currentRun, pendingRun;
    private CMapId fontKey;
    private GroupState currentGroup;
    private int groupType;
    private int layerId;
    private int pageWidth, pageHeight;
    private int gridWidth, gridHeight, cachedFlags;

    PageDrawer(PdfRenderer pdfRender) {
        this.pdfRender = pdfRender;
    }

    private TextRun getPendingRun() {
        return pendingRun;
    }

    private void clearPendingRun() {
        pendingRun = null;
    }

    public Vector<VectorNode> getGroupNodes() {
        return groupNodes;
    }

    public Vector<VectorNode> getNodes() {
        return nodes;
    }

    @Override
    void applyBlendMode(GraphicsState state) {
        if (state.getBlendModeIndex() != 0) {
            gstate.flags |= FLAG_BLEND;
        } else {
            gstate.flags &= ~FLAG_BLEND;
        }
    }

    public Vector<VectorNode> getPageNodes() {
        return pageNodes;
    }

    @Override
    void applyTextRise(GraphicsState state) {
        if (state.getTextRise() != 0) {
            gstate.flags |= FLAG_TEXT_RISE;
        } else {
            gstate.flags &= ~FLAG_TEXT_RISE;
        }
    }

    @Override
    void applyStrokeAlpha(GraphicsState state) {
        if (state.getStrokeColorSpace().isActive()) {
            gstate.flags |= FLAG_STROKE_ALPHA;
        } else {
            gstate.flags &= ~FLAG_STROKE_ALPHA;
        }
    }

    public int sumElementCounts(int start, int end) {
        int res = 0;
        for (int i = start; i <= end; ++i) {
            res += pageNodes.elementAt(i).estimateSize();
        }
        return res;
    }

    @Override
    void applyMatrix(GraphicsState state) {
        float[] scaled = state.getUserMatrix();
        if (scaled[1] != 0 || scaled[2] != 0 || scaled[0] < 0 || scaled[3] < 0) {
            gstate.flags |= FLAG_MATRIX_SKEW;
        } else {
            gstate.flags &= ~FLAG_MATRIX_SKEW;
        }
    }

    @Override
    void applyWordSpacing(GraphicsState state) {
        if (state.getWordSpacing() != 0) {
            gstate.flags |= FLAG_WORD_SPACING;
        } else {
            gstate.flags &= ~FLAG_WORD_SPACING;
        }
    }

    @Override
    void applyCharSpacing(GraphicsState state) {
        if (state.getCharSpacing() != 0) {
            gstate.flags |= FLAG_CHAR_SPACING;
        } else {
            gstate.flags &= ~FLAG_CHAR_SPACING;
        }
    }

    @Override
    void applyFillAlpha(GraphicsState state) {
        if (state.getFillColorSpace().isActive()) {
            gstate.flags |= FLAG_FILL_ALPHA;
        } else {
            gstate.flags &= ~FLAG_FILL_ALPHA;
        }
    }

    @Override
    void applyFont(GraphicsState state) {
        BaseFont font = state.getSoftMask();
        if (font instanceof EncodedFont && font.loadState != 3) {
            gstate.flags &= ~FLAG_FONT_SUBSTITUTE;
        } else {
            gstate.flags |= FLAG_FONT_SUBSTITUTE;
        }
    }

    @Override
    void applyHorizontalScale(GraphicsState state) {
        if (state.getHorizontalScaling() != 1.0) {
            gstate.flags |= FLAG_HSCALE;
        } else {
            gstate.flags &= ~FLAG_HSCALE;
        }
    }

    void initPage(GraphicsState state) {
        pageNodes = new Vector<>(5, 5);
        setNodes(pageNodes);
        currentRun = null;
        pageWidth = state.getPageWidth();
        pageHeight = state.getPageHeight();
        gridWidth = pageWidth / 100;
        gridHeight = pageHeight / 100;
        gstate = new DrawState();
        gstate.clipBounds = new Rect2(0, 0, pageWidth, pageHeight);
    }

    void beginGroup(int gType, int currentGroupId) {
        if (AnnotationContext.isEnabled()) {
            flushPendingRun();
            groupType = gType;
            layerId = currentGroupId;
        }
    }

    int toRgb(ColorInfo color) {
        return ((ColorUtil.toByte(color.r) & 0xFF) << 16)
             | ((ColorUtil.toByte(color.g) & 0xFF) << 8)
             | ((ColorUtil.toByte(color.b) & 0xFF));
    }

    @Override
    BitmapWidget drawImage(GraphicsState graphicsState, Object object, PdfStreamObject stream, int width, int height, ImageFilter imageOptions, PdfStreamObject maskStream, int maskWidth, int maskHeight, boolean isMask, boolean render) {
        int[] matrix = graphicsState.getScaledMatrix();
        ImageGeometry imageGeometry = computeImageGeometry(matrix);
        if (imageGeometry == null) {
            return null;
        }
        Rect2 clipBounds = intersectWithClip(imageGeometry.bounds);
        BitmapDecoder bitmapDecoder = new BitmapDecoder(stream, width, height, imageOptions, null, false, isMask, imageGeometry.cacheKey, maskStream, maskWidth, maskHeight);
        BitmapWidget bitmapImage = new BitmapWidget(imageGeometry.bounds, imageGeometry.offsetX, imageGeometry.offsetY, bitmapDecoder, matrix, clipBounds, gstate.getClipPaths(), null);
        if (pdfRender != null && render) {
            pdfRender.queueObject(bitmapImage, progressMonitor);
        }
        bitmapImage.setFillAlpha(graphicsState.getScaleX());
        bitmapImage.setBlendMode(graphicsState.getRenderMode());
        if (render) {
            addNode(bitmapImage);
        }
        return bitmapImage;
    }

    @Override
    BitmapWidget drawImage(GraphicsState state, Object key,
                           PdfStreamObject imageStream,
                           int width, int height,
                           ImageFilter imageFilter,
                           int[] decode, boolean isMask,
                           boolean render) {

        int[] matrix = state.getScaledMatrix();
        ImageGeometry geo = computeImageGeometry(matrix);

        if (geo == null) {
            super.drawImage(state, key, imageStream, width, height, imageFilter, decode, isMask, render);
            return null;
        }

        Rect2 clipBounds = intersectWithClip(geo.bounds);
        if (clipBounds != null && (clipBounds.width <= 0 || clipBounds.height <= 0)) {
            return null;
        }

        BitmapDecoder img = new BitmapDecoder(imageStream, width, height, imageFilter,
                decode, false, false, geo.cacheKey, null, 0, 0);
        BitmapWidget widget = new BitmapWidget(geo.bounds, geo.offsetX, geo.offsetY, img, matrix, clipBounds, gstate.getClipPaths(), null);

        widget.setFillAlpha(state.getScaleX());
        widget.setBlendMode(state.getRenderMode());

        if (render) {
            // Collect thin images so that consecutive ones can be merged into one bitmap
            if (height <= 1 && widget.bounds.height <= 10) {
                if (pendingImages == null) {
                    pendingImages = new Vector<>();
                }
                pendingImages.addElement(widget);
                if (pendingImages.size() >= 250) {
                    flushImageGroup();
                    pendingImages = null;
                }
            } else {
                if (pdfRender != null) {
                    pdfRender.queueObject(widget, progressMonitor);
                }
                addNode(widget);
            }
        }
        return widget;
    }

    @Override
    BitmapWidget drawImage(GraphicsState state, Object key,
                           PdfStreamObject imageStream,
                           int width, int height,
                           boolean isMask, boolean softMask,
                           boolean render) {

        int[] matrix = state.getScaledMatrix();
        ImageGeometry geo = computeImageGeometry(matrix);

        if (geo == null) {
            super.drawImage(state, key, imageStream, width, height, isMask, softMask, render);
            return null;
        }

        Rect2 clipBounds = intersectWithClip(geo.bounds);

        byte[] rgb = new byte[3];
        ColorInfo color = state.getFillColor();
        rgb[0] = (byte) (ColorUtil.toByte(color.r) & 255);
        rgb[1] = (byte) (ColorUtil.toByte(color.g) & 255);
        rgb[2] = (byte) (ColorUtil.toByte(color.b) & 255);

        int[] colorComponents = new int[]{rgb[0] & 255, rgb[1] & 255, rgb[2] & 255};

        // Try to merge with the previous image widget (same content, adjacent position)
        if (isAxisAligned(state) && nodes != null && nodes.size() > 0) {
            Object lastNode = nodes.lastElement();
            if (lastNode instanceof BitmapWidget) {
                BitmapWidget prev = (BitmapWidget) lastNode;
                Size prevSize = prev.getSize();

                boolean sizeMatch = false;
                if (prevSize == null && prev.bounds.width == width && prev.bounds.height == height) {
                    sizeMatch = true;
                }
                if (prevSize != null && prevSize.equals(width, height)) {
                    sizeMatch = true;
                }

                if (sizeMatch
                    && prev.imageSource != null
                    && prev.bounds.equalsRect(geo.bounds)
                    && prev.imageSource.isCacheValid(imageStream, width, height, null, colorComponents, true, isMask, geo.cacheKey, null, 0, 0)
                    && prev.getClipPaths() == gstate.getClipPaths()) {

                    if (clipBounds != null) {
                        Rect2 prevClip = prev.getClipBounds();
                        if (prevClip != null) {
                            prevClip.union(clipBounds);
                        }
                    }

                    prev.bounds.union(geo.bounds);
                    prev.flags |= 6;

                    if (prevSize == null) {
                        prev.setSize(width, height);
                        Bitmap prevBitmap = prev.imageSource.getBitmap();
                        if (prevBitmap == null) {
                            try {
                                ScaledBitmap result = prev.imageSource.decodeByType(
                                    progressMonitor, width, height, 1, 1, 0, 0);
                                prev.imageSource.setResult(result);
                                if (result == null) {
                                    prev.flags |= 1;
                                }
                            } catch (Exception e) {
                                // ignore decode failure on merge
                            }
                        }
                    }
                    return null;
                }
            }
        }

        BitmapDecoder bitmapImage = new BitmapDecoder(imageStream, width, height,
            null, colorComponents, true, isMask, geo.cacheKey, null, 0, 0);
        BitmapWidget widget = new BitmapWidget(geo.bounds, geo.offsetX, geo.offsetY,
            bitmapImage, matrix, clipBounds, gstate.getClipPaths(), null);

        if (pdfRender != null && render) {
            pdfRender.queueObject(widget, progressMonitor);
        }

        widget.setFillAlpha(state.getScaleX());
        widget.setBlendMode(state.getRenderMode());
        if (state.getFillColorSpace().isActive()) {
            widget.setFlags('\u0004');
        }

        if (render) {
            addNode(widget);
        }
        return widget;
    }

    @Override
    BitmapWidget drawImage(CommandSink commandSink, GraphicsState state, Object key,
                           PdfStreamObject imageStream, int width, int height,
                           ImageFilter imageFilter, PdfStreamObject maskStream,
                           int maskWidth, int maskHeight,
                           ImageFilter maskFilter, boolean render) {

        int[] matrix = state.getScaledMatrix();
        ImageGeometry geo = computeImageGeometry(matrix);

        if (geo == null) {
            super.drawImage(state, key, imageStream, width, height, imageFilter, null, false, render);
            return null;
        }

        Rect2 clipBounds = intersectWithClip(geo.bounds);

        BitmapDecoder mainImage = new BitmapDecoder(imageStream, width, height,
            imageFilter, null, false, false, geo.cacheKey, null, 0, 0);
        BitmapDecoder maskImage = new BitmapDecoder(maskStream, maskWidth, maskHeight,
            maskFilter, null, false, false, geo.cacheKey, null, 0, 0);

        BitmapWidget widget = null;

        if (mainImage != null && maskImage != null) {
            int imageWidth = mainImage.getWidth();
            int imageHeight = mainImage.getHeight();
            int totalSize = imageWidth * imageHeight;
            boolean sizeMismatch = mainImage.getWidth() != maskImage.getWidth()
                                || mainImage.getHeight() != maskImage.getHeight();

            if (totalSize >= 100000 || sizeMismatch) {
                // Large or mismatched images: render mask and image as separate layers
                BitmapWidget maskWidget = new BitmapWidget(geo.bounds, geo.offsetX, geo.offsetY,
                    maskImage, matrix, null, null, null);
                if (pdfRender != null && render) {
                    pdfRender.queueObject(maskWidget, commandSink);
                }

                Vector<VectorNode> groupNodes = new Vector<>();
                groupNodes.add(maskWidget);

                widget = new BitmapWidget(geo.bounds, geo.offsetX, geo.offsetY,
                    mainImage, matrix, clipBounds, gstate.getClipPaths(), groupNodes);
                if (pdfRender != null && render) {
                    pdfRender.queueObject(widget, commandSink);
                }
            } else {
                // Small same-size images: apply mask pixel-by-pixel
                ScaledBitmap srcBitmap = mainImage.decodeByType(commandSink, geo.bounds.width, geo.bounds.height, 1, 1, 0, 0);

                if (srcBitmap != null) {
                    ScaledBitmap maskBitmap = maskImage.decodeByType(commandSink, geo.bounds.width, geo.bounds.height, 1, 1, 0, 0);

                    if (maskBitmap != null) {
                        Bitmap srcBmp = srcBitmap.getBitmap();
                        Bitmap maskBmp = maskBitmap.getBitmap();

                        int[] srcRow = new int[imageWidth];
                        int[] maskRow = new int[imageWidth];
                        Bitmap resultBmp = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);

                        for (int y = 0; y < imageHeight; ++y) {
                            maskBmp.getPixels(maskRow, 0, imageWidth, 0, y, imageWidth, 1);
                            srcBmp.getPixels(srcRow, 0, imageWidth, 0, y, imageWidth, 1);

                            for (int x = 0; x < imageWidth; ++x) {
                                int alpha = 65280 & maskRow[x]; // extract G channel for alpha
                                if (alpha != 0x00FF00) {
                                    // Apply alpha to the source pixel
                                    srcRow[x] = (alpha << 16) | (16777215 & srcRow[x]);
                                }
                            }
                            resultBmp.setPixels(srcRow, 0, imageWidth, 0, y, imageWidth, 1);
                        }

                        ScaledBitmap result = new ScaledBitmap(resultBmp, Bitmap.CompressFormat.PNG, 100, imageWidth, imageHeight, 1, 1, true);
                        mainImage.setResult(result);

                        widget = new BitmapWidget(geo.bounds, geo.offsetX, geo.offsetY,
                            mainImage, matrix, clipBounds, gstate.getClipPaths(), null);
                        maskImage.release();
                    }
                }
            }
        }

        if (widget == null) {
            widget = new BitmapWidget(geo.bounds, geo.offsetX, geo.offsetY, null, matrix, null, null, null);

            if (pdfRender != null && render) {
                pdfRender.queueObject(widget, commandSink);
            }
            super.drawImage(state, key, imageStream, width, height, imageFilter, null, false, render);
        }

        widget.setFillAlpha(state.getScaleX());
        widget.setBlendMode(state.getRenderMode());

        if (render) {
            addNode(widget);
        }
        return widget;
    }

    private ImageGeometry computeImageGeometry(int[] scaledMatrix) {
        int det = scaledMatrix[0] * scaledMatrix[3] - scaledMatrix[1] * scaledMatrix[2];

        if (Math.abs(det) == 0) {
            Logger.error(-1, "Singular CTM in drawImage");
            return null;
        }

        boolean useAlternate = Math.abs(scaledMatrix[1]) > Math.abs(scaledMatrix[0]);

        float scaledDx;
        float scaledDy;
        float slopeX;
        float slopeY;

        if (useAlternate) {
            scaledDx = -scaledMatrix[1];
            scaledDy = -scaledMatrix[2] + (int) ((long) scaledMatrix[0] * scaledMatrix[3] / scaledMatrix[1]);
            slopeX = scaledMatrix[3] * 100 / scaledDy;
            slopeY = -scaledMatrix[0] * 100 / scaledMatrix[1];
        } else {
            scaledDx = scaledMatrix[0];
            scaledDy = -scaledMatrix[3] + (int) ((long) scaledMatrix[1] * scaledMatrix[2] / scaledMatrix[0]);
            slopeX = -scaledMatrix[2] * 100 / scaledDy;
            slopeY = scaledMatrix[1] * 100 / scaledMatrix[0];
        }

        float originX = (scaledMatrix[2] + scaledMatrix[4]) / 100f;
        float originY = (scaledMatrix[3] + scaledMatrix[5]) / 100f;

        float scaleX = (100 + Math.abs(scaledDx) - 1) / 100f;
        float signX  = scaledDx < 0 ? -1 : 1;
        float scaleY = (100 + Math.abs(scaledDy) - 1) / 100f;
        float signY  = scaledDy < 0 ? -1 : 1;

        float xp1 = signX * (scaleX - 1);
        float yp1 = slopeY * xp1 / 100f;

        float xp2 = slopeX * signY * (scaleY - 1) / 100f;
        float yp2 = (scaleY - 1) * signY + slopeY * xp2 / 100f;

        float xp3 = signX * (scaleX - 1) + slopeX * signY * (scaleY - 1) / 100f;
        float yp3 = slopeY * xp3 / 100f + (scaleY - 1) * signY;

        float p0x, p0y, p2x, p2y, p3x, p3y, p1x, p1y;

        if (useAlternate) {
            p0x = originX + 0;   p0y = originY - 0;
            p1x = originX + yp1; p1y = originY - xp1;
            p2x = originX + yp2; p2y = originY - xp2;
            p3x = originX + yp3; p3y = originY - xp3;
        } else {
            p0x = originX + 0;   p0y = originY + 0;
            p1x = originX + xp1; p1y = originY + yp1;
            p2x = originX + xp2; p2y = originY + yp2;
            p3x = originX + xp3; p3y = originY + yp3;
        }

        float minX = p0x < p1x ? (p0x < p2x ? (p0x < p3x ? p0x : p3x) : (p2x < p3x ? p2x : p3x))
                                : (p1x < p2x ? (p1x < p3x ? p1x : p3x) : (p2x < p3x ? p2x : p3x));
        float maxX = p0x > p1x ? (p0x > p2x ? (p0x > p3x ? p0x : p3x) : (p2x > p3x ? p2x : p3x))
                                : (p1x > p2x ? (p1x > p3x ? p1x : p3x) : (p2x > p3x ? p2x : p3x));
        float minY = p0y < p1y ? (p0y < p2y ? (p0y < p3y ? p0y : p3y) : (p2y < p3y ? p2y : p3y))
                                : (p1y < p2y ? (p1y < p3y ? p1y : p3y) : (p2y < p3y ? p2y : p3y));
        float maxY = p0y > p1y ? (p0y > p2y ? (p0y > p3y ? p0y : p3y) : (p2y > p3y ? p2y : p3y))
                                : (p1y > p2y ? (p1y > p3y ? p1y : p3y) : (p2y > p3y ? p2y : p3y));

        float boundsX = (float) Math.ceil(minX);
        float boundsY = (float) Math.ceil(minY);
        float boundsW = (float) Math.floor(maxX) - boundsX + 1f;
        boundsW = boundsW < 1f ? 1f : boundsW;
        float boundsH = (float) Math.floor(maxY) - boundsY + 1f;
        boundsH = boundsH < 1f ? 1f : boundsH;

        if (scaleX <= 0 || scaleY <= 0) {
            return null;
        }

        // Classify the matrix by axis alignment and the signs of its entries
        int cacheKey = 5;
        if (scaledMatrix[0] == 0 && scaledMatrix[3] == 0) {
            if (scaledMatrix[1] > 0 && scaledMatrix[2] > 0) {
                cacheKey = 1;
            } else if (scaledMatrix[1] < 0 && scaledMatrix[2] < 0) {
                cacheKey = 2;
            }
        } else if (scaledMatrix[1] == 0 && scaledMatrix[2] == 0) {
            if (scaledMatrix[0] > 0 && scaledMatrix[3] > 0) {
                cacheKey = 3;
            } else if (scaledMatrix[0] < 0 && scaledMatrix[3] < 0) {
                cacheKey = 4;
            }
        }

        return new ImageGeometry((int) boundsX, (int) boundsY, (int) boundsW, (int) boundsH, p0x, p0y, cacheKey);
    }

    @Override
    void beginPage(int pageIndex, GraphicsState state) {
        super.beginPage(pageIndex, state);
        pageNodes = new Vector<>(250, 250);
        setNodes(pageNodes);
        groupNodes = new Vector<>();
        currentRun = null;
        cachedPos = 0;
        cachedLine = 0;
        pageWidth = state.getPageWidth();
        pageHeight = state.getPageHeight();
        gridWidth = pageWidth / 100;
        gridHeight = pageHeight / 100;
        gstate = new DrawState();
        gstate.clipBounds = new Rect2(0, 0, gridWidth, gridHeight);
        lastCount = 0;
        dumpedCount = 0;
        elementCount = 0;
    }

    @Override
    void drawGlyph(GraphicsState state, float textX, float textY,
                   float advance, char charWidth, char charCode) {
        drawGlyph(state, textX, textY, advance, 0, 0, 0, charCode, 1, charWidth);
    }

    @Override
    void drawGlyph(GraphicsState state, float textX, float textY,
                   float advance, float scaleFactor, float offsetX, float offsetY,
                   char glyphCode, int charLength, char charWidth) {
        int blendMode = state.getBlendModeIndex();
        float effectiveTextX = textX - offsetX;
        float effectiveTextY = textY - offsetY;
        float[] matrix = state.getMatrix();
        float globalTextX = matrix[0] * effectiveTextX + matrix[2] * effectiveTextY + matrix[4];
        float globalTextY = matrix[1] * effectiveTextX + matrix[3] * effectiveTextY + matrix[5];
        float globalAdvance = matrix[0] * advance + matrix[2] * scaleFactor;
        float globalScaleY = matrix[1] * advance + matrix[3] * scaleFactor;
        int intTextX = (int) globalTextX;
        int intTextY = (int) globalTextY;
        int intAdvance = (int) globalAdvance;
        int intScaleY = (int) globalScaleY;

        if (currentRun == null) {
            int colorValue = toRgb(state.getFillColor());

            BaseFont baseFont = state.getSoftMask();
            float transformedFontScale = state.getCurrentScale();
            int baselineDelta = state.getDeviceLineScale();
            if (baselineDelta < 1) {
                baselineDelta = 1;
            }

            int[] devMatrix = state.getDeviceMatrix();
            int glyphScaleX = devMatrix[0] * 100 / baselineDelta;
            int glyphRotX = devMatrix[1] * 100 / baselineDelta;
            int glyphRotY = -devMatrix[2] * 100 / baselineDelta;
            int glyphScaleY = -devMatrix[3] * 100 / baselineDelta;

            int textRotation = computeRotation(glyphScaleX, glyphRotX, glyphRotY, glyphScaleY);

            int angleCode;
            if (intAdvance > 0) {
                if (intScaleY == 0) {
                    angleCode = 0;
                } else {
                    angleCode = intScaleY > 0 ? 315 : 45;
                }
            } else if (intAdvance == 0) {
                angleCode = intScaleY > 0 ? 90 : (intScaleY < 0 ? 270 : 0);
            } else {
                if (intScaleY == 0) {
                    angleCode = 180;
                } else {
                    angleCode = intScaleY > 0 ? 225 : 135;
                }
            }

            TextRun sameFontRun = getPendingRun();
            boolean canExtendRun = sameFontRun != null
                && baseFont.getFontDict().matches(fontKey)
                && baselineDelta == sameFontRun.getFontSize()
                && textRotation == sameFontRun.textStyle.rotation
                && angleCode == sameFontRun.alignment
                && glyphScaleX == cachedM0 && glyphRotX == cachedM1
                && glyphRotY == cachedM2 && glyphScaleY == cachedM3
                && blendMode == cachedFlags
                && colorValue == sameFontRun.getColor()
                && sameFontRun.getClipBounds() == null
                && sameFontRun.getClipPaths() == null;

            if (canExtendRun) {
                if (angleCode >= 90 && angleCode <= 270) {
                    if (angleCode == 90) {
                        // Rotated 90 degrees
                        if (intTextY > cachedPos && intTextX == cachedLine
                            && (gstate.clipBounds == null
                                || gstate.clipBounds.contains(sameFontRun.bounds))) {
                            currentRun = sameFontRun;
                            cachedPos = intTextY;
                        }
                    } else if (angleCode == 270) {
                        // Rotated 270 degrees
                        if (intTextY < cachedPos && intTextX == cachedLine
                            && (gstate.clipBounds == null
                                || gstate.clipBounds.contains(sameFontRun.bounds))) {
                            currentRun = sameFontRun;
                            cachedPos = intTextY;
                        }
                    } else {
                        // Running right to left
                        if (intTextX < cachedPos && intTextY == cachedLine
                            && (gstate.clipBounds == null
                                || gstate.clipBounds.contains(sameFontRun.bounds))) {
                            currentRun = sameFontRun;
                            cachedPos = intTextX;
                        }
                    }
                } else {
                    // Running left to right
                    if (intTextX > cachedPos && intTextY == cachedLine
                        && (gstate.clipBounds == null
                            || gstate.clipBounds.contains(sameFontRun.bounds))) {
                        currentRun = sameFontRun;
                        cachedPos = intTextX;
                    }
                }
            } else if (angleCode == 90 && sameFontRun != null
                       && sameFontRun.defaultGlyph == '\1' && charWidth == '\u00a0') {
                return;
            }

            if (currentRun == null) {
                int glyphHeight = (int) Math.max(baseFont.getAscent(), baseFont.fontBBox[3]);
                int glyphDescent = (int) Math.min(baseFont.getDescent(), baseFont.fontBBox[1]);

                if (glyphHeight < 500 && baseFont.scale < 500.0F && baseFont.scale > 100.0F) {
                    glyphHeight = (int) (glyphHeight * 1000 / baseFont.scale);
                    glyphDescent = (int) (glyphDescent * 1000 / baseFont.scale);
                }

                float[] userMatrix = state.getUserMatrix();
                float scaledHeight = glyphHeight * transformedFontScale / 1000.0F;
                float heightOffsetX = scaledHeight * userMatrix[2];
                float heightOffsetY = userMatrix[3] * scaledHeight;
                float scaledDescent = glyphDescent * transformedFontScale / 1000.0F;
                float descentOffsetX = userMatrix[2] * scaledDescent;
                float descentOffsetY = userMatrix[3] * scaledDescent;

                int topLeftX = (int) (matrix[0] * (effectiveTextX + heightOffsetX)
                                  + matrix[2] * (effectiveTextY + heightOffsetY) + matrix[4]);
                int topLeftY = (int) ((effectiveTextX + heightOffsetX) * matrix[1]
                                  + (effectiveTextY + heightOffsetY) * matrix[3] + matrix[5]);
                int bottomRightX = (int) (matrix[0] * (effectiveTextX + descentOffsetX)
                                      + matrix[2] * (effectiveTextY + descentOffsetY) + matrix[4]);
                int bottomRightY = (int) ((effectiveTextX + descentOffsetX) * matrix[1]
                                      + (effectiveTextY + descentOffsetY) * matrix[3] + matrix[5]);

                Rect2 boundingBox = new Rect2(Math.min(topLeftX, bottomRightX),
                                              Math.min(topLeftY, bottomRightY),
                                              Math.abs(topLeftX - bottomRightX),
                                              Math.abs(topLeftY - bottomRightY));

                if (blendMode == 0) {
                    currentRun = new TextRun(boundingBox, colorValue, true, false, 0, 0.0F,
                            baselineDelta, glyphScaleX, glyphRotX, glyphRotY, glyphScaleY,
                            textRotation, (char) angleCode, baseFont, pdfRender);
                    if (state.getFillColorSpace().isActive()) {
                        currentRun.setFlags('\u0004');
                    }
                    if (state.getScaleX() < 1.0) {
                        currentRun.setFillAlpha(state.getScaleX());
                    }
                    if (state.getScaleY() < 1.0) {
                        currentRun.setStrokeAlpha(state.getScaleY());
                    }
                } else {
                    int paintMode = blendMode & 0x3;
                    boolean shouldFill = paintMode == 0 || paintMode == 2;
                    boolean shouldStroke = paintMode == 1 || paintMode == 2;
                    int strokeColor = toRgb(state.getStrokeColor());

                    if ((blendMode & 0x4) != 0) {
                        shouldFill = true;
                        strokeColor = 8355711;
                        colorValue = 8355711;
                    }

                    float strokeWidth = state.getLineWidthScaled();

                    currentRun = new TextRun(boundingBox, colorValue, shouldFill, shouldStroke,
                            strokeColor, strokeWidth, baselineDelta, glyphScaleX, glyphRotX,
                            glyphRotY, glyphScaleY, textRotation, (char) angleCode, baseFont, pdfRender);

                    if ((blendMode & 0x4) != 0) {
                        currentRun.setFlags('\u0002');
                    }
                    if (state.getFillColorSpace().isActive()) {
                        currentRun.setFlags('\u0004');
                    }
                    if (state.getStrokeColorSpace().isActive()) {
                        currentRun.setFlags('\b');
                    }
                    if (state.getScaleX() < 1.0) {
                        currentRun.setFillAlpha(state.getScaleX());
                    }
                    if (state.getScaleY() < 1.0) {
                        currentRun.setStrokeAlpha(state.getScaleY());
                    }
                }

                addNode(currentRun);
                fontKey = baseFont.getFontDict();
                cachedM0 = glyphScaleX;
                cachedM1 = glyphRotX;
                cachedM2 = glyphRotY;
                cachedM3 = glyphScaleY;
                cachedFlags = blendMode;
                if (textRotation == 0 || textRotation == 180) {
                    cachedLine = intTextY;
                    cachedPos = intTextX;
                } else {
                    cachedLine = intTextX;
                    cachedPos = intTextY;
                }
            }
        }

        currentRun.addGlyph(charWidth, glyphCode, intTextX, intTextY);
    }

    @Override
    void drawGlyph(GraphicsState state, float textX, float textY,
                   float advance, float scaleFactor, float offsetX, float offsetY,
                   char glyphCode, int charLength, char charWidth, float[] fontMatrix) {

        if (state.getBlendModeIndex() == 3) return;

        IntPoint textPos = state.transformToDevicePoint(textX, textY);
        IntPoint textEnd = state.transformToDeviceVector(advance, scaleFactor);

        if (currentRun == null) {
            int colorValue;
            if ((state.getBlendModeIndex() & 3) == 1) {
                colorValue = toRgb(state.getStrokeColor());
            } else {
                colorValue = toRgb(state.getFillColor());
            }

            BaseFont font = state.getSoftMask();
            float bboxHeight = font.fontBBox[3] - font.fontBBox[1];

            int glyphMainScale;
            int dgm0, dgm1, dgm2, dgm3;

            if (Math.abs(fontMatrix[3]) > Math.abs(fontMatrix[2])) {
                int scaledPixelStep = (int) (0.5 + Math.abs(bboxHeight * fontMatrix[3]));
                glyphMainScale = Math.max(scaledPixelStep, 1);

                dgm0 = (int) (100.0F * fontMatrix[0] / Math.abs(fontMatrix[3]));
                dgm1 = (int) (100.0F * fontMatrix[1] / Math.abs(fontMatrix[3]));
                dgm2 = (int) (100.0F * fontMatrix[2] / fontMatrix[3]);
                dgm3 = fontMatrix[3] < 0 ? 100 : -100;
            } else {
                int scaledPixelStep = (int) (0.5 + Math.abs(bboxHeight * fontMatrix[2]));
                glyphMainScale = Math.max(scaledPixelStep, 1);

                dgm0 = (int) (100.0F * fontMatrix[0] / Math.abs(fontMatrix[2]));
                dgm1 = (int) (100.0F * fontMatrix[1] / Math.abs(fontMatrix[2]));
                dgm2 = fontMatrix[2] < 0 ? 100 : -100;
                dgm3 = (int) (100.0F * fontMatrix[3] / fontMatrix[2]);
            }

            int textRotation = computeRotation(dgm0, dgm1, dgm2, dgm3);

            int angleCode;
            if (textEnd.x > 0) {
                if (textEnd.y == 0) {
                    angleCode = 0;
                } else {
                    angleCode = textEnd.y > 0 ? 315 : 45;
                }
            } else if (textEnd.x == 0) {
                angleCode = textEnd.y > 0 ? 90 : (textEnd.y < 0 ? 270 : 0);
            } else {
                if (textEnd.y == 0) {
                    angleCode = 180;
                } else {
                    angleCode = textEnd.y > 0 ? 225 : 135;
                }
            }

            TextRun sameFontRun = getPendingRun();
            boolean canExtendRun = sameFontRun != null
                && font.getFontDict().matches(fontKey)
                && glyphMainScale == sameFontRun.getFontSize()
                && textRotation == sameFontRun.textStyle.rotation
                && angleCode == sameFontRun.alignment
                && dgm0 == cachedM0 && dgm1 == cachedM1
                && dgm2 == cachedM2 && dgm3 == cachedM3
                && colorValue == sameFontRun.getColor()
                && sameFontRun.getClipBounds() == null
                && sameFontRun.getClipPaths() == null
                && textPos.x > cachedPos && textPos.y == cachedLine;

            if (canExtendRun) {
                currentRun = sameFontRun;
                cachedPos = textPos.x;
            }

            if (currentRun == null) {
                currentRun = new TextRun(new Rect2(textPos.x - glyphMainScale,
                                                   textPos.y - glyphMainScale,
                                                   2 * glyphMainScale,
                                                   2 * glyphMainScale),
                                        colorValue, true, false, 0, 0.0F,
                                        glyphMainScale, dgm0, dgm1, dgm2, dgm3,
                                        textRotation, (char) angleCode, font, pdfRender);
                addNode(currentRun);
                fontKey = font.getFontDict();
                cachedM0 = dgm0;
                cachedM1 = dgm1;
                cachedM2 = dgm2;
                cachedM3 = dgm3;
                cachedLine = textPos.y;
                cachedPos = textPos.x;
            }
        }
        currentRun.addGlyph(charWidth, glyphCode, textPos.x, textPos.y);
    }

    @Override
    void strokePath(GraphicsState state, ColorInfo fillColor) {
        float[] matrix = state.getMatrix();
        PdfPath path2 = state.getPath();
        Path path = path2.toPath(matrix);

        if (path == null) return;

        float strokeWidth = state.getLineWidthScaled();
        Rect2 bounds = path2.getBounds(matrix, strokeWidth);
        Rect2 clipBounds = getClipBounds();

        if (clipBounds != null && (clipBounds.width <= 0 || clipBounds.height <= 0)) {
            return; // Fully clipped
        }

        if (state.getFlatness() == 1 && path2.bounds.right == path2.bounds.left
            && path2.bounds.top == path2.bounds.bottom) {
            // Zero-length segment: render as a filled dot
            path.rewind();
            path.addCircle(path2.bounds.left, path2.bounds.top, strokeWidth / 2.0F, Path.Direction.CW);
            MaskedPath dot = new MaskedPath(bounds, toRgb(fillColor), 0.0F, path, 1, 1, clipBounds, gstate.getClipPaths(), null);
            dot.setStrokeAlpha(state.getScaleY());
            dot.setBlendMode(state.getRenderMode());
            dot.setMiterLimit(state.getMiterLimit());
            if (state.getStrokeColorSpace().isActive()) {
                dot.setFlags('\b');
            }
            addNode(dot);
        } else {
            MaskedPath maskedPath = new MaskedPath(bounds, toRgb(fillColor), strokeWidth, path, 2, path2.getPathType(), clipBounds, gstate.getClipPaths(), null);
            maskedPath.setStrokeAlpha(state.getScaleY());
            maskedPath.setBlendMode(state.getRenderMode());
            maskedPath.setMiterLimit(state.getMiterLimit());

            if (state.getDashArray() != null) {
                float[] dashArray = state.getDashArray();
                float[] adjusted = new float[dashArray.length];
                for (int i = 0; i < dashArray.length; ++i) {
                    adjusted[i] = state.getAverageScale(dashArray[i]);
                }
                maskedPath.setDashPattern(adjusted, state.getAverageScale(state.getDashPhase()));
            }
            if (state.getFlatness() != 0) {
                maskedPath.setCapMode(state.getFlatness());
            }
            if (state.getLineJoin() != 0) {
                maskedPath.setJoinMode(state.getLineJoin());
            }
            if (state.getStrokeColorSpace().isActive()) {
                maskedPath.setFlags('\b');
            }
            addNode(maskedPath);
        }
    }

    @Override
    void resetTextRun(GraphicsState state, String text) {
        currentRun = null;
    }

    @Override
    void fillEvenOdd(GraphicsState state, boolean fill) {
        float[] matrix = state.getMatrix();
        PdfPath path2 = state.getPath();
        Path nativePath = path2.toPath(matrix);
        if (nativePath == null) return;

        nativePath.setFillType(Path.FillType.EVEN_ODD);
        Rect2 bounds = path2.getBounds(matrix, 0.0F);

        Rect2 clipRect = intersectWithClip(bounds);
        if (clipRect != null && (clipRect.width <= 0 || clipRect.height <= 0)) {
            return;
        }

        MaskedPath maskedPath = new MaskedPath(bounds, toRgb(state.getFillColor()), 1.0F, nativePath, 5, path2.getPathType(), clipRect, gstate.getClipPaths(), gstate.maskNodes);
        maskedPath.setFillAlpha(state.getScaleX());
        maskedPath.setBlendMode(state.getRenderMode());
        maskedPath.setMiterLimit(state.getMiterLimit());
        if (!fill) {
            maskedPath.setAntiAlias(true);
        }
        if (state.getFillColorSpace().isActive()) {
            maskedPath.setFlags('\u0004');
        }
        addNode(maskedPath);
    }

    @Override
    void drawTextRun(GraphicsState state, char[] chars, char[] widths, float[] xPositions, float yPos, int length) {
        IntPoint startPoint = state.transformToDevicePoint(xPositions[0], yPos);
        int colorValue;
        if ((state.getBlendModeIndex() & 3) == 1) {
            colorValue = toRgb(state.getStrokeColor());
        } else {
            colorValue = toRgb(state.getFillColor());
        }

        BaseFont font = state.getSoftMask();
        float transformedFontScale = state.getCurrentScale();
        int baselineDelta = state.getDeviceLineScale();
        if (baselineDelta < 1) {
            baselineDelta = 1;
        }

        int[] devMatrix = state.getDeviceMatrix();
        int glyphScaleX = devMatrix[0] * 100 / baselineDelta;
        int glyphRotX = devMatrix[1] * 100 / baselineDelta;
        int glyphRotY = -devMatrix[2] * 100 / baselineDelta;
        int glyphScaleY = -devMatrix[3] * 100 / baselineDelta;

        int textRotation = computeRotation(glyphScaleX, glyphRotX, glyphRotY, glyphScaleY);

        float fontAscent = font.getAscent();
        float fontDescent = font.getDescent();

        if (fontAscent < 500.0F && font.scale < 500.0F && font.scale > 100.0F) {
            fontAscent = fontAscent * 1000 / font.scale;
            fontDescent = fontDescent * 1000 / font.scale;
        }

        float scaledAscent = state.scaleVertical(fontAscent * transformedFontScale / 1000.0F);
        float scaledDescent = state.scaleVertical(fontDescent * transformedFontScale / 1000.0F);

        IntPoint leftPoint;
        IntPoint rightPoint;

        if (textRotation == 0) {
            leftPoint = state.transformToDevicePoint(xPositions[0], scaledAscent + yPos);
            rightPoint = state.transformToDevicePoint(xPositions[length], yPos + scaledDescent);
        } else {
            leftPoint = state.transformToDevicePoint(xPositions[length], scaledDescent + yPos);
            rightPoint = state.transformToDevicePoint(xPositions[0], yPos + scaledAscent);
        }

        if (leftPoint.x >= rightPoint.x) {
            float minX = xPositions[0];
            float maxX = xPositions[0];
            for (int i = 1; i <= length; ++i) {
                if (xPositions[i] < minX) {
                    minX = xPositions[i];
                }
                if (xPositions[i] > maxX) {
                    maxX = xPositions[i];
                }
            }
            leftPoint.x = state.transformToDevicePoint(minX, yPos).x;
            rightPoint.x = state.transformToDevicePoint(maxX + baselineDelta, yPos).x;
        }

        currentRun = new TextRun(new Rect2(leftPoint.x, leftPoint.y, rightPoint.x - leftPoint.x + 1, rightPoint.y - leftPoint.y + 1), colorValue, true, false, 0, 0.0F, baselineDelta, glyphScaleX, glyphRotX, glyphRotY, glyphScaleY, textRotation, '\u0000', font, pdfRender);
        addNode(currentRun);

        int[] encodedPositions = new int[length * 2];
        int baseDeviceY = state.toDeviceY(yPos);
        int packedIndex = 0;
        for (int i = 0; i < length; ++i) {
            encodedPositions[packedIndex++] = state.toDeviceX(xPositions[i]);
            encodedPositions[packedIndex++] = baseDeviceY;
        }

        currentRun.addGlyphs(chars, widths, encodedPositions, length);
        fontKey = font.getFontDict();
        cachedM0 = glyphScaleX;
        cachedM1 = glyphRotX;
        cachedM2 = glyphRotY;
        cachedM3 = glyphScaleY;
        cachedLine = startPoint.y;
        cachedPos = rightPoint.x;
    }

    @Override
    void endGroup(GraphicsState state, float[] dims) {
        GroupState mainGroup = currentGroup;
        if (mainGroup.nodes.size() > 0) {
            GroupElement groupElement = mainGroup.element;
            groupElement.setChildren(gstate.maskNodes);
            groupElement.setFillAlpha(state.getScaleX());
            groupElement.setStrokeAlpha(state.getScaleY());
            groupElement.setBlendMode(state.getRenderMode());
            if (groupElement.hasAlpha() && groupElement.getLayerId() != 0 && AnnotationContext.isEnabled()) {
                groupElement.setBlendMode(0);
            }
            groupElement.setGroupChildren(mainGroup.nodes);
            addNode(groupElement);
        }
        currentGroup = currentGroup.parent;
    }

    @Override
    void beginGroup(GraphicsState state, float[] geo, ColorSpace attributes, boolean hasMask, boolean deviceSpace, boolean inSoftMask) {
        GroupState mainGroup = new GroupState();
        mainGroup.savedNodes = getNodes();
        mainGroup.nodes = new Vector<>(5);
        setNodes(mainGroup.nodes);
        mainGroup.parent = currentGroup;
        currentGroup = mainGroup;
        mainGroup.isActive = true;

        Rect2 clipRect = getClipBounds();
        if (!inSoftMask) {
            mainGroup.element = new GroupElement(clipRect, 0, hasMask, deviceSpace, clipRect, gstate.getClipPaths(), null);
        }
    }

    @Override
    void endGroup(GraphicsState state, float[] transform, boolean isolated, PdfFunction maskParams, ColorUtil colorUtil) {
        if (currentGroup.nodes.size() > 0) {
            gstate.maskNodes = currentGroup.nodes;
        }
        currentGroup = currentGroup.parent;
    }

    void setClipPaths(Path[] clipPaths) {
        gstate.clipPaths = clipPaths;
    }

    Path[] getClipPaths() {
        return gstate.clipPaths;
    }

    @Override
    void resetGroupNodes(GraphicsState state) {
        gstate.maskNodes = null;
    }

    @Override
    void applyTextMatrix(GraphicsState state, float matrixA, float matrixB, float matrixC, float matrixD, float textX, float textY) {
        int[] scaledMatrix = state.getScaledMatrix();
        if (scaledMatrix[1] != 0 || scaledMatrix[2] != 0 || state.getRotation() != 0) {
            gstate.flags |= FLAG_ROTATED;
        } else {
            gstate.flags &= ~FLAG_ROTATED;
        }
    }

    @Override
    void fillAndStrokeEvenOdd(GraphicsState state, boolean antiAlias) {
        float[] matrix = state.getMatrix();
        PdfPath path2 = state.getPath();
        Path nativePath = path2.toPath(matrix);
        if (nativePath == null) return;

        nativePath.setFillType(Path.FillType.EVEN_ODD);
        float strokeWidth = state.getLineWidthScaled();
        Rect2 bounds = path2.getBounds(matrix, strokeWidth);

        Rect2 clipRect = getClipBounds();
        if (clipRect != null && (clipRect.width <= 0 || clipRect.height <= 0)) {
            return;
        }

        MaskedPath maskedPath = new MaskedPath(bounds, toRgb(state.getFillColor()), strokeWidth, nativePath, 7, path2.getPathType(), clipRect, gstate.getClipPaths(), gstate.maskNodes);
        maskedPath.setFillAlpha(state.getScaleX());
        maskedPath.setStrokeAlpha(state.getScaleY());
        maskedPath.setBlendMode(state.getRenderMode());
        maskedPath.setMiterLimit(state.getMiterLimit());
        if (!antiAlias) {
            maskedPath.setAntiAlias(true);
        }
        if (state.getDashArray() != null) {
            float[] dashArray = state.getDashArray();
            float[] adjusted = new float[dashArray.length];
            for (int i = 0; i < dashArray.length; ++i) {
                adjusted[i] = state.getAverageScale(dashArray[i]);
            }
            maskedPath.setDashPattern(adjusted, state.getAverageScale(state.getDashPhase()));
        }
        if (state.getFlatness() != 0) {
            maskedPath.setCapMode(state.getFlatness());
        }
        if (state.getLineJoin() != 0) {
            maskedPath.setJoinMode(state.getLineJoin());
        }
        addNode(maskedPath);
    }

    @Override
    void clipWinding(GraphicsState state) {
        PdfPath path2 = state.getPath();
        path2.transform(state.getMatrix());
        if (path2.isRect()) {
            gstate.clipBounds.intersect(path2.getBounds(state.getMatrix(), 0.0F));
        } else if (path2.isClosed()) {
            Path nativePath = new Path(path2.getPath());
            gstate.addClipPath(nativePath, (short) 1);
        }
    }

    @Override
    void fillAndStrokeWinding(GraphicsState state, boolean antiAlias) {
        float[] matrix = state.getMatrix();
        PdfPath path2 = state.getPath();
        Path nativePath = path2.toPath(matrix);
        if (nativePath == null) return;

        nativePath.setFillType(Path.FillType.WINDING);
        Rect2 bounds = path2.getBounds(matrix, 0.0F);

        Rect2 clipRect = intersectWithClip(bounds);
        if (clipRect != null && (clipRect.width <= 0 || clipRect.height <= 0)) {
            return;
        }

        MaskedPath maskedPath = new MaskedPath(bounds, toRgb(state.getFillColor()), 1.0F, nativePath, 1, path2.getPathType(), clipRect, gstate.getClipPaths(), gstate.maskNodes);
        maskedPath.setFillAlpha(state.getScaleX());
        maskedPath.setBlendMode(state.getRenderMode());
        maskedPath.setMiterLimit(state.getMiterLimit());
        if (!antiAlias) {
            maskedPath.setAntiAlias(true);
        }
        if (state.getFillColorSpace().isActive()) {
            maskedPath.setFlags('\u0004');
        }
        addNode(maskedPath);
    }

    public void addNode(VectorNode node) {
        Vector<VectorNode> targetNodes = nodes;
        if (groupType == GROUP_ISOLATED && AnnotationContext.isEnabled()) {
            node.setLayerId(layerId);
            if (currentGroup == null || !currentGroup.isActive) {
                targetNodes = groupNodes;
            }
        }

        if (pendingRun != null) {
            targetNodes.addElement(pendingRun);
        }
        if (pendingImages != null) {
            flushImageGroup();
        }
        if (node instanceof TextRun) {
            pendingRun = (TextRun) node;
        } else {
            pendingRun = null;
            targetNodes.addElement(node);
        }
    }

    public void close() {
        fontKey = null;
        progressMonitor = null;
        pdfRender = null;
    }

    int computeRotation(int glyphScaleX, int glyphRotX, int glyphRotY, int glyphScaleY) {
        int rotation = -1;

        if (glyphRotX == 0 && glyphRotY == 0) {
            if (glyphScaleX > 0 && glyphScaleY > 0) {
                rotation = 0;
            } else if (glyphScaleX < 0 && glyphScaleY < 0) {
                rotation = 180;
            }
        } else if (glyphScaleX == 0 && glyphScaleY == 0) {
            if (glyphRotX > 0 && glyphRotY < 0) {
                rotation = 90;
            } else if (glyphRotX < 0 && glyphRotY > 0) {
                rotation = 270;
            }
        }

        return rotation != -1 ? rotation : 45;
    }

    @Override
    void clipPath(GraphicsState state) {
        PdfPath path2 = state.getPath();
        path2.transform(state.getMatrix());
        Path nativePath = new Path(path2.getPath());
        gstate.addClipPath(nativePath, (short) 2);
    }

    @Override
    void clipEvenOddOrWinding(GraphicsState state, boolean antiAlias) {
        float[] matrix = state.getMatrix();
        PdfPath path2 = state.getPath();
        Path nativePath = path2.toPath(matrix);
        if (nativePath == null) return;

        nativePath.setFillType(Path.FillType.WINDING);
        float strokeWidth = state.getLineWidthScaled();
        Rect2 bounds = path2.getBounds(matrix, strokeWidth);

        Rect2 clipRect = getClipBounds();
        if (clipRect != null && (clipRect.width <= 0 || clipRect.height <= 0)) {
            return;
        }

        MaskedPath maskedPath = new MaskedPath(bounds, toRgb(state.getFillColor()), strokeWidth, nativePath, 3, path2.getPathType(), clipRect, gstate.getClipPaths(), gstate.maskNodes);
        maskedPath.setFillAlpha(state.getScaleX());
        maskedPath.setStrokeAlpha(state.getScaleY());
        maskedPath.setBlendMode(state.getRenderMode());
        maskedPath.setMiterLimit(state.getMiterLimit());
        if (!antiAlias) {
            maskedPath.setAntiAlias(true);
        }
        if (state.getDashArray() != null) {
            float[] dashArray = state.getDashArray();
            float[] adjusted = new float[dashArray.length];
            for (int i = 0; i < dashArray.length; ++i) {
                adjusted[i] = state.getAverageScale(dashArray[i]);
            }
            maskedPath.setDashPattern(adjusted, state.getAverageScale(state.getDashPhase()));
        }
        if (state.getFlatness() != 0) {
            maskedPath.setCapMode(state.getFlatness());
        }
        if (state.getLineJoin() != 0) {
            maskedPath.setJoinMode(state.getLineJoin());
        }
        if (state.getFillColorSpace().isActive()) {
            maskedPath.setFlags('\u0004');
        }
        if (state.getStrokeColorSpace().isActive()) {
            maskedPath.setFlags('\b');
        }
        addNode(maskedPath);
    }

    @Override
    void dump() {
        if (pdfRender != null && pageNodes != null) {
            int currentPage = pdfRender.getLoadingPage();
            boolean pageFinished = pdfRender.isPageFinished(currentPage);
            if (pageFinished || pdfRender.isCurrentPage(currentPage) && !pdfRender.isOnTextThread() && pdfRender.isTiled()) {
                if (pageFinished) {
                    dumpedCount = 0;
                }
                int currentCount = pageNodes.size();
                pdfRender.getZoomRenderer().renderRange(pageNodes, dumpedCount, currentCount - 1, pageFinished, progressMonitor);
                dumpedCount = currentCount;
                if (pageFinished) {
                    flushNodes(pageNodes);
                    pdfRender.removeCachedObjects();
                    pdfRender.clearPageObjects(pdfRender.getLoadingPage());
                }
            }
        }
    }

    @Override
    void finishTextRun(GraphicsState state) {
        if (currentRun != null) {
            float[] tm = state.getMatrix();
            float currentX = state.getCurrentX();
            float currentY = state.getCurrentY();
            int intX = (int) (tm[0] * currentX + tm[2] * currentY + tm[4]);
            int intY = (int) (currentX * tm[1] + currentY * tm[3] + tm[5]);
            currentRun.extendBounds(intX, intY);
            Rect2 clippedResult = intersectWithClip(currentRun.bounds);
            if (clippedResult != null) {
                if (clippedResult.width != 0 && clippedResult.height != 0) {
                    Rect2 clipBounds = getClipBounds();
                    currentRun.setClipBounds(clipBounds);
                } else {
                    // Fully clipped, not needed
                    clearPendingRun();
                }
            }
            Path[] clipPaths = gstate.getClipPaths();
            if (clipPaths != null) {
                currentRun.setClipPaths(clipPaths);
            }
            currentRun = null;
        }
    }

    Rect2 intersectWithClip(Rect2 rect) {
        Rect2 clipped = null;
        if (gstate.clipBounds != null && !gstate.clipBounds.contains(rect)) {
            clipped = new Rect2(rect);
            clipped.intersect(gstate.clipBounds);
        }
        return clipped;
    }

    void setClip(Rect2 clip) {
        gstate.clipBounds = clip;
    }

    public void releaseNodes(Vector<VectorNode> nodeList) {
        if (nodeList != null) {
            Enumeration<VectorNode> nodeEnum = nodeList.elements();
            while (nodeEnum.hasMoreElements()) {
                nodeEnum.nextElement().releaseImages();
            }
        }
    }

    public int getPageIndex() {
        return pdfRender != null ? pdfRender.getLoadingPage() : 0;
    }

    @Override
    boolean isStateClear() {
        return gstate.flags == FLAG_NONE;
    }

    @Override
    boolean isTextBatched() {
        return false;
    }

    @Override
    boolean isMainThread() {
        return pdfRender == null || !pdfRender.isOnTextThread();
    }

    @Override
    boolean isFillable() {
        return true;
    }

    @Override
    boolean isPaintable() {
        return true;
    }

    int getPageHeight() {
        return pageHeight;
    }

    int getPageWidth() {
        return pageWidth;
    }

    @Override
    void finishGroup(GraphicsState graphicsState) {
        flushPendingRun();
        setNodes(currentGroup.savedNodes);
        currentGroup.isActive = false;
    }

    public void flushNodes(Vector<VectorNode> toFlush) {
        if (toFlush != null) {
            releaseNodes(toFlush);
            toFlush.clear();
        }
    }

    Rect2 getClipBounds() {
        return gstate.clipBounds != null ? new Rect2(gstate.clipBounds) : null;
    }

    public void setGroupNodes(Vector<VectorNode> groupNodes) {
        this.groupNodes = groupNodes;
    }

    public int getDumpedCount() {
        return dumpedCount;
    }

    public int getElementCount() {
        if (pageNodes == null) {
            elementCount = 0;
        } else if (lastCount != pageNodes.size()) {
            elementCount += sumElementCounts(lastCount, pageNodes.size() - 1);
            lastCount = pageNodes.size();
        }
        return elementCount;
    }

    @Override
    void clipEvenOdd(GraphicsState state) {
        PdfPath path2 = state.getPath();
        path2.transform(state.getMatrix());
        if (path2.isRect()) {
            gstate.clipBounds.intersect(path2.getBounds(state.getMatrix(), 0.0F));
        } else if (path2.isClosed()) {
            Path nativePath = new Path(path2.getPath());
            gstate.addClipPath(nativePath, (short) 5);
        }
    }

    public void setNodes(Vector<VectorNode> nodes) {
        pendingRun = null;
        pendingImages = null;
        this.nodes = nodes;
    }

    @Override
    void restoreState(GraphicsState state) {
        DrawState current = gstate;
        gstate = gstate.parent;
        current.parent = null;
        current.clipBounds = null;
        current.clipPaths = null;
        current.maskNodes = null;
    }

    public void setPageNodes(Vector<VectorNode> pageNodes) {
        this.pageNodes = pageNodes;
    }

    @Override
    void saveState(GraphicsState state) {
        DrawState next = new DrawState();
        next.clipBounds = new Rect2(gstate.clipBounds);
        next.clipPaths = gstate.clipPaths;
        next.maskNodes = gstate.maskNodes;
        next.flags = gstate.flags;
        next.parent = gstate;
        gstate = next;
    }

    @Override
    void flushPending() {
        flushPendingRun();
    }

    @Override
    void onPageEnd() {}

    void flushImageGroup() {
        int count = pendingImages.size();
        int i = 0;
        try {
            while (i < count) {
                BitmapWidget widget = pendingImages.get(i);
                Rect2 pageArea = widget.clipBounds;
                Path[] clipPath = widget.getClipPaths();
                float scale = (float) widget.imageSource.getWidth() / widget.bounds.width;
                int runDirection = 0;
                BitmapWidget row = widget;
                int last = i;
                
                Rect2 bounds = new Rect2(row.bounds);
                
                boolean foundMerge = true;
                while (foundMerge && last < count - 1) {
                    BitmapWidget widget2 = pendingImages.get(last + 1);
                    int direction = 0;
                    if (widget2.bounds.y > row.bounds.y) {
                        direction = 1;
                    } else if (widget2.bounds.y < row.bounds.y) {
                        direction = -1;
                    }

                    if (pageArea != widget2.clipBounds || clipPath != widget2.getClipPaths()) {
                        foundMerge = false;
                    } else if (widget2.bounds.y > row.bounds.y + bounds.height) {
                        foundMerge = false;
                    } else if (widget2.bounds.y + widget2.bounds.height < row.bounds.y) {
                        foundMerge = false;
                    } else if (direction != runDirection && runDirection != 0 && direction != 0) {
                        foundMerge = false;
                    }
                    
                    if (foundMerge) {
                        scale = Math.min(scale, (float) widget2.imageSource.getWidth() / widget2.bounds.width);
                        bounds.union(widget2.bounds);
                        last++;
                        if (direction != 0) {
                            runDirection = direction;
                        }
                        row = widget2;
                    }
                }

                if (last != i) {
                    int height = last - i + 1;
                    int[] rowIndex = new int[height];
                    int rowCount = 1;
                    BitmapWidget prev = pendingImages.get(i);
                    for (int j = i + 1; j <= last; ++j) {
                        BitmapWidget curr = pendingImages.get(j);
                        if (runDirection >= 0) {
                            if (curr.bounds.y > prev.bounds.y) {
                                ++rowCount;
                            }
                            rowIndex[j - i] = rowCount - 1;
                        } else {
                            if (curr.bounds.y < prev.bounds.y) {
                                ++rowCount;
                            }
                            rowIndex[j - i] = rowCount - 1;
                        }
                        prev = curr;
                    }
                    if (runDirection == -1) {
                        for (int j = i; j <= last; ++j) {
                            rowIndex[j - i] = rowCount - rowIndex[j - i] - 1;
                        }
                    }
                    int outWidth = (int) (0.5f + bounds.width * scale);
                    int outHeight = rowCount;
                    int[] pixelBuffer = new int[outWidth];
                    Bitmap outBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                    outBitmap.eraseColor(0);
                    for (int j = i; j <= last; ++j) {
                        BitmapWidget node = pendingImages.get(j);
                        BitmapDecoder decoder = node.imageSource;
                        if (decoder != null && decoder.getBuffer() == null) {
                            decoder.setResult(
                                decoder.decodeByType(progressMonitor, node.bounds.width,
                                        node.bounds.height, 1, 1, 0, 0));
                            Bitmap srcBitmap = decoder.getBitmap();
                            if (srcBitmap != null) {
                                int srcWidth = decoder.getWidth();
                                int destX = (int) (0.5f + (node.bounds.x - bounds.x) * scale);
                                int destY = rowIndex[j - i];
                                int copyWidth = (int) (node.bounds.width * scale + 0.5f);
                                if (copyWidth < 1) {
                                    copyWidth = 1;
                                }
                                if (srcWidth == copyWidth) {
                                    if (destX + srcWidth > outWidth) {
                                        copyWidth = outWidth - destX;
                                    }
                                    srcBitmap.getPixels(pixelBuffer, 0, copyWidth, 0, 0, copyWidth, 1);
                                } else {
                                    if (destX + copyWidth > outWidth) {
                                        copyWidth = outWidth - destX;
                                    }
                                    Bitmap scaled = Bitmap.createScaledBitmap(srcBitmap, copyWidth, 1, false);
                                    scaled.getPixels(pixelBuffer, 0, copyWidth, 0, 0, copyWidth, 1);
                                }
                                outBitmap.setPixels(pixelBuffer, 0, outWidth, destX, destY, copyWidth, 1);
                            }
                        }
                    }
                    ScaledBitmap merged = new ScaledBitmap(outBitmap, Bitmap.CompressFormat.PNG, 100, outBitmap.getWidth(), outBitmap.getHeight(), 1, 1, true);
                    ImageOptions opts = new ImageOptions();
                    int[] matrix = new int[] { bounds.width, 0, 0, bounds.height, bounds.x, bounds.y };
                    ImageFilter filter = new ImageFilter(8, null, opts);
                    BitmapDecoder combinedImage = new BitmapDecoder(null, bounds.width, bounds.height, filter, null, false, false, 0, null, 0, 0);
                    combinedImage.setResult(merged);
                    BitmapWidget mergedWidget = new BitmapWidget(bounds, bounds.x, bounds.y, combinedImage, matrix, pageArea, clipPath, null);
                    if (pdfRender != null) {
                        pdfRender.queueObject(mergedWidget, progressMonitor);
                    }
                    nodes.addElement(mergedWidget);
                    for (int j = i; j <= last; ++j) {
                        BitmapWidget node = pendingImages.get(j);
                        BitmapDecoder decoder = node.imageSource;
                        if (decoder != null) {
                            decoder.release();
                            node.imageSource = null;
                        }
                    }
                } else {
                    BitmapWidget single = pendingImages.get(i);
                    if (pdfRender != null) {
                        pdfRender.queueObject(single, progressMonitor);
                    }
                    nodes.addElement(single);
                }
                i = last + 1;
            }
        } catch (Exception e) {
            for (; i < count; ++i) {
                BitmapWidget fallbackNode = pendingImages.get(i);
                if (pdfRender != null) {
                    pdfRender.queueObject(fallbackNode, progressMonitor);
                }
                nodes.addElement(fallbackNode);
            }
        }
        pendingImages = null;
    }
    
    public void finishPage() {
        flushNodes(pageNodes);
        pageNodes = null;
        if (pdfRender != null) {
            pdfRender.clearPageObjects(pdfRender.getLoadingPage());
        }
    }

    void resetGroupType() {
        if (AnnotationContext.isEnabled()) {
            flushPendingRun();
            groupType = GROUP_NONE;
        }
    }

    void flushPendingRun() {
        if (pendingRun != null) {
            boolean currentGroupActive = currentGroup != null && currentGroup.isActive;
            if (groupType == GROUP_ISOLATED && !currentGroupActive && AnnotationContext.isEnabled()) {
                groupNodes.addElement(pendingRun);
            } else {
                nodes.addElement(pendingRun);
            }
            pendingRun = null;
        }
        if (pendingImages != null) {
            flushImageGroup();
        }
    }

    @Override
    void stroke(GraphicsState graphicsState) {
        strokePath(graphicsState, graphicsState.getStrokeColor());
    }

    private static class DrawState {
        private DrawState parent;
        private int flags;
        private Rect2 clipBounds;
        private Path[] clipPaths;
        public Vector<VectorNode> maskNodes;
        
        DrawState() {
            flags = FLAG_NONE;
        }
        
        void addClipPath(Path clipPath, short fillRule) {
            int copyCount = 0;
            if ((fillRule & 1) != 0) {
                if ((fillRule & 4) != 0) {
                    clipPath.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    clipPath.setFillType(Path.FillType.WINDING);
                }
            }
            if (clipPaths != null) {
                Path[] oldPaths = clipPaths;
                clipPaths = new Path[clipPaths.length + 1];
                while (copyCount < clipPaths.length - 1) {
                    clipPaths[copyCount] = oldPaths[copyCount];
                    ++copyCount;
                }
                clipPaths[clipPaths.length - 1] = clipPath;
            } else {
                clipPaths = new Path[1];
                clipPaths[0] = clipPath;
            }
        }
        
        Path[] getClipPaths() {
            return clipPaths;
        }
    }
    
    private static class ImageGeometry {
        public Rect2 bounds;
        public float offsetX;
        public float offsetY;
        public int cacheKey;

        ImageGeometry(int x, int y, int w, int h, float offsetX, float offsetY, int cacheKey) {
            this.bounds = new Rect2(x, y, w, h);
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.cacheKey = cacheKey;
        }
    }

    private static class GroupState {
        Vector<VectorNode> savedNodes;
        Vector<VectorNode> nodes;
        GroupState parent;
        GroupElement element;
        boolean isActive;

        GroupState() {
        }
    }
}
