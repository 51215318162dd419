// Stand-in for the EaseUI chat UI kit (com.hyphenate.easeui.domain.EaseUser): only the members this
// app calls.
package com.hyphenate.easeui.domain;

/**
 * A chat user as the UI shows it: user name, nickname and avatar URL.
 */
public class EaseUser {

    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
