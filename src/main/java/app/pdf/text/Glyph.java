/*
 * A single positioned character with an alternate character, a font run and bit flags, linked to
 * its neighbours through next and previous.
 */
package app.pdf.text;

import app.text2.TextRun;

public class Glyph {

    public static final int FLAG_32=32;
    public static final int FLAG_64=64;
    public static final int FLAG_1=1;
    public int flags,index;

    public int left,right,top,bottom,baseline,advance;

    public char character,altCharacter;

    public TextRun font;

    public Glyph next=null,previous=null;

    public Glyph(int left,int top,int right,int bottom,int baseline,char c,char altCharacter,TextRun font){
        this.left=left;
        this.top=top;
        this.right=right;
        this.bottom=bottom;
        this.baseline=baseline;

        this.character=c;
        this.altCharacter=altCharacter;
        this.font=font;
        // advance starts as the run's font size, not a measured width.
        advance=font.getFontSize();
    }

    /**
     * Filled by Column.addLine from the scale and translate in effect at that call.
     */
    public int scaledLeft,scaledRight,scaledTop,scaledBottom;
    
}
