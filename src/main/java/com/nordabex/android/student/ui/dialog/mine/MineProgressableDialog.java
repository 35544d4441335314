/*
 * Base for grid dialogs whose adapter should hear download progress. After the base onCreate, a
 * DownloadProgressHelper wraps the grid's adapter. The helper is registered when the window
 * attaches and unregistered when it detaches. Subclasses can get WorkItemHolder rows through
 * getViewHolder.
 */
package com.nordabex.android.student.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nordabex.android.core.manager.DownloadProgressHelper;
import com.nordabex.android.core.ui.dialog.BaseGridDialog;
import com.nordabex.android.student.ui.view.WorkItemHolder;

public abstract class MineProgressableDialog<T> extends BaseGridDialog<T> {
    private DownloadProgressHelper mDownloadProgressHelper;

    public MineProgressableDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is built here, after super.onCreate, and the attach hook uses it, so it must
        // exist before the window attaches. The adapter must be a BaseAdapter for the cast to
        // hold.
        mDownloadProgressHelper = new DownloadProgressHelper((BaseAdapter) ((AbsListView) mAdapterViewBase.getRefreshableView()).getAdapter());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDownloadProgressHelper.register();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDownloadProgressHelper.unregister();
    }

    protected WorkItemHolder getViewHolder(View contentView) {
        // A null view gets a new holder. A recycled view must carry a WorkItemHolder tag.
        return contentView == null ? new WorkItemHolder(mContext) : (WorkItemHolder) contentView.getTag();
    }
}
