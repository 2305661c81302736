/*
 * Connects Authentication_Activity to its layout. Each annotated field is looked up by id inside
 * the source view and assigned. The five clickable views also get a debouncing listener that
 * forwards to onViewClicked, and references to them are kept so that unbind can later remove those
 * listeners. unbind clears every field and listener once; because it nulls the target first, a
 * second call throws.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Authentication_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the marker that bindings are
   * already cleared.
   */
  private Authentication_Activity target;

  /**
   * Held only so that unbind can detach the click listeners set in the constructor.
   */
  private View leftIvClickView;
  private View idCardZImageClickView;
  private View idCardFImageClickView;
  private View zpImageClickView;
  private View commitTvClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * content.
   */
  public Authentication_Activity_ViewBinding(Authentication_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Authentication_Activity_ViewBinding(final Authentication_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in the error. A layout missing any of these views therefore fails here, at
    // binding time.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClickView = view;
    // ButterKnife's debouncing listener ignores a second click delivered before the first has
    // cleared. Each accepted click passes its view to onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.idCardEdt = Utils.findRequiredViewAsType(source, R.id.id_card_edt, "field 'idCardEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_card_z_image, "field 'idCardZImage' and method 'onViewClicked'");
    target.idCardZImage = Utils.castView(view, R.id.id_card_z_image, "field 'idCardZImage'", ImageView.class);
    idCardZImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_f_image, "field 'idCardFImage' and method 'onViewClicked'");
    target.idCardFImage = Utils.castView(view, R.id.id_card_f_image, "field 'idCardFImage'", ImageView.class);
    idCardFImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zp_image, "field 'zpImage' and method 'onViewClicked'");
    target.zpImage = Utils.castView(view, R.id.zp_image, "field 'zpImage'", ImageView.class);
    zpImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound because showPopwindows anchors its popup on it.
    target.aithentication_layout = Utils.findRequiredViewAsType(source, R.id.aithentication_layout, "field 'aithentication_layout'", RelativeLayout.class);
    target.cd_card_tv = Utils.findRequiredViewAsType(source, R.id.cd_card_tv, "field 'cd_card_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Authentication_Activity target = this.target;
    // Guards against a second unbind; the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.nameEdt = null;
    target.idCardEdt = null;
    target.idCardZImage = null;
    target.idCardFImage = null;
    target.zpImage = null;
    target.commitTv = null;
    target.aithentication_layout = null;
    target.cd_card_tv = null;

    // Listeners are removed through the kept view references rather than the activity's fields,
    // because those fields were set to null just above.
    leftIvClickView.setOnClickListener(null);
    leftIvClickView = null;
    idCardZImageClickView.setOnClickListener(null);
    idCardZImageClickView = null;
    idCardFImageClickView.setOnClickListener(null);
    idCardFImageClickView = null;
    zpImageClickView.setOnClickListener(null);
    zpImageClickView = null;
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
  }
}
