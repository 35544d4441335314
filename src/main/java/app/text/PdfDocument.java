package app.text;

import app.text2.CommandSink;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

/** Reads a PDF document and gives access to its object tree.<p>
            */
class PdfDocument {

    private final static int HEADER_LENGTH = 1024;

    private String fileName;
    private RandomAccessFile file;
    private LimitedByteStream reader;

    /** Cross reference table of the document */
    private PdfAction xref;

    /** Page tree of the document */
    private PageTree pageTree;

    private HintTable hintTable;


    private double version;
    Object userData;

    /** Opens a document from a byte stream.
     *    
     * @throws PdfSecurityException 
     * @throws PdfPasswordException 
     * @throws CMapException 
    */
    PdfDocument(LimitedByteStream reader1, String password, String masterPassword, Object userData) throws PdfPasswordException, PdfSecurityException, CMapException{
        this.userData=userData;

        if(reader1.getFileName()!=null)
            this.fileName = reader1.getFileName();
        else
            this.fileName = null;

        this.file = null;

        this.reader = reader1;
        this.xref = null;
        pageTree=null;
        hintTable=null;

        try {
            initialize(password, masterPassword);
        } 
        catch (PdfPasswordException  ee) {

            // A failed open closes the partial document before the exception reaches the caller.
            close();
            throw ee;
        }  
        catch (PdfSecurityException  ee) {

            close();
            throw ee;
        }
        catch (CMapException  ee) {
            close();
            throw ee;
        }
    }

    /** Opens a document from an open file.
     *    
     * @throws PdfSecurityException 
     * @throws PdfPasswordException 
     * @throws CMapException 
    */
    PdfDocument(RandomAccessFile raf, String password, String masterPassword, Object userData) throws PdfPasswordException, PdfSecurityException, CMapException {
        this.file=raf;
        this.userData=userData;

        this.xref = null;
        pageTree=null;
        hintTable=null;

        try {
            this.reader = new FileSubStream(this.file, 0, false, (int)this.file.length(), null);
        } catch (IOException e) {}

        try {
            initialize(password, masterPassword);
        } 
        catch (PdfPasswordException  ee) {
            // Cleared before close so that the RandomAccessFile passed in by the caller is left
            // open; only the reader and xref are released.
            this.file = null;
            close();
            throw ee;
        }  
        catch (PdfSecurityException  ee) {
            this.file = null;
            close();
            throw ee;
        }
        catch (CMapException  ee) {
            this.file = null;
            close();
            throw ee;
        }
    }

    /** Opens a document from a file name.
     *    
     * @throws PdfFileException if the file cannot be opened
     * @throws PdfSecurityException 
     * @throws PdfPasswordException 
     * @throws CMapException 
    */
    PdfDocument(String fileName, String password, String masterPassword, Object userData) throws PdfFileException, PdfPasswordException, PdfSecurityException, CMapException {
        this.userData=userData;
        this.fileName=fileName;
        this.file=null;
        this.reader=null;
        this.xref = null;
        pageTree=null;
        hintTable=null;

        try {
            this.file = new RandomAccessFile(this.fileName, "r");
        } catch (FileNotFoundException e) {
            throw new PdfFileException("Couldn't open file '" + this.fileName + "'");
        }

        try {
            this.reader = new FileSubStream(this.file, 0, false, (int)this.file.length(), null);
        } catch (IOException e) {}

        try {
            initialize(password, masterPassword);
        } 
        catch (PdfPasswordException  ee) {
            close();
            throw ee;
        }  
        catch (PdfSecurityException  ee) {
            close();
            throw ee;
        }
        catch (CMapException  ee) {
            close();
            throw ee;
        }
    }

