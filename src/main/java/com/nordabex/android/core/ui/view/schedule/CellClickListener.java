/*
 * Callback that receives a tapped calendar cell and the view holding it.
 */
package com.nordabex.android.core.ui.view.schedule;

import android.view.View;

public interface CellClickListener {
    void onCellClick(View parentView, CalendarCell cellInfo);

}
