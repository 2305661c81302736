/*
 * Defines a custom Rong IM message content, tagged TTRedPackedMessage, that carries a red packet's
 * claim state, the claimer's id and an online flag. encode writes those three fields as a UTF-8
 * JSON object, and the byte[] constructor reads them back; a missing key becomes 0 or an empty
 * string through optInt and optString. The Parcel constructor and writeToParcel handle the same
 * three fields in the same order. isFirstRed is in neither form, so every decoded or unparcelled
 * copy starts as true.
 */
package com.tm.match.chatmessage.provider;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包消息
 *
 */
@MessageTag(value = "TTRedPackedMessage", flag = 3)
public class RedPackedMessage extends MessageContent {

    private  int state;//红包状态  1表示未领取   0表示领取过
    private boolean  isFirstRed = true;  //是否是第一次发送的红包  默认是第一次发送
    private  String accept_id;//领取者id
    private int  online;//0离线  1在线
    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public boolean isFirstRed() {
        return isFirstRed;
    }

    public void setFirstRed(boolean firstRed) {
        isFirstRed = firstRed;
    }

    public String getAccept_id() {
        return accept_id;
    }

    public void setAccept_id(String accept_id) {
        this.accept_id = accept_id;
    }
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public RedPackedMessage() {
    }

    public RedPackedMessage(byte[] data) {

        String jsonStr = new String(data);
        try {
            JSONObject contentObj = new JSONObject(jsonStr);
            // optInt gives 0 when the key is absent, so a payload without "state" reads as already
            // claimed.
            setState(contentObj.optInt("state"));
            setAccept_id(contentObj.optString("accept_id"));
            setOnline(contentObj.optInt("online"));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }


    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("state", state);
            // If accept_id is null, put removes the key, and the decoder then reads an empty
            // string instead of null.
            json.put("accept_id", accept_id);
            json.put("online",online);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is reached only when UTF-8 is reported as unsupported, and the caller then gets
        // null.
        return null;
    }

    public static final Parcelable.Creator<RedPackedMessage> CREATOR = new Parcelable.Creator<RedPackedMessage>() {
        @Override
        public RedPackedMessage createFromParcel(Parcel in) {
            return new RedPackedMessage(in);
        }

        @Override
        public RedPackedMessage[] newArray(int size) {
            return new RedPackedMessage[size];
        }
    };

    protected RedPackedMessage(Parcel in) {
        // The read order must match writeToParcel (state, accept_id, online), or the fields are
        // read into the wrong places.
        state = ParcelUtils.readIntFromParcel(in);
        accept_id = ParcelUtils.readFromParcel(in);
        online = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest,state);
        ParcelUtils.writeToParcel(dest, accept_id);
        ParcelUtils.writeToParcel(dest,online);

    }

    @Override
    public int describeContents() {
        return 0;
    }

}
