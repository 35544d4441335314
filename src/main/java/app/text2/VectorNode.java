/*
 * Base node of the vector tree: bounds, an RGB color, optional clip rectangle and clip paths, and
 * an optional `Style`. Setters create the `Style` lazily, and several skip that when the value is
 * a default, so plain nodes stay small. `Style` holds children, size, dash pattern, blend mode,
 * alphas and flag bits. `applyStyle` turns that state into `Paint` settings when a subclass draws.
 * `estimateSize` approximates the memory a node uses.
 */
package app.text2;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.Vector;

public abstract class VectorNode {

    // additional flags for filling paint
    public static final char ANTI_ALIAS_FLAG = 0x01;
    public static final char FILL_FLAG = 0x04;
    public static final char STROKE_FLAG = 0x08;

    // cap and join modes
    public static final char CAP_ROUND  = 0x10;
    public static final char CAP_SQUARE = 0x20;
    public static final char JOIN_ROUND = 0x40;
    public static final char JOIN_BEVEL = 0x80;

    // PorterDuff modes
    public static final char BLEND_SCREEN = 0x02;
    
    public Rect2 bounds;
    public int color;
    public Rect2 clipBounds;
    protected Path[] clipPaths;
    
    /**
     * Every field keeps its default until a setter runs; alphas run 0 to 255, and blend mode 0
     * means no blending.
     */
    protected class Style {
        public Size size;
        protected Vector<VectorNode> children;
        public float[] dashArray;
        public float dashOffset;
        public char blendMode = 0;
        public int layerId;
        public char flags;
        protected char fillAlpha = (char)255;
        protected char strokeAlpha = (char)255;
        
        public Style() {
        }
    };
    
    protected Style style;

    public VectorNode(final Rect2 bounds, final int color, final Rect2 clipBounds, final Path[] clipPaths, final Vector<VectorNode> children) {
        this.bounds = bounds;
        this.color = color;
        this.clipBounds = clipBounds;
        this.clipPaths = clipPaths;
        if(children != null) {
        	setChildren(children);
        }
    }
    
    /**
     * Flips each RGB channel and drops alpha; for example, 0x123456 becomes 0xEDCBA9.
     */
    private int invertColor(final int color) {
    	final int r = 255 - ((color >> 16) & 0xFF);
    	final int g = 255 - ((color >> 8) & 0xFF);
    	final int b = 255 - (color & 0xFF);

    	return (r << 16) | (g << 8) | b;
    }
    
    public Vector<VectorNode> getChildren() {
    	return style == null ? null : style.children;
    }
    
    /**
     * The same mapping as the draw matrix; for example, bounds (4, 6, 10, 2) at scale 3/2 and
     * translate (10, 20) give (16, 29, 31, 32).
     */
    public RectF mapBounds(Rect2 bounds, RenderContext renderContext) {
        final float geoScale = (float)renderContext.scaleNumerator / renderContext.scaleDenominator;

        return new RectF(
        		bounds.x * geoScale + renderContext.translateX,
        		bounds.y * geoScale + renderContext.translateY,
        		(bounds.x + bounds.width) * geoScale + renderContext.translateX,
        		(bounds.y + bounds.height) * geoScale + renderContext.translateY);
    }

    /**
     * Looks only at the first child; any other element order returns null.
     */
    public BitmapWidget getFirstImage() {
    	return style != null && style.children != null && !style.children.isEmpty() && style.children.elementAt(0) instanceof BitmapWidget ?
    			(BitmapWidget) style.children.elementAt(0) : null;
    }
    
    public Size getSize() {
    	return style == null ? null : style.size;
    }
    
