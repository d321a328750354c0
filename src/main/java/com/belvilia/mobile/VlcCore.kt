/*
 * Plays a JSON-described list of media URLs through libVLC and records how far each entry was
 * watched. loadPayload fills the item list and a matching progress array. attachTo then builds the
 * player, and start or playIndex loads an entry. The player's events are re-posted to the main
 * thread into handleEvent. From there the code applies the one-shot resume seek and French audio
 * pick, samples progress, and advances on end or error. buildProgressJson serializes the progress
 * array, and release tears the player down after a final sample.
 */
package com.belvilia.mobile

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.json.JSONArray
import org.json.JSONObject
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout

/**
 * Libvlc-based player core. Drives a [MediaPlayer] attached to a [VLCVideoLayout] from a JSON
 * playlist payload: playlist state, resume seeking, preferred audio track selection, episode
 * navigation and per-item progress reporting.
 */
class VlcCore(private val context: Context) {

    /**
     * One playlist entry. The nullable ids stay null when the key is absent or JSON null, and
     * buildProgressJson then leaves them out. A resumeMs of zero or less means play from the
     * start.
     */
    data class PlayItem(
        val url: String,
        val title: String,
        val streamId: String,
        val movieId: Int?, val showId: Int?, val season: Int?, val episode: Int?,
        val resumeMs: Long
    )
    /**
     * Track id and name as reported by the player.
     */
    data class Track(val id: Int, val name: String)

    /**
     * playIndex calls onLoading and onMediaChanged directly on its caller's thread. The other
     * callbacks arrive from handleEvent on the main thread.
     */
    interface Listener {
        fun onLoading(loading: Boolean)
        fun onPlayingStateChanged(playing: Boolean)
        fun onMediaChanged(index: Int, item: PlayItem, hasPrev: Boolean, hasNext: Boolean)
        fun onPositionChanged(positionMs: Long)
        fun onDurationChanged(durationMs: Long)
        fun onTracksChanged()
        fun onPlaylistEnded()
    }

    /**
     * Every player event is posted here, so handleEvent and the resume, track and progress fields
     * it changes are only touched on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    private val items = mutableListOf<PlayItem>()
    /**
     * Always a valid index after a successful load, because loadPayload clamps it and playIndex
     * rejects out-of-range values.
     */
    var currentIndex = 0
        private set
    private var filled = false

    private var libVLC: LibVLC? = null
    private var mediaPlayer: MediaPlayer? = null

    // Per-item playback progress.
    private class Prog(var positionMs: Long = 0, var durationMs: Long = 0, var completed: Boolean = false)

    /**
     * Holds one Prog per item, with the same indexes as items. It stays empty until a load
     * succeeds, so the getOrNull lookups do nothing before then.
     */
    private var progress = arrayOf<Prog>()

    private var listener: Listener? = null

    fun setListener(l: Listener?) { listener = l }

    val itemCount: Int get() = items.size
    fun itemAt(i: Int): PlayItem? = items.getOrNull(i)
    val isSeries: Boolean get() = items.size > 1
    fun isCompleted(i: Int): Boolean = progress.getOrNull(i)?.completed == true

    val isPlaying: Boolean get() = mediaPlayer?.isPlaying == true
    val isSeekable: Boolean get() = mediaPlayer?.isSeekable == true
    val positionMs: Long get() = mediaPlayer?.time ?: 0L
    val durationMs: Long get() = mediaPlayer?.length ?: 0L

    /**
     * Entries with a missing or empty url are skipped, so startIndex counts the kept entries. It
     * is clamped: startIndex 5 with three kept entries gives 2, and -1 gives 0. Any JSON error
     * returns false.
     */
    fun loadPayload(json: String): Boolean {
        return try {
            val o = JSONObject(json)
            val start = o.optInt("startIndex", 0)
            val arr: JSONArray = o.optJSONArray("items") ?: return false
            for (i in 0 until arr.length()) {
                val entry = arr.getJSONObject(i)
                val url = entry.optString("url", "")
                if (url.isEmpty()) continue
                items.add(PlayItem(
                    url = url,
                    title = entry.optString("title", ""),
                    streamId = entry.optString("streamId", ""),
                    movieId = entry.optIntOrNull("movieId"),
                    showId = entry.optIntOrNull("showId"),
                    season = entry.optIntOrNull("season"),
                    episode = entry.optIntOrNull("episode"),
                    resumeMs = entry.optLong("resumeMs", 0)
                ))
            }
            if (items.isEmpty()) return false
            currentIndex = start.coerceIn(0, items.size - 1)
            progress = Array(items.size) { Prog() }
            true
        } catch (_: Exception) { false }
    }

