package com.nordabex.android.student.ui;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.fragment.LoginFragment;
import com.nordabex.android.student.ui.fragment.LoginWithSettingFragment;
import com.nordabex.android.student.ui.fragment.MineContainerFragment;
import com.nordabex.android.student.ui.fragment.ScheduleContainerFragment;
import com.nordabex.android.student.ui.fragment.TaobaoHomeFragment;
import com.nordabex.android.student.ui.fragment.WorkContainerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The app's start: AdvertiseActivity, the guide, and MainActivity's four tabs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        destroyLaunched();
    }

    private static List<Class<?>> tabs(MainActivity main) throws Exception {
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 4, 20000);
        List<Class<?>> out = new ArrayList<Class<?>>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            out.add(f.getClass());
        }
        return out;
    }

    private static MainActivity startThroughAd() throws Exception {
        AdvertiseActivity ad = launch(AdvertiseActivity.class, null);
        WebView web = ad.findViewById(R.id.web_view);
        if (waitFor(() -> web != null && web.getUrl() != null, 20000)) {
            finishPage(web);
            advance(3000);
        }
        return follow(MainActivity.class, 20000);
    }

    @Test
    public void storedAccountLogsInAndOpensMainWithFourTabs() throws Exception {
        com.nordabex.stub.server.Store.Account me = seedAccount("13800000001", "secret1");
        storeAccount("13800000001", "secret1", false);
        new AccountManager(org.robolectric.RuntimeEnvironment.getApplication()).setAutoLogin(true); // as registering leaves it
        MainActivity main = startThroughAd();
        assertTrue(new AccountManager(main).isRemembered());
        assertTrue(waitFor(() -> me.values.get("push_token") != null, 20000)); // the push service bound and its token went up
        List<Class<?>> tabs = tabs(main);
        assertTrue(tabs.toString(), tabs.containsAll(java.util.Arrays.asList(TaobaoHomeFragment.class,
                ScheduleContainerFragment.class, WorkContainerFragment.class, MineContainerFragment.class)));
    }

    @Test
    public void storedAccountLogsInWithThePasswordInTheRequestBody() throws Exception {
        seedAccount("13800000003", "secret3");
        storeAccount("13800000003", "secret3", false);
        List<String> logins = requestBodies("login/stu_login");
        MainActivity main = startThroughAd();
        assertTrue(new AccountManager(main).isRemembered());
        assertTrue(logins.get(0).contains("passwd=" + com.nordabex.android.util.Logger.md5("secret3")));
    }

    @Test
    public void aStudentLoggedInInThisProcessGoesOnThroughTheAdToMain() throws Exception {
        storeAccount(null, null, false);
        com.nordabex.android.core.model.Account account = new com.nordabex.android.core.model.Account();
        account.setUserId(7);
        com.nordabex.android.core.model.AccountPref pref = new com.nordabex.android.core.model.AccountPref(org.robolectric.RuntimeEnvironment.getApplication());
        pref.saveAccount(account);
        AccountManager.loadUserId(); // as a lesson in this process leaves it
        try {
            assertNotNull(startThroughAd());
        } finally {
            pref.saveAccount(new com.nordabex.android.core.model.Account());
            AccountManager.loadUserId();
        }
    }

    @Test
    public void anAdPageThatFinishesTwiceOpensMainOnce() throws Exception {
        seedAccount("13800000004", "secret4");
        storeAccount("13800000004", "secret4", false);
        WebView web = launch(AdvertiseActivity.class, null).findViewById(R.id.web_view);
        assertTrue(waitFor(() -> web.getUrl() != null, 20000));
        finishPage(web);
        finishPage(web);
        advance(3000);
        int mains = 0;
        for (android.content.Intent i; (i = nextStarted()) != null; ) {
            mains += MainActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, mains);
    }

    @Test
    public void firstRunShowsGuideThenMain() throws Exception {
        storeAccount(null, null, true);
        launch(AdvertiseActivity.class, null);
        GuidePageActivity guide = follow(GuidePageActivity.class, 1000);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertTrue(guide.findViewById(R.id.guide_btn).performClick());
        MainActivity main = follow(MainActivity.class, 1000);
        assertEquals(4, tabs(main).size());
    }

    @Test
    public void loggedOutTabsShowLogin() throws Exception {
        storeAccount(null, null, false);
        List<Class<?>> tabs = tabs(startThroughAd());
        assertEquals(java.util.Arrays.asList(TaobaoHomeFragment.class, LoginFragment.class, LoginFragment.class,
                LoginWithSettingFragment.class), tabs);
    }

    @Test
    public void wrongPasswordFailsWithServerErrorAndStaysLoggedOut() throws Exception {
        seedAccount("13800000002", "secret2");
        storeAccount("13800000002", "wrong-pw", false);
        MainActivity main = startThroughAd();
        assertEquals("Wrong phone number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(new AccountManager(main).isRemembered());
        assertTrue(tabs(main).contains(LoginWithSettingFragment.class));
    }
}
