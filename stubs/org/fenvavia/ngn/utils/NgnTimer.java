// Stand-in for the Doubango NGN stack's timer: a java.util.Timer on a daemon thread.
package org.fenvavia.ngn.utils;

import java.util.Timer;

public class NgnTimer extends Timer {
    public NgnTimer() {
        super(true);
    }
}
