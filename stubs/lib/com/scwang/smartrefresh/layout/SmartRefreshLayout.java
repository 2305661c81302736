/*
 * STAND-IN for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout library, not served
 * by any registry here). Written from the project's callers only; it is not the library's code.
 *
 * A layout around one content child. Pulling the content down past a threshold while it is at its top
 * starts a refresh; pulling it up while it is at its end, or scrolling it to its end, starts a load-more.
 * autoRefresh() starts a refresh at once. A plain text header/footer, built in code, shows the state
 * until finishRefresh()/finishLoadMore() closes it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean contentAtEnd;

    private TextView header;
    private TextView footer;
    private final int touchSlop;
    private final int threshold;
    private float downX;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;
    private float offset;

    private final Runnable closeRefresh = this::closeRefreshNow;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkContentEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        if (!enabled && loading) {
            finishLoadMore();
        }
        return this;
    }

    /** Starts a refresh at once: shows the header and calls the refresh listener. */
    @Override
    public boolean autoRefresh() {
        // The refresh listener runs at once, and true comes back even while a refresh or load-more
        // is already going. The library instead animates the header open before it calls the
        // listener, and returns false when the layout is not idle.
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        removeCallbacks(closeRefresh);
        // The header closes at once in this stub, with no closing animation, unlike the library,
        // which animates the header shut.
        closeRefreshNow();
        return this;
    }

    /** Closes the refresh header after the given delay in milliseconds. */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(closeRefresh);
        if (delayed <= 0) {
            closeRefreshNow();
        } else {
            postDelayed(closeRefresh, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(View.GONE);
        }
        if (!refreshing) {
            setOffset(0);
        }
        return this;
    }

    private void startRefresh() {
        removeCallbacks(closeRefresh);
        refreshing = true;
        ensureIndicators();
        header.setText("正在刷新...");
        header.setVisibility(View.VISIBLE);
        setOffset(header.getHeight() > 0 ? header.getHeight() : 0);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        ensureIndicators();
        footer.setText("正在加载...");
        footer.setVisibility(View.VISIBLE);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void closeRefreshNow() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(View.GONE);
        }
        setOffset(0);
    }

    private boolean canLoadMore() {
        return enableLoadMore && !loading && !refreshing;
    }

    private boolean canRefresh() {
        return !refreshing && !loading;
    }

    // ---- content child ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** Whether the view, or a visible descendant of it, can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void ensureIndicators() {
        if (header != null) {
            return;
        }
        header = indicator(Gravity.TOP);
        footer = indicator(Gravity.BOTTOM);
    }

    private TextView indicator(int gravity) {
        TextView tv = new TextView(getContext());
        int pad = threshold / 4;
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setVisibility(View.GONE);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return tv;
    }

    /** Moves the content by the pull distance (positive down, negative up). */
    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
    }

    // ---- reaching the end ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        removeCallbacks(closeRefresh);
        super.onDetachedFromWindow();
    }

    /** Loads more once each time the content, having been scrolled, arrives at its end. */
    private void checkContentEnd() {
        View content = content();
        boolean atEnd = content != null && content.isShown()
                && canScroll(content, -1) && !canScroll(content, 1);
        boolean arrived = atEnd && !contentAtEnd;
        contentAtEnd = atEnd;
        if (arrived && canLoadMore() && loadMoreListener != null) {
            startLoadMore();
        }
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = pullDirection(ev);
                break;
            default:
                break;
        }
        return dragging != 0;
    }

    private int pullDirection(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return 0;
        }
        View content = content();
        if (dy > 0 && canRefresh() && !canScroll(content, -1)) {
            return 1;
        }
        if (dy < 0 && canLoadMore() && loadMoreListener != null && !canScroll(content, 1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    dragging = pullDirection(ev);
                }
                if (dragging != 0) {
                    float dy = (ev.getY() - downY) / 2;
                    dy = dragging > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    ensureIndicators();
                    TextView shown = dragging > 0 ? header : footer;
                    if (dragging > 0) {
                        shown.setText(dy >= threshold ? "释放立即刷新" : "下拉可以刷新");
                    } else {
                        shown.setText(-dy >= threshold ? "释放立即加载" : "上拉加载更多");
                    }
                    shown.setVisibility(View.VISIBLE);
                    setOffset(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragging;
                dragging = 0;
                if (direction > 0 && offset >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (direction < 0 && -offset >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    setOffset(0);
                    startLoadMore();
                } else if (direction != 0) {
                    if (!refreshing && header != null) {
                        header.setVisibility(View.GONE);
                    }
                    if (!loading && footer != null) {
                        footer.setVisibility(View.GONE);
                    }
                    setOffset(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
