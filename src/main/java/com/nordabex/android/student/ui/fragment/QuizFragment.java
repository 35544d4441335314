/*
 * Shows the student's quizzes in a pull-to-refresh grid, loaded from stu_lesson/get_all_works with
 * fixed view_type and list_type parameters and parsed by QuizParser. WorkItemRenderer draws the
 * rows, and a ReaderItemClickListener handles taps. A broadcast receiver registered on the
 * activity in onCreate, and unregistered in onDestroy, reloads the list when the work-finished
 * action arrives. Selecting the fragment also reloads it.
 */
package com.nordabex.android.student.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.nordabex.android.core.ui.fragment.BasePtrFragment;
import com.nordabex.android.core.ui.view.EmptyView;
import com.nordabex.android.core.ui.view.ReaderItemClickListener;
import com.nordabex.android.student.R;

import app.json.mapper.QuizParser;
import app.lesson.model.QuizTask;
import app.json.parser.Parser;

import java.util.Map;

public class QuizFragment extends BasePtrFragment {

	@Override
	public View getView(int position, Object object, View convertView, ViewGroup parent) {
		return fillWorkItem(position, (QuizTask) object, convertView, parent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver is registered on the activity here and must be unregistered in onDestroy,
		// otherwise the activity keeps a reference to this fragment's receiver.
		getActivity().registerReceiver(mReceiver,new IntentFilter("com.nordabex.android.reader.ACTION_WORK_FINISHED"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initView(inflater, container, savedInstanceState);
	}

	@Override
	public Parser<QuizTask> createModelProvider() {
		return new QuizParser();
	}

	@Override
	public String getMethod() {
		return "stu_lesson/get_all_works";
	}

	@Override
	public void updateParams(Map params) {
		// Both parameters are fixed, so every load asks for the same view and list type.
		params.put("view_type", "1");
		params.put("list_type", "2");
	}

	public View fillWorkItem(int position, QuizTask quiz, View convertView, ViewGroup parent) {
		return WorkItemRenderer.renderQuizItem(getActivity(), position, quiz, convertView, parent);
	}

	@Override
	protected AdapterView.OnItemClickListener getOnItemClickListener() {
		return new ReaderItemClickListener<QuizTask>();
	}
	

	@Override
	protected int getLayoutId() {
		return R.layout.grid_view;
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The action is checked again although the filter already limits delivery to it, so
			// any other intent causes no reload.
			if ("com.nordabex.android.reader.ACTION_WORK_FINISHED".equals(action)) {
				mPtrHelper.load(true);
			}
		}
	};

	@Override
	public void onSelected() {
		// 控制自动刷新
		mPtrHelper.load(true);
	}

	@Override
	protected void onInitEmptyView(EmptyView view) {
		view.hideIcon();
		view.setText(getString(R.string.no_data_prefix) + getString(R.string.title_quiz));
		view.setBackgroundColor(getResources().getColor(R.color.bg_gray_f5));
	}

	@Override
	public void onDestroy() {
		// Unregistering before super.onDestroy, while getActivity still returns the activity that
		// registered the receiver.
		getActivity().unregisterReceiver(mReceiver);
		super.onDestroy();
	}

}