    /**
     * optInt yields 0 for a present value that is not a number.
     */
    private fun JSONObject.optIntOrNull(key: String): Int? = if (has(key) && !isNull(key)) optInt(key) else null

    fun attachTo(layout: VLCVideoLayout) {
        // Both cache sizes are 1500 ms.
        val options = arrayListOf("--network-caching=1500", "--file-caching=1500")
        val vlc = LibVLC(context, options)
        val mp = MediaPlayer(vlc)
        mp.attachViews(layout, null, true, false)
        // Disable digital audio passthrough and prefer the OpenSL ES output; both are best-effort
        // hints, and failures are ignored so playback startup is not affected.
        try { mp.setAudioDigitalOutputEnabled(false) } catch (_: Throwable) {}
        try { mp.setAudioOutput("opensles_android") } catch (_: Throwable) {}
        // The event is not handled on the callback's own thread but handed to the main handler.
        mp.setEventListener { event ->
            main.post { handleEvent(event.type, event) }
        }
        libVLC = vlc
        mediaPlayer = mp
    }

    /**
     * Does nothing unless loadPayload succeeded and attachTo ran first, because playIndex returns
     * early without items or a player.
     */
    fun start() { playIndex(currentIndex) }

    fun playIndex(index: Int) {
        if (index < 0 || index >= items.size) return
        val mp = mediaPlayer ?: return
        val vlc = libVLC ?: return
        currentIndex = index
        // The resume, track and fill state is per media, so it is reset before the new item loads.
        pendingResumeMs = items[index].resumeMs // local resume pos seek once playing
        resumeApplied = false
        tracksSelected = false
        // Scale 0 puts each new item back in Fit mode, matching filled = false.
        filled = false; mp.scale = 0f
        listener?.onLoading(true)
        listener?.onMediaChanged(index, items[index], index > 0, index < items.size - 1)
        val media = Media(vlc, Uri.parse(items[index].url))
        // Hardware decoding is enabled but not forced.
        media.setHWDecoderEnabled(true, false)
        mp.media = media
        // The local handle is released once assigned; the player keeps its own reference.
        media.release()
        mp.play()
    }

    private var pendingResumeMs: Long = 0
    private var resumeApplied = false
    private var tracksSelected = false

