/*
 * Defines three consecutive integer message codes, 1000 through 1002, as public constants.
 */
package org.fenvavia.ngn;

public class MediaMessage {
	public static final int onJoinRes = 1000;
	public static final int onWriteLog = 1001;
	public static final int onDebugLog = 1002;
}
