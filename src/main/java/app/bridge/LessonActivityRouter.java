/*
 * Implements ViewerService by mapping a lesson type to the activity class that shows it. It also
 * shows a reminder dialog for push messages and opens CaptureActivityImplImg from init. The debug
 * flag and the current user's role, both read from app-wide singletons, change some of the choices
 * in resolveClass.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

import com.nordabex.android.app.Room;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.CoreApplication;
import com.nordabex.android.core.manager.PushManager;
import com.nordabex.android.core.ui.CaptureActivityImplImg;
import com.nordabex.android.core.ui.LessonActivity;
import com.nordabex.android.core.ui.LessonAnswerActivity;
import com.nordabex.android.core.ui.LessonBotActivity;
import com.nordabex.android.core.ui.LessonOpenActivity;
import com.nordabex.android.core.ui.LessonOpenTeacherActivity;
import com.nordabex.android.core.ui.LessonSmallActivity;
import com.nordabex.android.core.ui.LessonSmallQActivity;
import com.nordabex.android.core.ui.LessonToolActivity;
import com.nordabex.android.core.ui.LessonVideoActivity;
import com.nordabex.android.core.ui.dialog.lesson.LessonRemindDialog;

import app.lesson.model.LessonInfo;
import app.service.ViewerService;

public class LessonActivityRouter extends ViewerService {
    @Override
    public void openViewer(Context context, Object roomObject, boolean isLive) {
        PushManager.PushMessage pushMessage = (PushManager.PushMessage) roomObject;
        // roomObject must be a PushManager.PushMessage or the cast throws; only its lessonId and
        // lessonName are read.
        new LessonRemindDialog(context, pushMessage.lessonId, pushMessage.lessonName, 0, isLive).show();
    }

    @Override
    public Class<?> resolveClass(int type, Object roomObject) {
        // room is cast before any branch, so a non-Room object throws even for type -2. It is
        // dereferenced only in the small, trial and final video branches.
        Room room = (Room) roomObject;
        Class<?> viewer = null;
        // Type -2 is handled first. After that, each >= test sees only types that failed every
        // earlier test, so a type at or above BOT_BASE gets LessonBotActivity even if it also
        // reaches SMALL_BASE.
        if (type == -2) {
            viewer = LessonToolActivity.class;
        } else if (type >= LessonInfo.LessonType.BOT_BASE.getValue()) {
            viewer = LessonBotActivity.class;
        } else if (type >= LessonInfo.LessonType.SMALL_BASE.getValue()) {
            // Outside debug builds, grades above primary2 get LessonSmallActivity. Lower grades,
            // and every grade in debug builds, get LessonSmallQActivity.
            if (room.getGrade() > AppConstants.GradeLevel.primary2.getValue() && !AppConstants.DEBUG) {
                viewer = LessonSmallActivity.class;
            } else {
                viewer = LessonSmallQActivity.class;
            }
        } else if (type >= LessonInfo.LessonType.ANSWER_BASE.getValue()) {
            if (AppConstants.DEBUG && CoreApplication.getInstance().isTeacher()) {
                viewer = LessonOpenTeacherActivity.class;
            } else {
                viewer = LessonAnswerActivity.class;
            }
        } else if (type >= LessonInfo.LessonType.OPEN_BASE.getValue() && type != LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue()) {
            if (AppConstants.DEBUG && CoreApplication.getInstance().isTeacher()) {
                viewer = LessonOpenTeacherActivity.class;
            } else {
                viewer = LessonOpenActivity.class;
            }
        } else if (type == LessonInfo.LessonType.TRIAL_LESSON.getValue() || type == LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue()) {
            if (AppConstants.DEBUG && CoreApplication.getInstance().isTeacher()) {
                viewer = LessonOpenTeacherActivity.class;
            } else if ((AppConstants.DEBUG || room.isVideoEnabled()) && CoreApplication.getInstance().isStudent()) {
                viewer = LessonVideoActivity.class;
            } else {
                viewer = LessonActivity.class;
            }
        } else if (type < LessonInfo.LessonType.OPEN_BASE.getValue() && room.isVideoEnabled() && CoreApplication.getInstance().isStudent()) {
            viewer = LessonVideoActivity.class;
        } else {
            viewer = LessonActivity.class;
        }
        return viewer;
    }

    @Override
    public void init(Context context) {
        context.startActivity(new Intent(context, CaptureActivityImplImg.class));
    }
}
