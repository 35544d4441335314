/*
 * Shows a pager of questions fetched from quest_bank/get_quest_list. A tagged background task
 * parses the response with QuestionListParser; once the list is ready, it stores the list and
 * installs an adapter with one page per entry. Each page is a QuestionTextFragment given only its
 * position, and the activity serves that entry through getQuestionInfo. onDestroy stops the task
 * using the tag it was started with.
 */
package com.nordabex.android.core.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.alipay.sdk.app.util.c_2;
import com.nordabex.android.core.data.parser.QuestionListParser;
import com.nordabex.android.core.http.ListTask;
import com.nordabex.android.core.lesson.ContentMeta;
import com.nordabex.android.core.ui.fragment.QuestionTextFragment;
import com.nordabex.android.download.TaskRunner;

import java.util.List;

public class QuestionDemoActivity extends BaseActivity implements
        QuestionTextFragment.QuestionInfoProvider {

    ViewPager mViewPager;
    List<ContentMeta> mList;

    private TaskRunner.TaskCallback mTask = new ListTask<ContentMeta>(
            new QuestionListParser()) {

        @Override
        protected void onListReady(List<ContentMeta> list) {
            // Assigned before the adapter is set, so the list is already there when pages are
            // created.
            mList = list;
            mViewPager.setAdapter(new QuestionPagerAdapter(
                    getSupportFragmentManager(), list));
        }

        @Override
        protected String doHttpWork() {
            return httpGet("quest_bank/get_quest_list");
        }
    };

    final class QuestionPagerAdapter extends FragmentStatePagerAdapter {

        private List<ContentMeta> pages;
        private QuestionDemoActivity activity = QuestionDemoActivity.this;

        public QuestionPagerAdapter(FragmentManager fm, List<ContentMeta> list) {
            super(fm);
            pages = list;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle b = new Bundle();
            // Only the index is passed, for example 2, which getQuestionInfo turns into
            // mList.get(2).
            b.putInt("position", position);
            return Fragment.instantiate(activity,
                    QuestionTextFragment.class.getName(), b);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pager pages are rebuilt once the list has loaded, so saved fragments are not restored.
        super.onCreate(null);
        setContentView(com.alipay.sdk.a.a_2.c);
        mViewPager = (ViewPager) findViewById(c_2.aD);

        // 异步获取试题信息
        TaskRunner.executeTagged(1001, mTask);
    }

    @Override
    protected void onDestroy() {
        // Uses the same tag 1001 that onCreate gave executeTagged, tying the stop to that fetch.
        TaskRunner.stop(1001);
        super.onDestroy();
    }

    @Override
    public ContentMeta getQuestionInfo(int position) {
        // mList is null until onListReady runs, and position must be between 0 and size minus 1.
        return mList.get(position);
    }
}
