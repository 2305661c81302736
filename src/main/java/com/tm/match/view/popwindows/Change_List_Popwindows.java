package com.tm.match.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 预约时间与数量：日期（今天起 7 天）、时、分（每 10 分钟）和数量（1–10，单位为 setPopString 给的规格）。
 * “确定”把 "yyyy-MM-dd HH:mm"、规格和数量交给 ListOnlcick 并关闭。由调用方 showAsDropDown 显示。
 */
public class Change_List_Popwindows extends PopupWindow {
    ListOnlcick listOnlcick;
    private String spec = "";
    private final TextView spec_tv;

    public interface ListOnlcick {
        void list_call_back(String year_string, String spec, String num_str);
    }

    public void setListOnlcick(ListOnlcick listOnlcick) {
        this.listOnlcick = listOnlcick;
    }

    public void setPopString(String spec) {
        this.spec = spec == null ? "" : spec;
        spec_tv.setText(this.spec);
    }

    public Change_List_Popwindows(Activity context, View v) {
        super(context);
        View popView = View.inflate(context, R.layout.popwindows_change_list, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        spec_tv = popView.findViewById(R.id.spec_tv);
        String[] days = new String[7];
        Calendar day = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < days.length; i++) {
            days[i] = dateFormat.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        NumberPicker day_np = picker(popView, R.id.day_np, days);
        NumberPicker hour_np = picker(popView, R.id.hour_np, range(0, 23, 1));
        NumberPicker minute_np = picker(popView, R.id.minute_np, range(0, 50, 10));
        NumberPicker num_np = picker(popView, R.id.num_np, range(1, 10, 1));
        hour_np.setValue((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24);
        popView.findViewById(R.id.list_cancel_tv).setOnClickListener(view -> dismiss());
        popView.findViewById(R.id.list_ok_tv).setOnClickListener(view -> {
            if (listOnlcick != null) {
                listOnlcick.list_call_back(days[day_np.getValue()] + " " + hour_np.getDisplayedValues()[hour_np.getValue()]
                                + ":" + minute_np.getDisplayedValues()[minute_np.getValue()], spec,
                        num_np.getDisplayedValues()[num_np.getValue()]);
            }
            dismiss();
        });
    }

    private static String[] range(int from, int to, int step) {
        String[] values = new String[(to - from) / step + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = from < 1 ? String.format(Locale.CHINA, "%02d", from + i * step) : String.valueOf(from + i * step);
        }
        return values;
    }

    private static NumberPicker picker(View popView, int id, String[] values) {
        NumberPicker np = popView.findViewById(id);
        np.setMinValue(0);
        np.setMaxValue(values.length - 1);
        np.setDisplayedValues(values);
        np.setValue(0);
        return np;
    }
}
