package com.nordabex.android.im.core;

import app.im.api.Address;

/** Joins multi-user rooms on a connection. */
public abstract class GroupManager {

	public abstract ChatSession joinGroup(Address room, String nickname) throws ImException;
}
