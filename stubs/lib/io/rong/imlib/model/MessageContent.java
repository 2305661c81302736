// Stand-in for RongCloud IM (a messaging cloud that can't be had here): the base of every message
// type (Parcelable, JSON body through encode()), optionally carrying its sender's UserInfo.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    /** The sender's UserInfo when one was set, else null. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The content as bytes (JSON). */
    public abstract byte[] encode();
}
