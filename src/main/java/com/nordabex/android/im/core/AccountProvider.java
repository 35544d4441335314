/*
 * Abstract source from which a subclass supplies the current Account.
 */
package com.nordabex.android.im.core;

import com.nordabex.android.core.model.Account;

public abstract class AccountProvider
{

	public abstract Account getAccount(); 
}
