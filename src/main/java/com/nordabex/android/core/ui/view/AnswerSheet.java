/*
 * A frame with a panel of numbered answer cells that slides in and out from the bottom on its show
 * and hide buttons. The cells come from a pull-to-refresh list whose callback builds the indices 0
 * to mListCount-1 locally. Each cell is coloured from mSelectedSet and, once answers are set, from
 * each answer's score. Every setter reloads the cell list so the cells redraw. Tapping a cell
 * scrolls the separately supplied ListView.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.core.ResourceIds.AnimIds;
import com.nordabex.android.core.ResourceIds.ColorIds;
import com.nordabex.android.core.ResourceIds.Drawable2;
import com.nordabex.android.core.ResourceIds.Id;
import com.nordabex.android.core.ResourceIds.Layout2;
import com.nordabex.android.core.ui.widget.PtrHelper;
import com.nordabex.android.core.ui.widget.YHListView;

import app.json.parser.AbstractParser;
import app.json.parser.Parser;
import app.lesson.model.AnswerDetail;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnswerSheet extends FrameLayout {
	private LinearLayout external_container;
	private ListView list_view;
	private YHListView answer_list;
	private int mListCount;
	private ImageView tb_show;
	private AnimationHelper mAnimationHelper;
	private ImageView tb_hide;
	private Set<Integer> mSelectedSet;
	private List<AnswerDetail> mAnswers;

	public AnswerSheet(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout is inflated straight into this frame, so onFinishInflate can find its
		// children by id.
		LayoutInflater.from(context).inflate(Layout2.answer_sheet, this);
		mSelectedSet = new HashSet<Integer>();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		tb_show = (ImageView) findViewById(Id.tb_show);
		tb_hide = (ImageView) findViewById(Id.tb_hide);
		external_container = (LinearLayout) findViewById(Id.external_container);
		mAnimationHelper = new AnimationHelper(getContext(),
				external_container, AnimIds.slide_in_from_bottom,
				AnimIds.slide_out_to_bottom);
		tb_show.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mAnimationHelper.show();
			}
		});

		tb_hide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mAnimationHelper.hide();
			}
		});

		initListView();
	}

	void initListView() {
		answer_list = (YHListView) findViewById(Id.answer_list);
		// The first load runs while mListCount is still 0, so the panel starts with no cells until
		// setListCount is called.
		answer_list.setPtrCallbackable(mCallbackable);
		answer_list.load(true);
		answer_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Cell positions map one-ahead onto the external list, so tapping cell 0
						// selects row 1. This relies on setListView having been called first.
						list_view.setSelection(position + 1);
					}

				});

	}

	public void setListView(ListView list_view) {
		this.list_view = list_view;
	}

	/**
	 * The count decides how many indices the parser produces on the reload that follows.
	 */
	public void setListCount(int count) {
		this.mListCount = count;
		answer_list.load(true);
	}

	/**
	 * Indices are zero-based cell positions. A repeated index changes nothing and triggers no
	 * reload.
	 */
	public void updateSelectedSet(int set) {
		if (!mSelectedSet.contains(set)) {
			mSelectedSet.add(set);
			answer_list.load(true);
		}
	}

	/**
	 * When non-null, the list is read at every cell position, so it needs at least mListCount
	 * entries.
	 */
	public void setAnswers(List<AnswerDetail> answers) {
		this.mAnswers = answers;
		answer_list.load(true);
	}

	public void clearSet() {
		mSelectedSet.clear();
		answer_list.load(true);
	}

	private class AnswerAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mListCount;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = LayoutInflater.from(getContext()).inflate(
					Layout2.item_answer_sheet, null);
			TextView index_txt = (TextView) convertView
					.findViewById(Id.index_txt);
			index_txt.setText(position + 1 + "");

			if (mSelectedSet.contains(position)) {
				index_txt.setTextColor(getContext().getResources().getColor(
						ColorIds.text_color_hint));
			} else {
				index_txt.setTextColor(getContext().getResources().getColor(
						ColorIds.text_color_orange));
			}

			if (mAnswers != null) {
				index_txt.setTextColor(getContext().getResources().getColor(
						ColorIds.text_color_white));
				if (mAnswers.get(position).getScore() == AnswerDetail.ANSWER_WRONG) {
					index_txt
							.setBackgroundResource(Drawable2.shape_oval_solid_red);
				} else {
					index_txt
							.setBackgroundResource(Drawable2.shape_oval_solid_green);
				}
			}

			return convertView;
		}

	}

	private PtrHelper.DefaultCallback<Integer> mCallbackable = new PtrHelper.DefaultCallback() {

		@Override
		public View getView(int position, Object contentObject, View convertView, ViewGroup parent) {
			return getItemView(position, (Integer)contentObject, convertView, parent);
		}

		// Builds a fresh view on every call without reusing convertView. Selected cells get the
		// hint colour and the rest get orange. Once answers are set, the text turns white over a
		// red oval when the score equals ANSWER_WRONG, and over a green oval otherwise. For
		// example, if index 2 is selected and no answers are set, the cell reads "3" in the hint
		// colour.
		public View getItemView(final int position, Integer model, View convertView, ViewGroup parent){
			convertView = LayoutInflater.from(getContext()).inflate(
					Layout2.item_answer_sheet, null);
			TextView index_txt = (TextView) convertView
					.findViewById(Id.index_txt);
			index_txt.setText(position + 1 + "");

			if (mSelectedSet.contains(position)) {
				index_txt.setTextColor(getContext().getResources().getColor(
						ColorIds.text_color_hint));
			} else {
				index_txt.setTextColor(getContext().getResources().getColor(
						ColorIds.text_color_orange));
			}

			if (mAnswers != null) {
				index_txt.setTextColor(getContext().getResources().getColor(
						ColorIds.text_color_white));
				if (mAnswers.get(position).getScore() == AnswerDetail.ANSWER_WRONG) {
					index_txt
							.setBackgroundResource(Drawable2.shape_oval_solid_red);
				} else {
					index_txt
							.setBackgroundResource(Drawable2.shape_oval_solid_green);
				}
			}

			return convertView;
		}

		@Override
		public Parser<Integer> createModelProvider() {
			return new AbstractParser<Integer>() {

				// One item per answer index; the response text is not used
				@Override
				public List<Integer> parseList(String json) throws JSONException {
					List<Integer>list = new ArrayList<Integer>();
					// With mListCount of 4, this yields [0, 1, 2, 3].
					for(int i=0; i< mListCount; i++){
						list.add(i);
					}
					return list;
				}
				
			};
		}

		@Override
		public String getMethod() {
			return null;
		}

		@Override
		public void updateParams(Map params) {
		}
		
	};
}
