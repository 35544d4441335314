/*
 * Collects the filled widget annotations of one kind from an annotation context and iterates over
 * them in an order chosen by the settings' tab value. The constructor filters the list and
 * reorders it into rows ("/R") or columns ("/C") using two mirrored grouping passes. It then opens
 * an iterator over the list and can advance it past a given starting widget. The object is its own
 * Iterable, so every for-each loop over it shares one cursor that is never reset.
 */
package com.nordabex.android.reader.app;

import app.text.PageResource;
import app.text2.Rect2;

import pdf.annotation.Annotation;
import pdf.annotation.AnnotationContext;
import pdf.annotation.WidgetAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public final class PageOrderIterator
        implements Iterable<WidgetAnnotation>, Iterator
{
    private Iterator<WidgetAnnotation> pageIterator;
    private PageResource settings;
    /**
     * Holds the filtered and reordered widgets. It must not change after the constructor, since
     * pageIterator walks it and a structural change would make that ArrayList iterator throw
     * ConcurrentModificationException.
     */
    private List<WidgetAnnotation> pages;

    public PageOrderIterator(PageResource settings, AnnotationContext annotations, WidgetAnnotation page)
    {
        this.settings = settings;
        this.pages = new ArrayList();

        // Only entries that are WidgetAnnotations with isFilled() true are kept, and they stay in
        // the order the context returned them.
        Enumeration annotationList = annotations.getAnnotationList(this.settings.getType(), true).elements();
        while (annotationList.hasMoreElements()) {
            Annotation annotation = (Annotation)annotationList.nextElement();
            if (!(annotation instanceof WidgetAnnotation))
                continue;
            WidgetAnnotation widget = (WidgetAnnotation)annotation;
            if (!widget.isFilled())
                continue;
            this.pages.add(widget);
        }
        // A missing tab value becomes an empty string on the next line, so the equals checks below
        // cannot throw.
        String layoutMode = this.settings.getTabs();
        if (layoutMode == null) layoutMode = "";

        // Only "/R" and "/C" reorder the list. Every other value, including "/W", "/A", "/S" and
        // the empty string, keeps the filtered order.
        if (layoutMode.equals("/R")) arrangeRows(this.pages);
        else if (layoutMode.equals("/C")) arrangeColumns(this.pages);
        else if ((layoutMode.equals("/W")) || (layoutMode.equals("/A")));
        else layoutMode.equals("/S");

        // Matching against the start widget is by identity. If that widget is absent, the skip
        // loop below consumes every entry and iteration starts out empty.
        this.pageIterator = this.pages.iterator();
        // Skip ahead to the entry after the given start annotation.
        if (page != null)
            while ((hasNext()) && (nextPage() != page));
    }

    private WidgetAnnotation nextPage()
    {
        return this.pageIterator.next();
    }

    /**
     * Reorders shapes in place into column-major order. Entries sorted left to right are split
     * greedily into columns, each column keeps its sorted order, and the columns are written back
     * one after another.
     */
    private void arrangeColumns(List<WidgetAnnotation> shapes)
    {
        List pages = PageEntry.wrapPages(shapes);
        Collections.sort(pages, new Comparator<PageEntry>()
        {
            @Override
            public final int compare(PageEntry item0, PageEntry item1) {
                Rect2 r0 = item0.page.getRect();
                Rect2 r1 = item1.page.getRect();

                // Sorts by ascending x. Collections.sort is stable, so entries with equal x keep
                // their filtered order.
                return r0.x < r1.x ? -1 : r0.x > r1.x ? 1 : 0;
            }
        });
        List columns = new ArrayList();
        Rect2 box = null;

        // Each round takes the leftmost remaining entry as the reference box and adds following
        // entries until the first one that does not overlap it horizontally. That entry and all
        // later ones stay in pages for the next round. Every round removes at least one entry, so
        // the loop ends.
        while (pages.size() > 0) {
            ArrayList group = new ArrayList();

            Iterator pagesit = pages.iterator();
            while (pagesit.hasNext()) {
                PageEntry pe = (PageEntry)pagesit.next();
                if (group.size() == 0) {
                    // This first entry's rectangle stays the reference for the whole column and is
                    // not widened as entries join.
                    box = pe.page.getRect();
                    group.add(pe);
                    pagesit.remove(); continue;
                }
                Rect2 tb = pe.page.getRect();
                int tbCX = tb.x + tb.width / 2;
                int boxCX = box.x + box.width / 2;
                // Centres use integer division and both tests are strict, so edges that merely
                // touch do not count. Example: a box at x=0,width=100 has centre 50, and an entry
                // at x=40,width=100 has centre 90, inside 0..100, so it joins. An entry at
                // x=120,width=50 has centre 145, outside the box, and 50 lies outside 120..170, so
                // it starts the next column.
                int entryCentreInBox = tbCX > box.x ? (tbCX < box.x + box.width) ? 1 : 0 : 0;
                int boxCentreInEntry = boxCX > tb.x ? (boxCX < tb.x + tb.width) ? 1 : 0 : 0;
                if ((entryCentreInBox == 0) && (boxCentreInEntry == 0)) {
                    columns.add(group);
                    group = null;
                    break;
                }

                group.add(pe);
                pagesit.remove();
            }

            // The group is still non-null only when the inner loop ran out of entries, so each
            // column is stored exactly once.
            if (group != null) {
                columns.add(group);
            }
        }

        // The caller's list is emptied and refilled with the same widgets in their new order.
        shapes.clear();

        Iterator columnsIt = columns.iterator();
        while (columnsIt.hasNext()) {
            List callback = (List)columnsIt.next();
            Iterator itCallback = callback.iterator();
            while (itCallback.hasNext()) {
                PageEntry page = (PageEntry)itCallback.next();
                shapes.add(page.page);
            }
        }
    }

    /**
     * Mirrors arrangeColumns on the vertical axis. Entries are sorted by y, grouped into rows by
     * overlapping vertical centres against each row's first entry, and written back row by row.
     */
    private void arrangeRows(List<WidgetAnnotation> shapes)
    {
        List pages = PageEntry.wrapPages(shapes);
        Collections.sort(pages, new Comparator<PageEntry>()
        {
            @Override
            public final int compare(PageEntry item0, PageEntry item1) {
                Rect2 r0 = item0.page.getRect();
                Rect2 r1 = item1.page.getRect();

                // Sorts by descending y, so the entry with the largest y comes first. Entries with
                // equal y keep their order.
                return r0.y > r1.y ? -1 : r0.y < r1.y ? 1 : 0;
            }
        });
        List rows = new ArrayList();
        Rect2 box = null;

        while (pages.size() > 0) {
            ArrayList group = new ArrayList();

            Iterator pagesit = pages.iterator();
            while (pagesit.hasNext()) {
                PageEntry pe = (PageEntry)pagesit.next();
                if (group.size() == 0) {
                    box = pe.page.getRect();
                    group.add(pe);
                    pagesit.remove(); continue;
                }
                Rect2 tb = pe.page.getRect();
                int tbCY = tb.y + tb.height / 2;
                int boxCY = box.y + box.height / 2;
                // Uses the same strict centre test on y and height. For a box at y=200,height=40
                // (centre 220), an entry at y=210,height=40 has centre 230, inside 200..240, so it
                // joins the row.
                int entryCentreInBox = tbCY > box.y ? (tbCY < box.y + box.height) ? 1 : 0 : 0;
                int boxCentreInEntry = boxCY > tb.y ? (boxCY < tb.y + tb.height) ? 1 : 0 : 0;
                if ((entryCentreInBox == 0) && (boxCentreInEntry == 0)) {
                    rows.add(group);
                    group = null;
                    break;
                }

                group.add(pe);
                pagesit.remove();
            }

            if (group != null) {
                rows.add(group);
            }
        }

        shapes.clear();

        Iterator rowsIt = rows.iterator();
        while (rowsIt.hasNext()) {
            List callback = (List)rowsIt.next();
            Iterator itCallback = callback.iterator();
            while (itCallback.hasNext()) {
                PageEntry page = (PageEntry)itCallback.next();
                shapes.add(page.page);
            }
        }
    }

    @Override
    public final boolean hasNext()
    {
        return this.pageIterator.hasNext();
    }

    /**
     * Returns this object, so a second loop continues from wherever the first one stopped.
     */
    @Override
    public final Iterator<WidgetAnnotation> iterator()
    {
        return this;
    }

    @Override
    public final Object next()
    {
        return nextPage();
    }

    /**
     * Does nothing, so no widget is ever removed from pages through this iterator.
     */
    @Override
    public final void remove() {
    }

    static final class PageEntry
    {
        WidgetAnnotation page;

        private PageEntry()
        {
        }

        /**
         * Wraps each widget in its own PageEntry and returns a new list in the same order, leaving
         * the input unchanged.
         */
        static List<PageEntry> wrapPages(List<WidgetAnnotation> input)
        {
            List output = new ArrayList();
            Iterator iterator = input.iterator();
            while (iterator.hasNext()) {
                WidgetAnnotation annotation = (WidgetAnnotation)iterator.next();
                PageEntry entry = new PageEntry();
                entry.page = annotation;
                output.add(entry);
            }

            return output;
        }
    }
}
