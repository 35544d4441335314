/*
 * Shows a read-only summary of three ratings and a label for one lesson, loaded from the server.
 * The constructor inflates the layout, attaches an initially empty list and immediately runs a
 * task that GETs the lesson info and parses it with LessonParser. Once the model is parsed it is
 * stored, and a message to mHandler refreshes the list and the comment text. Until then getCount
 * reports zero rows, so getView never reads the still-null lesson info.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.core.data.parser.LessonParser;
import com.nordabex.android.core.http.ModelTask;
import com.nordabex.android.core.lesson.LessonInfo;
import com.nordabex.android.core.lesson.LessonStatus;
import com.nordabex.android.download.TaskRunner;


import java.util.HashMap;
import java.util.Map;

/**
 * @function 评价结果对话框
 * 
 */
public class ApraiseResultDialog extends BaseCommonListDialog implements
		View.OnClickListener {
	/** 任务回调 **/
	private TaskRunner.TaskCallback mInfoTask;
	/** 课程id **/
	int mLessonId;
	/** 课程信息 **/
	LessonInfo mLessonInfo;
	/** 评语 **/
	LessonStatus mComment;
	/** 评语 **/
	private TextView comment_txt;

	/** 项目数量 **/
	private final int ITEM_COUNT = 3;
	private int[] attr = { R.string.aprise_teacher, R.string.aprise_courseware, R.string.aprise_interact, };

	// =========================== 构造方法开始 =====================================
	public ApraiseResultDialog(Context context, int lessonId) {
		super(context);
		
		mInfoTask = new ModelTask(new LessonParser()) {

			@Override
			protected final void onModelParsed(Object model) {
				mLessonInfo = (LessonInfo) model;
				// mComment holds the same status object that the rows read from in getView.
				mComment = mLessonInfo.getStatus();
				// The UI is not touched here. The handler applies the update on the thread that
				// created it, which is the UI thread when the dialog is built on the main thread.
				mHandler.sendEmptyMessage(0);
			}

			@Override
			protected final String doHttpWork() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("lessonid", "" + mLessonId);
				return httpGet("stu_lesson/get_lesson_total_info", params);
			}
		};
		this.mLessonId = lessonId;
		setContentView(R.layout.dialog_apraise_result);
		comment_txt = (TextView) findViewById(R.id.comment_txt);
		initListView((ListView) findViewById(R.id.list_view));

		// The request starts during construction, before the dialog is shown, so the data may
		// arrive before or after it appears; the handler's refresh covers both cases.
		TaskRunner.execute(mInfoTask);
	}

	// =========================== 公共方法 开始 ====================================
	@Override
	protected int getTitleResId() {
		return R.string.title_aprise;
	}

	// =========================== 异步数据加载 ====================================
	/**
	 * @function 显示结果
	 *
	 */
	Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			// dispatchMessage is overridden, so every message, whatever its what value, triggers
			// the refresh. notifyDataSetChanged makes the list call getCount again, and it now
			// returns three.
			mAdapter.notifyDataSetChanged();
			comment_txt.setText(mComment.getLabel());
		}
	};

	// =========================== OnClickListener 开始 ====================================
	@Override
	public void onClick(View v) {
		
	}

	// =========================== BaseCommonListDialog 开始 ====================================
	@Override
	protected int getCount() {
		// Returning zero rows while mLessonInfo is null stops getView from dereferencing it before
		// the load completes.
		return mLessonInfo == null ? 0 : ITEM_COUNT;
	}

	@Override
	protected View getView(int position, View view, ViewGroup parent) {
		View convertView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_apraise_item, null);
		TextView title_txt = (TextView) convertView
				.findViewById(R.id.title_txt);
		title_txt.setText(attr[position]);
		RatingBar ratingBar = (RatingBar) convertView
				.findViewById(R.id.rating_bar);
		Bitmap starBmp = ((BitmapDrawable) (mContext.getResources()
				.getDrawable(R.drawable.icon_star_empty_2x))).getBitmap();
		LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, starBmp.getWidth()); // set xml
		// android:layout_width="wrap_content"
		para.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(
				R.dimen.common_margin_small), 0);
		ratingBar.setLayoutParams(para);

		// The bar is disabled so the stars only display stored values and cannot be changed.
		ratingBar.setEnabled(false);
		// Each row shows one field of the lesson status: position 0 the stage, 1 the count and 2
		// the max. For example, a count of 4 sets row 1's rating to 4.
		switch (position) {
		case 0:
			ratingBar.setRating(mLessonInfo.getStatus().getStage());
			break;
		case 1:
			ratingBar.setRating(mLessonInfo.getStatus().getCount());
			break;
		case 2:
			ratingBar.setRating(mLessonInfo.getStatus().getMax());
			break;
		}

		return convertView;
	}

	@Override
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
