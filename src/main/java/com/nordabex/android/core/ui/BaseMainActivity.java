/*
 * Hosts the main tabbed screen. onCreate builds the splash, pager and tab bar, requests
 * permissions and starts fetching the account. When the account is ready and remembered, a delayed
 * task fetches the configuration model, saves it and queues it to mAccountHandler. That handler
 * updates the splash page, stores the assistants and logs the session in. The network,
 * login-required and reminder listeners are registered in onCreate and released in onDestroy,
 * while subclasses supply the request method names, config parser, permissions and tabs.
 */
package com.nordabex.android.core.ui;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.pgyersdk.update.PgyUpdateManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.nordabex.android.app.receiver.DebugReceiver;
import com.nordabex.android.app.receiver.NetworkWatcher;
import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.CommonUtil;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.manager.PushManager;
import com.nordabex.android.core.manager.VersionUpdater;
import com.nordabex.android.core.model.Account;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.core.model.AssistantDao;
import com.nordabex.android.core.model.BaseConf;
import com.nordabex.android.core.model.RemindSettings;
import com.nordabex.android.core.ui.fragment.BaseFragment;
import com.nordabex.android.core.ui.view.SplashViewBase;
import com.nordabex.android.core.ui.view.tab.BadgeTabBar;
import com.nordabex.android.core.ui.view.tab.ShadowTabPagerBinder;
import com.nordabex.android.core.ui.view.tab.TabBar;
import com.nordabex.android.core.ui.widget.ProgressPopup;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.PhotoUtil;
import com.nordabex.android.util.TaskRunner;

import app.service.SessionServiceAccess;
import app.service.UserServiceAccess;

import http.LoginManager;
import http.ModelProviderTask;

import app.json.parser.Parser;

import app.lesson.model.ResourceItem;

import permission.PermissionDialog;
import permission.PermissionDialogCallback;

import permission.PermissionHelper;

import java.util.List;

/**
 * 主界面基类
 */
