/*
 * Displays a lesson's praise ranking in a list. The constructor builds the list, wires the close
 * icon and immediately starts a request under task id 10006. Parsed reviewers are appended to the
 * adapter, and dismiss cancels the same task id. Each row prefers the nick and face from the
 * supplied ClassUser map, falling back to the reviewer's own fields.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nordabex.android.common.util.DummyAdatper;
import com.nordabex.android.core.ui.dialog.BaseAppDialog;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.ViewHolder;

import http.ListProviderTask;

import app.lesson.model.Reviewer;
import app.lesson.model.ClassUser;

import app.json.mapper.UserListParser;

import com.nordabex.android.student.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonSmallqRankDialog extends BaseAppDialog {

	private Map<String, ClassUser> mUserMap;
	private RankAdapter mAdapter;
	private int mLessonId;

	public LessonSmallqRankDialog(Context context, int lessonId,
			Map<String, ClassUser> users) {
		super(context);
		setContentView(R.layout.dialog_lesson_smallq_rank);
		mLessonId = lessonId;
		mUserMap = users;
		ListView listView = (ListView) findViewById(R.id.list);
		mAdapter = new RankAdapter(context);
		listView.setAdapter(mAdapter);
		findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// The request starts in the constructor, so it runs as soon as the dialog object is
		// created, before show() is called.
		TaskRunner.runTaskIdReplacing(mContext, 10006,
				mTask);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Uses the same id 10006 as the constructor, so a pending ranking request is cancelled
		// along with the dialog.
		TaskRunner.cancel(10006);
	}

	private TaskRunner.TaskCallback mTask = new ListProviderTask<Reviewer>(
			new UserListParser()) {

		@Override
		protected void onListDone(List<Reviewer> list) {
			// Results are appended, not substituted, so a repeated response would add its rows to
			// the ones already shown.
			mAdapter.addAll(list);
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("lessonid", "" + mLessonId);
			return httpGet("small_class/get_praise_ranking", params);
		}

	};

	private class RankAdapter extends DummyAdatper {

		Context mContext;
		/**
		 * Ids handed to ViewHolder as the text and image slots of the item_rank_like row layout.
		 */
		final int[] texts = { R.id.text1, R.id.text2, R.id.text3 };
		final int[] images = { R.id.icon1, R.id.icon2 };

		Typeface typeface;
		float textSize;

		public RankAdapter(Context context) {
			mContext = context;
			// The asset font fq.otf is loaded once per adapter for the top ranks. The base text
			// size is cached in pixels.
			typeface = Typeface.create(Typeface.createFromAsset(
					mContext.getAssets(), "fq.otf"), Typeface.NORMAL);
			textSize = mContext.getResources().getDimensionPixelSize(
					R.dimen.common_text_size_large);
		}

		@Override
		public View getView(int position, Object object, View convertView,
				ViewGroup parent) {
			return bindView(position, (Reviewer) object, convertView, parent);
		}

		public View bindView(int position, Reviewer user, View convertView,
				ViewGroup parent) {
			ViewHolder holder = ViewHolder.getHolder(mContext,
					R.layout.item_rank_like, convertView, texts,
					images);

			// Rank is 1-based, so row position 0 shows "1".
			holder.setTextSequence(R.id.text1, "" + (position + 1));
			// Positions 0 to 2 get the asset font at 1.4 times the base size (a 20 px base gives
			// 28 px). Later rows use the default font at the base size.
			if (position < 3) {
				holder.setTypefaceAndSize(R.id.text1, typeface,
						1.4f * textSize);
			} else {
				holder.setTypefaceAndSize(R.id.text1, Typeface.DEFAULT,
						textSize);
			}

			// The map key is the reviewer's starCount as a decimal string. When no entry matches,
			// the reviewer's own face and nick are used instead.
			ClassUser u = mUserMap.get("" + user.starCount);
			
			holder.loadImageWithPlaceholder(R.id.icon1, u == null ? user.face : u.getFace(),
					R.drawable.wd_picture_head_2x);
			
			holder.setTextSequence(R.id.text2, u == null ? user.nick : u.getNick());
			// %02d pads to two digits: 7 becomes "07", while 123 stays "123".
			holder.setTextSequence(R.id.text3, String.format("%02d", user.praise));
			return holder.rootView;
		}

	};

}
