/*
 * Contract for anything that can report whether it is ready.
 */
package com.nordabex.android.core.prefs;

public interface Readiness {
	boolean isReady();
}
