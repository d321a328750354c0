// Stand-in for libVLC's LibVLC. The real library is native Android code that cannot load on this
// JVM, so this one starts no engine and holds nothing to free.
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

public class LibVLC {
  public LibVLC(Context context, List<String> options) { }

  public void release() { }
}
