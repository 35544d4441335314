/*
 * Holds an array of four ObjectEntry slots, all starting null.
 */
package com.nordabex.android.reader.pdf;

import java.util.Arrays;

final class ObjectSlots
{
	ObjectEntry[] slots;


	ObjectSlots()
	{
		slots = new ObjectEntry[ 4 ];
		Arrays.fill( slots, null );
	}
}
