/*
 * Defines three integer mode constants, one to three, and a private array holding them in that
 * order.
 */
package com.nordabex.android.core.ui.widget;

public final class ModeFlags
{
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	public static final int MODE_THREE = 3;

	private static final int[] VALUES = {MODE_ONE, MODE_TWO, MODE_THREE};

	protected ModeFlags()
	{
	}
}
