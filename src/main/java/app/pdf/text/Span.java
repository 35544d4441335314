/*
 * Holds a start and end pair; the no-argument form leaves both 0.
 */
package app.pdf.text;

public class Span {

    public int start,end;

    public Span(){
    }
    
    public Span(int start,int end){
        this.start=start;
        this.end=end;
    }
}
