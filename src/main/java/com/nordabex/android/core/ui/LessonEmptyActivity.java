/*
 * Base lesson screen that reads the room, participant ids and times from the intent and finishes
 * when no room is given. onRoomUpdated shows a placeholder view and starts a retry loop. After 500
 * ms the handler calls startAudio, then again every 2 s for as long as mLastStartSuccess stays
 * false. onDestroy sets the flag to true and removes pending messages, which stops the loop.
 */
package com.nordabex.android.core.ui;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.nordabex.android.app.Room;
import com.nordabex.android.core.CoreApplication;
import com.nordabex.android.core.model.LessonCode;
import com.nordabex.android.util.Logger;

public abstract class LessonEmptyActivity extends LessonBaseActivity {
	/**
	 * decideSigComp returns false for these device models, compared case-insensitively.
	 */
	private static final String[] sTCPModels = new String[] { "mi pad", "sm-t800",
    	"sm-n9008v" };
	protected boolean mLastStartSuccess = true;
	protected Room mRoom;
	protected int mTeacherId;
	protected int mConsultantId;
	protected long mStartTime;
	protected long mEndTime;
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (!mLastStartSuccess) {
				startAudio();
				mHandler.sendEmptyMessageDelayed(0, 2000L);
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		mTeacherId = intent.getIntExtra("extra_teacher_id", -1);
		mConsultantId = intent.getIntExtra("extra_consultant_id",
				-1);
		mStartTime = intent.getLongExtra("extra_start_time", 0L);
		mEndTime = intent.getLongExtra("extra_end_time", 0L);
		// The class loader has to be set before the Parcelable Room is read from the extras.
		intent.setExtrasClassLoader(Room.class.getClassLoader());
		mRoom = intent
				.getParcelableExtra("extra_room");
		Logger.debug("lesson empty oncreate " + mStartTime + " " + mEndTime);
		if (mRoom == null) {
			finish();
		} else {
			LessonCode.update(mRoom.getStartDate().getTime());
			onRoomUpdated();
			// Rooms whose remark is not "agora" let the volume keys control the voice-call stream.
			if (!"agora".equals(mRoom.getRemark())) {
				setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
			}
		}
	}

	protected void onRoomUpdated() {
		TextView textView = new TextView(this);
		textView.setText("lesson test");
		setContentView(textView);
		mLastStartSuccess = false;
		postStartAudio();
	}

	protected final void postStartAudio() {
		mHandler.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	protected void onDestroy() {
		mLastStartSuccess = true;
		mHandler.removeMessages(0);
		super.onDestroy();
	}

	protected boolean enableFaceDetect() {
		return false;
	}

	protected void startAudio() {
		Logger.debug("lesson startaudio at " + System.currentTimeMillis());
		String title = mRoom.getTitle();
		String lessonName = "";
		int sep;
		// A title such as "Math:Unit 3" splits into title "Math" and lesson name "Unit 3". A title
		// with no colon, or one that begins with a colon, stays whole.
		if ((sep = title.indexOf(":")) > 0) {
			lessonName = title.substring(sep + 1);
			title = title.substring(0, sep);
		}
		boolean bVideo = CoreApplication.getInstance().isStudent();
		// Video is requested only when the room allows it and the app runs as a student. The
		// result of start decides whether the retry loop continues.
		mLastStartSuccess = start(mRoom.getRemark(), mRoom.getDescription(),
				mRoom.getId(), title, lessonName, mTeacherId, mConsultantId,
				decideSigComp(), mRoom.isVideoEnabled() && bVideo,
				enableFaceDetect());
	}

	private boolean decideSigComp() {
		boolean result = true;
		String model = Build.MODEL;
		Logger.debug("lesson decideSigComp model: " + model);
		for (String can : sTCPModels) {
			if (model.equalsIgnoreCase(can))
				result = false;
		}
		return result;
	}
}
