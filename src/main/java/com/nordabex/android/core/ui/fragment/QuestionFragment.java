/*
 * Shows one question's content, answer and analysis as rich text. The question's index comes from
 * the fragment arguments. The question itself is looked up from the host activity, which must
 * implement QuestionInfoProvider.
 */
package com.nordabex.android.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordabex.android.core.ResourceIds.Id;
import com.nordabex.android.core.ResourceIds.Layout2;
import com.nordabex.android.core.ui.widget.RichTextView;

import app.lesson.model.Question;

public class QuestionFragment extends BaseFragment {
	
	private Question questionInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The key here is the same string as QuestionInfoProvider.ARG_POSITION. The arguments
		// bundle must have been set before the fragment is created.
		int position = getArguments().getInt("position");
		// Casting the activity throws ClassCastException if the host does not implement
		// QuestionInfoProvider.
		questionInfo = ((QuestionInfoProvider)getActivity()).getQuestionInfo(position);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(Layout2.fragment_question, null);
		((RichTextView) view.findViewById(Id.rtx_quest)).setRichText(questionInfo.getContent());
		((RichTextView) view.findViewById(Id.rtx_answer)).setRichText(questionInfo.getAnswer());
		((RichTextView) view.findViewById(Id.rtx_analysis)).setRichText(questionInfo.getAnalysis());
		return view;
	}
	
	public interface QuestionInfoProvider {
		
		public static final String ARG_POSITION = "position";

		public Question getQuestionInfo(int position);

	}
}
