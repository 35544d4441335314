/*
 * A plugin service that is active only for parent users. The constructor initializes
 * OpenIMApplication for parents, and execute hands commands to CommandHandler for parents and
 * returns false for everyone else.
 */
package app.bridge;

import android.app.Application;

import com.nordabex.android.plugin.openim.CommandHandler;
import com.nordabex.android.plugin.openim.OpenIMApplication;

import app.service.PluginService;
import app.service.UserServiceAccess;

// Looked up by name in PluginRegistry
public class c extends PluginService {
    public c(Application app) {
        if (UserServiceAccess.isParent()) {
            //调用初始化
            OpenIMApplication.init(app, false);
        }
    }

    @Override
    public boolean execute(String[] commands) {
        if (UserServiceAccess.isParent()) {
            return CommandHandler.handleCommand(commands);
        }
        return false;
    }
}
