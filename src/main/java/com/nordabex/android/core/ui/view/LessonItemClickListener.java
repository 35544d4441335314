/*
 * Supplies the open-or-download step for lesson resource items to ReaderItemClickListener by
 * passing the context and item to a_2.a.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;

import com.nordabex.android.core.lesson.ResourceItem;

public class LessonItemClickListener extends ReaderItemClickListener<ResourceItem> {

    /**
     * open lesson resource
     */
    @Override
    protected void openOrDownload(Context context, ResourceItem item) {
        com.edmodo.cropper.a.a_2.a(context, item);
    }
}
