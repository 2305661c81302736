package com.tm.match.chatroom;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MyConversationListFragment extends ConversationListFragment {
    /**
     * Drops live messages from the "system" target before the base list can add or update them.
     */
    @Override
    public void onEventMainThread(Message event) {
        //如果是系统消息 就在这里过滤
        event.getConversationType();
        if (event.getTargetId().equals("system")){
            return;
        }

        super.onEventMainThread(event);
    }

    @Override
    public boolean shouldFilterConversation(Conversation.ConversationType conversationType, String targetId) {
        // Also hides any stored "system" conversation. A null targetId would throw here.
        if (targetId.equals("system")){
            return true;
        }
        return false;
    }
}