    /** Reads the header, builds the cross reference table,
     * authenticates and builds the page tree.<p>
     * @throws PdfSecurityException 
     * @throws PdfPasswordException 
     * @throws CMapException 
                 */
    private void initialize(String password, String masterPassword) throws PdfPasswordException, PdfSecurityException, CMapException {
        this.reader.reset();

        CommandSink cmdSink=null;
        if(this.userData instanceof CommandSink)
            cmdSink=(CommandSink)this.userData;

        // Order matters: the header scan runs first and the xref table is built from the same
        // reader. Authentication must succeed before the page tree is read through xref, and the
        // hint table needs the page tree's hint data.
        readHeader();

        if(cmdSink!=null) 
            cmdSink.onCommand(2, 10);

        this.xref = new PdfAction(this.reader, cmdSink ); 

        // When the sink reports enabled, setup stops here and pageTree and hintTable stay null, so
        // page accessors cannot be used.
        if(cmdSink!=null &&
                cmdSink.isEnabled())
            return;

        boolean authenticated= authenticate(password, masterPassword);
        // A failed check, including an /Encrypt dictionary that PdfEncryption.create returns null
        // for, becomes PdfSecurityException.
        if(authenticated == false)
            throw new PdfSecurityException();

        if(cmdSink!=null) 
            cmdSink.onCommand(2, 50);

        try {
            this.pageTree= new PageTree(this.xref);
        }
        catch(EncodingException thrownByExpander)
        {
            // Rewrapped so that callers only see the exception types the constructors declare.
            throw new  CMapException(thrownByExpander.getMessage());
        }

        if(cmdSink!=null &&
                cmdSink.isEnabled())
            return;

        if(cmdSink!=null) 
            cmdSink.onCommand(2, 85);

        this.hintTable = new HintTable(this.pageTree.getHintData(), this.xref);

        if(cmdSink!=null) 
            cmdSink.onCommand(2, 100 );
    }

    /** Simple accesor */
    double getVersion() { return this.version; }


    /** Reopens the document from another file and drops
     * cached stream objects.<br><p><p>
     */
    void reopen(String reopenFileName) {
        // Any failure returns silently. If the new file cannot be opened, the old one is already
        // closed and file still refers to it.
        try {
            this.file.close();
            this.file = new RandomAccessFile(reopenFileName, "r");
            this.fileName=reopenFileName;

            this.reader =new FileSubStream(this.file, 0, false, (int) this.file.length(), null);

            this.xref.setReader(this.reader);

            Iterator<Map.Entry<Integer, WeakReference<Object>>> iter=
            this.xref.getObjectCache().entrySet().iterator();
            // Only cached PdfStreamObject entries are evicted, since they were read through the
            // previous reader. Other objects, and entries whose referent was already collected,
            // are kept.
            while(iter.hasNext()) {
                Object o=iter.next().getValue().get();
                if (o!=null &&
                        o instanceof PdfStreamObject)
                    iter.remove();
            }

        } catch (Exception ee) { return; }
    }

    /** Looks up a named object in the page tree.<br><br>
     * 
     * @param ref name to lookup
     * @return object, maybe null
     */
    PdfPageObject getNamedObject(String ref) { return this.pageTree.findNamedObject(ref); }
    /**
     * @param pageNumb page number to return
     * @return page for page num<br>
     */
    PageInfo getPage(int pageNumb) { return this.pageTree.getPage(pageNumb).getPageInfo(this.pageTree); }
    HintTable getHintTable() { return this.hintTable; }

    LimitedByteStream getReader() { return this.reader; }

    PageTree getPageTree() { return this.pageTree; }

    /** Renders a page with the given renderer<br><p><p>
                     * 
                     * @param renderer Renderer to call back
                     * @param pageNum page to render
*/
    void renderPage(ContentProcessor renderer, int pageNum ) {
        this.pageTree.getPage(pageNum).render(renderer, this.pageTree);
    }

    /** 
     * Renders a range of pages<p>
     * 
     * @param gfxRender Tracks state, handles low-level render calls
     *      
     * @param rangeFirst first page
       	     * @param rangeLast last page (inclusive)    
                 */
    void renderPages( ContentProcessor gfxRender, int rangeFirst, int rangeLast, 
            int sX, int sY, int o, boolean scale, boolean smaller, boolean compress)
    {
        synchronized (this) 
        {
            // The range is inclusive, and rangeFirst greater than rangeLast renders nothing. The
            // lock is re-entrant, so renderPageRegion taking it again does not block.
            while(rangeFirst<=rangeLast)
            {
                renderPageRegion(gfxRender, rangeFirst, sX, sY, o,  scale, smaller, compress);
                rangeFirst++;
            }
        }
    }

    /** Renders a single page.<br>
     * 
     * @param gfxRender Tracks state, handles low-level render calls
     * @param pageNum requested page number
     * @param sX horizontal scale factor
     * @param sY vertical scale factor
     * @param offset offset angle
     * @param scale should image be reduced
     * @param smaller Should image be made to fit area given
     * @param compress Should (lossy) data be filtered from image
     *      *
     */
    void renderPageRegion( ContentProcessor gfxRender, int pageNum, 
            int sX, int sY, int offset, boolean scale, boolean smaller, boolean compress )
    {
        synchronized (this) 
        {
            this.pageTree.getPage(pageNum).render(gfxRender, sX, sY, offset, scale, smaller, 
                    compress, this.pageTree); 
        }
    }

