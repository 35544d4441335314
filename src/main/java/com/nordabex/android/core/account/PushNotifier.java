/*
 * Handles Baidu push messages and keeps the device's push token registered with the app server.
 * handlePushMessage repairs and parses the incoming JSON. Id 9999 schedules LogSubmitTask to
 * upload a log file, and any other id becomes a notification whose click intent carries the id and
 * raw message to MainActivity for getMessageType and handleNotificationClick. savePushToken stores
 * the token in PushTokenConfig and triggers uploadPushToken, which sends it to
 * "common/upload_push_token" in the background and records success in the synced flag.
 * markTokenUnsynced clears that flag.
 */
package com.nordabex.android.core.account;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.e.a.a.g;
import com.e.a.b.c_2;
import com.e.a.b.d_2;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.prefs.PrefModel;
import com.nordabex.android.download.HttpUtils;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;
import com.nordabex.android.draw.HandlerHelper;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.nordabex.android.student.R;

public final class PushNotifier {
	public static void handlePushMessage(Context context, String message,
			String customContentString) {

		Logger.info("push: message=\"" + message + "\" customContentString="
				+ customContentString);
		Logger.debug("push: message=\"" + message + "\" customContentString="
				+ customContentString);
		// A message that starts with 0 where the opening brace belongs is turned back into JSON,
		// e.g. 0"title":"x"} becomes {"title":"x"}. String.replace changes every occurrence, not
		// only the first.
		if (message.startsWith("0\"title\"")) {
			Logger.info("push message start with 0 xxxxxx");
			message = message.replace("0\"title\"", "{\"title\"");
		}

		// parse returns null for text that is not a JSON object, in which case nothing further
		// happens.
		PushMessage pushMessage = PushMessage.parse(message);

		if (pushMessage != null) {
			if (pushMessage.messageId == 9999) {

				Date date = new Date();
				// The timestamp is in seconds and is multiplied by 1000 to get milliseconds, e.g.
				// 60 gives 60000. A zero or missing timestamp keeps the current time.
				if (pushMessage.timestamp > 0) {
					date = new Date(pushMessage.timestamp * 1000);
				}

				// The log upload runs on the handler returned by HandlerHelper.getProgress(), not
				// on the calling thread.
				HandlerHelper.getProgress().post(new LogSubmitTask(date));

			} else {

				com.a.a.f handler = handlers.get(pushMessage.messageId);

				Logger.debug("push: notifyPushMessage");
				notifyPushMessage(context, message, pushMessage);
			}
		}
	}

	/**
	 * Maps a notification click intent to a category: 1, 2 or 3 for the listed ids, e.g. 1011
	 * gives 2. It returns 0 for an unknown id, a missing extra, a null intent or an intent with
	 * any other action.
	 */
	public static int getMessageType(Intent intent) {
		if (intent != null
				&& "com.nordabex.android.student.ui.manager.PushManager.ACTION_NOTIFICATION".equals(intent.getAction())) {
			// The extra keys, including the spelling "messsage", must match the ones written in
			// notifyPushMessage, or the id reads as 0.
			int messageId = intent.getIntExtra("extra_messsage_id", 0);

			switch (messageId) {
			case 4004:
			case 1003:
			case 4003:
			case 1001:
				return 1;
			case 1004:
			case 4005:
			case 1012:
			case 1011:
			case 1009:
				return 2;
			case 1013:
			case 1014:
			case 1010:
			case 1002:
			case 1008:
			case 1007:
			case 1006:
			case 1005:
				return 3;
			}
		}
		return 0;
	}

	public static void handleNotificationClick(Intent intent, Context context) {
		if (intent != null
				&& "com.nordabex.android.student.ui.manager.PushManager.ACTION_NOTIFICATION".equals(intent.getAction())) {
			int messageId = intent.getIntExtra("extra_messsage_id", 0);

			String messageString = intent.getStringExtra("extra_messsage");

			PushMessage pushMessage = PushMessage.parse(messageString);

			// Only ids 1009, 1012, 1005 and 1003 act: the parsed lesson id, as a string, and the
			// push number go to LessonStarter.pushLessonInfo. Other ids do nothing.
			switch (messageId) {
			case 1009:
			case 1012:
			case 1005:
			case 1003:
				LessonStarter.pushLessonInfo(context, "" + pushMessage.lessonId,pushMessage.pushNum);
				break;
			}
		}
	}

