/*
 * Renders a custom chat message in a RongCloud IM conversation, either as an animated emoji or as
 * a gift card. The kit calls newView to inflate a row and store an EmojiViewHolder in the view's
 * tag, then calls bindView for each message to fill that holder. A non-empty emoji name selects
 * the emoji path; otherwise the message's gift JSON is parsed with Gson into a GiftMessageBean.
 * getContentSummary makes the same choice to build the bracketed preview text.
 */
package com.tm.match.chatmessage.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.tm.match.R;
import com.tm.match.bean.message.GiftMessageBean;
import com.tm.match.chatmessage.GiftMessage;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.utils.PulicVoid;
import com.tm.match.utils.Tools;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds this provider to GiftMessage content, with read state shown and summaries prefixed by the
 * sender name.
 */
@ProviderTag(messageContent = GiftMessage.class, showReadState = true,showSummaryWithName = true)
public class GiftMessageProvider extends IContainerItemProvider.MessageProvider<GiftMessage> {

    /**
     * Scratch lists of emoji ids and names, cleared and refilled on each emoji bind; index j in
     * imgName is read under a loop bounded by imgInt's size, so the two lists must stay the same
     * length.
     */
    private List<Integer> imgInt = new ArrayList<>();
    private List<String> imgName = new ArrayList<>();

    /**
     * Caches the child views found once in newView so bindView need not look them up again.
     */
    class EmojiViewHolder {
        ImageView imageView,gift_iv;
        LinearLayout gift_adapter_layout;
        RelativeLayout gift_layout;
        TextView gift_name_tv,gift_num_tv;
    }
    @Override
    public View newView(Context context, ViewGroup group) {
        // With a null root, the layout's own root layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_eojin, null);
        EmojiViewHolder holder = new EmojiViewHolder();
        holder.imageView = view.findViewById(R.id.enjo_iv);
        holder.gift_adapter_layout = view.findViewById(R.id.gift_adapter_layout);
        holder.gift_iv = view.findViewById(R.id.gift_iv);
        holder.gift_layout = view.findViewById(R.id.gift_layout);
        holder.gift_name_tv = view.findViewById(R.id.gift_name_tv);
        holder.gift_num_tv = view.findViewById(R.id.gift_num_tv);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, GiftMessage content, UIMessage uiMessage) {
        // Relies on newView having stored the holder in the tag.
        EmojiViewHolder holder = (EmojiViewHolder) view.getTag();
        // The emoji name decides the mode, and each branch shows its own child and hides the
        // other, because a recycled row may still carry the previous message's visibility.
        if (!Tools.isEmpty(content.getTt_emoji_name())){
            holder.imageView.setVisibility(View.VISIBLE);
            holder.gift_layout.setVisibility(View.GONE);
            if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.gift_adapter_layout.setBackgroundResource(R.drawable.rc_gift_icon);
            } else {
                holder.gift_adapter_layout.setBackgroundResource(R.drawable.rc_gift_icon);
            }
            imgInt.clear();
            imgName.clear();
            // Both lists are refilled by PulicVoid with argument 1, and the returned lists replace
            // the fields.
            imgInt = PulicVoid.getImagInt(imgInt, 1);
            imgName = PulicVoid.getImageName(imgName, 1);
            // Each stored name contained in the emoji name starts a GIF load from a fixed remote
            // path; if several match, Glide loads into the same view and the last request wins.
            for (int j = 0; j < imgInt.size(); j++) {
                if (content.getTt_emoji_name().contains(imgName.get(j))) {
                    // This one name gets a 5 before the extension (name + "5.gif"); every other
                    // name uses name + ".gif".
                    if (content.getTt_emoji_name().equals("伴心亮灯")){
                        Glide.with(view.getContext()).load("http://files.example/"+content.getTt_emoji_name() + 5 + ".gif").into(holder.imageView);
                    }else {
                        Glide.with(view.getContext()).load("http://files.example/"+content.getTt_emoji_name() + ".gif").into(holder.imageView);
                    }
                }
            }
        }else {
            Type type = new TypeToken<GiftMessageBean>(){}.getType();
            // Gift mode parses the JSON string carried by the message to get the gift name, count
            // and thumbnail URL.
            GiftMessageBean bean = GsonHelper.gson.fromJson(content.getTt_gift_jsonString(), type);
            holder.imageView.setVisibility(View.GONE);
            holder.gift_layout.setVisibility(View.VISIBLE);
            // Outgoing messages get the send wording and incoming ones the receive wording, each
            // followed by the gift name.
            if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.gift_name_tv.setText("送 TA " + bean.getGift_name());
            } else{
                holder.gift_name_tv.setText("你收到 " + bean.getGift_name());
            }
            // Leading spaces pad the count, so num 3 shows as "    x3".
            holder.gift_num_tv.setText("    x"+bean.getNum());
            Glide.with(view.getContext()).load(bean.getThumbnail()).into(holder.gift_iv);
        }

    }

    @Override
    public Spannable getContentSummary(GiftMessage data) {
        // Emoji summaries drop the first two characters of the name, so "abXY" becomes "[XY]";
        // gift summaries put the parsed gift name in brackets.
        if (!Tools.isEmpty(data.getTt_emoji_name()))
            return new SpannableString('[' + data.getTt_emoji_name().substring(2,data.getTt_emoji_name().length()) + ']');
        else {
            Type type = new TypeToken<GiftMessageBean>(){}.getType();
            GiftMessageBean bean = GsonHelper.gson.fromJson(data.getTt_gift_jsonString(), type);
            return new SpannableString('[' + bean.getGift_name() + ']');
        }
    }

    /**
     * Tapping the message does nothing.
     */
    @Override
    public void onItemClick(View view, int i, GiftMessage content, UIMessage message) {

    }
}
