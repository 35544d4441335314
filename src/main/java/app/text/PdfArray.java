package app.text;

import java.util.Enumeration;
import java.util.Vector;

/**
    The PDF-specific array of objects.<br>
 */

public class PdfArray {

    /** Cross-reference table used to resolve references */
    private PdfAction xref;
    /**
     * Elements are stored as given, unresolved references included.
     */
    private Vector<Object> items;

    /**  Creates a new empty <code>PdfArray</code> */
    public PdfArray(PdfAction xref) 
    { 
        this.xref=xref;
        this.items=new Vector<>(4); 
    }

    /** 
     * Adds a new element to the end of the array; can be any
     * kind of java.lang.Object <p><br>
     * 
     * @param ref object reference to store
     */
    public void add(Object ref){
        this.items.addElement(ref);
    }

    /** 
     * Returns the element without resolving references.
     */
    Object getRaw(int location) {
        // Unlike get, an index outside 0..length-1 throws ArrayIndexOutOfBoundsException instead
        // of returning null.
        return this.items.elementAt(location);
    }
    public Object getOrNull (int location) {
        if (location < 0 || location >= this.items.size())
            return null;

        // Range-checked like get, but a reference comes back as a CMapId without lookup.
        return this.items.elementAt(location);
    }

    /** resolves any references before returning value.
     * code knows to check for <code>null</code><br><p><br>
                 * 
                 * @param location index of object
                 * 
                 * @return object reference -or null if out of range
                 */
    public Object get(int location) {
        Object ret;
        // An out-of-range index gives null. A CMapId element is resolved through xref, which must
        // then be non-null.
        if (location < 0 || location >= this.items.size())
            return null;
        else
            ret=this.items.elementAt(location);

        /* Lookup reference if necessary */
        if (ret instanceof CMapId)
            ret = this.xref.fetch((CMapId)ret);
        return ret;
    }

    /** 
     * Report number of elements
     * 
     * @return number of items in this <code>PdfArray</code>
     */
    public int getLength() { return this.items.size(); }

    /**
     *  Converts this PDF array back to text format in a human
     * readable format.  <p><br>
     * 
     * @return representation as a String
     */
    public String toString() 
    { 
        StringBuffer sb=new StringBuffer();
        Enumeration<Object> objEnum;
        String arrItem;
        boolean firstTime;

        sb.append('[');

        for(objEnum = this.items.elements(), firstTime=true ; 
        objEnum.hasMoreElements(); ) 
        {
            arrItem=objEnum.nextElement().toString();

            // No space goes before items starting with '/' or '<', so 1, 2 and /Name print as [1
            // 2/Name].
            if(!firstTime && 
            arrItem.startsWith("/") == false && 
            arrItem.startsWith("<") == false)
                sb.append(' ');

            firstTime=false;
            sb.append(arrItem);
        }
        sb.append(']');
        return sb.toString(); 
    }
}
