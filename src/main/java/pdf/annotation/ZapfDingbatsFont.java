/*
 * Builds the vector appearance of a form widget and always loads its text font as black
 * ZapfDingbats at the requested size. For the circle style, buildShapes draws a filled background
 * circle, a stroked border circle, two shaded arcs for border style 4 or 3, and a black dot when
 * the field's value object matches the on-state name. For caption "8" it adds a two-line cross
 * over the superclass shapes when the value matches. Every other style, and any other border, uses
 * the superclass drawing.
 */
package pdf.annotation;

import android.graphics.Path;
import android.graphics.RectF;

import app.text2.MaskedPath;
import app.text2.Rect2;
import app.text2.TextRun;
import app.text2.VectorNode;

import java.util.Vector;

class ZapfDingbatsFont extends TextFieldAppearance{
	
	ZapfDingbatsFont(WidgetAnnotation context){
		super(context);
		alignment=17;
	}
	
	private boolean isStyleEight(){
		return style.caption!=null && style.caption.equals("8")
				&& style.field.lacksFlag(65536);
	}
	
	private boolean isCircleStyle(){
		return (style.field.hasFlag(32768)
				&& (style.caption==null 
				|| style.caption.equals("l")));
	}
	
	@Override
	PdfFont loadFont(String fontName,float size,int color){
		return super.loadFont("ZapfDingbats",size,0xFF000000);//ignore name and color
	}
	
	/**Return a set of vectors for the style.
	 * @param bbox Rect2
	 * @param rotation
	 * @param offState
	 * @return Vector of VectorNode
	 */
	@Override
	public Vector<VectorNode> buildShapes(Rect2 bbox,int rotation,boolean offState){
		float mbw=style.getScaledWidth();
		float dw=mbw/2;
		// Subtracting 1 makes right and bottom the last pixel inside the box: for x=10 and
		// width=20, right is 29 and cx is 19.5.
		float right=bbox.x+bbox.width-1;//flush
		float bottom=bbox.y+bbox.height-1;
		float cx=(bbox.x+right)/2;
		float cy=(bbox.y+bottom)/2;
		Rect2 inside=PdfFormatter.rectFromPoints(bbox.x
				,bbox.y,right,bottom,mbw/2);
		
		Vector<VectorNode> shapes;
		if(isCircleStyle()){
			shapes=new Vector<VectorNode>();
			// The radius is reduced by half the border width so the stroked ring stays inside the
			// box: a 20x16 box with border 2 gives 8-1=7.
			float radius=(float)Math.min(bbox.width,bbox.height)/2-dw;
			
			//filled background circle
			PdfColor bc=style.getDefaultColor();
			// A colour whose int value is 0 skips its circle.
			if(bc.intValue()!=0){
				Path r=new Path();
				r.addCircle(cx,cy,radius,Path.Direction.CW);
				r.close();
				MaskedPath mp=new MaskedPath(inside,bc.intValue()
						,0,r,1,1
						,null,null,null);
				shapes.addElement(mp);
			}
			
			//stroked border circle
			PdfColor fc=style.getColor();
			if(fc.intValue()!=0){
				Path r=new Path();
				r.addCircle(cx,cy,radius
						,Path.Direction.CW);
				r.close();
				MaskedPath mp=new MaskedPath(inside
						,fc.intValue(),mbw,r
						,2
						,1,null,null,null);
				shapes.addElement(mp);
			}
			
			//3d border
			addBorderShapes(inside,bbox,shapes);
			
			// The style is on when the field's value object contains the style's on-state name.
			boolean value=false;
			FormField.FieldValue fv=style.field.getValue();
			if(fv!=null && fv.isObject())
				value=fv.getValueObject()
					.matchesString(style.onStateName.getName());
			if(value){
				Path r=new Path();
				// The on-state dot has half the outer radius and is always opaque black.
				r.addCircle(cx,cy,radius/2,Path.Direction.CW);
				r.close();
				MaskedPath mp=new MaskedPath(inside,0xFF000000
						,0,r,1,1
						,null,null,null);
				shapes.addElement(mp);
			}
		}else if(isStyleEight()){//cross
			shapes=super.buildShapes(bbox,rotation,offState);
			boolean value=false;
			FormField.FieldValue fv=style.field.getValue();
			if(fv!=null && fv.isObject())
				value=fv.getValueObject()
					.matchesString(style.onStateName.getName());
			
			if(value){
				// For border style 4 or 3 the border width is counted twice before sizing the
				// cross.
				if(style.getBorderStyle()==4
						|| style.getBorderStyle()==3)
					mbw+=mbw;
				
				float pad=6.25f;//3.125f each side
				// The cast truncates: a 20x20 box with width 1 doubled to 2 gives
				// (int)(20-4-6.25)=9, so the radius is 4.5.
				float width=(int)(bbox.width-2*mbw-pad);
				float height=(int)(bbox.height-2*mbw-pad);
				float radius=Math.min(width,height)/2;
				
				Path r=new Path();
				r.moveTo(cx-radius,cy-radius);
				r.lineTo(cx+radius,cy+radius);
				
				r.moveTo(cx-radius,cy+radius);
				r.lineTo(cx+radius,cy-radius);
				
				MaskedPath mp=new MaskedPath(inside,style.getTextColor().intValue()
						,4.1666665f,r,2
						,2,null,null,null);
				shapes.addElement(mp);
			}
		}else
			shapes=super.buildShapes(bbox,rotation,offState);
		return shapes;
	}
	
