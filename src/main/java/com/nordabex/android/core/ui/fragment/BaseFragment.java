/*
 * Serves as the root fragment type: it logs each lifecycle step and shows a placeholder text with
 * the fragment's toString until a subclass replaces onCreateView. The static select helper
 * delivers a "selected" event to a fragment, and the global canSelectFragment switch can suppress
 * that event for every fragment at once.
 */
package com.nordabex.android.core.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.Logger;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * 为false时 {@link BaseFragment#select(Fragment)} 不会调用 {@link BaseFragment#onSelected()}
     */
    public static boolean canSelectFragment = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Placeholder view; the layout must contain the txt id or setText will throw.
        View contentView = inflater.inflate(ResourceIds.Layout2.fragment_base, null);
        TextView txt = (TextView) contentView.findViewById(ResourceIds.Id.txt);
        txt.setText(this.toString());
        return contentView;
    }

    /**
     * Does nothing, so subclasses that call super.onClick get no side effect.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("BaseFragment onCreate:" + this.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("BaseFragment onPause:" + this.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("BaseFragment onResume:" + this.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("BaseFragment onStart:" + this.toString());
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug("BaseFragment onStop:" + this.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("BaseFragment onDestroy:" + this.toString());
    }

    /**
     * 在父Fragment中被选中时被调用
     */
    public void onSelected() {
        Logger.debug("BaseFragment onSelected:" + this.toString());
    }

    /**
     * The cast throws ClassCastException for a fragment that is not a BaseFragment; a null
     * fragment passes the cast and is only logged.
     */
    public static void select(Fragment fragment) {
        BaseFragment baseFragment = (BaseFragment) fragment;
        if (baseFragment != null) {
            // The flag is static, so clearing it stops selection events for all fragments, not
            // just this one.
            if (canSelectFragment) {
                baseFragment.onSelected();
            }
        } else {
            Logger.debug("BaseFragment onSelected null for " + fragment);
        }
    }
}
