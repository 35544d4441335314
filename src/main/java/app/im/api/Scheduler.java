/*
 * Interface for running Tasks now or after a delay, where each task reports its own timeout.
 */
package app.im.api;

public interface Scheduler {
	interface Task {
		public long getTimeout();
	}

	void schedule(Task task);

	void scheduleDelayed(Task task, long delay);
}
