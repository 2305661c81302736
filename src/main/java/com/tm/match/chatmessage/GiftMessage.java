/*
 * Defines a RongCloud chat message that carries either an emoji name or a gift as a JSON string.
 * encode turns the two fields into a UTF-8 JSON object and the byte[] constructor reads them back,
 * so both sides must use the same keys. writeToParcel and the Parcel constructor move the same two
 * fields, in the same order, when CREATOR rebuilds the message in another process.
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
 * 礼物 / 表情消息（单聊）：有表情名时是表情，否则 tt_gift_jsonString 是礼物（GiftMessageBean 的 JSON）。
 */
@MessageTag(value = "TTGiftMessage", flag = 3)
public class GiftMessage extends MessageContent {

    private String tt_emoji_name;//表情名
    private String tt_gift_jsonString;//礼物

    public String getTt_emoji_name() {
        return tt_emoji_name;
    }

    public void setTt_emoji_name(String tt_emoji_name) {
        this.tt_emoji_name = tt_emoji_name;
    }

    public String getTt_gift_jsonString() {
        return tt_gift_jsonString;
    }

    public void setTt_gift_jsonString(String tt_gift_jsonString) {
        this.tt_gift_jsonString = tt_gift_jsonString;
    }

    public GiftMessage() {
    }

    /**
     * optString gives "" for a missing key, and put with a null value leaves the key out, so a
     * message sent with a null gift arrives with gift "". If the bytes are not valid JSON, the
     * error is logged and both fields stay null.
     */
    public GiftMessage(byte[] data) {
        try {
            JSONObject contentObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setTt_emoji_name(contentObj.optString("tt_emoji_name"));
            setTt_gift_jsonString(contentObj.optString("tt_gift_jsonString"));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("tt_emoji_name", tt_emoji_name);
            json.put("tt_gift_jsonString", tt_gift_jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Android needs this static CREATOR to rebuild the message from a Parcel; it calls the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel in) {
            return new GiftMessage(in);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    /**
     * Reads in the order writeToParcel wrote; swapping either side swaps emoji and gift.
     */
    protected GiftMessage(Parcel in) {
        tt_emoji_name = ParcelUtils.readFromParcel(in);
        tt_gift_jsonString = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, tt_emoji_name);
        ParcelUtils.writeToParcel(dest, tt_gift_jsonString);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
