package com.nordabex.android.im.core.remote.impl;

import android.os.RemoteException;

import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.TmErrorInfo;
import com.nordabex.android.im.core.remote.IChatListener;
import com.nordabex.android.im.core.remote.IChatSession;

/**
 * An IChatListener that does nothing but what a subclass overrides: messages, commands, and room
 * members joining (onContactUpdated) or leaving (onContactRemoved).
 */
public class ChatListenerAdapter extends IChatListener.Stub {

	public boolean onIncomingMessage(IChatSession session, Message msg) {
		return false;
	}

	public void onIncomingCommand(IChatSession session, Command command) throws RemoteException {
	}

	public void onParticipantJoined(IChatSession session, Contact contact) {
	}

	public void onParticipantLeft(IChatSession session, Contact contact) {
	}

	@Override
	public boolean onMessage(IChatSession session, Message message) {
		return onIncomingMessage(session, message);
	}

	@Override
	public void onCommand(IChatSession session, Command command) throws RemoteException {
		onIncomingCommand(session, command);
	}

	@Override
	public void onContactUpdated(IChatSession session, Contact contact) {
		onParticipantJoined(session, contact);
	}

	@Override
	public void onContactRemoved(IChatSession session, Contact contact) {
		onParticipantLeft(session, contact);
	}

	@Override
	public void onData(IChatSession session, byte[] data) {
	}

	@Override
	public void onMessageFailed(IChatSession session, Message message, TmErrorInfo errorInfo) {
	}

	@Override
	public void onSessionCreated(IChatSession session) {
	}

	@Override
	public void onError(IChatSession session, TmErrorInfo errorInfo) {
	}

	@Override
	public void onText(IChatSession session, String text) {
	}

	@Override
	public void onSessionClosed(IChatSession session) {
	}

	@Override
	public void onNotice(String from, String message) {
	}

	@Override
	public void onProgress(String name, float progress) {
	}

	@Override
	public void onTyping(String from, String type) {
	}
}
