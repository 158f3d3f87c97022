/*
 * Exercises the phone entry, password login, registration, password reset and logout screens
 * against the test server. open() builds a screen with a phone extra. type() and click() drive its
 * views, and click() idles the main looper after each tap. started() polls for the next launched
 * activity and consumes it. toast() polls for a toast text. user() registers a phone, then clears
 * the app's token and account so a test starts logged out. Login state lives in the
 * BaseApplication singleton, which the screens write and the tests read back.
 */
package com.talveza.artifact.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talveza.artifact.R;
import com.talveza.artifact.TestServer;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.home.view.HtmlWebActivity;
import com.talveza.artifact.login.view.ForgetPwdActivity;
import com.talveza.artifact.login.view.LoginPwdActivity;
import com.talveza.artifact.login.view.MainActivity;
import com.talveza.artifact.login.view.RegisterActivity;
import com.talveza.artifact.login.view.RegisterOrLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Singleton holding token, account and login state; the screens write it and the tests assert
     * on it.
     */
    private final BaseApplication app = BaseApplication.getInstance();

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * The phone may be null for screens that don't take one.
     */
    private static <T extends Activity> T open(Class<T> c, String phone) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("phone", phone);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view, then runs the looper (ButterKnife takes the next tap only after that). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static Intent started(Activity a, Class<?> c) {
        // Polls until a start is recorded, then consumes it, so a later call sees only the
        // following start.
        TestServer.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void toast(String text) {
        // Polls because the toast appears only after the server reply arrives.
        TestServer.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A registered phone (password pwd) with the app logged out. */
    private String user(String pwd) throws Exception {
        // Clearing token and account logs the app out while the server keeps the registered user
        // and password.
        String phone = TestServer.login(pwd);
        app.setToken("");
        app.setAccount("");
        return phone;
    }

    /** Opens the mine tab of a main screen and returns its phone line. */
    private static TextView mineTab(Activity main) {
        ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(3).performClick();
        shadowOf(getMainLooper()).idle();
        return main.findViewById(R.id.tvMobilePhone);
    }

    private static String masked(String phone) {
        // For an 11-digit phone this keeps characters 0-2 and 7-10 and puts four stars in between.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Waits for the code requested on open; returns the code button. */
    private static Button codeSent(Activity a) {
        Button b = a.findViewById(R.id.get_code_btn);
        // The screen requests a code when it opens and disables the button for the countdown, so a
        // disabled button means the request went out.
        TestServer.until(() -> !b.isEnabled());
        return b;
    }

    @Test
    public void registeredPhoneGoesToPasswordLogin() throws Exception {
        String phone = user("secret123");
        Activity a = open(RegisterOrLoginActivity.class, null);
        type(a, R.id.phone_edt, phone);
        click(a, R.id.login_btn);
        assertEquals(phone, started(a, LoginPwdActivity.class).getStringExtra("phone"));
    }

    @Test
    public void phoneEntryRefusesWrongLengthAndRoutesNewPhonesAndAgreement() {
        Activity a = open(RegisterOrLoginActivity.class, null);
        // Both numbers are rejected, 10 and 12 digits, each with its own toast, hence a count of
        // two.
        for (String bad : new String[]{"1380013800", "138001380001"}) {
            type(a, R.id.phone_edt, bad);
            click(a, R.id.login_btn);
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        String phone = TestServer.newPhone();
        // Surrounding spaces are trimmed; an unregistered 11-digit phone goes to registration with
        // the phone passed on.
        type(a, R.id.phone_edt, "  " + phone + " ");
        click(a, R.id.login_btn);
        assertEquals(phone, started(a, RegisterActivity.class).getStringExtra("phone"));
        click(a, R.id.oil_register_agreement_tv);
        assertEquals(UrlConfig.REGISTER_AGREEMENT, started(a, HtmlWebActivity.class).getStringExtra("htmlUrl"));
        click(a, R.id.back_left_txt);
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordLoginOpensMainAndMineShowsMaskedPhone() throws Exception {
        String phone = user("secret123");
        Activity a = open(LoginPwdActivity.class, phone);
        type(a, R.id.pwd_edt, "secret123");
        click(a, R.id.login_btn);
        Intent main = started(a, MainActivity.class);
        // The login screen finishes once main has started.
        assertTrue(a.isFinishing());
        assertTrue(app.isLogin());
        assertEquals(phone, app.getAccount());
        assertEquals(masked(phone), mineTab(Robolectric.buildActivity(MainActivity.class, main).setup().get()).getText().toString());
    }

    @Test
    public void passwordScreenRules() throws Exception {
        String phone = user("secret123");
        Activity a = open(LoginPwdActivity.class, phone);
        Button login = a.findViewById(R.id.login_btn);
        EditText pwd = a.findViewById(R.id.pwd_edt);
        // The button is off while the field is empty but comes on for blanks alone; those are then
        // refused with a toast on tap.
        assertFalse(login.isEnabled());
        type(a, R.id.pwd_edt, "   ");
        assertTrue(login.isEnabled());
        click(a, R.id.login_btn);
        assertEquals("请正确输入登录密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.pwd_edt, "");
        assertFalse(login.isEnabled());
        // Each tap on the check box flips between shown and masked password.
        click(a, R.id.pwd_check_box);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(a, R.id.pwd_check_box);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // One character off the real password, so the server refuses it.
        type(a, R.id.pwd_edt, "secret124");
        click(a, R.id.login_btn);
        toast("密码错误");
        assertFalse(app.isLogin());
        click(a, R.id.back_pwd);
        assertEquals(phone, started(a, ForgetPwdActivity.class).getStringExtra("phone"));
        click(a, R.id.back_left_txt);
        assertTrue(a.isFinishing());
    }

    @Test
    public void registrationStoresLoginAndOpensMain() {
        String phone = TestServer.newPhone();
        Activity a = open(RegisterActivity.class, phone);
        codeSent(a);
        type(a, R.id.code_edt, TestServer.smsCode(phone));
        type(a, R.id.pwd_edt, "abcd1234");
        click(a, R.id.login_btn);
        started(a, MainActivity.class);
        assertTrue(app.isLogin());
        assertEquals(phone, app.getAccount());
    }

    @Test
    public void registrationRules() {
        String phone = TestServer.newPhone();
        Activity a = open(RegisterActivity.class, phone);
        Button b = codeSent(a);
        // The countdown starts at 60 seconds; after 60 seconds of looper time the button is
        // enabled again with the retry text.
        assertEquals("60秒后重新获取", b.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(b.isEnabled());
        assertEquals("重新获取", b.getText().toString());
        click(a, R.id.get_code_btn);
        codeSent(a);
        String code = TestServer.smsCode(phone);
        Button login = a.findViewById(R.id.login_btn);
        type(a, R.id.pwd_edt, "abcd1234");
        // Login stays off until both a code and a password are entered.
        assertFalse(login.isEnabled());
        type(a, R.id.code_edt, code);
        type(a, R.id.pwd_edt, "");
        assertFalse(login.isEnabled());
        type(a, R.id.pwd_edt, "abcd1234");
        // Replaces only the code's sixth character with one that differs (1 for a 0, 0 for
        // anything else), so the code is sure to be wrong.
        type(a, R.id.code_edt, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(a, R.id.login_btn);
        toast("验证码错误");
        type(a, R.id.code_edt, code);
        // 7 characters is refused as too short, 17 as too long; the 16-character password below is
        // accepted.
        type(a, R.id.pwd_edt, "abc1234");
        click(a, R.id.login_btn);
        toast("密码过于简单，应大于8位，包含字母与数字");
        type(a, R.id.pwd_edt, "abcdefgh123456789");
        click(a, R.id.login_btn);
        toast("密码过于复杂，应小于16位，包含字母与数字");
        // A corrected password goes through with the same code.
        type(a, R.id.pwd_edt, "abcdefgh12345678");
        click(a, R.id.login_btn);
        started(a, MainActivity.class);
        // A fresh phone gives a new screen whose back text must finish it.
        a = open(RegisterActivity.class, TestServer.newPhone());
        click(a, R.id.back_left_txt);
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordResetReplacesThePassword() throws Exception {
        String phone = user("oldpass12");
        Activity a = open(ForgetPwdActivity.class, phone);
        codeSent(a);
        type(a, R.id.code_edt, TestServer.smsCode(phone));
        type(a, R.id.pwd_edt, "newpass12");
        click(a, R.id.login_btn);
        // A successful reset returns to password login for the same phone.
        Intent next = started(a, LoginPwdActivity.class);
        assertEquals(phone, next.getStringExtra("phone"));
        Activity login = Robolectric.buildActivity(LoginPwdActivity.class, next).setup().get();
        // After the reset the old password fails and the new one logs in.
        type(login, R.id.pwd_edt, "oldpass12");
        click(login, R.id.login_btn);
        toast("密码错误");
        type(login, R.id.pwd_edt, "newpass12");
        click(login, R.id.login_btn);
        started(login, MainActivity.class);
    }

    @Test
    public void passwordResetRules() throws Exception {
        String phone = user("oldpass12");
        Activity a = open(ForgetPwdActivity.class, phone);
        Button b = codeSent(a);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(b.isEnabled());
        click(a, R.id.get_code_btn);
        codeSent(a);
        String code = TestServer.smsCode(phone);
        Button submit = a.findViewById(R.id.login_btn);
        type(a, R.id.pwd_edt, "newpass12");
        assertFalse(submit.isEnabled());
        type(a, R.id.code_edt, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(a, R.id.login_btn);
        toast("验证码错误");
        type(a, R.id.code_edt, code);
        // Five characters falls outside the 8-16 range.
        type(a, R.id.pwd_edt, "short");
        click(a, R.id.login_btn);
        toast("密码必须在8-16位之间");
        type(a, R.id.pwd_edt, "newpass12");
        click(a, R.id.login_btn);
        started(a, LoginPwdActivity.class);
    }

    @Test
    public void logoutClearsLoginAndMineShowsPrompt() throws Exception {
        String phone = TestServer.login("secret123");
        // One card is added so the card count reads 1.
        TestServer.post("addOilCard", "token", app.getToken(), "name", "Li", "cardNo", "1000113100001234", "oilType", "1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView tv = mineTab(main);
        assertEquals(masked(phone), tv.getText().toString());
        // coupon count, card count and card pages
        Supplier<String> figures = () -> "" + ((TextView) main.findViewById(R.id.tvCount)).getText()
                + ((TextView) main.findViewById(R.id.count)).getText() + main.findViewById(R.id.vp).getVisibility();
        // Expects 3 coupons, 1 card and a visible card pager.
        TestServer.until(() -> figures.get().equals("31" + View.VISIBLE));
        // The first pass opens the dialog with the icon and cancels, which must leave the login in
        // place; the second uses the word and confirms.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertTrue(app.isLogin());
            click(main, button == DialogInterface.BUTTON_NEGATIVE ? R.id.exit_btm : R.id.exit_txt); // icon, then its word
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(app.isLogin());
        assertEquals("", app.getAccount());
        assertEquals("登录/注册", tv.getText().toString());
        // After logout both counts read 0 and the card pager is gone.
        assertEquals("00" + View.GONE, figures.get());
    }
}
