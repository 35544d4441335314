package com.nordabex.android.student.ui.dialog.account;

import static com.nordabex.android.student.ui.testsupport.AccountSupport.*;
import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.util.Logger;
import com.nordabex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: registering with the code sent to the phone, resetting a password the same way, and a wrong code. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegDialogTest {

    @org.junit.After
    public void finishActivities() {
        finish();
    }


    /** On the phone step: asks for a code and enters code (null: the one the phone got), then goes on. */
    private static void enterCode(String phone, String code) throws Exception {
        AccountPhoneDialog step = shown(AccountPhoneDialog.class);
        ((EditText) step.findViewById(R.id.phone_ext)).setText(phone);
        step.findViewById(R.id.send_again_txt).performClick();
        assertTrue(until(() -> sms(phone) != null && step.findViewById(R.id.send_tip_ll).isShown()));
        ((EditText) step.findViewById(R.id.verify_code_ext)).setText(code != null ? code : sms(phone));
        step.findViewById(R.id.next_btn).performClick();
    }

    private static void setPassword(String pwd) throws Exception {
        assertTrue(until(() -> shown(AccountSetPwdDialog.class) != null));
        AccountSetPwdDialog step = shown(AccountSetPwdDialog.class);
        ((EditText) step.findViewById(R.id.pwd_ext)).setText(pwd);
        ((EditText) step.findViewById(R.id.pwd_again_ext)).setText(pwd);
        step.findViewById(R.id.confirm_btn).performClick();
    }

    @Test
    public void registersWithTheCodeSentAndLogsIn() throws Exception {
        MainActivity main = main(null);
        new AccountLoginDialog(main).show();
        shown(AccountLoginDialog.class).findViewById(R.id.forget_pwd_btn).performClick();
        AccountRegDialog reg = shown(AccountRegDialog.class);
        reg.findViewById(R.id.grade_rl).performClick();
        assertTrue(until(() -> popupList() != null && popupList().getAdapter().getCount() == 12));
        popupList().performItemClick(null, 7, 7);
        assertEquals("Junior 2", ((TextView) reg.findViewById(R.id.grade_txt)).getText().toString());
        assertTrue(until(() -> {
            reg.findViewById(R.id.region_rl).performClick();
            return popupList().getAdapter().getCount() > 0;
        }));
        popupList().performItemClick(null, 0, 0);
        reg.findViewById(R.id.next_btn).performClick();

        enterCode("13900000011", null);
        setPassword("newpass1");
        assertTrue(until(() -> server().store.account("13900000011") != null));
        assertEquals(Logger.md5("newpass1"), server().store.account("13900000011").password);
        assertEquals(202, server().store.account("13900000011").grade);
        assertTrue(until(() -> "13900000011".equals(new AccountManager(main).getAccount().getPhone()) && !reg.isShowing()));
    }

    @Test
    public void registersAndLogsInWithThePasswordInTheRequestBody() throws Exception {
        java.util.List<String> registers = requestBodies("account_common/register");
        java.util.List<String> logins = requestBodies("login/stu_login");
        MainActivity main = main(null);
        app.student.StudentProfile profile = new app.student.StudentProfile();
        profile.setRegion("Beijing");
        new AccountPhoneDialog(main, profile, null, AccountDialogBase.TYPE_REG).show();
        enterCode("13900000014", null);
        setPassword("newpass3");
        assertTrue(until(() -> "13900000014".equals(new AccountManager(main).getAccount().getPhone())));
        assertTrue(registers.get(0).contains("passwd=" + Logger.md5("newpass3")));
        assertTrue(logins.get(0).contains("passwd=" + Logger.md5("newpass3")));
        assertEquals("Beijing", server().store.account("13900000014").values.get("address"));
    }

    @Test
    public void resetsAPasswordWithTheNewOneInTheRequestBody() throws Exception {
        seedAccount("13900000015", "oldpass1");
        java.util.List<String> resets = requestBodies("account_common/reset_passwd");
        MainActivity main = main(null);
        new AccountPhoneDialog(main, new app.student.StudentProfile(), null, AccountDialogBase.TYPE_RESET_PWD).show();
        enterCode("13900000015", null);
        setPassword("newpass4");
        assertTrue(until(() -> Logger.md5("newpass4").equals(server().store.account("13900000015").password)));
        assertTrue(resets.get(0).contains("passwd=" + Logger.md5("newpass4")));
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        seedAccount("13900000012", "oldpass1");
        MainActivity main = main(null);
        new AccountLoginDialog(main).show();
        shown(AccountLoginDialog.class).findViewById(R.id.right_txt).performClick();
        enterCode("13900000012", null);
        setPassword("newpass2");
        assertTrue(until(() -> Logger.md5("newpass2").equals(new AccountManager(main).getAccount().getPassword())));
        assertEquals(Logger.md5("newpass2"), server().store.account("13900000012").password);
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        seedAccount("13900000013", "oldpass1");
        MainActivity main = main(null);
        new AccountPhoneDialog(main, new app.student.StudentProfile(), null, AccountDialogBase.TYPE_RESET_PWD).show();
        enterCode("13900000013", "x");
        assertTrue(until(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shown(AccountSetPwdDialog.class));
        assertEquals(Logger.md5("oldpass1"), server().store.account("13900000013").password);
    }
}