	/**In circle style with a beveled or inset border, add two arcs
	 * around the circle; otherwise add the default border.
	 * @param mpath Rect2
	 * @param inside Rect2
	 * @param shapes Vector of VectorNode
	 */
	@Override
	protected void addBorderShapes(Rect2 mpath,Rect2 inside
			,Vector<VectorNode> shapes)
	{
		if(isCircleStyle()){
			int borderStyle=style.getBorderStyle();
			if(borderStyle==4
					|| borderStyle==3){
				float bw=style.getScaledWidth();//border width
				float right=inside.x+inside.width-1;//flush
				float bottom=inside.y+inside.height-1;
				float cx=(inside.x+right)/2;
				float cy=(inside.y+bottom)/2;
				// The arcs sit 3/2 border widths inside the given rect; with a 20x20 rect and bw
				// 2, the radius is 10-3=7.
				float radius=(float)Math.min(inside.width,inside.height)/2
						-3*bw/2;
				Path r;
				int border1,border2;
				RectF rect=new RectF(cx-radius,cy-radius
						,cx+radius,cy+radius);
				// Style 4 uses dark grey at the upper left, the other style uses white; both use
				// light grey at the lower right.
				if(borderStyle==4){
					border1=0xFF808080;
					border2=0xFFC8C8C8;
				}else{
					border1=0xFFFFFFFF;
					border2=0xFFC8C8C8;
				}
				r=new Path();
				// Android measures angles clockwise from the positive x axis, so starting at 135
				// and sweeping 180 covers the upper-left half, and 315 covers the lower-right
				// half.
				r.addArc(rect,135,180);
				MaskedPath mp=new MaskedPath(mpath,border1
						,bw,r,2
						,1,null,null,null);
				shapes.addElement(mp);
				r=new Path();
				r.addArc(rect,315,180);
				mp=new MaskedPath(mpath,border2
						,bw,r,
						2,
						1,null,null,null);
				shapes.addElement(mp);
			}
		}else super.addBorderShapes(mpath,inside,shapes);
	}
	
	@Override
	protected void alignCombRows(Vector<TextRun> cells
			,Rect2 bbox,float fontSpacing)
	{
		// Only the first run is measured, so cells must not be empty.
		TextRun run=cells.elementAt(0);
		int cap=font.getBoundingHeight();
		// Integer maths centres the cap height vertically: height 20, cap 10 and y 5 give a
		// baseline of 10+5+5=20.
		int baseline=cap+(bbox.height-cap)/2+bbox.y;
		
		// The same offset applied to the first run is passed to shiftCells.
		int delta=baseline-run.positions[1];
		run.positions[1]=baseline;
		shiftCells(0,delta);
	}
	
	/**
	 * @return null
	 */
	@Override
	public byte[] getData(Rect2 bbox){
		return null;
	}
	
	@Override
	public Rect2 getCaretRect(int index){
		return style.getBounds();
	}
	
	/**Return the inset from the style height and border width,
	 * at least 4.
	 */
	@Override
	protected float getBaseInset(){
		Rect2 pageRect=style.getRect();
		// Border style 1 subtracts 4 border widths and any other style subtracts 6.
		int degrees=style.getBorderStyle()
				==1?4:6;
		
		float insetY=pageRect.height/100F-degrees*style.getBorderWidth();
		// The inset never drops below 4: a height of 500 with width 1 and style 1 gives 5-4=1,
		// which becomes 4.
		if(insetY<4)
			insetY=4;
		return insetY;
	}
}
