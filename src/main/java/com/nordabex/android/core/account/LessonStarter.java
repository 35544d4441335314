/*
 * Keeps account state in AccountPrefs, runs a stored-credential login on a background task, checks
 * passwords, and launches lesson screens, with helpers for file upload and session storage. Login
 * reads the saved phone and password and posts them with device details. It then saves the parsed
 * account and sets the auto-login flag before notifying a weakly held listener. Lessons start from
 * background room tasks or from a query-string code. That code is parsed into a Room, its times
 * are saved in a ServerClock, and it then goes through launchLessonActivity. A lesson started for
 * a result from an Activity reports back through handleLessonResult, which may offer a comment
 * dialog.
 */
package com.nordabex.android.core.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.http.HttpResult;
import app.http.OkHttpManager;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.upload.storage.FileUploader;
import com.nordabex.android.app.Room;
import com.nordabex.android.common.service.LessonActivityResolver;
import com.nordabex.android.common.service.ServiceLocator;
import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.core.json.RoomParser;
import com.nordabex.android.core.prefs.AccountPrefs;
import com.nordabex.android.core.prefs.BaseConfig;
import com.nordabex.android.core.prefs.ServerClock;
import com.nordabex.android.core.prefs.UserAccount;
import com.nordabex.android.core.lesson.LessonInfo.LessonType;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import com.nordabex.android.student.R;

/**
 * This class provides methods for account login, password validation,
 * starting lessons and file uploads.
 */
public class LessonStarter {
	private AccountPrefs store;
	/**
	 * Taken from the application-wide context rather than the constructor argument; LoginTask
	 * reads it to get the app version name.
	 */
	private Context context = com.nordabex.android.common.util.AppContext.getContext();

	public LessonStarter(Context context) {
		this.store = new AccountPrefs(context);
	}

	public final boolean isLoggedIn() {
		return store.getPhone();
	}

	public final boolean isPasswordSet() {
		return store.getPwd();
	}

	public final void setAutoLogin(boolean autoLogin) {
		store.setHaveLogin(autoLogin);
	}

	public final UserAccount getAccount() {
		return store.loadAccount();
	}

	public final void setState(int state) {
		store.setUserId(state);
	}

	public final void saveAccount(UserAccount info) {
		store.saveAccount(info);
	}

	/**
	 * Holds the starter so the login result is written to the same AccountPrefs the credentials
	 * were read from.
	 */
	static final class LoginTask extends SimpleHttpTask {
		private LessonStarter starter;
		private String url;
		private WeakReference<LoginListener> listenerRef;

		public LoginTask(LessonStarter starter, String url, LoginListener l) {
			this.starter = starter;
			this.url = url;
			// A weak reference keeps a pending request from holding the listener alive; if the
			// listener has been collected, the result is still saved but nobody is notified.
			this.listenerRef = new WeakReference<LessonStarter.LoginListener>(l);
		}

		@Override
		protected final void onDone(String input) throws JSONException {
			// parse the result of auto login.
			starter.saveAccount(UserAccount.parseUserId(input));
			// The account is saved before the listener is told, so onAccountReady can read it back
			// through getAccount.
			starter.setAutoLogin(true);
			LoginListener l = listenerRef.get();
			if (l != null) {
				l.onAccountReady();
			}
		}

		@Override
		public final void onError() {
			super.onError();
			// A failed request turns auto-login off before the listener hears of it.
			starter.setAutoLogin(false);
			LoginListener l = listenerRef.get();
			if (l != null) {
				l.onAccountError();
			}
		}

		@Override
		protected final String doHttpWork() {
			// Form fields are the stored phone and password plus device model, OS release and app
			// version name.
			Map<String, String> map = new HashMap<String, String>();
			map.put("phone", starter.getAccount().getPhone());
			map.put("passwd", starter.getAccount().getPwd());
			map.put("device_model", Build.MODEL);
			map.put("system_version", Build.VERSION.RELEASE);
			map.put("version", Logger.getVersionName(starter.context));
			mMethodDebug = url;
			HttpResult result = OkHttpManager.getInstance().request(ApiUrls.hostApiUrl(url), map);
			// A missing response body becomes an empty string instead of null.
			return result.getResponseBody() != null ? result.getResponseBody() : "";
		}
	}

