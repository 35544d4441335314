/*
 * Keeps a per-page cache of annotations read through the renderer, behind one static switch that,
 * while off, makes the public lookups return empty results and the loaders and editors do nothing.
 * loadPage fills a page by reading its annotation entries, connecting widgets to a UiHandler and
 * linking each annotation to content nodes whose layer id equals its stroke colour.
 * getAnnotationList fills a page lazily from the Annots array instead. addAnnotation and
 * resetAnnotation set the dirty flag, clearDirty commits by dropping deleted entries, and
 * iteration walks type-21 annotations of the page chosen with setPage.
 */
package pdf.annotation;

import app.text.AnnotationEntry;
import app.text.AnnotationList;
import app.text.CMapId;
import app.text.PageResource;
import app.text.PdfAction;
import app.text.PdfArray;
import app.text.PdfDictionary;
import app.text.PdfRenderer;
import app.text2.MaskedPath;
import app.text2.VectorNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class AnnotationContext implements Iterable<WidgetAnnotation> {
    
    /**
     * Static, so one switch governs every instance; hasPage, isChanged, getAnnotations and
     * getAnnotationList report nothing while it is false.
     */
    private static boolean enabled = false;
    
    private PdfRenderer pdfRender;
    /**
     * Page number to that page's annotations; a value may be the shared emptyList, which
     * addAnnotation swaps out before adding so that instance stays empty.
     */
    private Hashtable<Integer, Vector<Annotation>> cache;
    /**
     * One shared empty vector returned and cached for pages without annotations, so such pages are
     * not read again.
     */
    private Vector<Annotation> emptyList;
    
    /**
     * Set by addAnnotation, resetAnnotation and markDirty; only clearDirty resets it, and
     * hasDirtyPage skips its scan while it is false.
     */
    private boolean dirty;
    
    //counter giving each added annotation its own stroke colour
    private int insertionIndex = 0;
    
    //current page
    private int currentPage;
    
    public AnnotationContext(PdfRenderer pdfRender) {
        this.pdfRender = pdfRender;
        cache = new Hashtable<Integer, Vector<Annotation>>();
        emptyList = new Vector<Annotation>();
    }
    
    /**
     * Builds a new vector of the active entries; the source vector is not changed.
     */
    private Vector<Annotation> filterVisible(Vector<Annotation> source) {
        Vector<Annotation> dest = new Vector<Annotation>();
        int count = source.size();
        for (int i = 0; i < count; i++) {
            Annotation annot = source.elementAt(i);
            if (annot.isActive()) {
                dest.addElement(annot);
            }
        }
        return dest;
    }

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean enableAnnotations) {
		enabled = enableAnnotations;
	}
    
    /**
     * Also true for a page cached as the shared empty list.
     */
    public boolean hasPage(int pageNum) {
        return (!enabled) ? false : cache.containsKey(new Integer(pageNum));
    }
    
    /**
     * The dirty flag short-circuits the scan; otherwise a page counts if any cached annotation is
     * dirty or marked deleted.
     */
    public boolean hasDirtyPage(int pageNum) {
        if (dirty) {
            Vector<Annotation> annots = cache.get(new Integer(pageNum));
            if (annots != null) {
                int count = annots.size();
                for (int i = 0; i < count; i++) {
                    Annotation a = annots.elementAt(i);
                    if (a.isDirty() || a.isDeleted()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Looks on the same page for the annotation whose object ref equals ref's extra ref; null when
     * ref has no extra ref, the page is not cached or nothing matches.
     */
    public Annotation findEquivalent(Annotation ref) {
        CMapId parentId = ref.getExtraRef();
        if (parentId != null) {
            Vector<Annotation> annots = cache.get(new Integer(ref.getPageNum()));
            if (annots != null) {
                int count = annots.size();
                for (int i = 0; i < count; i++) {
                    Annotation a = annots.elementAt(i);
                    if (a.getObjRef().equals(parentId)) {
                        return a;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Returns this so a call can be chained straight into iteration, as in setPage(3) then a
     * for-each loop.
     */
    public AnnotationContext setPage(int pageNum) {
        currentPage = pageNum;
        return this;
    }
    
    public PdfRenderer getPdfRender() {
        return pdfRender;
    }
    
    /**
     * Collects the paths of all active annotations on a page
     */
    public Vector<VectorNode> getAnnotations(int pageNum) {
        // Flattens the paths of active annotations into a new vector on each call; an uncached
        // page gives an empty vector.
        if (!enabled)
            return new Vector<VectorNode>();

        Vector<VectorNode> tmp = new Vector<VectorNode>();
        Vector<Annotation> annots = cache.get(new Integer(pageNum));
        if (annots != null) {
            int count = annots.size();
            for (int i = 0; i < count; i++) {
                Annotation annot = annots.elementAt(i);
                if (annot.isActive()) {
                    Vector<VectorNode> tmpNodes = annot.getPaths();
                    int pathCount = tmpNodes.size();
                    for (int j = 0; j < pathCount; j++) {
                        tmp.addElement(tmpNodes.elementAt(j));
                    }
                }
            }
        }
        return tmp;
    }

    /**
     * Reads the annotations of a page and links them to the page content
     */
    public void loadPage(int pageNum, UiHandler form) {
        // Any exception below ends loading silently; if it comes after cache.put the page stays
        // cached and is not read again.
        if (!enabled) {
            return;
        }
        PageResource resourceHandler;
        AnnotationList annotationList;

        try {
            resourceHandler = pdfRender.getPageResource(pageNum);
            Integer key = new Integer(pageNum);
            // A page is read only once; when the entry list is null or empty nothing is cached, so
            // the next call reads it again.
            if (cache.get(key) == null) {
                annotationList = resourceHandler.getAnnotationEntries();
                if (annotationList != null && annotationList.getCount() > 0) {
                    int count = annotationList.getCount();
                    Vector<Annotation> annots = new Vector<Annotation>(count);
                    for (int i = 0; i < count; i++) {
                        AnnotationEntry subtype = annotationList.get(i);
                        Annotation annot = Annotation.readAnnotation(
                                    subtype.getDictionary(),
                                    subtype.getRef(),
                                    resourceHandler.getPageData(),
                                    pageNum, this);
                        annots.addElement(annot);
                        // Each widget is connected by its object ref as it is read, and
                        // refreshFields runs only after every entry of the page is connected.
                        if (form != null) {
                            if (annot instanceof WidgetAnnotation)
                                form.connect(subtype.getRef(), (WidgetAnnotation)annot);
                        }
                    }
                    if (form != null) {
                        form.refreshFields();
                    }
                    // Cached before the linking passes, so findEquivalent in the second pass can
                    // see this page's annotations.
                    cache.put(key, annots);

                    Vector<?> contentNodes = (Vector<?>) pdfRender.getPageContent().getNodes();
                    int contentNodesCount = contentNodes.size();
                    for (int i = 0; i < count; i++) {
                        Annotation annot = annots.elementAt(i);
                        // Only shape or movable annotations with a positive stroke colour are
                        // linked; the colour doubles as the layer id of their content nodes.
                        if ((((annot.isShapeType()) || (annot.isMovable())) && (annot.getStrokeColor() > 0))) {
                            boolean found = false;
                            int strokeColor = annot.getStrokeColor();
                            boolean isSquareType = (annot.getType() == 1);
                            // Type 1 annotations, and movable ones that are filled, skip content
                            // matching and always rebuild their paths; for the rest, colour 5
                            // against layers 5, 7, 5 adds two paths.
                            if ((!isSquareType) && (!annot.isMovable()
                                                    || !annot.isFilled())) {
                                for (int j = 0; j < contentNodesCount; j++) {
                                    VectorNode contentNode = (VectorNode) contentNodes.elementAt(j);
                                    if (contentNode.getLayerId() == strokeColor) {
                                        annot.addPath(contentNode);
                                        found = true;
                                    }
                                }
                            }
                            if (!found) {
                                annot.rebuildPaths();
                            }
                        }
                    }
                    // Runs after every annotation has its paths: a nonzero extra flag clears the
                    // annotation's own paths, and value 1 first hands them to the annotation found
                    // by findEquivalent.
                    for (int i = 0; i < count; i++) {
                        Annotation annot = annots.elementAt(i);
                        if (annot.getFlagsExtra() != 0) {
                            if (annot.getFlagsExtra() == 1) {
                                Annotation parent = findEquivalent(annot);
                                Vector<VectorNode> tmpNodes = annot.getPaths();
                                int pathCount = tmpNodes.size();
                                for (int j = 0; j < pathCount; j++) {
                                    parent.addPath(tmpNodes.elementAt(j));
                                }
                            }
                            annot.clearPaths();
                        } else if (annot.getType() == 18) {
                            Vector<VectorNode> tmpNodes = annot.getPaths();
                            int pathCount = tmpNodes.size();
                            for (int j = 0; j < pathCount; j++) {
                                ((MaskedPath) tmpNodes.elementAt(j)).flags |= 8;
                            }
                        }
                    }
                }
            }
        }  catch (Exception e) {
        }
    }

    
    /**
     * Reverse of findEquivalent: finds the annotation on the same page whose extra ref points at
     * annot's object ref, or null.
     */
    public Annotation findSameRef(Annotation annot) {
        Vector<Annotation> annots = cache.get(new Integer(annot.getPageNum()));
        if (annots != null) {
            CMapId ref = annot.getObjRef();
            int count = annots.size();
            for (int i = 0; i < count; i++) {
                Annotation a = annots.elementAt(i);
                CMapId extra = a.getExtraRef();
                if (extra != null && ref.equals(extra)) {
                    return a;
                }
            }
        }
        return null;
    }
    
    /**
     * Fills the page lazily from its Annots array; entries that are not indirect refs, do not give
     * a dictionary or fail to read are skipped.
     */
    public Vector<Annotation> getAnnotationList(int pageNumber, boolean filter) {
        if (!enabled)
            return emptyList;
        
        Integer key = new Integer(pageNumber);
        
        Vector<Annotation> annots = cache.get(key);
        if (annots == null) {
            
            PageResource resourceHandler = pdfRender.getPageResource(pageNumber);
            PdfArray pAnnots = (PdfArray)resourceHandler.getAnnotsArray();
            
            if (pAnnots != null) {
                annots = new Vector<Annotation>();
                
                int count = pAnnots.getLength();
                for (int i = 0; i < count; i++) {
                    // The raw entry must be a CMapId to supply the annotation's ref; get(i) then
                    // supplies the object tested as a dictionary.
                    Object ref = pAnnots.getOrNull(i);
                    if (ref instanceof CMapId) {
                        CMapId aref = (CMapId)ref;
                        Object m = pAnnots.get(i);
                        
                        if (m instanceof PdfDictionary) {
                            
                            try {
                                
                                PdfDictionary entry = (PdfDictionary)m;
                                
                                
                                Annotation annot = Annotation.readAnnotation(entry,
                                                                             aref, resourceHandler.getPageData(), pageNumber, this);
                                
                                annots.addElement(annot);
                                
                            } catch (Exception any) {
                            }
                            
                        }
                    }
                }
                // Pages with no readable entries are cached as the shared empty list so they are
                // not read again.
                if (annots.size() <= 0)
                    annots = emptyList;
            } else {
                annots = emptyList;
            }
            cache.put(key, annots);
        }
        
        // The filtered result is a new vector, while the unfiltered one is the cached vector
        // itself, so changes made to it by a caller change the cache.
        if (filter)
            return filterVisible(annots);
        
        return annots;
    }
    
    public void addAnnotation(Annotation annotation) {
        if (!enabled)
            return;
        
        Integer key = new Integer(annotation.getPageNum());
        Vector<Annotation> annots = cache.get(key);
        // Swaps a missing list or the shared empty list for a fresh vector before adding.
        if (annots == null || annots == emptyList) {
            annots = new Vector<Annotation>();
            cache.put(key, annots);
        }
        
        --insertionIndex;
        // The colour is set before rebuildPaths so the rebuilt paths carry it.
        annotation.setStrokeColor(insertionIndex);
        annotation.rebuildPaths();
        annots.addElement(annotation);

        dirty = true;
    }
    
    /**
     * Only marks the annotation, and the first annotation whose ref equals its popup ref, as
     * deleted; clearDirty removes them later. The dirty flag is set even when the page is not
     * cached.
     */
    public void resetAnnotation(Annotation annot) {
        if (!enabled)
            return;
        
        Integer key = new Integer(annot.getPageNum());
        Vector<Annotation> annots = cache.get(key);
        if (annots != null) {
            annot.markDeleted();
            CMapId popup = annot.getPopup();
            if (popup != null) {
                int count = annots.size();
                for (int i = 0; i < count; i++) {
                    Annotation a = annots.elementAt(i);
                    if (a.getObjRef().equals(popup)) {
                        a.markDeleted();
                        break;
                    }
                }
            }
        }
        dirty = true;
    }
    
    /**
     * Drops the cached page so the next loadPage or getAnnotationList reads it again.
     */
    public void removePage(int num) {
        if (!enabled)
            return;
        
        cache.remove(new Integer(num));
    }
    
    public boolean isChanged() {
        return (!enabled) ? false : dirty;
    }
    
    /**
     * Look-ahead iterator: next holds the upcoming type-21 annotation, and advance returns it
     * while searching for the one after.
     */
    public class AnnotationIterator implements Iterator {
        private int index;
        private int size;
        private Annotation next;
        private Vector<Annotation> pageAnnotations;
        
        public AnnotationIterator(int pageNum) {
            // An uncached page leaves size at 0, so hasNext is false at once.
            pageAnnotations = cache.get(pageNum);
            if (pageAnnotations != null) {
                size = pageAnnotations.size();
                // Primes next so hasNext is right before the first call to next().
                advance();
            }
        }
        
        public WidgetAnnotation advance() {
            // Returns the annotation found by the previous call, cast to WidgetAnnotation, and
            // then scans onward from index.
            WidgetAnnotation ret = (WidgetAnnotation)next;
            next = null;
            while (index < size) {
                Annotation a = pageAnnotations.elementAt(index++);
                if (a.getType() == 21) {
                    next = a;
                    break;
                }
            }
            return ret;
        }
        
        public boolean hasNext() {
            return next != null;
        }
        
        public Object next() {
            return advance();
        }
        
        /**
         * Does nothing; the cached list is not changed.
         */
        public void remove() {
        }
    }
    
    /**
     * Walks the page set by the last setPage call.
     */
    public Iterator<WidgetAnnotation> iterator() {
        return new AnnotationIterator(currentPage);
    }
    

    /**
     * New annotations are detached and lose their children and child refs; dirty existing ones
     * only lose child refs. An exception ends the walk silently, and neither the cache nor the
     * dirty flag changes.
     */
    public void releaseAll() {
        try {

            Enumeration keys = cache.keys();
            while (keys.hasMoreElements()) {
                Integer key = (Integer)keys.nextElement();
                Vector<Annotation> annots = cache.get(key);
                
                int count = annots.size();
                for (int i = 0; i < count; i++) {
                    Annotation annot = annots.elementAt(i);
                    if (annot.isNew()) {
                        //remove new annotations
                        annot.attachTo((CMapId)null, (PdfAction)null);
                        annot.setChildren(null);
                        annot.setChildrenRefs((CMapId[])null);
                    } else if (annot.isDirty()) {
                        annot.setChildrenRefs((CMapId[])null);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
    
    public void markDirty() {
        dirty = true;
    }
    
    public void clearDirty() {
        
        try {
            Enumeration keys = cache.keys();
            while (keys.hasMoreElements()) {
                Integer key = (Integer)keys.nextElement();
                Vector<Annotation> annots = cache.get(key);
                // Removal through the subList iterator also removes from the backing vector, so
                // deleted annotations leave the cache here.
                Iterator<Annotation> annotsItr = annots.subList(0, annots.size()).iterator();
                while (annotsItr.hasNext()) {
                    Annotation annot = annotsItr.next();
                    if (annot.isDeleted()) {
                        annotsItr.remove();
                    } else if (annot.isDirty()) {
                        annot.setDirty(false);
                    }
                }
            }
            // Reset only when every page was processed without an exception.
            dirty = false;
        } catch (Exception e) {
        }
    }
}
