/*
 * Handles ACTION_STUB broadcasts carrying a code, an int and a string. For CODE_GOTO_SERVICE with
 * a positive int, it opens a customer service of that type; send builds and broadcasts such an
 * intent.
 */
package com.nordabex.android.plugin;

import android.content.Context;
import android.content.Intent;

import com.nordabex.android.app.receiver.BroadcastReceiverBase;

import app.service.CustomerServiceHelper;

public class StubReceiver extends BroadcastReceiverBase<Void>
{
	public static final String ACTION_STUB = "com.nordabex.android.app.receiver.StubReceiver.ACTION_STUB";
	
	public static final String EXTRA_CODE = "extra_code";
	public static final String EXTRA_INT = "extra_int";
	public static final String EXTRA_STR = "extra_str";
	
	public static final int CODE_GOTO_SERVICE = 0;
	
	public StubReceiver()
	{
		super(ACTION_STUB, null);
	}
	
	/**
	 * Packs the three values under the same extras that onReceiveAction reads back.
	 */
	public static void send(Context context, int code, int i, String s)
	{
		Intent intent = new Intent(ACTION_STUB);
		intent.putExtra(EXTRA_CODE, code);
		intent.putExtra(EXTRA_INT, i);
		intent.putExtra(EXTRA_STR, s);
		context.sendBroadcast(intent);
	}	
	
	@Override
	protected void onReceiveAction(Context context, Intent intent)
	{
		int code = intent.getIntExtra(EXTRA_CODE, -1);
		int i = intent.getIntExtra(EXTRA_INT, -1);
		String s = intent.getStringExtra(EXTRA_STR);
		switch (code)
		{
		case CODE_GOTO_SERVICE:
			// Missing extras default to -1, so an absent code matches no case and an absent or
			// nonpositive type is ignored; send(ctx, 0, 3, "x") opens type 3 with "x".
			if (i > 0)
			{
				CustomerServiceHelper.openServiceByType(context, i, s);
			}
			break;
		}
	}
}
