/*
 * Renders one chat-room expression message as a row with the sender's name, a level badge and an
 * animated or static expression image. The constructor inflates the layout once and keeps the name
 * and badge views. Each setContent call then rebinds the same view to a new ChatroomExpression. It
 * rebuilds the expression ImageView from scratch, so a reused row never shows an older message's
 * picture. For the 猜拳, 抽签 and 硬币 names, a result picture picked by msg.getRand_imgName() is shown.
 * When DataInterface.isIs_Finally() is true, that picture replaces the GIF about a second after
 * the GIF loads; when it is false, the picture is shown at once.
 */
package com.tm.match.chatroom.messageview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.utils.HttpUtils;
import com.tm.match.R;
import com.tm.match.chatroom.message.ChatroomExpression;
import com.tm.match.chatroom.utils.DataInterface;
import com.tm.match.textpic.ScreenUtil;
import com.tm.match.utils.PulicVoid;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.UserInfoActivity;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 会话页面 用户自定义消息布局
 */
public class ExpressionMsgView extends BaseMsgView {

    /**
     * Looked up once in the constructor and reused across every setContent call; only their
     * content and click listeners are replaced per message.
     */
    private TextView name_tv;
    /**
     * level_iv comes from the inflated layout, but expre_iv does not: it stays null until the
     * first setContent and is replaced by a fresh ImageView on every later call.
     */
    private ImageView level_iv,expre_iv;
    Context context;
    /**
     * Parallel to imgName by index; its size bounds the matching loop, so imgName must hold at
     * least as many entries as imgInt.
     */
    private List<Integer> imgInt=new ArrayList<>();
    /**
     * Expression names matched against msg.getImgName(); the matched entry also builds the GIF URL
     * and decides whether the message is one of the 猜拳, 抽签 or 硬币 kinds.
     */
    private List<String> imgName=new ArrayList<>();
    /**
     * Container that receives expre_iv at the end of each setContent; the previous expre_iv is
     * removed from it first so exactly one expression image is attached.
     */
    LinearLayout expre_layout;
    View view;

    /**
     * Passing this as the root to inflate attaches the layout directly to this view, so the child
     * views can be found right after inflation.
     */
    public ExpressionMsgView(Context context) {
        super(context);
        this.context=context;
        view = LayoutInflater.from(getContext()).inflate(R.layout.expressionmsgview, this);
        name_tv = view.findViewById(R.id.name_tv);
        level_iv=view.findViewById(R.id.level_iv);
        expre_layout=view.findViewById(R.id.expre_layout);
    }


