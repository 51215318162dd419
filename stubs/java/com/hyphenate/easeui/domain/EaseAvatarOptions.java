// Stand-in for the EaseUI chat UI kit (com.hyphenate.easeui.domain.EaseAvatarOptions): only the
// members this app calls.
package com.hyphenate.easeui.domain;

/**
 * How avatars are drawn: shape 0 square, 1 round.
 */
public class EaseAvatarOptions {

    private int avatarShape;

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }

    public int getAvatarShape() {
        return avatarShape;
    }
}
