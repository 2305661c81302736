/*
 * Reads up to 100 recent messages from the private conversation with id sysOrder through RongIM
 * and turns each qualifying one into a single text row. A message qualifies when its content is a
 * TextMessage whose extra JSON has type "fast" and whose content JSON parses into order data. The
 * row names the room and the send time. A failed history load is treated as an empty history, so
 * the empty label still appears.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.activity.MegTextBean;
import com.tm.match.bean.activity.OrderMsgsBean;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.manager.MyLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 抢单消息（闪聊）：系统会话 "sysOrder" 里类型为 "fast" 的消息，新的在前。
 */
public class OrderMgsListActivity extends BaseActivity {
    TextView empty_tv;
    RecyclerView order_msg_rv;
    /**
     * Shared by the adapter and show. show clears it and rebuilds it on every load.
     */
    private final List<String> rows = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.activity_order_msgs;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("抢单消息");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        empty_tv = findViewById(R.id.empty_tv);
        order_msg_rv = findViewById(R.id.order_msg_rv);
        order_msg_rv.setLayoutManager(new MyLinearLayoutManager(this));
        order_msg_rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // These padding values are raw pixels, not dp, so rows look smaller on denser
                // screens.
                row.setPadding(32, 28, 32, 28);
                row.setTextColor(0xFF333333);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        // An oldest-message id of -1 starts from the newest message, and 100 caps how many are
        // returned.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "sysOrder", -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        show(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // An empty list still goes through show, so the empty label is displayed
                        // instead of a blank screen.
                        show(new ArrayList<>());
                    }
                });
    }

    private void show(List<Message> messages) {
        rows.clear();
        // Formats as month-day hour:minute with no year.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        for (Message message : messages) {
            if (!(message.getContent() instanceof TextMessage)) {
                continue;
            }
            TextMessage text = (TextMessage) message.getContent();
            // Malformed JSON raises JsonSyntaxException, which is a RuntimeException. The catch
            // skips that one message instead of aborting the whole list.
            try {
                MegTextBean extra = GsonHelper.gson.fromJson(text.getExtra(), MegTextBean.class);
                // Gson returns null for a null or empty extra, so such messages are skipped just
                // like those of other types.
                if (extra == null || !"fast".equals(extra.getType())) {
                    continue;
                }
                OrderMsgsBean order = GsonHelper.gson.fromJson(text.getContent(), OrderMsgsBean.class);
                // Uses the room name and falls back to the room id when the name is null. A
                // missing room object throws NullPointerException, which the catch treats like
                // unparsable content.
                String room = order.getRoom().getRoom_name() != null ? order.getRoom().getRoom_name() : order.getRoom().getRoom_id();
                // For example, a room named A yields "「A」发来抢单消息  " followed by the formatted send
                // time.
                rows.add("「" + room + "」发来抢单消息  " + format.format(new Date(message.getSentTime())));
            } catch (RuntimeException e) {
                // 不是抢单消息的内容
            }
        }
        empty_tv.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // Refreshes the whole list because rows was rebuilt from scratch.
        order_msg_rv.getAdapter().notifyDataSetChanged();
    }
}
