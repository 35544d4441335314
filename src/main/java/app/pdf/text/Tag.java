/*
 * A reusable typed holder: set stores a type, an id and an untyped payload, and the getters cast
 * that payload to Span, Point2, Rect2 or String.
 */
package app.pdf.text;

import app.text2.Point2;
import app.text2.Rect2;

public class Tag {

    /**
     * Several names share values (TYPE_1A and TYPE_1B are 1; TYPE_0B and TYPE_NONE are 0), so
     * getType cannot tell them apart.
     */
    public static final int TYPE_1A=1;
    public static final int TYPE_0B=0;
    
    public static final int TYPE_1B=1,TYPE_6=6,TYPE_7=7,TYPE_8=8,TYPE_9=9,TYPE_10=10;
    public static final int TYPE_4=4,TYPE_5=5;
    public static final int TYPE_2=2,TYPE_3=3;
    public static final int TYPE_NONE=0;
    private int tagId;
    private Object payloadT;
    private int type;

    public Tag(){
        reset();
    }

    public void set(int type,Object payloadT,int id){
        this.type=type;
        this.payloadT=payloadT;
        tagId=id;
    }
    
    /**
     * The caller must match the getter to what was stored; a mismatched getter throws
     * ClassCastException, while a null payload returns null.
     */
    public Span getSpan(){
        return  (Span)payloadT;
    }
    
    public Point2 getPayloadS(){
        return  (Point2)payloadT;
    }
    
    public Rect2 getPayloadT(){
        return  (Rect2)payloadT;
    }
    
    public int getTagId(){
        return  tagId;
    }

    public String getString(){
        return (String)payloadT;
    }

    public int getType(){
        return type;
    }
    
    /**
     * Clears the type and payload but keeps the tag id.
     */
    public void reset(){
        type=TYPE_NONE;
        payloadT=null;
    }
}
