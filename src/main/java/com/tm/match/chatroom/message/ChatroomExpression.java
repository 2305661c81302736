/*
 * Defines a RongCloud chat-room message that carries an emoji name, the name of a game result
 * picture and the sender's level. It has no no-argument constructor and no setter, so every
 * instance is built from bytes, either the wire data or a Parcel. writeToParcel stores the encode
 * output and the Parcel constructor feeds it back through the byte[] constructor, so JSON is the
 * only format to keep in step.
 */
package com.tm.match.chatroom.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天室表情消息：表情名、游戏结果图名（猜拳/抽签/硬币）与发送者等级。
 */
@MessageTag(value = "TTChatroomExpression", flag = 3)
public class ChatroomExpression extends MessageContent {
    private String imgName;//表情名
    private String rand_imgName;//游戏结果
    private int level;//发送者等级

    public ChatroomExpression(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            imgName = json.optString("imgName");
            rand_imgName = json.optString("rand_imgName");
            // optInt gives 0 for a missing or non-numeric level, and optString gives "" for a
            // missing name.
            level = json.optInt("level");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    public String getImgName() {
        return imgName;
    }

    public String getRand_imgName() {
        return rand_imgName;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("imgName", imgName);
            json.put("rand_imgName", rand_imgName);
            json.put("level", level);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Because the Parcel holds the encode output, a null name, which put leaves out, comes back as
     * "" after the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createByteArray reads the array that writeToParcel wrote, then the byte[] constructor parses
     * it.
     */
    public ChatroomExpression(Parcel in) {
        this(in.createByteArray());
    }

    public static final Parcelable.Creator<ChatroomExpression> CREATOR = new Parcelable.Creator<ChatroomExpression>() {
        @Override
        public ChatroomExpression createFromParcel(Parcel source) {
            return new ChatroomExpression(source);
        }

        @Override
        public ChatroomExpression[] newArray(int size) {
            return new ChatroomExpression[size];
        }
    };
}
