/*
 * Builds one cell per day of the month. Each cell derives a date string from the month prefix and
 * its index, checks it against the signed dates, and is labelled with its day number or a today
 * marker. All four inputs are fixed at construction.
 */
package com.tm.match.view.adapter.popwindows;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.activity.SignViewBean;

import java.util.List;

/**
 * 本月签到表：thisDay 是月份（yyyy-MM），today 是这个月的天数，每天一格；signs 里有的日子标“已签”，
 * date（今天，yyyy-MM-dd）那一格标“今天”。
 */
public class SignInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SignViewBean.SignsEntity> signs;
    private String thisDay;
    /**
     * Used as the cell count, one cell per day of the month.
     */
    private int today;
    private String date;

    public SignInAdapter(List<SignViewBean.SignsEntity> signs, String thisDay, int today, String date) {
        this.signs = signs;
        this.thisDay = thisDay;
        this.today = today;
        this.date = date;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignInAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.signinadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SignInAdapterHolder) holder).showSignInAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return today;
    }

    public class SignInAdapterHolder extends RecyclerView.ViewHolder {
        TextView day_tv;

        public SignInAdapterHolder(@NonNull View itemView) {
            super(itemView);
            day_tv = itemView.findViewById(R.id.day_tv);
        }

        void showSignInAdapterHolder(int position) {
            // Position 4 with month prefix M gives "M-05". The zero padding makes the string match
            // yyyy-MM-dd dates.
            String day = thisDay + "-" + String.format("%02d", position + 1);
            boolean signed = false;
            // Scans every sign entry for each cell with no early exit. The only result is whether
            // any entry matches.
            for (SignViewBean.SignsEntity sign : signs) {
                if (day.equals(sign.getDate())) {
                    signed = true;
                }
            }
            // Today's cell shows the today label instead of "N日". A signed cell gets " 已签"
            // appended and the signed text color.
            String text = day.equals(date) ? "今天" : (position + 1) + "日";
            day_tv.setText(signed ? text + " 已签" : text);
            day_tv.setTextColor(signed ? Color.parseColor("#FF4C2E") : Color.parseColor("#333333"));
        }
    }
}
