/*
 * Binds Add_Detail_Acticity's view fields from a root view and sends clicks on nine views to the
 * activity's single onViewClicked, then releases all of it in unbind. The constructor fills 23
 * target fields. Seven of them are also clickable, and two more views, the title back arrow and
 * up_video_tv, are click-only with no field. Every clicked view is also stored in a private field
 * here, which unbind uses to detach its listener. The binder is single-use: unbind nulls its
 * target first, so a second call throws IllegalStateException.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Add_Detail_Acticity_ViewBinding implements Unbinder {
  private Add_Detail_Acticity target;

  /**
   * One private field per clicked view, kept only so unbind can remove that view's listener. Where
   * a target field exists it refers to the same view object.
   */
  private View exampleVideoPlayerView;

  private View commitTvView;

  private View voiceTvView;

  private View voiceIvView;

  private View voiceLayoutView;

  /**
   * Holds the view found under R.id.price_layput.
   */
  private View pricePlayView;

  private View poFangLayouyView;

  private View activityTitleIncludeLeftIvView;

  private View upVideoTvView;

  @UiThread
  public Add_Detail_Acticity_ViewBinding(Add_Detail_Acticity target) {
    // Searches from the window's decor view, so the activity's content must be in place before
    // binding, or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_Detail_Acticity_ViewBinding(final Add_Detail_Acticity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one call; a missing id or a view of another type throws
    // with the quoted field name in the message.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.skillRequireTv = Utils.findRequiredViewAsType(source, R.id.skill_require_tv, "field 'skillRequireTv'", TextView.class);
    target.skillDetailTv = Utils.findRequiredViewAsType(source, R.id.skill_detail_tv, "field 'skillDetailTv'", TextView.class);
    target.video_title_tv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'video_title_tv'", TextView.class);
    // Clickable views are looked up and cast in two steps so the raw view can be kept for unbind.
    // The message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.example_video_player, "field 'exampleVideoPlayer' and method 'onViewClicked'");
    target.exampleVideoPlayer = Utils.castView(view, R.id.example_video_player, "field 'exampleVideoPlayer'", ImageView.class);
    exampleVideoPlayerView = view;
    // All nine listeners call the same onViewClicked, so the activity must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.explain_edt = Utils.findRequiredViewAsType(source, R.id.explain_edt, "field 'explain_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.voice_tv, "field 'voice_tv' and method 'onViewClicked'");
    target.voice_tv = Utils.castView(view, R.id.voice_tv, "field 'voice_tv'", TextView.class);
    voiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_iv, "field 'voice_iv' and method 'onViewClicked'");
    target.voice_iv = Utils.castView(view, R.id.voice_iv, "field 'voice_iv'", ImageView.class);
    voiceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // voice_iv1 is bound as a field only; unlike voice_iv it gets no click listener.
    target.voice_iv1 = Utils.findRequiredViewAsType(source, R.id.voice_iv1, "field 'voice_iv1'", ImageView.class);
    target.add_detail_layout = Utils.findRequiredViewAsType(source, R.id.add_detail_layout, "field 'add_detail_layout'", RelativeLayout.class);
    target.video_title_layout = Utils.findRequiredViewAsType(source, R.id.video_title_layout, "field 'video_title_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.voice_layout, "field 'voice_layout' and method 'onViewClicked'");
    target.voice_layout = Utils.castView(view, R.id.voice_layout, "field 'voice_layout'", LinearLayout.class);
    voiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", LinearLayout.class);
    target.style_detail_tv = Utils.findRequiredViewAsType(source, R.id.style_detail_tv, "field 'style_detail_tv'", TextView.class);
    // The cast requires this id to be a RelativeLayout in the layout, or binding throws.
    view = Utils.findRequiredView(source, R.id.price_layput, "field 'price_layput' and method 'onViewClicked'");
    target.price_layput = Utils.castView(view, R.id.price_layput, "field 'price_layput'", RelativeLayout.class);
    pricePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cover list and the three example cover images are bound as fields only, with no click
    // handling set up here.
    target.cover_rv = Utils.findRequiredViewAsType(source, R.id.cover_rv, "field 'cover_rv'", RecyclerView.class);
    target.cover_example_1_iv = Utils.findRequiredViewAsType(source, R.id.cover_example_1_iv, "field 'cover_example_1_iv'", ImageView.class);
    target.cover_example_2_iv = Utils.findRequiredViewAsType(source, R.id.cover_example_2_iv, "field 'cover_example_2_iv'", ImageView.class);
    target.cover_example_3_iv = Utils.findRequiredViewAsType(source, R.id.cover_example_3_iv, "field 'cover_example_3_iv'", ImageView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.again_tv = Utils.findRequiredViewAsType(source, R.id.again_tv, "field 'again_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.po_fang_layouy, "field 'po_fang_layouy' and method 'onViewClicked'");
    target.po_fang_layouy = Utils.castView(view, R.id.po_fang_layouy, "field 'po_fang_layouy'", LinearLayout.class);
    poFangLayouyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow gets a listener but no target field, so it is reachable afterwards only
    // through activityTitleIncludeLeftIvView.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    activityTitleIncludeLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also click-only, like the back arrow; its view is kept solely for later listener removal.
    view = Utils.findRequiredView(source, R.id.up_video_tv, "method 'onViewClicked'");
    upVideoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Add_Detail_Acticity target = this.target;
    // Throws on a second call, because the target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clearing, so any repeated call fails at the guard instead of
    // clearing twice.
    this.target = null;

    // Nulls every bound field on the activity so it keeps no view references after unbinding. The
    // order does not matter.
    target.activityTitleIncludeCenterTv = null;
    target.skillRequireTv = null;
    target.skillDetailTv = null;
    target.video_title_tv = null;
    target.exampleVideoPlayer = null;
    target.commitTv = null;
    target.explain_edt = null;
    target.voice_tv = null;
    target.voice_iv = null;
    target.voice_iv1 = null;
    target.add_detail_layout = null;
    target.video_title_layout = null;
    target.voice_layout = null;
    target.video_layout = null;
    target.style_detail_tv = null;
    target.price_layput = null;
    target.cover_rv = null;
    target.cover_example_1_iv = null;
    target.cover_example_2_iv = null;
    target.cover_example_3_iv = null;
    target.price_tv = null;
    target.again_tv = null;
    target.po_fang_layouy = null;

    // Listeners are detached before the references are dropped; each one captures target, so a
    // view outliving the activity would otherwise keep it reachable.
    exampleVideoPlayerView.setOnClickListener(null);
    exampleVideoPlayerView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    voiceTvView.setOnClickListener(null);
    voiceTvView = null;
    voiceIvView.setOnClickListener(null);
    voiceIvView = null;
    voiceLayoutView.setOnClickListener(null);
    voiceLayoutView = null;
    pricePlayView.setOnClickListener(null);
    pricePlayView = null;
    poFangLayouyView.setOnClickListener(null);
    poFangLayouyView = null;
    // The two click-only views appear only in this listener cleanup, since they have no target
    // fields to clear above.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    upVideoTvView.setOnClickListener(null);
    upVideoTvView = null;
  }
}