	private static void notifyPushMessage(Context context,
			String messageString, PushMessage pushMessage) {

		NotificationManager ntf = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The message id serves as both the notification id and the PendingIntent request code. A
		// new push with the same id therefore replaces the earlier notification, and
		// FLAG_UPDATE_CURRENT refreshes the extras of its PendingIntent.
		int notifId = pushMessage.messageId;

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);

		String packageString = com.nordabex.android.common.util.AppContext.getContext().getPackageName();

		Intent clickIntent = new Intent("com.nordabex.android.student.ui.manager.PushManager.ACTION_NOTIFICATION");

		// The target is built from the app's package name plus ".ui.MainActivity".
		// FLAG_ACTIVITY_NEW_TASK is needed because the context given here need not be an activity.
		clickIntent.setComponent(new ComponentName(context, packageString
				+ ".ui.MainActivity"));
		clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		clickIntent.putExtra("extra_messsage_id", pushMessage.messageId);
		clickIntent.putExtra("extra_messsage", messageString);

		PendingIntent pi = PendingIntent.getActivity(context, notifId,
				clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		int icon = R.drawable.ic_launcher;

		// The lights blink green, 300 ms on and 1000 ms off, and auto-cancel removes the
		// notification once it is tapped.
		builder.setSmallIcon(icon).setTicker(pushMessage.title)
				.setWhen(System.currentTimeMillis()).setLights(0xff00ff00, 300, 1000)
				.setContentTitle(pushMessage.title)
				.setContentText(pushMessage.description)
				.setContentIntent(pi).setAutoCancel(true);

		String soundUri = null;

		builder.setSound(TextUtils.isEmpty(soundUri) ? null : Uri
				.parse(soundUri));

		// Only vibration is taken from the system defaults; the lights are set explicitly above.
		builder.setDefaults(Notification.DEFAULT_VIBRATE);

		Notification notification = builder.getNotification();
		ntf.notify(notifId, notification);
	}

	private static final com.a.a.f handler1003 = new com.a.a.f() {};

	private static final com.a.a.f handler4001 = new com.a.a.f() {};

	private static final Map<Integer, com.a.a.f> handlers;
	 static {
	 new com.a.a.f() {};
	 handlers = new HashMap<Integer, com.a.a.f>();
	 handlers.put(1003, handler1003);
	 handlers.put(4001, handler4001);
	 }

	/**
	 * A flat view of a push JSON: title and description come from the top level, the message id
	 * from custom_content, and the lesson fields from custom_content.message_content.
	 */
	public static final class PushMessage {

		public String title, description;

		public int messageId;

		public long timestamp;
		
		public int pushNum;

		public int lessonId;

		public PushMessage() {
		}

		public static PushMessage parse(String message) {

			PushMessage pushMessage = null;
			try {
				// Text that is not a JSON object throws JSONException, and null is returned.
				// Missing fields fall back to "" or 0 through the opt methods.
				JSONObject object = new JSONObject(message);

				pushMessage = new PushMessage();

				pushMessage.title = object.optString("title");
				pushMessage.description = object.optString("description");

				JSONObject customContent = object.optJSONObject("custom_content");
				// A missing custom_content is replaced by an empty object, so messageId becomes 0
				// instead of parsing failing.
				if (customContent == null) {
					customContent = new JSONObject();
				}

				pushMessage.messageId = customContent.optInt("message_id");

				JSONObject messageContent = customContent
						.optJSONObject("message_content");

				if (messageContent != null) {
					pushMessage.lessonId = messageContent.optInt("lessonid");
					String lessonName = messageContent.optString("lesson_name");
					int lessonStart = messageContent.optInt("lesson_start");
					String senderId = messageContent.optString("senderid");
					long timestamp = messageContent.optLong("timestamp");

					pushMessage.timestamp = timestamp;
					
					pushMessage.pushNum = messageContent.optInt("push_num");
				}

			} catch (JSONException e) {
				Logger.logError2("PushMessage parse", e);
				Logger.debug("push message parse error: " + message);
				Logger.debug("push message parse error: " + e.getMessage());
				pushMessage = null;
			}

			return pushMessage;
		}
	}

