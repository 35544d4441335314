package com.nordabex.android.im.core;

/**
 * Abstract source of a single Account.
 */
public abstract class AccountProvider
{

	public abstract Account getAccount(); 
}
