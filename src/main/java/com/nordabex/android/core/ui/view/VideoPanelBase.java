/*
 * Frame layout holding three video slots; a view added to a slot is remembered so it can be
 * detached and reattached when the slot is toggled.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.resource.ResourceIds;

public class VideoPanelBase extends FrameLayout {

    private ViewGroup []mVideoViews ;
    private View []mChildViews;

    public VideoPanelBase(Context context) {
        super(context);
        inflate(context, getLayoutId(), this);

        // Slot index 0 maps to the video2 container, 1 to video1 and 2 to video3; the inflated
        // layout must contain all three ids.
        mVideoViews = new ViewGroup[]{
            (ViewGroup) findViewById(ResourceIds.Id.video2),
            (ViewGroup) findViewById(ResourceIds.Id.video1),
            (ViewGroup) findViewById(ResourceIds.Id.video3)
        };

        mChildViews = new View[3];
    }

    protected int getLayoutId() {
        return ResourceIds.Layout2.view_video_panel_base;
    }

    public void addVideo(View view, int index) {
        mVideoViews[index].addView(view);
        mChildViews[index] = view;
    }

    public boolean hasVideoView(int index) {
        return mChildViews[index] != null;
    }

    public void toggleVideoVisibility(int id, boolean visible) {
        ViewGroup view = mVideoViews[id];
        // Showing reattaches the remembered view only when one exists and the container is empty,
        // so repeated calls never add it twice; hiding saves the current child before removing it.
        if (visible && mChildViews[id] != null && view.getChildCount() == 0) {
            view.addView(mChildViews[id]);
        } else if (!visible && view.getChildCount() > 0) {
            mChildViews[id] = view.getChildAt(0);
            view.removeAllViews();
        }
    }
}
