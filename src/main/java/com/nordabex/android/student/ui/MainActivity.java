/*
 * Hosts the student app's four-tab main screen and wires it to login, push notifications and
 * in-app messages on top of a generic base activity that uses the student login, config and
 * version-check endpoints returned here. onCreate registers four broadcast receivers, and
 * onDestroy unregisters each of them behind a null check. Those checks matter because onCreate can
 * return early and leave some receivers unset. The fourth tab holds the message badge, which is
 * refreshed by a delayed server query on every tab change and by a read-status broadcast. A custom
 * push message plays the notification sound and stores lesson info that the confirm dialog later
 * uses to start a trial lesson. After the account is ready, a lesson-info query jumps to the
 * schedule tab when there are lessons today.
 */
package com.nordabex.android.student.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.nordabex.android.app.receiver.MessageCustomReceiver;
import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.manager.PushManager;
import com.nordabex.android.core.model.RemindSettings;
import com.nordabex.android.core.model.StudentConf;
import com.nordabex.android.core.ui.BaseMainActivity;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.view.tab.BadgeTabBar;
import com.nordabex.android.core.ui.view.tab.ShadowTabPagerBinder;
import com.nordabex.android.core.ui.view.tab.TabItemSpec;
import com.nordabex.android.plugin.StubReceiver;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.account.AccountLoginDialog;
import com.nordabex.android.student.ui.fragment.LoginFragment;
import com.nordabex.android.student.ui.fragment.LoginWithSettingFragment;
import com.nordabex.android.student.ui.fragment.MineContainerFragment;
import com.nordabex.android.student.ui.fragment.ScheduleCalendarBaseFragment;
import com.nordabex.android.student.ui.fragment.ScheduleContainerFragment;
import com.nordabex.android.student.ui.fragment.TaobaoHomeFragment;
import com.nordabex.android.student.ui.fragment.WorkContainerFragment;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.PhotoUtil;
import com.nordabex.android.util.TaskRunner;

import app.service.CustomerServiceHelper;

import http.HttpSimpleTask;

import app.lesson.model.PreRequestConfig;

import app.json.parser.Parser;

import app.json.AppConfigParser;

