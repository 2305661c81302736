/*
 * Customises the Rong IM conversation list so that the conversation with target id "system" never
 * appears as a row and is opened from a header above the list instead. onCreateView wraps the
 * parent's list in a vertical layout beneath that header. Incoming messages for "system" are
 * dropped before the parent can handle them, and shouldFilterConversation hides the conversation
 * when the list loads.
 */
package com.tm.match.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.match.view.activity.msg.SysListActivity;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MyConversationListFragment extends ConversationListFragment {
    /**
     * The messages tab: the entry 官方通知 (SysListActivity of the hidden "system" conversation) above the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView sys = new TextView(inflater.getContext());
        sys.setText("官方通知");
        sys.setPadding(24, 24, 24, 24);
        sys.setOnClickListener(v -> startActivity(new Intent(getActivity(), SysListActivity.class).putExtra("id", "system")));
        page.addView(sys);
        page.addView(super.onCreateView(inflater, page, savedInstanceState));
        return page;
    }

    @Override
    public void onEventMainThread(Message event) {
        //如果是系统消息 就在这里过滤
        event.getConversationType();
        // Returning before super keeps the parent from adding or updating a row for this message.
        if (event.getTargetId().equals("system")){
            return;
        }

        super.onEventMainThread(event);
    }

    @Override
    public boolean shouldFilterConversation(Conversation.ConversationType conversationType, String targetId) {
        // Together with the event filter above, this keeps the "system" conversation out of the
        // list both at load time and when new messages arrive.
        if (targetId.equals("system")){
            return true;
        }
        return false;
    }
}
