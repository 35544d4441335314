/*
 * Fetches a device identifier through a reflective static call and returns an empty string instead
 * of null when the call throws an Exception, returns null, or returns a value containing a
 * question mark.
 */
package com.taobao.dp.utdid;

import android.content.Context;

import java.lang.reflect.Method;

public final class UtdidUtil {
	
	@SuppressWarnings("unchecked")
	public static String getUtdid(Context context) {
		String u = null;
		try {
			Class c = Class.forName("cu.a");
			Method m = c.getMethod("getUtdid", new Class[]{Context.class});
			u = (String) m.invoke(null, new Object[]{context});
			if (u != null && u.contains("?"))
				u = "";
		} catch (Exception e) {
			// fall back to an empty id
		}
		
		if (null == u) {
			u = "";
		}
		
		return u;
	}
}
