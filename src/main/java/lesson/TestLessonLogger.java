/*
 * Reports a student entering or leaving a lesson room to the server by sending an HTTP GET in the
 * background. `logEnter` and `logExit` each build an `OptLogTask` with matching operation and
 * action codes, and pass it to `TaskRunner` under its own task code. The task then sends the room
 * number and lesson id as query parameters.
 */
package lesson;

import android.content.Context;

import com.nordabex.android.core.CoreApplication;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class TestLessonLogger {

	public static void logEnter(Context context, String fangjianhao, int lessonid) {
		// Non-student sessions log nothing.
		if (CoreApplication.getInstance().isStudent()) {
			TaskRunner.runTaskIdIfIdle(context, 
					TaskRunner.TASK_CODE_12, 
					new OptLogTask(OptLogTask.OPT_ENTER, OptLogTask.ACTION_ENTER, fangjianhao, lessonid));
		}
	}
	
	public static void logExit(Context context, String fangjianhao, int lessonid) {
		if (CoreApplication.getInstance().isStudent()) {
			TaskRunner.runTaskIdIfIdle(context, 
					TaskRunner.TASK_CODE_13, 
					new OptLogTask(OptLogTask.OPT_EXIT, OptLogTask.ACTION_EXIT, fangjianhao, lessonid));
		}
	}
	
	private static class OptLogTask extends HttpSimpleTask {
		static final int OPT_ENTER = 1;
		static final int OPT_EXIT = 2;
		
		static final int ACTION_ENTER = 1;
		static final int ACTION_EXIT = 2;
		
		private String fangjianhao;
		private int lessonid;
		private int optType;
		private int action;
		
		public OptLogTask(int optType, int action, String fangjianhao, int lessonid) {
			this.optType = optType;
			this.action = action;
			this.fangjianhao = fangjianhao;
			this.lessonid = lessonid;
		}

		/**
		 * The server's reply is not used.
		 */
		@Override
		protected void onDone(String responseText) throws JSONException {
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			// Enter is sent as `opt_type=1&action=1`, and exit as 2 and 2.
			params.put("opt_type", "" + this.optType );
			params.put("action", "" + this.action );
			// String concatenation turns a null room number into the text "null" instead of
			// throwing.
			params.put("roomid", "" + this.fangjianhao );
			// Non-positive lesson ids are sent as 0; for example, -5 becomes "0", while 42 stays
			// "42".
			params.put("lessonid", ""+(this.lessonid > 0 ? this.lessonid : 0) );
			return httpGet("lesson_manage/add_test_lesson_opt_log", params );
		}
		
	}
}
