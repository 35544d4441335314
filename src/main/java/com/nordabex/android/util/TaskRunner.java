/*
 * Runs TaskCallback work as AsyncTasks: doWork on a background thread, then onDone or onError, and
 * finally onEnd on the main thread. The runTask variants wrap the callback in a ProgressTask and
 * post it, optionally delayed, to the singleton's Handler, which starts it when the message
 * arrives. For this reason init must have run first. The id-based variants also record the task in
 * the shared runningTasks map, so later calls can replace it, skip while it runs, or cancel it. A
 * task's entry is removed when that same task finishes. Only runTask and runTaskDelayed show a
 * progress dialog.
 */
package com.nordabex.android.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.ThreadPools;
import com.nordabex.android.core.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public final class TaskRunner {

	public static final int TASK_CODE_1 = 10001;
	public static final int TASK_CODE_2 = 10002;
	public static final int TASK_CODE_3 = 10003;
	public static final int TASK_CODE_4 = 10004;
	public static final int TASK_CODE_5 = 10005;
	public static final int TASK_CODE_6 = 10006;
	public static final int TASK_CODE_7 = 10007;
	public static final int TASK_CODE_8 = 10008;
	public static final int TASK_CODE_9 = 10009;

	public static final int TASK_CODE_10 = 10010;
	public static final int TASK_CODE_11 = 10011;
	public static final int TASK_CODE_12 = 10012;
	public static final int TASK_CODE_13 = 10013;
	public static final int TASK_CODE_14 = 10014;
	
	/**
	 * Shared by every task, so at most three doWork calls run at once on this path.
	 */
	private static final Executor threadPool = ThreadPools.newFixedThreadPool(3);

	/**
	 * Holds, for each id, the ProgressTask most recently built with that id.
	 */
	private static final Map<Integer, ProgressTask> runningTasks = new HashMap<Integer, ProgressTask>();

	public interface TaskCallback {
		boolean doWork(); // runs on a background thread

		void onDone();
		
		void onError();
		
		void onEnd();
	}

	private static TaskRunner sInstance = null;

	private TaskRunner() {
	};

	/**
	 * The Handler is created here on the calling thread's looper; later calls keep the first
	 * instance.
	 */
	public static void init() {
		if (sInstance == null) {
			sInstance = new TaskRunner();
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ProgressTask t = (ProgressTask) msg.obj;
			try {
				// Starting an AsyncTask that has already been started throws
				// IllegalStateException, which is swallowed here, so that task simply does not run
				// again.
				if (Logger.executorSupported) {
					t.executeOnExecutor(threadPool);
				} else {
					t.execute();
				}
			} catch (IllegalStateException e) {
			}
		}
	};

	/**
	 * Drops every queued start message (all use what 0), then unregisters and cancels id tasks
	 * that never started. Removing through the iterator avoids a ConcurrentModificationException.
	 */
	public static void cancelPendingMessages() {
		if (sInstance != null) {
			sInstance.mHandler.removeMessages(0);
			Iterator<ProgressTask> it = runningTasks.values().iterator();
			while (it.hasNext()) {
				ProgressTask pt = it.next();
				if (pt.getStatus() == AsyncTask.Status.PENDING) {
					it.remove();
					pt.cancel(false);
				}
			}
		}
	}

	public static void runTask(Context context, TaskCallback task) {
		runTaskDelayed(context, task, 0);
	}

	public static void runTaskWithoutDialog(Context context, TaskCallback task) {
		// Passes the application context in place of the argument.
		runTaskDelayedWithoutDialog(AppContext.getContext(), task, 0);
	}

	public static void runTaskDelayed(Context context, TaskCallback task, long delayMillis) {
		Handler h = sInstance.mHandler;
		h.sendMessageDelayed(h.obtainMessage(0, new ProgressTask(context, task, true)), delayMillis);
	}

	public static void runTaskDelayedWithoutDialog(Context context, TaskCallback task, long delayMillis) {
		Handler h = sInstance.mHandler;
		h.sendMessageDelayed(h.obtainMessage(0, new ProgressTask(AppContext.getContext(), task, false)), delayMillis);
	}

	public static void runTaskIdDelayed(Context context, int taskId, TaskCallback task, long delayMillis) {
		Handler h = sInstance.mHandler;
		// The task is registered when it is constructed, so during the delay runTaskIdIfIdle
		// already treats this id as busy.
		h.sendMessageDelayed(h.obtainMessage(0, new ProgressTask(AppContext.getContext(), task, false, taskId)), delayMillis);
	}

	/**
	 * a runtTask which cancels the existing running task with the same taskId
	 * while executing the new task
	 * 
	 * @param context
	 * @param taskId
	 * @param task
	 */
	
	public static void runTaskIdReplacing(Context context, int taskId, TaskCallback task) {
		// cancel(true) may interrupt the old doWork; that task then gets only onEnd, through
		// onCancelled. Building the new task overwrites its map entry, and it starts at once
		// instead of through the handler.
		ProgressTask pt = runningTasks.get(taskId);
		if (pt != null && !pt.isCancelled()) {
			pt.cancel(true);
		}

		if (Logger.executorSupported) {
			new ProgressTask(AppContext.getContext(), task, false, taskId).executeOnExecutor(threadPool);
		} else {
			new ProgressTask(AppContext.getContext(), task, false, taskId).execute();
		}
	}

	/**
	 * the task will execute if there is no existing running task with the same
	 * taskId
	 * 
	 * @param context
	 * @param taskId
	 * @param task
	 */
	public static void runTaskIdIfIdle(Context context, int taskId, TaskCallback task) {
		ProgressTask pt = runningTasks.get(taskId);
		// A cancelled task counts as idle, so a new one can start while the old doWork is still
		// unwinding.
		if (pt == null || pt.isCancelled()) {
			if (Logger.executorSupported) {
				new ProgressTask(AppContext.getContext(), task, false, taskId).executeOnExecutor(threadPool);
			} else {
				new ProgressTask(AppContext.getContext(), task, false, taskId).execute();
			}
		}
	}

	/**
	 * An unknown id does nothing. The entry stays in the map, but isCancelled makes later id calls
	 * treat it as free.
	 */
	public static void cancel(int taskId) {
		ProgressTask pt = runningTasks.get(taskId);
		if (pt != null) {
			pt.cancel(true);
		}
	}

	private static class ProgressTask extends AsyncTask<Void, Void, Boolean> {
		private TaskCallback mTask;
		private AlertDialog progressDialog;
		private Context mContext;
		private boolean showProgress;
		/**
		 * Stays 0 for tasks started without an id.
		 */
		private int taskId = 0;

		public ProgressTask(Context context, TaskCallback task, boolean showProgress) {
			this.mContext = context;
			this.mTask = task;
			this.showProgress = showProgress;
			if (showProgress) {
				// The dialog is built at construction time, so the context must be able to host a
				// window; it is shown in onPreExecute.
				progressDialog = new ProgressDialog(mContext);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setMessage(mContext.getString(R.string.progress_waiting));
			}
		}

		public ProgressTask(Context context, TaskCallback task, boolean showProgress, int taskId) {
			this(context, task, showProgress);
			runningTasks.put(taskId, this);
			this.taskId = taskId;
		}

		@Override
		protected void onPreExecute() {
			if (showProgress) {
				progressDialog.show();
			}
		}

		@Override
		protected Boolean doInBackground(Void... args) {
			return mTask.doWork();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (showProgress) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// A task cancelled after doWork returned skips onDone and onError but still gets
			// onEnd.
			if(!isCancelled()){
				if (result) {
					try{
						mTask.onDone();
					}catch(WindowManager.BadTokenException e){
						Logger.error("mTask.onDone BadTokenException", e);
					}
				} else {
					mTask.onError();
				}
			}
			// The identity check leaves in place a newer task that runTaskIdReplacing registered
			// under the same id.
			if (runningTasks.get(taskId) == this) {
				runningTasks.remove(taskId);
			}
			mTask.onEnd();
			mTask = null;
		}

		@Override
		protected void onCancelled() {
			// After a cancel, the platform calls this instead of onPostExecute, so only onEnd
			// runs.
			mTask.onEnd();
			mTask = null;
		}
	}
	
	/**
	 * Gives empty onError and onEnd, so callers implement only doWork and onDone.
	 */
	public static abstract class EmptyTaskCallback implements TaskCallback {

		@Override
		public void onError() {
		}

		@Override
		public void onEnd() {
		}
		
	}
}
