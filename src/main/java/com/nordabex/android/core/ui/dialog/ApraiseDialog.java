/*
 * Collects four star ratings and a free-text comment for a lesson and submits them with an HTTP
 * GET. The constructor builds the submit task, inflates the layout and fills a four-row list whose
 * rating bars write into the score fields as the user changes them. Pressing the submit button
 * checks that every score is nonzero and then runs the task, which reads the fields at that
 * moment. A successful response goes to PraisePopup; closing that popup dismisses this dialog and
 * then notifies the optional success listener.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nordabex.android.student.R;
import com.nordabex.android.core.account.PraisePopup;
import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.download.TaskRunner;


import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * @function 评价弹窗
 *
 */
public class ApraiseDialog extends BaseCommonListDialog implements
		View.OnClickListener {
	/** 任务回调 **/
	private TaskRunner.TaskCallback mTask;

	/** 课程id **/
	int mLessonId;
	/** 老师id **/
	int mTeacherId;
	/** 课件评分 **/
	int mCoursewareScore;
	/** 教师评分 **/
	int mTeacherScore;
	/** 稳定性评分 **/
	int mStabilityScore;
	/** 互动评分 **/
	int mInterateScore;
	/** 评论 **/
	EditText comment_ext;

	/** 提交 **/
	Button dialog_end_btn;
	/** 项目数量 **/
	private final int ITEM_COUNT = 4;

	/**
	 * Row titles, indexed by list position. The order must match the switch in getView, where
	 * position 0 fills mTeacherScore, 1 mCoursewareScore, 2 mInterateScore and 3 mStabilityScore.
	 */
	private int[] attr = { R.string.aprise_teacher, R.string.aprise_courseware, R.string.aprise_interact, R.string.aprise_stability };

	// =========================== 构造方法开始 ====================================
	public ApraiseDialog(Context context, int lessonId, int teacherId) {
		super(context);
		
		// The task is created before the ids are assigned. This does no harm because doHttpWork
		// reads the fields only when TaskRunner runs it after a click, so it sends the ids, scores
		// and comment as they are at that moment.
		mTask = new SimpleHttpTask() {

			@Override
			protected final void onDone(String response) throws JSONException {
				new PraisePopup().showFromJson(mContext, response,
						dialog_end_btn, new PraisePopup.DismissListener() {

					@Override
							public void onDismissed() {
								// This dialog closes first, then the listener runs if one is set.
								// The listener fires only once the popup is dismissed, not when
								// the response arrives.
								dismiss();
								if (mOnPraiseSucListener != null) {
									mOnPraiseSucListener.onPraiseSuccess();
								}
							}
						});

			}

			@Override
			public void onError() {
				// On failure the dialog just closes, and the success listener is not called.
				dismiss();
			}

			@Override
			protected final String doHttpWork() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("lessonid", "" + mLessonId);
				params.put("teacherid", "" + mTeacherId);
				params.put("teacher_effect", "" + mTeacherScore);
				params.put("teacher_quality", "" + mCoursewareScore);
				params.put("teacher_interact", "" + mInterateScore);
				params.put("stu_stability", "" + mStabilityScore);
				// Only the comment is URL-encoded. The ids and scores go out as plain decimal
				// strings, so a three-star rating in row 0 is sent as teacher_effect=3.
				params.put("teacher_comment", URLEncoder.encode(comment_ext
						.getText().toString()));
				return httpGet("stu_lesson/rate_teacher", params);

			}
		};
		
		mLessonId = lessonId;
		mTeacherId = teacherId;
		setContentView(R.layout.dialog_apraise);

		comment_ext = (EditText) findViewById(R.id.comment_ext);
		initListView((ListView) findViewById(R.id.list_view));
		dialog_end_btn = (Button) findViewById(R.id.dialog_end_btn);
		dialog_end_btn.setOnClickListener(this);
		dialog_end_btn.setText(context.getString(R.string.btn_aprise));
	}

	public ApraiseDialog(Context context, int lessonId, int teacherId,
			OnPraiseSuccessListener onSucesListener) {
		// The listener is set after the main constructor returns. That is early enough because it
		// is read only inside the popup's dismiss callback.
		this(context, lessonId, teacherId);
		mOnPraiseSucListener = onSucesListener;
	}

	// =========================== 公共方法 开始 ====================================
	@Override
	protected int getTitleResId() {
		return R.string.title_aprise;
	}

	// =========================== 接口信息 开始 ====================================
	/**
	 * @function 成功完成评价
	 *
	 */
	public interface OnPraiseSuccessListener {
		void onPraiseSuccess();
	}

	/** 提交完成后的监听 **/
	OnPraiseSuccessListener mOnPraiseSucListener;

	// =========================== OnClickListener 开始 ====================================
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_end_btn) {

			// A score stays zero until that row's rating bar is set above zero. Submission is
			// blocked with a toast until all four rows are rated.
			if (mCoursewareScore == 0 || mInterateScore == 0
					|| mTeacherScore == 0 || mStabilityScore == 0) {
				Toast.makeText(mContext, R.string.comment_incomplete_tip,
						Toast.LENGTH_SHORT).show();
				return;
			}

			TaskRunner.execute(mTask);
		}
	}

	// =========================== BaseCommonListDialog 开始 ====================================
	@Override
	protected int getCount() {
		return ITEM_COUNT;
	}

	@Override
	protected View getView(final int position, View convertView,
			ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so each row gets its
		// own rating bar and a listener bound to this position.
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_apraise_item, null);
		TextView title_txt = (TextView) view.findViewById(R.id.title_txt);
		title_txt.setText(attr[position]);
		RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
		Bitmap starBmp = ((BitmapDrawable) (mContext.getResources()
				.getDrawable(R.drawable.icon_star_empty_2x))).getBitmap();
		// The bar's height is set to the pixel width of the empty-star bitmap, with a small right
		// margin.
		LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, starBmp.getWidth()); // set xml
		// android:layout_width="wrap_content"
		para.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(
				R.dimen.common_margin_small), 0);
		ratingBar.setLayoutParams(para);

		ratingBar
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						switch (position) {
						case 0:
							// The float rating is cast to int, which drops any fraction: 2.5 stars
							// is stored as 2, and 0.5 as 0, which onClick still treats as unrated.
							mTeacherScore = (int) rating;
							break;
						case 1:
							mCoursewareScore = (int) rating;
							break;
						case 2:
							mInterateScore = (int) rating;
							break;
						case 3:
							mStabilityScore = (int) rating;
							break;
						}
					}
				});
		return view;
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

}