    protected void applyStyle(final Paint paint, RenderContext renderContext) {
        if((style.flags & ANTI_ALIAS_FLAG) != 0) {
            paint.setAntiAlias(false);
        }

        if((style.flags & (CAP_ROUND | CAP_SQUARE)) != 0) {
            // Round is checked first, so if both cap bits are set, the cap is round.
            if(hasFlag(CAP_ROUND)) {
                paint.setStrokeCap(Paint.Cap.ROUND);
            } else if(hasFlag(CAP_SQUARE)) {
                paint.setStrokeCap(Paint.Cap.SQUARE);
            }
        }

        if((style.flags & (JOIN_ROUND | JOIN_BEVEL)) != 0) {
            // As with caps, round wins over bevel when both join bits are set.
            if(hasFlag(JOIN_ROUND) != false) {
                paint.setStrokeJoin(Paint.Join.ROUND);
            } else if(hasFlag(JOIN_BEVEL)) {
                paint.setStrokeJoin(Paint.Join.BEVEL);
            }
        }

        // Blending applies only when both alphas are fully opaque; an unmatched code keeps `DST`.
        if(style.blendMode != 0 && style.fillAlpha == 255 && style.strokeAlpha == 255) {
        	PorterDuff.Mode mode = PorterDuff.Mode.DST;
        	
        	if(style.blendMode == 1) {
        		mode = PorterDuff.Mode.MULTIPLY;
        	} else if(style.blendMode == BLEND_SCREEN) {
        		mode = PorterDuff.Mode.SCREEN;
        	} else if(style.blendMode == 4) {
        		mode = PorterDuff.Mode.DARKEN;
        	} else if(style.blendMode == 5) {
        		mode = PorterDuff.Mode.LIGHTEN;
        	} else if(style.blendMode == 10) {
        		mode = PorterDuff.Mode.SRC_OVER;
            	// Mode 10 draws normally but in the inverted node color, opaque.
            	paint.setColor(0xFF000000 | invertColor(color));
        	} else if(style.blendMode == 15) {
        		mode = PorterDuff.Mode.MULTIPLY;
        	}
        	
            paint.setXfermode(new PorterDuffXfermode(mode));
        }
        
        if(style.dashArray != null) {
            // `DashPathEffect` needs at least two intervals, so the array is padded to length 2.
            float[] dashArray = new float[Math.max(style.dashArray.length, 2)];
            float scale = (float)renderContext.scaleNumerator / renderContext.scaleDenominator;
            
            for(int i = 0, c = style.dashArray.length; i < c; i++) {
                dashArray[i] = style.dashArray[i] * scale;
            }

            if(style.dashArray.length == 1) {
            	// A single value is repeated, so [4] at scale 2 becomes [8, 8], equal on and off.
            	dashArray[1] = dashArray[0];
            }

            paint.setPathEffect(new DashPathEffect(dashArray, style.dashOffset * scale));
        }
    }

    public void draw(final RenderContext renderContext) {
    }

    public void setSize(int width, int height) {
    	if(style == null) {
    		style = new Style();
    	}
    	
        style.size = new Size(width, height);
    }

    /**
     * Copies the array, so later changes by the caller do not alter the stored pattern.
     */
    public void setDashPattern(float[] dashArray, float dashOffset) {
    	if(style == null) {
    		style = new Style();
    	}
    	
        style.dashArray = new float[dashArray.length];
        System.arraycopy(dashArray, 0, style.dashArray, 0, dashArray.length);
        style.dashOffset = dashOffset;
    }

    public void setClipPaths(Path[] clipPaths) {
        this.clipPaths = clipPaths;
    }

    public void setAntiAlias(final boolean flag) {
    	// Clearing the flag on a node without a style does nothing, so no `Style` is made.
    	if(flag || style != null) {
    		if(flag) {
    			setFlags(ANTI_ALIAS_FLAG);
    		} else {
    			clearFlags(ANTI_ALIAS_FLAG);
    		}
    	}
    }

    public Path[] getClipPaths() {
        return clipPaths;
    }

    public void setFillAlpha(final double alpha) {
    	// Opaque alpha on a node without a style leaves it unallocated. The value is truncated, so
    	// 0.5 gives (int) 127.5 = 127.
    	if(alpha != 1 || style != null) {
        	if(style == null) {
        		style = new Style();
        	}
        	
    		this.style.fillAlpha = (char)((int)(255 * alpha));
    	}
    }

