package app.im.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.nordabex.android.app.LessonService;
import com.nordabex.android.app.RemoteTmService;
import com.nordabex.android.student.StudentApplication;

import org.fenvavia.ngn.LessonManager;
import org.robolectric.Robolectric;

/**
 * The student app, with its two local services answering bindService as on a device (Robolectric
 * hands a connection no binder unless told which service answers): RemoteTmService (IM) and
 * LessonService (audio/video).
 */
public class LessonTestApp extends StudentApplication {

    @Override
    public void onCreate() {
        answer(new Intent(this, RemoteTmService.class), RemoteTmService.class);
        answer(new Intent(this, LessonService.class).setAction(LessonManager.ACTION_START_SERVICE), LessonService.class);
        super.onCreate();
    }

    private void answer(Intent intent, Class<? extends Service> cls) {
        Service service = Robolectric.setupService(cls);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(this, cls), service.onBind(intent));
    }
}
