/*
 * Opens a lesson viewer activity from several entry points: a lesson id with an optional room
 * fetched over HTTP, a trial lesson id, or a query-string code that may arrive Base64-encoded
 * inside a meeting link. Each path ends in startLessonWithRoom, which may first show an intro
 * VideoDialog and launches only once it is dismissed, then launchActivity, which asks
 * ViewerService for the activity class and packs every value into intent extras. When a lesson is
 * started for a result, handleLessonEnd receives it, offers a rating dialog and then fetches an
 * intro video to show.
 */
package com.nordabex.android.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.nordabex.android.app.Room;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.model.Account;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.core.model.LessonCode;
import com.nordabex.android.core.ui.dialog.ApraiseDialog;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.dialog.VideoDialog;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.ModelProviderTask;
import app.json.mapper.IntroVideoParser;
import app.lesson.model.IntroVideo;
import app.lesson.model.LessonInfo;
import app.json.parser.RoomParser;
import app.service.ServiceRegistry;
import app.service.ViewerService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LessonStarter {

    /**
     * Default for missing integer extras in handleLessonEnd; a lesson or teacher id equal to it
     * aborts the comment flow.
     */
    public final static int NO_VALUE = -1;
    public final static String EXTRA_LESSON_ID = "extra_lesson_id";
    public final static String EXTRA_TEACHER_ID = "extra_teacher_id";
    public final static String EXTRA_CONSULTANT_ID = "extra_consultant_id";
    public final static String EXTRA_USER_INFOS = "extra_user_infos";
    public final static String EXTRA_NEED_COMMENT = "extra_need_comment";
    public final static String EXTRA_END_TIME = "extra_end_time";
    public final static String EXTRA_ROOM = "extra_room";
    public final static String EXTRA_START_TIME = "extra_start_time";
    public final static String EXTRA_LESSON_TYPE = "extra_lesson_type";
    public final static String EXTRA_TITLE = "extra_title";
    /**
     * Boolean read from the returned result; only when true does handleLessonEnd offer the comment
     * dialog.
     */
    public final static String EXTRA_RESULT_END = "extra_result_end";
    
    public final static int ERROR_ROOM_NOT_FOUND = -1001;
    

    /**
     * Lesson type given to every code started with isTrial true, in place of the type carried in
     * the code.
     */
    public static final int LESSON_TYPE_CUSTOM = -2;
    public static final String VIDEO_PROVIDER = "agora";

    public static final String URL_BASE_MEETING = "classapp://meeting.classapp.example/meeting=";
    public static final String URL_BASE_VIDEO = "classapp://video.classapp.example/video=";

    /**
     * Request code used by launchActivity for startActivityForResult and matched again in
     * handleLessonEnd.
     */
    private static final int REQUEST_LESSON_END = 1000;
    
    public static void startTrialLesson(final Context context, final int lessonId, final String title) {
        // Fetches the trial room for lessonId on TASK_CODE_1 and starts it once the RoomParser
        // result arrives.
        TaskRunner.runTaskIdReplacing(context, TaskRunner.TASK_CODE_1, new ModelProviderTask(new RoomParser()) {

            @Override
            protected void onModelParsed(Object result) {

                Room room = (Room)result;
                startRoom(room);
            }
            
            protected void startRoom(Room room) {
                // The room's start and end are in seconds and are scaled to milliseconds, e.g.
                // 3600 becomes 3,600,000; the room's student and seat counts fill the teacherId
                // and consultantId arguments.
                LessonStarter.startLessonWithRoom(context, lessonId, room.getStudentCount(), room.getSeatCount(), null, false, new Date(room.getStartMillis() * 1000L),
                        new Date(room.getEndMillis() * 1000L), room, room.getLessonType(), title);
            }
            
            @Override
            protected String doHttpWork() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("lessonid", lessonId + "");

                return httpGet("lesson_manage/get_trial_room_info", params);
            }
            
        });
    }

    /**
     * 启动课程:
     * 
     * @param context     上下文
     * @param lessonId    课程号
     * @param teacherId   班主任号
     * @param consultantId    学习顾问号
     * @param userInfos   用户信息
     * @param needComment 是否需要显示评论
     * @param beginTime   开始时间
     * @param endTime     结束时间
     * @param lessonType   课程类型
     * @param title       标题
     */
    public static void startLesson(final Context context, final int lessonId, final int teacherId,
            final int consultantId, final HashMap<String, String> userInfos, final boolean needComment,
            final Date beginTime, final Date endTime, final int lessonType, final String title) {

        // In release builds no room is fetched, so the launch gets a null room: no intro video is
        // shown and the EXTRA_ROOM extra is null.
        if (AppConstants.IS_RELEASE_FLAG) {
            startLessonWithRoom(context, lessonId, teacherId, consultantId, userInfos, needComment, beginTime, endTime, null, lessonType, title);
        } else {
            TaskRunner.runTaskIdReplacing(context, TaskRunner.TASK_CODE_1, new ModelProviderTask(new RoomParser()) {

                @Override
                protected void onModelParsed(Object result) {
                    Room room = (Room)result;
                    startRoom(room);
                }
                
                protected void startRoom(Room room) {
                    LessonStarter.startLessonWithRoom(context, lessonId, teacherId, consultantId, userInfos, needComment, beginTime, endTime, room, lessonType, title);
                }

                @Override
                protected String doHttpWork() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("lessonid", lessonId + "");

                    // The endpoint depends on lessonType, see getRoomUrl.
                    return httpGet(getRoomUrl(lessonType), params);
                }
                
            });
        }
    }
    
    public static void startLessonWithRoom(final Context context, final int lessonId, final int teacherId,
            final int consultantId, final HashMap<String, String> userInfos, final boolean needComment,
            final Date beginTime, final Date endTime, final Room room, final int lessonType, final String title) {
        
        // Only videoStatus 1 shows the intro video; this path casts context to Activity, so
        // callers must pass one when the room may carry a video.
        if (room != null && room.getVideoStatus() == 1) { // 弹出视频
            final Activity activity = (Activity)context;
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Launching from the dismiss listener delays the viewer until the video dialog
                    // closes, however it is dismissed.
                    VideoDialog videoDialog = new VideoDialog(context, room.getVideoUrl(), room.getVideoQuality(), lessonId, new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            launchActivity(context, lessonId, teacherId, consultantId, userInfos, needComment, beginTime, endTime, room, lessonType, title);
                        }
                    });
                    videoDialog.show();
                }
            });
        } else {
            launchActivity(context, lessonId, teacherId, consultantId, userInfos, needComment, beginTime, endTime, room, lessonType, title);
        }
    }

    /**
     * 启动课程:
     * 
     * @param context     上下文
     * @param lessonId    课程号
     * @param teacherId   班主任号
     * @param consultantId    学习顾问号
     * @param userInfos   用户信息
     * @param needComment 是否需要显示评论
     * @param beginTime   开始时间
     * @param endTime     结束时间
     * @param lessonType   课程类型
     * @param title       标题
     */
    private static void launchActivity(final Context context, final int lessonId, final int teacherId,
            final int consultantId, final HashMap<String, String> userInfos, final boolean needComment,
            final Date beginTime, final Date endTime, final Room room, final int lessonType, final String title) {
        if (AppConstants.DEBUG) {
        }
        // ViewerService picks the class from the lesson type and room; null or Activity.class
        // means no viewer, and the else branch only logs.
        Class<?> viewerCls = resolveActivityClass(lessonType, room);

        if (viewerCls != null && viewerCls != Activity.class) {
            Logger.debugFormat("LessonStarter start %s %d", viewerCls, lessonType);
            
            Intent viewerIntent = new Intent(context, viewerCls);

            viewerIntent.putExtra(EXTRA_LESSON_ID, lessonId);
            viewerIntent.putExtra(EXTRA_TEACHER_ID, teacherId);
            viewerIntent.putExtra(EXTRA_CONSULTANT_ID, consultantId);
            viewerIntent.putExtra(EXTRA_NEED_COMMENT, needComment);
            // beginTime and endTime are dereferenced here, so both must be non-null; they travel
            // as epoch milliseconds.
            viewerIntent.putExtra(EXTRA_START_TIME, beginTime.getTime());
            viewerIntent.putExtra(EXTRA_END_TIME, endTime.getTime());
            viewerIntent.putExtra(EXTRA_ROOM, room);
            viewerIntent.putExtra(EXTRA_LESSON_TYPE, lessonType);
            viewerIntent.putExtra(EXTRA_TITLE, title);
            // The user-info extra is omitted, not stored as null, when no map is given.
            if (userInfos != null) {
                viewerIntent.putExtra(EXTRA_USER_INFOS, userInfos);
            }
            Logger.log("lessonstarter start comment " + needComment + " " + (context instanceof Activity) + " " + teacherId);
            // Only an Activity context with needComment true starts for a result, which is what
            // lets handleLessonEnd see the lesson end; every other case starts without a result.
            if (needComment && context instanceof Activity) {
                Activity act = (Activity)context;
                act.startActivityForResult(viewerIntent, REQUEST_LESSON_END);
            } else {
                context.startActivity(viewerIntent);
            }
           
        } else {
            Logger.debug("LessonStarter start with " + viewerCls);
        }
    }
    
    public static void start(final Context context, String code) {
        startFromCode(context, code, false);
    }
    /**
     * 从1v1的会议链接启动会议, 链接参数为Base64编码
     * @param context
     * @param meetingLink
     */
    public static void startFromMeetingLink(final Context context, String meetingLink) {
        
        // Takes everything after URL_BASE_MEETING by length, so the link must begin with that
        // prefix; the rest is Base64 that decodes to the query string startFromCode expects.
        String code = meetingLink.substring(URL_BASE_MEETING.length());
        
        byte[] m =  code.getBytes();
        m = Base64.decode(m, Base64.DEFAULT);
        
        // The decoded bytes are turned back into text with the platform default charset.
        String meeting = new String(m);
        
        start(context, meeting);
    }
    
    
    /**
     * Builds a Room from a query-string code and starts it. roomId must be present; type,
     * beginTime and endTime must parse or the method returns quietly without launching, while
     * enableVideo and ownerId fall back to defaults when absent or invalid.
     */
    public static void startFromCode(final Context context, String code, boolean isTrial) {
        if (AppConstants.DEBUG) {
            Logger.log("lessonstarter code: " + code);
        }
        Map<String, String> params = Logger.parseQueryParams(code);
        Room room = new Room();
        String roomId = params.get("roomId");
        int index = roomId.indexOf("@conference");
        if (index > 0) {
            roomId = roomId.substring(0, index);
        }
        room.setId(roomId);
        room.setStartDate(new Date());
        room.setTitle(params.get("webrtc"));
        room.setDrawServer(params.get("xmpp"));
        room.setNotes("8011");
        room.setRemark(params.get("audioService"));
        String enableVideo = params.get("enableVideo");
        // A parse failure is ignored and leaves the Room's own default video setting.
        if (!TextUtils.isEmpty(enableVideo)) {
            try {
                room.setVideoEnabled(Integer.parseInt(enableVideo) > 0);
            } catch (Exception e) {
            }
        }
        int lessonType = 0;
        try {
            lessonType = Integer.parseInt(params.get("type"));
        } catch (Exception e) {
            // A missing or non-numeric type aborts before anything is saved.
            return;
        }
        // Codes 0 and 1 map to NORMAL_LESSON, 2 to OPEN_BASE, 3 to SMALL_BASE, and any other
        // number keeps the NORMAL_LESSON default; isTrial overrides all of them with
        // LESSON_TYPE_CUSTOM.
        int finalType = LessonInfo.LessonType.NORMAL_LESSON.getValue();
        if (isTrial) {
            finalType = LESSON_TYPE_CUSTOM;
        } else if (lessonType == 0) {
            finalType = LessonInfo.LessonType.NORMAL_LESSON.getValue();
        } else if (lessonType == 1) {
            finalType = LessonInfo.LessonType.NORMAL_LESSON.getValue();
        } else if (lessonType == 2) {
            finalType = LessonInfo.LessonType.OPEN_BASE.getValue();
        } else if (lessonType == 3) {
            finalType = LessonInfo.LessonType.SMALL_BASE.getValue();
        }
        long startTime, endTime;
        try {
            // Times in the code are seconds; multiplying by 1000 gives milliseconds, e.g. 60
            // becomes 60000.
            startTime = Long.parseLong(params.get("beginTime")) * 1000;
            endTime = Long.parseLong(params.get("endTime")) * 1000;
        } catch (Exception e) {
            return;
        }
        
        LessonCode lc = new LessonCode();
        lc.setCode(code);
        lc.setStartTime(startTime);
        lc.setEndTime(endTime);
        // The code and its time span are stored before launch, only after every required field has
        // parsed.
        lc.save();
        
        AccountPref ap = new AccountPref(context);
        Account account = ap.loadAccount();
        // A signed-in account is identified as stu_ plus its user id; without one a random atool_
        // label is made from a UUID hash, so it differs on each call.
        if (account.getUserId() > 0) {
            room.setDescription("stu_" + account.getUserId());
        } else {
            room.setDescription("atool_" + Math.abs(UUID.randomUUID().hashCode()));
        }
        int ownerId = 0;
        try {
            // ownerId is optional and stays 0 when missing; it is passed on as the teacher id.
            ownerId = Integer.parseInt(params.get("ownerId"));
        } catch (Exception e) {
        }
        
        // The lesson id is minus the absolute hash of the code, so it is never positive and the
        // same code always gives the same id; consultant id is -1 and needComment false, so the
        // viewer starts without a result.
        startLessonWithRoom(context, -Math.abs(code.hashCode()), ownerId, -1, null, false, new Date(startTime), new Date(endTime), room, finalType, params.get("title"));
        
    }
    
    private static Class<?> resolveActivityClass(int type, Room room) {
        // Delegates to the ViewerService registered in ServiceRegistry.
        return ServiceRegistry.get(ViewerService.class).resolveClass(type, room);
    }

    public static String getRoomUrl(int lessonType) {
        String roomUrl = "";
        // Types at or above SMALL_BASE use the trial-room endpoint; every lower type ends up at
        // lesson_manage/get_room_info.
        if (lessonType >= LessonInfo.LessonType.SMALL_BASE.getValue()) {
            roomUrl = "lesson_manage/get_trial_room_info";
        } else if (lessonType >= LessonInfo.LessonType.SMALL_BASE.getValue()) {
            roomUrl = "small_class/get_room_info";
        } else {
            roomUrl = "lesson_manage/get_room_info";
        }
        
        return roomUrl;
    }

    /**
     * 取课程类型名
     * 
     * @param lessonType
     * @param context
     * @return
     */
    public static String getCourseTypeName(Context context, int lessonType) {
        String courseTypeName;
        // Branches are tested in order, so a type at or above SMALL_BASE is named small class
        // before the open-class test, and a TRIAL_LESSON_NEW type below SMALL_BASE is excluded
        // from the open range so it gets its own name.
        if (lessonType >= LessonInfo.LessonType.SMALL_BASE.getValue()) {
            courseTypeName = context.getString(ResourceIds.StringResources.course_type_small_class);
        } else if (lessonType >= LessonInfo.LessonType.OPEN_BASE.getValue()
                && lessonType != LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue()) {
            courseTypeName = context.getString(ResourceIds.StringResources.course_type_open);
        } else if (lessonType == LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue()) {
            courseTypeName = context.getString(ResourceIds.StringResources.course_type_trial_lesson_new);
        }
        else {
            // Anything below OPEN_BASE other than TRIAL_LESSON_NEW is named as one-to-one.
            courseTypeName = context.getString(ResourceIds.StringResources.course_type_1v1);
        }
        return courseTypeName;
    }

    public static void stopLesson(Context context) {
        // Delegates to ViewerService.init with the given context.
        ServiceRegistry.get(ViewerService.class).init(context);
    }

    
    final static String TAG = "LessonStarter";
    public static void handleLessonEnd(final Context context, int requestCode, int resultCode,
            Intent data) {
     
        // Acts only on RESULT_OK for REQUEST_LESSON_END; data must then be non-null, since its
        // extras are read directly.
        if (resultCode == Activity.RESULT_OK) {
            switch(requestCode) {
            case REQUEST_LESSON_END:
                // The comment flow runs only when the result flags EXTRA_RESULT_END true.
                if (data.getBooleanExtra(EXTRA_RESULT_END, false)) {
                    final int lessonId = data.getIntExtra(EXTRA_LESSON_ID, NO_VALUE);
                    final int teacherId = data.getIntExtra(EXTRA_TEACHER_ID, NO_VALUE);
                    if (lessonId == NO_VALUE || teacherId == NO_VALUE) {
                        Logger.log("lesson handleLessonEnd error : " + lessonId + " " + teacherId);
                        return;
                    }
                    final ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.setMessgae(context.getString(ResourceIds.StringResources.confirm_goto_comment));
                    dialog.setOkText(context.getString(ResourceIds.StringResources.confirm_ok));
                    dialog.setHandler(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int id = v.getId();
                            // Built on each click and shared by both buttons, it fetches the intro
                            // video for lessonId and shows it only when its status is 1.
                            final TaskRunner.TaskCallback callback = new ModelProviderTask(new IntroVideoParser()) {
                                @Override
                                protected void onModelParsed(Object result) {
                                    showIntroVideo((IntroVideo)result);
                                }
                                protected void showIntroVideo(final IntroVideo video) {
                                    if (video.getStatus() == 1) {
                                        // Casting context means this flow needs an Activity;
                                        // runOnUiThread puts the dialog on the UI thread.
                                        final Activity activity = (Activity)context;
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                VideoDialog videoDialog = new VideoDialog(context, video.getUrl(), video.getVideoQuality(), 0, null);
                                                videoDialog.show();
                                            }
                                        });
                                    }
                                }
                                @Override
                                protected String doHttpWork() {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("lessonid", lessonId + "");

                                    return httpGet("lesson_manage/get_intro_video", params);
                                }
                            };
                            // OK shows the rating dialog first and fetches the video only after it
                            // is dismissed; Cancel fetches it at once, both on TASK_CODE_11.
                            if (id == ResourceIds.Id.ok) {
                                ApraiseDialog apraiseDialog = new ApraiseDialog(context, lessonId, teacherId);
                                apraiseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        
                                    @Override
                                    public void onDismiss(DialogInterface arg0) {
                                        TaskRunner.runTaskIdReplacing(context, TaskRunner.TASK_CODE_11, callback);
                                    }
                                });
                                apraiseDialog.show();
                                
                            } 
                            if (id == ResourceIds.Id.cancel) {
                                TaskRunner.runTaskIdReplacing(context, TaskRunner.TASK_CODE_11, callback);
                            }
                        }
                        
                    });
                    dialog.show();
                }
                
                break;
                default:
                    break;
            }
        }
    }
    
}
