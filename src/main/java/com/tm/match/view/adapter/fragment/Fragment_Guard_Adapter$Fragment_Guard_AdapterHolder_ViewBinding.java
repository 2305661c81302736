/*
 * Fills each view field of a Fragment_Guard_Adapter row holder with the matching child of the
 * inflated row, and later clears those fields again. The constructor does all lookups at once
 * against the given source view. unbind() then sets the same twelve fields back to null. The two
 * must stay in step: a field added to the holder needs a lookup here and a null-out in unbind.
 */
package com.tm.match.view.adapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;
import com.tm.match.common.widget.RoundImageView;

public class Fragment_Guard_Adapter$Fragment_Guard_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind(), which also marks that the bindings are
   * cleared.
   */
  private Fragment_Guard_Adapter.Fragment_Guard_AdapterHolder target;

  /**
   * Each lookup fails with an exception if the id is absent from source or the view there is not
   * of the requested class. The quoted field name is used in that failure message, so a layout
   * mismatch surfaces here rather than later as a null field.
   */
  public Fragment_Guard_Adapter$Fragment_Guard_AdapterHolder_ViewBinding(
      Fragment_Guard_Adapter.Fragment_Guard_AdapterHolder target, View source) {
    this.target = target;

    target.chatTrueLoveRightImage = Utils.findRequiredViewAsType(source, R.id.chat_true_love_right_image, "field 'chatTrueLoveRightImage'", RoundImageView.class);
    target.rankingIv = Utils.findRequiredViewAsType(source, R.id.ranking_iv, "field 'rankingIv'", ImageView.class);
    target.rankingTv = Utils.findRequiredViewAsType(source, R.id.ranking_tv, "field 'rankingTv'", TextView.class);
    target.rankingLayout = Utils.findRequiredViewAsType(source, R.id.ranking_layout, "field 'rankingLayout'", RelativeLayout.class);
    target.chatTrueLoveLeftImage = Utils.findRequiredViewAsType(source, R.id.chat_true_love_left_image, "field 'chatTrueLoveLeftImage'", RoundImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.vipLevelTv = Utils.findRequiredViewAsType(source, R.id.vip_level_tv, "field 'vipLevelTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.giftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'giftNameTv'", TextView.class);
    target.loveRoomNameTv = Utils.findRequiredViewAsType(source, R.id.love_room_name_tv, "field 'loveRoomNameTv'", TextView.class);
  }

  /**
   * Can run once per binding; a second call finds target already null and throws. The local copy
   * lets the fields be cleared after this.target is dropped.
   */
  @Override
  public void unbind() {
    Fragment_Guard_Adapter.Fragment_Guard_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTrueLoveRightImage = null;
    target.rankingIv = null;
    target.rankingTv = null;
    target.rankingLayout = null;
    target.chatTrueLoveLeftImage = null;
    target.levelTv = null;
    target.vipLevelTv = null;
    target.nameTv = null;
    target.giftNumTv = null;
    target.loveTv = null;
    target.giftNameTv = null;
    target.loveRoomNameTv = null;
  }
}
