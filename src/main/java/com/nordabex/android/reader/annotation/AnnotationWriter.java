/*
 * Turns an annotation into bytes. create picks a writer subclass from the annotation's runtime
 * type, and toBytes runs that subclass's writeContent into an in-memory DataOutputStream and
 * returns what was written.
 */
package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.render.Rect2;
import com.nordabex.android.reader.render.Shape;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public abstract class AnnotationWriter 
{
	PdfAnnotation2 source;
	
	AnnotationWriter(PdfAnnotation2 a)
	{
		source = a;
	}
	
	static AnnotationWriter create(PdfAnnotation2 a)
	{
		AnnotationWriter aw = null;
		
		if (a instanceof FreeTextAnnotation)
			aw = new PdfTextContent(a);
		else if (a instanceof ShapeAnnotation)
			aw = new PdfShapeWriter(a);
		
		// Null when the annotation is neither a FreeTextAnnotation nor a ShapeAnnotation.
		return aw;
	}
	
	public abstract Vector<Shape> getSegments(Rect2 bounds, int margin, boolean removeAlpha);
	
	protected abstract void writeContent(DataOutputStream out) throws Exception;
	
	public final byte[] toBytes()
	{
		byte[] ret = null;
		
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(baos);
			
			writeContent(out);
			
			out.flush();
			out.close();
			ret = baos.toByteArray();
		}
		catch (Exception e) {}
		
		// Stays null if writeContent or the stream throws.
		return ret;
	}
}
