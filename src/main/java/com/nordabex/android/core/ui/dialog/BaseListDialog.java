/*
 * A pull-to-refresh list dialog that supplies the list layout and view id to BasePtrDialog.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nordabex.android.core.ResourceIds;

public abstract class BaseListDialog<T> extends BasePtrDialog<T> {
    public BaseListDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.Layout2.dialog_list;
    }

    @Override
    protected int getPtrViewId() {
        return ResourceIds.Id.list;
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return null;
    }

    /**
     * Only valid after onCreate, because mAdapterViewBase is assigned during setContentView.
     */
    protected void hideDivider() {
        ((ListView) mAdapterViewBase.getRefreshableView()).setDivider(null);
    }
}