	public static void login(String url, LoginListener l) {
		LessonStarter starter = new LessonStarter(com.nordabex.android.common.util.AppContext.getContext());
		UserAccount account = starter.store.loadAccount();
		// Without a remembered password and both credentials, no request is made and
		// onAccountError runs at once on the calling thread, so l must be non-null.
		if (!account.isRememberPwd() || TextUtils.isEmpty(account.getPhone()) || TextUtils.isEmpty(account.getPwd())) {
			l.onAccountError();
			return;
		}
		TaskRunner.execute3(new LoginTask(starter, url, l));
	}

	public interface LoginListener {
		void onAccountReady();

		void onAccountError();
	}

	public final boolean validatePassword(String password, String confirmPassword) {
		// Checks run in order and the first failure wins: empty password, empty confirmation,
		// length outside 6 to 16 inclusive, then mismatch. For example "abc" confirmed as "abc"
		// gives LENGTH_INVALID, and "abcdef" with "abcdeg" gives MISMATCH.
		final int result = (password == null || "".equals(password)) ? ResultCode.EMPTY_PASSWORD
				: ((confirmPassword == null || "".equals(confirmPassword)) ? ResultCode.CONFIRM_EMPTY
						: ((password.length() < 6 || password.length() > 16) ? ResultCode.LENGTH_INVALID
								: (password.equals(confirmPassword) ? ResultCode.OK : ResultCode.MISMATCH)));
		boolean ok = false;
		if (result == ResultCode.OK) {
			ok = true;
		} else {
			// Each failure is shown as a toast before false is returned.
			showError(result);
		}
		return ok;
	}

	/**
	 * Codes without a message, such as OK, fall to default and show nothing.
	 */
	public static void showError(int result) {
		switch (result) {
		case ResultCode.EMPTY_PHONE:
			Logger.showToast(R.string.error_reg_phone_null);
			break;
		case ResultCode.EMPTY_PASSWORD:
			Logger.showToast(R.string.error_reg_pwd_null);
			break;
		case ResultCode.INVALID_FORMAT:
			Logger.showToast(R.string.error_reg_phone_not_valid);
			break;
		case ResultCode.LENGTH_INVALID:
			Logger.showToast(R.string.error_reg_pwd_not_valid);
			break;
		case ResultCode.CONFIRM_EMPTY:
			Logger.showToast(R.string.error_pwd_again_null);
			break;
		case ResultCode.MISMATCH:
			Logger.showToast(R.string.error_pwd_not_same);
			break;
		default:
			break;
		}
	}

	public static final class ResultCode {
		public static final int OK = 1;
		public static final int EMPTY_PHONE = 2;
		public static final int EMPTY_PASSWORD = 3;
		public static final int INVALID_FORMAT = 4;
		public static final int LENGTH_INVALID = 5;
		public static final int CONFIRM_EMPTY = 6;
		public static final int MISMATCH = 7;

		protected ResultCode() {
		}

		private static final int[] VALUES = new int[] { OK, EMPTY_PHONE, EMPTY_PASSWORD, INVALID_FORMAT, LENGTH_INVALID,
				CONFIRM_EMPTY, MISMATCH };

		public static int[] copyValues() {
			// Returns a clone so callers cannot alter the shared array.
			return VALUES.clone();
		}
	}

	/** start lesson with room name. */
	public static void startLesson(Context context, int lessonId, String name) {
		// Tag 10001 is also used by startScheduledLesson.
		TaskRunner.executeTagged(10001, new RoomInfoTask(new RoomParser(), context, lessonId, name));
	}

	public static void startScheduledLesson(Context context, int lessonId, int teacherId, boolean needComment,
			Date startTime, Date endTime, int type, String title) {
		if (AppConstants.isTesting) {
			TaskRunner.executeTagged(10001, new LessonDataTask(new RoomParser(), context, lessonId, teacherId,
					needComment, startTime, endTime, type, null));
		} else {
			TaskRunner.executeTagged(10001, new LessonDataTask(new RoomParser(), context, lessonId, teacherId,
					needComment, startTime, endTime, type, null));
		}
	}

