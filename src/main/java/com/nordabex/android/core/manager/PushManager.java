/*
 * Receives push payloads, turns them into PushMessage objects and acts on them. Id 9999 uploads
 * the log file for the message's date; any other id runs the handler registered for it in
 * sHandlers and then posts a system notification. Tapping that notification opens the main
 * activity with the message id and raw payload as extras, which getMessageType and
 * handleNotificationClick read back. Separately, saveToken, markUnsynced and uploadToken keep the
 * push token in preferences and send it to the server, and start launches the push service.
 */
package com.nordabex.android.core.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.AppInfo;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.model.PrefModel;
import com.nordabex.android.core.model.RemindSettings;
import com.nordabex.android.draw.HandlerHelper;
import com.nordabex.android.util.HttpClient2;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;
import http.UploadTokenFetcher;
import response.QiniuResponse;
import app.service.ServiceRegistry;
import app.service.UserServiceAccess;
import app.service.ViewerService;
import upload.QiniuUploadCallback;
import upload.QiniuUploader;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {

    /**
     * Marks intents built by buildNotification; getMessageType and handleNotificationClick ignore
     * intents with any other action, and null intents.
     */
    private static final String ACTION_NOTIFICATION = "com.nordabex.android.student.ui.manager.PushManager.ACTION_NOTIFICATION";
    private static final String EXTRA_MESSAGE_ID = "extra_messsage_id";
    private static final String EXTRA_MESSAGE = "extra_messsage";
    /**
     * Set and cleared only by setActive and passed to every handler; while it is null, the 1003
     * and 4001 handlers do nothing.
     */
    private static PushManager sInstance = null;
    /**
     * Message id to handler, registered in the static block below.
     */
    private static final Map<Integer, PushHandler> sHandlers = new HashMap<Integer, PushHandler>();
    /**
     * Messages with this id trigger submitLog and skip both the handler lookup and the
     * notification.
     */
    private static final int AUDIT_MESSAGE_ID = 9999;

    /**
     * Opens the viewer with the active manager's context, not the context argument, and passes
     * true; the 4001 handler below differs only in passing false.
     */
    private static final PushHandler sPushHandler1003 = new PushHandler() {
        @Override
        public void handle(Context context, PushManager manager,
                PushMessage message) {
            Logger.log("push: sPushHandler1003 handle " + manager);
            if (manager != null && manager.mContext != null) {
                Logger.log("push: sPushHandler1003 handle LessonRemindDialog show");
                ServiceRegistry.get(ViewerService.class).openViewer(
                        manager.mContext, message, true);
            }
        }
    };

    private static final PushHandler sPushHandler4001 = new PushHandler() {
        @Override
        public void handle(Context context, PushManager manager,
                PushMessage message) {
            Logger.log("push: sPushHandler4001 handle " + manager);
            if (manager != null && manager.mContext != null) {
                Logger.log("push: sPushHandler4001 handle LessonRemindDialog show");
                ServiceRegistry.get(ViewerService.class).openViewer(
                        manager.mContext, message, false);
            }
        }
    };

    /**
     * Turns the message id into flags on a new RemindSettings and calls saveAndRemind when a case
     * matches. Every id registered for this handler in the static block has a case, so the default
     * branch is reached only if the handler is called with some other id.
     */
    private static final PushHandler sPushHandlerCommon = new PushHandler() {
        @Override
        public void handle(Context context, PushManager manager,
                PushMessage pushMessage) {
            Logger.log("push: sPushHandlerCommon handle " + manager
                    + " messageid " + pushMessage.messageId);
            boolean shouldRemind = false;
            RemindSettings settings = new RemindSettings();
            switch (pushMessage.messageId) {
            case 1001:
                settings.setSchedule(true);
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setSchedule");
                break;
            case 1002:
                settings.setMine(true);
                settings.setMineOrder(true);
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setMineOrder");
                break;
            case 1004:
            case 1009:
            case 1011:
            case 1012:
                settings.setWork(true);
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setWork");
                break;
            case 1005:
                settings.setMine(true);
                settings.setMineHomework(true);
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setMineHomework");
                break;
            case 1006:
            case 1014:
                settings.setMine(true);
                settings.setMineQuiz(true);
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setMineQuiz");
                break;
            case 1007:
                settings.setMine(true);
                settings.setMineMessage(true);
                // Unlike 1008 and 4005, which record the message's sender id, this case records
                // the system account id from the common configuration.
                settings.addMineMessageAccount(UserServiceAccess
                        .getCommonConf().getSysId());
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setMineMessageSys");
                break;
            case 1008:
            case 4005:
                settings.setMine(true);
                settings.setMineMessage(true);
                settings.addMineMessageAccount(pushMessage.senderId);
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setMineMessage sender="
                        + pushMessage.senderId + " message="
                        + pushMessage.messageId);
                break;
            case 1010:
                settings.setMine(true);
                settings.setMineGift(true);
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setMineGift");
                break;
            case 1013:
                settings.setMine(true);
                settings.setMineVideo(true);
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setMineVideo");
                break;
            case 4002:
                settings.setParentSchedule(true);
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setParentSchedule");
                break;
            case 4003:
                settings.setParentLearn(true);
                settings.setParentLearnHomework(true);
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setParentLearnHomework");
                break;
            case 4004:
                settings.setParentLearn(true);
                settings.setParentLearnQuiz(true);
                shouldRemind = true;
                Logger.log("push: sPushHandlerCommon setParentLearnQuiz");
                break;
            default:
                shouldRemind = false;
            }

            if (shouldRemind) {
                settings.saveAndRemind();
                Logger.log("push: sPushHandlerCommon saveAndRemind");
            }
        }
    };

    static {
        // Ids not registered here, such as 0 for a payload without custom_content, get no handler,
        // but onMessage still shows a notification for them.
        sHandlers.put(1003, sPushHandler1003);
        sHandlers.put(4001,
                sPushHandler4001);
        for (int id : new int[] { 1001, 1002, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011,
                1012, 1013, 1014, 4002, 4003, 4004, 4005 }) {
            sHandlers.put(id, sPushHandlerCommon);
        }
    }

    /**
     * The context given to the constructor; handlers reach it through sInstance, so it is used
     * only after setActive(true).
     */
    private Context mContext = null;

    /**
     * The timestamp is in seconds, so it is multiplied by 1000 for Date; a value of 100 gives
     * 100000 ms. Zero or a negative value, as when message_content is missing, keeps the current
     * date and so selects today's log. The upload runs on the handler returned by
     * HandlerHelper.getProgress().
     */
    private static void submitLog(PushMessage message) {
        Date date1 = new Date();
        if (message.timestamp > 0) {
            date1 = new Date(message.timestamp * 1000);
        }

        HandlerHelper.getProgress()
                .post(new LogSubmitTask(date1));
    }

    private static class LogSubmitTask implements Runnable {

        private Date mDate;

        public LogSubmitTask(Date date) {
            mDate = date;
        }

        @Override
        public void run() {
            File logFile = Logger.getLogFileForDate(mDate);
            // When no log exists for that date, nothing is uploaded and only a debug line is
            // written.
            if (!logFile.exists()) {
                Logger.debug("pushmanager submit log not exist !!! "
                        + AppConstants.DATE_FORMAT.format(mDate));
                return;
            }

            String fileName = logFile.getName();
            // The name must contain ".txt". The key is a unique id built from "audit_", the user
            // id, "_" and the part before ".txt", with ".txt" and anything after it appended. For
            // example, user u and file "log.txt" give an id built from "audit_u_log" with ".txt"
            // added.
            int index = fileName.indexOf(".txt");

            // build the upload key from the user id and the log file name
            final String uniqueName = AppConstants.createUniqueId("audit_"
                    + new AccountManager(AppContext.getAppContext())
                            .getAccount().getUserId()
                    + "_" + fileName.substring(0, index))
                    + fileName.substring(index);

            // fetch an upload token for the key
            String token = UploadTokenFetcher
                    .fetchUploadToken(uniqueName, false);
            // The token is fetched for this exact key. The upload outcome is only logged; a
            // failure is neither retried nor reported.
            Logger.debug("push submit file start : " + uniqueName);

            QiniuUploader uploader = new QiniuUploader();
            uploader.upload(logFile, uniqueName, token,
                    new QiniuUploadCallback() {

                        @Override
                        public void onComplete(String key, QiniuResponse info,
                                JSONObject response) {
                            Logger.debug("push submit file complete: "
                                    + uniqueName);
                        }
                    }, null);
        }
    }

    /**
     * Logs the raw payload, repairs one malformed prefix, parses the result and routes it. A
     * payload that does not parse is dropped after parse logs the error.
     */
    public static void onMessage(Context context, String message,
            String customContentString) {
        Logger.debug("push: message=\"" + message
                + "\" customContentString=" + customContentString);
        Logger.log("push: message=\"" + message
                + "\" customContentString=" + customContentString);

        String payload = message;
        String sp = "0\"title\"";
        // A payload starting with 0"title" has that text replaced by {"title", so 0"title":"a"}
        // becomes {"title":"a"}. Note that replace changes every occurrence in the string, not
        // only the prefix.
        if (payload.startsWith(sp)) {
            Logger.debug("push message start with 0 xxxxxx");
            payload = payload.replace(sp, "{\"title\"");
        }

        PushMessage pushMessage = PushMessage.parse(payload);
        if (pushMessage != null) {
            if (pushMessage.messageId == AUDIT_MESSAGE_ID) {
                submitLog(pushMessage);
            } else {
                PushHandler handler = sHandlers.get(pushMessage.messageId);
                if (handler != null) {
                    // The handler runs before the notification is posted and receives sInstance,
                    // which may be null.
                    handler.handle(context, sInstance, pushMessage);
                }
                // The payload after prefix repair is stored in the notification so that a tap can
                // parse it again.
                showNotification(context, pushMessage, payload);
            }

        }
    }

    // 0 when the intent does not come from a push notification
    public static int getMessageType(Intent intent) {
        // Groups message ids into types 1, 2 and 3; 4001, 4002 and unknown ids return 0, the same
        // as intents that do not come from a notification. For example, 4005 gives 2 and 1003
        // gives 1.
        int messageType = 0;
        if (intent != null && ACTION_NOTIFICATION.equals(intent.getAction())) {
            final int messageId = intent.getIntExtra(EXTRA_MESSAGE_ID, 0);
            switch (messageId) {
            case 1001:
            case 1003:
            case 4003:
            case 4004:
                messageType = 1;
                break;
            case 1002:
            case 1005:
            case 1006:
            case 1007:
            case 1008:
            case 1010:
            case 1013:
            case 1014:
                messageType = 3;
                break;
            case 1004:
            case 1009:
            case 1011:
            case 1012:
            case 4005:
                messageType = 2;
                break;
            default:
                break;
            }
        }
        return messageType;

    }

    /**
     * Acts only for ids 1003, 1005, 1009 and 1012, loading lesson information from the payload
     * re-parsed out of the intent. The lesson id is passed as a string and pushNum is passed
     * unchanged; other ids are ignored here.
     */
    public static void handleNotificationClick(Intent intent, Context context) {
        if (intent != null && ACTION_NOTIFICATION.equals(intent.getAction())) {
            final int messageId = intent.getIntExtra(EXTRA_MESSAGE_ID, 0);
            PushMessage message = PushMessage.parse(intent
                    .getStringExtra(EXTRA_MESSAGE));

            switch (messageId) {
            case 1003:
            case 1005:
            case 1009:
            case 1012:
                LessonMessageHelper.loadLessonInfo(context, message.lessonId + "",
                        message.pushNum);
                break;
            default:
                break;
            }
        }
    }

    private static void showNotification(Context context, PushMessage message,
            String payload) {
        Logger.log("push: notifyPushMessage");
        final NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the message id, so a new message with the same id replaces the
        // notification still showing for the earlier one.
        manager.notify(message.messageId,
                buildNotification(context, message, payload));
    }

    private static Notification buildNotification(final Context context,
            final PushMessage message, String payload) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        // The request code is the message id, so notifications with different ids keep separate
        // PendingIntents. FLAG_CANCEL_CURRENT cancels only an earlier one with the same id, whose
        // notification this one replaces.
        final Intent intent = new Intent(ACTION_NOTIFICATION);
        // The intent targets MainActivity in the app's package, so package p gives
        // p.ui.MainActivity. It carries the id and payload back to getMessageType and
        // handleNotificationClick.
        final ComponentName cn = new ComponentName(context,
                AppInfo.getPackageName() + ".ui.MainActivity");
        intent.setComponent(cn);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_MESSAGE_ID, message.messageId);
        intent.putExtra(EXTRA_MESSAGE, payload);
        // The LED is set to opaque green (ARGB 0xff00ff00), on for 300 ms and off for 1000 ms, and
        // auto-cancel removes the notification once it is tapped.
        builder.setSmallIcon(ResourceIds.Drawable2.ic_launcher)
                .setTicker(message.title)
                .setWhen(System.currentTimeMillis())
                .setLights(0xff00ff00, 300, 1000)
                .setContentTitle(message.title)
                .setContentText(message.description)
                .setContentIntent(
                        PendingIntent.getActivity(context, message.messageId, intent,
                                PendingIntent.FLAG_CANCEL_CURRENT))
                .setAutoCancel(true);

        setSoundAndDefaults(message.messageId, builder);

        return builder.getNotification();

    }

    /**
     * The sound string is null, so the Uri is null and no custom sound is set, and the defaults
     * add only vibration; messageId does not affect the result.
     */
    private static void setSoundAndDefaults(long messageId,
            NotificationCompat.Builder builder) {
        String defafultSound = null;
        Uri sound = !TextUtils.isEmpty(defafultSound) ? Uri
                .parse(defafultSound) : null;
        builder.setSound(sound);
        int defaultFlags = Notification.DEFAULT_VIBRATE;
        builder.setDefaults(defaultFlags);
    }

    /**
     * Persists push registration state under the preference name "pref_push_conf"; userId holds
     * the push token passed to saveToken. saveToken, markUnsynced and uploadToken each create a
     * new instance, read or set fields and call save().
     */
    private static class PushConfig extends PrefModel<PushConfig> {
        String userId;
        String channelId;
        int errorCode;
        boolean valid;
        boolean synced;

        public PushConfig() {
            super("pref_push_conf");
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public boolean isSynced() {
            return synced;
        }

        public void setSynced(boolean synced) {
            this.synced = synced;
        }
    }

    /**
     * Holds the fields read from a push payload; when keys are missing, strings stay empty or null
     * and numbers stay 0, as parse shows.
     */
    public static class PushMessage {
        public int messageId;
        public String title;
        public String description;
        public int lessonId;
        public String lessonName;
        public int lessonStart;
        public String senderId;
        public long timestamp;
        public int pushNum;

        /**
         * Reads title and description from the top level, message_id from custom_content, and the
         * lesson and sender fields from custom_content.message_content. An example payload is
         * {"title":"t","custom_content":{"message_id":1003,"message_content":{"lessonid":7}}}.
         * Invalid JSON makes it return null.
         */
        public static PushMessage parse(String json) {
            PushMessage message = null;
            try {
                JSONObject jObj = new JSONObject(json);

                message = new PushMessage();
                message.title = jObj.optString("title");
                message.description = jObj.optString("description");
                JSONObject jMsg = jObj.optJSONObject("custom_content");
                // A missing custom_content is replaced by an empty object, so messageId becomes 0
                // instead of the parse failing.
                if (jMsg == null) {
                    jMsg = new JSONObject();
                }
                message.messageId = jMsg.optInt("message_id");
                jMsg = jMsg.optJSONObject("message_content");
                // Without message_content, the lesson and sender fields keep their Java defaults:
                // 0 for numbers, and null rather than empty strings for lessonName and senderId.
                if (jMsg != null) {
                    message.lessonId = jMsg.optInt("lessonid");
                    message.lessonName = jMsg.optString("lesson_name");
                    message.lessonStart = jMsg.optInt("lesson_start");
                    message.senderId = jMsg.optString("senderid");
                    message.timestamp = jMsg.optLong("timestamp");
                    message.pushNum = jMsg.optInt("push_num");
                }

            } catch (JSONException e) {
                Logger.error("PushMessage parse", e);
                Logger.log("push message parse error: " + json);
                Logger.log("push message parse error: " + e.getMessage());
                message = null;
            }
            return message;
        }
    }

    public interface PushHandler {
        public void handle(Context context, PushManager manager,
                PushMessage message);
    }

    public PushManager(Context context) {
        mContext = context;
    }

    /**
     * Only one instance is active at a time, and setActive(false) on any instance clears sInstance
     * even when another instance set it.
     */
    public void setActive(boolean active) {
        if (active) {
            sInstance = this;
        } else {
            sInstance = null;
        }
    }

    /**
     * Runs only while the stored config is not synced. It stores the token in userId along with
     * the channel id and error code, marks the config valid, saves it and uploads at once. Once
     * the config is synced, further tokens are ignored until markUnsynced is called.
     */
    public static void saveToken(String token, String channelId, int errorCode) {
        PushConfig config = new PushConfig();
        if (!config.isSynced()) {
            config.setUserId(token);
            config.setChannelId(channelId);
            config.setErrorCode(errorCode);
            config.setValid(true);
            config.save();

            Logger.log("save push token " + channelId + " errorcode: "
                    + errorCode);

            uploadToken(0);
        }
    }

    /**
     * Clearing the synced flag lets the next saveToken call store its token and upload again.
     */
    public static void markUnsynced() {
        PushConfig config = new PushConfig();
        config.setSynced(false);
        config.save();
    }

    /**
     * Runs doWork through TaskRunner after the given delay, without a dialog. It uploads only when
     * the config is valid and both token and channel id are non-empty, and it sends them with
     * device_type 2. Success from the response is stored as the synced flag, so after a failed
     * upload a later saveToken call stores and uploads again.
     */
    public static void uploadToken(long delay) {
        TaskRunner.EmptyTaskCallback callback = new TaskRunner.EmptyTaskCallback() {

            @Override
            public void onDone() {
            }

            @Override
            public boolean doWork() {
                PushConfig config = new PushConfig();
                if (config.isValid() && !TextUtils.isEmpty(config.getUserId())
                        && !TextUtils.isEmpty(config.getChannelId())) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("device_type", "2");
                    params.put("token", config.getUserId());
                    params.put("channelid", config.getChannelId());

                    String res = HttpClient2.get(
                            ApiUrls.hostApiUrl("common/upload_push_token"),
                            params);
                    boolean synced = Logger.isSuccess(res);
                    config.setSynced(synced);
                    config.save();
                    Logger.log("push: upload push token : " + res + " token:"
                            + config.getUserId() + " channelid: "
                            + config.getChannelId());
                } else {
                    Logger.log("push: upload push token abort");
                }
                // Returns true whether or not the upload succeeded; the outcome is kept only in
                // the saved synced flag.
                return true;
            }
        };

        TaskRunner.runTaskDelayedWithoutDialog(AppContext.getAppContext(),
                callback, delay);
    }

    /**
     * Starts the push service library with the application context and the api_key value that
     * Logger.getMetaValue reads from the app's meta-data.
     */
    public static void start() {
        Context context = AppContext.getAppContext();
        Logger.log("push: PushManager.startWork");
        com.baidu.android.pushservice.PushManager.startWork(context,
                0,
                Logger.getMetaValue(context, "api_key"));
    }
}
