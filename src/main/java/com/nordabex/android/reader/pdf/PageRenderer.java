package com.nordabex.android.reader.pdf;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.nordabex.android.reader.common.Annotation;
import com.nordabex.android.reader.render.GroupObject;
import com.nordabex.android.reader.render.ImageElement;
import com.nordabex.android.reader.render.LineItem;
import com.nordabex.android.reader.render.PageCallback;
import com.nordabex.android.reader.render.PageSize;
import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.ScaledBitmap;
import com.nordabex.android.reader.render.Shape;

import java.util.Enumeration;
import java.util.Vector;

public final class PageRenderer extends ProgressListener2 {
    private int groupId;
    private ObjectRef lastFontRef;
    private ClipState clipState;
    private Layer layer;
    private LineItem currentText;
    private Vector<Shape> groupObjects;
    private int groupMode;
    private LineItem pendingText;
    private Vector<Shape> objects;
    private int textM0;
    private Vector<Shape> pageObjects;
    private int textM1;
    private Vector<ImageElement> pendingRuns;
    private int lineCoord;
    private int textM2;
    private int textM3;
    private int runEnd;
    private int lastRenderMode;
    private int unitWidth;
    private int unitHeight;
    private int flushedCount;
    private int countedIndex;
    private int objectCount;
    private int pageHeight;
    private int pageWidth;

    @Override
    final void beginGroup(boolean isolated, boolean knockout, boolean skipGroup) {
        Layer newLayer = new Layer();
        newLayer.savedObjects = this.objects;
        newLayer.objects = new Vector<>(5);
        setObjects(newLayer.objects);
        newLayer.parent = this.layer;
        this.layer = newLayer;
        newLayer.active = true;
        Rect2 clipBounds = getClipBounds();
        if (!skipGroup) {
            newLayer.group = new GroupObject(clipBounds, 0, isolated, knockout, clipBounds, this.clipState.getClipPaths(), null);
        }
    }

    @Override
    final void drawGlyph(GraphicsState state, float x, float y, float dx, float dy, float offsetX, float offsetY, char glyphCode, char unicode) {
        int renderMode = state.getRenderingMode();
        float textX = x - offsetX;
        float textY = y - offsetY;
        float[] matrix = state.getMatrix();
        int deviceX = (int) (matrix[0] * textX + matrix[2] * textY + matrix[4]);
        int deviceY = (int) (matrix[1] * textX + matrix[3] * textY + matrix[5]);
        int advanceX = (int) (matrix[0] * dx + matrix[2] * dy);
        int advanceY = (int) (matrix[1] * dx + matrix[3] * dy);
        if (this.currentText == null) {
            int color = getRgbInt(state.buildFillPaint());
            PdfFont font = state.getFont();
            float fontSize = state.getFontSize();
            int size = state.getScaledLineWidth();
            if (size <= 0) {
                size = 1;
            }
            int[] deviceMatrix = state.getDeviceMatrix();
            int m0 = deviceMatrix[0] * 100 / size;
            int m1 = deviceMatrix[1] * 100 / size;
            int m2 = -deviceMatrix[2] * 100 / size;
            int m3 = -deviceMatrix[3] * 100 / size;
            int angle = getAngle(m0, m1, m2, m3);
            int direction;
            if (advanceX > 0) {
                if (advanceY == 0) {
                    direction = 0;
                } else if (advanceY > 0) {
                    direction = 315;
                } else {
                    direction = 45;
                }
            } else if (advanceX == 0) {
                if (advanceY > 0) {
                    direction = 90;
                } else {
                    direction = 0;
                    if (advanceY < 0) {
                        direction = 270;
                    }
                }
            } else if (advanceY == 0) {
                direction = 180;
            } else if (advanceY > 0) {
                direction = 225;
            } else {
                direction = 135;
            }
            LineItem pending = this.pendingText;
            if (pending != null && font.getFontRef().sameAs(this.lastFontRef) && size == pending.style.size
                    && angle == pending.style.angle && direction == pending.direction && m0 == this.textM0
                    && m1 == this.textM1 && m2 == this.textM2 && m3 == this.textM3 && renderMode == this.lastRenderMode
                    && color == pending.color && pending.clip == null && pending.getClipPaths() == null) {
                // the glyph continues the previous run when it follows on the same line
                if (direction >= 90 && direction <= 270) {
                    if (direction == 90) {
                        if (deviceY > this.runEnd && deviceX == this.lineCoord
                                && (this.clipState.clip == null || this.clipState.clip.contains(pending.bounds))) {
                            this.currentText = pending;
                            this.runEnd = deviceY;
                        }
                    } else if (direction == 270) {
                        if (deviceY < this.runEnd && deviceX == this.lineCoord
                                && (this.clipState.clip == null || this.clipState.clip.contains(pending.bounds))) {
                            this.currentText = pending;
                            this.runEnd = deviceY;
                        }
                    } else if (deviceX < this.runEnd && deviceY == this.lineCoord
                            && (this.clipState.clip == null || this.clipState.clip.contains(pending.bounds))) {
                        this.currentText = pending;
                        this.runEnd = deviceX;
                    }
                } else if (deviceX > this.runEnd && deviceY == this.lineCoord
                        && (this.clipState.clip == null || this.clipState.clip.contains(pending.bounds))) {
                    this.currentText = pending;
                    this.runEnd = deviceX;
                }
            } else if (direction == 90 && pending != null && pending.textState == '\u0001' && unicode == '\u00a0') {
                return;
            }
            if (this.currentText == null) {
                int ascent = (int) Math.max(font.getAscent(), font.fontBBox[3]);
                int descent = (int) Math.min(font.getDescent(), font.fontBBox[1]);
                if (ascent < 500 && font.unitsPerEm < 500.0F && font.unitsPerEm > 100.0F) {
                    ascent = (int) (ascent * 1000 / font.unitsPerEm);
                    descent = (int) (descent * 1000 / font.unitsPerEm);
                }
                float[] textMatrix = state.getTextMatrix();
                float ascentSize = ascent * fontSize / 1000.0F;
                float ascentX = textMatrix[2] * ascentSize;
                float ascentY = ascentSize * textMatrix[3];
                float descentSize = descent * fontSize / 1000.0F;
                float descentX = textMatrix[2] * descentSize;
                float descentY = descentSize * textMatrix[3];
                int topX = (int) (matrix[0] * (textX + ascentX) + matrix[2] * (textY + ascentY) + matrix[4]);
                float topPartial = (ascentX + textX) * matrix[1];
                int topY = (int) ((ascentY + textY) * matrix[3] + topPartial + matrix[5]);
                int bottomX = (int) (matrix[0] * (textX + descentX) + matrix[2] * (textY + descentY) + matrix[4]);
                float bottomPartial = matrix[1] * (textX + descentX);
                int bottomY = (int) ((descentY + textY) * matrix[3] + bottomPartial + matrix[5]);
                Rect2 rect2 = new Rect2(Math.min(topX, bottomX), Math.min(topY, bottomY), Math.abs(topX - bottomX),
                        Math.abs(topY - bottomY));
                if (renderMode == 0) {
                    this.currentText = new LineItem(rect2, color, true, false, 0, 0.0F, size, m0, m1, m2, m3, angle,
                            (char) direction, font, this.pageLoader);
                    if (state.getFillPaint().isEnabled()) {
                        this.currentText.addFlag('\u0004');
                    }
                    if (state.getFillAlpha() < 1.0) {
                        this.currentText.setFillAlpha(state.getFillAlpha());
                    }
                    if (state.getStrokeAlpha() < 1.0) {
                        this.currentText.setStrokeAlpha(state.getStrokeAlpha());
                    }
                } else {
                    int mode = renderMode & 3;
                    boolean fill = mode == 0 || mode == 2;
                    boolean stroke = mode == 1 || mode == 2;
                    int strokeColor = getRgbInt(state.getStrokeShader());
                    if ((renderMode & 4) != 0) {
                        fill = true;
                        color = 8355711;
                        strokeColor = 8355711;
                    }
                    float lineWidth = state.getLineWidth();
                    PageLoader loader = this.pageLoader;
                    this.currentText = new LineItem(rect2, color, fill, stroke, strokeColor, lineWidth, size, m0, m1, m2,
                            m3, angle, (char) direction, font, loader);
                    if ((renderMode & 4) != 0) {
                        this.currentText.addFlag('\u0002');
                    }
                    if (state.getFillPaint().isEnabled()) {
                        this.currentText.addFlag('\u0004');
                    }
                    if (state.getStrokePaint().isEnabled()) {
                        this.currentText.addFlag('\b');
                    }
                    if (state.getFillAlpha() < 1.0) {
                        this.currentText.setFillAlpha(state.getFillAlpha());
                    }
                    if (state.getStrokeAlpha() < 1.0) {
                        this.currentText.setStrokeAlpha(state.getStrokeAlpha());
                    }
                }
                addObject(this.currentText);
                this.lastFontRef = font.getFontRef();
                this.textM0 = m0;
                this.textM1 = m1;
                this.textM2 = m2;
                this.textM3 = m3;
                this.lastRenderMode = renderMode;
                if (angle != 0 && angle != 180) {
                    this.lineCoord = deviceX;
                    this.runEnd = deviceY;
                } else {
                    this.lineCoord = deviceY;
                    this.runEnd = deviceX;
                }
            }
        }
        this.currentText.addChar(unicode, glyphCode, deviceX, deviceY);
    }

