/*
 * Bridges a background FutureTask to SerialAsyncTask's handler. When the task completes, done()
 * wraps its outcome with the owning task in a message, and the handler then calls onPostExecute or
 * onCancelled.
 */
package com.nordabex.android.reader.app;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class SerialTaskFuture extends FutureTask {
	private SerialAsyncTask owner;

	@SuppressWarnings( "unchecked" )
	SerialTaskFuture( SerialAsyncTask owner, Callable callable ) {
		super( callable );
		this.owner = owner;
	}

	/**
	 * A cancelled task makes get() throw CancellationException, which posts message 3 and returns
	 * before any result is posted.
	 */
	@SuppressWarnings( "unchecked" )
	@Override
	protected final void done() {
		Object value = null;
		try {
			value = get();
		} catch ( InterruptedException ex ) {
			// An interrupted get is only logged; execution then falls through and posts a result
			// of null.
			Log.w( "SerialAsyncTask", ex ); // lets ignore
		} catch ( ExecutionException ex ) {
			// A failure inside doInBackground is rethrown on the pool thread, so no result or
			// cancel message is sent.
			throw new RuntimeException( "An error occured while executing doInBackground()", ex.getCause() );
		} catch ( CancellationException ex ) {
			SerialAsyncTask.handler.obtainMessage( 3, new SerialAsyncTask.TaskMessage<Object>( this.owner, (Object[])null ) ).sendToTarget(); // message_post_cancel
			return;
		} catch ( Throwable th ) {
			throw new RuntimeException( "An error occured while executing doInBackground()", th );
		}
		SerialAsyncTask.handler.obtainMessage( 1, new SerialAsyncTask.TaskMessage<Object>( this.owner, value ) ).sendToTarget(); // message_post_result
	}
}
