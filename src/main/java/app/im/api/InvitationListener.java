/*
 * Callback that receives each incoming Invitation.
 */
package app.im.api;

import com.nordabex.android.app.model.Invitation;

public interface InvitationListener {
	void onInvitation(Invitation invitation);
}
