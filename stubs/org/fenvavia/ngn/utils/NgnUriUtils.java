// Stand-in for the Doubango NGN stack's SIP/tel URI helpers.
package org.fenvavia.ngn.utils;

public class NgnUriUtils {

    /** "sip:", "sips:" and "tel:" URIs as they are; a bare number becomes "tel:"; anything else is invalid (null). */
    public static String makeValidSipUri(String uri) {
        if (NgnStringUtils.isNullOrEmpty(uri)) {
            return null;
        }
        if (uri.startsWith("sip:") || uri.startsWith("sips:") || uri.startsWith("tel:")) {
            return uri;
        }
        return uri.matches("\\+?[0-9]+") ? "tel:" + uri : null;
    }

    /** The number of a tel: URI, or null. */
    public static String getValidPhoneNumber(String uri) {
        String n = uri != null && uri.startsWith("tel:") ? uri.substring(4) : uri;
        return n != null && n.matches("\\+?[0-9]+") ? n : null;
    }

    /** The user part of a sip: URI, or the number of a tel: URI. */
    public static String getDisplayName(String uri) {
        if (uri == null) {
            return null;
        }
        String s = uri.replaceFirst("^(sips?|tel):", "");
        int at = s.indexOf('@');
        return at < 0 ? s : s.substring(0, at);
    }
}
