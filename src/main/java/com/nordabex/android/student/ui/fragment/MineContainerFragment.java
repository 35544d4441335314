/*
 * Hosts four child pages under a profile header and a hand-built nav bar. Each time the tab is
 * selected, onSelected refreshes the message red dot from RemindSettings and runs
 * mStudentInfoTask. That task fetches and parses the student, saves the grade to StudentInfoPref
 * and posts to mHandler, so updateHeader fills the avatar, praise count, gift box and hat. Nav
 * clicks go through setCurrentPage, which restyles the old and new entries before calling
 * selectPage. A broadcast receiver, registered in onCreate and unregistered in onDestroy, keeps
 * the red dot in step when messages are read elsewhere.
 */
package com.nordabex.android.student.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordabex.android.core.model.RemindSettings;
import com.nordabex.android.core.ui.fragment.BasePagerContainerFragment;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.MallDialog;
import com.nordabex.android.student.ui.dialog.SettingDialog;
import com.nordabex.android.student.ui.view.PopupBirthDay;
import com.nordabex.android.student.ui.view.TabHeadView;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.TaskRunner;

import app.lesson.model.Student;
import app.json.mapper.UserInfoParser;
import app.student.StudentInfoPref;
import http.ModelProviderTask;

import java.util.List;

@SuppressLint({"InflateParams", "HandlerLeak"})
public class MineContainerFragment extends BasePagerContainerFragment {

    private int courseTypeEx;
    private ImageLoader mImageLoader;

    private View redDot;
    // Index of the selected nav entry. It starts at 0, the account entry, and setCurrentPage uses
    // it to restyle the entry being left.
    private int currentPage = 0;//当前为第一页

    private ImageView birthdayHatImg;
    private ImageView giftBoxImg;

    private ImageView avatarImg;
    private TextView praiseNumTxt;

    private Student mStudent;

    private View[] navViews;
    private View[] leftViews;
    private View[] rightViews;
    // Unselected icons indexed by page. Index 0 holds 0 because setCurrentPage never swaps text or
    // icons for page 0.
    private int[] navIcons = new int[]{0, R.drawable.mine_nav_course, R.drawable.mine_nav_course_progress, R.drawable.mine_nav_course, R.drawable.mine_nav_msg};
    // Selected counterparts of navIcons, read with the same page index.
    private int[] navIconsSelected = new int[]{0, R.drawable.mine_nav_course_click, R.drawable.mine_nav_course_progress_click, R.drawable.mine_nav_course_click, R.drawable.mine_nav_msg_click};
    private TextView[] navTexts;

    // Runs on every onSelected. The parsed Student is stored in mStudent before the handler
    // message is sent, so updateHeader reads the model from this load.
    private TaskRunner.TaskCallback mStudentInfoTask = new ModelProviderTask<Student>(new UserInfoParser()) {

        @Override
        protected void onModelParsed(Student model) {
            onStudentLoaded(model);
        }

        protected void onStudentLoaded(Student model) {
            mStudent = model;
            StudentInfoPref pref = new StudentInfoPref();
            pref.setGrade(mStudent.getGrade());
            pref.save();
            // Posting instead of calling updateHeader directly runs the header update on the
            // looper the Handler was bound to when this fragment was constructed.
            mHandler.sendEmptyMessage(0);
        }

        @Override
        protected String doHttpWork() {
            return httpGet("stu_info/get_student_info");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the host activity before onCreateView assigns redDot, so a broadcast
        // arriving in between finds redDot null; the receiver's empty catch absorbs that.
        getActivity().registerReceiver(mReceiver, new IntentFilter("com.nordabex.android.MSG_READ_STATUS"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before super.onCreateView because initView, which runs right after it, rounds
        // the avatar placeholder with this loader.
        mImageLoader = new ImageLoader(getActivity());

        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        return view;
    }

    @Override
    protected void declareFragments(List<FragmentSpec> holders) {
        holders.add(new FragmentSpec(MineAccountFragment.class));
        holders.add(new FragmentSpec(MineCourseListFragment.class));
        holders.add(new FragmentSpec(MineCourseProgressFragment.class));
        holders.add(new FragmentSpec(MineMessageFragment.class));
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_mine_container, null);
    }

    // With no explicit Looper the Handler binds to the constructing thread's looper. Every
    // message, whatever its what value, just refreshes the header.
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            updateHeader();
        }
    };

