package com.nordabex.android.core.ui;

/**
 * The one-to-one lesson with the student's camera on, which LessonActivityRouter opens for
 * video-enabled students and trial lessons: LessonActivity whose video panel shows once the call
 * is up and hides when the lesson is left.
 */
public class LessonVideoActivity extends LessonActivity {

    @Override
    protected void onCallSuccess() {
        super.onCallSuccess();
        toggleVideoVisibility(true);
    }

    @Override
    protected void hideVideoPanel() {
        super.hideVideoPanel();
        toggleVideoVisibility(false);
    }
}
