package com.nordabex.android.reader.app;

import android.os.Handler;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Possible alternative for Android's AsyncTask */
public abstract class SerialAsyncTask<Params, Progress, Result> {

	public static enum Status {
		/** Indicates that the task has not been executed yet */
		PENDING,
		/** Indicates that the task is running */
		RUNNING,
		/** Indicates that the task has finished */
		FINISHED
	}

	private static final ThreadFactory threadFactory = new ThreadFactory() {
		private final AtomicInteger counter = new AtomicInteger( 1 );

		@Override
		public Thread newThread( Runnable r ) {
			return new Thread( r, "SerialAsyncTask #" + counter.getAndIncrement() );
		}
	};

	/**
	 * Core size 1 with a queue of 10: tasks run one at a time until 10 are waiting. After that,
	 * extra threads are started up to 10 and order is no longer serial. Beyond 10 running and 10
	 * queued, execute throws RejectedExecutionException.
	 */
	private static final BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<Runnable>( 10 );
	/**
	 * Threads above the core one exit after 10 idle seconds.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor( 1, 10, 10, TimeUnit.SECONDS, poolQueue, threadFactory );

	/**
	 * Handler() binds to the Looper of the thread that creates it. That is the thread that first
	 * loads this class, so it must be loaded on the UI thread for callbacks to run there.
	 */
	static final MainHandler handler = new MainHandler();

	private final WorkerCallable<Params, Result> worker; // worker running doInBackground() inside background thread
	private final FutureTask<Result> future; // future associated with concrete worker
	/**
	 * volatile because the handler writes it on the UI thread and execute reads it on the
	 * caller's thread.
	 */
	private volatile Status status = Status.PENDING;

	// worker
	static abstract class WorkerCallable<Params, Result> implements Callable<Result> {
		Params[] params;
	}

	// worker task wrapper
	static final class TaskMessage<Data> {
		final SerialAsyncTask task;
		final Data[] data;

		TaskMessage( SerialAsyncTask task, Data... data ) {
			this.task = task;
			this.data = data;
		}
	}

	// used to handle dispatched results on (hopefully) UI thread
	static final class MainHandler extends Handler {
		@Override
		@SuppressWarnings( "unchecked" )
		public final void handleMessage( Message msg ) {
			TaskMessage wrapper = (TaskMessage)msg.obj;
			// These codes must match the ones sent by publishProgress and SerialTaskFuture: 1
			// result, 2 progress, 3 cancel.
			switch ( msg.what ) {
				case 1: // MESSAGE_POST_RESULT [0]
				wrapper.task.onPostExecute( wrapper.data[0] );
				// Only a delivered result sets FINISHED. After cancellation the status stays
				// RUNNING, so execute still refuses to run the task again.
				wrapper.task.status = Status.FINISHED;
				break;
				case 2: // MESSAGE_POST_PROGRESS
				wrapper.task.onProgressUpdate( wrapper.data );
				break;
				case 3: // MESSAGE_POST_CANCEL
				wrapper.task.onCancelled();
				break;
			}
		}
	}

	/**
	 * worker and future are built once per instance, so a task instance can run only once.
	 */
	public SerialAsyncTask() {
		final SerialAsyncTask<Params, Progress, Result> task = this;
		worker = new WorkerCallable<Params, Result>() {
			@Override
			public final Result call() throws Exception {
				// Lowers the worker thread's priority so background work competes less with the UI
				// thread.
				Process.setThreadPriority( Process.THREAD_PRIORITY_BACKGROUND );
				return task.doInBackground( this.params );
			}
		};
		future = new SerialTaskFuture( this, worker );
	}

	/* to be implemented */
	protected void onPreExecute() {}

	/* must be implemented */
	protected abstract Result doInBackground( Params... params );

	/* to be implemented */
	protected void onPostExecute( Result result ) {}

	/* to be implemented */
	protected void onProgressUpdate( Progress... data ) {}

	/* to be implemented */
	protected void onCancelled() {}

	@SuppressWarnings( "unchecked" )
	public final SerialAsyncTask<Params, Progress, Result> execute( Params... params ) {
		// Only a PENDING task may start; any other status throws.
		if ( this.status != Status.PENDING ) {
			switch ( this.status ) {
				case RUNNING:
				throw new IllegalStateException( "Cannot execute task: the task is already running." );
				case FINISHED:
				throw new IllegalStateException( "Cannot execute task: the task has already been executed "//
						+ "(a task can be executed only once)" );
			}
		}
		this.status = Status.RUNNING;
		// onPreExecute runs synchronously on the caller's thread before the work is queued.
		onPreExecute();
		// params must be set before the future is submitted so call() sees them.
		this.worker.params = params;
		executor.execute( this.future );
		return this;
	}

	public final boolean isCancelled() {
		return this.future.isCancelled();
	}

	public final boolean cancel( boolean mayInterruptIfRunning ) {
		return this.future.cancel( mayInterruptIfRunning );
	}

	@SuppressWarnings( "unchecked" )
	protected final void publishProgress( Progress... data ) {
		// The data array is passed to onProgressUpdate as is, on the handler's thread.
		handler.obtainMessage( 2, new TaskMessage<Progress>( this, data ) ).sendToTarget();  // message_post_progress
	}

}
