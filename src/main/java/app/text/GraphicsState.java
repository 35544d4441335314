/*
 * Tracks the drawing state of one page. It holds a float device matrix with an integer copy in
 * hundredths, a separate user matrix for text, fill and stroke colors, line and text settings, a
 * current path and point, and a clip rectangle in device units. The constructor builds the
 * starting device matrix from the DPI, the page edges, the rotation and a mirror flag. derive()
 * pushes a linked copy, and restore() hands the path and the current and text positions back to
 * the parent. Each method here that writes matrix also refreshes scaledMatrix, so the float and
 * integer transforms stay in step.
 */
package app.text;

import app.text2.Rect2;

public class GraphicsState implements Cloneable {
  /**
   * Sixteen blend mode codes, 0 to 15, used as the mode values in the blendModes table.
   */
  public static final int NORMAL=0;
  public static final int MULTIPLY=1;
  public static final int SCREEN=2;
  public static final int OVERLAY=3;
  public static final int DARKEN=4;
  public static final int LIGHTEN=5;
  public static final int COLOR_DODGE=6;
  public static final int COLOR_BURN=7;
  public static final int HARD_LIGHT=8;
  public static final int SOFT_LIGHT=9;
  public static final int DIFFERENCE=10;
  public static final int EXCLUSION=11;
  public static final int HUE=12;
  public static final int SATURATION=13;
  public static final int COLOR=14;
  public static final int LUMINOSITY=15;
  /**
   * Maps each slash-prefixed name to a mode code. /Compatible also maps to NORMAL, so there are 17
   * entries for 16 codes. getBlendMode scans the table in order and returns the first match.
   */
  private GraphicsState.BlendModeEntry[] blendModes={
    new GraphicsState.BlendModeEntry("/Normal",NORMAL),
    new GraphicsState.BlendModeEntry("/Compatible",NORMAL),
    new GraphicsState.BlendModeEntry("/Multiply",MULTIPLY),
    new GraphicsState.BlendModeEntry("/Screen",SCREEN),
    new GraphicsState.BlendModeEntry("/Overlay",OVERLAY),
    new GraphicsState.BlendModeEntry("/Darken",DARKEN),
    new GraphicsState.BlendModeEntry("/Lighten",LIGHTEN),
    new GraphicsState.BlendModeEntry("/ColorDodge",COLOR_DODGE),
    new GraphicsState.BlendModeEntry("/ColorBurn",COLOR_BURN),
    new GraphicsState.BlendModeEntry("/HardLight",HARD_LIGHT),
    new GraphicsState.BlendModeEntry("/SoftLight",SOFT_LIGHT),
    new GraphicsState.BlendModeEntry("/Difference",DIFFERENCE),
    new GraphicsState.BlendModeEntry("/Exclusion",EXCLUSION),
    new GraphicsState.BlendModeEntry("/Hue",HUE),
    new GraphicsState.BlendModeEntry("/Saturation",SATURATION),
    new GraphicsState.BlendModeEntry("/Color",COLOR),
    new GraphicsState.BlendModeEntry("/Luminosity",LUMINOSITY)
  };
  // Device matrix in hundredths, kept in step with matrix
  private int[] scaledMatrix=new int[6];
  /**
   * Device matrix in a,b,c,d,e,f order: x' = m0*x + m2*y + m4 and y' = m1*x + m3*y + m5, as
   * transformToDevicePoint applies it. concatenate and setMatrix clamp each entry to plus or minus
   * 1e10.
   */
  private float[] matrix=new float[6];
  /**
   * Snapshot of the matrix the constructor built. No method here writes to it after construction.
   */
  private float[] originalMatrix=new float[6];
  /**
   * Four clip slots. setClipPaths copies them one entry at a time, and clone copies each non-null
   * entry.
   */
  PdfFunction[] clipPaths=new PdfFunction[4];
  /**
   * Same layout as matrix and starts as identity. It drives transformPoint, transformVector and
   * the text position methods, and getDeviceMatrix multiplies it with matrix.
   */
  private float[] userMatrix=new float[6];
  private int widthDpi;
  private int heightDpi;
  int rotation;
  /**
   * Page edges taken from the geometry. The constructor multiplies them by pixels per unit and
   * then divides by 100.
   */
  private int left;
  private int bottom;
  private int right;
  private int top;
  /**
   * Page size in hundredths of a device pixel: at 144 dpi with right-left = 61200, pageWidth =
   * 2*61200 = 122400, and bounds gets maxX = 1224.
   */
  private int pageWidth;
  private int pageHeight;
  private ColorSpace fillColorSpace;
  private ColorSpace strokeColorSpace;
  private ColorUtil fillState;
  private ColorUtil strokeState;
  private Pattern fillPattern;
  private Pattern strokePattern;
  private int renderMode;
  private double scaleX;
  private double scaleY;
  private boolean fillOverprint;
  private boolean textKnockout;
  private float lineWidth;
  private float[] dashArray;
  private float dashPhase;
  private int lineCap;
  private int lineJoin;
  private int flatness;
  private float miterLimit;
  private boolean strokeAdjust;
  /**
   * Set together with currentScale by setSoftMask.
   */
  private BaseFont softMask;
  /**
   * Starts at 0, so getDeviceMatrix and getDeviceLineScale return zeros until setSoftMask supplies
   * a nonzero scale.
   */
  private float currentScale;
  private float charSpacing;
  private float wordSpacing;
  /**
   * Stored as a fraction: setHorizontalScaling(100) stores 1.0.
   */
  private float horizontalScaling;
  private float leading;
  private float textRise;
  private int blendModeIndex;
  private PdfPath path;
  private float currentY;
  private float currentX;
  private float textY;
  private float textX;
  /**
   * Clip rectangle in device pixels. It starts as the whole page, only shrinks through
   * updateBounds and updateBoundsWithLineWidth, and shifts with translate.
   */
  private Bounds bounds;
  /**
   * The state that derive() was called on. It is null at the top level, where restore() returns
   * this.
   */
  private GraphicsState parent;
  /**
   * Used by clone, which fills the fields one by one. parent stays null unless derive sets it.
   */
  GraphicsState() {
  }
  /**
   * Any rotation other than 90, 180 or 270 takes the unrotated branch. Example: 144 dpi both ways,
   * rotation 0, left = bottom = 0, no mirror gives [2,0,0,2,0,0]. With mirrorFlag true, m3 becomes
   * -2 and m5 becomes top*2/100, so y = 0 lands at the top edge and y = top/100 lands at 0.
   */
  GraphicsState(int widthDpi,int heightDpi,PageGeometry geometry,int rotation,boolean mirrorFlag) {
    this.widthDpi=widthDpi;
    this.heightDpi=heightDpi;
    this.rotation=rotation;
    this.left=geometry.left;
    this.bottom=geometry.bottom;
    this.right=geometry.right;
    this.top=geometry.top;
    // Pixels per unit is dpi divided by 72, so 72 dpi gives 1.0.
    float pixelScaleX=(float)this.widthDpi/72.0f;
    float pixelScaleY=(float)this.heightDpi/72.0f;
    if(this.rotation==90) {
      this.matrix[0]=0.0f;
      this.matrix[1]=mirrorFlag?pixelScaleY:-pixelScaleY;
      this.matrix[2]=pixelScaleX;
      this.matrix[3]=0.0f;
      this.matrix[4]=-pixelScaleX*this.bottom/100.0f;
      this.matrix[5]=(mirrorFlag?-this.left:this.right)*pixelScaleY/100.0f;
      // For 90 and 270 the width comes from top-bottom and the height from right-left, because the
      // axes swap. Adding 0.5 and truncating rounds non-negative products to the nearest integer.
      this.pageWidth=(int)(pixelScaleX*(this.top-this.bottom)+0.5);
      this.pageHeight=(int)(pixelScaleY*(this.right-this.left)+0.5);
    } else if(this.rotation==180) {
      this.matrix[0]=-pixelScaleX;
      this.matrix[1]=0.0f;
      this.matrix[2]=0.0f;
      this.matrix[3]=mirrorFlag?pixelScaleY:-pixelScaleY;
      this.matrix[4]=this.right*pixelScaleX/100.0f;
      this.matrix[5]=(mirrorFlag?-this.bottom:this.top)*pixelScaleY/100.0f;
      this.pageWidth=(int)(pixelScaleX*(this.right-this.left)+0.5);
      this.pageHeight=(int)(pixelScaleY*(this.top-this.bottom)+0.5);
    } else if(this.rotation==270) {
      this.matrix[0]=0.0f;
      this.matrix[1]=mirrorFlag?-pixelScaleY:pixelScaleY;
      this.matrix[2]=-pixelScaleX;
      this.matrix[3]=0.0f;
      this.matrix[4]=this.top*pixelScaleX/100.0f;
      this.matrix[5]=(mirrorFlag?this.right:-this.left)*pixelScaleY/100.0f;
      this.pageWidth=(int)(pixelScaleX*(this.top-this.bottom)+0.5);
      this.pageHeight=(int)(pixelScaleY*(this.right-this.left)+0.5);
    } else {
      this.matrix[0]=pixelScaleX;
      this.matrix[1]=0.0f;
      this.matrix[2]=0.0f;
      this.matrix[3]=mirrorFlag?-pixelScaleY:pixelScaleY;
      this.matrix[4]=-pixelScaleX*this.left/100.0f;
      this.matrix[5]=(mirrorFlag?this.top:-this.bottom)*pixelScaleY/100.0f;
      this.pageWidth=(int)(pixelScaleX*(this.right-this.left)+0.5);
      this.pageHeight=(int)(pixelScaleY*(this.top-this.bottom)+0.5);
    }
    this.originalMatrix[0]=this.matrix[0];
    this.originalMatrix[1]=this.matrix[1];
    this.originalMatrix[2]=this.matrix[2];
    this.originalMatrix[3]=this.matrix[3];
    this.originalMatrix[4]=this.matrix[4];
    this.originalMatrix[5]=this.matrix[5];
    // Rounds half away from zero into hundredths: 2.0 gives 200, and -1.236 gives -123.6-0.5 =
    // -124.1, which truncates to -124.
    if(this.matrix[0]>=0.0f) {
      this.scaledMatrix[0]=(int)(0.5+(100.0f*this.matrix[0]));
    } else {
      this.scaledMatrix[0]=(int)((100.0f*this.matrix[0])-0.5);
    }
    if(this.matrix[1]>=0.0f) {
      this.scaledMatrix[1]=(int)(0.5+(100.0f*this.matrix[1]));
    } else {
      this.scaledMatrix[1]=(int)((100.0f*this.matrix[1])-0.5);
    }
    if(this.matrix[2]>=0.0f) {
      this.scaledMatrix[2]=(int)(0.5+(100.0f*this.matrix[2]));
    } else {
      this.scaledMatrix[2]=(int)((100.0f*this.matrix[2])-0.5);
    }
    if(this.matrix[3]>=0.0f) {
      this.scaledMatrix[3]=(int)(0.5+(100.0f*this.matrix[3]));
    } else {
      this.scaledMatrix[3]=(int)((100.0f*this.matrix[3])-0.5);
    }
    // The translation terms are only truncated toward zero, not rounded.
    this.scaledMatrix[4]=(int)(100.0f*this.matrix[4]);
    this.scaledMatrix[5]=(int)(100.0f*this.matrix[5]);
    this.fillColorSpace=new GraySpace();
    this.strokeColorSpace=new GraySpace();
    this.fillState=new ColorUtil();
    this.strokeState=new ColorUtil();
    this.fillPattern=null;
    this.strokePattern=null;
    this.renderMode=0;
    this.scaleX=1.0;
    this.scaleY=1.0;
    this.fillOverprint=false;
    this.textKnockout=false;
    // The chained assignment nulls all four slots.
    clipPaths[3]=clipPaths[2]=clipPaths[1]=clipPaths[0]=null;
    this.lineWidth=100.0f;
    this.dashArray=null;
    this.dashPhase=0.0f;
    this.lineCap=1;
    this.lineJoin=0;
    this.flatness=0;
    this.miterLimit=10.0f;
    this.strokeAdjust=false;
    this.softMask=null;
    this.currentScale=0.0f;
    this.userMatrix[0]=1.0f;
    this.userMatrix[1]=0.0f;
    this.userMatrix[2]=0.0f;
    this.userMatrix[3]=1.0f;
    this.userMatrix[4]=0.0f;
    this.userMatrix[5]=0.0f;
    this.charSpacing=0.0f;
    this.wordSpacing=0.0f;
    this.horizontalScaling=1.0f;
    this.leading=0.0f;
    this.textRise=0.0f;
    this.blendModeIndex=0;
    this.path=new PdfPath();
    this.currentY=0.0f;
    this.currentX=0.0f;
    this.textY=0.0f;
    this.textX=0.0f;
    // Page size divided by 100 gives the clip rectangle in whole device pixels.
    this.bounds=new Bounds(0.0f,0.0f,this.pageWidth/100.0f,this.pageHeight/100.0f);
    this.parent=null;
    }
  void setLeading(float value) {
    this.leading=value;
  }
  void setMiterLimit(float value) {
    this.miterLimit=value;
  }
  void setTextRise(float value) {
    this.textRise=value;
  }
  void setWordSpacing(float value) {
    this.wordSpacing=value;
  }
  int[] getScaledMatrix() {
    return this.scaledMatrix;
  }
  double getScaleX() {
    return this.scaleX;
  }
  /**
   * Multiplies the linear parts of userMatrix and matrix, scales them by currentScale and drops
   * the translations. Example: identity user matrix, matrix [2,0,0,2], currentScale 12 gives
   * [24,0,0,24].
   */
  int[] getDeviceMatrix() {
    int[] arrayMatrix=new int[4];
    arrayMatrix[0]=(int)(((this.userMatrix[0]*this.matrix[0])+(this.userMatrix[1]*this.matrix[2]))*this.currentScale);
    arrayMatrix[1]=(int)(((this.userMatrix[0]*this.matrix[1])+(this.userMatrix[1]*this.matrix[3]))*this.currentScale);
    arrayMatrix[2]=(int)(((this.userMatrix[2]*this.matrix[0])+(this.userMatrix[3]*this.matrix[2]))*this.currentScale);
    arrayMatrix[3]=(int)(((this.userMatrix[2]*this.matrix[1])+(this.userMatrix[3]*this.matrix[3]))*this.currentScale);
    // Only the first row is scaled, after the int truncation above. With horizontalScaling 0.5 the
    // example becomes [12,0,0,24].
    arrayMatrix[0]=(int)(arrayMatrix[0]*this.horizontalScaling);
    arrayMatrix[1]=(int)(arrayMatrix[1]*this.horizontalScaling);
    return arrayMatrix;
  }
  double getScaleY() {
    return this.scaleY;
  }
  float getCharSpacing() {
    return this.charSpacing;
  }
  float getCurrentX() {
    return this.currentX;
  }
  float getCurrentY() {
    return this.currentY;
  }
  float getHorizontalScaling() {
    return this.horizontalScaling;
  }
  float getDashPhase() {
    return this.dashPhase;
  }
  float getTextX() {
    return this.textX;
  }
  float getTextY() {
    return this.textY;
  }
  float getMiterLimit() {
    return this.miterLimit;
  }
  float getTextRise() {
    return this.textRise;
  }
  /**
   * Converts the stored width with the matrix's average scale; see getAverageScale.
   */
  float getLineWidthScaled() {
    return getAverageScale(this.lineWidth);
  }
  float getWordSpacing() {
    return this.wordSpacing;
  }
  /**
   * Full user-matrix transform including the translation terms [4] and [5].
   */
  FloatPoint transformPoint(float x,float y) {
    return new FloatPoint((this.userMatrix[0]*x)+(this.userMatrix[2]*y)+this.userMatrix[4],(this.userMatrix[1]*x)+(this.userMatrix[3]*y)+this.userMatrix[5]);
  }
  CmykColor getFillPaint() {
    return this.fillColorSpace.getPaint(this.fillState);
  }
  BaseFont getSoftMask() {
    return this.softMask;
  }
  PdfPath getPath() {
    return this.path;
  }
  Pattern getFillPattern() {
    return this.fillPattern;
  }
  ColorInfo getFillColor() {
    return this.fillColorSpace.getColor(this.fillState);
  }
  /**
   * Device transform; each coordinate is truncated toward zero.
   */
  IntPoint transformToDevicePoint(float x,float y) {
    return new IntPoint((int)((this.matrix[0]*x)+(this.matrix[2]*y)+this.matrix[4]),(int)((this.matrix[1]*x)+(this.matrix[3]*y)+this.matrix[5]));
  }
  /**
   * Applies only the 2x2 part of userMatrix; [4] and [5] are ignored and the results are
   * truncated.
   */
  IntPoint transformIntPoint(int x,int y) {
    return new IntPoint((int)((this.userMatrix[0]*x)+(this.userMatrix[2]*y)),(int)((this.userMatrix[1]*x)+(this.userMatrix[3]*y)));
  }
  // Names are compared by identity
  Integer getBlendMode(Object object) {
    // A single name must start with "/" and be the same instance as a table entry; a name that
    // matches none returns null.
    if((object!=null)&&(object instanceof String)&&(((String)object).startsWith("/"))) {
        for(int i=0;i<this.blendModes.length;i++) {
            if(((String)object)==this.blendModes[i].name) {
                return new Integer(this.blendModes[i].mode);
              }
          }
        return null;
      }
    // For an array, the first element that matches decides. An element that is not a slash name
    // returns null at once, and a slash name with no match moves on to the next element.
    if((object!=null)&&(object instanceof PdfArray)) {
        for(int i=0;i<((PdfArray)object).getLength();i++) {
            Object arrayObj=((PdfArray)object).get(i);
            if((arrayObj!=null)&&(arrayObj instanceof String)&&(((String)arrayObj).startsWith("/"))) {
                for(int j=0;j<this.blendModes.length;j++) {
                    if(((String)arrayObj)==this.blendModes[j].name) {
                        return new Integer(this.blendModes[j].mode);
                      }
                  }
              } else {
                return null;
              }
          }
        // Reached when the array is empty or all its names were unknown; the result is 0, which is
        // NORMAL.
        return new Integer(0);
      }
    return null;
  }
  void setFillColorSpace(ColorSpace fillColorSpace) {
    this.fillColorSpace=fillColorSpace;
  }
  /**
   * The scale stored here is what getDeviceMatrix and getDeviceLineScale multiply by.
   */
  void setSoftMask(BaseFont font,float scale) {
    this.softMask=font;
    this.currentScale=scale;
  }
  void setPath(PdfPath path) {
    this.path=path;
  }
  void setDash(float[] dashArray,float dashPhase) {
    this.dashArray=dashArray;
    this.dashPhase=dashPhase;
  }
  /**
   * Reads exactly four entries, so a shorter array throws ArrayIndexOutOfBoundsException. The
   * entries are referenced, not copied.
   */
  void setClipPaths(PdfFunction[] clipPaths) {
    for(int i=0;i<4;i++) {
        this.clipPaths[i]=clipPaths[i];
      }
  }
  PdfFunction[] getClipPaths() {
    return this.clipPaths;
  }
  FloatPoint transformVector(float x,float y) {
    return new FloatPoint((this.userMatrix[0]*x)+(this.userMatrix[2]*y),(this.userMatrix[1]*x)+(this.userMatrix[3]*y));
  }
  Bounds getBounds() {
    return this.bounds;
  }
  /**
   * Writes into this state's existing ColorUtil through set instead of keeping the caller's
   * object.
   */
  void setFillState(ColorUtil fillState) {
    this.fillState.set(fillState);
  }
  void setStrokeColorSpace(ColorSpace strokeColorSpace) {
    this.strokeColorSpace=strokeColorSpace;
  }
  void setFillPattern(Pattern fillPattern) {
    this.fillPattern=fillPattern;
  }
  /**
   * The end point of the curve becomes the current point before the path receives it.
   */
  void curveTo(float x1,float y1,float x2,float y2,float x3,float y3) {
    this.path.curveTo(x1,y1,x2,y2,this.currentX=x3,this.currentY=y3);
  }
  /**
   * Works in hundredths: the linear part is rounded by +50/100, the hundredths translation is
   * added, and the sum is divided by 100. Example: scaledMatrix [200,0,0,200,1000,0] with x = 300,
   * y = 0 gives (60000+50)/100 = 600, then (600+1000)/100 = 16. Integer division truncates toward
   * zero, so the +50 rounds only non-negative sums.
   */
  IntPoint transformIntVector(int x,int y) {
    return new IntPoint((((((this.scaledMatrix[0]*x)+(this.scaledMatrix[2]*y))+50)/100)+this.scaledMatrix[4])/100,(((((this.scaledMatrix[1]*x)+(this.scaledMatrix[3]*y))+50)/100)+this.scaledMatrix[5])/100);
  }
  CmykColor getStrokePaint() {
    return this.strokeColorSpace.getPaint(this.strokeState);
  }
  Pattern getStrokePattern() {
    return this.strokePattern;
  }
  ColorInfo getStrokeColor() {
    return this.strokeColorSpace.getColor(this.strokeState);
  }
  // Returns the saved state, carrying the path and positions over to it
  GraphicsState restore() {
    GraphicsState graphicsState=this;
    if(this.parent!=null) {
      graphicsState=this.parent;
      this.parent.path=this.path;
      graphicsState.currentX=this.currentX;
      graphicsState.currentY=this.currentY;
      graphicsState.textX=this.textX;
      graphicsState.textY=this.textY;
      }
    return graphicsState;
  }
  /**
   * Linear part of the device matrix only, truncated.
   */
  IntPoint transformToDeviceVector(float x,float y) {
    return new IntPoint((int)((this.matrix[0]*x)+(this.matrix[2]*y)),(int)((this.matrix[1]*x)+(this.matrix[3]*y)));
  }
  int getScaledLength(int length) {
    // The scale factor is sqrt(((a+c)^2 + (b+d)^2)/2). For [2,0,0,2] it is sqrt((4+4)/2) = 2, so
    // length 1000 gives (2000+50)/100 = 20.
    double m1=(this.scaledMatrix[0]+this.scaledMatrix[2])/100.0;
    double m2=(this.scaledMatrix[1]+this.scaledMatrix[3])/100.0;
    return (int)(((Math.sqrt((m1*m1+m2*m2)*0.5)*length)+50.0)/100.0);
  }
  void setFillOverprint(boolean fillOverprint) {
    this.fillOverprint=fillOverprint;
  }
  void setStrokeAdjust(boolean strokeAdjust) {
    this.strokeAdjust=strokeAdjust;
  }
  void setTextKnockout(boolean textKnockout) {
    this.textKnockout=textKnockout;
  }
  // Bounds mapped back through the inverse of the device matrix
  Bounds getInverseBounds() {
    float[] inverseMatrix=new float[6];
    // A zero determinant makes recipDet infinite, and the returned bounds then hold infinities or
    // NaN.
    float recipDet=1.0f/((this.matrix[0]*this.matrix[3])-(this.matrix[1]*this.matrix[2]));
    inverseMatrix[0]=this.matrix[3]*recipDet;
    inverseMatrix[1]=(-this.matrix[1])*recipDet;
    inverseMatrix[2]=(-this.matrix[2])*recipDet;
    inverseMatrix[3]=this.matrix[0]*recipDet;
    inverseMatrix[4]=((this.matrix[2]*this.matrix[5])-(this.matrix[3]*this.matrix[4]))*recipDet;
    inverseMatrix[5]=recipDet*((this.matrix[1]*this.matrix[4])-(this.matrix[0]*this.matrix[5]));
    // The corners (minX,minY) and (minX,maxY) seed the range; the next two corners only widen it,
    // giving the axis-aligned box of all four mapped corners.
    float x1=(this.bounds.minX*inverseMatrix[0])+(this.bounds.minY*inverseMatrix[2])+inverseMatrix[4];
    float y1=((this.bounds.minX*inverseMatrix[1])+(this.bounds.minY*inverseMatrix[3]))+inverseMatrix[5];
    float x2=(this.bounds.minX*inverseMatrix[0])+(this.bounds.maxY*inverseMatrix[2])+inverseMatrix[4];
    float y2=(this.bounds.minX*inverseMatrix[1])+(this.bounds.maxY*inverseMatrix[3])+inverseMatrix[5];
    float minX;
    float maxX;
    float minY;
    float maxY;
    if(x2<x1) {
        minX=x2;
        maxX=x1;
      } else if(x2>x1) {
      minX=x1;
      maxX=x2;
      } else {
      minX=x1;
      maxX=x1;
      }
    if(y2<y1) {
        minY=y2;
        maxY=y1;
      } else if(y2>y1) {
      minY=y1;
      maxY=y2;
      } else {
      minY=y1;
      maxY=y1;
      }
    x2=(this.bounds.maxX*inverseMatrix[0])+(this.bounds.minY*inverseMatrix[2])+inverseMatrix[4];
    y2=(this.bounds.maxX*inverseMatrix[1])+(this.bounds.minY*inverseMatrix[3])+inverseMatrix[5];
    // The else-if is enough because minX <= maxX already holds here.
    if(x2<minX) {
        minX=x2;
      } else if(x2>maxX) {
      maxX=x2;
      }
    if(y2<minY) {
        minY=y2;
      } else if(y2>maxY) {
      maxY=y2;
      }
    x2=(this.bounds.maxX*inverseMatrix[0])+(this.bounds.maxY*inverseMatrix[2])+inverseMatrix[4];
    y2=(this.bounds.maxX*inverseMatrix[1])+(this.bounds.maxY*inverseMatrix[3])+inverseMatrix[5];
    if(x2<minX) {
        minX=x2;
      } else if(x2>maxX) {
      maxX=x2;
      }
    if(y2<minY) {
        minY=y2;
      } else if(y2>maxY) {
      maxY=y2;
      }
    return new Bounds(minX,minY,maxX,maxY);
  }
  ColorUtil getFillState() {
    return this.fillState;
  }
  /**
   * Pushes a save level: the copy links back to this state, which restore() later returns. Because
   * clone() shares the path, both levels build on one PdfPath.
   */
  GraphicsState derive() {
    GraphicsState graphicsState=(GraphicsState)clone();
    graphicsState.parent=this;
    return graphicsState;
  }
  void concatenate(float m1,float m2,float m3,float m4,float m5,float m6) {
    // Keeps the old linear entries, because [0] to [3] are overwritten before the later rows and
    // the translation terms use them.
    float s_0=this.matrix[0];
    float s_1=this.matrix[1];
    float s_2=this.matrix[2];
    float s_3=this.matrix[3];
    // Pre-multiplies the new transform onto the old one, with its translation carried through the
    // old linear part. Example: old [2,0,0,2,10,20] and concatenate(1,0,0,1,5,5) give
    // [2,0,0,2,20,30].
    this.matrix[0]=(m1*s_0)+(m2*s_2);
    this.matrix[1]=(m1*s_1)+(m2*s_3);
    this.matrix[2]=(m3*s_0)+(m4*s_2);
    this.matrix[3]=(m3*s_1)+(m4*s_3);
    this.matrix[4]=((s_0*m5)+(s_2*m6))+this.matrix[4];
    this.matrix[5]=((s_1*m5)+(s_3*m6))+this.matrix[5];
    // After the clamp, a float-to-int cast saturates at Integer.MAX_VALUE or MIN_VALUE, so entries
    // beyond about plus or minus 2.1e7 saturate in the hundredths copy below.
    for(int i=0;i<6;i++) {
        if(this.matrix[i]>1.0E10) {
            this.matrix[i]=1.0E10f;
          } else if(this.matrix[i]<-1.0E10) {
          this.matrix[i]=-1.0E10f;
          }
      }
    // Same half-away-from-zero rounding into hundredths as the constructor.
    if(this.matrix[0]>=0.0f) {
      this.scaledMatrix[0]=(int)(0.5+(100.0f*this.matrix[0]));
    } else {
      this.scaledMatrix[0]=(int)((100.0f*this.matrix[0])-0.5);
    }
    if(this.matrix[1]>=0.0f) {
      this.scaledMatrix[1]=(int)(0.5+(100.0f*this.matrix[1]));
    } else {
      this.scaledMatrix[1]=(int)((100.0f*this.matrix[1])-0.5);
    }
    if(this.matrix[2]>=0.0f) {
      this.scaledMatrix[2]=(int)(0.5+(100.0f*this.matrix[2]));
    } else {
      this.scaledMatrix[2]=(int)((100.0f*this.matrix[2])-0.5);
    }
    if(this.matrix[3]>=0.0f) {
      this.scaledMatrix[3]=(int)(0.5+(100.0f*this.matrix[3]));
    } else {
      this.scaledMatrix[3]=(int)((100.0f*this.matrix[3])-0.5);
    }
    this.scaledMatrix[4]=(int)(100.0f*this.matrix[4]);
    this.scaledMatrix[5]=(int)(100.0f*this.matrix[5]);
    }
  void setStrokeState(ColorUtil strokeState) {
    this.strokeState.set(strokeState);
  }
  void setStrokePattern(Pattern strokePattern) {
    this.strokePattern=strokePattern;
  }
  void clearPath() {
    this.path.clear();
  }
  @Override
  public Object clone() {
    int i;
    // Matrices, fill and stroke states, patterns, clip entries, the dash array and bounds are
    // cloned. Color spaces and softMask are shared by reference, and parent is left null.
    GraphicsState copy=new GraphicsState();
    copy.widthDpi=this.widthDpi;
    copy.heightDpi=this.heightDpi;
    copy.scaledMatrix=this.scaledMatrix.clone();
    copy.matrix=this.matrix.clone();
    copy.originalMatrix=this.originalMatrix.clone();
    copy.left=this.left;
    copy.bottom=this.bottom;
    copy.right=this.right;
    copy.top=this.top;
    copy.pageWidth=this.pageWidth;
    copy.pageHeight=this.pageHeight;
    copy.rotation=this.rotation;
    copy.fillColorSpace=this.fillColorSpace;
    copy.strokeColorSpace=this.strokeColorSpace;
    copy.fillState=(ColorUtil)this.fillState.clone();
    copy.strokeState=(ColorUtil)this.strokeState.clone();
    copy.fillPattern=this.fillPattern!=null?(Pattern)this.fillPattern.clone():null;
    copy.strokePattern=this.strokePattern!=null?(Pattern)this.strokePattern.clone():null;
    copy.renderMode=this.renderMode;
    copy.scaleX=this.scaleX;
    copy.scaleY=this.scaleY;
    copy.fillOverprint=this.fillOverprint;
    copy.textKnockout=this.textKnockout;
    // The new array matches this one's length; null slots stay null.
    copy.clipPaths=new PdfFunction[this.clipPaths.length];
    for(i=this.clipPaths.length-1;i>=0;i--) {
        if(this.clipPaths[i]!=null) {
          copy.clipPaths[i]=(PdfFunction)this.clipPaths[i].clone();
          }
      }
    copy.lineWidth=this.lineWidth;
    copy.dashArray=this.dashArray!=null?this.dashArray.clone():null;
    copy.dashPhase=this.dashPhase;
    copy.lineCap=this.lineCap;
    copy.lineJoin=this.lineJoin;
    copy.flatness=this.flatness;
    copy.miterLimit=this.miterLimit;
    copy.strokeAdjust=this.strokeAdjust;
    copy.softMask=this.softMask;
    copy.currentScale=this.currentScale;
    copy.userMatrix=this.userMatrix.clone();
    copy.charSpacing=this.charSpacing;
    copy.wordSpacing=this.wordSpacing;
    copy.horizontalScaling=this.horizontalScaling;
    copy.leading=this.leading;
    copy.textRise=this.textRise;
    copy.blendModeIndex=this.blendModeIndex;
    copy.path=this.path;
    copy.currentX=this.currentX;
    copy.currentY=this.currentY;
    copy.textX=this.textX;
    copy.textY=this.textY;
    copy.bounds=(Bounds)this.bounds.clone();
    return copy;
  }
  ColorUtil getStrokeState() {
    return this.strokeState;
  }
  void setScaleX(double scaleX) {
    this.scaleX=scaleX;
  }
  /**
   * Replaces the matrix outright instead of multiplying, then clamps and refreshes the hundredths
   * copy.
   */
  void setMatrix(float m0,float m1,float m2,float m3,float m4,float m5) {
    this.matrix[0]=m0;
    this.matrix[1]=m1;
    this.matrix[2]=m2;
    this.matrix[3]=m3;
    this.matrix[4]=m4;
    this.matrix[5]=m5;
    for(int i=0;i<6;i++) {
        if(this.matrix[i]>1.0E10) {
            this.matrix[i]=1.0E10f;
          } else if(this.matrix[i]<-1.0E10) {
          this.matrix[i]=-1.0E10f;
          }
      }
    if(this.matrix[0]>=0.0f) {
      this.scaledMatrix[0]=(int)(0.5+(100.0f*this.matrix[0]));
    } else {
      this.scaledMatrix[0]=(int)((100.0f*this.matrix[0])-0.5);
    }
    if(this.matrix[1]>=0.0f) {
      this.scaledMatrix[1]=(int)(0.5+(100.0f*this.matrix[1]));
    } else {
      this.scaledMatrix[1]=(int)((100.0f*this.matrix[1])-0.5);
    }
    if(this.matrix[2]>=0.0f) {
      this.scaledMatrix[2]=(int)(0.5+(100.0f*this.matrix[2]));
    } else {
      this.scaledMatrix[2]=(int)((100.0f*this.matrix[2])-0.5);
    }
    if(this.matrix[3]>=0.0f) {
      this.scaledMatrix[3]=(int)(0.5+(100.0f*this.matrix[3]));
    } else {
      this.scaledMatrix[3]=(int)((100.0f*this.matrix[3])-0.5);
    }
    this.scaledMatrix[4]=(int)(100.0f*this.matrix[4]);
    this.scaledMatrix[5]=(int)(100.0f*this.matrix[5]);
  }
  ColorSpace getFillColorSpace() {
    return this.fillColorSpace;
  }
  void setScaleY(double scaleY) {
    this.scaleY=scaleY;
  }
  /**
   * Does not touch matrix or scaledMatrix; only the user-space transforms and getDeviceMatrix see
   * the change.
   */
  void setUserMatrix(float m0,float m1,float m2,float m3,float m4,float m5) {
    this.userMatrix[0]=m0;
    this.userMatrix[1]=m1;
    this.userMatrix[2]=m2;
    this.userMatrix[3]=m3;
    this.userMatrix[4]=m4;
    this.userMatrix[5]=m5;
  }
  void setRenderMode(int renderMode) {
    this.renderMode=renderMode;
  }
  void setLineCap(int lineCap) {
    this.lineCap=lineCap;
  }
  void setFlatness(int flatness) {
    this.flatness=flatness;
  }
  void setLineJoin(int lineJoin) {
    this.lineJoin=lineJoin;
  }
  void setBlendModeIndex(int blendModeIndex) {
    this.blendModeIndex=blendModeIndex;
  }
  ColorSpace getStrokeColorSpace() {
    return this.strokeColorSpace;
  }
  float getLineWidth() {
    return this.lineWidth;
  }
  int getPageHeight() {
    return this.pageHeight;
  }
  int getPageWidth() {
    return this.pageWidth;
  }
  boolean isPathEmpty() {
    return this.path.isEmpty();
  }
  boolean hasSubpath() {
    return this.path.hasSubpath();
  }
  int getRotation() {
    return this.rotation;
  }
  boolean isFillOverprint() {
    return this.fillOverprint;
  }
  boolean isStrokeAdjust() {
    return this.strokeAdjust;
  }
  boolean isTextKnockout() {
    return this.textKnockout;
  }
  boolean hasParent() {
    return this.parent!=null;
  }
  int getBottom() {
    return this.bottom;
  }
  int getTop() {
    return this.top;
  }
  int getRenderMode() {
    return this.renderMode;
  }
  int getFillResourceIndex() {
    return this.fillColorSpace.getColorIndex(this.fillState);
  }
  int getLineCap() {
    return this.lineCap;
  }
  int getWidthDpi() {
    return this.widthDpi;
  }
  int getFlatness() {
    return this.flatness;
  }
  int getLineJoin() {
    return this.lineJoin;
  }
  int getBlendModeIndex() {
    return this.blendModeIndex;
  }
  int getStrokeResourceIndex() {
    return this.strokeColorSpace.getColorIndex(this.strokeState);
  }
  int getDeviceLineScale() {
    // Maps the user y axis, scaled by currentScale, through the device matrix and returns its
    // length. Example: identity user matrix, currentScale 10, matrix [2,0,0,2] gives x1 = 0, x2 =
    // 20, so the result is 20.
    float y1=this.userMatrix[2]*this.currentScale;
    float y2=this.userMatrix[3]*this.currentScale;
    float x1=(y1*this.matrix[0])+(y2*this.matrix[2]);
    float x2=(y1*this.matrix[1])+(y2*this.matrix[3]);
    return(int)Math.sqrt((x2*x2)+(x1*x1));
  }
  int getHeightDpi() {
    return this.heightDpi;
  }
  int getLeft() {
    return this.left;
  }
  int getRight() {
    return this.right;
  }
  /**
   * Uses only matrix[0] and matrix[4]. With the 90 and 270 setups matrix[0] is 0, so the result is
   * matrix[4] alone.
   */
  int toDeviceX(float x) {
    return(int)((this.matrix[0]*x)+this.matrix[4]);
  }
  int toDeviceY(float y) {
    return(int)((this.matrix[3]*y)+this.matrix[5]);
  }
  float scaleHorizontal(float x) {
    return this.userMatrix[0]*x;
  }
  // Closes the path and shrinks the bounds to the path's device extent
  void updateBounds() {
    // Closing first also resets currentX and currentY from the path. Because the bounds only move
    // inward, the result is the overlap of the old bounds and the path's device box.
    float expansion=0.0f;
    this.closeCurrentPath();
    Rect2 pathRect=this.path.getBounds(this.matrix,expansion);
    int x1=pathRect.x;
    int y1=pathRect.y;
    int x2=pathRect.x+pathRect.width;
    int y2=pathRect.y+pathRect.height;
    // Integer path coordinates are compared with the float bounds.
    if(x1>this.bounds.minX) {
        this.bounds.minX=x1;
      }
    if(y1>this.bounds.minY) {
        this.bounds.minY=y1;
      }
    if(x2<this.bounds.maxX) {
        this.bounds.maxX=x2;
      }
    if(y2<this.bounds.maxY) {
        this.bounds.maxY=y2;
      }
    }
  // Like updateBounds, but widens the path extent by half the line width
  void updateBoundsWithLineWidth() {
    float expansion=0.0f;
    // Unlike updateBounds, this does not close the path first.
    Rect2 pathRect=this.path.getBounds(this.matrix,expansion);
    int x1=pathRect.x;
    int y1=pathRect.y;
    int x2=pathRect.x+pathRect.width;
    int y2=pathRect.y+pathRect.height;
    // Each side grows by lineWidth times the larger absolute hundredths entry in that row, halved.
    // Example: lineWidth 1 and scaledMatrix[0] = 200 move x1 down by 100 and x2 up by 100.
    int m0=Math.abs(this.scaledMatrix[0]);
    int m2=Math.abs(this.scaledMatrix[2]);
    if(m0>m2) {
        x1-=(int)(this.lineWidth*m0/2.0f);
        x2+=(int)(m0*this.lineWidth/2.0f);
      } else {
      x1-=(int)(this.lineWidth*m2/2.0f);
      x2+=(int)(this.lineWidth*m2/2.0f);
      }
    m0=Math.abs(this.scaledMatrix[1]);
    int m3=Math.abs(this.scaledMatrix[3]);
    if(m0>m3) {
        y1-=(int)(this.lineWidth*m0/2.0f);
        y2+=(int)(this.lineWidth*m0/2.0f);
      } else {
      y1-=(int)(this.lineWidth*m3/2.0f);
      y2+=(int)(this.lineWidth*m3/2.0f);
      }
    if(x1>this.bounds.minX) {
        this.bounds.minX=x1;
      }
    if(y1>this.bounds.minY) {
        this.bounds.minY=y1;
      }
    if(x2<this.bounds.maxX) {
        this.bounds.maxX=x2;
      }
    if(y2<this.bounds.maxY) {
        this.bounds.maxY=y2;
      }
    }
  void closeCurrentPath() {
    // Copies the current point back from the path after it closes.
    this.path.close();
    this.currentX=this.path.getCurrentX();
    this.currentY=this.path.getCurrentY();
  }
  float scaleVertical(float y) {
    return this.userMatrix[3]*y;
  }
  void lineTo(float x,float y) {
    // The assignments inside the call store the new current point before the path receives it.
    this.path.lineTo(this.currentX=x,this.currentY=y);
  }
  float getAverageScale(float value) {
    // Same scale factor as getScaledLength, but the float result keeps the fraction. Example:
    // value 100 with [2,0,0,2] gives (200+50)/100 = 2.5.
    float m1=(this.scaledMatrix[0]+this.scaledMatrix[2])/100.0f;
    float m2=(this.scaledMatrix[1]+this.scaledMatrix[3])/100.0f;
    return(float)(((Math.sqrt(((m1*m1)+(m2*m2))*0.5)*value)+50.0)/100.0);
  }
  void moveTo(float x,float y) {
    this.path.moveTo(this.currentX=x,this.currentY=y);
  }
  void setCharSpacing(float charSpacing) {
    this.charSpacing=charSpacing;
  }
  void setHorizontalScaling(float horizontalScaling) {
    // Converts a percentage to a factor: 100 becomes 1.0.
    this.horizontalScaling=0.01f*horizontalScaling;
  }
  void setLineWidth(float lineWidth) {
    this.lineWidth=lineWidth;
  }
  float[] getDashArray() {
    return this.dashArray;
  }
  float getLeading() {
    return this.leading;
  }
  void setTextPosition(float x,float y) {
    // Stores the raw text position and moves the current point to its image under userMatrix.
    // setTextOffset stores the position without moving the current point.
    this.textX=x;
    this.textY=y;
    FloatPoint point=transformPoint(x,y);
    this.currentX=point.x;
    this.currentY=point.y;
  }
  float[] getMatrix() {
    // Returns the live array; writes through it do not refresh scaledMatrix.
    return this.matrix;
  }
  /**
   * Adds the offset in device units, not through the linear part as concatenate does, and shifts
   * the bounds with it so the clip follows. No clamp is applied.
   */
  void translate(float x,float y) {
    this.matrix[4]+=x;
    this.matrix[5]+=y;
    this.scaledMatrix[4]=(int)(this.matrix[4]*100.0f);
    this.scaledMatrix[5]=(int)(this.matrix[5]*100.0f);
    this.bounds.minX+=x;
    this.bounds.minY+=y;
    this.bounds.maxX+=x;
    this.bounds.maxY+=y;
  }
  void setTextOffset(float x,float y) {
    this.textX=x;
    this.textY=y;
  }
  void moveTextBy(float dx,float dy) {
    // The offset goes through the user matrix without translation, and the text position fields
    // stay unchanged.
    FloatPoint point=transformVector(dx,dy);
    this.currentX+=point.x;
    this.currentY+=point.y;
  }
  float[] getOriginalMatrix() {
    return this.originalMatrix;
  }
  float[] getUserMatrix() {
    return this.userMatrix;
  }
  void translateCurrent(float dx,float dy) {
    // Adds the offset as given, with no transform.
    this.currentX+=dx;
    this.currentY+=dy;
  }
  float getCurrentScale() {
    return this.currentScale;
  }
  /**
   * Pairs a blend mode name with its code for the table searched by getBlendMode.
   */
  private static class BlendModeEntry {
    String name;
    int mode;
    BlendModeEntry(String name,int mode) {
      this.name=name;
      this.mode=mode;
      }
    }
  }
