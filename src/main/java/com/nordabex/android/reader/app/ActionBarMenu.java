/*
 * Builds a custom action bar by inflating an ActionBarCompat view, laying it over the activity's
 * content, and then showing it, hiding it or switching it into action mode for a menu resource.
 * loadMenuItems parses a menu XML file into ActionMenuItem objects. It marks the items that fit in
 * the bar by dividing the screen width by a per-item width unit, which is measured once and cached
 * in a static field. ActionMenuItem is a minimal MenuItem that carries only an id, an icon, a
 * title and a show-as-action mode. currentMenuId is set by showActionMode and reset to -1 by
 * closeActionMode.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.nordabex.android.app.ActionBarCompat;
import com.nordabex.android.student.R;

import java.io.IOException;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 操作栏菜单管理器.
 */
public class ActionBarMenu {
	/**
	 * Width of one bar item, measured once by getItemPadding; 0 means not yet measured.
	 */
	private static int cachedItemPadding = 0;
	private static final String ID_ATTR = "id";
	private static final String ICON_ATTR = "icon";
	private static final String TITLE_ATTR = "title";
	private static final String SHOW_AS_ACTION_ATTR = "showAsAction";

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private Activity activity;

	private ActionBarCompat actionBar;

	/**
	 * Menu resource shown in action mode, or -1 when none; only showActionMode sets it.
	 */
	private int currentMenuId = -1;

	/**
	 * MenuItem holding only id, icon, title and show-as-action mode; every other getter returns a
	 * fixed default and every setter does nothing and returns null.
	 */
	public static class ActionMenuItem implements MenuItem {
		private int iconRes;

		private Drawable iconDrawable;

		private int itemId;

		private int titleRes;

		private int showAsAction;

		private CharSequence title;

		/**
		 * Set by loadMenuItems to say whether the item gets a slot in the bar; separate from
		 * isChecked, which always returns false.
		 */
		private boolean marked;

		private Context ctx;

		public ActionMenuItem(Context context, int id, int iconId, int titleId,
				int showMode) {
			ctx = context;
			itemId = id;
			iconRes = iconId;
			titleRes = titleId;
			showAsAction = showMode;
		}

		public void markChecked(boolean isChecked) {
			marked = isChecked;
		}

		@Override
		public boolean collapseActionView() {
			return false;
		}

		public boolean isMarkedChecked() {
			return marked;
		}

		@Override
		public boolean expandActionView() {
			return false;
		}

		public int getShowAsAction() {
			return showAsAction;
		}

		@Override
		public ActionProvider getActionProvider() {
			return null;
		}

		@Override
		public View getActionView() {
			return null;
		}

		@Override
		public char getAlphabeticShortcut() {
			return 0;
		}

		@Override
		public int getGroupId() {
			return 0;
		}

		@Override
		public Drawable getIcon() {
			// A resource id of 0 means no icon, so null is returned; otherwise the drawable is
			// loaded on first call and reused afterwards.
			if (iconDrawable == null && iconRes != 0) {
				iconDrawable = ctx.getResources().getDrawable(iconRes);
			}
			return iconDrawable;
		}

		@Override
		public Intent getIntent() {
			return null;
		}

		@Override
		public int getItemId() {
			return itemId;
		}

		@Override
		public ContextMenu.ContextMenuInfo getMenuInfo() {
			return null;
		}

		@Override
		public char getNumericShortcut() {
			return 0;
		}

		@Override
		public int getOrder() {
			return 0;
		}

		@Override
		public SubMenu getSubMenu() {
			return null;
		}

		@Override
		public CharSequence getTitle() {
			// Same lazy rule as getIcon: a title id of 0 gives null, and otherwise the string is
			// loaded once and cached.
			if (title == null && titleRes != 0) {
				title = ctx.getResources().getString(titleRes);
			}
			return title;
		}

		@Override
		public CharSequence getTitleCondensed() {
			return null;
		}

		@Override
		public boolean hasSubMenu() {
			return false;
		}

		@Override
		public boolean isActionViewExpanded() {
			return false;
		}

		@Override
		public boolean isCheckable() {
			return false;
		}

		@Override
		public boolean isChecked() {
			return false;
		}

		@Override
		public boolean isEnabled() {
			return false;
		}

		@Override
		public boolean isVisible() {
			return false;
		}

		@Override
		public MenuItem setActionProvider(ActionProvider actionProvider) {
			return null;
		}

		@Override
		public MenuItem setActionView(int resId) {
			return null;
		}

		@Override
		public MenuItem setActionView(View view) {
			return null;
		}

		@Override
		public MenuItem setAlphabeticShortcut(char alphaChar) {
			return null;
		}

		@Override
		public MenuItem setCheckable(boolean checkable) {
			return null;
		}

