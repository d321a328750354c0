// Stand-in for libVLC's Media. The real library is native Android code that cannot load on this
// JVM, so this one opens and decodes nothing: it keeps the address it is given.
package org.videolan.libvlc;

import android.net.Uri;

public class Media {
  private final Uri uri;

  public Media(LibVLC libVLC, Uri uri) {
    this.uri = uri;
  }

  public Uri getUri() {
    return uri;
  }

  /** Decoding is the real engine's; here the choice has nothing to act on. */
  public void setHWDecoderEnabled(boolean enabled, boolean force) { }

  /** Holds no native handle, so there is nothing to free. */
  public void release() { }
}
