/*
 * A RelativeLayout-based action bar that turns a menu resource into icon buttons and sends their
 * taps to the owning Activity's onOptionsItemSelected. loadMenu stores the activity, menu id and
 * mode, and strips every child except five fixed views. It then adds one ImageButton per item
 * whose isMarkedChecked() is true, and counts the other items as overflow entries when
 * ActionBarMenu reports support. The buttons are chained right to left with LEFT_OF rules that end
 * at the overflow button. onLayout hides the search view when it would run into them. Overflow
 * entries open as a PopupMenu on Honeycomb and later, otherwise as an AlertDialog list. loadMenu
 * must run before showOverflowMenu or a layout pass, since both read the fields it stores.
 */
package com.nordabex.android.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nordabex.android.reader.app.ActionBarMenu;
import com.nordabex.android.reader.app.ActionBarMenu.ActionMenuItem;
import com.nordabex.android.reader.app.UiHandler;
import com.nordabex.android.student.R;

import java.util.Vector;

public class ActionBarCompat extends RelativeLayout {
    /**
     * Chooses the background, and hides the cancel-search and search views while showing the at
     * views; show(false) resets it to false.
     */
    private boolean actionMode;
    /**
     * Last popup or dialog opened by showOverflowMenu, kept so onConfigurationChanged can dismiss
     * it before rebuilding.
     */
    private PopupMenu overflowMenu;
    private AlertDialog overflowDialog;
    /**
     * Saved by loadMenu so a configuration change can rebuild the same menu in the same mode.
     */
    private Activity activity;
    private int menuResId;
    /**
     * Number of unchecked items, counted only when ActionBarMenu.isActionBarSupported is true; it
     * decides whether the overflow button shows and sizes the fallback dialog arrays.
     */
    private int overflowCount;
    private Vector<ActionMenuItem> items;
    /**
     * Fade started by show, or null once it ends; it is cancelled before a new fade starts.
     */
    private AlphaAnimation anim;

