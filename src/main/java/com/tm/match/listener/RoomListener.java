package com.tm.match.listener;

/**
 * 进入房间回调：房间 id 与密码（无密码时为 ""）。
 */
public interface RoomListener {
    void jinRoom(String room_id, String password);
}
