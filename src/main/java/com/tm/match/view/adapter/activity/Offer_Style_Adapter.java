/*
 * Lists form names from either of two sources, OfferBean forms or CateDetailBean forms. Each
 * source has its own setter, which copies the list and refreshes. Whenever the OfferBean list is
 * non-empty, the item count and every bound label come from it. The CateDetailBean list is shown
 * only while the OfferBean list is empty. A tap sends the row position to OfferStyleOnclick, which
 * must be set before any tap.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.home.CateDetailBean;
import com.tm.match.bean.home.OfferBean;

import java.util.ArrayList;
import java.util.List;

public class Offer_Style_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OfferBean.RowsBean.FormsBean> form = new ArrayList<>();
    private List<CateDetailBean.FormBean> formBeans = new ArrayList<>();
    public void setFormBeans(List<CateDetailBean.FormBean> formBeans) {
        this.formBeans.clear();
        this.formBeans.addAll(formBeans);
        notifyDataSetChanged();
    }


    /**
     * Tap receiver; it stays null until setOfferStyleOnclick is called.
     */
    OfferStyleOnclick offerStyleOnclick;
    public void setOfferStyleOnclick(OfferStyleOnclick offerStyleOnclick) {
        this.offerStyleOnclick = offerStyleOnclick;
    }

    public void setForm(List<OfferBean.RowsBean.FormsBean> form) {
        this.form.clear();
        this.form.addAll(form);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_style_adapter, parent, false);

        return new Offer_Style_AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Offer_Style_AdapterHolder offer_style_adapterHolder = (Offer_Style_AdapterHolder) holder;
        offer_style_adapterHolder.showOffer_Style_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Example: with 3 OfferBean forms and 5 CateDetailBean forms the count is 3; after setForm
        // with an empty list it becomes 5.
        if (form.size()>0){
            return form.size();
        }else {
            return formBeans.size();
        }

    }

    public class Offer_Style_AdapterHolder extends RecyclerView.ViewHolder {
        TextView offer_style_tv;

        void showOffer_Style_AdapterHolder(int position) {
            // This repeats the test in getItemCount, so a position always indexes the same list
            // the count was taken from.
            if (form.size()>0){
                // Joining with an empty string turns a null form name into the text "null".
                offer_style_tv.setText(""+form.get(position).getForm_name());
            }else {
                offer_style_tv.setText(""+formBeans.get(position).getForm_name());
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the position is reported, so the receiver must know which of the two
                    // lists is currently shown.
                    offerStyleOnclick.Onclicl(position);
                }
            });
        }

        public Offer_Style_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            offer_style_tv = itemView.findViewById(R.id.offer_style_tv);
        }
    }

    public interface OfferStyleOnclick {
        void Onclicl(int position);
    }
}
