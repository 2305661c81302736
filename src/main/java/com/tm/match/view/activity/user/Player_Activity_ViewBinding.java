/*
 * Looks up Player_Activity's video view and close icon by ID, and sends close icon clicks to the
 * activity's onViewClicked. unbind nulls both fields and removes the listener, and it throws if
 * called a second time.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.tm.match.R;

public class Player_Activity_ViewBinding implements Unbinder {
  private Player_Activity target;

  /**
   * Kept so unbind can still remove the listener after it has nulled the activity's closeIv field.
   */
  private View closeIvClickView;

  public Player_Activity_ViewBinding(Player_Activity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Player_Activity_ViewBinding(final Player_Activity target, View source) {
    this.target = target;

    View view;
    target.playPlayer = Utils.findRequiredViewAsType(source, R.id.play_player, "field 'playPlayer'", IjkVideoView.class);
    // The description names both the field and the handler because one missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy allows the fields to be cleared after this.target is nulled, and the null
    // check stops a repeated unbind.
    Player_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playPlayer = null;
    target.closeIv = null;

    // The listener is removed through the saved view because target.closeIv has just been set to
    // null.
    closeIvClickView.setOnClickListener(null);
    closeIvClickView = null;
  }
}
