/*
 * Callback interface for contact work. onContactEvent and onContactError carry one of the OP_
 * codes, onContactsLoaded delivers the whole contact array, and onContactsSynced reports that a
 * state sync has finished.
 */
package app.im.api;

import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.TmErrorInfo;

public interface ContactListener {
	int OP_ADD = 0x1;
	int OP_REMOVE = 0x2;
	int OP_UPDATE = 0x3;
	int OP_QUERY = 0x4;
	int OP_SYNC = 0x5;
	int OP_BLOCK = 0x6;
	int OP_UNBLOCK = 0x7;
	int OP_SEARCH = 0x8;

	/**
	 * The error codes are negative, while every OP_ code is positive, so the two sets never share
	 * a value.
	 */
	int ERR_UNKNOWN = -0x1;
	int ERR_TIMEOUT = -0x2;
	int ERR_DENIED = -0x3;
	int ERR_NOT_FOUND = -0x4;
	int ERR_INVALID = -0x5;
	int ERR_NETWORK = -0x6;
	int ERR_SERVER = -0x7;
	int ERR_CODE_NEG8 = -0x8;
	int ERR_CODE_NEG9 = -0x9;
	int ERR_CODE_NEG10 = -0xA;

	/**
	 * 联系人相关事件
	 * 
	 * @param eventType
	 *            OP_XXX
	 * @param ci
	 */
	void onContactEvent(int eventType, ContactAction ci, Contact contact);

	/**
	 * 联系人列表
	 * 
	 * @param contacts
	 */
	void onContactsLoaded(Contact[] contacts);

	/**
	 * 联系人出错
	 * 
	 * @param errorType
	 *            OP_XXX
	 */
	void onContactError(int errorType, TmErrorInfo error, String message, Contact contact);

	/**
	 * 联系人状态同步完成
	 */
	void onContactsSynced();
}