		@Override
		public MenuItem setChecked(boolean checked) {
			return null;
		}

		@Override
		public MenuItem setEnabled(boolean enabled) {
			return null;
		}

		@Override
		public MenuItem setIcon(int iconRes) {
			return null;
		}

		@Override
		public MenuItem setIcon(Drawable icon) {
			return null;
		}

		@Override
		public MenuItem setIntent(Intent intent) {
			return null;
		}

		@Override
		public MenuItem setNumericShortcut(char numericChar) {
			return null;
		}

		@Override
		public MenuItem setOnActionExpandListener(
				OnActionExpandListener listener) {
			return null;
		}

		@Override
		public MenuItem setOnMenuItemClickListener(
				OnMenuItemClickListener listener) {
			return null;
		}

		@Override
		public MenuItem setShortcut(char numericChar, char alphaChar) {
			return null;
		}

		@Override
		public void setShowAsAction(int actionEnum) {
		}

		@Override
		public MenuItem setShowAsActionFlags(int actionEnum) {
			return null;
		}

		@Override
		public MenuItem setTitle(int titleRes) {
			return null;
		}

		@Override
		public MenuItem setTitle(CharSequence newTitle) {
			return null;
		}

		@Override
		public MenuItem setTitleCondensed(CharSequence newTitle) {
			return null;
		}

		@Override
		public MenuItem setVisible(boolean visible) {
			return null;
		}
	}

