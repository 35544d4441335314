/*
 * Persists the board background color under the key bgcolor and reads it back with a fixed
 * default.
 */
package app.draw;

import com.nordabex.android.core.model.PrefModel;

public class BackgroundColorPref extends PrefModel<BackgroundColorPref> {
	private BackgroundColorPref() {
		super("bgcolor");
	}

	private int color;

	public static int get() {
		int color = new BackgroundColorPref().color;
		// Zero counts as unset.
		return color == 0 ? 0xFFF5F5F5 : color;
	}

	public static void set(int color) {
		BackgroundColorPref pref = new BackgroundColorPref();
		pref.color = color;
		pref.save();
	}

}
