/*
 * Runs a subclass's doInBackground on a shared thread pool and delivers progress, the result or a
 * cancellation back through one static Handler, so the on* callbacks run on that Handler's looper
 * thread. execute moves the task from PENDING to RUNNING, calls onPreExecute on the caller's
 * thread, stores the parameters in the worker and submits the FutureTask. When the future
 * completes, its done hook posts a message, and the handler then calls onPostExecute via finish,
 * or calls onCancelled. Values passed to publishProgress reach onProgressUpdate through the same
 * handler.
 */
package com.nordabex.android.reader.app;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AsyncTaskSerial<Params, Progress, Result> {
	private static final String LOG_TAG = "SerialAsyncTask";

	private static final int CORE_POOL_SIZE = 1;
	private static final int MAXIMUM_POOL_SIZE = 10;
	private static final int KEEP_ALIVE = 10;
	private static final int MESSAGE_POST_RESULT = 0x1;
	private static final int MESSAGE_POST_PROGRESS = 0x2;
	private static final int MESSAGE_CANCELLED = 0x3;
	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "SerialAsyncTask #" + mCount.getAndIncrement());
		}
	};
	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(
			MAXIMUM_POOL_SIZE);
	/**
	 * With one core thread and a queue of ten, tasks run one at a time until ten are waiting.
	 * Further submissions start extra threads up to ten, and once both the queue and the threads
	 * are full, the executor's default policy rejects the task with RejectedExecutionException.
	 */
	private static final ThreadPoolExecutor sExecutor = new ThreadPoolExecutor(
			CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
			workQueue, sThreadFactory);
	/**
	 * Built during class initialization with the no-argument Handler constructor, so it binds to
	 * the looper of the thread that first loads this class. That thread must have a looper, and it
	 * is where every callback below runs.
	 */
	private static final InternalHandler sHandler = new InternalHandler();

	public static enum Status {
		PENDING, RUNNING, FINISHED,
	}

	/**
	 * Read from any thread through getStatus; set to RUNNING by execute and to FINISHED only by
	 * finish, after onPostExecute returns.
	 */
	private volatile Status status = Status.PENDING;
	private final WorkerRunnable<Params, Result> worker = new WorkerRunnable<Params, Result>() {
		public Result call() throws Exception {
			android.os.Process
					.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
			return doInBackground(mParams);
		}
	};

	/**
	 * done runs on the pool thread once the future completes, is cancelled or fails, and turns
	 * that outcome into at most one handler message.
	 */
	private final FutureTask<Result> mFuture = new FutureTask<Result>(worker) {
		@Override
		@SuppressWarnings("unchecked")
		protected void done() {
			Result result = null;

			try {
				// get() does not block here, because done runs only after the future has finished;
				// a null result left by an interrupt is still posted below.
				result = get();
			} catch (InterruptedException e) {
				Log.w(LOG_TAG, e);
			} catch (ExecutionException e) {
				// A failure inside doInBackground is rethrown on the pool thread with its original
				// cause, so no message is posted and neither onPostExecute nor onCancelled runs.
				throw new RuntimeException(
						"An error occured while executing doInBackground()",
						e.getCause());
			} catch (CancellationException e) {
				// The null data array is never read, since the MESSAGE_CANCELLED branch uses only
				// the task.
				sHandler.obtainMessage(MESSAGE_CANCELLED,
						new AsyncTaskResult<Result>(AsyncTaskSerial.this, (Result[]) null))
						.sendToTarget();
				return;
			} catch (Throwable t) {
				throw new RuntimeException(
						"An error occured while executing doInBackground()", t);
			}

			// Varargs wraps the single result in a one-element array, even when it is null, which
			// is why the handler reads data[0].
			sHandler.obtainMessage(MESSAGE_POST_RESULT,
					new AsyncTaskResult<Result>(AsyncTaskSerial.this, result)).sendToTarget();
		}
	};

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	protected abstract Result doInBackground(Params... params);

	protected void onProgressUpdate(Progress... values) {
	}

	protected void onCancelled() {
	}

	private void finish(Result result) {
		onPostExecute(result);
		status = Status.FINISHED;
	}

	public final Status getStatus() {
		return status;
	}

	public final AsyncTaskSerial<Params, Progress, Result> execute(Params... params) {
		// RUNNING and FINISHED both throw, so a second call never resubmits the same FutureTask.
		if (status != Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task has already been executed "
						+ "(a task can be executed only once)");
				default:
					break;
			}
		}

		status = Status.RUNNING;
		// onPreExecute runs synchronously before submission, and mParams is set before the pool
		// receives the future, so call() sees the parameters.
		onPreExecute();
		worker.mParams = params;
		sExecutor.execute(mFuture);
		return this;
	}

	/**
	 * After a successful cancel, done posts MESSAGE_CANCELLED, so onCancelled runs later on the
	 * handler thread rather than inside this call.
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		return mFuture.cancel(mayInterruptIfRunning);
	}

	public final Result get() throws InterruptedException, ExecutionException {
		return mFuture.get();
	}

	public final Result get(long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		return mFuture.get(timeout, unit);
	}

	public final boolean isCancelled() {
		return mFuture.isCancelled();
	}

	/**
	 * Meant to be called from doInBackground; the values array is posted as-is and handed whole to
	 * onProgressUpdate on the handler thread.
	 */
	public final void publishProgress(Progress... values) {
		sHandler.obtainMessage(MESSAGE_POST_PROGRESS,
				new AsyncTaskResult<Progress>(this, values)).sendToTarget();
	}

	private static class InternalHandler extends Handler {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			@SuppressWarnings("rawtypes")
			AsyncTaskResult result = (AsyncTaskResult) msg.obj;
			switch (msg.what) {
			case MESSAGE_POST_RESULT:
				result.task.finish(result.data[0]);
				break;
			case MESSAGE_POST_PROGRESS:
				result.task.onProgressUpdate(result.data);
				break;
			case MESSAGE_CANCELLED:
				result.task.onCancelled();
			}
		}
	}

	private static abstract class WorkerRunnable<Params, Result> implements
			Callable<Result> {
		Params[] mParams;
	}

	/**
	 * Pairs the raw task with its data array so the single static handler can call back into the
	 * right instance.
	 */
	@SuppressWarnings("rawtypes")
	private static class AsyncTaskResult<Data> {
		final AsyncTaskSerial task;
		final Data[] data;

		AsyncTaskResult(AsyncTaskSerial task, Data... data) {
			this.task = task;
			this.data = data;
		}
	}
}