	/**
	 * A preference model saved under "pref_push_conf". Its fields hold the push user id (uploaded
	 * as the token), the channel id, the error code, whether the token is usable and whether the
	 * server has accepted it.
	 */
	static final class PushTokenConfig extends PrefModel<PushTokenConfig> {
		String userId;
		String channelId;
		int errorCode;
		boolean valid;
		boolean synced;

		public PushTokenConfig() {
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

	public PushNotifier(Context context) {
	}

	/**
	 * Acts only while the config is not synced: it stores the values, marks them valid, saves them
	 * and starts an upload with no delay. The token is kept in the userId field.
	 */
	public static void savePushToken(String token, String channelId,
			int errorCode) {
		PushTokenConfig config = new PushTokenConfig();

		if (!config.isSynced()) {
			config.setUserId(token);
			config.setChannelId(channelId);
			config.setErrorCode(errorCode);
			config.setValid(true);

			config.save();

			Logger.debug("save push token " + channelId + " errorcode: "
					+ errorCode);

			uploadPushToken(0);
		}
	}

	/**
	 * After this, the next savePushToken call overwrites the stored token and uploads it again.
	 */
	public static void markTokenUnsynced() {
		PushTokenConfig config = new PushTokenConfig();

		config.setSynced(false);

		config.save();
	}

	/**
	 * The background task re-reads the config and skips the upload unless the token is valid with
	 * a non-empty user id and channel id. synced takes the result of Logger.isSuccess on the
	 * reply, so a failed upload leaves it false and a later savePushToken tries again.
	 */
	public static void uploadPushToken(long delay) {
		TaskRunner.executeDelayed(new TaskRunner.TaskCallback() {

			@Override
			public boolean doWork() {
				PushTokenConfig config = new PushTokenConfig();

				if (config.isValid() && !TextUtils.isEmpty(config.getUserId())
						&& !TextUtils.isEmpty(config.getChannelId())) {
					Map<String, String> requestParams = new HashMap<String, String>();
					requestParams.put("device_type", "2");

					requestParams.put("token", config.getUserId());
					requestParams.put("channelid", config.getChannelId());

					final String url = com.nordabex.android.core.ApiUrls.hostApiUrl("common/upload_push_token");
					final String content = HttpUtils.httpGet(url, requestParams);

					config.setSynced(Logger.isSuccess(content));

					config.save();

					Logger.debug("push: upload push token : " + content
							+ " token:" + config.getUserId() + " channelid: "
							+ config.getChannelId());
				} else {
					Logger.debug("push: upload push token abort");
				}

				return true;
			}

			@Override
			public void onDone() {
			}
		}, delay);
	}

	public static void startPushWork() {
		// The push service starts with the "api_key" meta value read through the application
		// context.
		Context applicationContext = com.nordabex.android.common.util.AppContext.getContext();

		Logger.debug("push: PushManager.startWork");

		PushManager.startWork(applicationContext,
				0, Logger.getMetaValue(
						applicationContext, "api_key"));
	}
	
	/**
	 * Uploads the log file for the given date. A missing file is only logged. Otherwise an
	 * "audit_" name built from the user id and the file's base name is passed with a URL to the
	 * uploader, which logs completion.
	 */
	static final class LogSubmitTask implements Runnable {
		private Date date;
		
		public LogSubmitTask(Date date) {
			this.date = date;
		}
		
		@Override
		public void run() {
			File file = Logger.getLogFile(date);
			
			if (!file.exists()) {
				Logger.info("pushmanager submit log not exist !!! " + AppConstants.compactDateFormat.format(date));
			} else {
				String name = file.getName();
				// The file name is expected to contain ".txt". The part before it goes into the
				// unique name and the rest is appended unchanged, e.g. "log1.txt" splits into
				// "log1" and ".txt".
				int pos = name.indexOf(".txt");
				
				final String auditName = AppConstants.buildUniqueName("audit_" + new LessonStarter(com.nordabex.android.common.util.AppContext.getContext()).getAccount().getUserId() + "_" + name.substring(0, pos)) + name.substring(pos);
				
				final String url = com.edmodo.cropper.a.a_2.a(auditName, false);
				
				Logger.info("push submit file start : " + url);
				
				new d_2().a(file, auditName, url,
						new c_2() {

							@Override
							public void a(g info) {
								Logger.info("push submit file complete: " + auditName);
							}
						}, null);
			}
		}
	}
	
}
