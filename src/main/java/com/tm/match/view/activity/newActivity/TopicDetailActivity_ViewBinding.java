/*
 * Connects TopicDetailActivity's annotated fields to views in its layout and routes taps on five
 * views to onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. For each clickable view it installs a DebouncingOnClickListener and keeps a reference to
 * that view. unbind reverses this: it clears the target's fields, removes the listeners and drops
 * those references. Each binding instance can be unbound only once.
 */
package com.tm.match.view.activity.newActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TopicDetailActivity target;

  /**
   * Held only so unbind can detach the click listeners; input_send and jb_tv have no field in the
   * activity at all.
   */
  private View leftIvView;
  private View topicxihView;
  private View topiclyView;
  private View inputSendView;
  private View jbView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method
    // from this description; castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // The debouncing listener suppresses taps that arrive in quick succession, and every click
    // ends up in the single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.first_child_iv = Utils.findRequiredViewAsType(source, R.id.first_child_iv, "field 'first_child_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.chilldImRv = Utils.findRequiredViewAsType(source, R.id.chilld_im_rv, "field 'chilldImRv'", RecyclerView.class);
    target.topi_edt = Utils.findRequiredViewAsType(source, R.id.topi_edt, "field 'topi_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.topicxih_tv, "field 'topicxih_tv' and method 'onViewClicked'");
    target.topicxih_tv = Utils.castView(view, R.id.topicxih_tv, "field 'topicxih_tv'", TextView.class);
    topicxihView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topicly_tv, "field 'topicly_tv' and method 'onViewClicked'");
    target.topicly_tv = Utils.castView(view, R.id.topicly_tv, "field 'topicly_tv'", TextView.class);
    topiclyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topic_tv = Utils.findRequiredViewAsType(source, R.id.topic_tv, "field 'topic_tv'", TextView.class);
    target.top_rv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'top_rv'", RecyclerView.class);
    // input_send needs only a click listener, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.input_send, "method 'onViewClicked'");
    inputSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jb_tv, "method 'onViewClicked'");
    jbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.first_child_iv = null;
    target.name_tv = null;
    target.age_tv = null;
    target.content_tv = null;
    target.chilldImRv = null;
    target.topi_edt = null;
    target.topicxih_tv = null;
    target.topicly_tv = null;
    target.topic_tv = null;
    target.top_rv = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    topicxihView.setOnClickListener(null);
    topicxihView = null;
    topiclyView.setOnClickListener(null);
    topiclyView = null;
    inputSendView.setOnClickListener(null);
    inputSendView = null;
    jbView.setOnClickListener(null);
    jbView = null;
  }
}