    @Override
    final void drawGlyphs(GraphicsState state, float x, float y, float dx, float dy, char glyphCode, char unicode, float[] glyphMatrix) {
        if (state.getRenderingMode() != 3) {
            DevicePoint origin = state.transformPoint(x, y);
            DevicePoint advance = state.transformVector(dx, dy);
            if (this.currentText == null) {
                int color;
                if ((state.getRenderingMode() & 3) == 1) {
                    color = getRgbInt(state.getStrokeShader());
                } else {
                    color = getRgbInt(state.buildFillPaint());
                }
                PdfFont font = state.getFont();
                float bboxHeight = font.fontBBox[3] - font.fontBBox[1];
                int size;
                int m0;
                int m1;
                int m2;
                int m3;
                if (Math.abs(glyphMatrix[3]) > Math.abs(glyphMatrix[2])) {
                    size = Math.max((int) (0.5 + Math.abs(bboxHeight * glyphMatrix[3])), 1);
                    m0 = (int) (100.0F * glyphMatrix[0] / Math.abs(glyphMatrix[3]));
                    m1 = (int) (100.0F * glyphMatrix[1] / Math.abs(glyphMatrix[3]));
                    m2 = (int) (100.0F * glyphMatrix[2] / glyphMatrix[3]);
                    if (glyphMatrix[3] < 0.0F) {
                        m3 = 100;
                    } else {
                        m3 = -100;
                    }
                } else {
                    size = Math.max((int) (0.5 + Math.abs(bboxHeight * glyphMatrix[2])), 1);
                    m0 = (int) (100.0F * glyphMatrix[0] / Math.abs(glyphMatrix[2]));
                    m1 = (int) (100.0F * glyphMatrix[1] / Math.abs(glyphMatrix[2]));
                    if (glyphMatrix[2] < 0.0F) {
                        m2 = 100;
                    } else {
                        m2 = -100;
                    }
                    m3 = (int) (100.0F * glyphMatrix[3] / glyphMatrix[2]);
                }
                int angle = getAngle(m0, m1, m2, m3);
                int direction;
                if (advance.x > 0) {
                    if (advance.y == 0) {
                        direction = 0;
                    } else if (advance.y > 0) {
                        direction = 315;
                    } else {
                        direction = 45;
                    }
                } else if (advance.x == 0) {
                    if (advance.y > 0) {
                        direction = 90;
                    } else {
                        int advanceY = advance.y;
                        direction = 0;
                        if (advanceY < 0) {
                            direction = 270;
                        }
                    }
                } else if (advance.y == 0) {
                    direction = 180;
                } else if (advance.y > 0) {
                    direction = 225;
                } else {
                    direction = 135;
                }
                LineItem pending = this.pendingText;
                if (pending != null && font.getFontRef().sameAs(this.lastFontRef) && size == pending.style.size
                        && angle == pending.style.angle && direction == pending.direction && m0 == this.textM0
                        && m1 == this.textM1 && m2 == this.textM2 && m3 == this.textM3 && color == pending.color
                        && pending.clip == null && pending.getClipPaths() == null && origin.x > this.runEnd
                        && origin.y == this.lineCoord) {
                    this.currentText = pending;
                    this.runEnd = origin.x;
                }
                if (this.currentText == null) {
                    this.currentText = new LineItem(new Rect2(origin.x - size, origin.y - size, size << 1, size << 1),
                            color, true, false, 0, 0.0F, size, m0, m1, m2, m3, angle, (char) direction, font,
                            this.pageLoader);
                    addObject(this.currentText);
                    this.lastFontRef = font.getFontRef();
                    this.textM0 = m0;
                    this.textM1 = m1;
                    this.textM2 = m2;
                    this.textM3 = m3;
                    this.lineCoord = origin.y;
                    this.runEnd = origin.x;
                }
            }
            this.currentText.addChar(unicode, glyphCode, origin.x, origin.y);
        }
    }

    @Override
    final ImageElement drawImage(GraphicsState state, Object source, DataSource data, int width, int height, boolean inverted, boolean interpolate, boolean addToPage) {
        int[] imageMatrix = state.getScaledCtm();
        ImageBounds imageBounds = computeImageBounds(imageMatrix);
        ImageElement image;
        if (imageBounds == null) {
            super.drawImage(state, source, data, width, height, inverted, interpolate, addToPage);
            image = null;
        } else {
            Rect2 clip = clipToBounds(imageBounds.bounds);
            byte[] rgb = new byte[3];
            Rgb fill = state.buildFillPaint();
            rgb[0] = (byte) (ColorUtil.toByte(fill.red) & 0xff);
            rgb[1] = (byte) (ColorUtil.toByte(fill.green) & 0xff);
            rgb[2] = (byte) (ColorUtil.toByte(fill.blue) & 0xff);
            int[] color = {rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff};
            if (isSameImage(state) && this.objects != null && this.objects.size() > 0) {
                Shape last = this.objects.lastElement();
                if (last instanceof ImageElement) {
                    ImageElement previous = (ImageElement) last;
                    PageSize sourceSize = previous.getSourceSize();
                    if (previous.renderer != null && (sourceSize == null && previous.bounds.width == width
                            && previous.bounds.height == height
                            || sourceSize != null && sourceSize.width == width && sourceSize.height == height)) {
                        Rect2 prevBounds = previous.bounds;
                        Rect2 newBounds = imageBounds.bounds;
                        // the new mask may extend the previous one when it touches it in a row or a column
                        boolean adjacent;
                        if (newBounds.y == prevBounds.y && newBounds.height == prevBounds.height) {
                            int nextX = prevBounds.width + prevBounds.x + 1;
                            adjacent = newBounds.x <= nextX && newBounds.width + newBounds.x >= nextX;
                        } else if (newBounds.x == prevBounds.x && newBounds.width == prevBounds.width) {
                            int nextY = prevBounds.height + prevBounds.y + 1;
                            adjacent = newBounds.y <= nextY && newBounds.height + newBounds.y >= nextY;
                        } else {
                            adjacent = false;
                        }
                        if (adjacent && previous.renderer.isCompatible(width, height, color, true, inverted, imageBounds.orientation, 0, 0)
                                && previous.getClipPaths() == this.clipState.getClipPaths()) {
                            if (clip != null) {
                                Rect2 prevClip = previous.clip;
                                if (prevClip != null) {
                                    prevClip.union(clip);
                                }
                            }
                            previous.bounds.union(imageBounds.bounds);
                            previous.flags |= 6;
                            if (sourceSize == null) {
                                previous.setSourceSize(width, height);
                                if (previous.renderer.getBitmap() == null) {
                                    try {
                                        ScaledBitmap decoded = previous.renderer.decodeSubsampled(this.renderHint, width, height, 1, 1, 0, 0);
                                        previous.renderer.setBitmap(decoded);
                                        if (decoded == null) {
                                            previous.flags |= 1;
                                        }
                                    } catch (Exception e) {
                                        // the merged element stays without a bitmap
                                    }
                                }
                            }
                            return null;
                        }
                    }
                }
            }
            BitmapRenderer bitmapRenderer = new BitmapRenderer(data, width, height, null, color, true, inverted, imageBounds.orientation, null, 0, 0);
            Rect2 bounds = imageBounds.bounds;
            float left = imageBounds.x;
            float top = imageBounds.y;
            Path[] paths = this.clipState.getClipPaths();
            image = new ImageElement(bounds, left, top, bitmapRenderer, imageMatrix, clip, paths, null);
            if (this.pageLoader != null && addToPage) {
                this.pageLoader.registerImage(image, this.renderHint);
            }
            image.setFillAlpha(state.getFillAlpha());
            image.setBlendMode(state.getBlendMode());
            if (state.getFillPaint().isEnabled()) {
                image.addFlag('\u0004');
            }
            if (addToPage) {
                addObject(image);
            }
        }
        return image;
    }

