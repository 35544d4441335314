/*
 * Shows and edits the student's profile. onCreateView binds the labels and routes clicks from
 * seven rows to onClick. Each time the fragment is selected, it fetches
 * "stu_info/get_student_info" through UserInfoParser, stores the result in mStudent and posts
 * message 0 to mHandler, which fills the labels. Edit dialogs update mStudent and the matching
 * label directly. A grade change travels through mGrade to setGradeTask, which sends it to
 * "stu_info/set_grade". The nick, grade and address rows do nothing until the first fetch has set
 * mStudent.
 */
package com.nordabex.android.student.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.model.LessonCode;
import com.nordabex.android.core.ui.dialog.OptionDialog;
import com.nordabex.android.core.ui.fragment.BaseInnerFragment;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.student.ui.dialog.mine.EditAddressDialog;
import com.nordabex.android.student.ui.dialog.mine.EditNickDialog;
import com.nordabex.android.student.ui.dialog.mine.EditPraiseRecordDialog;
import com.nordabex.android.student.ui.dialog.mine.InviteCodeDialog;
import com.nordabex.android.student.ui.view.PopupGrade;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.TaskRunner;

import http.ModelProviderTask;
import http.HttpSimpleTask;

import app.lesson.model.Student;

import app.json.mapper.UserInfoParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MineAccountFragment extends BaseInnerFragment {
    private View rootView;
    private ImageView avatarImg;
    private TextView nick_txt;
    private TextView grade_txt;
    private TextView addressTxt;
    private TextView phone_txt;
    private TextView hostCodeTxt;
    private TextView praiseTxt;
    /**
     * A new loader, bound to the current activity, is built each time the view is created.
     */
    private ImageLoader mImageLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImageLoader = new ImageLoader(getActivity());

        rootView = inflater.inflate(R.layout.fragment_mine_account, container, false);
        avatarImg = (ImageView) rootView.findViewById(R.id.avater_img);
        nick_txt = (TextView) rootView.findViewById(R.id.nick_txt);
        grade_txt = (TextView) rootView.findViewById(R.id.grade_txt);
        addressTxt = (TextView) rootView.findViewById(R.id.address_txt);
        phone_txt = (TextView) rootView.findViewById(R.id.phone_txt);
        hostCodeTxt = (TextView) rootView.findViewById(R.id.host_code_txt);
        praiseTxt = (TextView) rootView.findViewById(R.id.praise_txt);

        // Passing this works because the base class supplies the View.OnClickListener that onClick
        // overrides.
        rootView.findViewById(R.id.avater_item).setOnClickListener(this);
        rootView.findViewById(R.id.nick_item).setOnClickListener(this);
        rootView.findViewById(R.id.grade_item).setOnClickListener(this);
        rootView.findViewById(R.id.address_item).setOnClickListener(this);
        rootView.findViewById(R.id.praise_item).setOnClickListener(this);
        rootView.findViewById(R.id.invite_code_item).setOnClickListener(this);
        rootView.findViewById(R.id.scan_item).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Refetches on every selection, without a progress dialog, so edits made elsewhere show
        // up.
        TaskRunner.runTaskWithoutDialog(getActivity(), mStudentInfoTask);
    }

    /**
     * Stays null until the first fetch completes, which is why the edit rows check it before
     * opening dialogs.
     */
    private Student mStudent;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * handleMessage touches views on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // After the fragment detaches, getActivity is null and the labels must not be filled.
            if (getActivity() == null) {
                return;
            }
            mImageLoader.displayRound(mStudent.getHeadUrl(), avatarImg);
            nick_txt.setText(mStudent.getNick());
            grade_txt.setText(Student.getGradeText(getActivity(), mStudent.getGrade()));
            phone_txt.setText(mStudent.getPhone());
            hostCodeTxt.setText(mStudent.getHostCode());
            addressTxt.setText(mStudent.getAddress());
            // The praise count is boxed as a Long to match the format argument of
            // R.string.praise_num.
            praiseTxt.setText(String.format(getString(R.string.praise_num), Long.valueOf(mStudent.getPraiseNum())));
        };
    };

    private TaskRunner.TaskCallback mStudentInfoTask = new ModelProviderTask(new UserInfoParser()) {

        @Override
        protected void onModelParsed(Object student) {
            // The parsed model is cast straight to Student, since UserInfoParser produces it.
            onStudentLoaded((Student) student);
        }

        protected void onStudentLoaded(Student result) {
            mStudent = result;
            // Views are not touched here. The update is handed to mHandler as message 0, which
            // onDestroy clears.
            mHandler.sendEmptyMessage(0);
        }

        @Override
        protected String doHttpWork() {
            return httpGet("stu_info/get_student_info");
        }
    };

    /**
     * Carries the grade picked in the popup to setGradeTask, so it must be set before the task
     * runs.
     */
    private int mGrade;
    private TaskRunner.TaskCallback setGradeTask = new HttpSimpleTask() {

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            // Concatenating with "" turns the int into text. For example, grade 3 is sent as "3".
            params.put("grade", "" + mGrade);
            return httpGet("stu_info/set_grade", params);
        }

        @Override
        protected void onDone(String result) throws JSONException {
            // The model and the label change only in onDone, not when the grade is picked in the
            // popup.
            mStudent.setGrade(mGrade);
            grade_txt.setText(Student.getGradeText(getActivity(), mGrade));
        }
    };

    @Override
    public void onDestroy() {
        // Dropping a pending message 0 stops handleMessage from filling views after the fragment
        // is destroyed.
        mHandler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.avater_item:
            // 头像
            new OptionDialog((MainActivity) getActivity(), "stu_info/set_face", new OptionDialog.CompletedListener() {

                @Override
                public void onCompleted(String result, Bitmap bitmap) {
                    // 设置头像
                    avatarImg.setImageBitmap(mImageLoader.toRoundBitmap(bitmap));
                    // 更新头像
                    ((MineContainerFragment) getParentFragment()).setAvatar(bitmap);
                }
            }).show();
            break;
        case R.id.nick_item:
            // 昵称
            if (mStudent != null) {
                new EditNickDialog(getActivity(), mStudent.getNick()) {

                    @Override
                    public void onEditNickFinish(String nick) {
                        mStudent.setNick(nick);
                        nick_txt.setText(nick);
                    }
                }.show();
            }
            break;
        case R.id.grade_item:
            // 年级
            if (mStudent != null) {
                // The popup is anchored to grade_indicator. The chosen grade is saved to the
                // server before the label changes.
                new PopupGrade(getActivity()) {

                    @Override
                    public void onGradeSelected(int grade) {
                        mGrade = grade;
                        TaskRunner.runTaskWithoutDialog(getActivity(), setGradeTask);
                    }
                }.showPopup(rootView.findViewById(R.id.grade_indicator), 1);
            }
            break;
        case R.id.address_item:
            // 地址
            if (mStudent != null) {
                new EditAddressDialog(getActivity(), mStudent) {

                    @Override
                    public void onEditAddressFinish(String code, String text) {
                        // Integer.parseInt throws NumberFormatException if the dialog returns a
                        // non-numeric code.
                        mStudent.setAddressCode(Integer.parseInt(code));
                        mStudent.setAddress(text);
                        addressTxt.setText(text);
                    }
                }.show();
            }
            break;
        case R.id.praise_item:
            // 点赞
            new EditPraiseRecordDialog(getActivity()).show();
            break;
        case R.id.invite_code_item:
            // 邀请码
            new InviteCodeDialog(getActivity()).show();
            break;
        case R.id.scan_item:
            // 扫码上课
            LessonCode code = new LessonCode();
            code.setCode("");
            if (!TextUtils.isEmpty(code.getCode())) {
                LessonStarter.start(getActivity(), code.getCode());
            } else {
                LessonStarter.stopLesson(getActivity());
            }
            break;
        }
    }
}
