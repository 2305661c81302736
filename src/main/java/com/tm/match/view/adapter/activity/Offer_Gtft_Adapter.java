/*
 * Shows gifts with at most one selected entry. setGift_list copies the gifts and refreshes, and
 * setItem marks one position as selected and refreshes. Each bound row shows the thumbnail, the
 * name and a price rounded to whole units. A tap passes the gift id as a string, the price and the
 * position to GiftOnclick, which must be set before any tap.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.home.OfferBean;

import java.util.ArrayList;
import java.util.List;

public class Offer_Gtft_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Boolean isOffer=false;
    /**
     * Selected position; -1 means no row matches, so no row gets the border.
     */
    private int item=-1;
    private List<OfferBean.RowsBean.FormsBean.GiftsBean> gift_list = new ArrayList<>();
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; unlike the other setters it does not refresh the list.
     */
    public void setOffer(Boolean offer) {
        isOffer = offer;
    }

    GiftOnclick giftOnclick;
    public void setGiftOnclick(GiftOnclick giftOnclick) {
        this.giftOnclick = giftOnclick;
    }

    /**
     * The adapter keeps its own list, cleared and refilled here, so the caller's list is not held.
     */
    public void setGift_list(List<OfferBean.RowsBean.FormsBean.GiftsBean> gift_list) {
        this.gift_list.clear();
        this.gift_list.addAll(gift_list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_gtft_adapter, parent, false);

        return new UserSetting_Gift_AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserSetting_Gift_AdapterHolder userSetting_gift_adapterHolder = (UserSetting_Gift_AdapterHolder) holder;
        userSetting_gift_adapterHolder.showUserSetting_Gift_AdapterHolder(gift_list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return gift_list.size();
    }

    public class UserSetting_Gift_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_iv)
        ImageView giftIv;
        @BindView(R.id.gift_adapter_name_tv)
        TextView giftAdapterNameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;

        void showUserSetting_Gift_AdapterHolder(OfferBean.RowsBean.FormsBean.GiftsBean gift,int position) {
            Glide.with(itemView.getContext()).load(gift.getThumbnail()).into(giftIv);
            giftAdapterNameTv.setText("" + gift.getGift_name());
            // %.0f rounds to a whole number with Formatter's half-up rule, so 12.5 becomes "13"
            // and 9.49 becomes "9". getPrice must not be null, because doubleValue is called on
            // it.
            String format = String.format("%.0f", gift.getPrice().doubleValue());
            giftNumTv.setText(format);


            if (item==position){
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
            }else {
                // Setting null removes the border from a recycled view that was drawn as selected
                // earlier.
                itemView.setBackground(null);
            }
            // The id becomes a string through concatenation, so an id of 7 is sent as "7",
            // together with the unrounded price.
            itemView.setOnClickListener(view -> giftOnclick.Onclick(""+ gift.getGift_id(),gift.getPrice(),position));
        }
        public UserSetting_Gift_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface GiftOnclick{
        void Onclick(String gift_id,Double price,int position);
    }
}
