/*
 * Manages the saved login account: it wraps the preferences store, validates phone and password
 * input, and refreshes the saved user id from a server. fetchAccount reads the stored credentials
 * and, if they are usable, runs AccountInfoTask in the background. That task posts the credentials
 * and device details, saves the returned user id and logged-in flag, and notifies the caller
 * through AccountCallback. The static cachedUserId is filled only by loadUserId, so it is not
 * refreshed by a fetch until loadUserId runs again.
 */
package com.nordabex.android.core.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.model.Account;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;

public class AccountManager {
	
	/**
	 * Taken from the application context rather than the constructor argument; the background task
	 * reads it to look up the version name.
	 */
	private Context mContext = AppContext.getContext();
	
	private AccountPref accountPref;
	private String mPhone;
	private String mPwd;
	
	
	/** Cached userId. */
	private static int cachedUserId;
	
	/**
	 * Load cached userId from shared preferences.
	 */
	public static void loadUserId() {
        AccountPref pref = new AccountPref(AppContext.getContext());
        Account account = pref.loadAccount();
        int userId = account.getUserId();
        Logger.debug("AccountManager loadUserId: " + userId);
        cachedUserId = userId;
	}
	
	/**
	 * Get cached userId.
	 * @return Cached userId
	 */
	public static int getUserId() {
		return cachedUserId;
	}
	
	/**
	 * Fetch account and save to preferences.
	 * @param url Account url
	 * @param callback notified when the account is ready or has failed
	 */
	public static void fetchAccount(String url, AccountCallback callback) {
		AccountManager accountManager = new AccountManager(AppContext.getContext());
        // Each getAccount call loads a fresh Account from preferences, so changes made elsewhere
        // are seen here.
        Account account = accountManager.getAccount();
        if (!account.isRememberPwd() || TextUtils.isEmpty(account.getPhone()) || TextUtils.isEmpty(account.getPassword())) {
            callback.onAccountError();
            return;
        }
        TaskRunner.runTaskWithoutDialog(AppContext.getContext(), new AccountInfoTask(accountManager, url, callback));
	}
	
	public AccountManager(Context context) {
		accountPref = new AccountPref(context);
	}
	
	public boolean isLoggedIn() {
		return accountPref.isLoggedIn();
	}
	
	public void setAutoLogin(boolean value) {
		accountPref.setSystemAlertWindowCancel(value);
	}
	
	public boolean isAutoLogin() {
		return accountPref.isFirstLoad();
	}
	
	public boolean isRemembered() {
		return accountPref.isLoggedIn();
	}
	
	public void setLoggedIn(boolean value) {
		accountPref.setLoggedIn(value);
	}
	
	public Account getAccount() {
		return accountPref.loadAccount();
	}
	
	public void setUserId(int userId) {
		this.accountPref.setUserId(userId);
	}
	
	public void setAccount(Account account) {
		accountPref.saveAccount(account);
	}
	
	public enum ValidationResult {
		ZERO, 
		PHONE_NULL, 
		PWD_NULL, 
		PHONE_NOT_VALID,
		PWD_NOT_VALID,
		PWD_AGAIN_NULL,
		PWD_NOT_SAME
	}
	
	/**
	 * Shows a toast and returns false on failure. The whole string must match, so "13800" passes
	 * while "138-00" fails as PHONE_NOT_VALID.
	 */
	public boolean validatePhone(String phone) {
		ValidationResult result = ValidationResult.ZERO;
		// validate phone
		if(phone == null || "".equals(phone)) {
			result = ValidationResult.PHONE_NULL;
		} else {
			String pattern = "[0-9_]*";
			if(!Pattern.matches(pattern, phone)) {
				result = ValidationResult.PHONE_NOT_VALID;
			}
		}
		
		if(result != ValidationResult.ZERO) {
			showValidationError(result);
			return false;
		} 
		return true;
	}
	
