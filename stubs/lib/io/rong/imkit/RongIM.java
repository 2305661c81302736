// Stand-in for RongCloud IM (a messaging cloud that can't be had here): a plain in-process IM.
// connect asks the API stand-in (POST <tm.api.base>stub/im/connect, form param token) whether it
// issued the token and takes the user id it answers. Messages live in memory, per connected user and
// per conversation (type + target id): sendMessage stores one as SEND/SENT, receiveMessage (the way a
// test or the app hands in a message from someone else) stores one as RECEIVE, counts it unread and
// gives it to the OnReceiveMessageListener. The conversation list fragment and ConversationActivity
// render messages through the providers registered with registerMessageTemplate. A conversation is
// named by the title startConversation was given, else (a private one) by the other user's nickname,
// which the IM cloud knows: asked of the API stand-in (POST stub/im/user, form param user_id). init
// starts afresh, as a new process would. Callbacks and listeners run on the main thread.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RongIM {

    /** Told of every message stored (received = false for a sent one) and, with null, of a logout or a name learnt. */
    public interface MessageObserver {
        void onMessage(Message message, boolean received);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** One conversation's messages, oldest first, and its unread count. */
    private static class Box {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;

        Box(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private final Map<String, Map<String, Box>> boxesByUser = new HashMap<>();
    private final Map<String, String> titles = new HashMap<>();
    private final Map<String, String> names = new HashMap<>();
    private final Set<Class<? extends MessageContent>> messageTypes = new HashSet<>();
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> providers = new LinkedHashMap<>();
    private final List<MessageObserver> observers = new CopyOnWriteArrayList<>();
    private RongIMClient.OnReceiveMessageListener receiveListener;
    private String currentUserId;
    private int lastMessageId;

    private RongIM() {
        messageTypes.add(TextMessage.class);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Starts afresh, as a new process would: no user, no messages, no listener, no providers, only
     * TextMessage registered. The context is not needed in process.
     */
    public static void init(Context context) {
        synchronized (INSTANCE) {
            INSTANCE.boxesByUser.clear();
            INSTANCE.titles.clear();
            INSTANCE.names.clear();
            INSTANCE.messageTypes.clear();
            INSTANCE.messageTypes.add(TextMessage.class);
            INSTANCE.providers.clear();
            INSTANCE.observers.clear();
            INSTANCE.receiveListener = null;
            INSTANCE.currentUserId = null;
        }
    }

    /**
     * Connects the user whose sign-in token this is. The API stand-in is asked off the main thread;
     * callback (may be null) hears onSuccess(userId) or onError on the main thread.
     */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        Request request = new Request.Builder()
                .url(base() + "stub/im/connect")
                .post(new FormBody.Builder().add("token", token == null ? "" : token).build())
                .build();
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                connectFailed(callback, RongIMClient.ErrorCode.NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String userId;
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    JSONObject data = json.optJSONObject("data");
                    userId = json.optInt("code") == 1 && data != null ? data.optString("user_id", null) : null;
                } catch (Exception e) {
                    connectFailed(callback, RongIMClient.ErrorCode.NETWORK_ERROR);
                    return;
                } finally {
                    response.close();
                }
                if (userId == null || userId.isEmpty()) {
                    connectFailed(callback, RongIMClient.ErrorCode.INVALID_TOKEN);
                    return;
                }
                synchronized (INSTANCE) {
                    INSTANCE.currentUserId = userId;
                }
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onSuccess(userId);
                    }
                });
            }
        });
    }

    private static void connectFailed(final RongIMClient.ConnectCallback callback, final RongIMClient.ErrorCode code) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onError(code);
            }
        });
    }

    /** Lets the message type be sent and received. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        synchronized (INSTANCE) {
            INSTANCE.messageTypes.add(type);
        }
    }

    /** Renders the content class named by the provider's @ProviderTag(messageContent=…) from now on. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        synchronized (INSTANCE) {
            INSTANCE.providers.put(tag.messageContent(), provider);
        }
    }

    /** The one listener told of received messages (a later call replaces it). */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        synchronized (INSTANCE) {
            INSTANCE.receiveListener = listener;
        }
    }

    /** The connected user's id, or null. */
    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /** Disconnects and forgets the current user (the user's messages stay for a later connect). */
    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        notifyObservers(null, false);
    }

    /**
     * Sends content to the conversation (type, targetId): stores it as SEND / SENT from the current
     * user and answers the stored message to callback (may be null). Fails with NOT_CONNECTED or
     * UNKNOWN_MESSAGE_TYPE, storing nothing.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            final RongIMClient.ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        final RongIMClient.ErrorCode error;
        synchronized (this) {
            error = check(content);
            if (error == null) {
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentStatus(Message.SentStatus.SENT);
                message.setSenderUserId(currentUserId);
                store(message);
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (error == null) notifyObservers(message, false);
                if (callback == null) return;
                if (error == null) callback.onSuccess(message);
                else callback.onError(error);
            }
        });
    }

    /**
     * Hands in a message that someone else sent to the current user (build it with Message.obtain;
     * the sender defaults to the target id). Stores it as RECEIVE, counts it unread, then gives it to
     * the OnReceiveMessageListener and the open conversation views. Answers false, storing nothing,
     * when no user is connected or the content's type is not registered.
     */
    public boolean receiveMessage(final Message message) {
        synchronized (this) {
            if (check(message.getContent()) != null) return false;
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.SENT);
            if (message.getSenderUserId() == null) message.setSenderUserId(message.getTargetId());
            store(message).unread++;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                RongIMClient.OnReceiveMessageListener listener;
                synchronized (RongIM.this) {
                    listener = receiveListener;
                }
                if (listener != null) listener.onReceived(message, 0);
                notifyObservers(message, true);
            }
        });
        return true;
    }

    /**
     * Answers (on the main thread) up to count messages of the conversation older than the message
     * oldestMessageId (from the newest when it is -1 or 0), newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final RongIMClient.ResultCallback<List<Message>> callback) {
        final List<Message> result = new ArrayList<>();
        final boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            Box box = connected ? box(type, targetId, false) : null;
            if (box != null) {
                for (int i = box.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    Message message = box.messages.get(i);
                    if (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId) result.add(message);
                }
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (connected) callback.onSuccess(result);
                else callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
            }
        });
    }

    /** Sets the conversation's unread count to 0; callback (may be null) hears whether it was known. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          final RongIMClient.ResultCallback<Boolean> callback) {
        final boolean cleared;
        synchronized (this) {
            Box box = currentUserId != null ? box(type, targetId, false) : null;
            cleared = box != null;
            if (box != null) box.unread = 0;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(cleared);
            }
        });
    }

    /** The conversation's count of received messages not yet cleared (0 when not connected). */
    public synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        Box box = currentUserId != null ? box(type, targetId, false) : null;
        return box == null ? 0 : box.unread;
    }

    /** The current user's conversations that hold a message, the latest message first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        Map<String, Box> boxes = currentUserId != null ? boxesByUser.get(currentUserId) : null;
        if (boxes == null) return list;
        List<Box> sorted = new ArrayList<>(boxes.values());
        Collections.sort(sorted, (a, b) -> Integer.compare(latest(b).getMessageId(), latest(a).getMessageId()));
        for (Box box : sorted) {
            String title = titles.get(key(box.type, box.targetId));
            if (title == null && box.type == Conversation.ConversationType.PRIVATE) title = name(box.targetId);
            list.add(new Conversation(box.type, box.targetId, title, latest(box), box.unread));
        }
        return list;
    }

    /** Opens the stand-in conversation screen for (type, targetId) under the given title. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        synchronized (this) {
            if (title != null) titles.put(key(type, targetId), title);
        }
        Intent intent = new Intent(context, ConversationActivity.class)
                .putExtra(ConversationActivity.EXTRA_TYPE, type.name())
                .putExtra(ConversationActivity.EXTRA_TARGET_ID, targetId)
                .putExtra(ConversationActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void addMessageObserver(MessageObserver observer) {
        observers.add(observer);
    }

    public void removeMessageObserver(MessageObserver observer) {
        observers.remove(observer);
    }

    /**
     * The view that shows message at row position: made and bound by the provider registered for its
     * content class, a tap calling the provider's onItemClick; a plain text when none is registered.
     */
    @SuppressWarnings("unchecked")
    public View newMessageView(Context context, ViewGroup parent, final int position, final Message message) {
        final IContainerItemProvider.MessageProvider provider;
        synchronized (this) {
            provider = providers.get(message.getContent().getClass());
        }
        if (provider == null) {
            TextView text = new TextView(context);
            text.setText("[暂不支持的消息]");
            return text;
        }
        final UIMessage uiMessage = UIMessage.obtain(message);
        View view = provider.newView(context, parent);
        provider.bindView(view, position, message.getContent(), uiMessage);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provider.onItemClick(v, position, message.getContent(), uiMessage);
            }
        });
        return view;
    }

    /**
     * The user's nickname, null until known: the first call asks the API stand-in for it, and the views are
     * told (a null message) when it comes.
     */
    private String name(final String userId) {
        if (names.containsKey(userId)) return names.get(userId);
        names.put(userId, null);
        Request request = new Request.Builder().url(base() + "stub/im/user")
                .post(new FormBody.Builder().add("user_id", userId).build()).build();
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject data = new JSONObject(response.body().string()).optJSONObject("data");
                    if (data == null) return;
                    synchronized (INSTANCE) {
                        names.put(userId, data.optString("nick_name"));
                    }
                    notifyObservers(null, false);
                } catch (Exception ignored) {
                    // no name: the target id is shown
                } finally {
                    response.close();
                }
            }
        });
        return null;
    }

    private static String base() {
        return System.getProperty("tm.api.base", "http://127.0.0.1:8080/");
    }

    private RongIMClient.ErrorCode check(MessageContent content) {
        if (currentUserId == null) return RongIMClient.ErrorCode.NOT_CONNECTED;
        if (content == null || !messageTypes.contains(content.getClass())) {
            return RongIMClient.ErrorCode.UNKNOWN_MESSAGE_TYPE;
        }
        return null;
    }

    private Box store(Message message) {
        message.setMessageId(++lastMessageId);
        message.setSentTime(System.currentTimeMillis());
        Box box = box(message.getConversationType(), message.getTargetId(), true);
        box.messages.add(message);
        return box;
    }

    private Box box(Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, Box> boxes = boxesByUser.get(currentUserId);
        if (boxes == null) {
            if (!create) return null;
            boxes = new HashMap<>();
            boxesByUser.put(currentUserId, boxes);
        }
        String key = key(type, targetId);
        Box box = boxes.get(key);
        if (box == null && create) {
            box = new Box(type, targetId);
            boxes.put(key, box);
        }
        return box;
    }

    private static Message latest(Box box) {
        return box.messages.get(box.messages.size() - 1);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private void notifyObservers(final Message message, final boolean received) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (MessageObserver observer : observers) observer.onMessage(message, received);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }
}
