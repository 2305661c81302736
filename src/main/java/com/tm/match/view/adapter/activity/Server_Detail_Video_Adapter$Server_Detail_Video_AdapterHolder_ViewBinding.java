/*
 * Binds the single video player view of the video row holder to its field, and clears that field
 * and the holder reference on unbind.
 */
package com.tm.match.view.adapter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.tm.match.R;

public class Server_Detail_Video_Adapter$Server_Detail_Video_AdapterHolder_ViewBinding implements Unbinder {
  private Server_Detail_Video_Adapter.Server_Detail_Video_AdapterHolder target;

  @UiThread
  public Server_Detail_Video_Adapter$Server_Detail_Video_AdapterHolder_ViewBinding(
      Server_Detail_Video_Adapter.Server_Detail_Video_AdapterHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout lacks the id or the view is not that
    // player type.
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Server_Detail_Video_Adapter.Server_Detail_Video_AdapterHolder target = this.target;
    // A second unbind finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_player = null;
  }
}
