/*
 * Turns a JsonArray into a HashSet and converts each element through a_2.a, using the element type
 * taken from the target's generic parameter. a(Class) accepts Set or any subtype of it as a
 * target. a(Object, Type) returns null for input that is not exactly a JsonArray. postCompat runs
 * an action on a View's next animation frame, or after 16 ms below API level 16.
 */
package com.nordabex.android.core.ui.widget.ptr.internal;

import android.os.Build;
import android.view.View;

import com.alipay.json.c_2;

import org.jsonlite.base.JsonArray;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class SetTypeAdapter implements c_2 {
	public static void postCompat(final View view, Runnable action) {
		// postOnAnimation only exists from API 16, so older devices fall back to a fixed 16 ms
		// delay.
		if (Build.VERSION.SDK_INT >= 16)
			view.postOnAnimation(action);
		else
			view.postDelayed(action, 16);
	}

	@Override
	public Object a(Object obj, Type objType) {
		final Set ret;
		// The check is for exact class equality, so a JsonArray subclass also yields null; obj
		// must be non-null because getClass is called on it.
		if (obj.getClass().equals(JsonArray.class)) {
			final JsonArray jsonArray = (JsonArray) obj;
			ret = new HashSet();
			// element type from the generic parameter, Object otherwise
			Type elemType = objType instanceof ParameterizedType ? ((ParameterizedType) objType)
					.getActualTypeArguments()[0] : Object.class;
			// Elements that convert to equal objects collapse into one entry, and the array's
			// order is not kept.
			for (int i = 0; i < jsonArray.length(); i++)
				ret.add(com.alipay.a.a.a_2.a(jsonArray.get(i), elemType));
		} else
			ret = null;
		return ret;
	}

	@Override
	public boolean a(Class<?> targetType) {
		// For example, HashSet.class or Set.class returns true, and List.class returns false.
		return Set.class.isAssignableFrom(targetType);
	}
}