	public static void launchLessonActivity(final Context context, int lessonId, int teacherId, boolean needComment,
			Date startTime, Date endTime, Room room, int type, String title) {
		if (AppConstants.DEBUG) {
		}
		LessonActivityResolver resolver = ServiceLocator.get(LessonActivityResolver.class);
		final Class<?> cls = resolver.resolve(type, room);
		// A null class or the bare Activity class means the resolver found no screen; that case is
		// only logged.
		if (cls != null && cls != Activity.class) {
			Intent intent = new Intent(context, cls);
			intent.putExtra("extra_lesson_id", lessonId);
			intent.putExtra("extra_teacher_id", teacherId);
			intent.putExtra("extra_need_comment", needComment);
			// startTime and endTime must be non-null here, since getTime is called on both.
			intent.putExtra("extra_start_time", startTime.getTime());
			intent.putExtra("extra_end_time", endTime.getTime());
			intent.putExtra("extra_room", room);
			intent.putExtra("extra_lesson_type", type);
			intent.putExtra("extra_title", title);
			Logger.logDebug("lessonstarter start comment " + needComment + " " + (context instanceof Activity) + " "
					+ teacherId);
			// Only an Activity can receive a result, and REQUEST_LESSON is the code
			// handleLessonResult matches; other contexts, or needComment false, start without a
			// result.
			if (needComment && context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, REQUEST_LESSON);
			} else {
				context.startActivity(intent);
			}
		} else {
			Logger.log("LessonStarter start with " + cls);
		}
	}

	private static final int REQUEST_LESSON = 1000;

	/**
	 * start lesson with code.
	 */
	public static void startLessonByCode(Context context, String code) {
		startLessonByCodeWithFlag(context, code, false);
	}

	public static void startLessonByCodeWithFlag(Context context, String code, boolean isBuy) {
		if (AppConstants.DEBUG) {
			Logger.logDebug("lessonstarter code: " + code);
		}
		// The code is read as a query string; roomId must be present or indexOf below throws.
		Map<String, String> map = Logger.parseQuery(code);
		Room room = new Room();
		String roomId = map.get("roomId");
		int index = roomId.indexOf("@conference");
		if (index > 0) {
			roomId = roomId.substring(0, index);
		}
		room.setName(roomId);
		room.setCreatedAt(new Date());
		room.setSubject(map.get("webrtc"));
		room.setAddress(map.get("xmpp"));
		room.setPassword("8011");
		room.setDescription(map.get("audioService"));
		int type = 0;
		try {
			type = Integer.parseInt(map.get("type"));
		} catch (Exception e) {
			// A missing or unparsable type aborts silently without launching anything.
			return;
		}
		int classType = LessonType.NORMAL_LESSON.getCode();
		// isBuy overrides type; types 0 and 1 map to NORMAL_LESSON, 2 to OPEN_BASE, 3 to
		// SMALL_BASE, and any other value keeps the NORMAL_LESSON default.
		if (isBuy) {
			classType = -2;
		} else if (type == 0) {
			classType = LessonType.NORMAL_LESSON.getCode();
		} else if (type == 1) {
			classType = LessonType.NORMAL_LESSON.getCode();
		} else if (type == 2) {
			classType = LessonType.OPEN_BASE.getCode();
		} else if (type == 3) {
			classType = LessonType.SMALL_BASE.getCode();
		}

		long startTime = 0;
		long endTime = 0;
		try {
			// The code carries seconds, converted here to milliseconds, e.g. 1500 becomes 1500000.
			// If either value fails to parse, the start is aborted.
			startTime = Long.parseLong(map.get("beginTime")) * 1000;
			endTime = Long.parseLong(map.get("endTime")) * 1000;
		} catch (Exception e) {
			return;
		}
		ServerClock clock = new ServerClock();
		clock.setCode(code);
		clock.setStartTime(startTime);
		clock.setEndTime(endTime);
		// The times are persisted together with the code before the activity is launched.
		clock.save();

		UserAccount account = new AccountPrefs(context).loadAccount();
		// A user with a positive id gets a topic built from that id; otherwise the suffix comes
		// from a random UUID's hash.
		if (account.getUserId() > 0) {
			room.setTopic("stu_" + account.getUserId());
		} else {
			room.setTopic("atool_" + Math.abs(UUID.randomUUID().hashCode()));
		}
		int teacherId = 0;
		try {
			// A missing or bad ownerId leaves teacherId at 0 rather than aborting.
			teacherId = Integer.parseInt(map.get("ownerId"));
		} catch (Exception e) {
		}

		// The lesson id comes from the code's hash, so the same code always yields the same id;
		// needComment is false, so no result comes back through handleLessonResult.
		LessonStarter.launchLessonActivity(context, Math.abs(code.hashCode()), teacherId, false, new Date(startTime),
				new Date(endTime), room, classType, map.get("title"));
	}

	public static void init(Context context) {
		LessonActivityResolver resolver = ServiceLocator.get(LessonActivityResolver.class);
		resolver.init(context);
	}

	public static void handleLessonResult(final Context context, int requestCode, int resultCode, Intent data) {
		// Only an OK result for REQUEST_LESSON with extra_result_end set is handled, and data must
		// then be non-null.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_LESSON:
				if (data.getBooleanExtra("extra_result_end", false)) {
					int lessonId = data.getIntExtra("extra_lesson_id", -1);
					int teacherId = data.getIntExtra("extra_teacher_id", -1);
					// -1 is the default for a missing extra, so both ids must have been sent
					// before the comment dialog is offered.
					if (lessonId != -1 && teacherId != -1) {
						ConfirmDialog dialog = new ConfirmDialog(context);
						dialog.setMessgae(context.getString(R.string.confirm_goto_comment));
						dialog.setOkText(context.getString(R.string.confirm_ok));
						dialog.setHandler(new PraiseClickListener(context, lessonId, teacherId));
						dialog.show();
					} else {
						Logger.logDebug("lesson handleLessonEnd error : " + lessonId + " " + teacherId);
					}
				}
				break;
			}
		}
	}

	// Server method that returns the room info for the given lesson type.
	static String getRoomInfoMethod(int type) {
		// Types at or above SMALL_BASE's code get the trial room path; lower types get
		// lesson_manage/get_room_info.
		return type >= LessonType.SMALL_BASE.getCode() ? "lesson_manage/get_trial_room_info"
				: type >= LessonType.SMALL_BASE.getCode() ? "small_class/get_room_info"
						: "lesson_manage/get_room_info";
	}

	public static void pushLessonInfo(Context context, String lessonId, int resultCode) {
		TaskRunner.execute3(new LessonTotalInfoTask(context, lessonId, resultCode));
	}

	public static void sendHeartbeat() {
		// Runs MessageStatusTask after a 500 ms delay under tag 10010.
		TaskRunner.executeDelayed(10010, new MessageStatusTask((byte) 0), 500L);
	}

	public static void uploadFile(File file, String filename, final UrlCallback callback) throws FileNotFoundException {
		BaseConfig config = com.edmodo.cropper.a.a_2.a_34();
		String endpoint = config.getAliEndpoint();
		String bucket = config.getAliBucket();
		// Both endpoint and bucket must be non-empty to upload through OSS; otherwise the file
		// goes through FileUploader with a token fetched for the filename.
		if (!TextUtils.isEmpty(endpoint) && !TextUtils.isEmpty(bucket)) {
			OSS oss = new OSSClient(com.nordabex.android.common.util.AppContext.getContext(), endpoint, new AliTokenProvider((byte) 0));
			PutObjectRequest request = new PutObjectRequest(bucket, filename, file.getAbsolutePath());
			if (AppConstants.DEBUG) {
				OSSLog.enableLog();
				// SDK logging and progress logging are only turned on in debug builds.
				request.setProgressCallback(new UploadProgressLogger());
			}
			// The upload is asynchronous; the outcome reaches callback through OssUploadCallback,
			// which is also given the endpoint, bucket and filename.
			oss.asyncPutObject(request, new OssUploadCallback(endpoint, bucket, filename, callback));
		} else {
			String token = com.edmodo.cropper.a.a_2.a(filename, true);
			// Only whether the token is present is logged, never its value.
			Logger.log("ossm saveAndSend token: " + (TextUtils.isEmpty(token) ? "empty" : "present"));
			new FileUploader().upload(file, filename, token, new QiniuUploadCallback(filename, callback), null);
		}
	}

	public static void saveSession(String skey2) {
		// A null key is stored as an empty string.
		if (skey2 == null) {
			skey2 = "";
		}
		SessionPrefs prefs = new SessionPrefs();
		prefs.setSession(skey2);
		prefs.save();
	}

	public static String getSession2() {
		SessionPrefs prefs = new SessionPrefs();
		return prefs.getSession();
	}
}
