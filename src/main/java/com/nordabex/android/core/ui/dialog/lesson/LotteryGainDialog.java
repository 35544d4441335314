/*
 * Shows the results of a praise-point lottery. The current user's own win appears in a panel above
 * a list of every non-zero result, newest first, and the highest result carries a marker.
 * updateSelf chooses between the self panel and the empty view, then feeds the same result into
 * update, which can also be called directly for other users. reset clears the running maximum, the
 * marker and the list between rounds.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.common.util.DummyAdatperX;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.dialog.BaseAppDialog;
import com.nordabex.android.core.ui.widget.ShiftSpan;
import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.ViewHolder;

import app.lesson.model.ClassUser;

import com.nordabex.android.student.R;

import java.util.Date;

public class LotteryGainDialog extends BaseAppDialog {

	private GainAdapter mAdapter;
	private TextView mLikeTextView;
	private ImageView mHeadImageView;
	private TextView mWinnerTextView;

	/**
	 * Highest like count seen since the last reset, paired with mBestOfLuck.
	 */
	private int mMax;
	/**
	 * Id of the user who first reached mMax. It is null after reset.
	 */
	private String mBestOfLuck;
	private View mSelfView;
	private View mEmptyView;

	public LotteryGainDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_lottery_gain);
		mEmptyView = findViewById(R.id.empty);
		mSelfView = findViewById(R.id.self_container);
		
		mHeadImageView = (ImageView) findViewById(R.id.head);
		mWinnerTextView = (TextView) findViewById(R.id.winner);
		mLikeTextView = (TextView) findViewById(R.id.like);
		ListView listView = (ListView) findViewById(R.id.list);
		mAdapter = new GainAdapter();
		listView.setAdapter(mAdapter);
		Button btn = (Button) findViewById(R.id.ok);
		btn.setText(R.string.confirm_ok);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void reset() {
		mMax = 0;
		mBestOfLuck = null;
		mAdapter.clear();
	}

	public void updateSelf(ClassUser u, int like) {
		// Only a positive count shows the self panel. Zero or negative shows the empty view, but
		// update still runs.
		if (like > 0) {
			mEmptyView.setVisibility(View.GONE);
			mSelfView.setVisibility(View.VISIBLE);
			
			ImageUtil.displayImage(u.getFace(), mHeadImageView);
			
			// The nick is built with an empty prefix and the orange colour resource. The like line
			// uses the localized label and a formatted value.
			mWinnerTextView.setText(ShiftSpan.buildText("",
					u.getNick(), R.color.text_color_orange));
			mLikeTextView.setText(ShiftSpan.buildText(
					getString(R.string.exam_attr_like, " "),
					getString(R.string.exam_attr_like_value, like),
					R.color.text_color_orange));
		}else{
			mEmptyView.setVisibility(View.VISIBLE);
			mSelfView.setVisibility(View.GONE);
		}
		update(u, like);
	}

	public void update(ClassUser u, int like) {

		if (u == null) {
			Logger.debug("lottery gain user null ");
			return;
		}

		Logger.debug("lottery gain " + u.getId() + " " + like);

		// Zero is skipped. A negative count is still listed, but it cannot raise mMax above its
		// starting 0.
		if (like != 0) {
			GainItem item = new GainItem();
			item.user = u;
			item.time = System.currentTimeMillis();
			// The timestamp is taken on arrival and later shown through MONTH_DAY_TIME_FORMAT.
			item.likeCount = like;
			
			// Trace: mMax is 0. A gets 5, so the max becomes 5 and best is A. B then gets 5, which
			// is not greater, so best stays A (ties keep the first). C gets 8, so best becomes C.
			int max = mMax;
			mMax = Math.max(mMax, like);
			
			if (mMax > max) {
				mBestOfLuck = u.getId();
			}

			// addFirst puts the newest result at the top of the list.
			mAdapter.addFirst(item);
		}
	}

	private static class GainItem implements DummyAdatperX.Identifiable {

		ClassUser user;
		long time;
		int likeCount;

		/**
		 * The item's identity is its user's id.
		 */
		@Override
		public String getId() {
			return user.getId();
		}

	}

	private class GainAdapter extends DummyAdatperX {

		final int[] texts = { R.id.title, R.id.description, R.id.right };
		final int[] images = { R.id.icon, R.id.icon2 };

		@Override
		public View getView(int position, Object object, View convertView,
				ViewGroup parent) {
			return bindView(position, (GainItem) object, convertView, parent);
		}

		public View bindView(int position, GainItem item, View convertView,
				ViewGroup parent) {
			ViewHolder holder = ViewHolder.getHolder(mContext,
					R.layout.item_lottery_gain, convertView, texts,
					images);

			holder.setTextSequence(R.id.title, item.user.getNick());
			holder.setTextSequence(R.id.description,
					AppConstants.MONTH_DAY_TIME_FORMAT.format(new Date(
							item.time)));
			holder.loadImage(R.id.icon, item.user.getFace());
			holder.setTextSequence(R.id.right,
					getString(R.string.exam_attr_like_value, item.likeCount));

			// The marker shows on every row whose user id matches mBestOfLuck, so a user listed
			// more than once is marked on each of those rows.
			holder.setImageVisible(R.id.icon2, item.user.getId().equals(mBestOfLuck));

			return holder.rootView;
		}

	}

}
