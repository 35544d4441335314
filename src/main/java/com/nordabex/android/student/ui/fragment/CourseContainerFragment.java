/*
 * Hosts two pager pages, CourseFragment and then TeacherContainerFragment, and goes back to the
 * first page whenever the container itself is selected.
 */
package com.nordabex.android.student.ui.fragment;

import com.nordabex.android.core.ui.fragment.BasePagerContainerFragment;

import java.util.List;

public class CourseContainerFragment extends BasePagerContainerFragment {

    @Override
    protected void declareFragments(List<FragmentSpec> fragments) {
        fragments.add(new FragmentSpec(CourseFragment.class));
        fragments.add(new FragmentSpec(TeacherContainerFragment.class));
    }

    @Override
    public void onSelected() {
        super.onSelected();
        selectPage(0);
    }

}
