/*
 * A line of text built as a doubly linked list of Words whose bounds grow as words are appended;
 * it is also linked to neighbouring and alternative lines. markWrap scans the words against a
 * Cluster's horizontal extent and flags the first glyph inside it with FLAG_1 and the last with
 * FLAG_32.
 */
package app.pdf.text;

public class Line {

    public int left,top,right,bottom,depth,baseline,advance;
    public int direction,order;

    public Word firstWord=null,lastWord=null;

    public Line previousLine=null,nextLine=null,previousAlt=null,nextAlt=null;

    boolean done;

    public Line(int left,int top,int right,int bottom,int baseline,int depth,int advance,int RightToLeft,int order){

        this.left=left;
        this.top=top;
        this.right=right;
        this.bottom=bottom;
        this.depth=depth;
        this.baseline=baseline;
        this.advance=advance;
        direction=RightToLeft;
        this.order=order;

        done=false;
    }

    public void addWord(Word word){

        // The first word sets all four bounds; later words only widen top and bottom, and right is
        // taken from the newest word rather than a maximum, so left never changes after the first
        // word.
        if(firstWord==null){
            firstWord=word;
            lastWord=word;
            left=word.left;
            top=word.top;
            right=word.right;
            bottom=word.bottom;
        }else{
            lastWord.next=word;
            word.previous=lastWord;
            lastWord=word;
            top=Math.min(top,word.top);
            right=lastWord.right;
            bottom=Math.max(bottom,word.bottom);
        }
    }

    public void markWrap(Cluster forcedWrap){
        
        boolean hasStart=false,hasEnd=false;
        
        Word w=firstWord,w2;
        Glyph g2,g=null;
        while(w!=null && !hasEnd){
            
            // Start is the first glyph whose right passes the cluster's left and whose centre is
            // at or beyond it; with cluster left 100, a glyph spanning 95..103 has centre 99 and
            // is skipped, while 103..111 has centre 107 and is flagged.
            if(!hasStart && w.right>forcedWrap.left){ //if in cluster
                
                g2=w.firstGlyph;
                while(g2!=null){
                    //if inside line and most of glyph in box
                    if(g2.right>forcedWrap.left && (g2.left+g2.right)/2>=forcedWrap.left){
                        g2.flags|=Glyph.FLAG_1;
                       hasStart=true;
                       break;
                    }
                    g2=g2.next;
                }
            }
            
            // Once started, a word whose right is within 10 units of the cluster's right edge, or
            // past it, is searched backward for the last glyph whose left and centre lie inside;
            // this can be the same word that held the start.
            if(hasStart && w.right+10>forcedWrap.right){ //if in cluster
                
                g2=w.lastGlyph;
                while(g2!=null){
                    //if inside line and most of glyph in box
                    if((g2.left)<forcedWrap.right && (g2.left+g2.right)/2<=forcedWrap.right){
                        g2.flags|=Glyph.FLAG_32;
                       hasEnd=true;
                       break;
                    }
                    g2=g2.previous;
                }
                
                //if hasn't found anywhere to wrap, wrap at word boundary
                if(!hasEnd){
                    
                    // No glyph qualified, so the end goes on the previous word's last glyph, or on
                    // this word's first glyph when it is the first word.
                    if(w.previous!=null){
                        w2=w.previous;
                        g=w2.lastGlyph;
                    }
                    else g=w.firstGlyph;
                    
                    g.flags|=Glyph.FLAG_32;
                    
                    hasEnd=true;
                }
            }   
            
            w=w.next;
        }
        
        // A start was found but no word reached the right edge, so the line's last glyph takes the
        // end flag.
        if(hasStart && !hasEnd){
            
            g=lastWord.lastGlyph;
            g.flags|=Glyph.FLAG_32;
        }
    }
    
}