    public ActionBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes buttons left from an earlier loadMenu and keeps the five children with the listed
     * ids; walking down from the last index keeps the remaining indexes valid after each
     * removeViewAt.
     */
    private void clear() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            int id = getChildAt(i).getId();
            if (id != R.id.aliwx_cancel_search && id != R.id.aliwx_empty_text && id != R.id.aliwx_at_image && id != R.id.aliwx_at_msg_unread && id != R.id.aliwx_friends_letter) {
                removeViewAt(i);
            }
        }
    }

    public boolean inActionMode() {
        return actionMode;
    }

    /**
     * Rebuilds the bar from menuResId, and calling it again replaces the earlier buttons because
     * clear() runs first. The five fixed children must be present, since they are looked up by id
     * and used directly.
     */
    public void loadMenu(Activity activity, int menuResId, boolean actionMode) {
        this.activity = activity;
        this.menuResId = menuResId;
        this.actionMode = actionMode;

        Resources res = this.activity.getResources();
        
        if (this.actionMode)
            setBackgroundDrawable(res.getDrawable(2130837528));
        else
            setBackgroundColor(res.getColor(R.drawable.account_report_icon));

        clear();
        // Items keep menu order, and the overflow loops below rely on that same order.
        items = ActionBarMenu.loadMenuItems(this.activity, this.menuResId, this.actionMode);
        Vector<ImageButton> imageButtonVec = new Vector<ImageButton>();

        boolean support = ActionBarMenu.isActionBarSupported(this.actionMode);
        overflowCount = 0;
        for (int i = 0; i < items.size(); i++) {
            final ActionMenuItem item = items.elementAt(i);

            if (item.isMarkedChecked()) {
                // Inflating against this layout without attaching gives the button RelativeLayout
                // params, which the cast in the anchoring loop depends on.
                final ImageButton imageButton = (ImageButton) LayoutInflater.from(activity).inflate(R.attr.aliwx_cvscontent_textsize, this, false);
                imageButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        activity.onOptionsItemSelected(item);
                    }
                });
                imageButton.setOnLongClickListener(new OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // Puts the title toast just under the button, near its centre. For
                        // example, screen width 1080, button left edge 900 and width 120 give an x
                        // offset from the right of 1080-900-60=120.
                        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
                        final int location[] = new int[2];
                        imageButton.getLocationOnScreen(location);
                        Toast toast = Toast.makeText(getContext(), item.getTitle(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.RIGHT, screenWidth - location[0] - imageButton.getWidth() / 2, imageButton.getHeight());
                        toast.show();
                        return true;
                    }
                });
                // The item id becomes the view id so later buttons can anchor to it with LEFT_OF.
                imageButton.setId(item.getItemId());
                imageButton.setImageDrawable(item.getIcon());
                addView(imageButton);
                imageButtonVec.add(imageButton);
            } else {
                // With support false the count stays zero, so the overflow button hides and
                // showOverflowMenu does nothing.
                if (support)
                    overflowCount++;
            }
        }

        View cancelSearch = findViewById(R.id.aliwx_cancel_search);
        cancelSearch.setVisibility(actionMode || !ActionBarMenu.isFullWidthMenu() ? View.GONE : View.VISIBLE);
        cancelSearch.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A synthesised home item lets the activity handle this tap the way it handles an
                // Up press.
                ActionMenuItem item = new ActionMenuItem(activity, android.R.id.home, -1, -1, -1);
                activity.onOptionsItemSelected(item);
            }
        });

        ImageButton at = (ImageButton) findViewById(R.id.aliwx_at_image);
        View atUnread = findViewById(R.id.aliwx_at_msg_unread);
        at.setVisibility(actionMode ? View.VISIBLE : View.GONE);
        atUnread.setVisibility(actionMode ? View.VISIBLE : View.GONE);
        at.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the bar, which also clears actionMode, before reporting the tap as a
                // selection carrying the view's own id.
                show(false);
                ActionMenuItem item = new ActionMenuItem(activity, R.id.aliwx_at_image, -1, -1, -1);
                activity.onOptionsItemSelected(item);
            }
        });

        ImageButton overflowButton = (ImageButton) findViewById(R.id.aliwx_friends_letter);
        overflowButton.setVisibility(overflowCount > 0 ? View.VISIBLE : View.GONE);
        overflowButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showOverflowMenu(activity, menuResId);
            }
        });

        // Anchors buttons from last to first, each to the left of the previous anchor, starting at
        // the overflow button. With buttons A, B, C and overflowCount 0, C aligns to the parent's
        // right, B goes left of C and A left of B; with overflow entries, C goes left of the
        // overflow button instead.
        int next = R.id.aliwx_friends_letter;
        for (int i = imageButtonVec.size() - 1; i >= 0; i--) {
            ImageButton imageButton = imageButtonVec.elementAt(i);
            LayoutParams lp = (LayoutParams) imageButton.getLayoutParams();

            if (i == imageButtonVec.size() - 1 && overflowCount == 0) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                lp.addRule(RelativeLayout.LEFT_OF, next);
            }
            imageButton.setLayoutParams(lp);
            next = imageButton.getId();
        }

        requestLayout();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ViewGroup.LayoutParams lp = getLayoutParams();
        // Requires the view's context to be an Activity; the height follows the new
        // configuration's bar size.
        lp.height = UiHandler.getBarSize((Activity) getContext());
        setLayoutParams(lp);

        // Only a visible bar is rebuilt; any open overflow popup or dialog is closed first because
        // it was built from the old menu.
        if (isShown()) {
            if (overflowMenu != null)
                overflowMenu.dismiss();
            if (overflowDialog != null)
                overflowDialog.dismiss();

            loadMenu(activity, menuResId, actionMode);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        View search = findViewById(R.id.aliwx_empty_text);

        if (actionMode) {
            search.setVisibility(View.INVISIBLE);
        } else {
            // Allows one item padding for each child placed after the search view. For example,
            // width 1080, padding 96 and 3 later children give a limit of 1080-288=792, so a right
            // edge of 800 hides the search view.
            int after = getChildCount() - indexOfChild(search) - 1;
            int width = ActionBarMenu.getScreenWidth(activity);
            int padding = ActionBarMenu.getItemPadding(activity);

            if (search.getRight() >= width - (after * padding)) {
                search.setVisibility(View.INVISIBLE);
            } else {
                search.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true only when the visibility changes. Showing from INVISIBLE does nothing, because
     * only GONE counts as hidden.
     */
    public boolean show(boolean visible) {
        if (!visible) {
            actionMode = false;
        }

        // Stops a running fade so two animations never act on the bar at once.
        if (anim != null) {
            anim.cancel();
        }

        if ((visible && getVisibility() == View.GONE) || (!visible && getVisibility() == View.VISIBLE)) {
            float begin = visible ? 0 : 1;
            float end = visible ? 1 : 0;

            anim = new AlphaAnimation(begin, end);
            anim.setDuration(300);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    anim = null;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });

            startAnimation(anim);

            // Visibility changes at once, and the 300 ms fade plays over that change.
            setVisibility(visible ? View.VISIBLE : View.GONE);
            return true;
        }

        return false;
    }

    /**
     * Does nothing while overflowCount is zero.
     */
    public void showOverflowMenu(final Activity activity, int menuId) {
        if (overflowCount > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                overflowMenu = new PopupMenu(activity, findViewById(R.id.aliwx_friends_letter));
                // Inflates the whole menu again, then hides items already shown as buttons, so the
                // popup lists only the unchecked ones.
                overflowMenu.getMenuInflater().inflate(menuId, overflowMenu.getMenu());
                for (ActionMenuItem item : items) {
                    if (item.isMarkedChecked()) {
                        overflowMenu.getMenu().findItem(item.getItemId()).setVisible(false);
                    }
                }

                // Lets the activity adjust the popup's menu before it shows, as it would for an
                // options menu.
                activity.onPrepareOptionsMenu(overflowMenu.getMenu());
                overflowMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return activity.onOptionsItemSelected(item);
                    }
                });
                overflowMenu.show();
            } else {
                // Fallback path: builds parallel id and title arrays in menu order, so the
                // dialog's clicked index maps straight back to itemIds.
                int idx = 0;
                final int itemIds[] = new int[overflowCount];
                CharSequence titles[] = new CharSequence[overflowCount];
                for (ActionMenuItem item : items) {
                    if (!item.isMarkedChecked()) {
                        itemIds[idx] = item.getItemId();
                        titles[idx] = item.getTitle();
                        idx++;
                    }
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setItems(titles, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int item) {
                        // Only the item id reaches the activity through this synthesised item.
                        ActionMenuItem menuItem = new ActionMenuItem(activity, itemIds[item], -1, -1, -1);
                        activity.onOptionsItemSelected(menuItem);
                    }
                });
                overflowDialog = builder.show();
                overflowDialog.setCanceledOnTouchOutside(true);
            }
        }
    }
}
