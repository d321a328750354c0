/*
 * Runs the full-screen player. onCreate loads the payload into a VlcCore, makes this activity its
 * listener, binds each control and touch gesture to a core call, and then starts playback. The
 * core reports loading, the play state, item changes, position, length, tracks and the end of the
 * list back through the listener methods, which update the views and the up-next card. One
 * main-looper Handler schedules the auto-hide of the controls and of the badges. The back key, the
 * back button, the end of the list and a rejected payload all close the screen through finish(),
 * which puts the core's progress JSON into the result.
 */
package com.belvilia.mobile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.belvilia.mobile.databinding.ActivityPlayerBinding
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The player screen: drives [VlcCore] from the controls and gestures of [ActivityPlayerBinding],
 * shows what the core reports through [VlcCore.Listener], and closes with the core's progress
 * report as its result.
 */
class PlayerActivity : Activity(), VlcCore.Listener {

    /**
     * Extra keys that MainActivity uses to send the payload and to read the report back. All the
     * times below are in milliseconds.
     */
    companion object {
        const val EXTRA_PAYLOAD = "payload"
        const val EXTRA_PROGRESS = "progress"
        /**
         * Used by the rewind and fast-forward buttons and by double taps. The double-tap badge
         * shows this value divided by 1000, so it reads 10.
         */
        private const val SEEK_STEP_MS = 10_000L
        private const val CONTROLS_HIDE_MS = 4000L
        private const val BADGE_HIDE_MS = 800L
        // How close to the end of an item the next one is offered.
        private const val UP_NEXT_MS = 20_000L
    }

