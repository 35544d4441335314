/*
 * Holds arrays of Cluster vectors, one slot per row (height) and one per column (width); the
 * constructor allocates the arrays but leaves every element null.
 */
package app.pdf.text;

import java.util.Vector;

public class Grid {

    public Vector<Cluster> rows[],columns[];
    public int width,height;

    public Grid(int width,int height){
        this.width=width;
        this.height=height;
        rows=new Vector[this.height];
        columns=new Vector[this.width];
    }
}
