/*
 * Holds the views of the activity_player layout: a VLCVideoLayout surface, a SeekBar, time, title
 * and badge text views, a gesture readout and many image buttons. inflate builds the view tree and
 * passes its root to bind, which resolves each child by id into a public final field. The finished
 * object is immutable, and the same FrameLayout is exposed both through getRoot() and as root.
 * Binding stops with an exception at the first missing view, and the lookups run in the order of
 * the fields.
 */
package com.belvilia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvilia.mobile.R;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnAspect;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnEpisodes;

  @NonNull
  public final ImageButton btnFf;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageButton btnPrev;

  @NonNull
  public final ImageButton btnRew;

  @NonNull
  public final ImageButton btnTracks;

  @NonNull
  public final ImageButton btnUnlock;

  /**
   * Unlike the other btn fields, this one is a plain Button, so the lookup in bind casts to Button
   * and fails if the layout element has a different class.
   */
  @NonNull
  public final Button btnUpNext;

  @NonNull
  public final ProgressBar buffering;

  @NonNull
  public final FrameLayout controls;

  @NonNull
  public final ImageView gestureIcon;

  @NonNull
  public final LinearLayout gestureIndicator;

  @NonNull
  public final TextView gestureValue;

  /**
   * Set from the cast of the bound root view, so it is the same object as rootView, not a separate
   * child.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView seekBadge;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout upNext;

  @NonNull
  public final TextView upNextTitle;

  /**
   * A libvlc class, so the layout can only be inflated and bound when that library is present.
   */
  @NonNull
  public final VLCVideoLayout videoLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter;
   * root appears both first and again between gestureValue and seekBadge.
   */
  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnAspect,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnEpisodes, @NonNull ImageButton btnFf,
      @NonNull ImageButton btnLock, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPlayPause, @NonNull ImageButton btnPrev, @NonNull ImageButton btnRew,
      @NonNull ImageButton btnTracks, @NonNull ImageButton btnUnlock, @NonNull Button btnUpNext,
      @NonNull ProgressBar buffering, @NonNull FrameLayout controls, @NonNull ImageView gestureIcon,
      @NonNull LinearLayout gestureIndicator, @NonNull TextView gestureValue,
      @NonNull FrameLayout root, @NonNull TextView seekBadge, @NonNull SeekBar seekbar,
      @NonNull TextView timeCurrent, @NonNull TextView timeTotal, @NonNull TextView title,
      @NonNull LinearLayout upNext, @NonNull TextView upNextTitle,
      @NonNull VLCVideoLayout videoLayout) {
    this.rootView = rootView;
    this.btnAspect = btnAspect;
    this.btnBack = btnBack;
    this.btnEpisodes = btnEpisodes;
    this.btnFf = btnFf;
    this.btnLock = btnLock;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrev = btnPrev;
    this.btnRew = btnRew;
    this.btnTracks = btnTracks;
    this.btnUnlock = btnUnlock;
    this.btnUpNext = btnUpNext;
    this.buffering = buffering;
    this.controls = controls;
    this.gestureIcon = gestureIcon;
    this.gestureIndicator = gestureIndicator;
    this.gestureValue = gestureValue;
    this.root = root;
    this.seekBadge = seekBadge;
    this.seekbar = seekbar;
    this.timeCurrent = timeCurrent;
    this.timeTotal = timeTotal;
    this.title = title;
    this.upNext = upNext;
    this.upNextTitle = upNextTitle;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if a view is missing the exception comes after the root is
    // already attached to the parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding all twenty-five child ids below. A missing id throws
   * NullPointerException naming that id. A root of another class throws ClassCastException.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break out of this labelled block skips the return and lands at the throw, and id still
    // holds the id of the lookup that failed.
    missingId: {
      id = R.id.btn_aspect;
      // The generic result is cast to ImageButton on assignment, so a view with this id but
      // another class throws ClassCastException rather than being reported as missing.
      ImageButton btnAspect = ViewBindings.findChildViewById(rootView, id);
      if (btnAspect == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_episodes;
      ImageButton btnEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (btnEpisodes == null) {
        break missingId;
      }

      id = R.id.btn_ff;
      ImageButton btnFf = ViewBindings.findChildViewById(rootView, id);
      if (btnFf == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      ImageButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_rew;
      ImageButton btnRew = ViewBindings.findChildViewById(rootView, id);
      if (btnRew == null) {
        break missingId;
      }

      id = R.id.btn_tracks;
      ImageButton btnTracks = ViewBindings.findChildViewById(rootView, id);
      if (btnTracks == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      ImageButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.btn_up_next;
      Button btnUpNext = ViewBindings.findChildViewById(rootView, id);
      if (btnUpNext == null) {
        break missingId;
      }

      id = R.id.buffering;
      ProgressBar buffering = ViewBindings.findChildViewById(rootView, id);
      if (buffering == null) {
        break missingId;
      }

      id = R.id.controls;
      FrameLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.gesture_icon;
      ImageView gestureIcon = ViewBindings.findChildViewById(rootView, id);
      if (gestureIcon == null) {
        break missingId;
      }

      id = R.id.gesture_indicator;
      LinearLayout gestureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gestureIndicator == null) {
        break missingId;
      }

      id = R.id.gesture_value;
      TextView gestureValue = ViewBindings.findChildViewById(rootView, id);
      if (gestureValue == null) {
        break missingId;
      }

      // This cast runs after the first seventeen lookups: a root that is not a FrameLayout and is
      // missing one of those ids throws NullPointerException, otherwise it throws
      // ClassCastException here before the remaining eight ids are checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.seek_badge;
      TextView seekBadge = ViewBindings.findChildViewById(rootView, id);
      if (seekBadge == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_next;
      LinearLayout upNext = ViewBindings.findChildViewById(rootView, id);
      if (upNext == null) {
        break missingId;
      }

      id = R.id.up_next_title;
      TextView upNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (upNextTitle == null) {
        break missingId;
      }

      id = R.id.video_layout;
      // Checked last, so a missing video layout is only reported once every other id has been
      // found.
      VLCVideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // root is passed twice, once as the binding root and once as the root field.
      return new ActivityPlayerBinding(root, btnAspect, btnBack, btnEpisodes,
          btnFf, btnLock, btnNext, btnPlayPause, btnPrev, btnRew, btnTracks, btnUnlock, btnUpNext,
          buffering, controls, gestureIcon, gestureIndicator, gestureValue, root, seekBadge, seekbar,
          timeCurrent, timeTotal, title, upNext, upNextTitle, videoLayout);
    }
    // For example, if only seek_badge is absent, id still equals R.id.seek_badge and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