    private lateinit var binding: ActivityPlayerBinding
    private lateinit var core: VlcCore
    /**
     * Every delayed hide is posted on this handler. onDestroy clears all of its pending callbacks
     * before the core is released.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Fetched lazily, on the first touch down, because onDown reads the volume.
     */
    private val audio by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }
    /**
     * A single Runnable instance, so that removeCallbacks in showControls can cancel the hide
     * posted earlier. A fresh lambda on each call would not match it.
     */
    private val hideControls = Runnable { binding.controls.visibility = View.GONE }
    /**
     * Hides both badges together, so flashing either one hides both 800 ms after the last flash.
     */
    private val hideBadges = Runnable {
        binding.seekBadge.visibility = View.GONE; binding.gestureIndicator.visibility = View.GONE
    }
    /**
     * While true, a single tap only shows a toast, and double taps and drags are ignored.
     */
    private var locked = false
    /**
     * The last length the core reported, or 0 while it is unknown. onPositionChanged needs it to
     * decide when to show up next.
     */
    private var durationMs = 0L
    // The media volume while a drag goes on, kept fractional so small moves add up.
    private var dragVolume = 0f
    /**
     * Kept so that onTracksChanged can tell whether the dialog is open and rebuild it.
     */
    private var tracksDialog: AlertDialog? = null

    /**
     * The payload must be loaded before the controls are bound, because bindControls reads
     * core.isSeries. The listener is set before start() so the first reports reach the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        core = VlcCore(this)
        // A missing extra is passed on as "". If loadPayload rejects the payload, the screen
        // closes at once, and finish() still builds a report from the core.
        if (!core.loadPayload(intent.getStringExtra(EXTRA_PAYLOAD) ?: "")) { finish(); return }
        core.setListener(this)
        core.attachTo(binding.videoLayout)
        bindControls()
        core.start()
        showControls()
    }

    /**
     * Each control goes through onTap, which restarts the hide timer. The lock buttons do not,
     * because locking hides the controls at once and unlocking shows them through setLocked.
     */
    private fun bindControls() = with(binding) {
        btnEpisodes.visibility = if (core.isSeries) View.VISIBLE else View.GONE
        onTap(btnBack) { finish() }
        onTap(btnPlayPause) { core.togglePlay() }
        // Both seeks are relative to the core's current position. For example, fast-forward at 30
        // 000 ms asks for 40 000 ms.
        onTap(btnRew) { core.setTime(core.positionMs - SEEK_STEP_MS) }
        onTap(btnFf) { core.setTime(core.positionMs + SEEK_STEP_MS) }
        onTap(btnPrev) { core.prev() }
        onTap(btnNext) { core.next() }
        onTap(btnUpNext) { core.next() }
        onTap(btnEpisodes) { showEpisodes() }
        onTap(btnTracks) { showTracks() }
        // toggleFill returns true when fill is now on, so the toast names the mode just entered.
        onTap(btnAspect) { toast(if (core.toggleFill(videoLayout)) R.string.player_fill else R.string.player_fit) }
        btnLock.setOnClickListener { setLocked(true) }
        btnUnlock.setOnClickListener { setLocked(false) }
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek. Progress set by onPositionChanged arrives with fromUser
                // false and so does not feed back into setTime. Progress is in milliseconds,
                // because onDurationChanged sets max to the length in milliseconds.
                if (fromUser) core.setTime(progress.toLong())
            }
            // While the thumb is held, the pending hide is cancelled; on release, showControls
            // starts a new 4 s timer.
            override fun onStartTrackingTouch(bar: SeekBar) { main.removeCallbacks(hideControls) }
            override fun onStopTrackingTouch(bar: SeekBar) { showControls() }
        })
        val gestures = GestureDetector(this@PlayerActivity, Gestures())
        // Every touch on the root goes to the detector. The detector's answer to the down event
        // decides whether the root keeps receiving the rest of the gesture.
        root.setOnTouchListener { _, e -> gestures.onTouchEvent(e) }
    }

    // A control's tap also keeps the controls up for a while longer.
    private fun onTap(view: View, action: () -> Unit) = view.setOnClickListener { action(); showControls() }

    /**
     * Removing before posting leaves exactly one hide pending, due 4 s after the latest call.
     */
    private fun showControls() {
        binding.controls.visibility = View.VISIBLE
        main.removeCallbacks(hideControls)
        main.postDelayed(hideControls, CONTROLS_HIDE_MS)
    }

    /**
     * Locking hides the controls immediately and leaves only the unlock button. Unlocking shows
     * the controls with a fresh hide timer.
     */
    private fun setLocked(on: Boolean) {
        locked = on
        binding.btnUnlock.visibility = if (on) View.VISIBLE else View.GONE
        if (on) hideControls.run() else showControls()
    }

    /**
     * Shows the given badge and restarts the shared 800 ms timer.
     */
    private fun flash(view: View) {
        view.visibility = View.VISIBLE
        main.removeCallbacks(hideBadges)
        main.postDelayed(hideBadges, BADGE_HIDE_MS)
    }

    private fun toast(text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    /**
     * A single tap toggles the controls. A double tap seeks one step toward the tapped half. A
     * mostly vertical drag changes brightness on the left half or volume on the right half.
     */
    private inner class Gestures : GestureDetector.SimpleOnGestureListener() {
        // Records the current volume as the starting point of a possible drag. Returning true
        // keeps the detector following the gesture.
        override fun onDown(e: MotionEvent): Boolean {
            dragVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            return true
        }

        // This fires only after the double-tap window passes without a second tap, so a double tap
        // never toggles the controls too.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            when {
                locked -> toast(R.string.player_locked_toast)
                binding.controls.visibility == View.VISIBLE -> hideControls.run()
                else -> showControls()
            }
            return true
        }

        // Forward when the tap is on the right half. For example, with a width of 1080, a tap at x
        // 810 is past 540, so a position of 30 000 ms becomes 40 000 ms and the badge shows 10.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (locked) return false
            val forward = e.x >= binding.root.width / 2f
            core.setTime(core.positionMs + if (forward) SEEK_STEP_MS else -SEEK_STEP_MS)
            binding.seekBadge.text = getString(
                if (forward) R.string.player_seek_forward else R.string.player_seek_backward, SEEK_STEP_MS / 1000)
            flash(binding.seekBadge)
            return true
        }

        // distanceY is positive while the finger moves up, which raises the level.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Ignored while locked, when the start event is missing, or when the move is at least
            // as horizontal as it is vertical.
            if (locked || e1 == null || abs(distanceY) <= abs(distanceX)) return false
            // The move as a fraction of the screen height. For example, 100 px upward on a 2000 px
            // root gives 0.05.
            val delta = distanceY / binding.root.height
            // The side comes from where the drag began (e1), so moving the finger across the
            // middle does not switch between brightness and volume.
            val brightness = e1.x < binding.root.width / 2f
            val percent = if (brightness) changeBrightness(delta) else changeVolume(delta)
            binding.gestureIcon.setImageResource(if (brightness) R.drawable.ic_brightness else R.drawable.ic_volume)
            binding.gestureValue.text = "$percent%"
            flash(binding.gestureIndicator)
            return true
        }
    }

    /**
     * Works on the window's brightness from 0 to 1 and writes the attributes back so the change
     * takes effect. For example, 0.5 + 0.05 gives 0.55, which returns 55. The result is clamped to
     * 0.01..1, so the lowest value a drag reaches is 1%.
     */
    private fun changeBrightness(delta: Float): Int {
        val attrs = window.attributes
        // A negative brightness means the system's own; a drag starts from the middle then.
        val current = if (attrs.screenBrightness < 0) 0.5f else attrs.screenBrightness
        attrs.screenBrightness = (current + delta).coerceIn(0.01f, 1f)
        window.attributes = attrs
        return (attrs.screenBrightness * 100).roundToInt()
    }

    /**
     * dragVolume keeps the fraction between events. With a max of 15 and a delta of 0.02, each
     * event adds 0.3: 5.3 still sets 5, and 5.6 sets 6 and reports 5.6 × 100 / 15 ≈ 37%. Flag 0
     * asks for no system volume UI.
     */
    private fun changeVolume(delta: Float): Int {
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        dragVolume = (dragVolume + delta * max).coerceIn(0f, max.toFloat())
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, dragVolume.roundToInt(), 0)
        return (dragVolume * 100 / max).roundToInt()
    }

    /**
     * Each label is "Episode n · title", where n is the item's own episode number or else its
     * position plus 1. Completed items get a check mark. The current item is preselected, and a
     * pick dismisses the dialog and plays that index.
     */
    private fun showEpisodes() {
        val labels = Array(core.itemCount) { i ->
            val item = core.itemAt(i)!!
            val label = getString(R.string.player_episode_n, item.episode ?: (i + 1)) + " · " + item.title
            if (core.isCompleted(i)) "$label ✓" else label
        }
        AlertDialog.Builder(this).setTitle(R.string.player_episodes)
            .setSingleChoiceItems(labels, core.currentIndex) { dialog, which -> dialog.dismiss(); core.playIndex(which) }
            .show()
    }

    /**
     * Audio tracks come first, then Off, then the subtitles. A picked index below the audio count
     * selects that audio track. Any other index, minus the audio count, selects a subtitle. For
     * example, with two audio tracks, index 2 is Off (id -1) and index 3 is the first subtitle.
     */
    private fun showTracks() {
        val audioTracks = core.audioTracks()
        // Off stands first among the subtitles; an engine's own "disable" entry (a negative id)
        // would repeat it.
        val subtitles = listOf(VlcCore.Track(-1, getString(R.string.player_subtitles_off))) +
            core.subtitleTracks().filter { it.id >= 0 }
        val labels = audioTracks.map { trackLabel(R.string.player_track_audio, it, core.currentAudioTrackId) } +
            subtitles.map { trackLabel(R.string.player_track_subtitle, it, core.currentSpuTrackId) }
        tracksDialog = AlertDialog.Builder(this).setTitle(R.string.player_tracks)
            .setItems(labels.toTypedArray()) { _, which ->
                if (which < audioTracks.size) core.selectAudioTrack(audioTracks[which].id)
                else core.selectSubtitleTrack(subtitles[which - audioTracks.size].id)
            }
            .show()
    }

    /**
     * Marks the track whose id equals the current one, so Off is checked while the current
     * subtitle id is -1.
     */
    private fun trackLabel(kind: Int, track: VlcCore.Track, currentId: Int) =
        (if (track.id == currentId) "✓ " else "") + getString(kind) + ": " + track.name

    /**
     * Partial seconds are dropped. For example, 3 725 000 ms becomes "1:02:05", and 300 000 ms
     * becomes "5:00".
     */
    private fun formatTime(ms: Long): String {
        val s = ms / 1000
        return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
    }

    override fun onLoading(loading: Boolean) {
        binding.buffering.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onPlayingStateChanged(playing: Boolean) {
        binding.btnPlayPause.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
    }

    override fun onMediaChanged(index: Int, item: VlcCore.PlayItem, hasPrev: Boolean, hasNext: Boolean) {
        binding.title.text = item.title
        binding.btnPrev.isEnabled = hasPrev
        binding.btnNext.isEnabled = hasNext
        // The new item's length and time are not known yet; this also hides up next.
        onDurationChanged(0)
        onPositionChanged(0)
    }

    /**
     * Up next shows only when there is a following item, the length is known, and at most 20 s
     * remain. For example, a length of 600 000 at position 590 000 leaves 10 000. The next title
     * is set even while the card is hidden.
     */
    override fun onPositionChanged(positionMs: Long) {
        binding.seekbar.progress = positionMs.toInt()
        binding.timeCurrent.text = formatTime(positionMs)
        // On the last item, itemAt is asked for an index past the list; a null result keeps up
        // next hidden.
        val next = core.itemAt(core.currentIndex + 1)
        val nearEnd = next != null && durationMs > 0 && durationMs - positionMs <= UP_NEXT_MS
        binding.upNextTitle.text = next?.title
        binding.upNext.visibility = if (nearEnd) View.VISIBLE else View.GONE
    }

    /**
     * The seekbar's max is the length in milliseconds, so its progress matches the positions that
     * onPositionChanged writes.
     */
    override fun onDurationChanged(durationMs: Long) {
        this.durationMs = durationMs
        binding.seekbar.max = durationMs.toInt()
        binding.timeTotal.text = formatTime(durationMs)
    }

    // An open tracks dialog is rebuilt so that it lists the tracks the engine has just found.
    override fun onTracksChanged() {
        // Does nothing unless a tracks dialog is showing. That dialog is dismissed, and showTracks
        // stores its replacement.
        if (tracksDialog?.isShowing != true) return
        tracksDialog?.dismiss()
        showTracks()
    }

    override fun onPlaylistEnded() { finish() }

    // Back closes the player through finish(), which carries the report.
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() { finish() }

    /**
     * The result is set before super.finish() so that the report travels with it. Every close
     * therefore hands MainActivity the core's latest progress JSON.
     */
    override fun finish() {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_PROGRESS, core.buildProgressJson()))
        super.finish()
    }

    override fun onPause() {
        super.onPause()
        core.pause()
    }

    /**
     * Pending hides are removed first, so none of them runs against the views after the core is
     * released.
     */
    override fun onDestroy() {
        main.removeCallbacksAndMessages(null)
        core.release()
        super.onDestroy()
    }
}