	/**
	 * 定制操作栏
	 */
	public ActionBarMenu(Activity activity) {
		this.activity = activity;
		// The bar is inflated without a parent and added on top of the existing content, with full
		// width and the height given by UiHandler.getBarSize.
		actionBar = (ActionBarCompat) LayoutInflater.from(activity).inflate(R.layout.actionbar, null);
		activity.addContentView(actionBar, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, UiHandler.getBarSize(activity)));
	}

	/**
	 * 获得操作栏子条目的填充区域
	 * 
	 * @param activity
	 */
	public static int getItemPadding(Activity activity) {
		// The cache is keyed on 0, so if the measured sum were ever 0 it would be measured again
		// on each call.
		if (cachedItemPadding == 0) {
			Drawable bg = activity.getResources().getDrawable(
					R.drawable.ic_cab_search);
			ImageButton button = (ImageButton) LayoutInflater.from(activity)
					.inflate(R.layout.actionmenu_button, null, false);
			// One item slot is the button's horizontal padding plus the intrinsic width of the
			// search icon, which serves as the reference icon size.
			cachedItemPadding = button.getPaddingLeft()
					+ button.getPaddingRight()
					+ bg.getIntrinsicWidth();
		}
		return cachedItemPadding;
	}

	/**
	 * 解析XML菜单文件
	 * 
	 * @param activity
	 *            activity
	 * @param menuId
	 *            Menu Resource Id
	 * @param isWiderItem
	 *            check to make wider item
	 */
	public static Vector<ActionMenuItem> loadMenuItems(Activity activity,
			int menuId, boolean isWiderItem) {
		XmlResourceParser parser = null;
		Vector<ActionMenuItem> items = new Vector<ActionMenuItem>();

		try {
			parser = activity.getResources().getXml(menuId);

			int eventType = parser.getEventType();
			boolean done = false;

			do {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					String name = parser.getName();
					// Every item tag is collected wherever it appears, including items nested in
					// sub-menus, in document order.
					if (name.equals("item")) {

						int id = parser
								.getAttributeResourceValue(ANDROID_NS, ID_ATTR,
										0);
						// Items without an android:id resource are dropped.
						if (id != 0) {
							int icon = parser.getAttributeResourceValue(
									ANDROID_NS, ICON_ATTR, 0);
							int aTitle = parser.getAttributeResourceValue(
									ANDROID_NS, TITLE_ATTR, 0);
							// A missing showAsAction attribute yields -1, which matches neither
							// ALWAYS nor IF_ROOM, so the item is counted as never shown.
							int aSpec = -1;
							aSpec = parser.getAttributeIntValue(ANDROID_NS,
									SHOW_AS_ACTION_ATTR, -1);
							ActionMenuItem item = new ActionMenuItem(activity,
									id, icon, aTitle, aSpec);
							items.add(item);
						}
					}
					break;

				case XmlPullParser.END_TAG:
					break;

				case XmlPullParser.END_DOCUMENT:
					done = true;
					break;
				}

				eventType = parser.next();
			} while (!done);
		} catch (XmlPullParserException e) {
			// Parse and read errors are both rethrown as InflateException; the finally block still
			// closes the parser.
			throw new InflateException("Error inflating menu XML", e);
		} catch (IOException e) {
			throw new InflateException("Error inflating menu XML", e);
		} finally {
			if (parser != null) {
				parser.close();
			}
		}

		int width = getScreenWidth(activity);
		int aPaddingUnit = ActionBarMenu.getItemPadding(activity);

		// isFullWidthMenu always returns true, so one slot plus 1 sp is always reserved here.
		// Example: width 1080 px, slot 120 px and spToPx returning 3 give 957 px.
		if (isWiderItem || isFullWidthMenu()) {
			width -= aPaddingUnit + UiHandler.spToPx(activity, 1);
		}

		int drawCount = 0;
		int alwaysCount = 0; // 总是显示的项目
		int ifRoomCount = 0; // 当有足够空间显示的项目
		int neverCount = 0; // 永不显示的项目

		for (int i = 0; i < items.size(); i++) {
			ActionMenuItem item = items.elementAt(i);
			int spec = item.getShowAsAction();
			// ALWAYS items are always marked for the bar. Every other item is unmarked at first
			// and counted either as IF_ROOM or as never shown.
			if (spec == MenuItem.SHOW_AS_ACTION_ALWAYS) {
				alwaysCount++;
				item.markChecked(true);
			} else {
				item.markChecked(false);
				if (spec == MenuItem.SHOW_AS_ACTION_IF_ROOM) {
					ifRoomCount++;
				} else {
					neverCount++;
				}
			}
		}

		// 总空间
		drawCount = width / aPaddingUnit;
		// 剩余空间
		drawCount = Math.max(0, drawCount - alwaysCount);

		int showDivider = drawCount > 0 ? 1 : 0;
		// When some items will not fit (more IF_ROOM items than slots, or any never-shown item),
		// one slot is held back, presumably for an overflow control. Example: 6 IF_ROOM items
		// against 5 slots leaves 4.
		if (isActionBarSupported(isWiderItem) && (showDivider > 0)) {
			if ((ifRoomCount > drawCount) || (neverCount > 0)) {
				drawCount--;
			}
		}

		if (ifRoomCount > 0) {
			// The remaining slots go to IF_ROOM items in XML order, so with 4 slots only the first
			// 4 IF_ROOM items are marked.
			for (int i = 0; i < items.size(); i++) {
				if (drawCount <= 0) {
					break;
				}
				ActionMenuItem item = items.elementAt(i);
				if (item.getShowAsAction() == MenuItem.SHOW_AS_ACTION_IF_ROOM) {
					item.markChecked(true);
					drawCount--;
				}
			}
		}

		return items;
	}

	/**
	 * Returns the full display width in pixels, not the width of the activity's window content.
	 */
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	public static boolean isFullWidthMenu() {
		return true;
	}

	public static boolean isPreHoneycomb() {
		return (Build.VERSION.SDK_INT < 11);
	}

	public static boolean isActionBarSupported(boolean isWiderItem) {
		// An action bar counts as supported for wider items on any API level, and otherwise from
		// API 11 on.
		return isWiderItem || (Build.VERSION.SDK_INT >= 11);
	}

	/**
	 * Checks only the direct children of the bar for a matching view id and returns null when none
	 * matches.
	 */
	public ImageButton findButtonById(int itemId) {
		ImageButton hit = null;
		int count = actionBar.getChildCount();
		for (int i = 0; i < count; i++) {
			View aView = actionBar.getChildAt(i);
			if (itemId == aView.getId()) {
				hit = (ImageButton) aView;
				break;
			}
		}

		return hit;
	}

	public void closeActionMode(boolean fade) {
		if ((actionBar != null) && actionBar.inActionMode()) {
			if (fade) {
				hideMenu();
			}
			// Leaving action mode is reported to the activity as a selection of a synthetic item
			// with id R.id.aliwx_at_image. Its icon and title ids are -1.
			ActionMenuItem item = new ActionMenuItem(activity, R.id.aliwx_at_image, -1, -1,
					-1);
			activity.onOptionsItemSelected(item);
		}
		// Reset even when the bar was not in action mode.
		currentMenuId = -1;
	}

	public boolean isMenuShowing() {
		return (actionBar == null) ? false : actionBar.isShown();
	}

	public void showMenu(int menuId) {
		// The final argument is false here and true in showActionMode, which also records the menu
		// id for getCurrentMenuId.
		actionBar.loadMenu(activity, menuId, false);
		
		actionBar.show(true);
	}

	public void showActionMode(int menuId) {
		currentMenuId = menuId;
		actionBar.loadMenu(activity, menuId, true);
		actionBar.show(true);
	}

	public int getCurrentMenuId() {
		return currentMenuId;
	}

	public boolean inActionMode() {
		return (actionBar == null) ? false : actionBar.inActionMode();
	}

	public void hideMenu() {
		if (actionBar != null) {
			actionBar.show(false);
		}
	}
}
