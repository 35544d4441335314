/*
 * Holds a set of Rect2 tokens tagged with an integer kind, plus optional text, style, character
 * range or per-token position and advance lists; each constructor fills a different subset and
 * leaves the rest null or 0.
 */
package app.pdf.text;

import app.text.ObjectInfo;

import app.text2.Rect2;

import java.util.Vector;

public class Annotation {

    public static final int NONE=0;

    public static final int KIND_3=3,KIND_2=2,KIND_1=1,KIND_4=4;
    public Vector<Rect2> tokens;
    
    public Vector<Integer> positions;
    public Vector<Integer> advances;
    
    public String text;

    public int start,end,type;
    public ObjectInfo style;

    /**
     * The only constructor that allocates tokens itself; the others store the caller's Vector
     * reference, so later changes to that Vector show here.
     */
    public Annotation(){
        tokens=new Vector<>();
        type=NONE;
    }

    public Annotation(Vector<Rect2> tokens,int type){
        this.tokens=tokens;
        this.type=type;
    }

    public Annotation(Vector<Rect2> tokens,ObjectInfo style,int type,int start,int end){
        this.tokens=tokens;
        this.style=style;
        this.type=type;
        this.start=start;
        this.end=end;
    }

    public Annotation(Vector<Rect2> tokens,String text, int type,int start,int end){
        this.tokens=tokens;
        this.text=text;
        this.type=type;
        this.start=start;
        this.end=end;
    }
    
    /**
     * With this form, start and end stay 0 and style stays null.
     */
    public Annotation(Vector<Rect2> tokens,Vector<Integer> positions,Vector<Integer> advances,String text, int type){
        this.tokens=tokens;
        this.positions=positions;
        this.advances=advances;
        this.text=text;
        this.type=type;
    }
}
