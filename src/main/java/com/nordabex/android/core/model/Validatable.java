/*
 * Lets a model report whether its current contents pass its own checks.
 */
package com.nordabex.android.core.model;

public interface Validatable {
	boolean isValid();
}
