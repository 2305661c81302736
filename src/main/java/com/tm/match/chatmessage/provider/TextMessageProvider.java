/*
 * Renders Rong IM text messages as chat bubbles, with a read or unread marker on the sender's
 * side. newView inflates textmessage_layout and caches its three views in a ViewHolder set as the
 * tag. bindView reuses them: it picks the right or left bubble by direction, then sets the text
 * colour and the text. Views are recycled, so every path through bindView sets the visibility of
 * state_tv and the background, and no marker from an earlier row carries over. The conversation
 * summary shows the message text, or a fixed label when it is null.
 */
package com.tm.match.chatmessage.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.match.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.textmessage_layout, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.text_1_tv =  view.findViewById(R.id.text_1_tv);
        viewHolder.text_layout = view.findViewById(R.id.text_layout);
        viewHolder.state_tv =  view.findViewById(R.id.state_tv);
        view.setTag(viewHolder);

        return view;
    }

    @Override
    public Spannable getContentSummary(TextMessage textMessage) {
        return new SpannableString(textMessage.getContent()!=null? textMessage.getContent():"文本消息");
    }

    @Override
    public void onItemClick(View view, int i, TextMessage textMessage, UIMessage uiMessage) {

    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder)v.getTag();
        // Outgoing messages get the right-hand bubble.
        if(message.getMessageDirection() == Message.MessageDirection.SEND){
            viewHolder.text_layout.setBackgroundResource(R.drawable.boder_al_message_right_17);//发送的背景

            // The marker is hidden first so it stays hidden when the target id contains "admin";
            // the branches below show it again in every other case.
            viewHolder.state_tv.setVisibility(View.GONE);
            if(!message.getTargetId().contains("admin")){//管理员不显示已读和未读

                // Only SentStatus.READ counts as read; any other status, such as sending or
                // failed, shows 未读.
                if(message.getMessage().getSentStatus()== Message.SentStatus.READ){
                    Drawable drawable= v.getContext().getResources().getDrawable(R.mipmap.yidu_icon);
                    // The bounds must be set by hand because setCompoundDrawables, unlike its
                    // WithIntrinsicBounds form, draws nothing for a drawable with empty bounds.
                    // The width comes from the intrinsic width and the height from the minimum
                    // height.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    viewHolder.state_tv.setCompoundDrawables(drawable, null,null, null);
                    viewHolder.state_tv.setCompoundDrawablePadding(5);
                    viewHolder.state_tv.setVisibility(View.VISIBLE);
                    viewHolder.state_tv.setText("已读");
                }else {
                    Drawable drawable= v.getContext().getResources().getDrawable(R.mipmap.weidu);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    viewHolder.state_tv.setCompoundDrawables(drawable, null,null, null);
                    viewHolder.state_tv.setCompoundDrawablePadding(5);
                    viewHolder.state_tv.setText("未读");
                    viewHolder.state_tv.setVisibility(View.VISIBLE);
                }

        }




        }else{
            // Incoming messages never show a read marker and use the left-hand bubble.
            viewHolder.state_tv.setVisibility(View.GONE);
            viewHolder.text_layout.setBackgroundResource(R.drawable.boder_al_message_left_17);
        }

        // Every branch sets the same colour #333333, so extra values of 3, 4, 5, any other value
        // or null all render alike.
        if(content.getExtra()!=null){
            if(content.getExtra().equals("4") || content.getExtra().equals("3")){
                viewHolder.text_1_tv.setTextColor(Color.parseColor("#333333"));
            }else if(content.getExtra().equals("5")){
                viewHolder.text_1_tv.setTextColor(Color.parseColor("#333333"));
            }else {
                viewHolder.text_1_tv.setTextColor(Color.parseColor("#333333"));
            }
        }else {
            viewHolder.text_1_tv.setTextColor(Color.parseColor("#333333"));
        }

        // The text is set last, after the colour, on every bind.
        viewHolder.text_1_tv.setText(content.getContent());
    }


    class ViewHolder {
      TextView text_1_tv;//文字消息
        RelativeLayout text_layout;//文字消息的背景
        TextView state_tv;//已读和未读
    }
}
