/*
 * STAND-IN for com.wx.wheelview.widget.WheelView (WheelView library, not served by any registry here).
 * Written from the project's callers only; it is not the library's code.
 *
 * A column of wheelSize rows with the selected item in the middle row. Dragging up or down moves the
 * selection a row at a time; tapping a row selects it. Each selection, and a setSelection() (told to the
 * listener on the next main-loop turn, so a listener set just after it hears of it), goes to the
 * OnWheelItemSelectedListener.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {
    private static final int TEXT_COLOR = Color.parseColor("#999999");
    private static final float TEXT_SIZE_SP = 16f;

    /** Told the position and item of each selection. */
    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    /** The wheel's look; the stand-in draws every skin plainly. */
    public enum Skin {
        None
    }

    /** Colours and zoom of the wheel. */
    public static class WheelViewStyle {
        public int backgroundColor = Color.WHITE;
        public int selectedTextColor = Color.BLACK;
        public float selectedTextZoom = 1f;
    }

    private ArrayWheelAdapter adapter;
    private List<?> data = new ArrayList<>();
    private WheelViewStyle style = new WheelViewStyle();
    private Skin skin = Skin.None;
    private OnWheelItemSelectedListener listener;
    private int wheelSize = 5;
    private int current;
    private final int rowHeight;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float downY;
    private float lastStepY;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(style.backgroundColor);
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List<?> list) {
        data = list == null ? new ArrayList<>() : list;
        if (adapter != null) {
            adapter.setData(data);
        }
        current = Math.max(0, Math.min(current, data.size() - 1));
        refresh();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style == null ? new WheelViewStyle() : style;
        setBackgroundColor(this.style.backgroundColor);
        refresh();
    }

    /** How many rows show at once (an odd number keeps the selection in the middle). */
    public void setWheelSize(int wheelSize) {
        this.wheelSize = Math.max(1, wheelSize);
        refresh();
    }

    /** Selects the position; the listener hears of it on the next main-loop turn. */
    public void setSelection(int selection) {
        if (data.isEmpty()) {
            return;
        }
        current = Math.max(0, Math.min(selection, data.size() - 1));
        refresh();
        handler.post(this::notifySelected);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    private void notifySelected() {
        if (listener != null && current < data.size()) {
            listener.onItemSelected(current, data.get(current));
        }
    }

    private void select(int position) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        if (position == current) {
            return;
        }
        current = position;
        refresh();
        notifySelected();
    }

    /** Rebuilds the rows around the current selection. */
    private void refresh() {
        removeAllViews();
        int half = wheelSize / 2;
        for (int slot = 0; slot < wheelSize; slot++) {
            int position = current - half + slot;
            View row;
            if (position >= 0 && position < data.size()) {
                if (adapter != null) {
                    row = adapter.getView(position, null, this);
                } else {
                    TextView tv = new TextView(getContext());
                    tv.setText(String.valueOf(data.get(position)));
                    row = tv;
                }
                if (row instanceof TextView) {
                    TextView tv = (TextView) row;
                    tv.setGravity(Gravity.CENTER);
                    boolean selected = position == current;
                    tv.setTextColor(selected ? style.selectedTextColor : TEXT_COLOR);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                            selected ? TEXT_SIZE_SP * style.selectedTextZoom : TEXT_SIZE_SP);
                }
            } else {
                row = new View(getContext());
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastStepY = downY;
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    int steps = (int) ((lastStepY - ev.getY()) / rowHeight);
                    if (steps != 0) {
                        lastStepY -= steps * rowHeight;
                        select(current + steps);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && !data.isEmpty()) {
                    int slot = (int) (ev.getY() / rowHeight);
                    select(current - wheelSize / 2 + Math.max(0, Math.min(slot, wheelSize - 1)));
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
