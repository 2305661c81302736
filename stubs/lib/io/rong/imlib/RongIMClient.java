// Stand-in for RongCloud IM (a messaging cloud that can't be had here): the callback and error types
// of the IM client. The client's work itself is done in memory by io.rong.imkit.RongIM.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    /** Why a call failed. */
    public enum ErrorCode {
        /** No user is connected (connect has not succeeded, or logout was called). */
        NOT_CONNECTED,
        /** The API stand-in did not issue the token handed to connect. */
        INVALID_TOKEN,
        /** The API stand-in could not be reached. */
        NETWORK_ERROR,
        /** The message's content class was never registered with RongIM.registerMessageType. */
        UNKNOWN_MESSAGE_TYPE
    }

    /** Told of every message received while connected, on the main thread. */
    public interface OnReceiveMessageListener {
        /** left: how many received messages are still to come (always 0 here). */
        boolean onReceived(Message message, int left);
    }

    /** Answer of an asynchronous call, given on the main thread. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Answer of RongIM.connect, given on the main thread. */
    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
