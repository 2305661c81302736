// Stand-in for RongCloud IM (a messaging cloud that can't be had here): the conversation list, a plain
// vertical list built in code. Each row shows the conversation's title (else its target id), its
// unread count, and its latest message rendered by the provider registered for that message's content
// class. A tap on the title opens the conversation; a tap on the message calls the provider's
// onItemClick. Conversations for which shouldFilterConversation answers true are hidden. The list
// refreshes on resume, when a message is sent, and through onEventMainThread when one is received.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationListFragment extends Fragment {
    private LinearLayout list;

    private final RongIM.MessageObserver observer = new RongIM.MessageObserver() {
        @Override
        public void onMessage(Message message, boolean received) {
            if (received) onEventMainThread(message);
            else refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIM.getInstance().addMessageObserver(observer);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeMessageObserver(observer);
        list = null;
        super.onDestroyView();
    }

    /** Called on the main thread for each received message; refreshes the list. */
    public void onEventMainThread(Message message) {
        refresh();
    }

    /** Answer true to hide the conversation (type, targetId) from the list. */
    public boolean shouldFilterConversation(Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    private void refresh() {
        if (list == null) return;
        Context context = list.getContext();
        list.removeAllViews();
        int position = 0;
        for (final Conversation conversation : RongIM.getInstance().getConversationList()) {
            if (shouldFilterConversation(conversation.getConversationType(), conversation.getTargetId())) continue;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 16, 24, 16);
            TextView title = new TextView(context);
            String name = conversation.getConversationTitle() != null ? conversation.getConversationTitle() : conversation.getTargetId();
            int unread = conversation.getUnreadMessageCount();
            title.setText(unread > 0 ? name + "  " + unread + "条未读" : name);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.getInstance().startConversation(v.getContext(), conversation.getConversationType(),
                            conversation.getTargetId(), conversation.getConversationTitle());
                }
            });
            row.addView(title);
            row.addView(RongIM.getInstance().newMessageView(context, row, position, conversation.getLatestMessage()));
            list.addView(row);
            position++;
        }
    }
}
