/*
 * Implements NavigationService with the Alibaba SDK. The constructor sets the environment and
 * starts an asynchronous init whose success callback installs a session listener. openWebView
 * shows an item detail by open item id and openNativePage shows a page by URL, and both report
 * trade outcomes to a TradePayCallback. Every toast in this file appears only in debug builds.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.Environment;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.webview.UiSettings;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.Logger;

import app.service.NavigationService;

import java.util.HashMap;
import java.util.Map;

public class TaobaoModule extends NavigationService {

    public TaobaoModule(final Application app) {
        // When Logger.isCurrentProcess matches ":", the constructor returns at once, so in that
        // process the environment is not set and init is not started.
        if (Logger.isCurrentProcess(app, ":")) {
            return;
        }
        if (AppConstants.DEBUG) {
            AlibabaSDK.turnOnDebug();
            AlibabaSDK.setEnvironment(Environment.values()[1]);
            AlibabaSDK.setEnvironment(Environment.ONLINE);
        } else {
            AlibabaSDK.setEnvironment(Environment.ONLINE);
        }
        // Init is asynchronous: the constructor returns before onSuccess or onFailure runs, and
        // the session listener exists only after a successful init.
        AlibabaSDK.asyncInit(app, new InitResultCallback() {
            @Override
            public void onSuccess() {
                if (AppConstants.DEBUG) {
                    Toast.makeText(app, "初始化成功 ", Toast.LENGTH_SHORT).show();
                }
                final LoginService loginService = AlibabaSDK.getService(LoginService.class);
                loginService.setSessionListener(new SessionListener() {
                    @Override
                    public void onStateChanged(Session session) {
                        if (AppConstants.DEBUG) {
                            if (session != null) {
                                Toast.makeText(app, "session状态改变" + session.getUserId() + session.getUser() + session.isLogin(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(app, "session is null", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                if (AppConstants.DEBUG) {
                    Toast.makeText(app, "初始化异常" + msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void openWebView(Activity activity, String ItemId) {
        UiSettings settings = new UiSettings();
        // exParams requests the taobaoNative item detail view type, and a new TradePayCallback is
        // created for each call.
        Map<String, String> exParams = new HashMap<String, String>();
        exParams.put("itemDetailViewType", "taobaoNative");
        ItemService tradeService = AlibabaSDK.getService(ItemService.class);
        tradeService.showItemDetailByOpenItemId(activity, new TradePayCallback(), settings, ItemId, 1, exParams);
    }

    @Override
    public void openNativePage(Activity activity, String taokeURL) {
        UiSettings settings = new UiSettings();
        Map<String, String> exParams = new HashMap<String, String>();
        exParams.put("itemDetailViewType", "taobaoNative");
        ItemService tradeService = AlibabaSDK.getService(ItemService.class);
        tradeService.showPage(activity, new TradePayCallback(), settings, taokeURL);
    }

    /**
     * A stateless trade callback that does nothing outside debug builds. In debug builds it toasts
     * the paid and failed orders, or the failure code.
     */
    private static class TradePayCallback implements TradeProcessCallback {

        @Override
        public void onPaySuccess(final TradeResult tradeResult) {
            if (AppConstants.DEBUG) {
                Logger.toast("支付成功" + tradeResult.paySuccessOrders + " fail:" + tradeResult.payFailedOrders);
            }
        }

        @Override
        public void onFailure(int code, final String msg) {
            if (AppConstants.DEBUG) {
                // QUERY_ORDER_RESULT_EXCEPTION gets its own message. Every other failure code is
                // shown as a cancellation with the code appended.
                if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                    Logger.toast("确认交易订单失败");
                } else {
                    Logger.toast("交易取消" + code);
                }
            }
        }
    }
}
