/*
 * Shows a ranked list of users. The first three rows get the fixed backgrounds share_1, share_2
 * and share_3, and later rows show their rank number. Each row shows the related user's avatar,
 * nickname and sex label, plus an amount chosen by the type given at construction. Tapping the
 * avatar opens the user info screen with that user's id.
 */
package com.tm.match.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.GPHBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.List;

public class ShareDetailPaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GPHBean.DataDTO> list;

    /**
     * This replaces the reference only and does not notify, so the caller must refresh the list.
     */
    public void setList(List<GPHBean.DataDTO> list) {
        this.list = list;
    }

    /**
     * type selects the money column: 1 shows getAmount(), and any other value shows getTotal().
     */
    public ShareDetailPaiAdapter(List<GPHBean.DataDTO> list, int type) {
        this.list = list;
        this.type = type;
    }

    /**
     * The default is 0, but the only constructor always sets this field.
     */
    private int type=0;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareRegisterPaiAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shareregisterpaiadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShareRegisterPaiAdapterHolder) holder).showShareRegisterPaiAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ShareRegisterPaiAdapterHolder extends RecyclerView.ViewHolder {
        TextView num_iv;
        ImageView head_iv;
        TextView name_tv;
        TextView num_tv;
        TextView money_tv;

        public ShareRegisterPaiAdapterHolder(@NonNull View itemView) {
            super(itemView);
            num_iv = itemView.findViewById(R.id.num_iv);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
            money_tv = itemView.findViewById(R.id.money_tv);
        }

        void showShareRegisterPaiAdapterHolder(int position) {
            // The text is cleared first because holders are recycled. Without this, a top-three
            // row could keep a rank number left over from a later row.
            num_iv.setText("");
            switch (position) {
                case 0:
                    num_iv.setBackgroundResource(R.mipmap.share_1);
                    break;
                case 1:
                    num_iv.setBackgroundResource(R.mipmap.share_2);
                    break;
                case 2:
                    num_iv.setBackgroundResource(R.mipmap.share_3);
                    break;
                default:
                    // Background 0 removes any rank image left by a recycled top-three row.
                    // position + 1 + "" adds before it concatenates, so position 3 shows "4", not
                    // "31".
                    num_iv.setBackgroundResource(0);
                    num_iv.setText(position + 1 + "");
                    break;

            }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), list.get(position).getRelation_user().getHeader_img(), head_iv);
            // The nickname goes into num_tv and the sex label into name_tv. This follows the view
            // ids as they are used in this layout.
            num_tv.setText(list.get(position).getRelation_user().getNick_name());
            // A sex value of 1 shows "男", and any other value shows "女".
            name_tv.setText(list.get(position).getRelation_user().getSex() == 1 ? "男" : "女");
            if (type == 1) {
                money_tv.setText(list.get(position).getAmount()+"");
            }else{
                money_tv.setText(list.get(position).getTotal()+"");
            }
            // The lambda captures the position passed to this bind and uses it to look up the user
            // when clicked.
            head_iv.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", list.get(position).getRelation_user().getUser_id()));
            });
        }
    }
}
