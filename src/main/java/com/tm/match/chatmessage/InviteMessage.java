/*
 * Defines a RongCloud chat message that carries one invite text. encode writes content under the
 * key "content" as UTF-8 JSON and the byte[] constructor reads that key back. The Parcel
 * constructor and writeToParcel move the same field when CREATOR rebuilds the message.
 */
package com.tm.match.chatmessage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀约消息（单聊）
 */
@MessageTag(value = "TTInviteMessage", flag = 3)
public class InviteMessage extends MessageContent {

    private String content;//邀约内容

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public InviteMessage() {
    }

    /**
     * optString gives "" for a missing key, and put with a null content leaves the key out, so an
     * invite sent with null content arrives as "". Invalid JSON is logged and content stays null.
     */
    public InviteMessage(byte[] data) {
        try {
            JSONObject contentObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setContent(contentObj.optString("content"));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Android needs this static CREATOR to rebuild the message from a Parcel; it calls the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<InviteMessage> CREATOR = new Parcelable.Creator<InviteMessage>() {
        @Override
        public InviteMessage createFromParcel(Parcel in) {
            return new InviteMessage(in);
        }

        @Override
        public InviteMessage[] newArray(int size) {
            return new InviteMessage[size];
        }
    };

    protected InviteMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
