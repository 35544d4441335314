package com.nordabex.android.core.ui.dialog.lesson;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.nordabex.android.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A race question's result, as the lesson screen shows it when the teacher names the winner: the winner's praise and status. */
@RunWith(RobolectricTestRunner.class)
public class QuestionRaceDialogTest {

    @Test
    public void winnerSeesTheChampionPraise() {
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionRaceDialog dialog = new QuestionRaceDialog(lesson, 0, 0, null);
        dialog.updateAnswer(2, true, "Ann", "", 5);
        dialog.show();
        assertEquals("13", ((TextView) dialog.findViewById(R.id.h_like_value)).getText().toString());
        assertEquals(lesson.getString(R.string.lesson_small_race_champion), ((TextView) dialog.findViewById(R.id.status)).getText().toString());
    }
}
