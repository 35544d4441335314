/*
 * Holds the drawing toolbar that sits over a RenderView. Clicking any of ten mode buttons hides
 * the toolbar and passes a fixed mode number to renderView.setDrawMode. Two pin buttons switch the
 * toolbar-pinned preference, and a long press shows the view's tag text as a toast next to the
 * button. update() rebuilds the layout params from ReaderPrefs, shows the pin button that fits the
 * current pinned state, and hides most mode buttons when the view is read-only. init must supply
 * the RenderView before the toolbar is attached, because onAttachedToWindow calls update, which
 * reads it.
 */
package com.nordabex.android.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nordabex.android.reader.app.ReaderPrefs;
import com.nordabex.android.reader.app.UiHandler;
import com.nordabex.android.student.R;

public class Toolbar extends LinearLayout
{
    /**
     * Null until init is called. update and every click handler dereference it.
     */
    private RenderView renderView;
    /**
     * True from the start to the end of the fade animation. show refuses to act while it is set.
     */
    private boolean animating;

    public Toolbar(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.attr.eventTextColor, this, true);
        
        // The assistants button is visible only while the toolbar is pinned (see update), and
        // clicking it unpins. atDescTextView below does the reverse.
        View assistants = findViewById(R.id.assistants);
        assistants.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ReaderPrefs.setToolbarPinned(context, false);
                update();
                renderView.showToolbar(false);
            }
        });
        assistants.setOnLongClickListener(new OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                showToast(v);
                return true;
            }
        });
        
        View atDescTextView = findViewById(R.id.atDescTextView);
        atDescTextView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ReaderPrefs.setToolbarPinned(context, true);
                update();
                renderView.showToolbar(false);
            }
        });
        atDescTextView.setOnLongClickListener(new OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                showToast(v);
                return true;
            }
        });
        
        // Each view id is tied to the mode number passed to setDrawMode on click. The numbers 1 to
        // 10 are each used once.
        hookButton(R.id.atLayout, 8);
        hookButton(R.id.atTextView, 9);
        hookButton(R.id.at_msg_list_fragment_container, 10);
        hookButton(R.id.at_msg_listview, 1);
        hookButton(R.id.at_msg_notify, 7);
        hookButton(R.id.attr_container, 2);
        hookButton(R.id.audio_center_time, 5);
        hookButton(R.id.audio_left_time, 6);
        hookButton(R.id.audio_right_time, 3);
        hookButton(R.id.audio_rl, 4);
    }

    private void adjustLayout()
    {
        // The cast requires the toolbar's context to be an Activity.
        Activity activity = (Activity) getContext();
        // If getBarSize returns 56 and spToPx returns 16, both the top and bottom margins become
        // 72, while the left and right margins are kept.
        int top = UiHandler.getBarSize(activity) + UiHandler.spToPx(activity, 8);
        // The layout params must already be margin params. update installs RelativeLayout params
        // before it calls this.
        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
        lp.setMargins(lp.leftMargin, top, lp.rightMargin, top);
        requestLayout();
    }

    private void hookButton(int resourceId, final int mode)
    {
        View button = findViewById(resourceId);
        button.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                renderView.showToolbar(false);
                renderView.setDrawMode(mode);
            }
        });
        button.setOnLongClickListener(new OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                showToast(v);
                return true;
            }
        });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        adjustLayout();
        // update dereferences renderView here, so init has to run before the view is attached.
        update();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The margins are recomputed from the current bar size after each configuration change.
        adjustLayout();
    }

    public void init(RenderView renderView)
    {
        this.renderView = renderView;
    }

    public boolean show(boolean show)
    {
        // Goes ahead only to show a GONE toolbar or to hide a VISIBLE one. It returns false for
        // INVISIBLE, for a request that would not change visibility, and while a fade is running.
        if (animating || !(show && getVisibility() == GONE || !show && getVisibility() == VISIBLE)) return false;

        update();
        AlphaAnimation alpha = new AlphaAnimation(show ? 0 : 1, show ? 1 : 0);
        alpha.setDuration(300);
        alpha.setAnimationListener(new Animation.AnimationListener()
        {
            public void onAnimationEnd(Animation animation)
            {
                animating = false;
            }

            public void onAnimationRepeat(Animation animation) { }

            public void onAnimationStart(Animation animation)
            {
                animating = true;
            }
        });
        startAnimation(alpha);
        setVisibility(show ? View.VISIBLE : View.GONE);
        return true;
    }

    private void showToast(View v)
    {
        // The tag must be a String. A null or empty tag shows no toast.
        String message = (String) v.getTag();
        if (message == null || message.length() <= 0) return;

        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // x is measured from the screen's right edge to match Gravity.RIGHT. With a 1080 px
        // screen, a button at left 1000 and a width of 80, x = 1080 - 1000 + 40 = 120.
        int x = screenWidth - location[0] + v.getWidth() / 2;
        int y = location[1];
        renderView.getLocationOnScreen(location);
        // y becomes the button's top measured from the RenderView's top.
        y = y - location[1];
        
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, x, y);
        toast.show();
    }

    public void update()
    {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                         LayoutParams.WRAP_CONTENT);
        
        Context context = getContext();
        String tools = ReaderPrefs.getCommentingTools(context);
        // Any value other than "left" aligns the toolbar to the right. The preference must not be
        // null, since equals is called on it.
        if (tools.equals("left")) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        // Fresh params are set on each call, so the parent must be a RelativeLayout. They start
        // with zero margins, and adjustLayout then sets the top and bottom margins again.
        setLayoutParams(lp);
        adjustLayout();

        if (ReaderPrefs.isToolbarPinned(context)) {
            findViewById(R.id.assistants).setVisibility(VISIBLE);
            findViewById(R.id.atDescTextView).setVisibility(GONE);
        }
        else {
            findViewById(R.id.assistants).setVisibility(GONE);
            findViewById(R.id.atDescTextView).setVisibility(VISIBLE);
        }
        
        // Read-only mode hides seven of the mode buttons. atLayout, atTextView and
        // at_msg_list_fragment_container stay visible.
        if (renderView.isReadOnly()) {
            findViewById(R.id.at_msg_listview).setVisibility(GONE);
            findViewById(R.id.at_msg_notify).setVisibility(GONE);
            findViewById(R.id.attr_container).setVisibility(GONE);
            findViewById(R.id.audio_center_time).setVisibility(GONE);
            findViewById(R.id.audio_left_time).setVisibility(GONE);
            findViewById(R.id.audio_right_time).setVisibility(GONE);
            findViewById(R.id.audio_rl).setVisibility(GONE);
        }
        else {
            findViewById(R.id.at_msg_listview).setVisibility(VISIBLE);
            findViewById(R.id.at_msg_notify).setVisibility(VISIBLE);
            findViewById(R.id.attr_container).setVisibility(VISIBLE);
            findViewById(R.id.audio_center_time).setVisibility(VISIBLE);
            findViewById(R.id.audio_left_time).setVisibility(VISIBLE);
            findViewById(R.id.audio_right_time).setVisibility(VISIBLE);
            findViewById(R.id.audio_rl).setVisibility(VISIBLE);
        }
        
        requestLayout();
    }
}
