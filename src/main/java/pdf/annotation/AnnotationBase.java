package pdf.annotation;

import app.text2.Rect2;
import app.text2.VectorNode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/**
 * Base class for providing vector paths for annotation objects
 *
 */
public abstract class AnnotationBase {
    
    // the annotation served by this instance
    Annotation dictionary;
    
    /**
     * Create an instance to attach to the annotation
     */
    AnnotationBase(final Annotation ann) {
        dictionary = ann;
    }
    
    /**
     * Fetch the correct implementation for the parent
     */
    static AnnotationBase forDictionary(final Annotation parent) {
        // find the subclass
        AnnotationBase ab = null;
        // Only free-text and shape annotations get a renderer; any other annotation yields null,
        // so callers must check the result.
        if (parent instanceof FreeTextAnnotation) {
            ab = new PdfTextWriter(parent);
        } else if (parent instanceof ShapeAnnotation) {
            ab = new ShapeRenderer(parent);
        }
        return ab;
    }
    
    /**
     * Fetch the paths describing the shape outline
     * 
     * @param r  the bounds of the annotation
     */
    public abstract Vector<VectorNode> getPaths(Rect2 r, int pageNum, boolean normShape);
    
    /**
     * Write the state to the stream
     */
    protected abstract void writeContent(DataOutputStream out) throws Exception;
    
    /**
     * Fetch the bytes which can be written to a PDF byte array stream,
     * or null if writing failed
     */
    public byte[] toBytes(Rect2 r) {
        // Any exception from writeContent is swallowed and the partial bytes are dropped, so null
        // means the write failed.
        byte[] ret = null;
        try {
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            DataOutputStream ds = new DataOutputStream(bs);
            
            // write the stream contents
            writeContent(ds);
            
            // Flush and close before taking the array so every byte written through the data
            // stream is in the buffer.
            ds.flush();
            ds.close();
            ret = bs.toByteArray();
        } catch (Exception e) {
            // ignore
        }
        return ret;
    }

}
