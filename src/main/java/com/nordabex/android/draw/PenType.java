/*
 * Maps a pen type to a string resource and turns a 1-based index into a letter.
 */
package com.nordabex.android.draw;

import com.nordabex.android.student.R;

public final class PenType {
	public static int TYPE_FIRST = 1;
	public static int TYPE_SECOND = 2;
	public static int TYPE_THIRD = 3;
	
    int type;
    
    public final int getType() { return type; }

    public final int getLabelResId() {
    	// Any type other than the three constants yields -1.
    	return type == TYPE_FIRST ? R.string.exam_type_choice : type == TYPE_SECOND ?
    			R.string.exam_type_race : type == TYPE_THIRD ? R.string.exam_type_check : -1;
    }

    /**
     * An index of 1 gives "A" and 3 gives "C"; zero and negative indexes give "?".
     */
    public static String indexToLetter(int index) {
    	if (index <= 0) {
    		return "?";
    	} else {
    		return new String(new char[] {(char)('A' + index - 1)});
    	}
    }
}
