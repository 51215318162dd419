/*
 * Robolectric UI tests edit the signed-in user's profile through UserInfoActivity,
 * ChangeInfoActivity and RegisterGuideActivity against the in-process backend. Most changes are
 * checked on both sides: on the server record via BackendServer.user(PHONE), and on the locally
 * stored user or the shown row. The upload helper maps a saved file URL back to the Store's upload
 * entry, so avatar and background changes are traced to the bytes the server stored and their
 * owner.
 */
package com.renrano.gb.view.activity;

import static com.renrano.gb.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.UserBean;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** The own profile, its text fields and the sign-up profile guide. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Test
    public void profileChangesAvatarBackgroundGenderBirthdayAndLocation() throws Exception {
        backend();
        UserInfoActivity info = fromMine(R.id.userInfo, UserInfoActivity.class);
        // These are the seeded profile values as shown on first open.
        assertTrue(shows(info, "测试用户") && shows(info, "男") && shows(info, "北京") && shows(info, "爱球鞋，爱篮球"));

        // gallery sets what the next pick returns, and both the album choice and the camera choice
        // below are answered by pick.
        gallery("avatar.png");
        click(info, R.id.btnChangeHead);
        tapText(info, "从相册选择");
        pick(info);
        // The seeded avatar path contains seed-, so a different path means the upload finished and
        // the local user was updated.
        waitFor("the avatar upload", () -> !localUser().getHeadPath().contains("seed-"));
        assertEquals(BackendServer.user(PHONE).headPath, localUser().getHeadPath());
        // Each upload records the purpose the app sent with it: avatar here, background below.
        assertEquals("avatar", upload(BackendServer.user(PHONE).headPath).purpose);

        gallery("cover.png");
        click(info, R.id.btnChangeHeadBg);
        tapText(info, "拍照");
        pick(info);
        waitFor("the background upload", () -> localUser().getBackground() != null);
        assertEquals(BackendServer.user(PHONE).background, localUser().getBackground());
        assertEquals("background", upload(BackendServer.user(PHONE).background).purpose);

        click(info, R.id.btnChangeGender);
        tapText(info, "女");
        // Gender is stored as "0" for 女.
        waitFor("the gender", () -> "0".equals(BackendServer.user(PHONE).gender));
        waitFor("the row to show it", () -> shows(info, "女"));

        click(info, R.id.btnBirthday);
        // The first wheel is turned 71 steps. The server must then hold a birthday exactly 30
        // years before the current year, read back through Calendar in the default time zone.
        turn(wheels(root(info)).get(0), 71);
        tapText(info, "确定");
        waitFor("the birthday", () -> localUser().getBirthday() != 0);
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(BackendServer.user(PHONE).birthday);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 30, birthday.get(Calendar.YEAR));
        assertEquals(BackendServer.user(PHONE).birthday, localUser().getBirthday());

        click(info, R.id.btnLocation);
        // Three steps on the first wheel must yield a location stored as one string of province,
        // city and district.
        turn(wheels(root(info)).get(0), 3);
        tapText(info, "确定");
        waitFor("the location", () -> "广东省广州市越秀区".equals(BackendServer.user(PHONE).location));
        waitFor("the row to show it", () -> shows(info, "广东省广州市越秀区"));
    }

    /** Nickname and signature are edited in their own screen; an empty or overlong nickname is refused. */
    @Test
    public void nicknameAndSignatureAreEditedInTheirOwnScreen() {
        backend();
        UserInfoActivity info = fromMine(R.id.userInfo, UserInfoActivity.class);
        click(info, R.id.btnChangeNickname);
        ChangeInfoActivity nick = follow(info, ChangeInfoActivity.class);
        assertTrue(shows(nick, "昵称"));
        assertEquals("测试用户", ((android.widget.EditText) nick.findViewById(R.id.etNickName)).getText().toString());
        click(nick, R.id.clear);
        tapText(nick, "保存");
        // This is checked without waiting, because the empty-text refusal is shown at once on the
        // client.
        assertEquals("请填写内容", toast());
        // This nickname has 21 characters, one over the limit. The client sends it, so the refusal
        // comes from the server, the screen stays open and the stored nickname is unchanged.
        type(nick, R.id.etNickName, "一二三四五六七八九十一二三四五六七八九十一");
        tapText(nick, "保存");
        waitFor("the server's refusal", () -> "昵称须为1-20个字".equals(toast()));
        assertFalse(nick.isFinishing());
        assertEquals("测试用户", BackendServer.user(PHONE).nickname);

        type(nick, R.id.etNickName, "球鞋达人");
        tapText(nick, "保存");
        waitFor("the nickname", nick::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("球鞋达人", BackendServer.user(PHONE).nickname);
        // The profile screen must show the new nickname once it resumes.
        resume(info);
        assertTrue(shows(info, "球鞋达人"));

        click(info, R.id.btnSign);
        ChangeInfoActivity sign = follow(info, ChangeInfoActivity.class);
        assertTrue(shows(sign, "个性签名"));
        // The signature screen reuses the etNickName field, and saving a signature must leave the
        // nickname alone.
        type(sign, R.id.etNickName, "只穿正品");
        tapText(sign, "保存");
        waitFor("the signature", sign::isFinishing);
        assertEquals("只穿正品", BackendServer.user(PHONE).signs);
        assertEquals("球鞋达人", BackendServer.user(PHONE).nickname);
    }

    @Test
    public void someoneElsesProfileIsReadOnly() {
        backend();
        start();
        signIn();
        // Another user's profile arrives in the intent with isSelf false, and gender "0" must show
        // as 女.
        UserBean other = new UserBean();
        other.setCustNo("10000003");
        other.setNickname("小红");
        other.setGender("0");
        other.setLocation("广州");
        other.setSigns("潮流穿搭");
        UserInfoActivity info = launch(UserInfoActivity.class,
                new Intent().putExtra("isSelf", false).putExtra("userBean", other));
        assertTrue(shows(info, "小红") && shows(info, "女") && shows(info, "广州") && shows(info, "潮流穿搭"));
        click(info, R.id.btnChangeNickname);
        click(info, R.id.btnChangeGender);
        // Taps on the edit rows must start no screen and open no gender picker.
        assertNull(shadowOf(info).getNextStartedActivity());
        assertNull(info.getSupportFragmentManager().findFragmentByTag("SelectGenderFragment"));
    }

    @Test
    public void registerGuideFillsLoveLifeHeightAndHobby() {
        backend();
        start();
        signIn();
        RegisterGuideActivity guide = launch(RegisterGuideActivity.class);
        assertTrue(shows(guide, "完善资料") && shows(guide, "请选择您的性别"));

        click(guide, R.id.btnEmotionStatus);
        // One step on the first wheel picks the love-life value.
        turn(wheels(root(guide)).get(0), 1);
        tapText(guide, "确定");
        waitFor("the love life", () -> "恋爱中".equals(BackendServer.user(PHONE).loveLife));
        waitFor("the love life shown", () -> shows(guide, "恋爱中"));

        click(guide, R.id.btnHeight);
        // Confirming the height picker untouched saves 176cm.
        tapText(guide, "确定");
        waitFor("the height", () -> "176cm".equals(BackendServer.user(PHONE).height));
        // Saving the height must not overwrite the love life saved just before in the local user.
        waitFor("the love life kept", () -> "恋爱中".equals(localUser().getLoveLife()));
        waitFor("the height shown", () -> shows(guide, "176cm"));

        click(guide, R.id.btnHobby);
        ChangeInfoActivity hobby = follow(guide, ChangeInfoActivity.class);
        assertTrue(shows(hobby, "爱好"));
        type(hobby, R.id.etNickName, "篮球");
        tapText(hobby, "保存");
        waitFor("the hobby", hobby::isFinishing);
        assertEquals("篮球", BackendServer.user(PHONE).hobby);
        // The hobby also goes through the etNickName field and must leave the nickname as it was.
        assertEquals("测试用户", BackendServer.user(PHONE).nickname);
    }

    /** What the server stored under one of its file URLs. */
    private static Store.Upload upload(String url) {
        Store s = BackendServer.state();
        synchronized (s) {
            // Uploads are keyed by the file name after the URL's last slash. With no slash,
            // lastIndexOf gives -1 and the whole URL becomes the key.
            Store.Upload up = s.uploads.get(url.substring(url.lastIndexOf('/') + 1));
            // An unknown key yields null and a NullPointerException here; otherwise the upload
            // must hold bytes and belong to ME.
            assertTrue(up.data.length > 0 && ME.equals(up.owner));
            return up;
        }
    }
}