    @Override
    final void drawTextRun(GraphicsState state, char[] text, char[] codes, float[] xs, float y, int count) {
        DevicePoint origin = state.transformPoint(xs[0], y);
        int color = (state.getRenderingMode() & 3) == 1 ? getRgbInt(state.getStrokeShader()) : getRgbInt(state.buildFillPaint());
        PdfFont font = state.getFont();
        float fontSize = state.getFontSize();
        int size = state.getScaledLineWidth();
        if (size <= 0) {
            size = 1;
        }
        int[] deviceMatrix = state.getDeviceMatrix();
        int m0 = deviceMatrix[0] * 100 / size;
        int m1 = deviceMatrix[1] * 100 / size;
        int m2 = -deviceMatrix[2] * 100 / size;
        int m3 = -deviceMatrix[3] * 100 / size;
        int angle = getAngle(m0, m1, m2, m3);
        float ascent = font.getAscent();
        float descent = font.getDescent();
        if (ascent < 500.0F && font.unitsPerEm < 500.0F && font.unitsPerEm > 100.0F) {
            ascent = ascent * 1000.0F / font.unitsPerEm;
            descent = descent * 1000.0F / font.unitsPerEm;
        }
        float ascentHeight = state.toTextSpace(ascent * fontSize / 1000.0F);
        float descentHeight = state.toTextSpace(descent * fontSize / 1000.0F);
        DevicePoint topLeft;
        DevicePoint bottomRight;
        if (angle == 0) {
            topLeft = state.transformPoint(xs[0], ascentHeight + y);
            bottomRight = state.transformPoint(xs[count], descentHeight + y);
        } else {
            topLeft = state.transformPoint(xs[count], descentHeight + y);
            bottomRight = state.transformPoint(xs[0], ascentHeight + y);
        }
        if (topLeft.x >= bottomRight.x) {
            float minX = xs[0];
            float maxX = xs[0];
            for (int index = 1; index <= count; index++) {
                if (xs[index] < minX) {
                    minX = xs[index];
                }
                if (xs[index] > maxX) {
                    maxX = xs[index];
                }
            }
            topLeft.x = state.transformPoint(minX, y).x;
            bottomRight.x = state.transformPoint(size + maxX, y).x;
        }
        this.currentText = new LineItem(new Rect2(topLeft.x, topLeft.y, bottomRight.x - topLeft.x + 1,
                bottomRight.y - topLeft.y + 1), color, true, false, 0, 0.0F, size, m0, m1, m2, m3, angle, '\0', font,
                this.pageLoader);
        addObject(this.currentText);
        int[] positions = new int[count << 1];
        int deviceY = state.toDeviceY(y);
        int out = 0;
        for (int index = 0; index < count; index++) {
            positions[out++] = state.toDeviceX(xs[index]);
            positions[out++] = deviceY;
        }
        LineItem run = this.currentText;
        int positionOffset = run.glyphCount * 2;
        if (run.textCount + count > run.capacity || run.glyphCount + count > run.capacity) {
            if (run.textCount >= run.glyphCount) {
                run.capacity = run.textCount + count;
            } else {
                run.capacity = run.glyphCount + count;
            }
            char[] newText = new char[run.capacity];
            System.arraycopy(run.text, 0, newText, 0, run.textCount);
            run.text = newText;
            char[] newCodes = new char[run.capacity];
            System.arraycopy(run.codes, 0, newCodes, 0, run.glyphCount);
            run.codes = newCodes;
            int[] newPositions = new int[run.capacity * 2];
            System.arraycopy(run.positions, 0, newPositions, 0, positionOffset);
            run.positions = newPositions;
        }
        System.arraycopy(text, 0, run.text, run.textCount, count);
        run.textCount += count;
        System.arraycopy(codes, 0, run.codes, run.glyphCount, count);
        System.arraycopy(positions, 0, run.positions, positionOffset, count << 1);
        run.glyphCount += count;
        this.lastFontRef = font.getFontRef();
        this.textM0 = m0;
        this.textM1 = m1;
        this.textM2 = m2;
        this.textM3 = m3;
        this.lineCoord = origin.y;
        this.runEnd = bottomRight.x;
    }

    @Override
    final void endText(GraphicsState state) {
        if (this.currentText != null) {
            float[] matrix = state.getMatrix();
            float charSpacing = state.getCharSpacing();
            float textRise = state.getTextRise();
            int endX = (int) (matrix[0] * charSpacing + matrix[2] * textRise + matrix[4]);
            float partial = charSpacing * matrix[1] + textRise * matrix[3];
            int endY = (int) (matrix[5] + partial);
            this.currentText.setEnd(endX, endY);
            Rect2 clipped = clipToBounds(this.currentText.bounds);
            if (clipped != null) {
                if (clipped.width != 0 && clipped.height != 0) {
                    Rect2 clipBounds = getClipBounds();
                    this.currentText.clip = clipBounds;
                } else {
                    this.pendingText = null;
                }
            }
            Path[] paths = this.clipState.getClipPaths();
            if (paths != null) {
                this.currentText.setClipPaths(paths);
            }
            this.currentText = null;
        }
    }

    @Override
    final void fillEvenOdd(GraphicsState state, boolean antialias) {
        float[] matrix = state.getMatrix();
        PathData pathData = state.getPath();
        Path path = pathData.toPath(matrix);
        path.setFillType(Path.FillType.EVEN_ODD);
        Rect2 bounds = pathData.getBounds(matrix, 0.0F);
        Rect2 clip = clipToBounds(bounds);
        if (clip == null || clip.width > 0 && clip.height > 0) {
            PathShape shape = new PathShape(bounds, getRgbInt(state.buildFillPaint()), 1.0F, path, 5,
                    pathData.getStrokeWidth(), clip, this.clipState.getClipPaths(), this.clipState.maskObjects);
            shape.setFillAlpha(state.getFillAlpha());
            shape.setBlendMode(state.getBlendMode());
            shape.softMask = state.getSoftMask();
            if (state.getFillPaint().isEnabled()) {
                shape.addFlag('\u0004');
            }
            addObject(shape);
        }
    }

