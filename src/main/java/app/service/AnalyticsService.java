package app.service;

/**
 * Records user and page events.
 */
public abstract class AnalyticsService {
    public abstract void userRegister(String userName);

    public abstract void recordEventDetailed(String eventName, String type, String page);

    public abstract void recordEvent(String page, long delay, boolean yes);
}
