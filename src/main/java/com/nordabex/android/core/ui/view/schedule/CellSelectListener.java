/*
 * Callback that receives a selected calendar cell and its CheckableLayout.
 */
package com.nordabex.android.core.ui.view.schedule;

public interface CellSelectListener {
    void onCellSelected(CheckableLayout parentView, CalendarCell cellInfo);

}