    /**
     * Message types other than ChatroomExpression fall through with nothing changed, leaving the
     * name, badge and expression from the previous binding on screen.
     */
    @Override
    public void setContent(MessageContent msgContent,String extra) {
        if (msgContent instanceof ChatroomExpression) {
            // Listeners are set again on each bind so they capture the current msgContent. A tap
            // on a reused row therefore opens the latest sender's profile, not the first one
            // bound.
            level_iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a non-empty user id starts UserInfoActivity. The id is concatenated
                    // with an empty string, so the extra is always stored as a String.
                    if (!Tools.isEmpty(msgContent.getUserInfo().getUserId())) {
                        context.startActivity(new Intent(context, UserInfoActivity.class)
                                .putExtra("user_id",""+msgContent.getUserInfo().getUserId())
                                .putExtra("mic","mic")
                                .putExtra("add", "add")
                        );
                    }
                }
            });
            // Same behaviour as the badge listener, so tapping either the name or the level badge
            // opens the sender's profile.
            name_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Tools.isEmpty(msgContent.getUserInfo().getUserId())) {
                        context.startActivity(new Intent(context, UserInfoActivity.class)
                                .putExtra("user_id",""+msgContent.getUserInfo().getUserId())
                                .putExtra("mic","mic")
                                .putExtra("add", "add")
                        );
                    }
                }
            });

            ChatroomExpression msg = ((ChatroomExpression) msgContent);
            // Both lists are handed to PulicVoid and replaced by what it returns, so the loop
            // below reads whatever lists that helper produces for the argument -1.
            imgInt=PulicVoid.getImagInt(imgInt,-1);
            imgName=PulicVoid.getImageName(imgName,-1);

            // Detaching the old ImageView before building a new one matters for reuse. Without it,
            // every rebind would add one more expression image to expre_layout.
            if (expre_iv!=null){
                expre_layout.removeView(expre_iv);
            }

            // A new ImageView per bind also gives the delayed result callback a way to detect
            // staleness: it compares expre_iv with the instance it captured.
            expre_iv=new ImageView(context);
            // The side is 32/375 of the screen width in pixels, multiplied before dividing so
            // integer division loses little. For a 1080 px wide screen: 1080*32 = 34560, and
            // 34560/375 = 92 px square.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidthPix(context)*32/375,ScreenUtil.getScreenWidthPix(context)*32/375);
            expre_iv.setLayoutParams(lp);
            expre_iv.setImageDrawable(null);
            expre_iv.clearAnimation();
            // There is no break, so every index whose name equals the message's name is handled. A
            // duplicate name would start another load into the same expre_iv, and the last request
            // to finish wins.
            for (int i = 0; i < imgInt.size(); i++) {
                if (msg.getImgName().equals(imgName.get(i))) {
                    // Chooses between two display paths. When true, the GIF is loaded first and
                    // game results swap in after a delay; when false, game results appear at once
                    // with no GIF.
                    if (DataInterface.isIs_Finally()){
                        // The matched name is rewritten in the list itself, so the URL built below
                        // and any later lookup by this index use the 伴心亮灯5 name.
                        if (imgName.get(i).equals("伴心亮灯")){
                            imgName.set(i,"伴心亮灯5");
                        }

                        // Copied into finals so the anonymous listener and the delayed runnable
                        // can read them after setContent has returned.
                        final int  position=i;
                        // Snapshot of the ImageView this request belongs to; the delayed callback
                        // compares it with expre_iv to tell whether the row has since been
                        // rebound.
                        final ImageView boundIv=expre_iv;
                        // The GIF URL is the fixed prefix plus the matched name plus .gif, so the
                        // list name must match the remote file name exactly.
                        Glide.with(context).load("http://file.cdn.example/" + imgName.get(position) + ".gif")
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        expre_iv.setImageDrawable(null);
                                        // Returning false lets Glide carry on with its normal
                                        // failure handling for the target instead of treating the
                                        // failure as consumed.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Only the 猜拳, 抽签 and 硬币 names get a follow-up result
                                        // image; any other GIF just stays on screen after it
                                        // loads.
                                        if (imgName.get(position).contains("猜拳")||imgName.get(position).contains("抽签")||imgName.get(position).contains("硬币")){
                                            // A plain background thread is used so the one-second
                                            // wait does not block the UI thread; the image change
                                            // itself is then posted back to the UI thread.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // The pause lets the GIF play for about a second
                                                        // before the static result replaces it. An interrupt
                                                        // skips the swap and only prints the stack trace.
                                                        Thread.sleep(1000);
                                                        // Glide loads and view changes must run on the main
                                                        // thread, so the result image is set through
                                                        // HttpUtils.runOnUiThread rather than from the
                                                        // sleeping thread.
                                                        HttpUtils.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // If setContent ran again during the wait, expre_iv
                                                                // now points to a newer ImageView. Stopping here
                                                                // keeps an old message's result from landing on the
                                                                // new message's image.
                                                                if (expre_iv!=boundIv){
                                                                    return;
                                                                }
                                                                if (imgName.get(position).contains("猜拳")){
                                                                    // The result name from the message picks a bundled
                                                                    // mipmap. An unmatched value falls through every
                                                                    // case and leaves the GIF showing.
                                                                    switch (msg.getRand_imgName()){
                                                                        case "划拳-剪刀":
                                                                            Glide.with(context).load(R.mipmap.scissor).into(expre_iv);
                                                                            break;
                                                                        case "划拳-拳头":
                                                                            Glide.with(context).load(R.mipmap.stone).into(expre_iv);
                                                                            break;
                                                                        case "划拳-布":
                                                                            Glide.with(context).load(R.mipmap.cloth).into(expre_iv);
                                                                            break;
                                                                    }
                                                                }else if (imgName.get(position).contains("抽签")){
                                                                    switch (msg.getRand_imgName()){
                                                                        case "抽签-1":
                                                                            Glide.with(context).load(R.mipmap.a_1).into(expre_iv);
                                                                            break;
                                                                        case "抽签-2":
                                                                            Glide.with(context).load(R.mipmap.a_2).into(expre_iv);
                                                                            break;
                                                                        case "抽签-3":
                                                                            Glide.with(context).load(R.mipmap.a_3).into(expre_iv);
                                                                            break;
                                                                        case "抽签-4":
                                                                            Glide.with(context).load(R.mipmap.a_4).into(expre_iv);
                                                                            break;
                                                                        case "抽签-5":
                                                                            Glide.with(context).load(R.mipmap.a_5).into(expre_iv);
                                                                            break;
                                                                        case "抽签-6":
                                                                            Glide.with(context).load(R.mipmap.a_6).into(expre_iv);
                                                                            break;
                                                                        case "抽签-7":
                                                                            Glide.with(context).load(R.mipmap.a_7).into(expre_iv);
                                                                            break;
                                                                        case "抽签-8":
                                                                            Glide.with(context).load(R.mipmap.a_8).into(expre_iv);
                                                                            break;
                                                                        case "抽签-9":
                                                                            Glide.with(context).load(R.mipmap.a_9).into(expre_iv);
                                                                            break;
                                                                    }
                                                                }else if (imgName.get(position).contains("硬币")){
                                                                    switch (msg.getRand_imgName()){
                                                                        case "硬币-笑":
                                                                            Glide.with(context).load(R.mipmap.smile).into(expre_iv);
                                                                            break;
                                                                        case "硬币-哭":
                                                                            Glide.with(context).load(R.mipmap.weep).into(expre_iv);
                                                                            break;
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }).start();
                                        }
                                        // Returning false lets Glide set the loaded GIF on
                                        // expre_iv as usual; the listener only adds the delayed
                                        // follow-up and never replaces the display itself.
                                        return false;
                                    }
                                })

                                .into(expre_iv);
                    }else {
                        // In this path game messages skip the GIF entirely and go straight to the
                        // result image, so there is no delay and no staleness check.
                        if (imgName.get(i).contains("猜拳")||imgName.get(i).contains("抽签")||imgName.get(i).contains("硬币")){
                            if (imgName.get(i).contains("猜拳")){
                                // Same mapping from result name to mipmap as in the delayed
                                // branch; keep both switches in step when adding or renaming
                                // results.
                                switch (msg.getRand_imgName()){
                                    case "划拳-剪刀":
                                        Glide.with(context).load(R.mipmap.scissor).into(expre_iv);
                                        break;
                                    case "划拳-拳头":
                                        Glide.with(context).load(R.mipmap.stone).into(expre_iv);
                                        break;
                                    case "划拳-布":
                                        Glide.with(context).load(R.mipmap.cloth).into(expre_iv);
                                        break;
                                }
                            }else if (imgName.get(i).contains("抽签")){
                                switch (msg.getRand_imgName()){
                                    case "抽签-1":
                                        Glide.with(context).load(R.mipmap.a_1).into(expre_iv);
                                        break;
                                    case "抽签-2":
                                        Glide.with(context).load(R.mipmap.a_2).into(expre_iv);
                                        break;
                                    case "抽签-3":
                                        Glide.with(context).load(R.mipmap.a_3).into(expre_iv);
                                        break;
                                    case "抽签-4":
                                        Glide.with(context).load(R.mipmap.a_4).into(expre_iv);
                                        break;
                                    case "抽签-5":
                                        Glide.with(context).load(R.mipmap.a_5).into(expre_iv);
                                        break;
                                    case "抽签-6":
                                        Glide.with(context).load(R.mipmap.a_6).into(expre_iv);
                                        break;
                                    case "抽签-7":
                                        Glide.with(context).load(R.mipmap.a_7).into(expre_iv);
                                        break;
                                    case "抽签-8":
                                        Glide.with(context).load(R.mipmap.a_8).into(expre_iv);
                                        break;
                                    case "抽签-9":
                                        Glide.with(context).load(R.mipmap.a_9).into(expre_iv);
                                        break;
                                }
                            }else if (imgName.get(i).contains("硬币")){
                                switch (msg.getRand_imgName()){
                                    case "硬币-笑":
                                        Glide.with(context).load(R.mipmap.smile).into(expre_iv);
                                        break;
                                    case "硬币-哭":
                                        Glide.with(context).load(R.mipmap.weep).into(expre_iv);
                                        break;
                                }
                            }
                        }else {
                            // The same rename as in the other branch, written back into imgName
                            // before the URL is built.
                            if (imgName.get(i).equals("伴心亮灯")){
                                imgName.set(i,"伴心亮灯5");
                            }

                            // Non-game expressions load the remote GIF with no listener, so a
                            // failed load simply leaves the freshly cleared ImageView empty.
                            Glide.with(context).load("http://file.cdn.example/" + imgName.get(i) + ".gif")
                                    .into(expre_iv);
                        }

                    }

                }
            }

            ///设置等级
            name_tv.setText(msgContent.getUserInfo().getName());
            // Each level from 0 to 40 maps to its own badge mipmap. Any other value matches no
            // case, so level_iv keeps whatever badge it showed from an earlier binding. After the
            // badge is set, expre_iv is attached to expre_layout as the last step of binding.
            switch (msg.getLevel()){
                case 0:
                    level_iv.setImageResource(R.mipmap.img_level0);
                    break;
                case 1:
                    level_iv.setImageResource(R.mipmap.img_room_level1);
                    break;
                case 2:
                    level_iv.setImageResource(R.mipmap.img_room_level2);
                    break;
                case 3:
                    level_iv.setImageResource(R.mipmap.img_room_level3);
                    break;
                case 4:
                    level_iv.setImageResource(R.mipmap.img_room_level4);

                    break;
                case 5:
                    level_iv.setImageResource(R.mipmap.img_room_level5);
                    break;
                case 6:
                    level_iv.setImageResource(R.mipmap.img_room_level6);
                    break;
                case 7:
                    level_iv.setImageResource(R.mipmap.img_room_level7);
                    break;
                case 8:
                    level_iv.setImageResource(R.mipmap.img_room_level8);
                    break;
                case 9:
                    level_iv.setImageResource(R.mipmap.img_room_level9);
                    break;
                case 10:
                    level_iv.setImageResource(R.mipmap.img_room_level10);
                    break;
                case 11:
                    level_iv.setImageResource(R.mipmap.img_room_level11);
                    break;
                case 12:
                    level_iv.setImageResource(R.mipmap.img_room_level12);
                    break;
                case 13:
                    level_iv.setImageResource(R.mipmap.img_room_level13);
                    break;
                case 14:
                    level_iv.setImageResource(R.mipmap.img_room_level14);
                    break;
                case 15:
                    level_iv.setImageResource(R.mipmap.img_room_level15);
                    break;
                case 16:
                    level_iv.setImageResource(R.mipmap.img_room_level16);
                    break;
                case 17:
                    level_iv.setImageResource(R.mipmap.img_room_level17);
                    break;
                case 18:
                    level_iv.setImageResource(R.mipmap.img_room_level18);
                    break;
                case 19:
                    level_iv.setImageResource(R.mipmap.img_room_level19);
                    break;
                case 20:
                    level_iv.setImageResource(R.mipmap.img_room_level20);
                    break;
                case 21:
                    level_iv.setImageResource(R.mipmap.img_room_level21);
                    break;
                case 22:
                    level_iv.setImageResource(R.mipmap.img_room_level22);
                    break;
                case 23:
                    level_iv.setImageResource(R.mipmap.img_room_level23);
                    break;
                case 24:
                    level_iv.setImageResource(R.mipmap.img_room_level24);
                    break;
                case 25:
                    level_iv.setImageResource(R.mipmap.img_room_level25);
                    break;
                case 26:
                    level_iv.setImageResource(R.mipmap.img_room_level26);
                    break;
                case 27:
                    level_iv.setImageResource(R.mipmap.img_room_level27);
                    break;
                case 28:
                    level_iv.setImageResource(R.mipmap.img_room_level28);
                    break;
                case 29:
                    level_iv.setImageResource(R.mipmap.img_room_level29);
                    break;
                case 30:
                    level_iv.setImageResource(R.mipmap.img_room_level30);
                    break;
                case 31:
                    level_iv.setImageResource(R.mipmap.img_room_level31);
                    break;
                case 32:
                    level_iv.setImageResource(R.mipmap.img_room_level32);
                    break;
                case 33:
                    level_iv.setImageResource(R.mipmap.img_room_level33);
                    break;
                case 34:
                    level_iv.setImageResource(R.mipmap.img_room_level34);
                    break;
                case 35:
                    level_iv.setImageResource(R.mipmap.img_room_level35);
                    break;
                case 36:
                    level_iv.setImageResource(R.mipmap.img_room_leve36);
                    break;
                case 37:
                    level_iv.setImageResource(R.mipmap.img_room_level37);
                    break;
                case 38:
                    level_iv.setImageResource(R.mipmap.img_room_level38);
                    break;
                case 39:
                    level_iv.setImageResource(R.mipmap.img_room_level39);
                    break;
                case 40:
                    level_iv.setImageResource(R.mipmap.img_room_level40);
                    break;
            }

            ///设置表情
            expre_layout.addView(expre_iv);
        }
    }
}
