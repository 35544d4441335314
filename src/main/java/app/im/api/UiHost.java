/*
 * Host interface that shows toasts and gives access to the application Context.
 */
package app.im.api;

import android.content.Context;

public interface UiHost {
	void showToast(CharSequence text, int duration);

	Context getApplicationContext();
}
