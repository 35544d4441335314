package com.nordabex.android.draw;

public final class PenType {
	public static int TYPE_FIRST = 1;
	public static int TYPE_SECOND = 2;
	public static int TYPE_THIRD = 3;
	
    int type;
    
    public final int getType() { return type; }

    /**
     * Any type other than the three constants gives -1.
     */
    public final int getLabelResId() {
    	return type == TYPE_FIRST ? com.alipay.sdk.a.c_2.F : type == TYPE_SECOND ?
    			com.alipay.sdk.a.c_2.G : type == TYPE_THIRD ? com.alipay.sdk.a.c_2.E : -1;
    }

    /**
     * Index is 1-based: 1 gives "A" and 2 gives "B". Zero or negative gives "?".
     */
    public static String indexToLetter(int index) {
    	if (index <= 0) {
    		return "?";
    	} else {
    		return new String(new char[] {(char)('A' + index - 1)});
    	}
    }
}
