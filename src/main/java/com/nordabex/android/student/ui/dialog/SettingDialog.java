/*
 * Builds the settings dialog. The constructor wires click handlers on the about, clean, version
 * and logout rows, shows the version name, and starts a background task that measures the cache
 * root directory and writes its size into the cache label. A click opens the about dialog, opens a
 * confirm dialog whose OK button deletes the cache directory, starts the update check, or logs
 * out. mFile is resolved once and is shared by the size task and the delete handler.
 */
package com.nordabex.android.student.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pgyersdk.update.PgyUpdateManager;
import com.nordabex.android.common.util.AssetReader;
import com.nordabex.android.common.util.CacheDirs;
import com.nordabex.android.core.manager.PushManager;
import com.nordabex.android.core.manager.SessionStore;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import java.io.File;

/**
 * 设置Dialog
 */
public class SettingDialog extends BaseMainDialog implements View.OnClickListener {

	private File mFile;
	private Activity mActivity;
	private AccountPref mAccountPref;
	private ConfirmDialog mCleanConfirmDialog;

	private TextView cache_size_txt, version_txt, new_txt;
	private Button dialog_end_btn;

	public SettingDialog(Context context) {
		super(context);
		// The context must be an Activity, or this cast throws ClassCastException. The activity is
		// reused for the cache root, the confirm dialog and the update check.
		mActivity = (Activity) context;
		setContentView(R.layout.dialog_setting);

		mAccountPref = new AccountPref(mContext);
		mFile = CacheDirs.getCacheRoot(mActivity);
		findViewById(R.id.about_rl).setOnClickListener(this);
		findViewById(R.id.clean_rl).setOnClickListener(this);
		findViewById(R.id.version_rl).setOnClickListener(this); // 检查更新
		dialog_end_btn = (Button) findViewById(R.id.dialog_end_btn);
		dialog_end_btn.setOnClickListener(this);

		dialog_end_btn.setText(context.getString(R.string.setting_logout));

		cache_size_txt = (TextView) findViewById(R.id.cache_size_txt);
		version_txt = (TextView) findViewById(R.id.version_txt);
		version_txt.setText(Logger.getVersionName(mContext));
		new_txt = (TextView) findViewById(R.id.new_txt);

		// Starts only after every view is bound, because onDone writes to cache_size_txt.
		TaskRunner.runTaskWithoutDialog(context, mCacheTask);
	}

	@Override
	protected int getTitleResId() {
		return R.string.setting;
	}

	/**
	 * sizeText is written in doWork and read in onDone, so it carries the formatted size between
	 * the two steps. doWork returns whether the cache root exists.
	 */
	private TaskRunner.EmptyTaskCallback mCacheTask = new TaskRunner.EmptyTaskCallback() {

		private String sizeText;

		@Override
		public boolean doWork() {
			boolean isEixts;
			if (mFile.exists()) {
				// The byte count from Logger.getFileSize is widened to double for formatFileSize,
				// which turns it into display text.
				sizeText = Logger.formatFileSize((double) Logger.getFileSize(mFile));
				isEixts = true;
			} else {
				isEixts = false;
			}

			return isEixts;
		}

		@Override
		public void onDone() {
			cache_size_txt.setText(sizeText);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_rl:
			AboutUsDialog dialog = new AboutUsDialog(mContext);
			dialog.show();
			break;

		case R.id.clean_rl:
			// The confirm dialog is built on the first click and kept, so its message, OK text and
			// handler are set only once and reused on later clicks.
			if (mCleanConfirmDialog == null) {
				mCleanConfirmDialog = new ConfirmDialog(mActivity, R.layout.dialog_confirm, R.style.DialogThemeLight);
				mCleanConfirmDialog.setMessgae(getString(R.string.confirm_clean_cache));
				mCleanConfirmDialog.setOkText(mContext.getText(R.string.confirm_ok));
				mCleanConfirmDialog.setHandler(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						// Only the OK button acts. Any other id falls through, and the cache is
						// left as it is.
						case R.id.ok:
							AssetReader.deleteDir(mFile);
							// After deletion the label shows the fixed default-size string; the
							// directory is not measured again.
							cache_size_txt.setText(getContext().getResources().getString(R.string.setting_default_cache_size));
							break;
						}
					}
				});
			}
			mCleanConfirmDialog.show();
			break;

		case R.id.version_rl:// 检查更新
			// Each click hands the activity to PgyUpdateManager.register.
			PgyUpdateManager.register(mActivity);
			break;

		case R.id.dialog_end_btn:// 退出当前账号
			logout();
			break;
		}
	}

	/**
	 * 退出当前账号：清空登录状态并通知主界面
	 */
	public void logout() {
		// Clears the push sync mark, the remember-password flag, the logged-in flag and the saved
		// session before MainActivity.onLogout is called. A host that is not a MainActivity gets
		// no callback; the dialog is only dismissed.
		PushManager.markUnsynced();
		mAccountPref.setRememberPwd(false);
		mAccountPref.setLoggedIn(false);
		SessionStore.saveSession(null);
		if (mContext instanceof MainActivity) {
			MainActivity activity = (MainActivity) mContext;
			activity.onLogout();
		}
		dismiss();
	}

}
