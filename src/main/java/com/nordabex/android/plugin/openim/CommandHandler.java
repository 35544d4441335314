/*
 * Dispatches a string array to OpenIMManager: params[0] names the action and later slots carry its
 * arguments. Returns whether the command was handled.
 */
package com.nordabex.android.plugin.openim;

public class CommandHandler
{
	public static boolean handleCommand(String[] params)
	{
		try
		{
			if (params != null && params.length > 0)
			{
				OpenIMManager.log("openim " + params[0]);
				
				if (params[0].equals("ensureLogin"))
				{
					OpenIMManager.getInstance().ensureLogin(params[1], params[2]);
					return true;
				}
				else if (params[0].equals("gotoCustomerService"))
				{
					// Expects userId, password, serviceId, an integer appId and a message in slots
					// 1 to 5; a short array or a bad number is caught below and yields false.
					return OpenIMManager.getInstance().loginAndGoto(params[1], params[2], params[3], Integer.parseInt(params[4]), params[5]);
				}
				else if (params[0].equals("logout"))
				{
					OpenIMManager.getInstance().logout();
					return true;
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		OpenIMManager.log("start unhandled");
		
		return false;
	}
}
