package com.nordabex.android.reader.annotation;

import com.nordabex.android.reader.pdf.AnnotationList;
import com.nordabex.android.reader.pdf.Logger;
import com.nordabex.android.reader.pdf.ObjectRef;
import com.nordabex.android.reader.pdf.PageLoader;
import com.nordabex.android.reader.pdf.PdfArray;
import com.nordabex.android.reader.pdf.PdfDictionary;
import com.nordabex.android.reader.pdf.PdfPage;
import com.nordabex.android.reader.render.PathShape;
import com.nordabex.android.reader.render.Shape;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Caches annotations per page number. Pages without annotations all point at the one shared
 * emptyAnnotations vector, and iteration yields only the widgets of currentPage.
 */
public final class AnnotationCache implements Iterable<WidgetAnnotation> {
	private int nextOrder;
	private PageLoader document;
	private Hashtable<Integer, Vector<PdfAnnotation2>> pageCache;
	private Vector<PdfAnnotation2> emptyAnnotations;
	private boolean dirty;
	private int currentPage;

	/**
	 * Walks one page's cached list and yields only entries whose status is 21. If the page is not
	 * cached, hasNext is false at once.
	 */
	public final class PageIterator implements Iterator {
		private Vector<PdfAnnotation2> items;
		private int index;
		private int size;
		private PdfAnnotation2 current;

		public PageIterator(int pageNumber) {
			items = pageCache.get(pageNumber);
			if (items != null) {
				size = items.size();
				advance();
			}
		}

		@Override
		public final boolean hasNext() {
			return (current != null);
		}

		@Override
		public final void remove() {
		}

		@Override
		public final Object next() {
			return advance();
		}

		/**
		 * Returns the entry found on the previous call and looks ahead for the next one. The
		 * constructor calls it once to fill current, and past the end it returns null instead of
		 * throwing.
		 */
		private WidgetAnnotation advance() {
			WidgetAnnotation field = (WidgetAnnotation) current;
			for (current = null; index < size; ) {
				PdfAnnotation2 a = items.elementAt(index++);
				if (a.getStatus() == 21) {
					current = a;
					break;
				}
			}
			return field;
		}
	}

	/**
	 * Creates a new, empty AnnotationCache.
	 */
	public AnnotationCache(PageLoader pdf) {
		document = pdf;
		pageCache = new Hashtable<Integer, Vector<PdfAnnotation2>>();
		emptyAnnotations = new Vector<PdfAnnotation2>();
	}

	/**
	 * 过滤可视批注
	 *
	 * @param annotations 页批注集
	 *
	 * @return 可视批注集
	 */
	private static Vector<PdfAnnotation2> filterVisible(Vector<PdfAnnotation2> annotations) {

		Vector<PdfAnnotation2> visibleAnnotations = new Vector<PdfAnnotation2>();

		// 逐个加入可以看到的批注
		for (int i = 0, len = annotations.size(); i < len; i++) {
			PdfAnnotation2 a = annotations.elementAt(i);
			if (a.isVisible()) {
				visibleAnnotations.addElement(a);
			}
		}

		return visibleAnnotations;
	}