    @Override
    final void fillAndStrokeEvenOdd(GraphicsState state, boolean antialias) {
        float[] matrix = state.getMatrix();
        PathData pathData = state.getPath();
        Path path = pathData.toPath(matrix);
        path.setFillType(Path.FillType.EVEN_ODD);
        float lineWidth = state.getLineWidth();
        Rect2 bounds = pathData.getBounds(matrix, lineWidth);
        Rect2 clipBounds = getClipBounds();
        if (clipBounds == null || clipBounds.width > 0 && clipBounds.height > 0) {
            PathShape shape = new PathShape(bounds, getRgbInt(state.buildFillPaint()), lineWidth, path, 7,
                    pathData.getStrokeWidth(), clipBounds, this.clipState.getClipPaths(), this.clipState.maskObjects);
            shape.setFillAlpha(state.getFillAlpha());
            shape.setStrokeAlpha(state.getStrokeAlpha());
            shape.setBlendMode(state.getBlendMode());
            shape.softMask = state.getSoftMask();
            if (state.getDashArray() != null) {
                float[] dashArray = state.getDashArray();
                float[] scaledDashes = new float[dashArray.length];
                for (int i = 0; i < dashArray.length; i++) {
                    scaledDashes[i] = state.scaleLength(dashArray[i]);
                }
                shape.setDash(scaledDashes, state.scaleLength(state.getDashPhase()));
            }
            if (state.getLineCap() != 0) {
                shape.setLineCap(state.getLineCap());
            }
            if (state.getLineJoin() != 0) {
                shape.setLineJoin(state.getLineJoin());
            }
            addObject(shape);
        }
    }

    @Override
    final void fillWinding(GraphicsState state, boolean antialias) {
        float[] matrix = state.getMatrix();
        PathData pathData = state.getPath();
        Path path = pathData.toPath(matrix);
        path.setFillType(Path.FillType.WINDING);
        Rect2 bounds = pathData.getBounds(matrix, 0.0F);
        Rect2 clip = clipToBounds(bounds);
        if (clip == null || clip.width > 0 && clip.height > 0) {
            PathShape shape = new PathShape(bounds, getRgbInt(state.buildFillPaint()), 1.0F, path, 1,
                    pathData.getStrokeWidth(), clip, this.clipState.getClipPaths(), this.clipState.maskObjects);
            shape.setFillAlpha(state.getFillAlpha());
            shape.setBlendMode(state.getBlendMode());
            shape.softMask = state.getSoftMask();
            if (!antialias) {
                shape.setNoAntialias(true);
            }
            if (state.getFillPaint().isEnabled()) {
                shape.addFlag('\u0004');
            }
            addObject(shape);
        }
    }

    @Override
    final void fillAndStroke(GraphicsState state, boolean antialias) {
        float[] matrix = state.getMatrix();
        PathData pathData = state.getPath();
        Path path = pathData.toPath(matrix);
        path.setFillType(Path.FillType.WINDING);
        float lineWidth = state.getLineWidth();
        Rect2 bounds = pathData.getBounds(matrix, lineWidth);
        Rect2 clipBounds = getClipBounds();
        if (clipBounds == null || clipBounds.width > 0 && clipBounds.height > 0) {
            PathShape shape = new PathShape(bounds, getRgbInt(state.buildFillPaint()), lineWidth, path, 3,
                    pathData.getStrokeWidth(), clipBounds, this.clipState.getClipPaths(), this.clipState.maskObjects);
            shape.setFillAlpha(state.getFillAlpha());
            shape.setStrokeAlpha(state.getStrokeAlpha());
            shape.setBlendMode(state.getBlendMode());
            shape.softMask = state.getSoftMask();
            if (state.getDashArray() != null) {
                float[] dashArray = state.getDashArray();
                float[] scaledDashes = new float[dashArray.length];
                for (int i = 0; i < dashArray.length; i++) {
                    scaledDashes[i] = state.scaleLength(dashArray[i]);
                }
                shape.setDash(scaledDashes, state.scaleLength(state.getDashPhase()));
            }
            if (state.getLineCap() != 0) {
                shape.setLineCap(state.getLineCap());
            }
            if (state.getLineJoin() != 0) {
                shape.setLineJoin(state.getLineJoin());
            }
            if (state.getFillPaint().isEnabled()) {
                shape.addFlag('\u0004');
            }
            if (state.getStrokePaint().isEnabled()) {
                shape.addFlag('\b');
            }
            addObject(shape);
        }
    }

    public final int countObjects() {
        if (this.pageObjects == null) {
            this.objectCount = 0;
        } else if (this.countedIndex != this.pageObjects.size()) {
            int count = this.objectCount;
            int index = this.countedIndex;
            int last = this.pageObjects.size() - 1;
            int added = 0;
            for (; index <= last; index++) {
                added = this.pageObjects.elementAt(index).getCount() + added;
            }
            this.objectCount = count + added;
            this.countedIndex = this.pageObjects.size();
        }
        return this.objectCount;
    }

    @Override
    final void endGroup(GraphicsState state) {
        Layer current = this.layer;
        if (current.objects.size() > 0) {
            GroupObject group = current.group;
            group.setMaskObjects(this.clipState.maskObjects);
            group.setFillAlpha(state.getFillAlpha());
            group.setStrokeAlpha(state.getStrokeAlpha());
            group.setBlendMode(state.getBlendMode());
            if (group.isIsolated() && group.getBlendMode() != 0 && Annotation.isEnabled()) {
                group.setBlendMode(0);
            }
            group.children = current.objects;
            addObject(group);
        }
        this.layer = this.layer.parent;
    }

    public final void recycleObjects(Vector<Shape> vector) {
        if (vector != null) {
            if (vector != null) {
                Enumeration<Shape> elements = vector.elements();
                while (elements.hasMoreElements()) {
                    elements.nextElement().recycle();
                }
            }
            vector.clear();
        }
    }

    @Override
    final void strokePath(GraphicsState state, Rgb color) {
        float[] matrix = state.getMatrix();
        PathData pathData = state.getPath();
        Path path = pathData.toPath(matrix);
        float lineWidth = state.getLineWidth();
        Rect2 bounds = pathData.getBounds(matrix, lineWidth);
        Rect2 clipBounds = getClipBounds();
        if (clipBounds == null || clipBounds.width > 0 && clipBounds.height > 0) {
            if (state.getLineCap() == 1 && pathData.bounds.right == pathData.bounds.left
                    && pathData.bounds.top == pathData.bounds.bottom) {
                // a zero-length path with round caps is drawn as a dot
                path.rewind();
                path.addCircle(pathData.bounds.left, pathData.bounds.top, lineWidth / 2.0F, Path.Direction.CW);
                PathShape shape = new PathShape(bounds, getRgbInt(color), 0.0F, path, 1, 1, clipBounds,
                        this.clipState.getClipPaths(), null);
                shape.setStrokeAlpha(state.getStrokeAlpha());
                shape.setBlendMode(state.getBlendMode());
                shape.softMask = state.getSoftMask();
                if (state.getStrokePaint().isEnabled()) {
                    shape.addFlag('\b');
                }
                addObject(shape);
            } else {
                PathShape shape = new PathShape(bounds, getRgbInt(color), lineWidth, path, 2,
                        pathData.getStrokeWidth(), clipBounds, this.clipState.getClipPaths(), null);
                shape.setStrokeAlpha(state.getStrokeAlpha());
                shape.setBlendMode(state.getBlendMode());
                shape.softMask = state.getSoftMask();
                if (state.getDashArray() != null) {
                    float[] dashArray = state.getDashArray();
                    float[] scaledDashes = new float[dashArray.length];
                    for (int i = 0; i < dashArray.length; i++) {
                        scaledDashes[i] = state.scaleLength(dashArray[i]);
                    }
                    shape.setDash(scaledDashes, state.scaleLength(state.getDashPhase()));
                }
                if (state.getLineCap() != 0) {
                    shape.setLineCap(state.getLineCap());
                }
                if (state.getLineJoin() != 0) {
                    shape.setLineJoin(state.getLineJoin());
                }
                if (state.getStrokePaint().isEnabled()) {
                    shape.addFlag('\b');
                }
                addObject(shape);
            }
        }
    }

    @Override
    final void updateFlag1(GraphicsState state) {
        int[] ctm = state.getScaledCtm();
        if (ctm[1] == 0 && ctm[2] == 0 && state.rotation == 0) {
            ClipState current = this.clipState;
            current.flags = current.flags & ~1;
        } else {
            ClipState current = this.clipState;
            current.flags = current.flags | 1;
        }
    }

