/*
 * PrefModel subclass whose constructor always passes the fixed name "pref_pre_request", so every
 * instance shares that name; it holds a force-login flag plus an activity URL and an int activity
 * time, which start as false, null and 0.
 */
package app.lesson.model;

import com.nordabex.android.core.model.PrefModel;

public class PreRequestConfig extends PrefModel<PreRequestConfig>
{
    // 强制登录
    private boolean forceLogin;
    private String activityUrl;
    private int activityTime;

    public PreRequestConfig()
    {
        super("pref_pre_request");
    }

    public boolean isForceLogin() {
        return forceLogin;
    }

    public void setForceLogin(boolean forceLogin) {
        this.forceLogin = forceLogin;
    }

    public String getActivityUrl()
    {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl)
    {
        this.activityUrl = activityUrl;
    }

    public int getActivityTime()
    {
        return activityTime;
    }

    public void setActivityTime(int activityTime)
    {
        this.activityTime = activityTime;
    }
}
