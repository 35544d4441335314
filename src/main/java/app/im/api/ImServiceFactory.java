/*
 * Abstract factory whose implementations supply a Scheduler.
 */
package app.im.api;

public abstract class ImServiceFactory {
	public abstract Scheduler getScheduler();

	public static ImServiceFactory create() {
        return null;
	}
}
