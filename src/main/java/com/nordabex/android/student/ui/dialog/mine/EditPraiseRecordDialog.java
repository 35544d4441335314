/*
 * Lists the student's praise records in a BaseListDialog. getMethod names the stu_info/get_praise
 * request, updateParams adds nothing to it, and createModelProvider supplies a PraiseListParser.
 * getView draws each PraiseItem as its time, praise count and reason. An empty list shows a thumbs
 * icon and the no-data text.
 */
package com.nordabex.android.student.ui.dialog.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordabex.android.core.ui.dialog.BaseListDialog;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.PraiseItem;
import com.nordabex.android.util.Logger;

import app.json.parser.Parser;

import app.json.PraiseListParser;

import java.util.Map;

/**
 * 我的点赞记录
 */
public class EditPraiseRecordDialog extends BaseListDialog<PraiseItem> {

    /**
     * Caches the three text views of a row so a recycled row skips findViewById.
     */
    class PraiseRecordViewHolder {
        TextView timeTxt;
        TextView praiseNumTxt;
        TextView reasonTxt;
    }

    public EditPraiseRecordDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override
    protected int getTitleResId() {
        return R.string.edit_praise_record;
    }

    @Override
    public String getMethod() {
        return "stu_info/get_praise";
    }

    @Override
    public Parser<PraiseItem> createModelProvider() {
        return new PraiseListParser();
    }

    @Override
    public void updateParams(Map<String, String> params) {
    }

    @Override
    public View getView(int pos, final PraiseItem model, View convertView, ViewGroup parent) {
        PraiseRecordViewHolder holder;
        // Rows are inflated only when convertView is null, and a recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_get_praise, null);
            holder = new PraiseRecordViewHolder();
            holder.timeTxt = (TextView) convertView.findViewById(R.id.time_txt);
            holder.praiseNumTxt = (TextView) convertView.findViewById(R.id.praise_num_txt);
            holder.reasonTxt = (TextView) convertView.findViewById(R.id.reason_txt);
            convertView.setTag(holder);
        } else {
            holder = (PraiseRecordViewHolder) convertView.getTag();
        }
        // The timestamp is taken as seconds and multiplied by the long 1000L, so the product is
        // computed in long and large second counts do not overflow int.
        holder.timeTxt.setText(Logger.formatTime(model.getTimestamp()*1000L));
        holder.praiseNumTxt.setText(model.getCount()+"");
        holder.reasonTxt.setText(model.getReason());
        // The divider is hidden only on the first row and set visible on every other, because a
        // recycled view may arrive in either state.
        if(pos == 0)
        {
            convertView.findViewById(R.id.split_view).setVisibility(View.INVISIBLE);
        }
        else
        {
            convertView.findViewById(R.id.split_view).setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    @Override
    protected void onInitEmptyView(EmptyView emptyView) {
        super.onInitEmptyView(emptyView);
        emptyView.setIcon(R.drawable.no_zan_blue_2x);
        // The empty text joins the no-data prefix with this dialog's own title string.
        emptyView.setText(getString(R.string.no_data_prefix) + getString(R.string.edit_praise_record));
    }
}