    /** Renders a cropped region of a single page.<br>
     * 
     * @param gfxRender Tracks state, handles low-level render calls
     * @param pageNum requested page number
     * @param sX horizontal scale factor
     * @param sY vertical scale factor
     * @param o offset angle
     * @param scale should image be reduced
     * @param smaller Should image be made to fit area given
     * @param compress Should (lossy) data be filtered from image
     *
     */
    void renderPageWithOptions( ContentProcessor gfxRender, int pageNum, 
            int sX, int sY, int o, boolean scale, boolean smaller, boolean compress,
            int cropOriginX, int cropOriginY, int cropWidth, int cropHeight) {

        synchronized (this) {
            this.pageTree.getPage(pageNum).render(gfxRender, sX, sY, o, scale, smaller, 
                    cropOriginX, cropOriginY, cropWidth, cropHeight,
                    compress, this.pageTree); 
        }
    }

    /** 
     *
     * @return how long file is
     */
    long getFileLength() {
        try { 
            // Prefers the open file, then the reader. Returns 0 when neither exists or the length
            // cannot be read.
            if(this.file != null)
                return this.file.length();
            else if(this.reader != null)
                return this.reader.getLength();
        }
        catch(IOException e)
        {
        }

        return 0;
    }

    /** Finds the page number for a page reference<br><br>
     */
    int getPageNumber(CMapId contentId) {
        return this.pageTree.getPageNumber(contentId);
    }

    int getPageObjectId(int pageNumber) { return this.pageTree.getPage(pageNumber).id();	}
    int getPageFlags(int pageNumber) { return this.pageTree.getPage(pageNumber).getFlags();	}
    int getPageType(int pageNumber) { return this.pageTree.getPage(pageNumber).getType();	}
    int getPageStart(int pageNumber) { return this.pageTree.getPage(pageNumber).getStart();	}
    int getPageGeneration(int pageNumber) { return this.pageTree.getPage(pageNumber).getGeneration();	}

    /** Closes the reader, the file and the cross reference table<br><br><br>
    */
    void close() {
        this.reader.close();

        try
        {
            if(this.file != null)
                this.file.close();
        }catch(IOException e)
        {}

        // xref is released once and then nulled, so a second close leaves it alone.
        if(this.xref != null)
        {
            this.xref.release();
            this.xref=null;
        }
    }

    /** 
     * @return trailer information formatted in String
     */
    String getTrailerInfo() { 
        return this.pageTree.getTrailerInfo();
    } 

    /**
     * Skips any leading rubbish before the PDF header and
     * sets the version of the PDF document that is open.<br><p><br>
                 * 
     * @return true if a PDF header was found
     */
    boolean readHeader() {

        boolean wasPDF;

        int iter;
        String headerStr;

        this.version = 0D;
        wasPDF=false;

        StringBuffer sb = new StringBuffer(HEADER_LENGTH ); 

        // Only the first HEADER_LENGTH (1024) bytes are searched, so bytes before the marker are
        // tolerated up to that limit.
        for(iter=0; iter < HEADER_LENGTH; iter++)
        {
            int cc = this.reader.readByte();
            if(cc==-1)
                break;

            sb.append((char)cc);
        }
        headerStr=sb.toString();

        /* 
         * see if this file is PDF-n.m (version number)
         */
        int versionStart, versionEnd;
        versionStart = headerStr.indexOf("%PDF-");
        // Without the marker, version stays 0, the reader is not advanced and false is returned.
        // Opening still continues.
        if(versionStart < 0)
            Logger.error(-1,"May not be a PDF file (continuing anyway)"); 
        else {
            this.reader.advance(versionStart);

            versionEnd = versionStart+5;
            // The version runs from after "%PDF-" to the next whitespace, so "%PDF-1.4\n" gives
            // 1.4.
            while(versionEnd < headerStr.length() && 
                    ContentTokenizer.isWhitespace(headerStr.charAt(versionEnd)) == false)
                versionEnd++;

            try {
                this.version = Double.parseDouble(headerStr.substring(versionStart+5,
                        versionEnd));

                // 1.7 passes and 1.71 logs a warning; reading continues either way.
                if(this.version > 1.7001) {
                    String version_str = headerStr.substring(versionStart+5, versionEnd);
                    Logger.error(-1, "PDF version "+version_str+" -- supports version 1.7 (continuing anyway)"); 
                }
            } catch (java.lang.NumberFormatException e) {
                // An unparsable version leaves version at 0.
                String version_str = headerStr.substring(versionStart+5, versionEnd);
                Logger.error(-1,"Weird PDF version string '" + version_str + " '(continuing anyway)"); 

            }
            wasPDF=true;
        }

        return wasPDF; 
    }