	/**
	 * Enables or disables support for annotations.
	 *
	 * @param flag {@code true} if annotation support should be enabled, {@code false} if it should be
	 *             disabled.
	 */
	public static void setEnabled(boolean flag) {
		enabled = flag;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	/**
	 * Returns the annotation on the same page whose object reference equals the appearance
	 * reference of a. It returns null when there is none or the page is not cached.
	 */
	private PdfAnnotation2 findParent(PdfAnnotation2 a) {
		PdfAnnotation2 parent = null;
		ObjectRef ref = a.getAppearanceRef();
		if (ref != null) {
			Vector<PdfAnnotation2> annotations = pageCache.get(new Integer(a.getPageNumber()));
			if (annotations != null) {
				for (int i = 0, len = annotations.size(); i < len; i++) {
					PdfAnnotation2 p = annotations.elementAt(i);
					if (p.getObjectRef().equals(ref)) {
						parent = p;
						break;
					}
				}
			}
		}
		return parent;
	}

	/**
	 * Returns the annotation on the same page whose appearance reference equals the object reference of
	 * {@code a}, or {@code null} if there is none.
	 */
	public final PdfAnnotation2 findCounterpart(PdfAnnotation2 a) {
		Vector<PdfAnnotation2> annotations = pageCache.get(new Integer(a.getPageNumber()));
		if (annotations != null) {
			ObjectRef ref = a.getObjectRef();
			for (int i = 0, len = annotations.size(); i < len; i++) {
				PdfAnnotation2 p = annotations.elementAt(i);
				ObjectRef ref2 = p.getAppearanceRef();
				if ((ref2 != null) && ref.equals(ref2)) {
					return p;
				}
			}
		}
		return null;
	}

	/**
	 * @param pageNumber Specifies the current page number. This information is used to filter annotations
	 *                   in {@link #iterator()}.
	 */
	public final AnnotationCache setCurrentPage(int pageNumber) {
		currentPage = pageNumber;
		return this;
	}

	/**
	 * Returns the document this cache belongs to.
	 */
	public final PageLoader getDocument() {
		return document;
	}

	/**
	 * Returns the shapes of the visible annotations on the specified page.
	 *
	 * @param pageNumber 页码(0基)
	 *
	 * @return 显示 <code>pageNumber</code> 页的批注形状集。
	 */
	public final Vector<Shape> getVisibleObjects(int pageNumber) {

		Vector<Shape> shapes;

		// 未启用批注支持
		if (!enabled) {
			shapes = new Vector<Shape>();
		} else {
			shapes = new Vector<Shape>();

			// 查找当前页
			Integer pageNum = new Integer(pageNumber);
			Vector<PdfAnnotation2> annotations = pageCache.get(pageNum);

			// 找到批注
			if (annotations != null) {

				// 逐个形状渲染批注
				for (int pos = 0, len = annotations.size(); pos < len; pos++) {
					PdfAnnotation2 a = annotations.elementAt(pos);
					if (a.isVisible()) { // 批注可视

						// 添加缓存的形状
						Vector<Shape> temp = a.getShapes();
						for (int i = 0, size = temp.size(); i < size; i++) {
							shapes.addElement(temp.elementAt(i));
						}
					}
				}
			}
		}

		return shapes;
	}

	/**
	 * Returns a vector of annotations on the specified page.
	 */
	public final Vector<PdfAnnotation2> getAnnotations(int pageNumber, boolean flag) {
		Vector<PdfAnnotation2> value;
		PdfDictionary d = null;

		// The shared empty vector is returned here, so callers must not add to it.
		if (!enabled) { // 未启用批注支持
			value = emptyAnnotations;
		} else {
			// This loop runs at most once, because every path breaks.
			for (; ; ) {
				Integer p = new Integer(pageNumber);
				value = pageCache.get(p);
				if (value != null) { // 找到缓存了的数据
					break;
				}

				// 载入该页批注集
				PdfPage page = document.getPageStyle(pageNumber);
				PdfArray array = (PdfArray) page.getAnnots();
				if (array == null) {
					value = emptyAnnotations;
					pageCache.put(p, value);
					break;
				} else {
					value = new Vector<PdfAnnotation2>();
					for (int i = 0, size = array.size(); i < size; i++) {
						Object obj = array.getRef(i);
						if (obj instanceof ObjectRef) {
							ObjectRef ref = (ObjectRef) obj;
							Object ot = array.getObject(i);
							if (ot instanceof PdfDictionary) {
								d = (PdfDictionary) ot;
								try {

									// 创建批注
									PdfAnnotation2 a = PdfAnnotation2.createAnnotation(d, ref,
											page.getPageRotation(), pageNumber, this);

									value.addElement(a);

								} catch (Exception e) {
								}
							}
						}
					}
					// A page whose entries all failed is cached as the shared empty vector, so it
					// is not parsed again.
					if (value.size() <= 0) {
						value = emptyAnnotations;
					}
					pageCache.put(p, value);
					break;
				}
			}

			// Only the filtered result is a copy. Without flag, the cached vector itself is
			// returned.
			if (flag) {
				value = filterVisible(value);
			}
		}

		return value;
	}

	/**
	 * Clears the annotation cache.
	 */
	public final void clearCache() {
		pageCache.clear();
		// This also clears the font and text annotation caches through their static methods.
		PdfFont.clearCache();
		TextAnnotation.clearCache();
	}

	public final void loadAnnotations(int pageNumber, AcroForm acroform) {
		if (enabled) {
			try {
				PdfPage page = document.getPageStyle(pageNumber);
				Integer p = new Integer(pageNumber);
				// A page already cached, including one filled by getAnnotations, is left
				// untouched.
				if (pageCache.get(p) == null) {
					AnnotationList annotList = page.getAnnotationList();
					if ((annotList != null) && (annotList.size() > 0)) {
						int annotCount = annotList.size();
						Vector<PdfAnnotation2> annotations = new Vector<PdfAnnotation2>(annotCount);
						for (int i = 0; i < annotCount; i++) {
							Logger entry = annotList.get(i);
							PdfAnnotation2 a = PdfAnnotation2.createAnnotation(entry.getDictionary(),
									entry.getRef(), page.getPageRotation(), pageNumber, this);
							annotations.addElement(a);
							if ((acroform != null) && (a instanceof WidgetAnnotation)) {
								acroform.addFieldRef(entry.getRef(), (WidgetAnnotation) a);
							}
						}
						// Fields are refreshed only after every widget on the page has been
						// registered.
						if (acroform != null) {
							acroform.refreshFields();
						}
						// The page is cached before shapes are bound. A failure after this point
						// leaves it cached, while one before it lets a later call retry.
						pageCache.put(p, annotations);

						// Bind the page's existing shapes to the annotations that own them
						Vector<Shape> shapeList = document.getPageData().getShapeList();
						int n2 = shapeList.size();
						for (int n = 0; n < annotCount; n++) {
							PdfAnnotation2 a = annotations.elementAt(n);
							if (a.hasShape() || a.isHidden()) {
								int objectNumber = a.getObjectNumber();
								// Numbers from addAnnotation are negative, so those annotations
								// never match page shapes.
								if (objectNumber > 0) {
									boolean hasShape = false;
									if ((a.getStatus() != 1) && !(a.isHidden() && a.isDrawable())) {
										for (int j = 0; j < n2; j++) {
											Shape shape = shapeList.elementAt(j);
											if (shape.getType() == objectNumber) {
												PdfAnnotation2 a2 = a;
												a2.addShape(shape);
												hasShape = true;
											}
										}
									}
									if (!hasShape) {
										a.rebuildShapes();
									}
								}
							}
						}

						// Hand the shapes of linked annotations over to their parent
						for (int n = 0; n < annotCount; n++) {
							PdfAnnotation2 a = annotations.elementAt(n);
							if (a.getDefaultWidth() != 0) {
								if (a.getDefaultWidth() == 1) {
									PdfAnnotation2 parent = findParent(a);
									Vector<Shape> shapes = a.getShapes();
									for (int j = 0, n3 = shapes.size(); j < n3; j++) {
										parent.addShape(shapes.elementAt(j));
									}
								}
								a.clearShapes();
							} else if (a.getStatus() == 18) {
								Vector shapes = a.getShapes();
								for (int i2 = 0, n3 = shapes.size(); i2 < n3; i2++) {
									PathShape temp = (PathShape) shapes.elementAt(i2);
									// Status 18 shapes are assumed to be PathShape, and each gets
									// flag 8.
									temp.flags |= 8;
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Adds an annotation to the cache.
	 */
	public final void addAnnotation(PdfAnnotation2 annotation) {
		if (enabled) {
			Integer p = new Integer(annotation.getPageNumber());
			Vector<PdfAnnotation2> annotations = pageCache.get(p);
			// The shared empty vector is replaced rather than appended to, since other pages refer
			// to it.
			if (annotations == null || annotations == emptyAnnotations) {
				annotations = new Vector<PdfAnnotation2>();
				pageCache.put(p, annotations);
			}
			// nextOrder counts down from 0, giving -1, -2 and so on, so added annotations never
			// collide with positive object numbers read from the file.
			annotation.setObjectNumber(--nextOrder);
			annotation.rebuildShapes();
			annotations.addElement(annotation);
			dirty = true;
		}
	}

	/**
	 * Returns {@code true} if annotations for the specified page has been loaded.
	 */
	public final boolean hasPage(int pageNumber) {
		// This is also true for pages cached with no annotations.
		return (enabled) ? pageCache.containsKey(new Integer(pageNumber)) : false;
	}

	/**
	 * Clears the object references held by read-only annotations and the popup references of changed
	 * annotations.
	 */
	public final void resetAnnotations() {
		Enumeration<Integer> _enum = null;
		try {
			_enum = pageCache.keys();
			while (_enum.hasMoreElements()) {
				Object key = _enum.nextElement();
				Vector<PdfAnnotation2> annotations = pageCache.get(key);
				for (int i = 0, size = annotations.size(); i < size; i++) {
					PdfAnnotation2 a = annotations.elementAt(i);
					if (a.isReadOnly()) {
						a.attach(null, null);
						a.setAppearanceRefs(null);
						a.setPopupRefs(null);
					} else if (a.isDirty()) {
						a.setPopupRefs(null);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Sets the locked flag on the specified annotation and on its popup, and marks the cache as changed.
	 */
	public final void refreshAnnotation(PdfAnnotation2 a) {
		if (enabled) {
			Integer p = new Integer(a.getPageNumber());
			Vector<PdfAnnotation2> annotations = pageCache.get(p);
			if (annotations != null) {
				a.setLockedFlag();
				ObjectRef ref = a.getPopupRef();
				if (ref != null) {
					for (int i = 0, size = annotations.size(); i < size; i++) {
						PdfAnnotation2 a2 = annotations.elementAt(i);
						if (a2.getObjectRef().equals(ref)) {
							a2.setLockedFlag();
							break;
						}
					}
				}
			}
			// The cache is marked changed even when the page is not cached.
			dirty = true;
		}
	}

	/**
	 * Returns {@code true} if there are modifications to any annotations.
	 */
	public final boolean isDirty() {
		return (enabled) ? dirty : false;
	}

	/**
	 * Returns {@code true} if any of the annotations for the specified page has been changed.
	 */
	public final boolean hasPendingChanges(int pageNumber) {
		// This depends on the cache-wide flag, so after purgeDeleted it is false for every page
		// until something marks the cache dirty again.
		if (dirty) {
			Vector<PdfAnnotation2> annotations = pageCache.get(new Integer(pageNumber));
			if (annotations != null) {
				for (int i = 0, size = annotations.size(); i < size; i++) {
					PdfAnnotation2 a = annotations.elementAt(i);
					if (a.isDirty() || a.isLocked()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Informs the cache that some annotations have been changed.
	 */
	public final void markDirty() {
		dirty = true;
	}

	/**
	 * Removes all annotations where the locked flag has been set, and clears the dirty flag on the changed
	 * annotations.
	 */
	public final void purgeDeleted() {
		Enumeration<Integer> _enum = null;
		try {
			_enum = pageCache.keys();
			while (_enum.hasMoreElements()) {
				Object key = _enum.nextElement();
				Vector<PdfAnnotation2> annotations = pageCache.get(key);
				// Removing through the sub-list iterator removes from the cached vector itself,
				// without index shifting.
				List<PdfAnnotation2> subList = annotations.subList(0, annotations.size());
				for (Iterator<PdfAnnotation2> it = subList.iterator(); it.hasNext(); ) {
					PdfAnnotation2 a = it.next();
					if (a.isLocked()) {
						it.remove();
					} else if (a.isDirty()) {
						a.markDirty(false);
					}
				}
			}
			// The flag is cleared only if every page was processed without an exception.
			dirty = false;
		} catch (Exception e) {
		}
	}

	@Override
	public final Iterator<WidgetAnnotation> iterator() {
		return new PageIterator(currentPage);
	}

	/**
	 * This is static, so the switch applies to every cache at once.
	 */
	private static boolean enabled = false;    // 是否全局启用对批注的支持

}
