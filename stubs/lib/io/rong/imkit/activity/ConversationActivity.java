// Stand-in for RongCloud IM (a messaging cloud that can't be had here): the conversation screen that
// RongIM.startConversation opens, views built in code. It lists the conversation's messages (oldest
// at the top, sent ones on the right) rendered by the registered providers, and sends the text box's
// text as a TextMessage. While it is in front, received messages of its conversation count as read.
package io.rong.imkit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationActivity extends Activity {
    public static final String EXTRA_TYPE = "conversationType";
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";

    private Conversation.ConversationType type;
    private String targetId;
    private LinearLayout list;
    private ScrollView scroll;
    private EditText input;
    private boolean inFront;

    private final RongIM.MessageObserver observer = new RongIM.MessageObserver() {
        @Override
        public void onMessage(Message message, boolean received) {
            if (message != null && (message.getConversationType() != type || !targetId.equals(message.getTargetId()))) return;
            if (received && inFront) RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, null);
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = Conversation.ConversationType.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        String title = getIntent().getStringExtra(EXTRA_TITLE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title != null ? title : targetId);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(16, 24, 16, 24);
        root.addView(titleView);

        scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        input.setHint("请输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        RongIM.getInstance().addMessageObserver(observer);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        inFront = true;
        RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, null);
    }

    @Override
    protected void onPause() {
        inFront = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        RongIM.getInstance().removeMessageObserver(observer);
        super.onDestroy();
    }

    private void send() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) return;
        RongIM.getInstance().sendMessage(type, targetId, TextMessage.obtain(text), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                input.setText("");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(ConversationActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void refresh() {
        RongIM.getInstance().getHistoryMessages(type, targetId, -1, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                list.removeAllViews();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    Message message = messages.get(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START;
                    int position = messages.size() - 1 - i;
                    list.addView(RongIM.getInstance().newMessageView(ConversationActivity.this, list, position, message), params);
                }
                scroll.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                list.removeAllViews();
            }
        });
    }
}
