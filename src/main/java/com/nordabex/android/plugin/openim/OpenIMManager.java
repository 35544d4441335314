/*
 * Singleton that logs a user into the IM kit and can then open a customer service chat. initialize
 * must run first, in the main process, to load the app key and debug flag and to init YWAPI. login
 * works through the IMWrapper, which supplies the IM core. loginAndGoto stores the target service
 * and message, which the success callback and ChattingPageOperation read later. The loggingIn
 * flag, shared by login, both callbacks and logout, stops a second attempt from starting while one
 * is in flight.
 */
package com.nordabex.android.plugin.openim;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.login.YWPwdType;
import com.alibaba.mobileim.utility.YWTrackUtil;
import com.alibaba.wxlib.util.SysUtil;

public class OpenIMManager
{
	/**
	 * Replaced in initialize by the "appkey" preference when present; an empty key switches login
	 * to server type 0 with a plain password.
	 */
	private static String APP_KEY = "YOUR_APP_KEY";
	private static boolean DEBUG = false;
	/**
	 * Limits YWAPI.init to one call per process.
	 */
	private static boolean initialized;
	
	private static final OpenIMManager INSTANCE = new OpenIMManager();
	
	private IMWrapper imWrapper = new KitIMWrapper();

	private String mUserId;
	/**
	 * While true, login returns false at once; cleared by either callback, by an already
	 * successful state, and by logout.
	 */
	private boolean loggingIn = false;
	
	private String serviceId;
	private int appId;
	private String message;
	
	private ConnectionListener connectionListener = new ConnectionListener();
	
	/**
	 * Used by ensureLogin and by every fresh login: it starts tracking for mUserId on success and
	 * clears loggingIn on either outcome.
	 */
	private IWxCallback dummyCallback = new IWxCallback()
	{
		@Override
		public void onSuccess(Object... arg0)
		{
			log("onSuccessDummy " + arg0);
			YWTrackUtil.init(mUserId, APP_KEY, null);
			
			loggingIn = false;
		}
		
		@Override
		public void onProgress(int arg0)
		{
			log("onProgressDummy " + arg0);
		}
		
		@Override
		public void onError(int arg0, String arg1)
		{
			log("onErrorDummy " + arg0 + " " + arg1);
			loggingIn = false;
		}
	};

	/**
	 * Invoked only when login finds the core already logged in; it then opens the stored service
	 * chat.
	 */
	private IWxCallback mWxCallback = new IWxCallback()
	{
		
		@Override
		public void onSuccess(Object... arg0)
		{
			log("onSuccess " + arg0);
			YWTrackUtil.init(mUserId, APP_KEY, null);
			
			gotoService(serviceId, appId);
			
			loggingIn = false;
		}
		
		@Override
		public void onProgress(int arg0)
		{
			log("onProgress " + arg0);
		}
		
		@Override
		public void onError(int arg0, String arg1)
		{
			log("onError " + arg0 + " " + arg1);
			loggingIn = false;
		}
	};

