/*
 * Hosts a two-page pager of homework and quiz lists under a hand-built tab bar. createView makes
 * this fragment the click listener of both tab containers, onClick maps each tab to a page index,
 * and switchTab selects that page and then recolors the labels and swaps the underline indicators.
 */
package com.nordabex.android.student.ui.fragment;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nordabex.android.core.ui.fragment.BasePagerContainerFragment;
import com.nordabex.android.student.R;

import java.util.List;

/**
 * 作业容器Fragment
 */
public class WorkContainerFragment extends BasePagerContainerFragment {
	private TextView homework_txt;
	private TextView quizTxt;
	private View homeworkIndicator;
	private View quizIndicator;
	/**
	 * Cached in createView; switchTab reads colors through it, so tabs can only be switched once
	 * createView has run.
	 */
	private Resources mResources;
	private View mView;
	
	@Override
	protected View createView(LayoutInflater inflater) {
		mResources = getResources();
		mView = inflater.inflate(R.layout.fragment_work_container, null);
		
		mView.findViewById(R.id.homework_ll).setOnClickListener(this);
		mView.findViewById(R.id.quiz_ll).setOnClickListener(this);
		
		homework_txt = (TextView) mView.findViewById(R.id.homework_txt);
		quizTxt = (TextView)mView.findViewById(R.id.quiz_txt);
		homeworkIndicator = mView.findViewById(R.id.homework_indicator);
		quizIndicator = mView.findViewById(R.id.quiz_indicator);
		return mView;
	}

	@Override
	protected void declareFragments(List<FragmentSpec> fragments) {
		// The add order sets the page index, with homework at page 0 and quiz at page 1, which
		// matches the indexes that onClick passes to switchTab.
		fragments.add(new FragmentSpec(HomeworkFragment.class, null));
		fragments.add(new FragmentSpec(QuizFragment.class, null));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.homework_ll:
			switchTab(0);
			break;
		case R.id.quiz_ll:
			switchTab(1);
			break;
		default:
			break;
		}
	}
	
	private void switchTab(int index){
		selectPage(index);
		// Any index other than 0 highlights the quiz tab, so only 0 and 1 give a consistent tab
		// bar.
		if(index == 0){
			homework_txt.setTextColor(mResources.getColor(R.color.text_color_blue));
			quizTxt.setTextColor(
					mResources.getColor(R.color.text_color_gray));
			homeworkIndicator.setVisibility(View.VISIBLE);
			quizIndicator.setVisibility(View.INVISIBLE);
		}else {
			quizTxt.setTextColor(mResources.getColor(R.color.text_color_blue));
			homework_txt.setTextColor(
					mResources.getColor(R.color.text_color_gray));
			quizIndicator.setVisibility(View.VISIBLE);
			homeworkIndicator.setVisibility(View.INVISIBLE);
		}
	}
}
