/*
 * Groups BitmapWidgets into one box, tracking bounds, width, height and area. Before merging, each
 * rectangle's bounds are intersected with its clip bounds when present. Width and height are
 * clamped to at least 1, so area stays positive even when a clip removes the whole rectangle.
 */
package app.pdf.text;

import app.text2.BitmapWidget;

import java.util.Vector;

public class Segment{

    /**
     * Starts with capacity 1 and grows by 10.
     */
    public Vector<BitmapWidget> rects=new Vector<>(1,10);

    public int left,top,right,bottom,depth,width,height,area;

    public Segment(BitmapWidget rect,int depth){

        rects.addElement(rect);

        // For example, bounds y=0, height=40 and clip y=10, height=100 give top=10 and bottom=40.
        if(rect.clipBounds!=null){
            left=Math.max(rect.bounds.x,rect.clipBounds.x);
            top=Math.max(rect.bounds.y,rect.clipBounds.y);
            right=Math.min(rect.bounds.x+rect.bounds.width,rect.clipBounds.x+rect.clipBounds.width);
            bottom=Math.min(rect.bounds.y+rect.bounds.height,rect.clipBounds.y+rect.clipBounds.height);
        }else{
            left=rect.bounds.x;
            top=rect.bounds.y;
            right=rect.bounds.x+rect.bounds.width;
            bottom=rect.bounds.y+rect.bounds.height;
        }

        this.depth=depth;

        // A clip outside the bounds gives right below left, so width becomes 1 instead of
        // negative.
        width=right-left;
        if(width<=0)
            width=1;

        height=bottom-top;
        if(height<=0)
            height=1;

        area=width*height;
    }

    //grow the bounds to take in the new rectangle, clipped when it has clip bounds
    public void addRect(BitmapWidget rect){

        rects.addElement(rect);

        if(rect.clipBounds!=null){
            // Only the new rectangle is clipped; its clipped box is merged into the current bounds
            // with min and max, and the existing bounds are not clipped again.
            left=Math.min(Math.max(rect.bounds.x,rect.clipBounds.x),left);
            top=Math.min(Math.max(rect.bounds.y,rect.clipBounds.y),top);
            right=Math.max(Math.min(rect.bounds.x+rect.bounds.width,rect.clipBounds.x+rect.clipBounds.width),right);
            bottom=Math.max(Math.min(rect.bounds.y+rect.bounds.height,rect.clipBounds.y+rect.clipBounds.height),bottom);
        }else{
            left=Math.min(rect.bounds.x,left);
            top=Math.min(rect.bounds.y,top);
            right=Math.max(rect.bounds.x+rect.bounds.width,right);
            bottom=Math.max(rect.bounds.y+rect.bounds.height,bottom);
        }

        width=right-left;
        if(width<=0)
            width=1;

        height=bottom-top;
        if(height<=0)
            height=1;

        area=width*height;
    }
}
