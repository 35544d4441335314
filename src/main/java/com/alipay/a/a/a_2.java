/*
 * Converts a JSON string or a parsed JSON value into an instance of a requested type by asking a
 * fixed, ordered list of converters in turn. The string entry point picks a JsonArray, a
 * JsonObject or the raw string by its outer brackets, then hands that to the object entry point.
 */
package com.alipay.a.a;

import com.alipay.sdk.j.f;
import com.codec.converter.ValueConverter;
import com.nordabex.android.common.util.ThreadPools;
import com.nordabex.android.core.ui.widget.ptr.internal.SetTypeAdapter;
import com.nordabex.android.im.IqCommandHandler;
import com.nordabex.android.im.settings.RpcSettings;

import org.jsoncodec.model.JsonArray;
import org.jsoncodec.model.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
	/**
	 * Order matters: the first converter that accepts the type and returns non-null wins, so a
	 * converter's position in this list decides its priority.
	 */
	private static List<c_2> a;

	static {
		List<c_2> arrayList = new ArrayList();
		a = arrayList;
		arrayList.add(new IqCommandHandler());
		a.add(new f());
		a.add(new ValueConverter());
		a.add(new ThreadPools());
		a.add(new SetTypeAdapter());
		a.add(new com.alipay.sdk.app.a.a_2());
		a.add(new com.edmodo.cropper.a.a_2());
		a.add(new com.ut.mini.a.a_2());
	}

	/**
	 * Returns null when no converter accepts the raw class of type, or when every one that does
	 * returns null.
	 */
	public static final <T> T a(Object obj, Type type) {
		Object result;
		for (c_2 converter : a) {
			if (converter.a(RpcSettings.getRawClass(type))) {
				result = converter.a(obj, type);
				if (result != null) {
					return (T) result;
				}
			}
		}
		return null;
	}

	public static final Object a(String str, Type type) {
		Object obj;
		if (str == null || str.length() == 0) {
			obj = null;
		} else {
			str = str.trim();
			// Example: " [1,2] " is trimmed to "[1,2]" and parsed as a JsonArray; "abc" matches
			// neither bracket pair and is passed on as the plain string.
			if (str.startsWith("[") && str.endsWith("]")) {
				obj = a(new JsonArray(str), type);
			} else if (str.startsWith("{") && str.endsWith("}")) {
				obj = a(new JsonObject(str), type);
			} else {
				obj = a((Object) str, type);
			}
		}
		return obj;
	}
}
