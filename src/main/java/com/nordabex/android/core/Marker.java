/*
 * Declares an empty annotation type with no members and no explicit retention.
 */
package com.nordabex.android.core;

public @interface Marker {
}