    public void setLayerId(final int layerId) {
    	if(style == null) {
    		style = new Style();
    	}
    	
        this.style.layerId = layerId;
    }

    public void clearFlags(final char flag) {
    	if(style == null) {
    		style = new Style();
    	}

    	style.flags &= ~flag;
    }

    public void setStrokeAlpha(final double alpha) {
    	if(alpha != 1 || style != null) {
        	if(style == null) {
        		style = new Style();
        	}
        	
    		style.strokeAlpha = (char)((int)(255 * alpha));
    	}
    }

    public void setBlendMode(final int blendMode) {
    	if(blendMode != 0 || style != null) {
        	if(style == null) {
        		style = new Style();
        	}
        	
    		style.blendMode = (char)blendMode;
    	}
    }

    public void setCapMode(final int value) {
    	if(style == null) {
    		style = new Style();
    	}
    	
    	// 0 clears both cap bits, 1 selects round, 2 selects square; any other value only ensures
    	// a `Style` exists.
    	if(value == 0) {
    		clearFlags(CAP_ROUND);
    		clearFlags(CAP_SQUARE);
    	} else if(value == 1) {
    		setFlags(CAP_ROUND);
    		clearFlags(CAP_SQUARE);
    	} else if(value == 2) {
    		clearFlags(CAP_ROUND);
    		setFlags(CAP_SQUARE);
    	}
    }

    public void setJoinMode(final int value) {
    	if(style == null) {
    		style = new Style();
    	}
    	
    	if(value == 0) {
    		clearFlags(JOIN_ROUND);
    		clearFlags(JOIN_BEVEL);
    	} else if(value == 1) {
    		setFlags(JOIN_ROUND);
    		clearFlags(JOIN_BEVEL);
    	} else if(value == 2) {
    		clearFlags(JOIN_ROUND);
    		setFlags(JOIN_BEVEL);
    	}
    }

    public void setFlags(char flag) {
    	if(style == null) {
    		style = new Style();
    	}

    	style.flags |= flag;
    }

    public int getLayerId() {
        return style == null ? 0 : style.layerId;
    }

    public void setClipBounds(Rect2 clipBounds) {
        this.clipBounds = clipBounds;
    }

    public int getBlendMode() {
        return style == null ? 0 : (int)style.blendMode;
    }

    public boolean hasAlpha() {
        return style != null && (style.fillAlpha < 255 || style.strokeAlpha < 255);
    }

    // estimate memory usage of this node excluding the children
    public int estimateSize() {
        // Base 20 bytes, replaced by 44 when bounds exist, plus fixed charges for each present
        // part. For example, bounds, style and a two-value dash come to 44 + 12 + 24 = 80.
        int size = 20;
        
        if(bounds != null) {
            size = 44;
        }
        
        if(clipBounds != null) {
            size += 24;
        }
        
        if(style != null) {
            size += 12;
            
            if(style.dashArray != null) {
                size += style.dashArray.length * 4 + 16;
            }
            if(style.children != null) {
            	size += 16;
            }
            if(style.size != null) {
            	size += 24;
            }
        }
        
        return size;
    }
    
    public Rect2 getClipBounds() {
        return clipBounds;
    }
    
    /**
     * Releases only the direct `BitmapWidget` children; nested nodes are not visited. It also
     * clears each decoder's result.
     */
    public void releaseImages() {
    	if(style == null || style.children == null) {
    		return;
    	}
    	
        int l = style.children.size();
        
        for(int i = 0; i < l; i++) {
            VectorNode child = style.children.elementAt(i);
            
            if(child instanceof BitmapWidget) {
                BitmapWidget imageNode = (BitmapWidget)child;
                
                if(imageNode.imageSource != null) {
                    imageNode.imageSource.release();
                    imageNode.imageSource.setResult(null);
                }
            }
        }
    }

    public void setChildren(Vector<VectorNode> children) {
    	if(style == null) {
    		style = new Style();
    	}
    	
    	style.children = children;
    }
    
    public boolean hasFlag(final char flag) {
        return style != null && (style.flags & flag) != 0;
    }
}
