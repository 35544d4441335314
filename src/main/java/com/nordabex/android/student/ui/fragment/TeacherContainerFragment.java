/*
 * Sets up a tab pager with one teacher-ranking tab; its single page is a TeacherFragment whose
 * arguments carry an order value.
 */
package com.nordabex.android.student.ui.fragment;

import android.os.Bundle;

import com.nordabex.android.core.ui.fragment.BasePagerContainerFragment;
import com.nordabex.android.core.ui.fragment.BaseTabPagerContainerFragment;
import com.nordabex.android.student.R;

import java.util.List;

public class TeacherContainerFragment extends BaseTabPagerContainerFragment {
    @Override
    protected void declareFragments(List<BasePagerContainerFragment.FragmentSpec> list) {
        // The loop runs once with i = 0, so the page gets order "0", which TeacherFragment sends
        // as the order request parameter.
        for (int i = 0; i < 1; ++i) {
            Bundle args = new Bundle();
            args.putString("order", "" + i);
            list.add(new BasePagerContainerFragment.FragmentSpec(TeacherFragment.class, args));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_container;
    }

    @Override
    protected void declareTabs(List<String> list) {
        list.add(getString(R.string.teacher_rank));
    }
}