    private fun handleEvent(type: Int, e: MediaPlayer.Event) {
        val mp = mediaPlayer ?: return
        when (type) {
            // Reports loading while the buffer fill is below 100 percent.
            MediaPlayer.Event.Buffering -> listener?.onLoading(e.buffering < 100f)
            MediaPlayer.Event.Playing -> {
                listener?.onLoading(false); listener?.onPlayingStateChanged(true)
                // Both calls are guarded by one-shot flags, so repeated Playing events after a
                // pause do not seek or switch tracks again.
                applyResumeIfNeeded(); selectPreferredTracksIfNeeded()
            }
            MediaPlayer.Event.Paused -> listener?.onPlayingStateChanged(false)
            // Advancing happens only on EndReached or EncounteredError.
            MediaPlayer.Event.Stopped -> { /* no auto-advance */ }
            MediaPlayer.Event.ESAdded -> {
                selectPreferredTracksIfNeeded()
                listener?.onTracksChanged()
            }
            MediaPlayer.Event.TimeChanged -> {
                // The resume seek is retried here because the media may not yet be seekable when
                // Playing arrives.
                applyResumeIfNeeded(); listener?.onPositionChanged(mp.time)
                val now = SystemClock.elapsedRealtime()
                // Sampling is throttled: with events every 250 ms, only about one in twelve
                // updates the progress entry.
                if (now - lastSampleAt >= PROGRESS_SAMPLE_MS) { lastSampleAt = now; sampleProgress() }
            }
            MediaPlayer.Event.LengthChanged -> {
                val d = mp.length
                // Lengths of zero or less are ignored, so an earlier known duration is kept.
                if (d > 0) { progress.getOrNull(currentIndex)?.durationMs = d; listener?.onDurationChanged(d) }
            }
            MediaPlayer.Event.EndReached -> {
                // The position is set to the full duration so the entry reads as fully watched.
                // When no duration is known, the last sampled position stays.
                progress.getOrNull(currentIndex)?.let { it.completed = true; if (it.durationMs > 0) it.positionMs = it.durationMs }
                if (currentIndex + 1 < items.size) playIndex(currentIndex + 1) else listener?.onPlaylistEnded()
            }
            MediaPlayer.Event.EncounteredError -> {
                // An error skips to the next item the same way, but it does not mark the failed
                // item completed.
                if (currentIndex + 1 < items.size) playIndex(currentIndex + 1) else listener?.onPlaylistEnded()
            }
        }
    }

    private var lastSampleAt = 0L

    // Minimum interval between progress samples taken on TimeChanged events.
    companion object { private const val PROGRESS_SAMPLE_MS = 3000L }

    // One-shot seek to the resume position once the media is seekable.
    private fun applyResumeIfNeeded() {
        if (resumeApplied) return
        val mp = mediaPlayer ?: return
        // With nothing to resume, the flag is set at once, so later calls return immediately.
        if (pendingResumeMs <= 0) { resumeApplied = true; return }
        // If the media is not seekable yet, the seek stays pending for the next Playing or
        // TimeChanged event.
        if (mp.isSeekable) { mp.time = pendingResumeMs; resumeApplied = true }
    }

    // Selects the first French audio track, if any, once per media; later track callbacks don't switch again.
    private fun selectPreferredTracksIfNeeded() {
        if (tracksSelected) return
        val mp = mediaPlayer ?: return
        val tracks = mp.audioTracks ?: return
        if (tracks.isEmpty()) return
        // Entries with a negative id are not considered.
        val fr = tracks.firstOrNull { it.id >= 0 && looksFrench(it.name) }
        // Marked done only once a French track is picked, as tracks may be announced one by one;
        // without one the selection never switches, so a track picked by the user stands.
        if (fr != null) { mp.audioTrack = fr.id; tracksSelected = true }
    }

    private fun looksFrench(name: String?): Boolean {
        if (name.isNullOrEmpty()) return false
        // Matching is substring-based on the lowercased name; for example, "Français (VFF)"
        // matches on "français".
        val n = name.lowercase()
        return n.contains("french") || n.contains("français") || n.contains("francais")
            || n.contains("vff") || n.contains("vf ") || n.contains("[fr") || n.contains("(fr")
            // ISO 639-2/B and T codes for French
            || n.contains("fre") || n.contains("fra")
    }

    fun play() { mediaPlayer?.play() }
    fun pause() { mediaPlayer?.let { if (it.isPlaying) it.pause() } }
    fun togglePlay() { mediaPlayer?.let { if (it.isPlaying) it.pause() else it.play() } }
    /**
     * Negative times are clamped to 0. The call is ignored when the media cannot seek.
     */
    fun setTime(ms: Long) { mediaPlayer?.let { if (it.isSeekable) it.time = ms.coerceAtLeast(0L) } }

    /**
     * There is no wrap-around at either end; both next and prev do nothing past the bounds.
     */
    fun next() { if (currentIndex + 1 < items.size) playIndex(currentIndex + 1) }
    fun prev() { if (currentIndex - 1 >= 0) playIndex(currentIndex - 1) }

