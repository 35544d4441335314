/*
 * Runs TaskCallback work on AsyncTask workers: doWork runs in the background, its Boolean result
 * selects onDone or onError, and onEnd follows from either onPostExecute or onCancelled. Posting
 * methods wrap a TaskWorker in a message 0 on the singleton handler, so work can be delayed, and
 * work not yet started can be dropped in bulk; they need init to have run first. Category methods
 * start at once and keep each worker in a static map keyed by category, so a newer task can cancel
 * an older one or be skipped while one is live. Logger.useExecutor chooses between the
 * three-thread pool and AsyncTask's default execute.
 */
package com.nordabex.android.download;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.R;
import com.nordabex.android.common.util.ThreadPools;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class TaskRunner {
	private static final Executor executor;
	private static final Map<Integer, TaskWorker> tasks;
	private static TaskRunner instance;
	private Handler handler;

	public static abstract class TaskCallback {
		public abstract boolean doWork();

		public abstract void onDone();

		public void onError() {
		}

		public void onEnd() {
		}
	}

	private TaskRunner() {
		this.handler = new Handler() {
			public final void handleMessage(Message m) {
				 TaskWorker t;
				 t = (TaskWorker)m.obj;
				 if(Logger.useExecutor) {
					 t.executeOnExecutor(executor, (Void[])new Void[] {});
					 return;
				 }
				 
				 t.execute(new Void[0]);
				 
			}
		};
	}

	static {
		executor = ThreadPools.newFixedThreadPool(3);
		tasks = new HashMap<Integer, TaskWorker>();
		instance = null;
	}

	public static void init() {
		if (instance != null) {
			// A second init throws, so the handler is created only once.
			throw new IllegalAccessError();
		}
		instance = new TaskRunner();
	}

	public static void cancelPending() {
		if (instance != null) {
			// This drops every posted task not yet started, delayed ones included; tasks already
			// executing are not affected.
			instance.handler.removeMessages(0);
		}
	}

	public static void executeWithDialog(final Context context,
			final TaskCallback callback) {
		// If init has not run, instance is null and this throws NullPointerException.
		Handler handler = instance.handler;
		// The worker and its ProgressDialog are built now on the calling thread; only starting
		// them is deferred to the handler.
		handler.sendMessageDelayed(
				handler.obtainMessage(0, new TaskWorker(context,
						callback, true)), 0L);
	}

	public static void execute(final TaskCallback callback) {
		execute3(callback);
	}

	public static void executeTagged(final int category, final TaskCallback callback) {
		execute(category, callback);
	}

	public static void execute3(final TaskCallback callback) {
		executeDelayed(callback, 0L);
	}

	public static void executeDelayed(final TaskCallback callback, final long delayed) {
		Handler handler = instance.handler;
			 handler.sendMessageDelayed(handler.obtainMessage(0,
		              new TaskWorker(AppContext.getContext(), callback, false)), delayed);
	}
	
	public static void executeDelayed(int category,final TaskCallback callback, final long delayed) {
		Handler handler = instance.handler;
			 // The category is registered in the map when the message is posted, not when the
			 // worker starts, and an older task in that category is not cancelled.
			 handler.sendMessageDelayed(handler.obtainMessage(0,
		              new TaskWorker(AppContext.getContext(), callback, false,category)), delayed);
	}
	
	public static void execute(final int category, final TaskCallback callback) {
		 TaskWorker task = tasks.get(category);
	        final int tmpCategory = category;
	        // cancel(true) may interrupt a running doWork; the new worker's constructor then
	        // replaces the map entry for this category.
	        if (task != null && !task.isCancelled()) {
	            task.cancel(true);
	        }
	        if(Logger.useExecutor) {
	        	
	        	 new TaskWorker(AppContext.getContext(), callback, false, tmpCategory).executeOnExecutor(executor, (Void[])new Void[] {});
	        }
	        else {
	        	new TaskWorker(AppContext.getContext(), callback, false, tmpCategory).execute(new Void[0]);	
	        }
	        
	                	
	}
	/**
	 * 仅当该 category 没有未取消的 AsyncTask 时才执行，否则不执行
	 * */
	
	static public void executeIfAbsent(final int category, final TaskCallback callback) {
		 TaskWorker task = tasks.get(category);
	        final int tmpCategory = category;
	        // A task that was cancelled but is still in the map counts as absent.
	        if (task == null || task.isCancelled()) {
	           if(Logger.useExecutor) {
	        	
	        	 new TaskWorker(AppContext.getContext(), callback, false, tmpCategory).executeOnExecutor(executor, (Void[])new Void[] {});
	        }
	        else {
	        	new TaskWorker(AppContext.getContext(), callback, false, tmpCategory).execute(new Void[0]);
	        }
	                    
	    }
	}
	/**
	 * 根据category来判断是否存在AsyncTask_category,存在则取消 
	 * */
	
	public static void stop(final int category) {
		 final TaskWorker task = tasks.get(category);
	        if (task != null) {
	            task.cancel(true);
	        }
	}
	
	static final class TaskWorker extends AsyncTask {
		private int category;
		private Context context;
		private AlertDialog progressDialog;
		private TaskCallback callback;
		private boolean showDialog;

		public TaskWorker(final Context context, final TaskCallback callback,
				final boolean b) {
			// Workers built without a category use category 0 as their map key.
			this.category = 0;
			this.context = context;
			this.callback = callback;
			this.showDialog = b;
			if (b) {
				progressDialog = new ProgressDialog(this.context);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setMessage(this.context
						.getString(R.string.progress_waiting));
			}
		}

		// 带 category 的任务从不显示进度对话框，参数 b 被忽略
		public TaskWorker(final Context context, final TaskCallback callback,
				final boolean b, final int category) {
			this(context, callback, false);
			// put replaces any earlier worker registered under the same category.
			TaskRunner.tasks.put(category, this);
			this.category = category;
		}

		protected final Object doInBackground(final Object[] array) {
		    // The boolean is boxed to a Boolean, which onPostExecute unboxes to pick onDone or
		    // onError.
		    return this.callback.doWork();
		}

		protected final void onCancelled() {
			this.callback.onEnd();
			this.callback = null;
		}

		@Override
		protected final void onPostExecute(final Object o) {
			 final Boolean b = (Boolean) o;
		        if (this.showDialog) {
		            // The dialog is dismissed before any callback runs, so onDone may open its own
		            // windows.
		            this.progressDialog.dismiss();
		            this.progressDialog = null;
		        }
		        if (!this.isCancelled()) {
		            if (b.booleanValue()) {
		                try {
		                    this.callback.onDone();
		                }
		                catch (WindowManager.BadTokenException ex) {
		                    // The exception is logged and swallowed so that the map cleanup and
		                    // onEnd below still run.
		                    Logger.error("mTask.onDone BadTokenException", ex);
		                }
		            }
		            else {
		                this.callback.onError();
		            }
		        }
		        tasks.remove(this.category);
		        this.callback.onEnd();
		        // Clearing the callback releases whatever the callback references once the task
		        // has finished.
		        this.callback = null;
		}

		@Override
		protected final void onPreExecute() {
			if (this.showDialog) {
		         // onPreExecute runs on the UI thread, so the dialog shows before doWork starts.
		         this.progressDialog.show();
		    }
		}
	}
}
