/*
 * Represents a rectangular region holding an ordered list of children (segments, clusters, lines
 * or other items), whose bounds grow to the union of each typed child added. The first typed child
 * replaces the constructor bounds instead of merging with them, because the test is whether
 * children is empty. Blocks can be chained through next and previous, and they carry depth, type,
 * direction, order, background colour and scaled coordinates.
 */
package app.pdf.text;

import java.util.Vector;

public class Block{
    
    public static final int CODE_4=4;
    public static final int CODE_2=2;
    public static final int CODE_3=3;
    public static final int CODE_1=1;
    public int left,top,right,bottom;
    
    public int depth;
    public int type;
    public int backgroundColor;
    
    /**
     * Starts with room for 15 children and grows by 10.
     */
    public Vector<Object> children=new Vector<>(15,10); //Segment, Cluster, Line or other items
    
    public Block(int l,int t,int r,int b,int depth,int backgroundColor,int type,int direction,int ParagraphOrder){
        
        this.left=l;
        this.top=t;
        this.right=r;
        this.bottom=b;
        this.depth=depth;
        this.type=type;
        this.direction=direction;
        this.order=ParagraphOrder;
        this.backgroundColor=backgroundColor;
    }

    public int direction;
    public int order;
    
    public Block next=null,previous=null;
    
    /**
     * Not computed by this class; they stay 0 unless a caller sets them.
     */
    public int scaledLeft,scaledRight,scaledTop,scaledBottom;
    
    public void addSegment(Segment segment){
        
        // On the first child the constructor bounds are dropped; for example, a block built at
        // (0,0,500,500) that receives a segment at (10,20,40,30) ends with the segment's bounds,
        // not the union.
        if(children.isEmpty()){
            left=segment.left;
            top=segment.top;
            right=segment.right;
            bottom=segment.bottom;
        }else{
            left=Math.min(left,segment.left);
            top=Math.min(top,segment.top);
            right=Math.max(right,segment.right);
            bottom=Math.max(bottom,segment.bottom);
        }
        children.addElement(segment);
    }
    
    public void addCluster(Cluster cluster){
        
        if(children.isEmpty()){
            left=cluster.left;
            top=cluster.top;
            right=cluster.right;
            bottom=cluster.bottom;
        }else{
            left=Math.min(left,cluster.left);
            top=Math.min(top,cluster.top);
            right=Math.max(right,cluster.right);
            bottom=Math.max(bottom,cluster.bottom);
        }
        children.addElement(cluster);
    }
    
    public void addLine(Line line){
        
        if(children.isEmpty()){
            left=line.left;
            top=line.top;
            right=line.right;
            bottom=line.bottom;
        }else{
            left=Math.min(left,line.left);
            right=Math.max(right,line.right);
            top=Math.min(top,line.top);
            bottom=Math.max(bottom,line.bottom);
        }
        children.addElement(line);
    }
    
    /**
     * Adds without touching the bounds; if an item goes in first, later addSegment, addCluster or
     * addLine calls merge with the constructor bounds instead of replacing them.
     */
    public void addItem(Object item){
        children.addElement(item);
    }
    
}
