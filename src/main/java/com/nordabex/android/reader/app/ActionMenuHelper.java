/*
 * Decides which entries of a menu XML resource appear as buttons on a custom action bar and which
 * stay in the overflow menu. loadMenuItems parses the resource into ActionMenuItem objects,
 * divides the screen width by a per-button width from getItemWidth to get a slot count, and marks
 * each item as shown or not. The instance methods work on the ActionBarCompat given at
 * construction: showMenu asks the bar to load and show a menu, and findButtonById looks up a child
 * button of that bar. The button width is cached in a static field shared by every instance and
 * activity.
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
import android.widget.ImageButton;

import com.nordabex.android.app.ActionBarCompat;

import java.io.IOException;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParserException;
import com.nordabex.android.student.R;

public final class ActionMenuHelper
{
    /**
     * Cached button width in pixels. Zero means it has not been measured yet, so getItemWidth
     * computes it on the first call and reuses it for every later activity.
     */
    private static int itemWidth;
    
    /**
     * Menu resource id last passed to showMenu.
     */
    private int menuResId;
    
    private final Activity activity;
    
    private final ActionBarCompat bar;
    
    /**
     * The helper finds buttons on the given bar and loads its menus for the given activity.
     */
    public ActionMenuHelper(Activity activity, ActionBarCompat bar)
    {
        this.activity = activity;
        this.bar = bar;
    }
    
    /**
     * Measures one bar button as the search icon's intrinsic width plus the left and right padding
     * of an inflated actionmenu_button layout. For example, a 48px icon with 8px padding on each
     * side gives 64. If that sum is zero, the cache never fills and the work repeats on each call.
     */
    public static int getItemWidth(Activity activity)
    {
        if (itemWidth == 0) {
            Drawable icon   = activity.getResources().getDrawable(R.drawable.ic_cab_search);
            ImageButton ib  = (ImageButton) LayoutInflater.from(activity).inflate(R.layout.actionmenu_button, null, false);
            int padLeft     = ib.getPaddingLeft();
            int padRight    = ib.getPaddingRight();
            itemWidth       = icon.getIntrinsicWidth() + padLeft + padRight;
        }
        return itemWidth;
    }
    
    public static Vector<ActionMenuItem> loadMenuItems(Activity activity, int menuId, boolean forceAction)
    {
        Vector<ActionMenuItem> items = new Vector<ActionMenuItem>();
        XmlResourceParser parser = null;
        
        try {
            parser = activity.getResources().getXml(menuId);
            boolean lastItem = false;
            
            int eventType = parser.getEventType();
            
            // Walks pull-parser events until END_DOCUMENT. Only START_TAG events named item become
            // entries, so other tags are passed over while item tags nested inside them are still
            // reached. Items without an android:id are dropped, a missing icon or title stays 0,
            // and showAsAction defaults to -1.
            while (lastItem == false) {
                switch (eventType) {
                case XmlResourceParser.END_DOCUMENT:
                    lastItem = true;
                    break;
                case XmlResourceParser.START_TAG:
                    String tag = parser.getName();
                    if (tag.equals("item")) {
                        int id          = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0);
                        int iconResId   = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "icon", 0);
                        int titleResId  = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "title", 0);
                        int showAsAction = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "showAsAction", -1);
                        if (id != 0) {
                            ActionMenuItem item = new ActionMenuItem(activity, id, iconResId, titleResId, showAsAction);
                            items.add(item);
                        }
                    }
                    break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // Parser and I/O failures both surface as InflateException, and the finally block
            // closes the parser either way.
            throw new InflateException("Error inflating menu XML", e);
        } catch (IOException e) {
            throw new InflateException("Error inflating menu XML", e);
        } finally {
            if (parser != null) parser.close();
        }
        
        // Space for actions is the screen width minus one button's width and one dp. Note that
        // maxButtons holds the width of one button from getItemWidth, not a count.
        int menuWidth   = ActionMenuHelper.getScreenWidth(activity);
        int maxButtons  = ActionMenuHelper.getItemWidth(activity);
        int actionWidth = menuWidth - maxButtons - UiUtils.dpToPx(activity, 1);
        
        int countNotInMenu  = 0;
        int countIfRoom     = 0;
        int countInMenu     = 0;
        int availSlots;
        
        // True on API 11 and above, or whenever the caller passes forceAction.
        boolean adjustSlots = ActionMenuHelper.supportsShowAsAction(forceAction);
        
        // count items by their showAsAction setting
        for (int i = 0; i < items.size(); i++) {
            ActionMenuItem item = items.elementAt(i);
            int update = item.getShowAsAction();
            
            // Values other than 1 and 2 fall through to the never case. That includes the -1 used
            // when the attribute is missing and combined flags such as ifRoom plus withText (5).
            switch (update) {
            default:
            case 0: // MenuItem.SHOW_AS_ACTION_NEVER
                countNotInMenu++;
                item.setShownAsAction(false);
                break;
            case 1: // MenuItem.SHOW_AS_ACTION_IF_ROOM
                countIfRoom++;
                item.setShownAsAction(false);
                break;
            case 2: // MenuItem.SHOW_AS_ACTION_ALWAYS
                countInMenu++;
                item.setShownAsAction(true);
                break;
            }
        }
        
        // configure available slots
        if (adjustSlots) {
            // Slots are the whole buttons that fit in actionWidth, minus those already taken by
            // always items, floored at zero. Example: a 480px screen, a 64px button and a 2px dp
            // conversion give actionWidth 414, and 414/64 = 6. With one always item that leaves 5,
            // and if six ifRoom items compete, one slot is held back, leaving 4.
            availSlots = Math.max(0, (actionWidth / maxButtons) - countInMenu);
            // keep one slot free when not every item can be shown as an action
            boolean tooManyOrNever = ((countIfRoom > availSlots) || (countNotInMenu > 0));
            if ((availSlots > 0) && tooManyOrNever) {
                availSlots--;
            }
        } else {
            // Same count as the adjusted branch, but no slot is held back.
            availSlots = Math.max(0, (actionWidth / maxButtons) - countInMenu);
        }
        
        // show "if room" items as actions while slots remain
        if (countIfRoom > 0) {
            // Items are promoted in XML order, so earlier ifRoom entries win when slots run out.
            for (int i = 0; i < items.size() && availSlots > 0; i++) {
                ActionMenuItem item = items.elementAt(i);
                int update = item.getShowAsAction();
                if (update == 1) {
                    item.setShownAsAction(true);
                    availSlots--;
                }
            }
        }
        
        return items;
    }
    
    public static boolean supportsShowAsAction(boolean forceAction) 
    {
        // SDK level 11 is the first platform release with a built-in action bar.
        return (forceAction || (Build.VERSION.SDK_INT >= 11));
    }
    
    public static int getScreenWidth(Activity activity) 
    {
        // Width in pixels of the activity's default display, taken as the room the bar can fill.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
    
    /**
     * Scans only the bar's direct children and returns the first one whose view id matches, or
     * null if none does. A matching child that is not an ImageButton makes the cast throw
     * ClassCastException.
     */
    public final ImageButton findButtonById(int itemId)
    {
        ActionBarCompat bar = this.bar;
        int n = bar.getChildCount();
        ImageButton ib = null;
        for (int i = 0; i < n; i++) {
            View view = bar.getChildAt(i);
            if (itemId == view.getId()) {
                ib = (ImageButton) view;
                break;
            }
        }
        return ib;
    }
    
    /**
     * Records the menu id, asks the bar to build its buttons with forceAction true, then makes the
     * bar visible.
     */
    public final void showMenu(int menuId) 
    {
        menuResId = menuId;
        ActionBarCompat bar = this.bar;
        bar.loadMenu(activity, menuResId, true);
        bar.show(true);
    }
    
    /**
     * Minimal MenuItem holding the fields loadMenuItems reads from XML plus the shown flag it
     * computes. Icon and title are resolved from resources on first request and cached, while the
     * other getters return fixed defaults. Each setter that returns a MenuItem ignores its
     * argument and returns null instead of this item, so chained calls receive null.
     * setShowAsAction does nothing, so getShowAsAction always keeps the XML value.
     */
    public static final class ActionMenuItem implements MenuItem
    {
        private Context context;
        private int itemId;
        private int iconResId;
        private int titleResId;
        private Drawable icon;
        private CharSequence title;
        private int showAsAction;
        /**
         * Set by loadMenuItems: true for always items and for ifRoom items that received a slot.
         */
        private boolean shownAsAction;
        
        public ActionMenuItem(Context context, int id, int iconResId, int titleResId, int showAsAction) 
        {
            this.context        = context;
            this.itemId         = id;
            this.iconResId      = iconResId;
            this.titleResId     = titleResId;
            this.showAsAction   = showAsAction;
        }
        
        public final int getShowAsAction()
        {
            return showAsAction;
        }
        
        public final void setShownAsAction(boolean shown)
        {
            shownAsAction = shown;
        }
        
        public final boolean isShownAsAction()
        {
            return shownAsAction;
        }
        
        @Override
        public final boolean collapseActionView() 
        {
            return false;
        }
        @Override
        public final boolean expandActionView() 
        {
            return false;
        }
        @Override
        public final ActionProvider getActionProvider() 
        {
            return null;
        }
        @Override
        public final View getActionView() 
        {
            return null;
        }
        @Override
        public final char getAlphabeticShortcut() 
        {
            return 0;
        }
        @Override
        public final int getGroupId() 
        {
            return 0;
        }
        @Override
        public final Drawable getIcon() 
        {
            // Loaded once and kept. With no icon resource it stays null.
            if (icon == null && iconResId != 0) {
                icon = context.getResources().getDrawable(iconResId);
            }
            return icon;
        }
        
        @Override
        public final Intent getIntent() 
        {
            return null;
        }
        @Override
        public final int getItemId() 
        {
            return itemId;
        }
        @Override
        public final ContextMenu.ContextMenuInfo getMenuInfo() 
        {
            return null;
        }
        @Override
        public final char getNumericShortcut() 
        {
            return 0;
        }
        @Override
        public final int getOrder() 
        {
            return 0;
        }
        @Override
        public final SubMenu getSubMenu() 
        {
            return null;
        }
        @Override
        public final CharSequence getTitle() 
        {
            // Resolved once from titleResId. With no title resource it stays null.
            if (title == null && titleResId != 0) {
                title = context.getResources().getString(titleResId);
            }
            return title;
        }
        @Override
        public final CharSequence getTitleCondensed() 
        {
            return null;
        }
        @Override
        public final boolean hasSubMenu() 
        {
            return false;
        }
        @Override
        public final boolean isActionViewExpanded() 
        {
            return false;
        }
        @Override
        public final boolean isCheckable() 
        {
            return false;
        }
        @Override
        public final boolean isChecked() 
        {
            return false;
        }
        @Override
        public final boolean isEnabled() 
        {
            // isEnabled and isVisible both report false whatever has been set.
            return false;
        }
        @Override
        public final boolean isVisible() 
        {
            return false;
        }
        @Override
        public final MenuItem setActionProvider(ActionProvider actionProvider) 
        {
            return null;
        }
        @Override
        public final MenuItem setActionView(int resId) 
        {
            return null;
        }
        @Override
        public final MenuItem setActionView(View view) 
        {
            return null;
        }
        @Override
        public final MenuItem setAlphabeticShortcut(char alphaChar) 
        {
            return null;
        }
        @Override
        public final MenuItem setCheckable(boolean checkable) 
        {
            return null;
        }
        @Override
        public final MenuItem setChecked(boolean checked) 
        {
            return null;
        }
        @Override
        public final MenuItem setEnabled(boolean enabled) 
        {
            return null;
        }
        @Override
        public final MenuItem setIcon(int iconRes) 
        {
            return null;
        }
        @Override
        public final MenuItem setIcon(Drawable icon) 
        {
            return null;
        }
        @Override
        public final MenuItem setIntent(Intent intent) 
        {
            return null;
        }
        @Override
        public final MenuItem setNumericShortcut(char numericChar) 
        {
            return null;
        }
        @Override
        public final MenuItem setOnActionExpandListener(OnActionExpandListener listener) 
        {
            return null;
        }
        @Override
        public final MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) 
        {
            return null;
        }
        @Override
        public final MenuItem setShortcut(char numericChar, char alphaChar) 
        {
            return null;
        }
        @Override
        public final void setShowAsAction(int showAsAction) 
        {
        }
        @Override
        public final MenuItem setShowAsActionFlags(int actionEnum) 
        {
            return null;
        }
        @Override
        public final MenuItem setTitle(int title) 
        {
            return null;
        }
        @Override
        public final MenuItem setTitle(CharSequence title) 
        {
            return null;
        }
        @Override
        public final MenuItem setTitleCondensed(CharSequence title) 
        {
            return null;
        }
        @Override
        public final MenuItem setVisible(boolean visible) 
        {
            return null;
        }
    }
}
