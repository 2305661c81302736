/*
 * Connects Fragment_Mine_New to its inflated layout. The constructor looks up four views by id and
 * assigns them to the fragment's fields, then attaches a debounced click listener to nine more
 * views, and each listener forwards to the fragment's onViewClicked. The clickable views are kept
 * in fields so that unbind can later detach their listeners and drop every reference. Construction
 * must come before any use of the fragment's bound fields, and unbind may run only once, since a
 * second call throws.
 */
package com.tm.match.view.activity.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Fragment_Mine_New_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private Fragment_Mine_New target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; the fragment does not
   * hold them.
   */
  private View uHelpLayoutView;

  private View uSetLayoutView;

  private View userXieyiTvView;

  private View uHeadImage1View;

  private View userSxieyiTvView;

  private View huatiLayoutView;

  private View blankLayoutView;

  private View attentionLayoutView;

  private View jionHuatiLayoutView;

  public Fragment_Mine_New_ViewBinding(Fragment_Mine_New target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing from the
    // layout or the view has another type, so layout mismatches show up when binding.
    target.u_head_image = Utils.findRequiredViewAsType(source, R.id.u_head_image, "field 'u_head_image'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.u_center_layout = Utils.findRequiredViewAsType(source, R.id.u_center_layout, "field 'u_center_layout'", LinearLayout.class);
    target.attention_Tv = Utils.findRequiredViewAsType(source, R.id.attention_Tv, "field 'attention_Tv'", TextView.class);
    // One local variable is reused for each clickable view, and the field assignment keeps each
    // view reachable for unbind. The debouncing listener suppresses rapid repeated clicks, so a
    // quick double tap opens one screen.
    view = Utils.findRequiredView(source, R.id.u_help_layout, "method 'onViewClicked'");
    uHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, and the fragment tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_set_layout, "method 'onViewClicked'");
    uSetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_xieyi_tv, "method 'onViewClicked'");
    userXieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.u_head_image1, "method 'onViewClicked'");
    uHeadImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sxieyi_tv, "method 'onViewClicked'");
    userSxieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huati_layout, "method 'onViewClicked'");
    huatiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_layout, "method 'onViewClicked'");
    blankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_layout, "method 'onViewClicked'");
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jion_huati_layout, "method 'onViewClicked'");
    jionHuatiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the fragment's fields are
    // nulled; a second unbind then sees null and throws.
    Fragment_Mine_New target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's code sees null in these four fields.
    target.u_head_image = null;
    target.name_tv = null;
    target.u_center_layout = null;
    target.attention_Tv = null;

    // Each listener is removed before its field is dropped, so clicks on a view that is still
    // attached no longer reach the unbound fragment.
    uHelpLayoutView.setOnClickListener(null);
    uHelpLayoutView = null;
    uSetLayoutView.setOnClickListener(null);
    uSetLayoutView = null;
    userXieyiTvView.setOnClickListener(null);
    userXieyiTvView = null;
    uHeadImage1View.setOnClickListener(null);
    uHeadImage1View = null;
    userSxieyiTvView.setOnClickListener(null);
    userSxieyiTvView = null;
    huatiLayoutView.setOnClickListener(null);
    huatiLayoutView = null;
    blankLayoutView.setOnClickListener(null);
    blankLayoutView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    jionHuatiLayoutView.setOnClickListener(null);
    jionHuatiLayoutView = null;
  }
}
