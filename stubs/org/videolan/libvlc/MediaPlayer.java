// Stand-in for libVLC's MediaPlayer. The real engine is native Android code that cannot load on
// this JVM, so this one decodes nothing. It keeps what its caller sets (media, time, scale, tracks)
// and answers with it, and sends its listener the events that follow from play(), pause(),
// setTime() and stop(). What only a real engine would find out (length, seekability, tracks, video
// size, buffering, the end of a media, an error) a test or the start tells it through the members
// under "Told by a test or the start".
package org.videolan.libvlc;

import org.videolan.libvlc.util.VLCVideoLayout;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {
  public static class Event {
    public static final int Buffering = 1;
    public static final int Playing = 2;
    public static final int Paused = 3;
    public static final int Stopped = 4;
    public static final int EndReached = 5;
    public static final int EncounteredError = 6;
    public static final int TimeChanged = 7;
    public static final int LengthChanged = 8;
    public static final int ESAdded = 9;

    public final int type;
    private final float buffering;

    Event(int type, float buffering) {
      this.type = type;
      this.buffering = buffering;
    }

    public float getBuffering() {
      return buffering;
    }
  }

  public interface EventListener {
    void onEvent(Event event);
  }

  public static class TrackDescription {
    public final int id;
    public final String name;

    public TrackDescription(int id, String name) {
      this.id = id;
      this.name = name;
    }
  }

  public static class VideoTrack {
    public final int width;
    public final int height;
    public final int sarNum;
    public final int sarDen;

    public VideoTrack(int width, int height, int sarNum, int sarDen) {
      this.width = width;
      this.height = height;
      this.sarNum = sarNum;
      this.sarDen = sarDen;
    }
  }

  private EventListener listener;
  private VLCVideoLayout layout;
  private Media media;
  private boolean playing;
  private boolean seekable;
  private long time;
  private long length;
  private float scale;
  private int audioTrack = -1;
  private int spuTrack = -1;
  private final List<TrackDescription> audioTracks = new ArrayList<>();
  private final List<TrackDescription> spuTracks = new ArrayList<>();
  private VideoTrack videoTrack;

  public MediaPlayer(LibVLC libVLC) { }

  public void attachViews(VLCVideoLayout layout, Object displayManager, boolean enableSubtitles,
      boolean useTextureView) {
    this.layout = layout;
    layout.setPlayer(this);
  }

  public void detachViews() {
    if (layout != null) {
      layout.setPlayer(null);
      layout = null;
    }
  }

  public void setAudioDigitalOutputEnabled(boolean enabled) { }

  public boolean setAudioOutput(String output) {
    return true;
  }

  public void setEventListener(EventListener listener) {
    this.listener = listener;
  }

  public Media getMedia() {
    return media;
  }

  /** A new media starts from nothing known: the engine has yet to find its length and tracks. */
  public void setMedia(Media media) {
    this.media = media;
    playing = false;
    seekable = false;
    time = 0;
    length = 0;
    audioTrack = -1;
    spuTrack = -1;
    audioTracks.clear();
    spuTracks.clear();
    videoTrack = null;
  }

  public void play() {
    if (media == null || playing) {
      return;
    }
    playing = true;
    send(Event.Playing, 0f);
  }

  public void pause() {
    if (!playing) {
      return;
    }
    playing = false;
    send(Event.Paused, 0f);
  }

  public void stop() {
    playing = false;
    send(Event.Stopped, 0f);
  }

  public boolean isPlaying() {
    return playing;
  }

  public boolean isSeekable() {
    return seekable;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
    send(Event.TimeChanged, 0f);
  }

  public long getLength() {
    return length;
  }

  public float getScale() {
    return scale;
  }

  public void setScale(float scale) {
    this.scale = scale;
  }

  public TrackDescription[] getAudioTracks() {
    return audioTracks.toArray(new TrackDescription[0]);
  }

  public TrackDescription[] getSpuTracks() {
    return spuTracks.toArray(new TrackDescription[0]);
  }

  public int getAudioTrack() {
    return audioTrack;
  }

  public void setAudioTrack(int id) {
    audioTrack = id;
  }

  public int getSpuTrack() {
    return spuTrack;
  }

  public void setSpuTrack(int id) {
    spuTrack = id;
  }

  public VideoTrack getCurrentVideoTrack() {
    return videoTrack;
  }

  public void release() {
    detachViews();
    listener = null;
    media = null;
    playing = false;
  }

  // --- Told by a test or the start, in place of what a real engine would find out ---

  public void setLength(long length) {
    this.length = length;
    send(Event.LengthChanged, 0f);
  }

  public void setSeekable(boolean seekable) {
    this.seekable = seekable;
  }

  public void addAudioTrack(int id, String name) {
    audioTracks.add(new TrackDescription(id, name));
    send(Event.ESAdded, 0f);
  }

  public void addSpuTrack(int id, String name) {
    spuTracks.add(new TrackDescription(id, name));
    send(Event.ESAdded, 0f);
  }

  public void setCurrentVideoTrack(VideoTrack videoTrack) {
    this.videoTrack = videoTrack;
  }

  public void buffering(float percent) {
    send(Event.Buffering, percent);
  }

  public void endReached() {
    playing = false;
    time = length;
    send(Event.EndReached, 0f);
  }

  public void encounteredError() {
    playing = false;
    send(Event.EncounteredError, 0f);
  }

  private void send(int type, float buffering) {
    if (listener != null) {
      listener.onEvent(new Event(type, buffering));
    }
  }
}
