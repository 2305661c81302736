/*
 * Assigns AppLoading's five view fields from its layout: the ads container, a relative layout, an
 * XBanner, an image and a RoundProgressBar. No click handlers are attached, so unbind only clears
 * the fields. Each lookup is required and throws if the id is missing.
 */
package com.tm.match.view.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.tm.match.R;
import com.tm.match.utils.RoundProgressBar;

public class AppLoading_ViewBinding implements Unbinder {
  private AppLoading target;

  public AppLoading_ViewBinding(AppLoading target) {
    // Searches the activity's decor view, so its content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AppLoading_ViewBinding(AppLoading target, View source) {
    this.target = target;

    target.adsParent = Utils.findRequiredViewAsType(source, R.id.adsFl, "field 'adsParent'", FrameLayout.class);
    target.f_load_gg = Utils.findRequiredViewAsType(source, R.id.f_load_gg, "field 'f_load_gg'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XBanner.class);
    target.img_gg = Utils.findRequiredViewAsType(source, R.id.img_gg, "field 'img_gg'", ImageView.class);
    target.loadGotoGg = Utils.findRequiredViewAsType(source, R.id.load_goto_gg, "field 'loadGotoGg'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    AppLoading target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsParent = null;
    target.f_load_gg = null;
    target.recycler = null;
    target.img_gg = null;
    target.loadGotoGg = null;
  }
}
