/*
 * Passes the launching intent's "params" string array to CommandHandler and finishes at once,
 * without showing a screen.
 */
package com.nordabex.android.plugin.openim;

import android.app.Activity;
import android.os.Bundle;

public class StartActivity  extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String[] params = getIntent().getStringArrayExtra("params");
		
		CommandHandler.handleCommand(params);
		finish();
	}
}
