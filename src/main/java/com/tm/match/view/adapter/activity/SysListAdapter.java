/*
 * Lists instant-messaging Message objects, one row each, with the same avatar URL on every row, a
 * text line and the send time. setMessages keeps the caller's list itself rather than a copy,
 * together with one avatar URL. After notifyDataSetChanged, each bind reads straight from that
 * list. A click hands the Message bound to that row to OrderListListener.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.utils.ImageLoaderUtil;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 官方通知：每条消息一行（官方头像、内容、时间）；点一行交给 OrderListListener.ItemListener(消息)。
 */
public class SysListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list by reference. Changes made to it outside show up on the next bind,
     * and getItemCount reads its current size.
     */
    private List<Message> messages = new ArrayList<>();
    /**
     * A single avatar URL used for every row. It is always replaced together with the messages.
     */
    private String header_img;
    OrderListListener orderListListener;

    public void setMessages(List<Message> messages, String header_img) {
        this.messages = messages;
        this.header_img = header_img;
        notifyDataSetChanged();
    }

    public void setOrderListListener(OrderListListener orderListListener) {
        this.orderListListener = orderListListener;
    }

    public interface OrderListListener {
        void ItemListener(Message message);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SysHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.syslistadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SysHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class SysHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView content_tv, time_tv;

        public SysHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            content_tv = itemView.findViewById(R.id.content_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
        }

        void show(int position) {
            Message message = messages.get(position);
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), header_img, head_iv);
            // Only TextMessage content has readable text here; any other content type shows the
            // fixed placeholder "[消息]".
            content_tv.setText(message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "[消息]");
            // getSentTime is read as epoch milliseconds and formatted in the device's default time
            // zone, to the minute and on a 24-hour clock. A new formatter is built on every bind.
            time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(message.getSentTime())));
            // The lambda captures this row's Message object, not its index, so the listener gets
            // the message that was shown.
            itemView.setOnClickListener(v -> orderListListener.ItemListener(message));
        }
    }
}
