// Stand-in for libVLC's VLCVideoLayout. The real engine draws into it natively; this one is a plain
// FrameLayout that only knows which MediaPlayer stand-in is attached to it, so that a test or the
// start can reach the engine behind a screen.
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.videolan.libvlc.MediaPlayer;

public class VLCVideoLayout extends FrameLayout {
  private MediaPlayer player;

  public VLCVideoLayout(Context context) {
    super(context);
  }

  public VLCVideoLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MediaPlayer getPlayer() {
    return player;
  }

  public void setPlayer(MediaPlayer player) {
    this.player = player;
  }
}
