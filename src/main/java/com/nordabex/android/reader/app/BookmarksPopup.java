/*
 * Shows a collapsible bookmark tree in a popup at the right edge, flattened into a list adapter.
 * Row 0 is a root for the user's notes from the session record, and the next root holds the
 * renderer's outline. Expanding inserts a node's children right after it one level deeper, and
 * collapsing removes the deeper rows that follow, so adapter order mirrors the open tree. Row
 * clicks toggle roots, skip placeholders and navigate from the rest, while the arrow icon only
 * toggles.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.app.RenderView;
import com.nordabex.android.student.R;

import app.text.ObjectInfo;
import app.text.GoToAction;
import app.text.UriAction;
import app.text.NamedAction;
import app.text.Bookmark;
import app.text2.Point2;

import java.util.Enumeration;
import java.util.Vector;

public class BookmarksPopup extends ActionBarPopup
{
	private ListView listView;
	private int indent;
	
	public BookmarksPopup(Activity activity, RenderView renderView)
	{
		super(activity, renderView);
		View view = LayoutInflater.from(activity).inflate(R.attr.aliwx_cvstime_textsize, null);
		setContentView(view);
		
		listView = (ListView)view.findViewById(android.R.id.list);
		listView.setAdapter(new BookmarksAdapter(activity));
		expand(null);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				BookmarksAdapter adapter = (BookmarksAdapter)listView.getAdapter();
				BookmarkItem item = adapter.getItem(position);
				// The notes root has no children vector, so it is recognised by being row 0.
				if (position == 0 || item.children != null)
				{
					if (item.expanded)
						collapse(item);
					else
						expand(item);
				}
				else if (item.bookmark == null && item.pageNum == 0)
				{
					if (position == 1)
						UiUtils.ignoreResources(adapter.getContext(), R.color.viewfinder_laser, false);
					else
						UiUtils.ignoreResources(adapter.getContext(), R.color.viewfinder_mask, false);
				}
				else
					goTo(item);
			}
		});

		indent = UiUtils.spToPx(this.activity, 16);
	}
	
	private void collapse(BookmarkItem item)
	{
		BookmarksAdapter adapter = (BookmarksAdapter)listView.getAdapter();
		// Removing shifts the following items up, so the index stays put
		int i = adapter.getPosition(item) + 1;
		// Stops at the first row not deeper than the item, so only its subtree goes: a level 0
		// item followed by levels 1, 2, 1, 0 loses three rows.
		while (i < adapter.getCount())
		{
			BookmarkItem child = adapter.getItem(i);
			if (child.level > item.level)
				adapter.remove(child);
			else
				break;
		}
		
		item.expanded = false;
	}
	
	private void expand(BookmarkItem item)
	{
		BookmarksAdapter adapter = (BookmarksAdapter)listView.getAdapter();
		DocumentSession renderState = renderView.getRenderState();
		int itemLevel = 0;
		int position = 0;
		
		// Adding the notes root, then the outline root, and expanding the notes root first pushes
		// the outline root down, which works because positions are looked up by object.
		if (item == null)
		{
			item = new BookmarkItem(adapter.getContext().getString(R.color.video_panel_bg), 0, 0);
			adapter.add(item);
		
			Vector<Bookmark> bookmarks = pdfRender.getBookmarks();
			if (bookmarks == null)
				bookmarks = new Vector<Bookmark>();
			BookmarkItem existingDocBookmarks = new BookmarkItem(adapter.getContext().getString(com.nordabex.android.student.R.color.sobot_text_delete_hismsg_color), bookmarks, 0);
			adapter.add(existingDocBookmarks);
			
			if (renderState.docInfo != null && renderState.docInfo.positions.size() > 0)
				expand(item);
			if (bookmarks.size() > 0)
				expand(existingDocBookmarks);
		}
		else
		{
			// Children go one level deeper, and each ++position puts the next one after the last,
			// keeping source order.
			itemLevel = item.level + 1;
			position = adapter.getPosition(item);
		
			if ((item.children != null) && (item.children.size() > 0))
			{
				Enumeration<Bookmark> bookmarks = item.children.elements();
				while (bookmarks.hasMoreElements())
				{
					BookmarkItem child = new BookmarkItem(bookmarks.nextElement(), itemLevel);
					adapter.insert(child, ++position);
				}
			}
			else if ((item.children != null) && (item.children.size() == 0))
			{
				// An empty outline gets a single page-0 placeholder row, which getView sets in
				// italics.
				BookmarkItem child = new BookmarkItem(adapter.getContext().getString(2130968820), 0, itemLevel);
				adapter.insert(child, ++position);
			}
			else if (item.name == null)
			{
				item.bookmark.open();
				Enumeration<Bookmark> bookmarks = item.bookmark.getChildren().elements();
				while (bookmarks.hasMoreElements())
				{
					BookmarkItem child = new BookmarkItem(bookmarks.nextElement(), itemLevel);
					adapter.insert(child, ++position);
				}
				item.bookmark.close();
			}
			else if (renderState.docInfo != null && renderState.docInfo.positions.size() > 0)
			{
				for (int i = 0; i < renderState.docInfo.positions.size(); ++i)
				{
					BookmarkItem child = new BookmarkItem(renderState.docInfo.notes.elementAt(i), renderState.docInfo.positions.elementAt(i), 1);
					adapter.insert(child, ++position);
				}
			}
			else
			{
				BookmarkItem child = new BookmarkItem(adapter.getContext().getString(2130968820), 0, itemLevel);
				adapter.insert(child, ++position);
			}
	
			// Only this branch sets the flag; the roots made above are marked by the recursive
			// calls.
			item.expanded = true;
		}
	}
	
	private void goTo(BookmarkItem item)
	{
		if (item == null)
		{
			int selected = listView.getSelectedItemPosition();
			if (selected != ListView.INVALID_POSITION)
				item = ((BookmarksAdapter)listView.getAdapter()).getItem(selected);
		}
		
		if (item != null)
		{
			if (item.name != null)
				renderView.goToPage(item.pageNum, null, true, true);
			else
			{
				ObjectInfo destination = item.bookmark.getAction();
				if (destination != null)
				{
					// Kind 4 is handled as a UriAction: the link is converted by UiUtils.toLinkUri
					// and opened unless that returns null.
					if (destination.getKind() == 4)
					{
						UriAction uriAction = (UriAction)destination;
						String uri = UiUtils.toLinkUri(uriAction.getUri());
						if (uri != null)
							renderView.openUri(uri);
					}
					else if (destination.getKind() == 1)
					{
						// Kind 1 is resolved through PdfPageInfo and followed only for a valid
						// page above 0, passing the cached width and height as the point.
						PdfPageInfo pageInfo = new PdfPageInfo((GoToAction)destination, pdfRender);
						if (pageInfo.isValid())
						{
							int dstPage = pageInfo.getPageNum();
							if (dstPage > 0)
								renderView.goToLocation(dstPage, 10, new Point2(pageInfo.getCachedWidth(), pageInfo.getCachedHeight()), 0, false);
						}
					}
					else if (destination.getKind() == 7)
					{
						// Kind 7 acts only for the JavaScript named action; other kinds are
						// ignored.
						NamedAction namedAction = (NamedAction)destination;
						if (namedAction.getAction().equals("JavaScript"))
							UiUtils.ignoreResources(activity, R.color.color_header, false);
					}
				}
			}
		}
	}
	
	public void show()
	{
		BookmarkItem root = ((BookmarksAdapter)listView.getAdapter()).getItem(0);
		// Collapsing and re-expanding the open notes root rebuilds its rows from the current
		// record, so notes added since the last show appear.
		if (root.expanded)
		{
			collapse(root);
			expand(root);
		}
		
		setWidth(getIdealWidth());
		setHeight(getAvailableHeight());
		showAtLocation(renderView, Gravity.TOP | Gravity.RIGHT, 0, getTopPosition());

	}
	
	/**
	 * A row in one of three shapes, told apart by which fields are set: name with pageNum for
	 * notes and placeholders, name with a children vector for the outline root, or an outline
	 * Bookmark with name null.
	 */
	private class BookmarkItem
	{
		public Bookmark bookmark;
		Vector<Bookmark> children;
		public String name;
		public int pageNum;
		public int level;
		public boolean expanded;
		
		public BookmarkItem(Bookmark bookmark, int level)
		{
			this.bookmark = bookmark;
			this.level = level;
		}
		
		public BookmarkItem(String name, int pageNum, int level)
		{
			this.name = name;
			this.pageNum = pageNum;
			this.level = level;
		}
		
		public BookmarkItem(String name, Vector<Bookmark> children, int level)
		{
			this.name = name;
			this.children = children;
			this.level = level;
		}
	}
	
	public class BookmarksAdapter extends ArrayAdapter<BookmarkItem>
	{
		private Context ctx;
		
		public BookmarksAdapter(Context context)
		{
			super(context, R.attr.aliwx_cvstime_textcolor);
			ctx = context;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View view;
			if (convertView != null)
				view = convertView;
			else
				view = LayoutInflater.from(ctx).inflate(R.attr.aliwx_cvstime_textcolor, null);
			
			final BookmarkItem item = getItem(position);

			ImageView imageView = (ImageView)view.findViewById(R.id.aliwx_listview);
			if (item.expanded)
			{
				imageView.setImageResource(2130837570);
				imageView.setVisibility(View.VISIBLE);
			}
			else
			{
				imageView.setImageResource(2130837572);
				// Collapsed rows show the arrow for the outline root, the level 0 notes root and
				// outline entries with children; INVISIBLE keeps leaf rows aligned.
				if (item.children != null)
					imageView.setVisibility(View.VISIBLE);
				else if (item.name != null)
					imageView.setVisibility(item.level == 0 ? View.VISIBLE : View.INVISIBLE);
				else
					imageView.setVisibility(item.bookmark.hasChildren() ? View.VISIBLE : View.INVISIBLE);
			}
			
			// Indent grows with depth: at level 2 with a 48px indent the arrow is padded 96px.
			imageView.setPadding(item.level * indent, 0, 0, 0);
			imageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (!item.expanded)
					{
						if (item.name != null)
							expand(item);
						else if (item.bookmark.hasChildren())
							expand(item);
					}
					else if (item.expanded)
						collapse(item);
				}
			});

			TextView textView = (TextView)view.findViewById(R.id.aliwx_noresult_arrow);
			// Reset first, because a recycled view may still be italic from a placeholder.
			textView.setTypeface(null, Typeface.NORMAL);
			if (item.name != null)
			{
				textView.setText(item.name);
				if (item.level > 0 && item.pageNum == 0)
					textView.setTypeface(null, Typeface.ITALIC);
			}
			else if (item.bookmark != null)
				textView.setText(item.bookmark.getTitle());

			return view;
		}
	}
}
