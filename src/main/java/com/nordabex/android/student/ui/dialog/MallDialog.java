/*
 * Lists gifts in the grid run by BasePtrDialog, with a rotating banner and the student's praise
 * balance above it. The constructor starts two background requests. One fetches the banner picture
 * URLs, which are padded and loaded into the RotationView on the UI thread. The other fetches
 * student info, which goes through mHandler to fill the balance and show the balance row and the
 * my-gifts button. The gift list comes from getMethod and createModelProvider, and each row is
 * filled in getView. Tapping a gift opens GiftInfoDialog, where exchange is enabled only when the
 * loaded balance covers the gift's cost; GiftReceiverDialog calls updateBalance after an exchange.
 */
package com.nordabex.android.student.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.ui.dialog.BasePtrDialog;
import com.nordabex.android.core.ui.view.RotationView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;
import com.nordabex.android.student.ui.dialog.mine.MineGiftDialog;
import com.nordabex.android.student.ui.model.api.Gift;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.TaskRunner;

import app.json.GiftListParser;
import json.StringListParser;
import app.json.mapper.UserInfoParser;
import app.json.parser.Parser;
import app.lesson.model.Student;

import http.HttpSimpleTask;
import http.ModelProviderTask;

import org.json.JSONException;

import java.util.List;
import java.util.Map;

/**
 * 我的兑换商城
 */
@SuppressLint("SetJavaScriptEnabled")
public class MallDialog extends BasePtrDialog<Gift> implements View.OnClickListener {

    private LinearLayout balance_ll;
    private TextView balance_txt;
    private TextView how_get_prise_txt;
    private RotationView rotation_view;
    private List<String> mList;
    private Activity mActivity;
    private TextView mall_my_gift;
    private ImageLoader mImageLoader;
    private Student mStudent;

    public MallDialog(Context context) {
        super(context, R.style.AppTheme);

        // The context must be a MainActivity, since the cast throws otherwise. This activity also
        // runs the tasks and later dialogs.
        this.mActivity=(MainActivity)context;
        this.mImageLoader = new ImageLoader(context);
        TaskRunner.runTaskWithoutDialog(mActivity, mGiftCenterTask);
        TaskRunner.runTaskWithoutDialog(mActivity,mStudentInfoTask);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The views found here are the ones the task callbacks and mHandler later update.
        balance_txt = (TextView)findViewById(R.id.balance_txt);
        balance_ll = (LinearLayout)findViewById(R.id.balance_ll);
        how_get_prise_txt = (TextView)findViewById(R.id.how_get_prise_txt);
        mall_my_gift = (TextView)findViewById(R.id.right_txt);
        // At first this link opens the login dialog. mHandler replaces the listener with one that
        // opens PraiseDialog once student info has loaded.
        how_get_prise_txt.setOnClickListener(this);
        rotation_view = (RotationView)findViewById(R.id.rotation_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    private TaskRunner.TaskCallback mGiftCenterTask = new HttpSimpleTask() {

        @Override
        protected void onDone(String body) throws JSONException {
            StringListParser p = new StringListParser();
            mList = p.parseList(body);
            // The first and last URLs are copied to the opposite ends so the carousel can wrap
            // smoothly. For [A, B, C] the list becomes [C, A, B, C, A].
            String firstBitmapUrl = mList.get(0);
            //首尾各补一张图片,使轮播首尾衔接连贯
            String lastBitmapUrl = mList.get(mList.size()-1);

            mList.add(firstBitmapUrl);
            mList.add(0, lastBitmapUrl);

            // The view update is posted to the activity's UI thread.
            MallDialog.this.mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    rotation_view.load(mList);
                }
            });
        }

        @Override
        protected String doHttpWork() {
            return httpGet("common/get_gift_center");
        }

    };

    private TaskRunner.TaskCallback mStudentInfoTask=new ModelProviderTask(new UserInfoParser()) {

        @Override
        protected void onModelParsed(Object object) {
            Student student=(Student)object;
            postStudent(student);
        }

        protected void postStudent(Student stu){
            // The student is handed to mHandler as msg.obj, so the view updates in handleMessage
            // run on the Looper of the thread that created this dialog.
            MallDialog.this.mHandler.obtainMessage(0, stu).sendToTarget();
        }
        @Override
        protected String doHttpWork() {
            return httpGet("stu_info/get_student_info");
        }

        @Override
        public void onError() {
            // On failure the balance row is hidden. If no student has ever loaded, mStudent stays
            // null and every gift opens with exchange disabled.
            balance_ll.setVisibility(View.INVISIBLE);
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stored for the gift-click check, which compares this balance with each gift's cost.
            mStudent=(Student)msg.obj;
            balance_txt.setText(""+mStudent.getPraiseNum());
            balance_ll.setVisibility(View.VISIBLE);
            mall_my_gift.setVisibility(View.VISIBLE);

            how_get_prise_txt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    new PraiseDialog((MainActivity) mActivity).show();
                }
            });
        }
    };

    @Override
    protected int getPtrViewId() {
        return R.id.grid;
    }

    @Override
    protected int getTitleResId() {
        return R.string.mine_mall;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.how_get_prise_txt:
                new AccountLoginDialog(mActivity).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getRightResId() {
        return R.string.mall_my_gift;
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override
    protected void onClickRightBtn() {
        new MineGiftDialog(mActivity).show();
    }

    @Override
    public Parser<Gift> createModelProvider() {
        return new GiftListParser();
    }

    @Override
    public String getMethod() {
        return "stu_gift/get_gift_list";
    }

    @Override
    public void updateParams(Map<String, String> map) {
    }

    @Override
    public View getView(int position, Gift model, View convertView, ViewGroup parent) {

        GiftItemViewHolder viewHolder;
        // A new row inflates the layout and caches its child views in a holder on the tag. A
        // recycled row reuses that holder.
        if (convertView == null) {
            viewHolder = new GiftItemViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(
                    R.layout.item_mall_gift, null);
            viewHolder.giftImg = (ImageView) convertView
                    .findViewById(R.id.gift_img);
            viewHolder.praiseTxt = (TextView) convertView
                    .findViewById(R.id.praise_txt);
            viewHolder.name_txt = (TextView) convertView
                    .findViewById(R.id.name_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GiftItemViewHolder) convertView.getTag();
        }
        viewHolder.name_txt.setText(model.getName());
        viewHolder.praiseTxt.setText(model.getPraiseCount() + "");
        // The placeholder is set first so a recycled row does not show the previous gift's picture
        // while the loader fetches the new one.
        viewHolder.giftImg.setImageResource(R.drawable.gift_default);
        mImageLoader.display(model.getPicUrl(), viewHolder.giftImg);
        return convertView;
    }

    public class GiftItemViewHolder {
        private ImageView giftImg;
        private TextView praiseTxt;
        private TextView name_txt;
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Exchange is allowed when a student has loaded and the praise balance is at least
                // the gift's cost. A balance of 50 enables gifts costing 50 or 30 but not 60.
                Gift g= (Gift) parent.getItemAtPosition(position);

                //nowPraiseNum>=gift.PraiseCount 才能兑换（业务逻辑）
                boolean exchangable=mStudent!=null&&((mStudent.getPraiseNum()>g.getPraiseCount())||(mStudent.getPraiseNum()==g.getPraiseCount()));
                new GiftInfoDialog(mActivity,g,exchangable,MallDialog.this).show();
            }
        };
    }

    public void updateBalance(){
        // Re-runs the student-info task, so the new balance reaches mHandler and the balance text
        // is updated again.
        TaskRunner.runTaskWithoutDialog(mActivity,mStudentInfoTask);
    }
}
