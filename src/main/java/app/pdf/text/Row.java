/*
 * Gathers TextRuns on one row, growing the bounds to the union of their bounds, and records
 * underline rectangles in a list created on first use.
 */
package app.pdf.text;

import app.text2.Rect2;
import app.text2.TextRun;

import java.util.Vector;

public class Row{

    public int left,right,top,bottom;

    public Vector<TextRun> items=new Vector<TextRun>(5,5);

    public Vector<Rect2> underlines;

    public void addItem(TextRun item){

        if(items.isEmpty()){
            left=item.bounds.x;
            top=item.bounds.y;
            right=item.bounds.x+item.bounds.width;
            bottom=item.bounds.y+item.bounds.height;
        }else{
            left=Math.min(left,item.bounds.x);
            top=Math.min(top,item.bounds.y);
            right=Math.max(right,item.bounds.x+item.bounds.width);
            bottom=Math.max(bottom,item.bounds.y+item.bounds.height);
        }
        items.addElement(item);
    }

    public void addUnderline(int left,int right,int y){

        // underlines stays null until the first underline is added.
        if(underlines==null)
            underlines=new Vector<>(3,3);

        // Stored 2 units tall, one below y; for example, left 10, right 50, y 100 give a rectangle
        // at (10,101) with width 40.
        Rect2 line=new Rect2(	left,y+1,right-left,2);

        underlines.addElement(line);
    }
}
