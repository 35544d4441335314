/*
 * String helpers for emptiness checks, value-to-text conversion, a hash, and joining a map into
 * comma-separated key=value text, either raw or URL-encoded. Both joiners use stringOf to turn
 * keys and values into text.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class StringUtil {

    public static boolean isEmpty(String str) {
        // Whitespace counts as content, so " " is not empty.
        return null == str || str.length() <= 0;
    }

    public static String stringOf(Object value) {
        // Null becomes an empty string; other values use their own string form, so Integer 7 gives
        // "7" and Boolean true gives "true".
        if (value != null) {
            if (value instanceof String) {
                return ((String) value).toString();
            } else if (value instanceof Integer) {
                return ((Integer) value) + "";
            } else if (value instanceof Long) {
                return ((Long) value) + "";
            } else if (value instanceof Double) {
                return ((Double) value) + "";
            } else if (value instanceof Float) {
                return ((Float) value) + "";
            } else if (value instanceof Short) {
                return ((Short) value) + "";
            } else if (value instanceof Byte) {
                return ((Byte) value) + "";
            } else if (value instanceof Boolean) {
                return ((Boolean) value).toString();
            } else if (value instanceof Character) {
                return ((Character) value).toString();
            } else {
                return value.toString();
            }
        } else {
            return "";
        }
    }

    public static int stringHash(String str) {
        // Same 31-based polynomial as String.hashCode, wrapping on int overflow: "ab" gives
        // 31*97+98 = 3105, an empty string gives 0, and a null str throws NullPointerException.
        int hash = 0;
        char val[] = str.toCharArray();
        int len = str.length();

        if (len > 0) {
            for (int i = 0; i < val.length; i++) {
                hash = 31 * hash + val[i];
            }
        }
        return hash;
    }

    public static String joinParams(Map<String, String> params) {
        String aliasParams = null;

        if (params != null) {
            StringBuffer val = new StringBuffer();
            boolean bFirst = true;
            // Pairs follow the map's iteration order and nothing is escaped, so {a=1, b=2} in a
            // LinkedHashMap gives "a=1,b=2"; a null map gives null and an empty map gives an empty
            // string.
            for (String k : params.keySet()) {
                String v = stringOf(params.get(k));
                String s = stringOf(k);
                if (v != null && s != null) {
                    if (bFirst) {
                        val.append(s + "=" + v);
                        bFirst = false;
                    } else {
                        val.append(",").append(s + "=" + v);
                    }
                }
            }
            aliasParams = val.toString();
        }

        return aliasParams;
    }

    public static String encodeParams(Map<String, String> map) {
        Map<String, String> enMap = map;

        String aliasParams = null;

        if (enMap != null) {
            StringBuffer val = new StringBuffer();
            boolean bFirst = true;
            // Each key and value is URL-encoded in UTF-8, so a space becomes "+", "=" becomes
            // "%3D" and a comma becomes "%2C". The separating commas stay literal, so the result
            // still splits cleanly into pairs on ','.
            for (String k : enMap.keySet()) {
                String v = stringOf(enMap.get(k));
                String s = stringOf(k);
                if (v != null && s != null) {
                    if (bFirst) {
                        try {
                            val.append(URLEncoder.encode(s, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8"));
                            bFirst = false;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            val.append(",").append(URLEncoder.encode(s, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            aliasParams = val.toString();
        }

        return aliasParams;
    }
}
