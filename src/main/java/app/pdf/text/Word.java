/*
 * A word held as a doubly linked list of Glyphs, with bounds, baseline and advance set at
 * construction.
 */
package app.pdf.text;

public class Word {

    public int left,top,right,bottom,baseline,advance;

    public Glyph firstGlyph=null,lastGlyph=null;

    public Word next=null,previous=null;

    public Word(int left,int top,int right,int bottom,int baseline,int advance){
        this.left=left;
        this.top=top;
        this.right=right;
        this.bottom=bottom;
        this.baseline=baseline;
        this.advance=advance;
    }

    /**
     * add glyph to word
     * updating top, right and bottom as required
     */
    public void addGlyph(Glyph glyph){

        // The first glyph leaves the constructor bounds unchanged; later glyphs can only raise top
        // and lower bottom, right becomes the newest glyph's right, and left is never adjusted.
        if(firstGlyph==null){
            firstGlyph=glyph;
            lastGlyph=glyph;
        }else{
            lastGlyph.next=glyph;
            glyph.previous=lastGlyph;
            lastGlyph=glyph;

            if(glyph.top<top)
                top=glyph.top;

            right=lastGlyph.right;

            if(glyph.bottom>bottom)
                bottom=glyph.bottom;

        }

    }
}
