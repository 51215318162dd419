/*
 * Drives the account screens end to end under Robolectric against an in-process backend, starting
 * every test with backend() and then reaching a screen through Main, Mine or Settings the way a
 * user would. Each test types and clicks, then checks the visible outcome (toasts, shown text,
 * whether the screen finishes, result codes) and the server's records. Sign-in is checked three
 * ways, and a login counts only when they agree: localUser() for the device, TokenManager for the
 * token, and BackendServer.session for the account that token belongs to. Server answers are
 * awaited with waitFor, while toasts asserted straight after a click are expected to appear
 * immediately. The WeChat flows call installWeChat before the login click and use weChatAnswers to
 * deliver the reply through WXEntryActivity.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;

import com.renrano.gb.R;
import com.renrano.gb.model.net.TokenManager;
import com.renrano.gb.utils.UserPrefs;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.renrano.gb.view.fragment.ArtShareFragment;
import com.renrano.gb.view.fragment.InfoFragment;
import com.renrano.gb.view.fragment.SelectOperateFragment;
import com.renrano.gb.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.Tencent;

import androidx.test.platform.app.InstrumentationRegistry;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;

/** Mine, the in-app browser, every sign-in, register, passwords, settings, feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void mineShowsTheSyncedUserAndOpensEachEntry() {
        backend();
        MainActivity main = discovery();
        signIn();
        // The server's Store is edited only while holding its monitor, as every direct edit of
        // BackendServer.state() in these tests is; the signature is set after sign-in, and the
        // test then waits for Mine to show it.
        synchronized (BackendServer.state()) {
            BackendServer.user(PHONE).signs = "周末去看球";
        }
        click(main, R.id.infoCard);
        MineActivity mine = follow(main, MineActivity.class);
        waitFor("the synced signature", () -> shows(mine, "周末去看球"));
        assertTrue(shows(mine, "测试用户") && shows(mine, "关注 1") && shows(mine, "粉丝 1"));
        // The synced signature must also land in the locally stored user, not only on screen.
        assertEquals("周末去看球", localUser().getSigns());

        // entries and screens are parallel arrays, so entry i must start screens[i]; both the
        // follow count and the fan count lead to FocusListActivity. Adding an entry means adding
        // its screen at the same index.
        int[] entries = {R.id.settings, R.id.userInfo, R.id.followNum, R.id.fanNum, R.id.myOrder, R.id.mineIdentify,
                R.id.myPurse, R.id.mineCoupon, R.id.btnCollection, R.id.btnGifts, R.id.gShop, R.id.inviteFriends,
                R.id.customerService, R.id.manageAddress};
        Class<?>[] screens = {SettingsActivity.class, UserInfoActivity.class, FocusListActivity.class,
                FocusListActivity.class, MyOrderActivity.class, MyIdentifyActivity.class, MyPurseActivity.class,
                MyCouponActivity.class, MyCollectionActivity.class, ReceivedGiftActivity.class,
                GoldenShopActivity.class, InviteFriendsActivity.class, HyphenateLoginActivity.class,
                AddressActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(mine, entries[i]);
            // asSubclass narrows Class<?> to an Activity class for started, and throws
            // ClassCastException if a non-activity class is put in screens.
            started(mine, screens[i].asSubclass(android.app.Activity.class));
        }
    }

    @Test
    public void privacyLinkOpensThePageInTheInAppBrowser() {
        backend();
        MainActivity main = discovery();
        click(main, R.id.btn_privacy_policy);
        BrowserActivity browser = follow(main, BrowserActivity.class);
        // The browser's view is the Tencent smtt WebView wrapper; the cast assumes getView returns
        // the platform WebView, whose shadow records the last URL and holds the chrome client.
        com.tencent.smtt.sdk.WebView web = browser.findViewById(R.id.webView);
        android.webkit.WebView engine = (android.webkit.WebView) web.getView();
        assertEquals("http://policy.example/privacy", shadowOf(engine).getLastLoadedUrl());
        // The page stays invisible until progress is reported.
        assertEquals(View.INVISIBLE, web.getVisibility());

        // the web engine reports the page's progress and title
        shadowOf(engine).getWebChromeClient().onProgressChanged(engine, 100);
        shadowOf(engine).getWebChromeClient().onReceivedTitle(engine, "隐私政策");
        assertTrue(shows(browser, "隐私政策"));
        // Full progress (100) reveals the web view and hides the progress bar, and the reported
        // title appears on the screen.
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, browser.findViewById(R.id.loadProgress).getVisibility());
    }

    @Test
    public void phoneLoginSignsTheTestAccountInAndPassesTheGate() {
        backend();
        MainActivity main = discovery();
        LoginActivity login = gate(main);
        // The login opened from Main's user card carries the request extra set to true.
        assertTrue(login.getIntent().getBooleanExtra("request", false));
        click(login, R.id.phoneLogin);
        // The login button starts disabled, before anything is typed.
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());

        // The first two attempts are refused by the server: first an unknown number, then the
        // known PHONE with a wrong password. Neither attempt may leave a local user.
        type(login, R.id.etPhoneNumber, "13900000009");
        type(login, R.id.etPassWord, "secret99");
        click(login, R.id.btnLogin);
        waitFor("the server to refuse the unknown number", () -> "该手机号尚未注册".equals(toast()));
        type(login, R.id.etPhoneNumber, PHONE);
        click(login, R.id.btnLogin);
        waitFor("the server to refuse the wrong password", () -> "密码错误".equals(toast()));
        assertNull(localUser());

        type(login, R.id.etPassWord, "YOUR_TEST_PASSWORD");
        click(login, R.id.btnLogin);
        // On success the screen finishes with result code 1111 and success=true, the device stores
        // ME, and the current token's session on the server points to ME.
        waitFor("the login screen to close", login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(1111, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("success", false));
        assertEquals(ME, localUser().getCustNo());
        assertEquals(ME, BackendServer.session(TokenManager.getToken()).custNo);

        // Once someone is signed in, the same info card starts Mine rather than the login screen
        // that gate expects.
        click(main, R.id.infoCard);
        started(main, MineActivity.class);
    }

    /** QQ signs in an account without a phone; its bind screen refuses mismatched passwords and a wrong code. */
    @Test
    public void qqLoginOfAnAccountWithoutPhoneAsksToBindOne() {
        backend();
        // Preloads the QQ open id and token that the next QQ login receives; the open id reappears
        // on the server account below.
        Tencent.setDeviceAccount("qq-open-7788", "qq-token-1");
        LoginActivity login = gate(discovery());
        click(login, R.id.qqLogin);
        BindPhoneActivity bind = follow(login, BindPhoneActivity.class);
        assertTrue(shows(bind, "绑定手机号"));
        // The QQ account is created with no phone, which is why the bind screen follows. Its
        // nickname ends in 7788, the open id's last four digits.
        Store.User qq = BackendServer.userByCustNo(localUser().getCustNo());
        assertEquals("qq-open-7788", qq.qqOpenId);
        assertEquals("QQ用户7788", localUser().getNickname());
        assertNull(qq.phone);
        assertEquals(qq.custNo, BackendServer.session(TokenManager.getToken()).custNo);

        type(bind, R.id.etPhoneNumber, "13733334444");
        click(bind, R.id.btnGetSmsCode);
        waitFor("the code", () -> BackendServer.lastSmsCode("13733334444") != null);
        String code = BackendServer.lastSmsCode("13733334444");
        type(bind, R.id.etAuthCode, code);
        type(bind, R.id.etPassWord, "bindpass1");
        // The mismatched confirmation is checked straight after the click, with no wait.
        type(bind, R.id.etConfirmPwd, "bindpass2");
        click(bind, R.id.btnComplete);
        assertEquals("两次输入的密码不一致", toast());
        type(bind, R.id.etConfirmPwd, "bindpass1");
        // Picks a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(bind, R.id.etAuthCode, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.btnComplete);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        // After the wrong code the bind screen stays open, and the server account still has no
        // phone.
        assertFalse(bind.isFinishing());
        assertNull(BackendServer.userByCustNo(qq.custNo).phone);
    }

    /** Weibo signs in; Settings then binds a phone to that account with an SMS code. */
    @Test
    public void weiboLoginThenSettingsBindsAPhone() {
        backend();
        // Preloads the Weibo uid and tokens for the next Weibo login; the nickname below ends in
        // 8899, the uid's last four digits.
        SsoHandler.setDeviceAccount("5566778899", "wb-token", "wb-refresh");
        MainActivity main = discovery();
        LoginActivity login = gate(main);
        click(login, R.id.wbLogin);
        // Unlike the QQ case, the login screen itself finishes here with success, and no bind
        // screen opens.
        waitFor("the login screen to close", login::isFinishing);
        assertEquals("微博用户8899", localUser().getNickname());
        Store.User wb = BackendServer.userByCustNo(localUser().getCustNo());
        assertEquals("5566778899", wb.weiboUid);
        assertEquals(wb.custNo, BackendServer.session(TokenManager.getToken()).custNo);
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("success", false));

        click(main, R.id.infoCard);
        MineActivity mine = follow(main, MineActivity.class);
        click(mine, R.id.settings);
        SettingsActivity settings = follow(mine, SettingsActivity.class);
        // For this phoneless Weibo account, Settings enables the change-phone button and disables
        // the change-password button.
        assertTrue(settings.findViewById(R.id.btnChangePhone).isEnabled());
        assertFalse(settings.findViewById(R.id.btnChangePwd).isEnabled());
        click(settings, R.id.btnChangePhone);
        BindPhoneActivity bind = follow(settings, BindPhoneActivity.class);
        type(bind, R.id.etPhoneNumber, "13711112222");
        click(bind, R.id.btnGetSmsCode);
        waitFor("the code", () -> BackendServer.lastSmsCode("13711112222") != null);
        // Once the code is sent, the code button stays disabled for a countdown.
        waitFor("the countdown", () -> !bind.findViewById(R.id.btnGetSmsCode).isEnabled());
        type(bind, R.id.etAuthCode, BackendServer.lastSmsCode("13711112222"));
        type(bind, R.id.etPassWord, "newpass1");
        type(bind, R.id.etConfirmPwd, "newpass1");
        click(bind, R.id.btnComplete);
        waitFor("the bind screen to close", bind::isFinishing);
        assertEquals("绑定成功", toast());
        // When opened from Settings, the bind screen only finishes and starts no other screen.
        assertNull(shadowOf(bind).getNextStartedActivity());
        // The Weibo account can now be found by the new phone, and it holds the password typed on
        // the bind screen.
        Store.User user = BackendServer.user("13711112222");
        assertEquals("5566778899", user.weiboUid);
        assertEquals("newpass1", user.password);
    }

    /** Without WeChat on the device the login only says so; with it, the answer comes through WXEntryActivity. */
    @Test
    public void weChatLoginGoesThroughWxEntryActivity() throws Exception {
        backend();
        LoginActivity login = gate(discovery());
        // Before installWeChat the device has no WeChat package, so the click only shows a toast.
        // Nobody is signed in and the login screen stays open.
        click(login, R.id.weiLogin);
        assertEquals("您还未安装微信客户端！", toast());
        assertNull(localUser());
        assertFalse(login.isFinishing());

        installWeChat();
        click(login, R.id.weiLogin);
        // With WeChat installed, the click starts an activity in WeChat's package; it is consumed
        // here so that follow later finds the bind screen.
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());

        // WeChat answers with an authorisation code, delivered to the app's WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-3344";
        resp.state = "app_wechat";
        // WXEntryActivity finishes after receiving the answer, and the login continues to the bind
        // screen. The server records the code as the account's wxOpenId, and the token's session
        // belongs to that account.
        assertTrue(weChatAnswers(resp).isFinishing());
        follow(login, BindPhoneActivity.class);
        assertEquals("wx-code-3344", BackendServer.userByCustNo(localUser().getCustNo()).wxOpenId);
        assertEquals(localUser().getCustNo(), BackendServer.session(TokenManager.getToken()).custNo);
    }

    /** A WeChat login left unanswered: the answer to a later share to WeChat still counts as a share's. */
    @Test
    public void weChatShareAnswerAfterAnUnansweredLogin() throws Exception {
        backend();
        MainActivity main = discovery();
        installWeChat();
        LoginActivity login = gate(main);
        click(login, R.id.weiLogin);
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
        // The user comes back from WeChat without signing in and shares an article there instead.
        InfoFragment info = news(main);
        tap(row(info.getView(), "如何保养白色球鞋").findViewById(R.id.btnMore));
        tap(view(info.getChildFragmentManager(), SelectOperateFragment.class).findViewById(R.id.shareNews));
        tap(view(info.getChildFragmentManager(), ArtShareFragment.class).findViewById(R.id.wxShare));
        // The share reaches WeChat asynchronously, so the test waits with peekNextStartedActivity,
        // which does not consume the start, and only then takes it with getNextStartedActivity.
        waitFor("WeChat to open for the share", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // This is a share answer, not an auth answer. Even with the earlier login still
        // unanswered, it must be reported as a successful share, and the share sheet must be
        // removed.
        resp.transaction = "webpage";
        weChatAnswers(resp);
        assertEquals("分享成功", toast());
        assertNull(fragment(info.getChildFragmentManager(), ArtShareFragment.class));
    }

    /** Puts WeChat, signed with its certificate, on the device. */
    private static void installWeChat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The package carries the certificate read by weChatCertificate, so the SDK's signature
        // check sees WeChat's own certificate.
        weChat.signatures = new Signature[]{new Signature(weChatCertificate())};
        // Installing through the shadow of the application's PackageManager makes com.tencent.mm
        // visible to later package lookups on the device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat delivers its answer to the app's WXEntryActivity. */
    private static WXEntryActivity weChatAnswers(BaseResp resp) {
        Bundle answer = new Bundle();
        // toBundle writes the response's fields into the bundle under the SDK's keys, so the entry
        // activity can rebuild a response of the same type.
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The extras imitate a message sent from WeChat's package. The _mmessage_checksum value
        // comes from a.a.a called with the same content, version 1 and package name as the
        // neighbouring extras, so those values must stay in step. _wxapi_command_type carries
        // resp.getType(), which marks the kind of answer.
        return launch(WXEntryActivity.class, new Intent().putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType()));
    }

    /** WeChat's signing certificate, as the SDK checks it (read from the SDK's own class). */
    private static String weChatCertificate() throws Exception {
        // Reads the SDK's compiled WXApiImplComm class as a resource. A missing resource yields a
        // null stream, and the test then fails on readAllBytes.
        try (java.io.InputStream in = AccountJobsTest.class.getClassLoader()
                .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("308202eb[0-9a-f]+")
                    .matcher(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1));
            // The test fails here if the class holds no match, rather than installing the package
            // with no signature.
            assertTrue(m.find());
            // group() returns the first match, which is greedy: the whole run of lowercase hex
            // digits after the prefix.
            return m.group();
        }
    }

    @Test
    public void registerRefusesABadPhoneThenKeepsPhoneAndPasswordOnTheDevice() {
        backend();
        LoginActivity login = gate(discovery());
        click(login, R.id.phoneLogin);
        click(login, R.id.tvRegister);
        RegisterActivity register = follow(login, RegisterActivity.class);
        // A seven-digit number is refused with a toast right after the click.
        type(register, R.id.etPhoneNumber, "1371234");
        type(register, R.id.etPassWord, "pass1234");
        click(register, R.id.btnComplete);
        assertEquals("手机号格式不正确", toast());
        type(register, R.id.etPhoneNumber, "13712345678");
        type(register, R.id.etPassWord, "");
        // With the password field empty, the complete button is disabled and the screen stays
        // open.
        assertFalse(register.findViewById(R.id.btnComplete).isEnabled());
        assertFalse(register.isFinishing());

        type(register, R.id.etPassWord, "pass1234");
        click(register, R.id.btnComplete);
        assertEquals("注册成功", toast());
        assertTrue(register.isFinishing());
        // Registration stays on the device: UserPrefs keeps the phone, and the stored password
        // contains ':' but not the plain text. The server gets no user.
        assertEquals("13712345678", UserPrefs.getInstance().getPhone());
        String kept = prefs().getString("password", "");
        assertTrue(kept.contains(":") && !kept.contains("pass1234"));
        assertNull(BackendServer.user("13712345678"));
    }

    /** Mismatched passwords and a wrong code are refused; the right code resets the password and signs in. */
    @Test
    public void forgotPasswordResetsItWithAnSmsCode() {
        backend();
        LoginActivity login = gate(discovery());
        click(login, R.id.phoneLogin);
        click(login, R.id.tvForget);
        LostFindActivity lost = follow(login, LostFindActivity.class);
        type(lost, R.id.etPhoneNumber, "13800000001");
        click(lost, R.id.btnGetSmsCode);
        waitFor("the code", () -> BackendServer.lastSmsCode("13800000001") != null);
        // This code is expected to be refused, but the mismatched confirmation is reported first,
        // with no wait.
        type(lost, R.id.etAuthCode, "12345");
        type(lost, R.id.etPassWord, "fresh123");
        type(lost, R.id.etConfirmPwd, "fresh124");
        click(lost, R.id.btnComplete);
        assertEquals("两次输入的密码不一致", toast());
        type(lost, R.id.etConfirmPwd, "fresh123");
        click(lost, R.id.btnComplete);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(lost.isFinishing());
        // The refused attempt leaves the server password as it was.
        assertNotEquals("fresh123", BackendServer.user("13800000001").password);

        type(lost, R.id.etAuthCode, BackendServer.lastSmsCode("13800000001"));
        click(lost, R.id.btnComplete);
        waitFor("the reset", lost::isFinishing);
        assertEquals("密码已重置", toast());
        assertEquals("fresh123", BackendServer.user("13800000001").password);
        // A successful reset also signs the account in on the device (its seeded nickname is
        // checked) and starts MainActivity.
        assertEquals("小明", localUser().getNickname());
        started(lost, MainActivity.class);
    }

    @Test
    public void changePasswordRefusesEmptyMismatchedAndWrongCurrentThenChangesIt() {
        backend();
        SettingsActivity settings = fromMine(R.id.settings, SettingsActivity.class);
        click(settings, R.id.btnChangePwd);
        ChangePwdActivity change = follow(settings, ChangePwdActivity.class);
        // The refusals come in this order: empty new password, then mismatched confirmation, both
        // shown at once, then a wrong current password, whose answer is awaited.
        type(change, R.id.etCurrentPwd, "YOUR_TEST_PASSWORD");
        tapText(change, "完成");
        assertEquals("密码不能为空", toast());
        type(change, R.id.etPassWord, "changed88");
        type(change, R.id.etConfirmPwd, "changed89");
        tapText(change, "完成");
        assertEquals("密码输入不一致", toast());
        type(change, R.id.etCurrentPwd, "not-my-password");
        type(change, R.id.etConfirmPwd, "changed88");
        tapText(change, "完成");
        waitFor("the refusal", () -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());
        // A refused change leaves the server password untouched.
        assertEquals("YOUR_TEST_PASSWORD", BackendServer.user(PHONE).password);

        type(change, R.id.etCurrentPwd, "YOUR_TEST_PASSWORD");
        tapText(change, "完成");
        waitFor("the change", change::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("changed88", BackendServer.user(PHONE).password);
    }

    @Test
    public void settingsShowsVersionAboutAndLogsOut() {
        backend();
        MainActivity main = discovery();
        signIn();
        click(main, R.id.infoCard);
        MineActivity mine = follow(main, MineActivity.class);
        click(mine, R.id.settings);
        SettingsActivity settings = follow(mine, SettingsActivity.class);
        // The version text is read from Settings and reused to check About, so the test does not
        // depend on a particular version.
        String version = ((android.widget.TextView) settings.findViewById(R.id.tvVersion)).getText().toString();
        assertFalse(version.isEmpty());
        click(settings, R.id.btnAbout);
        AboutActivity about = follow(settings, AboutActivity.class);
        assertTrue(shows(about, "GB") && shows(about, "版本 " + version));

        // The old token is kept so the test can check, after logout, that its server session no
        // longer has a custNo.
        String oldToken = TokenManager.getToken();
        click(settings, R.id.btnLogout);
        LoginActivity login = follow(settings, LoginActivity.class);
        // Logout opens the login screen with fromSettings set to true, clears the local user, ends
        // the old session, and replaces the token with a new one that is not signed in.
        assertTrue(login.getIntent().getBooleanExtra("fromSettings", false));
        assertNull(localUser());
        assertNull(BackendServer.session(oldToken).custNo);
        String newToken = TokenManager.getToken();
        assertFalse(newToken.equals(oldToken));
        assertNull(BackendServer.session(newToken).custNo);

        // leaving the login screen without signing in sends Main back to its first tab
        login.onBackPressed();
        follow(login, MainActivity.class);
        // The tab is read from the ViewPager of the Main instance created at the start of the
        // test.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vpMain)).getCurrentItem());
    }

    @Test
    public void logoutAnsweredAfterTheSettingsScreenClosedStillSignsOut() {
        backend();
        start();
        signIn();
        String oldToken = TokenManager.getToken();
        SettingsActivity settings = launch(SettingsActivity.class);
        click(settings, R.id.btnLogout);
        // Destroying Settings right after the click means the logout answer arrives with no screen
        // alive. The server session, the local sign-out and the token swap must still all happen.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(settings);
        waitFor("the server's logout", () -> BackendServer.session(oldToken).custNo == null);
        waitFor("the local sign-out", () -> localUser() == null);
        assertNotEquals(oldToken, TokenManager.getToken());
    }

    @Test
    public void feedbackRefusesEmptyTextAndReachesTheServer() {
        backend();
        SettingsActivity settings = fromMine(R.id.settings, SettingsActivity.class);
        click(settings, R.id.btnFeedback);
        FeedbackActivity feedback = follow(settings, FeedbackActivity.class);
        // Text made only of spaces counts as empty: a toast refuses it, the screen stays open, and
        // the server's opinions list stays empty.
        type(feedback, R.id.content, "   ");
        click(feedback, R.id.submit);
        assertEquals("请填写反馈内容", toast());
        assertFalse(feedback.isFinishing());
        assertTrue(holds(s -> s.opinions.isEmpty()));

        type(feedback, R.id.content, "希望增加夜间模式");
        click(feedback, R.id.submit);
        waitFor("the feedback to be sent", feedback::isFinishing);
        assertEquals("提交成功", toast());
        // Exactly one opinion is stored, with the typed text and ME as its custNo.
        assertTrue(holds(s -> s.opinions.size() == 1 && "希望增加夜间模式".equals(s.opinions.get(0).content)
                && ME.equals(s.opinions.get(0).custNo)));
    }

    /** The login screen, as Discovery's user card opens it for a visitor. */
    /** The preferences file UserPrefs writes to, as it opened it. */
    private static SharedPreferences prefs() {
        try {
            // Reads the private field preferences from the UserPrefs singleton by reflection, so
            // renaming that field breaks this helper at run time.
            Field field = UserPrefs.class.getDeclaredField("preferences");
            field.setAccessible(true);
            return (SharedPreferences) field.get(UserPrefs.getInstance());
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so callers fail the test without
            // declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the LoginActivity started by the info card. Callers must not be signed in, because
     * after sign-in the same click starts Mine.
     */
    private static LoginActivity gate(MainActivity main) {
        click(main, R.id.infoCard);
        return follow(main, LoginActivity.class);
    }
}
