// Stand-in for the Doubango NGN stack's string helpers.
package org.fenvavia.ngn.utils;

public class NgnStringUtils {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