public abstract class BaseMainActivity<T extends BaseConf> extends BaseActivity
		implements AccountManager.AccountCallback, VersionUpdater.UpdateListener, SplashViewBase.SplashCallback, PermissionHelper.PermissionResultCallback {
	/**
	 * Window in milliseconds within which a second back press exits; see onBackPressed.
	 */
	private static final long DEFAULT_CLICK_INTERVAL_FOR_EXIT = 2100L;
	protected AccountManager mAccountManager;

	private NetworkWatcher mNetworkWatcher;
	private DebugReceiver mReceiver;
	private PushManager mPushManager;
	protected ShadowTabPagerBinder mTabController;
	// 提示框
	private ProgressPopup mProgressPopup;
	protected BadgeTabBar mBadgeTabBar;

	private SplashViewBase mSplashViewBase;
	/**
	 * Set once the splash has hidden, so onStart reactivates push only after the splash is gone.
	 */
	private boolean mSplashHide = false;
	protected boolean mIsQuizType;

	protected PhotoUtil.BitmapCallback mHeadImgCallback;
	protected ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mAccountManager = new AccountManager(this);

		// When auto-login is on and the subclass's onFirstLoad reports it handled startup,
		// onCreate stops here with no layout, listeners or tab controller; the null checks in
		// onStop and onDestroy cover this path.
		if (mAccountManager.isAutoLogin() && onFirstLoad()) {
			return;
		}

		setContentView(ResourceIds.Layout2.activity_main);
		// Uses request code 100 with this activity as the callback; the result reaches
		// PermissionHelper through onRequestPermissionsResult, which then calls
		// onPermissionGranted or onPermissionDenied.
		PermissionHelper.requestPermissions(this, 100, getPermissions(), this);
		mPushManager = new PushManager(this);
        mSplashViewBase = (SplashViewBase) findViewById(ResourceIds.Id.splash_view);
		mSplashViewBase.setCallback(this);
		
		// The splash is hidden when the subclass disables it or the starting intent carries
		// showSplash=false; the extra defaults to true.
		if (!showSplash() || !getIntent().getBooleanExtra("showSplash", true)) {
			mSplashViewBase.hide();
		}

		if (showLoginProgress()) {
			// Blocks fragment selection until setTabSelectEnabled(true); the tab controller is
			// disabled as well once it exists further down.
			BaseFragment.canSelectFragment = false;
		}

		ensureLogin();
		
		if (UserServiceAccess.isParent()) {
			mSplashViewBase.normalSplash();
		}
		
		mNetworkWatcher = new NetworkWatcher(mNetworkWatcherCallback);
		mNetworkWatcher.register(this);

		PushManager.start();

		mViewPager = (ViewPager) findViewById(ResourceIds.Id.pager);
		// Keeps four pages on each side of the current one alive, so switching tabs does not
		// recreate their fragments.
		mViewPager.setOffscreenPageLimit(4);

		mBadgeTabBar = (BadgeTabBar) findViewById(ResourceIds.Id.tabbar);

		// The last argument is true when no account is remembered, which matches onLogout
		// switching the shadow on.
		ShadowTabPagerBinder tabBinder = new ShadowTabPagerBinder(getSupportFragmentManager(), mViewPager, mBadgeTabBar, !mAccountManager.isRemembered());
		Resources r = getResources();
        String courseText = getString(ResourceIds.StringResources.tab_course);
        // In release builds the course title is cut at its first hyphen, unless the hyphen is the
        // first character; e.g. "Course-Beta" becomes "Course".
        if (!AppConstants.DEBUG) {
            final int index = courseText.indexOf("-");
            if (index > 0) {
                courseText = courseText.substring(0, index);
            }
        }

        onAddTab(tabBinder, r, true);

		mTabController = tabBinder;

		if (showLoginProgress()) {
			setTabSelectEnabled(false);
		}

		LoginManager.getInstance().registerCallback(mRequireLoginCallback);
		// 注册提醒更新通知
		RemindSettings.register(mRemindListener);
		// Calls the listener once with a freshly built RemindSettings, so onUpdateBadge runs at
		// startup without waiting for a change notification.
		mRemindListener.onRemind(new RemindSettings());

		mBadgeTabBar.setBadgeOnTabChangedListener(mOnTabChangedListener);

		if (AppConstants.DEBUG) {
			mReceiver = new DebugReceiver();
			mReceiver.registerActions(this);
		}

		SessionServiceAccess.init(this);
	}

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied(List<String> permissions) {
	    // A denial of SYSTEM_ALERT_WINDOW alone gets the dedicated dialog, whose callbacks do
	    // nothing; any other denied set, including null, goes to PermissionHelper.
	    if (permissions != null && permissions.size() == 1 && permissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            PermissionDialog.getInstance().show(this, new PermissionDialogCallback() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onClose() {

                }
            });
        } else {
            PermissionHelper.handleDeniedPermissions(this, permissions);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fetches the account with the subclass's login method, using this activity as the callback,
     * so the result returns through onAccountReady or onAccountError. Also rerun on Wi-Fi state
     * changes.
     */
    private void ensureLogin() {
		if (CommonUtil.shouldSkipLogin()) {
			return;
		}

		AccountManager.fetchAccount(getLoginMethod(), this);
	}

	protected boolean showLoginProgress() {
		return false;
	}

	@Override
	public void onAccountReady() {
		// Only a remembered account sets the crash id, requests the config after 1500 ms and
		// uploads the push token after 2000 ms; otherwise the splash falls back to its login flow.
		if (mAccountManager.isRemembered()) {
			// A failure while setting the crash user id is ignored, so it cannot stop the config
			// request.
			try {
				CrashReport.setUserId(getCrashUserId());
			} catch (Exception ignore) {
			}
			requestConf(1500);

			PushManager.uploadToken(2000);
		} else {
			onSplashLogin();
		}
	}

	private String getCrashUserId() {
		// Joins the app name, host name, user id and the device ANDROID_ID with underscores, e.g.
		// "app_host_42_abcd".
		return String.format("%s_%s_%s_%s", UserServiceAccess.getAppName(), AppConstants.getHostName(), mAccountManager.getAccount().getUserId(), Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	@Override
	public void onAccountError() {
		onSplashLogin();
	}

	protected boolean onFirstLoad() {
		return false;
	}

	@Override
	public void onSplashHide() {
		Logger.debug("basemain onSplashHide");
		// Push becomes active only here, after the splash hides; onStop turns it off and onStart
		// turns it back on once mSplashHide is set.
		mPushManager.setActive(true);

		if (showLoginProgress()) {
			initProgress();
		}

		PgyUpdateManager.register(this);
		mSplashHide = true;
	}

	@Override
	public void hasNotNewVersion() {
	}

	@Override
	public void hasNewVersion(ResourceItem item) {
	}

	protected boolean showSplash() {
        return true;
    }

	@Override
	public void onSplashLogin() {
		if (!UserServiceAccess.isParent()) { // 家长端不显示闪屏
			mSplashViewBase.normalSplash();
		}
	}

	/**
	 * Runs when LoginManager reports that a login is required: it shows the tab shadow, clears the
	 * crash user id and ends the session.
	 */
	public void onLogout() {
		mTabController.switchShadow(true);
		CrashReport.setUserId(null);

		SessionServiceAccess.logout();
	}

	protected abstract Parser<T> createConfProvider();

	protected abstract String getLoginMethod();

	protected abstract String getConfMethod();

	protected abstract String getCheckVersionMethod();

    protected abstract void onAddTab(ShadowTabPagerBinder binder, Resources r, boolean courseText);

    /**
	 * 更新提示
	 */
	protected void onUpdateBadge(BadgeTabBar tabBar, RemindSettings settings) {
	}

	/**
	 * 更新提示条目
	 */
	protected void onUpdateRemindConf(RemindSettings settings, int badgeIndex) {
	}

	protected void tabChanged() {
		// 默认实现不处理
	}

	public void switchShadow(boolean isShown) {
		mTabController.switchShadow(isShown);
	}

	public void requestConf(long delay) {
		// Runs mConfTask after delay milliseconds with no dialog; its parsed model reaches
		// onConfReady through mAccountHandler.
		TaskRunner.runTaskDelayedWithoutDialog(this, mConfTask, delay);
	}

	protected abstract String[] getPermissions();

	/**
	 * Called from mAccountHandler before the assistants are stored and the session logs in. A
	 * non-empty activity URL switches the splash to that page for its time; otherwise the normal
	 * splash is shown.
	 */
	protected void onConfReady(T conf) {
		if (!UserServiceAccess.isParent()) { // 家长端不显示闪屏
			if (!TextUtils.isEmpty(conf.getActivityUrl())) {
				mSplashViewBase.showActivityPage(conf.getActivityUrl(), conf.getActivityTime());
			} else {
				mSplashViewBase.normalSplash();
			}
		}
	}

	/**
	 * 设置是否允许Tab切换
	 */
	protected final void setTabSelectEnabled(boolean enabled) {
		// Sets the static fragment flag and the controller's auto-select together so they stay in
		// step; mTabController must already be set in onCreate.
		BaseFragment.canSelectFragment = enabled;
		mTabController.setAutoSelectFragment(enabled);
	}

	protected final void hideProgress() {
		Logger.debug("basemain hideProgress");
		// The null check makes repeated calls harmless, and clearing the field keeps onDestroy
		// from dismissing the popup again.
		if (mProgressPopup != null) {
			mProgressPopup.dismiss();
			mProgressPopup = null;
		}
	}

	private void initProgress() {
		mProgressPopup = new ProgressPopup(this);
		mProgressPopup.setAnchorView(mViewPager);
		// Offsets the popup by half the pager's measured width across and minus half its height; a
		// pager not yet measured gives 0 for both.
		mProgressPopup.setX(mViewPager.getMeasuredWidth() / 2);
		mProgressPopup.setY(-mViewPager.getMeasuredHeight() / 2);
		mProgressPopup.setOffsetMode(3);
		// A failure to show is only logged, so onSplashHide still goes on to register updates and
		// set mSplashHide.
		try {
			mProgressPopup.show();
		} catch (Exception e) {
			Logger.error("basemain progress", e);
		}
	}

	@Override
	protected void onDestroy() {
		// Drops any config message still queued, so handleMessage does not run after destruction.
		mAccountHandler.removeMessages(0);
		if (mProgressPopup != null && mProgressPopup.isShowing()) {
			mProgressPopup.dismiss();
		}
		RemindSettings.unregister(mRemindListener);
		if (AppConstants.DEBUG && mReceiver != null) {
			unregisterReceiver(mReceiver);
		}

		SessionServiceAccess.destroy();

		if (mTabController != null) {
			mTabController.release();
		}

		if (mNetworkWatcher != null) {
			mNetworkWatcher.unregister(this);
		}

		LoginManager.getInstance().unregisterCallback(mRequireLoginCallback);
		mRequireLoginCallback = null;

		TaskRunner.cancelPendingMessages();

		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mSplashHide) {
			mPushManager.setActive(true);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// mPushManager is null when onCreate returned early through onFirstLoad.
		if (mPushManager != null) {
			mPushManager.setActive(false);
		}
	}

	private NetworkWatcher.NetworkChangeListener mNetworkWatcherCallback = new NetworkWatcher.NetworkChangeListener() {
		@Override
		public void onChange(Intent intent) {
			// Acts only on Wi-Fi state changes, and only when the network is up and a session
			// database exists; then the account fetch is retried.
			if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
				if (Logger.isNetworkAvailable(BaseMainActivity.this) && SessionServiceAccess.hasDatabase()) {
					Logger.debug("basemain network change ensure login");
					ensureLogin();
				}
			}
		}
	};

	private LoginManager.LoginCallback mRequireLoginCallback = new LoginManager.LoginCallback() {
		@Override
		public void onLoginRequired() {
			BaseMainActivity.this.onLogout();
		}
	};

	private RemindSettings.RemindListener mRemindListener = new RemindSettings.RemindListener() {
		@Override
		public void onRemind(RemindSettings settings) {
			onUpdateBadge(mBadgeTabBar, settings);
		}
	};

	private TabBar.OnTabChangedListener mOnTabChangedListener = new TabBar.OnTabChangedListener() {
		@Override
		public void onTabChanged(int index) {
			tabChanged();
		}
	};

	/**
	 * This field initializer calls createConfProvider while the base class is being constructed,
	 * before the subclass's own fields are assigned, so implementations cannot rely on them.
	 */
	private TaskRunner.TaskCallback mConfTask = new ModelProviderTask<T>(createConfProvider()) {
		@Override
		protected void onModelParsed(T model) {
			saveConf(model);
		}
		
		protected void saveConf(T conf) {
			// Saves the model, then queues it to mAccountHandler so the follow-up work runs on
			// that handler's looper.
			conf.save();
			mAccountHandler.obtainMessage(0, conf).sendToTarget();
		};

		@Override
		protected String doHttpWork() {
			// With no remembered account the task makes no request and returns null.
			return mAccountManager.isRemembered() ? httpGet(getConfMethod()) : null;
		}

		@Override
		public void onError() {
			// Errors are reported through super only while an account is remembered.
			if (mAccountManager.isRemembered()) {
				super.onError();
			}
		}
	};

	/**
	 * Created without a looper argument, so it binds to the looper of the thread that constructs
	 * the activity.
	 */
	private final Handler mAccountHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			@SuppressWarnings("unchecked")
			T conf = (T) msg.obj;

			onConfReady(conf);
			// An empty assistant list means a single assistant described by the id, nick and face
			// fields; otherwise each entry parsed from the list is stored.
			if (TextUtils.isEmpty(conf.getAssistantList())) {
				AssistantDao.update(conf.getAssistantId(), conf.getAssistantNick(), conf.getAssistantFace());
			} else {
				BaseConf.parseAssistantList(conf.getAssistantList(), new BaseConf.AssistantListener() {

					@Override
					public void addAssistant(String userId, String nickname, String avatar) {
						AssistantDao.update(userId, nickname, avatar);

					}
				});
			}
			Account account = new AccountPref(AppContext.getContext()).loadAccount(); // 取最新的Account
			Logger.debug("account: " + account.getUserId());
			SessionServiceAccess.login(BaseMainActivity.this, account, conf);
		}
	};

	private long mLastKeyUpEventTime = 0;

	@Override
	public void onBackPressed() {
		// The first press shows the hint and records the time, and a press within 2100 ms
		// finishes. E.g. presses at 0 and 1500 ms exit, but at 0 and 2500 ms the second only shows
		// the hint again and restarts the window.
		if (System.currentTimeMillis() - mLastKeyUpEventTime < DEFAULT_CLICK_INTERVAL_FOR_EXIT) {
			finish();
		} else {
			Logger.showToast(ResourceIds.StringResources.app_exit_hint);
			mLastKeyUpEventTime = System.currentTimeMillis();
		}
	}

	public void setHeadImgCallback(PhotoUtil.BitmapCallback headImgCallback) {
		mHeadImgCallback = headImgCallback;
	}
	
	public void setIsQuizType(boolean isQuizType){
		mIsQuizType = isQuizType;
	}
	
	public boolean getIsQuizType(){
		return mIsQuizType;
	}
}
