package com.belvilia.mobile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command, not a test: it starts the app under Robolectric as Android would, through the
 * launcher activity that the manifest names, and prints its screen. Given a payload file
 * (-Dpayload=FILE) it then plays the page's part: NativePlayer.play with the file's text, prints
 * the player's screen, presses back and prints what reached the page. `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val main = Robolectric.buildActivity(launcher, launch).setup().get()
        show(main)
        val file = System.getProperty("payload") ?: return
        val opened = openPlayer(File(file).readText(), main as MainActivity)
        // The engine's part: the item turns out seekable and 45 minutes long, and a second plays.
        opened.player.engine.run { setSeekable(true); setLength(45 * 60_000L); setTime(time + 1000) }
        idle()
        show(opened.player)
        println("== back pressed")
        opened.player.onBackPressed()
        idle()
        println("== the page got: " + opened.deliverResult())
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        show(activity.findViewById<View>(android.R.id.content)!!, "")
    }

    // Prints each visible view: its class, id, what it shows, and whether it is disabled.
    private fun show(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) " #" + view.resources.getResourceEntryName(view.id) else ""
        val shows = when (view) {
            is WebView -> " " + shadowOf(view).lastLoadedUrl
            is TextView -> " \"${view.text}\""
            is ImageView -> " [${view.contentDescription ?: ""}]"
            is ProgressBar -> if (view.isIndeterminate) "" else " ${view.progress}/${view.max}"
            else -> ""
        }
        println(indent + view.javaClass.simpleName + id + shows + if (view.isEnabled) "" else " (disabled)")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
