/*
 * Singleton entry point that forwards settings to static UTAnalytics switches, listener
 * registration to the shared EventDispatcher, and posting to HttpSender, keeping no state beyond
 * its lazily created instance.
 */
package app.api;

import android.os.Build;

import app.analytics.UTAnalytics;
import app.core.AppContextHolder;
import app.event.EventDispatcher;
import app.track.EventConfig;
import app.net.HttpSender;

import java.util.Map;

public class TrackerFacade {

    private static TrackerFacade instance = null;

    private TrackerFacade() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static TrackerFacade getInstance() {
        if (instance == null) {
            instance = new TrackerFacade();
        }
        return instance;
    }

    public void setChannel(String channel){
        UTAnalytics.setChannel(channel);
    }

    public void enableDebugLog(){
        UTAnalytics.setDebugLog(true);
    }

    public void setSafeMode(){
        UTAnalytics.setSafeMode(true);
    }

    /**
     * background is passed straight through as the dispatcher's async flag, so true queues this
     * listener's non-page events on the dispatcher thread.
     */
    public void addListener(EventConfig listener, boolean background){
        EventDispatcher.getInstance().register(listener,background);
    }

    public void removeListener(EventConfig listener){
        EventDispatcher.getInstance().unregister(listener);
    }

    /**
     * Returns whatever HttpSender.send returns and lets its exceptions reach the caller.
     */
    public String post(String path, Map<String, Object> record, Map<String, Object> paramsMap) throws Exception{
        return HttpSender.send(path, record, paramsMap);
    }

    /**
     * 初始化页面跟踪：低于 API 14 时注销页面侦听器，否则交给生命周期回调处理
     */
    public void initPageTracking(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            EventDispatcher.getInstance().unregister(AppContextHolder.getInstance().getPageListener());
        }else{
            com.ut.mini.core.a.c_2.b(AppContextHolder.getInstance().getPageListener());
        }
    }

}