    PageRenderer(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    private static int getAngle(int m0, int m1, int m2, int m3) {
        int angle;
        if (m1 == 0 && m2 == 0) {
            if (m0 > 0 && m3 > 0) {
                angle = 0;
            } else if (m0 < 0 && m3 < 0) {
                angle = 180;
            } else {
                angle = -1;
            }
        } else if (m0 == 0 && m3 == 0) {
            if (m1 > 0 && m2 < 0) {
                angle = 90;
            } else if (m1 < 0 && m2 > 0) {
                angle = 270;
            } else {
                angle = -1;
            }
        } else {
            angle = -1;
        }
        return angle == -1 ? 45 : angle;
    }

    private static int getRgbInt(Rgb rgb) {
        return (ColorUtil.toByte(rgb.red) & 0xff) << 16 | (ColorUtil.toByte(rgb.green) & 0xff) << 8
                | ColorUtil.toByte(rgb.blue) & 0xff;
    }

    private static ImageBounds computeImageBounds(int[] matrix) {
        ImageBounds imageBounds;
        if (Math.abs(matrix[0] * matrix[3] - matrix[1] * matrix[2]) == 0) {
            Logger.log(-1, "Singular CTM in drawImage");
            imageBounds = null;
        } else {
            boolean rotated = Math.abs(matrix[1]) > Math.abs(matrix[0]);
            float extentX;
            float extentY;
            float skewX;
            float skewY;
            if (rotated) {
                extentX = -matrix[1];
                extentY = -matrix[2] + (int) ((long) matrix[0] * matrix[3] / matrix[1]);
                skewX = matrix[3] * 100 / extentY;
                skewY = -matrix[0] * 100 / matrix[1];
            } else {
                extentX = matrix[0];
                extentY = -matrix[3] + (int) ((long) matrix[1] * matrix[2] / matrix[0]);
                skewX = -matrix[2] * 100 / extentY;
                skewY = matrix[1] * 100 / matrix[0];
            }
            float originX = (matrix[2] + matrix[4]) / 100.0F;
            float originY = (matrix[3] + matrix[5]) / 100.0F;
            float sizeX = (100.0F + Math.abs(extentX) - 1.0F) / 100.0F;
            float signX = extentX < 0.0F ? -1 : 1;
            float sizeY = (100.0F + Math.abs(extentY) - 1.0F) / 100.0F;
            float signY = extentY < 0.0F ? -1 : 1;
            float dx1 = signX * (sizeX - 1.0F);
            float dy1 = skewY * dx1 / 100.0F;
            float dx2 = skewX * signY * (sizeY - 1.0F) / 100.0F;
            float dy2 = (sizeY - 1.0F) * signY + skewY * dx2 / 100.0F;
            float dx3 = signX * (sizeX - 1.0F) + skewX * signY * (sizeY - 1.0F) / 100.0F;
            float dy3 = (sizeY - 1.0F) * signY + skewY * dx3 / 100.0F;
            float x0;
            float x1;
            float y1;
            float x2;
            float y2;
            float x3;
            float y3;
            if (rotated) {
                x0 = originX + 0.0F;
                x1 = originX + dy1;
                y1 = originY - dx1;
                x2 = originX + dy2;
                y2 = originY - dx2;
                x3 = originX + dy3;
                y3 = originY - dx3;
            } else {
                x1 = originX + dx1;
                y1 = originY + dy1;
                x2 = originX + dx2;
                y2 = originY + dy2;
                x3 = originX + dx3;
                y3 = originY + dy3;
                originY = 0.0F + originY;
                x0 = originX + 0.0F;
            }
            // originY now holds the y of the first corner
            float minX = x0 < x1 ? x0 < x2 ? x0 < x3 ? x0 : x3 : x2 < x3 ? x2 : x3
                    : x1 < x2 ? x1 < x3 ? x1 : x3 : x2 < x3 ? x2 : x3;
            float maxX = x2;
            if (x0 > x1) {
                if (x0 > x2) {
                    if (x0 > x3) {
                        maxX = x0;
                    } else {
                        maxX = x3;
                    }
                } else if (!(x2 > x3)) {
                    maxX = x3;
                }
            } else if (x1 > x2) {
                if (x1 > x3) {
                    maxX = x1;
                } else {
                    maxX = x3;
                }
            } else if (!(x2 > x3)) {
                maxX = x3;
            }
            float minY = originY < y1 ? originY < y2 ? originY < y3 ? originY : y3 : y2 < y3 ? y2 : y3
                    : y1 < y2 ? y1 < y3 ? y1 : y3 : y2 < y3 ? y2 : y3;
            float maxY = y3;
            if (originY > y1) {
                if (originY > y2) {
                    if (originY > y3) {
                        maxY = originY;
                    }
                } else if (y2 > y3) {
                    maxY = y2;
                }
            } else if (y1 > y2) {
                if (y1 > y3) {
                    maxY = y1;
                }
            } else if (y2 > y3) {
                maxY = y2;
            }
            float left = (float) Math.ceil(minX);
            float top = (float) Math.ceil(minY);
            float right = (float) Math.floor(maxX);
            float bottom = (float) Math.floor(maxY);
            float rawWidth = 1.0F + (right - left);
            float width = rawWidth < 1.0F ? 1.0F : rawWidth;
            float rawHeight = 1.0F + (bottom - top);
            float height = rawHeight < 1.0F ? 1.0F : rawHeight;
            if (!(sizeX <= 0.0F) && !(sizeY <= 0.0F)) {
                int orientation = matrix[0] == 0 && matrix[3] == 0
                        ? matrix[1] > 0 && matrix[2] > 0 ? 1 : matrix[1] < 0 && matrix[2] < 0 ? 2 : 5
                        : matrix[1] == 0 && matrix[2] == 0
                                ? matrix[0] > 0 && matrix[3] > 0 ? 3 : matrix[0] < 0 && matrix[3] < 0 ? 4 : 5
                                : 5;
                imageBounds = new ImageBounds((int) left, (int) top, (int) width, (int) height, x0, originY, orientation);
            } else {
                imageBounds = null;
            }
        }
        return imageBounds;
    }

    private Rect2 getClipBounds() {
        return this.clipState.clip != null ? new Rect2(this.clipState.clip) : null;
    }

    private void flushRuns() {
        int size = this.pendingRuns.size();
        int start = 0;
        while (start < size) {
            try {
                ImageElement previous = this.pendingRuns.get(start);
                Rect2 clip = previous.clip;
                Path[] paths = previous.getClipPaths();
                float scale = (float) previous.renderer.getWidth() / previous.bounds.width;
                Rect2 merged = new Rect2(previous.bounds);
                boolean extend = true;
                int step = 0;
                int end = start;
                // collect the following strips that stack up into one image
                while (extend && end < size - 1) {
                    ImageElement next = this.pendingRuns.get(end + 1);
                    int direction;
                    if (next.bounds.y > previous.bounds.y) {
                        direction = 1;
                    } else if (next.bounds.y < previous.bounds.y) {
                        direction = -1;
                    } else {
                        direction = 0;
                    }
                    if (clip == next.clip && paths == next.getClipPaths()) {
                        if (next.bounds.y > previous.bounds.y + merged.height) {
                            extend = false;
                        } else if (next.bounds.y + next.bounds.height < previous.bounds.y) {
                            extend = false;
                        } else if (direction != step && step != 0 && direction != 0) {
                            extend = false;
                        }
                    } else {
                        extend = false;
                    }
                    if (extend) {
                        scale = Math.min(scale, (float) next.renderer.getWidth() / next.bounds.width);
                        merged.union(next.bounds);
                        end++;
                        if (direction != 0) {
                            step = direction;
                        }
                        previous = next;
                    }
                }
                if (end != start) {
                    int[] rows = new int[end - start + 1];
                    ImageElement prior = this.pendingRuns.get(start);
                    int index = start + 1;
                    int rowCount = 1;
                    while (index <= end) {
                        ImageElement current = this.pendingRuns.get(index);
                        if (step >= 0) {
                            if (current.bounds.y > prior.bounds.y) {
                                rowCount++;
                            }
                            rows[index - start] = rowCount - 1;
                        } else {
                            if (current.bounds.y < prior.bounds.y) {
                                rowCount++;
                            }
                            rows[index - start] = rowCount - 1;
                        }
                        index++;
                        prior = current;
                    }
                    if (step == -1) {
                        for (int i = start; i <= end; i++) {
                            rows[i - start] = rowCount - rows[i - start] - 1;
                        }
                    }
                    int bitmapWidth = (int) (0.5F + merged.width * scale);
                    int[] line = new int[bitmapWidth];
                    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, rowCount, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(0);
                    for (int i = start; i <= end; i++) {
                        ImageElement run = this.pendingRuns.get(i);
                        BitmapRenderer bitmapRenderer = run.renderer;
                        if (bitmapRenderer != null && bitmapRenderer.getScaledBitmap() == null) {
                            bitmapRenderer.setBitmap(bitmapRenderer.decodeSubsampled(this.renderHint, run.bounds.width, run.bounds.height, 1, 1, 0, 0));
                            Bitmap sourceBitmap = bitmapRenderer.getBitmap();
                            if (sourceBitmap != null) {
                                int sourceWidth = bitmapRenderer.getWidth();
                                int left = (int) (0.5F + (run.bounds.x - merged.x) * scale);
                                int row = rows[i - start];
                                int copyWidth = (int) (run.bounds.width * scale + 0.5F);
                                if (copyWidth <= 0) {
                                    copyWidth = 1;
                                }
                                if (sourceWidth == copyWidth) {
                                    if (left + sourceWidth > bitmapWidth) {
                                        copyWidth = bitmapWidth - left;
                                    } else {
                                        copyWidth = sourceWidth;
                                    }
                                    sourceBitmap.getPixels(line, 0, copyWidth, 0, 0, copyWidth, 1);
                                } else {
                                    if (left + copyWidth > bitmapWidth) {
                                        copyWidth = bitmapWidth - left;
                                    }
                                    Bitmap.createScaledBitmap(sourceBitmap, copyWidth, 1, false)
                                            .getPixels(line, 0, copyWidth, 0, 0, copyWidth, 1);
                                }
                                bitmap.setPixels(line, 0, bitmapWidth, left, row, copyWidth, 1);
                            }
                        }
                    }
                    ScaledBitmap scaledBitmap = new ScaledBitmap(bitmap, Bitmap.CompressFormat.PNG, 100,
                            bitmap.getWidth(), bitmap.getHeight(), 1, 1, true);
                    PixelSource pixelSource = new PixelSource();
                    int[] imageMatrix = new int[6];
                    imageMatrix[0] = merged.width;
                    imageMatrix[3] = merged.height;
                    imageMatrix[4] = merged.x;
                    imageMatrix[5] = merged.y;
                    ImageHeader header = new ImageHeader(8, null, pixelSource);
                    BitmapRenderer mergedRenderer = new BitmapRenderer(null, merged.width, merged.height, header, null, false, false, 0, null, 0, 0);
                    mergedRenderer.setBitmap(scaledBitmap);
                    ImageElement mergedImage = new ImageElement(merged, merged.x, merged.y, mergedRenderer, imageMatrix, clip, paths, null);
                    if (this.pageLoader != null) {
                        this.pageLoader.registerImage(mergedImage, this.renderHint);
                    }
                    this.objects.addElement(mergedImage);
                    for (int i = start; i <= end; i++) {
                        ImageElement run = this.pendingRuns.get(i);
                        BitmapRenderer bitmapRenderer = run.renderer;
                        if (bitmapRenderer != null) {
                            bitmapRenderer.recycle();
                            run.renderer = null;
                        }
                    }
                } else {
                    ImageElement single = this.pendingRuns.get(start);
                    if (this.pageLoader != null) {
                        this.pageLoader.registerImage(single, this.renderHint);
                    }
                    this.objects.addElement(single);
                }
                start = end + 1;
            } catch (Exception e) {
                for (; start < size; start++) {
                    ImageElement remaining = this.pendingRuns.get(start);
                    if (this.pageLoader != null) {
                        this.pageLoader.registerImage(remaining, this.renderHint);
                    }
                    this.objects.addElement(remaining);
                }
                this.pendingRuns = null;
                break;
            }
        }
        this.pendingRuns = null;
    }

    public final int getFlushedCount() {
        return this.flushedCount;
    }

    @Override
    final ImageElement drawImageWithHeader(GraphicsState state, Object source, DataSource data, int width, int height, ImageHeader header, DataSource maskData, int maskWidth, int maskHeight, boolean interpolate, boolean addToPage) {
        int[] imageMatrix = state.getScaledCtm();
        ImageBounds imageBounds = computeImageBounds(imageMatrix);
        ImageElement image;
        if (imageBounds == null) {
            image = null;
        } else {
            Rect2 clip = clipToBounds(imageBounds.bounds);
            BitmapRenderer bitmapRenderer = new BitmapRenderer(data, width, height, header, null, false, interpolate, imageBounds.orientation, maskData, maskWidth, maskHeight);
            image = new ImageElement(imageBounds.bounds, imageBounds.x, imageBounds.y, bitmapRenderer, imageMatrix, clip, this.clipState.getClipPaths(), null);
            if (this.pageLoader != null && addToPage) {
                this.pageLoader.registerImage(image, this.renderHint);
            }
            image.setFillAlpha(state.getFillAlpha());
            image.setBlendMode(state.getBlendMode());
            if (addToPage) {
                addObject(image);
            }
        }
        return image;
    }

    @Override
    final ImageElement drawImageMasked(GraphicsState state, Object source, DataSource data, int width, int height, ImageHeader header, int[] colorKey, boolean inverted, boolean addToPage) {
        int[] imageMatrix = state.getScaledCtm();
        ImageBounds imageBounds = computeImageBounds(imageMatrix);
        ImageElement image;
        if (imageBounds == null) {
            super.drawImageMasked(state, source, data, width, height, header, colorKey, inverted, addToPage);
            image = null;
        } else {
            Rect2 clip = clipToBounds(imageBounds.bounds);
            if (clip != null) {
                if (clip.width <= 0) {
                    return null;
                }
                if (clip.height <= 0) {
                    return null;
                }
            }
            BitmapRenderer bitmapRenderer = new BitmapRenderer(data, width, height, header, colorKey, false, false, imageBounds.orientation, null, 0, 0);
            image = new ImageElement(imageBounds.bounds, imageBounds.x, imageBounds.y, bitmapRenderer, imageMatrix, clip, this.clipState.getClipPaths(), null);
            image.setFillAlpha(state.getFillAlpha());
            image.setBlendMode(state.getBlendMode());
            if (addToPage) {
                if (height <= 1 && image.bounds.height <= 10) {
                    // thin strips are collected and merged into one bitmap later
                    if (this.pendingRuns == null) {
                        this.pendingRuns = new Vector<>();
                    }
                    this.pendingRuns.addElement(image);
                    if (this.pendingRuns.size() >= 250) {
                        flushRuns();
                        this.pendingRuns = null;
                    }
                } else {
                    if (this.pageLoader != null) {
                        this.pageLoader.registerImage(image, this.renderHint);
                    }
                    addObject(image);
                }
            }
        }
        return image;
    }

    @Override
    final ImageElement drawSoftMaskedImage(PageCallback callback, GraphicsState state, Object source, DataSource data, int width, int height, ImageHeader header, DataSource maskData, int maskWidth, int maskHeight, ImageHeader maskHeader, boolean addToPage) {
        int[] imageMatrix = state.getScaledCtm();
        ImageBounds imageBounds = computeImageBounds(imageMatrix);
        ImageElement image;
        if (imageBounds == null) {
            super.drawImageMasked(state, source, data, width, height, header, null, false, addToPage);
            image = null;
        } else {
            Rect2 clip = clipToBounds(imageBounds.bounds);
            BitmapRenderer bitmapRenderer = new BitmapRenderer(data, width, height, header, null, false, false, imageBounds.orientation, null, 0, 0);
            BitmapRenderer maskRenderer = new BitmapRenderer(maskData, maskWidth, maskHeight, maskHeader, null, false, false, imageBounds.orientation, null, 0, 0);
            int imageWidth = bitmapRenderer.getWidth();
            int imageHeight = bitmapRenderer.getHeight();
            if (imageWidth * imageHeight < 100000 && bitmapRenderer.getWidth() == maskRenderer.getWidth()
                    && bitmapRenderer.getHeight() == maskRenderer.getHeight()) {
                // small images get the mask written into their alpha channel
                ScaledBitmap decoded = bitmapRenderer.decodeSubsampled(callback, imageBounds.bounds.width, imageBounds.bounds.height, 1, 1, 0, 0);
                if (decoded != null) {
                    ScaledBitmap decodedMask = maskRenderer.decodeSubsampled(callback, imageBounds.bounds.width, imageBounds.bounds.height, 1, 1, 0, 0);
                    if (decodedMask != null) {
                        Bitmap bitmap = decoded.getBitmap();
                        Bitmap maskBitmap = decodedMask.getBitmap();
                        int[] pixels = new int[imageWidth];
                        int[] maskPixels = new int[imageWidth];
                        Bitmap combined = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                        for (int row = 0; row < imageHeight; row++) {
                            maskBitmap.getPixels(maskPixels, 0, imageWidth, 0, row, imageWidth, 1);
                            bitmap.getPixels(pixels, 0, imageWidth, 0, row, imageWidth, 1);
                            for (int column = 0; column < imageWidth; column++) {
                                int green = 0xff00 & maskPixels[column];
                                if (green != 65280) {
                                    pixels[column] = green << 16 | 0xffffff & pixels[column];
                                }
                            }
                            combined.setPixels(pixels, 0, imageWidth, 0, row, imageWidth, 1);
                        }
                        bitmapRenderer.setBitmap(new ScaledBitmap(combined, Bitmap.CompressFormat.PNG, 100, imageWidth, imageHeight, 1, 1,
                                true));
                        image = new ImageElement(imageBounds.bounds, imageBounds.x, imageBounds.y, bitmapRenderer, imageMatrix, clip, this.clipState.getClipPaths(), null);
                        maskRenderer.recycle();
                    } else {
                        image = null;
                    }
                } else {
                    image = null;
                }
            } else {
                ImageElement maskImage = new ImageElement(imageBounds.bounds, imageBounds.x, imageBounds.y, maskRenderer, imageMatrix, null,
                        null, null);
                if (this.pageLoader != null && addToPage) {
                    this.pageLoader.registerImage(maskImage, callback);
                }
                Vector<Shape> masks = new Vector<>();
                masks.add(maskImage);
                Rect2 bounds = imageBounds.bounds;
                float left = imageBounds.x;
                float top = imageBounds.y;
                Path[] paths = this.clipState.getClipPaths();
                image = new ImageElement(bounds, left, top, bitmapRenderer, imageMatrix, clip, paths, masks);
                if (this.pageLoader != null && addToPage) {
                    this.pageLoader.registerImage(image, callback);
                }
            }
            if (image == null) {
                Rect2 bounds = imageBounds.bounds;
                float left = imageBounds.x;
                float top = imageBounds.y;
                image = new ImageElement(bounds, left, top, null, imageMatrix, null, null, null);
                if (this.pageLoader != null && addToPage) {
                    this.pageLoader.registerImage(image, callback);
                }
                super.drawImageMasked(state, source, data, width, height, header, null, false, addToPage);
            }
            image.setFillAlpha(state.getFillAlpha());
            image.setBlendMode(state.getBlendMode());
            if (addToPage) {
                addObject(image);
            }
        }
        return image;
    }

    final Rect2 clipToBounds(Rect2 bounds) {
        Rect2 clipped = null;
        if (this.clipState.clip != null && !this.clipState.clip.contains(bounds)) {
            clipped = new Rect2(bounds);
            clipped.intersect(this.clipState.clip);
        }
        return clipped;
    }

    public final Vector<Shape> getGroupObjects() {
        return this.groupObjects;
    }

    @Override
    final void clearCurrentObject() {
        this.currentText = null;
    }

    @Override
    final void startPage(int pageIndex, GraphicsState state) {
        super.startPage(pageIndex, state);
        this.pageObjects = new Vector<>(250, 250);
        setObjects(this.pageObjects);
        this.groupObjects = new Vector<>();
        this.currentText = null;
        this.runEnd = 0;
        this.lineCoord = 0;
        this.pageWidth = state.getWidth();
        this.pageHeight = state.getHeight();
        this.unitWidth = this.pageWidth / 100;
        this.unitHeight = this.pageHeight / 100;
        this.clipState = new ClipState();
        this.clipState.clip = new Rect2(0, 0, this.unitWidth, this.unitHeight);
        this.flushedCount = 0;
        this.countedIndex = 0;
        this.objectCount = 0;
    }

    @Override
    final void addClipPath(GraphicsState state) {
        PathData pathData = state.getPath();
        pathData.setMatrix(state.getMatrix());
        if (pathData.isRect()) {
            this.clipState.clip.intersect(pathData.getBounds(state.getMatrix(), 0.0F));
        } else if (pathData.isStroke()) {
            Path path = new Path(pathData.getSourcePath());
            this.clipState.addPath(path, (short) 1);
        }
    }

    public final void addObject(Shape shape) {
        Vector<Shape> target = this.objects;
        if (this.groupMode == 1 && Annotation.isEnabled()) {
            shape.setGroupId(this.groupId);
            if (this.layer == null || !this.layer.active) {
                target = this.groupObjects;
            }
        }
        if (this.pendingText != null) {
            target.addElement(this.pendingText);
        }
        if (this.pendingRuns != null) {
            flushRuns();
        }
        // text stays pending so that following glyphs can extend it
        if (shape instanceof LineItem) {
            this.pendingText = (LineItem) shape;
        } else {
            this.pendingText = null;
            target.addElement(shape);
        }
    }

    final void setClipBounds(Rect2 rect2) {
        this.clipState.clip = rect2;
    }

    final void setClipPaths(Path[] paths) {
        this.clipState.clipPaths = paths;
    }

    final Path[] getClipPaths() {
        return this.clipState.clipPaths;
    }

    public final Vector<Shape> getObjects() {
        return this.objects;
    }

    @Override
    final void clearSoftMask() {
        this.clipState.maskObjects = null;
    }

    final void beginGroupMode(int type, int groupId) {
        if (Annotation.isEnabled()) {
            flushPending();
            this.groupMode = 1;
            this.groupId = groupId;
        }
    }

    @Override
    final void clipPathWinding(GraphicsState state) {
        PathData pathData = state.getPath();
        pathData.setMatrix(state.getMatrix());
        Path path = new Path(pathData.getSourcePath());
        this.clipState.addPath(path, (short) 2);
    }

    public final void clearGroupObjects(Vector<Shape> vector) {
        this.groupObjects = null;
    }

    @Override
    final boolean isClipEmpty() {
        return this.clipState.flags == 0;
    }

    final int getPageHeight() {
        return this.pageHeight;
    }

    public final Vector<Shape> getPageObjects() {
        return this.pageObjects;
    }

    @Override
    final void flushProgress() {
        if (this.pageLoader != null && this.pageObjects != null) {
            int page = this.pageLoader.getCurrentPage();
            boolean complete = this.pageLoader.isPageComplete(page);
            if (complete || this.pageLoader.wantsProgress(page) && !this.pageLoader.isCancelled() && this.pageLoader.isProgressive()) {
                if (complete) {
                    this.flushedCount = 0;
                }
                int size = this.pageObjects.size();
                this.pageLoader.getRenderQueue().render(this.pageObjects, this.flushedCount, size - 1, complete, this.renderHint);
                this.flushedCount = size;
                if (complete) {
                    recycleObjects(this.pageObjects);
                    this.pageLoader.onPageDone();
                    this.pageLoader.releasePage(this.pageLoader.getCurrentPage());
                }
            }
        }
    }

    public final void setObjects(Vector<Shape> vector) {
        this.pendingText = null;
        this.pendingRuns = null;
        this.objects = vector;
    }

    @Override
    final boolean isVisible() {
        return this.pageLoader == null || !this.pageLoader.isCancelled();
    }

    final int getPageWidth() {
        return this.pageWidth;
    }

    @Override
    final void endPage() {
        flushPending();
    }

    @Override
    final void clipPathNoFill(GraphicsState state) {
        PathData pathData = state.getPath();
        pathData.setMatrix(state.getMatrix());
        if (pathData.isRect()) {
            this.clipState.clip.intersect(pathData.getBounds(state.getMatrix(), 0.0F));
        } else if (pathData.isStroke()) {
            Path path = new Path(pathData.getSourcePath());
            this.clipState.addPath(path, (short) 5);
        }
    }

    public final void clearPageObjects(Vector<Shape> vector) {
        this.pageObjects = null;
    }

    @Override
    final void endForm() {
        flushPending();
        setObjects(this.layer.savedObjects);
        this.layer.active = false;
    }

    @Override
    final void stroke(GraphicsState state) {
        strokePath(state, state.getStrokeShader());
    }

    @Override
    final void restoreState() {
        ClipState current = this.clipState;
        this.clipState = this.clipState.previous;
        current.previous = null;
        current.clip = null;
        current.clipPaths = null;
        current.maskObjects = null;
    }

    @Override
    final void saveState() {
        ClipState next = new ClipState();
        next.clip = new Rect2(this.clipState.clip);
        next.clipPaths = this.clipState.clipPaths;
        next.maskObjects = this.clipState.maskObjects;
        next.flags = this.clipState.flags;
        next.previous = this.clipState;
        this.clipState = next;
    }

    @Override
    final void updateFlag4(GraphicsState state) {
        if (state.getTextSkew() != 0.0F) {
            ClipState current = this.clipState;
            current.flags = current.flags | 4;
        } else {
            ClipState current = this.clipState;
            current.flags = current.flags & ~4;
        }
    }

    @Override
    final void restoreLayer() {
        if (this.layer.objects.size() > 0) {
            this.clipState.maskObjects = this.layer.objects;
        }
        this.layer = this.layer.parent;
    }

    @Override
    final void updateFlag100(GraphicsState state) {
        if (state.getFillPaint().isEnabled()) {
            ClipState current = this.clipState;
            current.flags = current.flags | 0x100;
        } else {
            ClipState current = this.clipState;
            current.flags = current.flags & ~0x100;
        }
    }

    public final void finish() {
        recycleObjects(this.pageObjects);
        this.pageObjects = null;
        if (this.pageLoader != null) {
            this.pageLoader.releasePage(this.pageLoader.getCurrentPage());
        }
    }

    @Override
    final void updateFlag2(GraphicsState state) {
        PdfFont font = state.getFont();
        if (font instanceof Type1Font && font.fontType != 3) {
            ClipState current = this.clipState;
            current.flags = current.flags & ~2;
        } else {
            ClipState current = this.clipState;
            current.flags = current.flags | 2;
        }
    }

    public final void release() {
        this.lastFontRef = null;
        this.renderHint = null;
        this.pageLoader = null;
    }

    @Override
    final void updateFlag80(GraphicsState state) {
        if (state.getAlphaScale() != 1.0) {
            ClipState current = this.clipState;
            current.flags = current.flags | 0x80;
        } else {
            ClipState current = this.clipState;
            current.flags = current.flags & ~0x80;
        }
    }

    final void endGroupMode() {
        if (Annotation.isEnabled()) {
            flushPending();
            this.groupMode = 0;
        }
    }

    @Override
    final void updateFlag10(GraphicsState state) {
        if (state.getRenderingMode() != 0) {
            ClipState current = this.clipState;
            current.flags = current.flags | 0x10;
        } else {
            ClipState current = this.clipState;
            current.flags = current.flags & ~0x10;
        }
    }

    final void flushPending() {
        if (this.pendingText != null) {
            boolean inLayer = this.layer != null && this.layer.active;
            if (this.groupMode == 1 && !inLayer && Annotation.isEnabled()) {
                this.groupObjects.addElement(this.pendingText);
            } else {
                this.objects.addElement(this.pendingText);
            }
            this.pendingText = null;
        }
        if (this.pendingRuns != null) {
            flushRuns();
        }
    }

    @Override
    final void updateFlag20(GraphicsState state) {
        if (state.getLeading() != 0.0F) {
            ClipState current = this.clipState;
            current.flags = current.flags | 0x20;
        } else {
            ClipState current = this.clipState;
            current.flags = current.flags & ~0x20;
        }
    }

    @Override
    final void updateFlag200(GraphicsState state) {
        if (state.getStrokePaint().isEnabled()) {
            ClipState current = this.clipState;
            current.flags = current.flags | 0x200;
        } else {
            ClipState current = this.clipState;
            current.flags = current.flags & ~0x200;
        }
    }

    @Override
    final void updateFlag8(GraphicsState state) {
        float[] textMatrix = state.getTextMatrix();
        if (textMatrix[1] == 0.0F && textMatrix[2] == 0.0F && !(textMatrix[0] < 0.0F) && !(textMatrix[3] < 0.0F)) {
            ClipState current = this.clipState;
            current.flags = current.flags & ~8;
        } else {
            ClipState current = this.clipState;
            current.flags = current.flags | 8;
        }
    }

    @Override
    final void updateFlag40(GraphicsState state) {
        if (state.getWordSpacing() != 0.0F) {
            ClipState current = this.clipState;
            current.flags = current.flags | 0x40;
        } else {
            ClipState current = this.clipState;
            current.flags = current.flags & ~0x40;
        }
    }

    final void beginPage(GraphicsState state) {
        this.pageObjects = new Vector<>(5, 5);
        setObjects(this.pageObjects);
        this.currentText = null;
        this.pageWidth = state.getWidth();
        this.pageHeight = state.getHeight();
        this.unitWidth = this.pageWidth / 100;
        this.unitHeight = this.pageHeight / 100;
        this.clipState = new ClipState();
        this.clipState.clip = new Rect2(0, 0, this.pageWidth, this.pageHeight);
    }

    static final class ImageBounds {
        public Rect2 bounds;
        public float x;
        public float y;
        public int orientation;

        ImageBounds(int left, int top, int width, int height, float x, float y, int orientation) {
            this.bounds = new Rect2(left, top, width, height);
            this.x = x;
            this.y = y;
            this.orientation = orientation;
        }
    }

    static final class ClipState {
        private ClipState previous;
        private Rect2 clip;
        public Vector<Shape> maskObjects;
        private Path[] clipPaths;
        private int flags = 0;

        final void addPath(Path path, short mode) {
            int index = 0;
            if ((mode & 1) != 0) {
                if ((mode & 4) != 0) {
                    path.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    path.setFillType(Path.FillType.WINDING);
                }
            }
            if (this.clipPaths != null) {
                Path[] oldPaths = this.clipPaths;
                int length = this.clipPaths.length + 1;
                this.clipPaths = new Path[length];
                for (; index < length - 1; index++) {
                    this.clipPaths[index] = oldPaths[index];
                }
                this.clipPaths[length - 1] = path;
                return;
            }
            this.clipPaths = new Path[1];
            this.clipPaths[0] = path;
        }

        final Path[] getClipPaths() {
            return this.clipPaths;
        }
    }

    static final class Layer {
        Layer parent;
        GroupObject group;
        Vector<Shape> objects;
        boolean active;
        Vector<Shape> savedObjects;
    }
}
