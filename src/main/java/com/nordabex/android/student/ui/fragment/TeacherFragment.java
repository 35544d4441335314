/*
 * Lists teachers in a grid from the teacher-list request, parsed by TeacherParser and sent with
 * the order argument from the container. Each cell shows an avatar, a nick, two text lines and a
 * five-slot star row, and opens a detail dialog when tapped. mImageLoader is created inside
 * getMethod, so bindTeacherView depends on getMethod having run before the first cell is bound.
 */
package com.nordabex.android.student.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.ui.fragment.GridFragment;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.TeacherDetailDialog;
import com.nordabex.android.util.ImageLoader;

import app.json.TeacherParser;
import app.json.parser.Parser;
import app.lesson.model.Teacher;

import java.util.Map;

public class TeacherFragment extends GridFragment {
    @Override
    public View getView(int position, Object object, View convertView, ViewGroup parent) {
        Teacher item = (Teacher) object;
        return bindTeacherView(position, item, convertView, parent);
    }

    @Override
    public Parser<Teacher> createModelProvider() {
        return new TeacherParser();
    }

    @Override
    public String getMethod() {
        mImageLoader = new ImageLoader(getActivity());
        return "tea_manage/get_teacher_list";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher;
    }

    private ImageLoader mImageLoader;

    /**
     * Inflates a new cell on every call and ignores convertView, so star views never pile up on a
     * reused layout.
     */
    public View bindTeacherView(int position, final Teacher teacher, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View itemview = inflater.inflate(R.layout.item_teacher_info, null);

        ImageView headIv = (ImageView) itemview.findViewById(R.id.head_img);
        // Rounds the bitmap the layout provides as a placeholder; the cast requires that drawable
        // to be a BitmapDrawable. The real avatar then loads into the same view through display.
        BitmapDrawable d1 = (BitmapDrawable) headIv.getDrawable();
        headIv.setImageBitmap(mImageLoader.toRoundBitmap(d1.getBitmap()));
        TextView nickTv = (TextView) itemview.findViewById(R.id.nick_txt);
        TextView workyearsTv = (TextView) itemview.findViewById(R.id.work_year_txt);
        TextView ratCountTv = (TextView) itemview.findViewById(R.id.rate_txt);
        LinearLayout star = (LinearLayout) itemview.findViewById(R.id.starll);
        mImageLoader.display(teacher.getHeadUrl(), headIv);
        nickTv.setText(teacher.getNick());
        workyearsTv.setText(getActivity().getString(R.string.work_years) + teacher.getRating() + getActivity().getString(R.string.year));
        ratCountTv.setText("(" + teacher.getRatingCount() + ")");
        // One gray star is shown per full 10 of getWorkYears, then blank stars fill up to five.
        // For example, 27 gives 2 gray and 3 blank; values of 50 or more give no blank stars.
        int starCount = teacher.getWorkYears() / 10;
        for (int i = 0; i < starCount; i++) {
            ImageView iView = new ImageView(getActivity());
            iView.setImageResource(R.drawable.star_gray_2x);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(0, 0, getActivity().getResources().getDimensionPixelSize(R.dimen.common_margin_small), 0);
            star.addView(iView, llp);
        }
        for (int i = 0; i < 5 - starCount; i++) {
            ImageView iView = new ImageView(getActivity());
            iView.setImageResource(R.drawable.star_blank_2x);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(0, 0, getActivity().getResources().getDimensionPixelSize(R.dimen.common_margin_small), 0);
            star.addView(iView, llp);
        }
        itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TeacherDetailDialog(getActivity(), teacher.getId()).show();
            }
        });
        return itemview;
    }

    /**
     * getArguments must contain "order", as TeacherContainerFragment supplies.
     */
    @Override
    public void updateParams(Map params) {
        params.put("order", getArguments().getString("order"));
    }

    /**
     * Reloads the list from the server each time the page is selected.
     */
    @Override
    public void onSelected() {
        super.onSelected();
        load(true);
    }
}
