/*
 * Collects children (segments, clusters, rows, lines or text groups) in insertion order for a
 * region with a background colour and a type. Only rows affect the column's bounds. addLine
 * instead writes scaled coordinates into every glyph of the line using the current scale and
 * translate fields, so those must be set before lines are added.
 */
package app.pdf.text;

import java.util.Vector;

public class Column {

    public int backgroundColor;
    public Vector<Object> children; //Segment, Cluster, Row or Line objects
    public int left,top,right,bottom;
    private boolean hasRow;
    public int type;
    public int scaleNumerator,scaleDenominator,translateX,translateY;
    
    public Column(int backgroundColor,int type){
        
        this.backgroundColor=backgroundColor;
        this.type=type;
        
        children=new Vector<>(15,10);
        
        // Identity transform: scale 1/1 and no offset.
        scaleNumerator=1;
        scaleDenominator=1;
        translateX=0;
        translateY=0;
    }
    
    public void addSegment(Segment segment){
        children.addElement(segment);
    }
    
    public void addCluster(Cluster cluster){
        children.addElement(cluster);
    }
    
    public void addRow(Row row){
        
        // The first row replaces the bounds even if segments or clusters were added earlier,
        // because hasRow tracks rows alone.
        if(children.isEmpty()||!hasRow){
            hasRow=true;
            left=row.left;
            top=row.top;
            right=row.right;
            bottom=row.bottom;
        }else{
            left=Math.min(left,row.left);
            top=Math.min(top,row.top);
            right=Math.max(right,row.right);
            bottom=Math.max(bottom,row.bottom);
        }
        children.addElement(row);
    }
    
    public void addLine(Line line){
        
        Word word=line.firstWord;
        Glyph g;
        
        while(word!=null){
            
            g=word.firstGlyph;
            // Integer scale, then offset: with numerator 3, denominator 2 and translateX 10, a
            // left of 7 becomes 21/2=10, plus 10, giving 20; the division truncates toward zero.
            while(g!=null){
                
                //apply scale and translate
                g.scaledLeft=(g.left*scaleNumerator)/scaleDenominator+translateX;
                g.scaledTop=(g.top*scaleNumerator)/scaleDenominator+translateY;
                g.scaledRight=(g.right*scaleNumerator)/scaleDenominator+translateX;
                g.scaledBottom=(g.bottom*scaleNumerator)/scaleDenominator+translateY;
                
                g=g.next;
            }
            
            word=word.next;
        }
        
        // The column bounds are not updated for lines.
        children.addElement(line);
    }

    void addGroup(TextGroup group) {
        children.addElement(group);
    }
}
