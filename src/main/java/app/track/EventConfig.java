/*
 * Abstract EventListener adding two shared constants: 5, and 64 * 1024 = 65536.
 */
package app.track;

import app.event.EventListener;

public abstract class EventConfig extends EventListener {

    public static final int DEFAULT_COUNT = 5;

    public static final int BUFFER_SIZE = 64 * 1024;

}