import permission.PermissionDialog;
import permission.PermissionDialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseMainActivity<StudentConf> {
    public static final String ACTION_LOGIN = "com.nordabex.android.student.ui.MainActivity.login";
    public final int PIC_TEST_REQUEST_CODE = 100;
    private BroadcastReceiver mLoginReceiver;

    private ConfirmDialog mConfirmDialog;

    private MessageCustomReceiver mMessageCustomReceiver;

    /***
     * 应用内消息的已读状态
     */
    private BroadcastReceiver mMsgReadStatusReceiver;

    /**
     * Permission set handed to the base activity through getPermissions.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.SYSTEM_ALERT_WINDOW};

    private StubReceiver mStubReceiver;
    /**
     * Set by the custom-message receiver and read when the confirm dialog starts a lesson, so it
     * always holds the most recently received message extra.
     */
    private String mTestLessonInfo;
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("onCreate " + !AppConstants.DEBUG + " " + AppConstants.HOST + " " + AppConstants.H5_HOST);
        super.onCreate(savedInstanceState);
        // If the base class has not created a tab controller, nothing below runs and no receivers
        // are registered.
        if(mTabController == null) return;
        // Schedule progress loading stays off until onSplashHide turns it back on.
        ScheduleCalendarBaseFragment.loadProgressEnabled = false;

        CustomerServiceHelper.ensureLoginPlugin(this);

        mStubReceiver = new StubReceiver();
        mStubReceiver.register(this);
        mLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ACTION_LOGIN.equals(intent.getAction())) {
                    onLogin();
                }
            }
        };
        registerReceiver(mLoginReceiver, new IntentFilter(ACTION_LOGIN));
        // A launch from a push notification opens the tab matching the message type carried in the
        // intent.
        mTabController.switchToTab(PushManager.getMessageType(getIntent()));
        PushManager.handleNotificationClick(getIntent(),this);
        createConfirmDialog();

        // On the custom message action, the sound plays and the lesson info is stored every time.
        // The dialog is only shown if it is not already visible, so repeated messages overwrite
        // the info without stacking dialogs.
        mMessageCustomReceiver = new MessageCustomReceiver("com.nordabex.android.core.ACTION_MESSAGE_CUSTOM") {
            @Override
            protected void onReceiveAction(Context context, Intent intent) {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(MainActivity.this, notification);
                r.play();
                mTestLessonInfo = intent.getStringExtra("extra_message");
                if (!mConfirmDialog.isShowing()) {
                    mConfirmDialog.show();
                }
            }
        };
        mMessageCustomReceiver.register(this);
        
        /***
         * 此处为处理后台发送的应用内消息，是否存在未读消息
         */
        mMsgReadStatusReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				try {
					if ("com.nordabex.android.MSG_READ_STATUS".equals(intent.getAction())) {
						RemindSettings remindSettings = new RemindSettings();
						mBadgeTabBar.updateBadge(3, remindSettings.isMineMessage());
					}
				} catch (Exception e) {
					
				}
			}
		};
		registerReceiver(mMsgReadStatusReceiver, new IntentFilter("com.nordabex.android.MSG_READ_STATUS"));
    }

    @Override
    protected String[] getPermissions() {
        return permissions;
    }

    @Override
    protected String getLoginMethod() {
        return "login/stu_login";
    }

    @Override
    protected String getConfMethod() {
        return "common/get_student_conf";
    }

    @Override
    protected Parser<StudentConf> createConfProvider() {
        return new AppConfigParser();
    }

    /**
     * A first launch sends the user to the guide page and closes this activity. Returning true
     * reports the case as handled.
     */
    @Override
    protected boolean onFirstLoad() {
        startActivity(new Intent(this, GuidePageActivity.class));
        finish();
        return true;
    }

    @Override
    public void onSplashHide() {
        super.onSplashHide();
        ScheduleCalendarBaseFragment.loadProgressEnabled = true;
    }

    @Override
    public void hasNotNewVersion() {
        super.hasNotNewVersion();
        // After the version check finds no update, an anonymous user is shown the login dialog
        // only when the pre-request config forces login.
        boolean forLogin = !mAccountManager.isLoggedIn();
        if (forLogin && new PreRequestConfig().isForceLogin()) {
            new AccountLoginDialog(this).show();
        }
    }

    @Override
    protected void onAddTab(ShadowTabPagerBinder tabBinder, Resources resources, boolean shadow) {
        String appointTabTitle = getString(R.string.tab_course);
        // In non-debug builds the course tab title is cut at the first hyphen, for example
        // "Course-B" becomes "Course". A hyphen at index 0 or no hyphen (-1) leaves the title
        // unchanged.
        if (!AppConstants.DEBUG) {
            int abtestTab = appointTabTitle.indexOf("-");
            if (abtestTab > 0) {
                appointTabTitle = appointTabTitle.substring(0, abtestTab);
            }
        }
        // Tab order sets the indices used elsewhere: 0 course, 1 schedule, 2 homework, 3 mine. The
        // first tab has no login fragment, and the other three name a login fragment class as
        // their second argument.
        tabBinder.addTabAndFragment(new TabItemSpec(TaobaoHomeFragment.class, null,
                appointTabTitle, resources.getDrawable(R.drawable.selector_tab_appoint), shadow));
        tabBinder.addTabAndFragment(new TabItemSpec(ScheduleContainerFragment.class, LoginFragment.class,
                null, getString(R.string.tab_schedule), resources.getDrawable(R.drawable.selector_tab_calendar), shadow));
        tabBinder.addTabAndFragment(new TabItemSpec(WorkContainerFragment.class, LoginFragment.class,
                null, getString(R.string.write_homework), resources.getDrawable(R.drawable.selector_tab_assignment), shadow));
        tabBinder.addTabAndFragment(new TabItemSpec(MineContainerFragment.class, LoginWithSettingFragment.class,
                null, getString(R.string.tab_mine), resources.getDrawable(R.drawable.selector_tab_mine), shadow));
    }

    @Override
    protected void onUpdateBadge(BadgeTabBar badgeTabBar, RemindSettings remindSettings) {
        super.onUpdateBadge(badgeTabBar, remindSettings);
    }

    @Override
    protected void onUpdateRemindConf(RemindSettings remindSettings, int uid) {
        super.onUpdateRemindConf(remindSettings, uid);
    }

    @Override
    protected void onDestroy() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        if (null != mStubReceiver) {
            mStubReceiver.unregister(this);
        }
        if (mLoginReceiver != null) {
            unregisterReceiver(mLoginReceiver);
        }
        if (mMessageCustomReceiver != null) {
            mMessageCustomReceiver.unregister(this);
        }
		if (mMsgReadStatusReceiver != null) {
			unregisterReceiver(mMsgReadStatusReceiver);
		}
        super.onDestroy();
    }

    /**
     * Runs when the ACTION_LOGIN broadcast arrives. It removes the shadow, requests the student
     * config and uploads the push token, passing 600L and 1000L to those calls, and logs in to the
     * customer-service plugin.
     */
    public void onLogin() {
        switchShadow(false);
        requestConf(600L);
        PushManager.uploadToken(1000L);
        CustomerServiceHelper.ensureLoginPlugin(this);
    }

    @Override
    public void onLogout() {
        super.onLogout();
        CustomerServiceHelper.logoutPlugin(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to both the photo handler and the lesson-end handler, and each
        // receives the request code.
        PhotoUtil.handleActivityResult(this, requestCode, resultCode, data, mHeadImgCallback);
        LessonStarter.handleLessonEnd(this, requestCode, resultCode, data);
    }

    @Override
    protected String getCheckVersionMethod() {
        return "common/check_version_stu";
    }

    /**
     * Once the account is ready, it fetches today's lesson info in the background with the
     * application context and no progress dialog.
     */
    @Override
    public void onAccountReady() {
        super.onAccountReady();

        TaskRunner.runTaskWithoutDialog(AppContext.getContext(), new TodayLessonTask());
    }

    class TodayLessonTask extends HttpSimpleTask {
        @Override
        protected void onDone(String result) throws JSONException {
            try {
                final JSONObject object = new JSONObject(result);
                // optInt returns 0 for a missing key, so a reply without "ret" counts as success.
                // For example {"ret":0,"today_lesson":2} switches to tab 1, the schedule tab,
                // while "today_lesson" of 0 or absent leaves the current tab.
                if (object.optInt("ret") == 0) {
                    if (object.optInt("today_lesson") > 0) {
                        mTabController.switchToTab(1);
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        protected String doHttpWork() {
            return httpGet("stu_lesson/get_stu_lesson_info");
        }
    }

    /**
     * When the running activity receives a new intent, it repeats the tab switch and notification
     * handling from onCreate, but only once the tab controller exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != mTabController) {
            mTabController.switchToTab(PushManager.getMessageType(intent));
            PushManager.handleNotificationClick(intent,this);
        }
    }

    private void createConfirmDialog() {
        mConfirmDialog = new ConfirmDialog(this) {

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.ok) {
                    // The OK button goes through the permission dialog. All three outcomes
                    // (granted, denied, cancelled) dismiss and start the lesson from
                    // mTestLessonInfo, so the lesson starts whatever the permission result is.
                    PermissionDialog.getInstance().request(getContext(), new PermissionDialogCallback() {
                        @Override
                        public void onGranted() {
                            dismiss();
                            LessonStarter.startFromMeetingLink(MainActivity.this, mTestLessonInfo);
                        }

                        @Override
                        public void onDenied() {
                            dismiss();
                            LessonStarter.startFromMeetingLink(MainActivity.this, mTestLessonInfo);
                        }

                        @Override
                        public void onCancel() {
                            dismiss();
                            LessonStarter.startFromMeetingLink(MainActivity.this, mTestLessonInfo);
                        }
                    });
                } else {
                    dismiss();
                }
            }
        };
        mConfirmDialog.setOkText(getString(R.string.confirm_ok));
        mConfirmDialog.setMessgae(getString(R.string.confirm_start_test_lesson));

    }

    @Override
    protected void tabChanged() {
        // Every tab change schedules a read-status query with a 500 ms delay under task code
        // TASK_CODE_10.
        TaskRunner.runTaskIdDelayed(this, TaskRunner.TASK_CODE_10, new MessageReadStatusTask(), 500);
    }
    
	private class MessageReadStatusTask extends HttpSimpleTask {
		@Override
		protected void onDone(String result) throws JSONException {
			JSONObject jsonObject = new JSONObject(result);
			int status = jsonObject.optInt("status");
			RemindSettings remindSettings = new RemindSettings();
			// A status of 0, or no "status" key, means no unread messages and clears the badge.
			// Any other value sets it. The flag is saved before badge index 3 is updated.
			if (status == 0) {
				remindSettings.setMineMessage(false);
			} else {
				remindSettings.setMineMessage(true);
			}
			remindSettings.save();
			mBadgeTabBar.updateBadge(3, remindSettings.isMineMessage());
		}

		@Override
		public void onError() {
		}

		@Override
		protected String doHttpWork() {
			return httpGet("stu_message/get_not_read_status");
		}
	}
    
}