    /**
     * @return if file is encrypted
     */
    boolean isEncrypted()
    {
        return this.xref.isEncrypted();
    }

    /**@return filename of pdf document
     *
     */
    String getFileName()
    {
        return this.fileName;
    }

    /**
     * @return number of pages in pagetree
     */
    int getNumPages() { return this.pageTree.getNumPages(); }

    /**
     * @return xref table
     */
    PdfAction getXRef() {
        return this.xref;
    }

    /** 
     * linearized ? -<br><br>
     * 
     * @return true if linearized
     */
    boolean isLinearized() { 
        PdfTypedValue val1= new PdfTypedValue();
        PdfTypedValue val2= new PdfTypedValue(); 
        PdfTypedValue val3= new PdfTypedValue(); 
        PdfTypedValue val4= new PdfTypedValue();

        // Reads the first four objects at the reader's start and expects an object header: two
        // type 1 integers, the keyword obj, then a type 8 dictionary.
        PdfObjectParser parser = new PdfObjectParser(this.xref, new ContentTokenizer(this.xref, this.reader.slice(this.reader.getStart(), false, 0, null)), true);

        parser.readObject( val1);
        parser.readObject( val2);
        parser.readObject( val3);
        parser.readObject( val4);

        if(val1.type == 1 && 
                val2.type == 1 &&
                val3.type == 5 &&
                val3.obj == "obj" &&
                val4.type == 8) {


            Object linearTest = ((PdfDictionary)val4.obj).lookup( "/Linearized" );
            // Linearized only when /Linearized is a number greater than zero.
            if(linearTest != null && 
                    linearTest instanceof Number &&
                    ((Number)linearTest).doubleValue() > 0) {
                return true;
            }

        }

        return false;
    } 

    /**
     * Checks the passwords if the document is encrypted.
     * 
     * <p><br>
* @return true if the document is not encrypted or
     * the passwords are accepted<br><p><p>
                 */
    boolean authenticate(String password, String masterPassword) 
    {
        boolean result=false;
        Object ref = this.xref.getTrailerDict().lookup("/Encrypt");
        // No /Encrypt dictionary means no password is required.
        if((ref instanceof PdfDictionary) == false) {
            result=true;
        } else {
            PdfEncryption enc = PdfEncryption.create(
                    this, ref );


            // If PdfEncryption.create gives null, result stays false.
            if(enc != null)
            {
                if(enc.needsNoPassword() || enc.checkPasswords(password, masterPassword))
                {
                    // Encryption settings reach xref only after a successful password check.
                    this.xref.setEncryption(enc.getEncryptionKey(), enc.getKeyLength(), enc.P(), enc.getVersion(),
                            enc.getRevision(), enc.getAlgorithm());
                    result=true;
                }
            }
        }

        return result;
    }

    /** Authenticates again with another password, e.g. an owner password that lifts restrictions. */
    void setPassword(String password) {
        authenticate(password, password);
    }

    boolean isXrefValid(boolean debug) {
        return this.xref.isXrefValid(debug);
    }

    boolean isStreamCached(boolean debug) {
        return this.xref.isStreamCached(debug);
    }

    Object getPageCache() {
        return this.pageTree.getPageCache();
    }

    boolean isReadable(boolean debug) {
        return this.xref.isReadable(debug); 
    }
    Object getXRefTable()
    {
        return this.xref.getXRefTable();
    }

    boolean isWritable(boolean debug) {
        return this.xref.isWritable(debug);
    }

    Object getTrailer() {
        return this.xref.getTrailer();
    }

    boolean isRepairable(boolean log) {
        return this.xref.isRepairable(log);
    }
    
    Object getUserData()
    {
        return this.userData;
    }
}
