/*
 * Drives PlayerActivity through openPlayer and the MediaPlayer behind its video layout. Each test
 * fires engine events by hand, idles the main looper so the resulting callbacks reach the views,
 * and then reads the views, dialogs, toasts and result intent.
 */
package com.belvilia.mobile

import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.videolan.libvlc.MediaPlayer

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    /**
     * Item i gets the url i.mp4 and the stream id "s" + i, so report keys are s0, s1, and so on.
     * Every item shares the same resumeMs.
     */
    private fun payload(vararg titles: String, resumeMs: Long = 0) = JSONObject().put("items", JSONArray(titles.mapIndexed { i, t ->
        JSONObject().put("url", "http://localhost/$i.mp4").put("title", t).put("streamId", "s$i").put("resumeMs", resumeMs)
    })).toString()

    private lateinit var player: PlayerActivity
    private val engine: MediaPlayer get() = player.engine
    private fun open(payload: String) { player = openPlayer(payload).player }
    private fun <T : View> view(id: Int) = player.findViewById<T>(id)!!
    private fun shown(id: Int) = view<View>(id).visibility == View.VISIBLE
    /**
     * Idles after the click so that any work it posted has run before the assertions.
     */
    private fun click(id: Int) { view<View>(id).performClick(); idle() }
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Compares the resource id that the shown drawable was created from.
     */
    private fun icon(id: Int) = shadowOf(view<ImageView>(id).drawable).createdFromResId
    /**
     * Opens a dialog through its button, then clicks an item of the most recent dialog.
     */
    private fun pick(dialogButton: Int, item: Int) {
        click(dialogButton)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        idle()
    }
    /**
     * Maps each streamId to its report entry. The result exists only once the player has finished.
     */
    private fun report() = JSONObject(shadowOf(player).resultIntent.getStringExtra(PlayerActivity.EXTRA_PROGRESS)!!)
        .getJSONArray("items").let { a -> (0 until a.length()).associate { a.getJSONObject(it).run { getString("streamId") to this } } }

    /**
     * Advances the main looper's clock and runs whatever delayed work falls due in that time.
     */
    private fun later(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    // Touches the root at a fraction of its size, away from the controls; a move follows a down.
    private fun touch(action: Int, x: Float, y: Float, at: Long) {
        val root = view<View>(R.id.root)
        val now = SystemClock.uptimeMillis()
        // The event time is now plus at, so the offsets set the gaps the detector sees. For
        // example, 10 ms from down to up, and 100 ms to the next down, is close enough for a
        // double tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + at, action, root.width * x, root.height * y, 0))
    }

    @Test
    fun showsTitleAndBufferingAndPlayPauseTogglesEngineAndIcon() {
        open(payload("Pilot", "Second"))
        assertEquals("Pilot", text(R.id.title))
        // Buffering shows the spinner. The pause icon shows that playback started when the screen
        // opened.
        engine.buffering(40f); idle()
        assertTrue(shown(R.id.buffering))
        assertEquals(R.drawable.ic_pause, icon(R.id.btn_play_pause))
        click(R.id.btn_play_pause)
        assertFalse(engine.isPlaying)
        assertEquals(R.drawable.ic_play, icon(R.id.btn_play_pause))
        click(R.id.btn_play_pause)
        assertTrue(engine.isPlaying)
        assertEquals(R.drawable.ic_pause, icon(R.id.btn_play_pause))
    }

    @Test
    fun seekButtonsAndSeekbarMoveThePosition() {
        open(payload("Pilot"))
        engine.setSeekable(true); engine.setLength(600_000); idle()
        // From 0, fast-forward reaches 10 000. The two rewinds leave the time at 0, not below it.
        click(R.id.btn_ff)
        assertEquals(10_000, engine.time)
        click(R.id.btn_rew); click(R.id.btn_rew)
        assertEquals(0, engine.time)
        val bar = view<SeekBar>(R.id.seekbar)
        // A user drag to 300 000 seeks there, which reads "5:00" against the "10:00" length.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 300_000, true); idle()
        assertEquals(300_000, engine.time)
        assertEquals("5:00", text(R.id.time_current))
        assertEquals("10:00", text(R.id.time_total))
    }

    @Test
    fun nextPrevEpisodesAndUpNextChangeTheItem() {
        open(payload("One", "Two", "Three"))
        assertFalse(view<View>(R.id.btn_prev).isEnabled)
        click(R.id.btn_next)
        assertEquals("Two", text(R.id.title))
        click(R.id.btn_prev)
        assertEquals("One", text(R.id.title))
        // The picked index 1 is the second item. The last dialog's third label uses position + 1,
        // because the payload gives no episode numbers.
        pick(R.id.btn_episodes, 1)
        assertEquals("Two", text(R.id.title))
        assertEquals("Episode 3 · Three", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items[2])
        // 10 s remain and a third item exists, so up next appears with that item's title.
        engine.setLength(600_000); engine.setTime(590_000); idle()
        assertTrue(shown(R.id.up_next))
        assertEquals("Three", text(R.id.up_next_title))
        click(R.id.btn_up_next)
        assertEquals("Three", text(R.id.title))
        assertFalse(view<View>(R.id.btn_next).isEnabled)
    }

    @Test
    fun endOfItemPlaysNextAndEndOfLastClosesWithCompletedReport() {
        open(payload("One", "Two"))
        // The end of the first item plays the next one. The end of the last item closes the
        // screen, and both items are reported complete, s0 at its full length.
        engine.setLength(600_000); engine.endReached(); idle()
        assertEquals("Two", text(R.id.title))
        engine.setLength(300_000); engine.endReached(); idle()
        assertTrue(player.isFinishing)
        val report = report()
        assertEquals(600_000, report.getValue("s0").getLong("positionMs"))
        assertTrue(report.getValue("s0").getBoolean("completed") && report.getValue("s1").getBoolean("completed"))
    }

    @Test
    fun engineErrorSkipsItemWithoutMarkingItCompleted() {
        open(payload("One", "Two"))
        // The core samples progress at most every 3 s, counted from the clock's start.
        later(Duration.ofSeconds(5))
        // An error at 42 000 ms moves on to the next item. The report keeps 42 000 and does not
        // mark the item complete.
        engine.setTime(42_000); engine.encounteredError(); idle()
        assertEquals("Two", text(R.id.title))
        player.onBackPressed()
        val first = report().getValue("s0")
        assertEquals(42_000, first.getLong("positionMs"))
        assertFalse(first.getBoolean("completed"))
    }

    @Test
    fun resumePositionIsAppliedOnceTheEngineIsSeekable() {
        open(payload("One", resumeMs = 60_000))
        // While the engine is not seekable, a time event leaves the position alone. The next event
        // after it becomes seekable jumps to the 60 000 ms resume point.
        engine.setTime(1_000); idle()
        assertEquals(1_000, engine.time)
        engine.setSeekable(true); engine.setTime(2_000); idle()
        assertEquals(60_000, engine.time)
    }

    @Test
    fun frenchAudioIsPickedAndTracksDialogSelectsAudioAndSubtitles() {
        open(payload("One"))
        // With English and French audio present, the French track, id 2, is selected without any
        // pick.
        engine.addAudioTrack(1, "English"); engine.addAudioTrack(2, "Français"); engine.addSpuTrack(3, "English"); idle()
        assertEquals(2, engine.audioTrack)
        click(R.id.btn_tracks)
        assertEquals(listOf("Audio: English", "✓ Audio: Français", "✓ Subtitles: Off", "Subtitles: English"),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })
        // In the order English, Français, Off, English, index 0 selects audio id 1, index 3
        // selects subtitle id 3, and index 2 (Off) selects -1.
        pick(R.id.btn_tracks, 0)
        assertEquals(1, engine.audioTrack)
        pick(R.id.btn_tracks, 3)
        assertEquals(3, engine.spuTrack)
        pick(R.id.btn_tracks, 2)
        assertEquals(-1, engine.spuTrack)
    }

    @Test
    fun aspectButtonTogglesFitAndFill() {
        open(payload("One"))
        // The 640×480 frame gives fill a source size to scale from. Back in fit mode, the scale
        // returns to 0.
        engine.setCurrentVideoTrack(MediaPlayer.VideoTrack(640, 480, 1, 1))
        click(R.id.btn_aspect)
        assertEquals("Fill", ShadowToast.getTextOfLatestToast())
        // Scaled from its own pixels, the 640x480 frame covers the layout and matches one side of it.
        val layout = view<View>(R.id.video_layout)
        assertEquals(0f, minOf(640 * engine.scale - layout.width, 480 * engine.scale - layout.height), 0.01f)
        click(R.id.btn_aspect)
        assertEquals("Fit", ShadowToast.getTextOfLatestToast())
        assertEquals(0f, engine.scale)
    }

    @Test
    fun lockHidesControlsAndIgnoresTapsUntilUnlock() {
        open(payload("One"))
        click(R.id.btn_lock)
        assertTrue(!shown(R.id.controls) && shown(R.id.btn_unlock))
        touch(MotionEvent.ACTION_DOWN, 0.75f, 0.3f, 0); touch(MotionEvent.ACTION_UP, 0.75f, 0.3f, 10)
        // Waiting 500 ms lets the double-tap window pass, so the single tap is confirmed and shows
        // the locked toast.
        later(Duration.ofMillis(500))
        assertEquals(player.getString(R.string.player_locked_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(shown(R.id.controls))
        click(R.id.btn_unlock)
        assertTrue(shown(R.id.controls) && !shown(R.id.btn_unlock))
    }

    @Test
    fun doubleTapRightSeeksForwardAndRightDragRaisesVolume() {
        open(payload("One"))
        engine.setSeekable(true); engine.setTime(30_000); idle()
        // Two quick taps on the right half move 30 000 to 40 000 and show the "+10 s" badge.
        touch(MotionEvent.ACTION_DOWN, 0.75f, 0.3f, 0); touch(MotionEvent.ACTION_UP, 0.75f, 0.3f, 10)
        touch(MotionEvent.ACTION_DOWN, 0.75f, 0.3f, 100); touch(MotionEvent.ACTION_UP, 0.75f, 0.3f, 110); idle()
        assertEquals(40_000, engine.time)
        assertTrue(shown(R.id.seek_badge))
        assertEquals("+10 s", text(R.id.seek_badge))
        val audio = player.getSystemService(AudioManager::class.java)!!
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        // An upward drag of 0.2 of the height on the right half raises the volume by about 0.2 ×
        // max, starting from 5.
        touch(MotionEvent.ACTION_DOWN, 0.75f, 0.4f, 1000); touch(MotionEvent.ACTION_MOVE, 0.75f, 0.2f, 1050)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 5)
        assertTrue(shown(R.id.gesture_indicator) && text(R.id.gesture_value).endsWith("%"))
        assertEquals(R.drawable.ic_volume, icon(R.id.gesture_icon))
    }

    @Test
    fun payloadWithoutPlayableItemClosesTheScreen() {
        // The only item has no url, so the payload is rejected and the screen closes during
        // creation.
        open("""{"items":[{"title":"no url"}]}""")
        assertTrue(player.isFinishing)
    }
}
