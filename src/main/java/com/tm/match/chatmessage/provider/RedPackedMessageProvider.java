/*
 * Renders a RedPackedMessage in the chat list as a single image chosen from its claim state and
 * claimer. newView inflates the red_packed layout and stores its ImageView in a holder set as the
 * view's tag. bindView reads that holder back from the recycled view and picks one of three
 * images. The list summary is a fixed label whatever the content.
 */
package com.tm.match.chatmessage.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.utils.Tools;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 红包消息的显示界面
 *
 */
@ProviderTag(messageContent = RedPackedMessage.class, showSummaryWithName = true, showReadState = true)
public class RedPackedMessageProvider extends IContainerItemProvider.MessageProvider<RedPackedMessage> {
        @Override
        public void bindView(View v, int position, RedPackedMessage content, UIMessage message) {
            // The cast relies on the view having come from newView, which set this holder as the
            // tag.
            EmojiViewHolder ellipsesViewHolder = (EmojiViewHolder) v.getTag();
            //红包是否领取过
            if(content.getState()==1){//未领取过
                ellipsesViewHolder.red_iv.setImageResource(R.mipmap.no_open_red);
            }else {//已领取
               // The current user counts as the claimer when the first eight characters of the
               // stored token equal accept_id; for example, token "abcdefgh123" matches accept_id
               // "abcdefgh".
               if(Tools.getSharedPreferencesValues(AppContext.applicationContext,"token").substring(0,8).equals(content.getAccept_id())){//表示红包已经被我领取过
                   // Both online values show the same opened image.
                   if(content.getOnline()==1){//在线
                       ellipsesViewHolder.red_iv.setImageResource(R.mipmap.opened_red);
                   }else {//离线
                       ellipsesViewHolder.red_iv.setImageResource(R.mipmap.opened_red);
                   }
               }else {//表示红包被别人领取过
                   // Any state other than 1 with a different accept_id, including an empty one,
                   // lands here.
                   ellipsesViewHolder.red_iv.setImageResource(R.mipmap.nan_open_icon);
               }

            }
        }

        @Override

        public Spannable getContentSummary(RedPackedMessage emojiMessage) {
            return new SpannableString("[红包消息]");

        }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.red_packed, null);
        EmojiViewHolder emojiViewHolder = new EmojiViewHolder();
        emojiViewHolder.red_iv = view.findViewById(R.id.red_iv);
        view.setTag(emojiViewHolder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, RedPackedMessage emojiMessage, UIMessage message) {

    }

    class EmojiViewHolder {
        ImageView red_iv;//红包图片

    }
}
