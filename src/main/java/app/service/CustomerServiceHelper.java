package app.service;

import android.content.Context;

import com.nordabex.android.core.model.Account;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.core.model.BaseConf;

/**
 * Drives the customer-service chat plugin with its commands (ensureLogin, gotoCustomerService,
 * logout). Without a plugin that handles them, the service counts as not available.
 */
public class CustomerServiceHelper {

    public static void ensureLoginPlugin(Context context) {
        AccountPref pref = new AccountPref(context);
        if (pref.isLoggedIn()) {
            Account account = pref.loadAccount();
            execute("ensureLogin", String.valueOf(account.getUserId()), account.getPassword());
        }
    }

    public static void logoutPlugin(Context context) {
        execute("logout");
    }

    public static boolean isServiceEnabled(Context context, int appId) {
        return openService(context, appId);
    }

    public static boolean openService(Context context, int appId) {
        return openServiceByType(context, appId, "");
    }

    public static boolean openServiceByType(Context context, int appId, String message) {
        Account account = new AccountPref(context).loadAccount();
        BaseConf conf = UserServiceAccess.getCommonConf();
        return execute("gotoCustomerService", String.valueOf(account.getUserId()), account.getPassword(),
                conf == null ? "" : conf.getCsId(), String.valueOf(appId), message);
    }

    private static boolean execute(String... commands) {
        PluginService plugin = ServiceRegistry.get(PluginService.class);
        return plugin != null && plugin.execute(commands);
    }
}
