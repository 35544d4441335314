/*
 * Callbacks for adding or removing a friend in a Units group, plus errors for that group.
 */
package app.im.api;

import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.TmErrorInfo;

public interface FriendListener {
	void onFriendAdded(Units group, Contact ci);

	void onFriendRemoved(Units group, Contact ci);

	void onFriendError(Units group, TmErrorInfo error);
}