	public static void initialize(Application application)
	{
		SysUtil.setApplication(application);
		
		// Skips the TCMS service process and any process whose name contains a colon, so setup
		// runs only in the main process.
		if (!SysUtil.isTCMSServiceProcess(application)) 
		{
			if ( !SysUtil.getCurProcessName(application).contains(":")) 
			{
				AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT,
		                ChattingPageOperation.class);
				
				SharedPreferences sp = application.getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
				APP_KEY = sp.getString("appkey", APP_KEY);
				DEBUG = sp.getBoolean("debug", DEBUG);
				
				if (DEBUG)
				{
					log("appkey=" + APP_KEY);
				}
				
				initYWAPI();
			}
		}
	}
	
	private static void initYWAPI()
	{
		// Does nothing if it has already run or if no application is registered with SysUtil.
		if (!initialized && SysUtil.sApp != null)
		{
			YWAPI.init((Application)SysUtil.sApp, APP_KEY);
			initialized = true;
		}
	}

	public static OpenIMManager getInstance()
	{
		return INSTANCE;
	}
	
	public String getMessage()
	{
		return message;
	}
	
	
	public boolean loginAndGoto(String userId, String password, String serviceId, int appId, String message)
	{
		this.serviceId = serviceId;
		this.appId = appId;
		this.message = message;
		return login(userId, password, mWxCallback);
	}
	
	public void ensureLogin(String userId, String password)
	{
		login(userId, password, dummyCallback);
	}
	
	/**
	 * Returns true only when the core already reports success, or when ensureLogin starts a fresh
	 * login. An empty userId, a login in flight, a failed kit init or a logining state all return
	 * false.
	 */
	private boolean login(String userId, String password, IWxCallback callback)
	{
		boolean rt = false;
		
		if (!TextUtils.isEmpty(userId))
		{
			log("try login " + userId);
			
			if (loggingIn)
			{
				log("try login return logining");
			}
			else if (!imWrapper.initKit(userId))
			{
				log("try login return mIMWrapper.init error");
			}
			else
			{
				loggingIn = true;
				
				YWIMCore imCore = imWrapper.getIMCore();
				
				YWLoginState state = imCore.getLoginState();
				
				log("try login state " + state.getValue());
				
				if (state == YWLoginState.logining)
				{
					log("try login state return YWLoginState.logining");
				}
				else if (state == YWLoginState.success)
				{
					if (callback != null)
					{
						// Called synchronously, so with mWxCallback the chat opens before login
						// returns.
						callback.onSuccess();
					}
					
					loggingIn = false;
					
					rt = true;
				}
				else
				{
					if (callback != dummyCallback)
					{
						rt = false;
					}
					else
					{
						rt = true;
					}

					// Fresh logins always report to dummyCallback, so on this path loginAndGoto
					// gets false and no chat is opened.
					callback = dummyCallback;
					// Removing the listener first keeps it registered only once across repeated
					// logins.
					imCore.removeConnectionListener(connectionListener);
					imCore.addConnectionListener(connectionListener);

					YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, password);
					if(TextUtils.isEmpty(APP_KEY)) {
						loginParam.setServerType(0);
						loginParam.setPwdType(YWPwdType.pwd);
					}
					
					IYWLoginService loginService = imCore.getLoginService();
					
					// Set before the call so that the callbacks start tracking with this user.
					mUserId = userId;
					
					log("try login loginService.login");
					loginService.login(loginParam, callback);
				}
			}
		}
		
		return rt;
	}
	
	public void logout()
	{
		log("logout " + mUserId);
		
		if (imWrapper != null)
		{
			YWIMCore imCore = imWrapper.getIMCore();
			if (imCore != null)
			{
				imCore.logout(null);
			}
		}
		
		// The user and the flag are cleared even when no core exists.
		mUserId = null;
		
		loggingIn = false;
	}

	private void gotoService(String serviceId, int appId)
	{
		log("gotoService");
		
		final EServiceContact enteContact = new EServiceContact(serviceId, appId);
		//获取IYWChattingActivityIntent，并通过startActivity打开
		final Intent intent = imWrapper.getChattingActivityIntent(enteContact);
		//注意：通过Application启动Activity需要加上这个Flag
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		SysUtil.sApp.startActivity(intent);
	}

	
    /**
     * Only logs connection changes and touches no login state.
     */
    private class ConnectionListener implements IYWConnectionListener
    {
		@Override
		public void onReConnecting()
		{
			OpenIMManager.log("onReConnecting");
		}
		
		@Override
		public void onReConnected()
		{
			OpenIMManager.log("onReConnected");
		}
		
		@Override
		public void onDisconnect(int arg0, String arg1)
		{
			OpenIMManager.log("onDisconnect " + arg0 + " " + arg1);
		}
    }
    
	
	public static void log(String s)
	{
		if (DEBUG)
			Log.d("openimx", "tester openimx: " + s); 
	}
	
	
	/**
	 * Gives login the kit calls it needs: init for a user, the core, and the chat intent.
	 */
	private interface IMWrapper
	{
		boolean initKit(String userId);
		YWIMCore getIMCore();
		Intent getChattingActivityIntent(EServiceContact enterpriseContact);
	}
	
	/**
	 * initKit always fails, so login with this wrapper stops before it reaches the core.
	 */
	@Deprecated
	static class NoOpIMWrapper implements IMWrapper
	{
		@Override
		public boolean initKit(String userId)
		{
			return false;
		}

		@Override
		public YWIMCore getIMCore()
		{
			return null;
		}

		@Override
		public Intent getChattingActivityIntent(
				EServiceContact enterpriseContact)
		{
			return null;
		}
	}

	static class KitIMWrapper implements IMWrapper
	{
		private YWIMKit mIMKit;
		
		@Override
		public boolean initKit(String userId)
		{
			// Keeps the current kit while its core is logged in as userId; otherwise it fetches a
			// kit for userId and APP_KEY. userId must be non-null, which login ensures through its
			// emptiness check.
			if (mIMKit == null || !userId.equals(mIMKit.getIMCore().getLoginUserId()))
			{
				mIMKit = (YWIMKit) YWAPI.getIMKitInstance(userId, APP_KEY);
			}
			
			return mIMKit != null;
		}
		
		@Override
		public YWIMCore getIMCore()
		{
			return mIMKit.getIMCore();
		}
		
		@Override
		public Intent getChattingActivityIntent(
				EServiceContact enterpriseContact)
		{
			return mIMKit.getChattingActivityIntent(enterpriseContact);
		}
	}
	
}
