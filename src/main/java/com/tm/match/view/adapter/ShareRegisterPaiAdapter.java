/*
 * Shows a ranked list of reward entries in the shareregisterpaiadapter row layout. Rank images go
 * on the first three rows, and rank numbers on the rest. Each row shows the entry user's avatar
 * and nickname, the entry's count and its total. Tapping the avatar opens the user info screen
 * with the entry's own user_id. The adapter keeps a reference to the caller's list.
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
import com.tm.match.bean.RewarBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.List;

public class ShareRegisterPaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RewarBean> list;

    /**
     * This swaps the reference without notifying, so the caller must refresh the list.
     */
    public void setList(List<RewarBean> list) {
        this.list = list;
    }

    public ShareRegisterPaiAdapter(List<RewarBean> list) {
        this.list = list;
    }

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
        // The list must be non-null before the first layout, because its size is read directly.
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
            // The text is reset because a recycled holder may still show a rank number from its
            // earlier position.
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
                    // Clearing the background removes a rank image left on a recycled view.
                    // Integer addition happens before concatenation, so position 4 shows "5".
                    num_iv.setBackgroundResource(0);
                    num_iv.setText(position + 1 + "");
                    break;

            }
            // The avatar and nickname come from the nested user object.
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), list.get(position).getUser().getHeader_img(), head_iv);
            name_tv.setText(list.get(position).getUser().getNick_name());
            // num_tv shows the entry's count here, while the nickname goes into name_tv.
            num_tv.setText(list.get(position).getNum()+"");
            money_tv.setText(list.get(position).getTotal()+"");
            head_iv.setOnClickListener(view -> {
                // The id comes from the entry's own getUser_id(), not from the nested user object,
                // and uses the position captured at bind time.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", list.get(position).getUser_id()));
            });
        }
    }
}
