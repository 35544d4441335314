/*
 * Wraps a vector of VectorNode elements, kept by reference, not copied.
 */
package app.text2;

import java.util.Vector;

public class ElementList {  
	public Vector<VectorNode> elements; 
	public ElementList(Vector<VectorNode> elements) { 
		this.elements=elements; 
	} 
}