    private void updateHeader() {
        mImageLoader.display(mStudent.getHeadUrl(), avatarImg);
        praiseNumTxt.setText(" " + mStudent.getPraiseNum());
        // The gift box is only ever shown here. Its only hide is in onPraise, so a later
        // load with birthFlag != 1 leaves it visible.
        if (mStudent.getBirthFlag() == 1) {
            giftBoxImg.setVisibility(View.VISIBLE);
            giftBoxImg.setOnClickListener(this);
        }
        // The hat uses INVISIBLE rather than GONE, so its layout space is kept in both states.
        if (mStudent.getHasDecorate() == 1) {
            birthdayHatImg.setVisibility(View.VISIBLE);
        } else {
            birthdayHatImg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                new SettingDialog(getActivity()).show();
                break;
            case R.id.right_img:
                new MallDialog(getActivity()).show();
                break; 
            case R.id.nav_account_ll:
                setCurrentPage(0);
                break;
            case R.id.nav_course_rl:
                setCurrentPage(1);
                break;
            case R.id.nav_course_progress_rl:
                setCurrentPage(2);
                break;
            case R.id.nav_msg_rl:
                setCurrentPage(3);
                break;
            case R.id.gift_box_img://生日礼物
                // The popup fills the screen and is handed its own PopupWindow. When the praise is
                // claimed, onPraise hides the gift box with GONE, so the box also gives up its
                // space.
                PopupBirthDay popBirth = (PopupBirthDay) LayoutInflater.from(getActivity()).inflate(R.layout.popup_birthday, null);
                final PopupWindow popupWindow = new PopupWindow(popBirth, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                popBirth.setPopupWindow(popupWindow);
                popBirth.setOnGetPraiseListener(new PopupBirthDay.OnGetPraiseListener() {
                    @Override
                    public void onPraise() {
                        giftBoxImg.setVisibility(View.GONE);
                    }
                });
                popupWindow.showAtLocation(giftBoxImg, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onSelected() {
        dispatchSelected();
        // The red dot follows the stored remind flag on each selection, and the receiver applies
        // the same rule on read-status broadcasts.
        if (new RemindSettings().isMineMessage()) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
        // The fetch runs without a progress dialog, so the header refreshes quietly once the
        // response is parsed.
        TaskRunner.runTaskWithoutDialog(getActivity(), mStudentInfoTask);
    }

    private void initView(View view) {
        // A limit of 3 keeps all four declared pages alive whichever one is shown.
        pager.setOffscreenPageLimit(3);
        birthdayHatImg = (ImageView) view.findViewById(R.id.birthday_hat_gif);
        giftBoxImg = (ImageView) view.findViewById(R.id.gift_box_img);
        redDot = view.findViewById(R.id.red_dot);

        TabHeadView headView = (TabHeadView) view.findViewById(R.id.head_view);
        headView.initView(view, R.drawable.wd_icon_set, R.string.tab_mine);
        headView.getLeftImg().setOnClickListener(this);
        ImageView rightImg = (ImageView) view.findViewById(R.id.right_img);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(this);

        avatarImg = (ImageView) view.findViewById(R.id.avater_img);
        // Relies on the layout's placeholder avatar being a BitmapDrawable; any other drawable
        // type makes this cast throw.
        Bitmap bm = ((BitmapDrawable) avatarImg.getDrawable()).getBitmap();
        Bitmap roundCorner = mImageLoader.toRoundBitmap(bm);
        avatarImg.setImageBitmap(roundCorner);

        praiseNumTxt = (TextView) view.findViewById(R.id.praise_num_txt);

        // The arrays hold 7 slots but only indices 0–3 are filled, one per declared fragment.
        // navTexts[0] stays null, which is why setCurrentPage skips page 0 for text styling.
        rightViews = new View[7];
        leftViews = new View[7];
        navViews = new View[7];
        navTexts = new TextView[7];
        navViews[0] = view.findViewById(R.id.nav_account_ll);
        navViews[1] = view.findViewById(R.id.nav_course_rl);
        navViews[2] = view.findViewById(R.id.nav_course_progress_rl);
        navViews[3] = view.findViewById(R.id.nav_msg_rl);

        leftViews[0] = view.findViewById(R.id.nav_account_left_view);
        leftViews[1] = view.findViewById(R.id.nav_course_left_view);
        leftViews[2] = view.findViewById(R.id.nav_course_progress_left_view);
        leftViews[3] = view.findViewById(R.id.nav_msg_left_view);

        rightViews[0] = view.findViewById(R.id.nav_account_right_view);
        rightViews[1] = view.findViewById(R.id.nav_course_right_view);
        rightViews[2] = view.findViewById(R.id.nav_course_progress_right_view);
        rightViews[3] = view.findViewById(R.id.nav_msg_right_view);

        navTexts[1] = (TextView) view.findViewById(R.id.nav_course_txt);
        navTexts[2] = (TextView) view.findViewById(R.id.nav_course_progress_txt);
        navTexts[3] = (TextView) view.findViewById(R.id.nav_msg_txt);

        navViews[0].setOnClickListener(this);
        navViews[1].setOnClickListener(this);
        navViews[2].setOnClickListener(this);
        navViews[3].setOnClickListener(this);
    }

    // Clicking the current entry does nothing. Otherwise the old entry gets a white background,
    // right view shown and left hidden, and the new one gets the gray background with the reverse.
    // Going from 0 to 2, for example, restyles entry 0 without touching text, then turns
    // navTexts[2] gray with its selected icon. currentPage is updated before selectPage switches
    // the pager.
    private void setCurrentPage(int page) {
        if (currentPage != page) {
            navViews[currentPage].setBackgroundColor(getResources().getColor(R.color.white));
            rightViews[currentPage].setVisibility(View.VISIBLE);
            leftViews[currentPage].setVisibility(View.INVISIBLE);
            if (currentPage != 0) {
                navTexts[currentPage].setTextColor(getResources().getColor(R.color.text_color_blue));
                navTexts[currentPage].setCompoundDrawablesWithIntrinsicBounds(navIcons[currentPage], 0, 0, 0);
            }

            navViews[page].setBackgroundColor(getResources().getColor(R.color.bg_gray_f5));
            leftViews[page].setVisibility(View.VISIBLE);
            rightViews[page].setVisibility(View.INVISIBLE);
            if (page != 0) {
                navTexts[page].setTextColor(getResources().getColor(R.color.text_color_gray));
                navTexts[page].setCompoundDrawablesWithIntrinsicBounds(navIconsSelected[page], 0, 0, 0);
            }

            currentPage = page;
            selectPage(page);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The action is checked again, although the filter registered in onCreate matches
                // only this one.
                if ("com.nordabex.android.MSG_READ_STATUS".equals(intent.getAction())) {
                    if (new RemindSettings().isMineMessage()) {
                        redDot.setVisibility(View.VISIBLE);
                    } else {
                        redDot.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    // Lets other callers replace the header avatar; the bitmap is rounded the same way as the
    // placeholder in initView.
    public void setAvatar(Bitmap bitmap) {
        avatarImg.setImageBitmap(mImageLoader.toRoundBitmap(bitmap));
    }

    @Deprecated
    public int getCourseTypeEx() {
        return courseTypeEx;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity that registered the receiver in onCreate, so the
        // receiver does not outlive this fragment.
        getActivity().unregisterReceiver(mReceiver);
    }

}