	/**
	 * Checks run in order and stop at the first failure. For example, "abc12" typed twice fails as
	 * PWD_NOT_VALID because its length is 5, before equality is checked.
	 */
	public boolean validatePasswordConfirm(String pwd, String pwdAgain) {
		ValidationResult result = ValidationResult.ZERO;
		
		if(pwd == null || "".equals(pwd)) {
			result = ValidationResult.PWD_NULL;
		} else if(pwdAgain == null || "".equals(pwdAgain)) {
			result = ValidationResult.PWD_AGAIN_NULL;
		} else {
			if(pwd.length() < 6 || pwd.length() > 16) {
				result = ValidationResult.PWD_NOT_VALID;
			} else if(!pwd.equals(pwdAgain)) {
				result = ValidationResult.PWD_NOT_SAME;
			} 
		}
		
		if(result != ValidationResult.ZERO) {
			showValidationError(result);
			return false;
		} 
		
		return true;
	}
	
	/**
	 * Unlike the other validators, this one shows no toast and returns the result for the caller
	 * to handle. The phone format is checked only once the password length (6 to 16) passes, so a
	 * bad phone with a 4-character password reports PWD_NOT_VALID.
	 */
	public ValidationResult validateCredentials(String phone, String pwd) {
		ValidationResult result = ValidationResult.ZERO;
		
		if(phone == null || "".equals(phone)) {
			result = ValidationResult.PHONE_NULL;
		} else if(pwd == null || "".equals(pwd)) {
			result = ValidationResult.PWD_NULL;
		} else {
			if(pwd.length() < 6 || pwd.length() > 16) {
				result = ValidationResult.PWD_NOT_VALID;
			} else {
				String pattern = "[0-9_]*";
				if(!Pattern.matches(pattern, phone)) {
					result = ValidationResult.PHONE_NOT_VALID;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * ZERO has no case, so passing it shows nothing.
	 */
	public void showValidationError(ValidationResult result) {
		switch(result) {
			case PHONE_NULL:
				Logger.showToast(ResourceIds.StringResources.error_reg_phone_null);
				break;
			case PHONE_NOT_VALID:
				Logger.showToast(ResourceIds.StringResources.error_reg_phone_not_valid);
				break;
			case PWD_NULL:
				Logger.showToast(ResourceIds.StringResources.error_reg_pwd_null);
				break;
			case PWD_NOT_VALID:
				Logger.showToast(ResourceIds.StringResources.error_reg_pwd_not_valid);
				break;
			case PWD_AGAIN_NULL:
				Logger.showToast(ResourceIds.StringResources.error_pwd_again_null);
				break;
			case PWD_NOT_SAME:
				Logger.showToast(ResourceIds.StringResources.error_pwd_not_same);
				break;
		}
	}
	
	
    public interface AccountCallback {
    	/**
    	 * Callback when task is done.
    	 */
    	public void onAccountReady();
    	
    	/**
    	 * Callback when task has a error.
    	 */
    	public void onAccountError();
    }
	
    /**
     * Task for fetching the account's userId and saving it to preferences.
     */
    private static class AccountInfoTask extends HttpSimpleTask {
    	
        private AccountManager mAccountManager;
        private String url;
        /**
         * Held weakly so the task does not keep the caller alive. If the caller has been
         * collected, the result is still saved but nobody is notified.
         */
        private WeakReference<AccountCallback> callbackRef;
    	
    	public AccountInfoTask(AccountManager accountManager, String url, AccountCallback callback) {
    		mAccountManager = accountManager;
    		this.url = url;
    		callbackRef = new WeakReference<AccountCallback>(callback);
    	}
    	
		@Override
		protected void onDone(String result) throws JSONException {
            // If parsing throws JSONException, the user id, the logged-in flag and the callback
            // are all skipped.
            mAccountManager.setUserId(Account.parseUserId(result));
            mAccountManager.setLoggedIn(true);
            AccountCallback callback = callbackRef.get();
            if (callback != null) {
            	callback.onAccountReady();
            }
		}
        
		@Override
		public void onError() {
			super.onError();
			// Marks the account logged out after the base class has handled the error.
			mAccountManager.setLoggedIn(false);
            AccountCallback callback = callbackRef.get();
            if (callback != null) {
            	callback.onAccountError();
            }
		}

		@Override
		protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            // Credentials come from preferences when the request runs, not when the task was
            // created.
            params.put("phone", mAccountManager.getAccount().getPhone());
            params.put("passwd", mAccountManager.getAccount().getPassword());
            params.put("device_model", Build.MODEL);
            params.put("system_version", Build.VERSION.RELEASE);
            params.put("version", Logger.getVersionName(mAccountManager.mContext));
            // The returned response text is what onDone receives as its argument.
            return httpPost(url, params);
		}
    }
}
