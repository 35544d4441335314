/*
 * Shows the values of a string map as tappable rows in a popup and reports which row was picked.
 * init stores the listener and builds the rows through update. A tap on a row dismisses the popup,
 * finds that row's index among the container's children, and passes the index and its map entry to
 * the listener through setSelection.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordabex.android.core.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ListPopup extends PopupBase implements OnClickListener {

    /**
     * Kept one-to-one with mContainer's children, in map iteration order, so a child's index also
     * indexes its entry.
     */
    private List<Entry<String, String>> mEntries;
    private int mSelection = 0;
    private ViewGroup mContainer;
    private OnItemSelectedListener mCallback;

    public static interface OnItemSelectedListener {
        void onItemSelected(int position, Entry<String, String> entry);
    }

    public ListPopup(Context context) {
        super(context, R.layout.popup_list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mContainer = (ViewGroup) mContentView.findViewById(R.id.container);
        mEntries = new ArrayList<Entry<String, String>>();
    }

    public void init(Map<String, String> list, OnItemSelectedListener callback) {
        mCallback = callback;
        update(list);
    }

    public void update(Map<String, String> list) {
        Context context = mContentView.getContext();

        // Both lists are cleared together so that they stay aligned when update is called again.
        mContainer.removeAllViews();
        mEntries.clear();

        boolean first = true;
        for (Entry<String, String> entry : list.entrySet()) {

            View child = LayoutInflater.from(context).inflate(R.layout.popup_list_item, null);

            // An entry with an empty value still gets a row and a list slot. That row has no text
            // and no click listener, so it cannot be tapped.
            if (!TextUtils.isEmpty(entry.getValue())) {

                TextView tvText = (TextView) child.findViewById(R.id.txt);
                tvText.setText(entry.getValue());

                child.setOnClickListener(this);

                // Only the first row with a value hides its splitter. For example, with values "",
                // "A" and "B", the splitter is hidden on the "A" row.
                if (first) {
                    child.findViewById(R.id.splitter).setVisibility(View.INVISIBLE);

                    first = false;
                }
            }

            mContainer.addView(child);
            mEntries.add(entry);
        }
    }

    public void setSelection(int index) {
        // A negative index, such as the -1 that indexOfChild returns for a view outside the
        // container, is ignored, and so is a missing listener. An index past the end makes
        // List.get throw.
        if (index >= 0 && mCallback != null) {
            mSelection = index;
            mCallback.onItemSelected(mSelection, mEntries.get(mSelection));
        }
    }

    @Override
    public void onClick(View child) {
        int index = mContainer.indexOfChild(child);

        dismiss();

        setSelection(index);
    }
}
