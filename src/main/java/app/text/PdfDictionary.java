package app.text;

import java.util.Enumeration;
import java.util.Hashtable;

/**     A string-indexed Hashtable of PDF objects.<br><p><br>
 */
public class PdfDictionary extends Hashtable {

	private static final long serialVersionUID = 1L;
    private PdfAction xref;

    /** Creates an empty <code>PdfDictionary</code> 
     * @param xref Cross reference table used to resolve references
    */
    public PdfDictionary(PdfAction xref) { 
        super(8); 
        this.xref=xref;
    }


    /** Add a new <i>name/value</i> pair to the dictionary<br><p>
                     * 
                     *@param location 	The key value
                     *@param arrItem	The object
     */
    public void add(String location, PdfTypedValue arrItem) {
        // A null key is ignored, but arrItem itself must be non-null. Type 14 values are dropped,
        // type 2 is stored as Float and type 1 as Integer. Any other type stores obj, and a null
        // obj makes Hashtable.put throw NullPointerException.
        if (location==null || arrItem.type == 14)
            return;

        if(arrItem.type == 2)
            put(location,new Float(arrItem.floatValue)); 
        else if(arrItem.type== 1)
            put(location, new Integer(arrItem.intValue));
        else
            put(location,arrItem.obj);
    }

    /** Stores the object if both key and object are non-null.<br>
     * 
     * @param location stored key
     * @param arrItem stored object
     */
    void add(String location, Object arrItem) {
        // Null keys or values are skipped instead of reaching Hashtable, which rejects null.
        if (location!=null && arrItem!=null)
            put(location, arrItem);
    }

    /** Simple accessor<br>
     * @return xref table associated with this dictionary (or null)
     */
    public PdfAction getXRef() { return this.xref; }

    /**
     *  Allows code to switch on Type <br><p><br>
     * 
     * @param key nonnull stringcode (e.g. "/Xobject") to test for
     *  
     * @return true iff the object is this type
     */
    boolean isType(String key) {
        return get("/Type") == key; }

    /** 
     * Looks up a value, resolving references.<br><p><p>
                 * 
                 * @param key identifier to lookup
                 * @return object value in dictionary (or null)
     */
    public Object lookup(String key) {
        Object ret;
        // A CMapId value is fetched through xref, so xref must be set whenever references are
        // present; lookupNF returns it unresolved.
        ret = get(key);

        /* Lookup reference if necessary */
        if (ret instanceof CMapId)
            ret = this.xref.fetch((CMapId)ret);
        return ret;

    }

    /**  Returns the object associated with the identifer,
     * without resolving references <br><p>
     * 
     * @param key identifer to lookup
     * 
     * @return object value in dictionary (or null)
     */
    public Object lookupNF(String key) { return get(key); }

    /**
     * Sets the cross reference table <br>
     * @param xref cross reference table
     */
    void setXRef(PdfAction xref) {
        this.xref=xref; }

    /** Simple-minded dump of contents-- mostly for debugging<br><p><p>
     * 
     * @return string representation of dictionary
    */
    public String toString() {
        StringBuffer sb=new StringBuffer();
        // Keys come out in Hashtable order, not insertion order, and values are printed
        // unresolved. Every key must be a String or the cast fails.
        Enumeration keys=keys();
        Object nextKey;
        String prevKey;

        sb.append("<<");
        while(keys.hasMoreElements()) {
            nextKey=keys.nextElement();
            prevKey=(String)nextKey;
            sb.append(prevKey);
            sb.append(' ');
            sb.append(lookupNF((String)nextKey));
        }
        sb.append(">>");
        return sb.toString();
    }
}
