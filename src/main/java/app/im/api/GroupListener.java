/*
 * Callbacks for a Units group's life cycle: joining, updates, member changes and leaving. Errors
 * are reported with a code.
 */
package app.im.api;

import com.nordabex.android.app.model.TmErrorInfo;

public interface GroupListener {
	/**
	 * Error codes are negative, from -1 to -4, and are passed to onGroupError as errorCode.
	 */
	int ERR_GROUP_NOT_FOUND = -1;
	int ERR_GROUP_DENIED = -2;
	int ERR_GROUP_FULL = -3;
	int ERR_GROUP_INVALID = -4;

	void onGroupJoined(Units group);

	void onGroupUpdated(Units group);

	void onGroupMemberChanged(Units group);

	void onGroupLeft(Units group);

	void onGroupError(int errorCode, String message, TmErrorInfo error);
}
