/*
 * Turns a Java object into a JSON-ready value and then into JSON text, using an ordered list of
 * encoders. a picks the first encoder that accepts the object's class and returns something
 * non-null. a_5 then renders that value as a quoted string, a JSON array or a JSON object.
 */
package com.alipay.a.a;

import com.alipay.sdk.j.f;
import com.codec.converter.ValueConverter;
import com.nordabex.android.common.util.ThreadPools;
import com.nordabex.android.im.IqCommandHandler;
import com.nordabex.android.im.settings.RpcSettings;

import org.jsoncodec.model.JsonArray;
import org.jsoncodec.model.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class b_2 {
    /**
     * When several encoders accept the same class, the one added earlier takes precedence.
     */
    private static List<d_2> a = new ArrayList();

    static {
        a.add(new IqCommandHandler());
        a.add(new f());
        a.add(new ValueConverter());
        a.add(new ThreadPools());
        a.add(new com.alipay.sdk.app.a.a_2());
        a.add(new com.edmodo.cropper.a.a_2());
        a.add(new com.ut.mini.a.a_2());
    }

    public static Object a(Object obj) {
        if (obj != null) {
            for (d_2 encoder : a) {
                if (encoder.a(obj.getClass())) {
                    Object result = encoder.a(obj);
                    if (result != null) {
                        return result;
                    }
                }
            }
            // Reached when every encoder declined the class or returned null, so a non-null object
            // never yields null here.
            throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
        }
        return null;
    }

    public static String a_5(Object obj) {
        if (obj == null) {
            return null;
        }
        Object serializable = a(obj);
        // A value whose class RpcSettings.isSimpleType accepts is written as a quoted JSON string
        // of its toString(); collections and maps are wrapped in JsonArray and JsonObject before
        // printing.
        if (RpcSettings.isSimpleType(serializable.getClass())) {
            return JsonObject.quote(serializable.toString());
        }
        if (Collection.class.isAssignableFrom(serializable.getClass())) {
            return new JsonArray((List) serializable).toString();
        }
        if (Map.class.isAssignableFrom(serializable.getClass())) {
            return new JsonObject((Map) serializable).toString();
        }
        throw new IllegalArgumentException("Unsupported Class : " + serializable.getClass());
    }
}
