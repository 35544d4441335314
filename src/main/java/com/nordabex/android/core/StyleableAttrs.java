/*
 * Groups attribute resource ids into int arrays, one per custom view, each followed by int
 * constants giving the position of every attribute within its array. A constant is meant to index
 * a TypedArray built from the matching array, so each constant must equal the position of its
 * attribute in that array. Reordering, inserting or removing an entry in an array means
 * renumbering its constants. Constants are not always declared in array order, so their values,
 * not the order in which they are declared, carry the mapping.
 */
package com.nordabex.android.core;

public final class StyleableAttrs {

    /**
     * 拖动条属性
     */
    public static final int[] SwipeListView = new int[] { R.attr.swipeOpenOnLongPress, R.attr.swipeAnimationTime, R.attr.swipeOffsetLeft, R.attr.swipeOffsetRight,
            R.attr.swipeCloseAllItemsWhenMoveList, R.attr.swipeFrontView, R.attr.swipeBackView, R.attr.swipeMode, R.attr.swipeActionLeft, R.attr.swipeActionRight,
            R.attr.swipeDrawableChecked, R.attr.swipeDrawableUnchecked, };
    /**
     * Indices follow the array above: swipeOpenOnLongPress is first, so swipeAnimationTime is 1
     * and swipeOffsetLeft is 2.
     */
    public static final int SwipeListView_swipeAnimationTime = 1;
    public static final int SwipeListView_swipeOffsetLeft = 2;
    public static final int SwipeListView_swipeOffsetRight = 3;
    /**
     * Declared after the others yet set to 0, because swipeOpenOnLongPress is the array's first
     * entry.
     */
    public static final int SwipeListView_swipeOpenOnLongPress = 0;
    public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
    public static final int SwipeListView_swipeFrontView = 5;
    public static final int SwipeListView_swipeBackView = 6;
    public static final int SwipeListView_swipeMode = 7;
    public static final int SwipeListView_swipeActionLeft = 8;
    public static final int SwipeListView_swipeActionRight = 9;
    public static final int SwipeListView_swipeDrawableChecked = 10;
    public static final int SwipeListView_swipeDrawableUnchecked = 11;

    /**
     * 裁剪图片 属性
     */
    public static final int[] CropImageView = new int[] { R.attr.guidelines, R.attr.fixAspectRatio, R.attr.aspectRatioX, R.attr.aspectRatioY, R.attr.imageResource, };
    /**
     * Each CropImageView constant matches its entry in array order, from guidelines at 0 to
     * imageResource at 4.
     */
    public static final int CropImageView_guidelines = 0;
    public static final int CropImageView_fixAspectRatio = 1;
    public static final int CropImageView_aspectRatioX = 2;
    public static final int CropImageView_aspectRatioY = 3;
    public static final int CropImageView_imageResource = 4;

    /**
     * 设置items组件属性
     */
    public static final int[] SettingItem = new int[] { R.attr.title, R.attr.hint, R.attr.img };
    /**
     * The array has three entries, so valid SettingItem indices are 0 to 2; a new attribute
     * appended to the array would take index 3.
     */
    public static final int SettingItem_title = 0;
    public static final int SettingItem_hint = 1;
    public static final int SettingItem_img = 2;

    /**
     * tab items
     */
    public static final int[] TabWidgetItem = new int[] { R.attr.tabName, R.attr.tabIcon };
    /**
     * tabName sits first in TabWidgetItem, so it is 0 and tabIcon is 1.
     */
    public static final int TabWidgetItem_tabName = 0;
    public static final int TabWidgetItem_tabIcon = 1;

    /**
     * The array has twenty-one entries, so WeekView indices run from 0 to 20, and every constant
     * below must stay in that range.
     */
    public static final int[] WeekView = new int[] { R.attr.firstDayOfWeek, R.attr.hourHeight, R.attr.textSize, R.attr.eventTextSize, R.attr.headerColumnPadding, R.attr.headerRowPadding,
            R.attr.columnGap, R.attr.headerColumnTextColor, R.attr.noOfVisibleDays, R.attr.headerRowBackgroundColor, R.attr.dayBackgroundColor, R.attr.hourSeparatorColor,
            R.attr.todayBackgroundColor, R.attr.todayHeaderTextColor, R.attr.hourSeparatorHeight, R.attr.eventTextColor, R.attr.eventPadding, R.attr.headerColumnBackground,
            R.attr.dayNameLength, R.attr.overlappingEventGap, R.attr.eventMarginVertical, };
    
    public static final int WeekView_firstDayOfWeek = 0;
    public static final int WeekView_hourHeight = 1;
    public static final int WeekView_textSize = 2;
    public static final int WeekView_eventTextSize = 3;
    /**
     * columnGap is declared before the padding constants but is 6, its seventh place in the array,
     * right after headerRowPadding at 5.
     */
    public static final int WeekView_columnGap = 6;
    public static final int WeekView_headerColumnPadding = 4;
    public static final int WeekView_headerRowPadding = 5;
    public static final int WeekView_headerColumnTextColor = 7;
    public static final int WeekView_noOfVisibleDays = 8;
    public static final int WeekView_headerRowBackgroundColor = 9;
    public static final int WeekView_dayBackgroundColor = 10;
    public static final int WeekView_hourSeparatorColor = 11;
    public static final int WeekView_todayBackgroundColor = 12;
    public static final int WeekView_todayHeaderTextColor = 13;
    public static final int WeekView_hourSeparatorHeight = 14;
    public static final int WeekView_eventTextColor = 15;
    public static final int WeekView_eventPadding = 16;
    public static final int WeekView_headerColumnBackground = 17;
    public static final int WeekView_dayNameLength = 18;
    /**
     * eventMarginVertical is the array's last entry at 20, while overlappingEventGap before it in
     * the array is 19, so these two are declared in the reverse of array order.
     */
    public static final int WeekView_eventMarginVertical = 20;
    public static final int WeekView_overlappingEventGap = 19;

}
