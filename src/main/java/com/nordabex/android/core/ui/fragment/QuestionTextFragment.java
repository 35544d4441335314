/*
 * Shows one question's three rich-text sections. The question is picked by the "position" argument
 * and fetched from the host activity in onCreate, before any view is built. The host activity must
 * implement QuestionInfoProvider, and the arguments must be set, or onCreate fails.
 */
package com.nordabex.android.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordabex.android.core.lesson.ContentMeta;
import com.nordabex.android.core.ui.widget.RichTextView;
import com.nordabex.android.student.R;

public class QuestionTextFragment extends BaseFragment {

    private ContentMeta questionInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int position = getArguments().getInt("position");
        questionInfo = ((QuestionInfoProvider) getActivity()).getQuestionInfo(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The url, description and thumbnail of the ContentMeta fill rtx_quest, rtx_answer and
        // rtx_analysis, in that pairing.
        View root = inflater.inflate(R.layout.fragment_question, null);

        RichTextView name = (RichTextView) root.findViewById(R.id.rtx_quest);
        name.setRichText(questionInfo.getUrl());

        RichTextView number = (RichTextView) root.findViewById(R.id.rtx_answer);
        number.setRichText(questionInfo.getDescription());

        RichTextView describe = (RichTextView) root.findViewById(R.id.rtx_analysis);
        describe.setRichText(questionInfo.getThumbnail());

        return root;
    }

    /**
     * Implemented by the host activity; the id passed in is the fragment's position argument.
     */
    public interface QuestionInfoProvider {

        ContentMeta getQuestionInfo(int id);
    }
}