    fun audioTracks(): List<Track> =
        mediaPlayer?.audioTracks?.filter { it.id >= 0 }?.map { Track(it.id, it.name) } ?: emptyList()
    /**
     * Unlike the audio list, negative ids are not filtered out here.
     */
    fun subtitleTracks(): List<Track> =
        mediaPlayer?.spuTracks?.map { Track(it.id, it.name) } ?: emptyList()
    /**
     * Returns -1 when there is no player.
     */
    val currentAudioTrackId: Int get() = mediaPlayer?.audioTrack ?: -1
    val currentSpuTrackId: Int get() = mediaPlayer?.spuTrack ?: -1
    fun selectAudioTrack(id: Int) { mediaPlayer?.audioTrack = id }
    fun selectSubtitleTrack(id: Int) { mediaPlayer?.spuTrack = id }

    // Fit/fill toggle: Fit (scale 0, automatic) shows the whole frame; Fill scales the video so it
    // covers the layout's aspect ratio, cropping the excess.
    fun toggleFill(layout: VLCVideoLayout): Boolean {
        // With no player, the current mode is returned unchanged.
        val mp = mediaPlayer ?: return filled
        if (filled) {
            mp.scale = 0f; filled = false
        } else {
            val vt = mp.currentVideoTrack
            val dw = layout.width; val dh = layout.height
            // If the video or layout size is unknown, the mode stays Fit and false is returned.
            if (vt != null && vt.width > 0 && vt.height > 0 && dw > 0 && dh > 0) {
                // Sample aspect ratio, e.g. 720x576 with SAR 16/15 shows as 720*16/15 = 768 by 576.
                val par = if (vt.sarNum > 0 && vt.sarDen > 0) vt.sarNum.toFloat() / vt.sarDen else 1f
                val videoW = vt.width * par
                // The scale is relative to the video's own pixels: the larger of the layout-to-video
                // ratios, e.g. 768x576 in a 1920x1080 layout gives max(2.5, 1.875) = 2.5.
                mp.scale = maxOf(dw / videoW, dh.toFloat() / vt.height)
                filled = true
            }
        }
        return filled
    }

    // --- Progress ---
    fun sampleProgress() {
        // A zero or negative reading never overwrites a stored value, so the last recorded
        // position and duration survive.
        val mp = mediaPlayer ?: return
        val p = progress.getOrNull(currentIndex) ?: return
        val d = mp.length
        if (d > 0) p.durationMs = d
        val pos = mp.time
        if (pos > 0) p.positionMs = pos
    }

    fun buildProgressJson(): String {
        // The current item is sampled first, so its entry reflects the latest position rather than
        // the last throttled sample.
        sampleProgress()
        val arr = JSONArray()
        items.forEachIndexed { i, item ->
            val p = progress.getOrNull(i) ?: return@forEachIndexed
            // Items that were never played and never completed are left out; the result looks like
            // {"items":[{"streamId":…,"positionMs":…,"durationMs":…,"completed":false}]}.
            if (p.positionMs > 0 || p.completed) {
                arr.put(JSONObject().apply {
                    put("streamId", item.streamId)
                    if (item.movieId != null) put("movieId", item.movieId)
                    if (item.showId != null) put("showId", item.showId)
                    if (item.season != null) put("season", item.season)
                    if (item.episode != null) put("episode", item.episode)
                    put("positionMs", p.positionMs)
                    put("durationMs", p.durationMs)
                    put("completed", p.completed)
                })
            }
        }
        return JSONObject().put("items", arr).toString()
    }

    fun release() {
        // The final sample is taken while the player still exists, so buildProgressJson after
        // release reports the last position.
        sampleProgress()
        // The field is cleared before teardown, so any handleEvent already queued finds no player
        // and returns.
        val mp = mediaPlayer; mediaPlayer = null
        if (mp != null) {
            try { mp.setEventListener(null) } catch (_: Exception) {}
            try { mp.stop() } catch (_: Exception) {}
            try { mp.detachViews() } catch (_: Exception) {}
            try { mp.release() } catch (_: Exception) {}
        }
        try { libVLC?.release() } catch (_: Exception) {}
        libVLC = null
        listener = null
        // Drops queued event posts so none run after release.
        main.removeCallbacksAndMessages(null)
    }
}
