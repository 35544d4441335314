/*
 * Finds the current process name by matching its pid against the list of running app processes.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtil {

    public static String getCurrentProcessName(Context context) {
        String procName = null;

        try {
            if (context != null) {
                int pid = android.os.Process.myPid();
                ActivityManager actMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (actMgr != null) {
                    // If getRunningAppProcesses returns null, the loop throws and the catch
                    // absorbs it, so the result is null; it is also null for a null context or
                    // when no pid matches.
                    for (ActivityManager.RunningAppProcessInfo procInfo : actMgr.getRunningAppProcesses()) {
                        if (procInfo.pid == pid) {
                            procName = procInfo.processName;
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // ignore
        }

        return procName;
    }
}
