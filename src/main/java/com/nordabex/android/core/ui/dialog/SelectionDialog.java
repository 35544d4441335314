/*
 * A single-choice list dialog over (label, value) pairs, where only the first element of each pair
 * is shown. Tapping a row stores its position and redraws, so only that row shows selected text
 * and a visible marker. OK with a selection dismisses and then reports the index to the callback.
 * OK with no selection shows a toast and keeps the dialog open. The optional nav_back view
 * dismisses without calling the callback.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.Logger;

import java.util.List;

public class SelectionDialog extends MessageDialogBase {

    public interface OptionCallback {
        void onOptionSelected(int which);
    }

    private List<Pair<String, String>> mOptionItems;
    private OptionCallback mCallback;
    private OptionAdapter mAdapter;
    /**
     * -1 means nothing is selected. updateItems resets it to -1.
     */
    private int mSelection = -1;
    private int mLayoutId = ResourceIds.Layout2.dialog_selection;
    private int mItemLayoutId = ResourceIds.Layout2.item_selection;
    private String mTitle;

    public SelectionDialog(Context context, List<Pair<String, String>> items, OptionCallback callback) {
        // Uses the default layouts and an empty title, and an empty title leaves the title view
        // unchanged.
        this(context, items, callback,ResourceIds.Layout2.dialog_selection, ResourceIds.Layout2.item_selection, "");
    }

    public SelectionDialog(Context context, List<Pair<String, String>> items, OptionCallback callback, int layout_id, int item_layout_id, String title) {
        super(context);
        mOptionItems = items;
        mCallback = callback;
        mLayoutId = layout_id;
        mItemLayoutId = item_layout_id;
        mTitle = title;
    }

    /**
     * mAdapter is created in onCreate, so this must be called after the dialog is created. The
     * previous selection is cleared because its index may not match the new list.
     */
    public void updateItems(List<Pair<String, String>> items) {
        mSelection = -1;
        mOptionItems = items;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId);
        // The title is set only when it is not empty and the layout has a title_txt view.
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = (TextView) findViewById(ResourceIds.Id.title_txt);
            if (title != null) {
                title.setText(mTitle);
            }
        }
        ListView mListView = (ListView) findViewById(ResourceIds.Id.list);
        mAdapter = new OptionAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                mSelection = arg2;
                mAdapter.notifyDataSetChanged();
            }
        });

        // The dialog itself handles clicks. nav_back is optional because custom layouts may not
        // include it.
        findViewById(ResourceIds.Id.ok).setOnClickListener(this);
        View nav_back = findViewById(ResourceIds.Id.nav_back);
        if(nav_back != null){
            nav_back.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (ResourceIds.Id.ok == id) {
            if (mSelection >= 0) {
                // The dialog is dismissed before the callback runs, so the callback can open
                // another dialog.
                dismiss();
                if (mCallback != null) {
                    mCallback.onOptionSelected(mSelection);
                }
            } else {
                // The dialog stays open, and the toast asks the user to choose an option.
                Logger.showToast(ResourceIds.StringResources.toast_please_select);
            }
        } else if(ResourceIds.Id.nav_back == id){
            dismiss();
        }
    }

    static class ViewHolder {
        TextView text;
        ImageView imageView;
    }

    /**
     * Reads mOptionItems directly, so the list must not be null when the list view asks for rows.
     */
    private class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mOptionItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mOptionItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated with no parent. Layout params come from the list view when the row is
                // attached.
                convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, null);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(ResourceIds.Id.text);
                holder.imageView = (ImageView) convertView.findViewById(ResourceIds.Id.img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(mOptionItems.get(position).first);
            // Selection state is set on every bind, so a recycled row never keeps the highlight of
            // the row it showed before. For example, with mSelection 2 only row 2 is marked.
            holder.text.setSelected(mSelection == position);
            if (holder.imageView != null) {
                // The marker image is optional. INVISIBLE keeps its space, so unselected rows stay
                // aligned.
                holder.imageView.setVisibility((mSelection == position ? View.VISIBLE : View.INVISIBLE));
            }
            return convertView;
        }

    }

}
