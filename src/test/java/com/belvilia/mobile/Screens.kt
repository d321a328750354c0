package com.belvilia.mobile

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Helpers of the tests and the start: they open the player the way the page does, through
// MainActivity's NativePlayer, and reach the engine stand-in behind the player's screen.

fun idle() = shadowOf(Looper.getMainLooper()).idle()

class Opened(val main: MainActivity, val request: Intent, val player: PlayerActivity)

fun openPlayer(payload: String, main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): Opened {
    val web = main.findViewById<WebView>(R.id.webView)
    (shadowOf(web).getJavascriptInterface("NativePlayer") as MainActivity.NativePlayer).play(payload)
    val request = shadowOf(main).nextStartedActivityForResult.intent
    return Opened(main, request, Robolectric.buildActivity(PlayerActivity::class.java, request).setup().get())
}

val PlayerActivity.engine: MediaPlayer get() = findViewById<VLCVideoLayout>(R.id.video_layout)!!.player

/** Hands the closed player's result to MainActivity, as Android does, and gives what the page got. */
fun Opened.deliverResult(): String? {
    shadowOf(main).receiveResult(request, shadowOf(player).resultCode, shadowOf(player).resultIntent)
    return shadowOf(main.findViewById<WebView>(R.id.webView)).lastEvaluatedJavascript
}
