/*
 * Shows the current song's lyric lines in a list and keeps the list scrolled to the line at the
 * playback position. Song changes arrive through the SongSetupWrapper delegate and rebuild the
 * adapter. Each timing clock pushes the adapter's tick into the visible cells and scrolls the
 * list. Device parameter notifications and song transposes rebuild the lines. The shared isActive
 * flag, set in registerListeners and cleared in unregisterListeners, gates the clock and
 * notification work. lastScrollTime and isUserScrolling hold auto-scrolling back while the user
 * moves the list, and listeners added in viewWillAppear are removed in viewWillDisappear.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.lyricviewcontroller

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentLyricBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.TimingClockController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.TimingClockControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeController
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeType
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzeType
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

/**
 * Registers itself as a delegate of SongSetupWrapper and TimingClockController while its view is
 * loaded, and supplies the help entry for the lyric list.
 */
class LyricFragment : CommonFragment(),
    SongSetupWrapperDelegate,
    TimingClockControllerDelegate,
    HelpInfoProvidable {

    /**
     * updateViewVisibility picks one value per call; noSong stays the result when there is no
     * song, no analysis result, or a pdf song.
     */
    enum class LyricViewType { noSong, audio, midi, noLyric, disabledLyric }

    private lateinit var binding: FragmentLyricBinding
    private var lyricAdapter: LyricListViewAdapter? = null
    private var lastSongId: String? = null
    /**
     * Wall-clock milliseconds of the last touch scroll, fling or pedal action; while non-null,
     * scrollToCurrentLine does not move the list until the value is cleared after two seconds or
     * when playback and recording stop.
     */
    private var lastScrollTime: Long? = null
    private var isUserScrolling = false
    /**
     * Target of the last automatic scroll, kept with lastScrolledOffset so that a clock tick
     * aiming at the same row and pixel offset does nothing.
     */
    private var lastScrolledPosition: Int = 0
    private var lastScrolledOffset: Int = 0
    /**
     * Filled by saveScrollPosition and restored by refreshLyricList when the same song is shown
     * again off the main thread.
     */
    private var savedFirstPosition: Int = 0
    private var savedTopOffset: Int = 0
    private var viewWidth: Int = 0
    /**
     * Kept so viewWillDisappear can remove a pre-draw listener that has not fired yet.
     */
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    /** Run each time the list has been laid out, before it scrolls to the current line. */
    var layoutCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_lyric, container, false)
        binding = FragmentLyricBinding.bind(inflate)
        // A clickable root consumes touch events, so taps on empty parts of the screen do not
        // reach views beneath it.
        inflate.isClickable = true
        return inflate
    }

    /**
     * Set NowLine
     */
    override fun onTimingClock(beat: Int, measure: Int, clockCount: Int) {
        // The clock may call in off the UI thread, so the work is posted there. The weak reference
        // lets the posted block do nothing if the fragment has been collected by then. A nonzero
        // clockCount becomes firstRecycle, giving a smooth scroll; clockCount 0 makes the list
        // jump.
        if (context == null) {
            return
        }
        if (!isActive) {
            return
        }
        val latestResult = WeakReference(this)
        CommonUtility.runOnUiThread {
            val fragment = latestResult.get() ?: return@runOnUiThread
            fragment.updateChordTicks()
            fragment.binding.lyricListView.invalidate()
            fragment.scrollToCurrentLine(clockCount != 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The view exists: the screen listens to the song and the clock, and lays out the lyrics. */
    override fun viewDidLoad() {
        registerListeners()
        refreshLyricList()
    }

    /** The view goes: where the list was is kept, and the screen stops listening. */
    override fun viewDidUnload() {
        saveScrollPosition()
        unregisterListeners()
    }

    /** The song's analysis was replaced: its lyric lines are laid out again. */
    override fun didAnalyzeData() {
        if (context == null) {
            return
        }
        CommonUtility.runOnUiThread { refreshLyricList() }
    }

    /**
     * Rebuilds the lines, then passing true makes updateViewVisibility rebuild them again and
     * notify the list when the MIDI lyric view is chosen.
     */
    fun onTransposeChanged() {
        if (context == null) {
            return
        }
        getJaldeTo()
        lyricAdapter!!.buildLyricLines()
        updateViewVisibility(true)
    }

    /**
     * A new adapter sized to the parent's width is made only when the parent view exists;
     * otherwise the current adapter is reused. On the main thread the list jumps to the current
     * line. Off it, the saved row and offset are restored when the song id matches the previous
     * refresh, else the list goes to row 0. lastSongId is updated only after that comparison.
     */
    fun refreshLyricList() {
        val parentView = this@LyricFragment.parentFragment?.view
        if (parentView != null) {
            viewWidth = parentView.width
            lyricAdapter = LyricListViewAdapter(viewWidth, activity!!)
            binding.lyricListView.adapter = lyricAdapter
        }

        updateViewVisibility(false)
        lyricAdapter!!.buildLyricLines()
        lyricAdapter!!.notifyDataSetChanged()

        val song = SongSetupWrapper.shared.currentSong

        if (song != null) {
            if (CommonUtility.isOnMainThread) {
                scrollToCurrentLine(false)
            } else {
                if (lastSongId != null && lastSongId == song.id) {
                    binding.lyricListView.setSelectionFromTop(savedFirstPosition, savedTopOffset)
                } else {
                    binding.lyricListView.setSelection(0)
                }
            }
        }

        val currentSong = SongSetupWrapper.shared.currentSong
        if (currentSong != null) {
            lastSongId = currentSong.id
        }
        updateViewVisibility(false)
        updateChordTicks()
    }

    /**
     * Runs the caller's layoutCallback and then scrolls once, just before the next frame draws.
     * The listener removes itself first so it fires only once, and by then the list is laid out,
     * which scrollToCurrentLine requires.
     */
    fun onLayoutReady(firstRecycle: Boolean) {
        val listener = this.layoutCallback
        listener?.invoke()
        preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.lyricListView.viewTreeObserver.removeOnPreDrawListener(this)
                scrollToCurrentLine(firstRecycle = firstRecycle)
                return true
            }
        }
        binding.lyricListView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    /**
     * isActive is set before the delegates are added so the first callbacks are not dropped.
     */
    fun registerListeners() {
        isActive = true
        SongSetupWrapper.shared.addDelegate(this)
        TimingClockController.self.addDelegate(this)

        if (CommonUtility.isAppInBackground) {
            binding.nonLyricLabel.gravity = Gravity.START
        }
        binding.lyricListView.setBackgroundColor(Color.BLACK)

        isUserScrolling = false
        // Touch scrolls and flings mark the user as scrolling and stamp the time. Going idle
        // clears only the flag, so auto-scrolling still waits for the two-second rule in
        // scrollToCurrentLine.
        binding.lyricListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }

            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                when (scrollState) {
                    AbsListView.OnScrollListener.SCROLL_STATE_FLING -> {
                        isUserScrolling = true
                        lastScrollTime = System.currentTimeMillis()
                    }
                    AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> {
                        isUserScrolling = false
                    }
                    AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL -> {
                        isUserScrolling = true
                        lastScrollTime = System.currentTimeMillis()
                    }
                }
            }
        })
    }

    /**
     * Calls destruction on every line's lyric info and every chord's data held by the adapter
     * before dropping both delegates; isActive is cleared last.
     */
    fun unregisterListeners() {
        if (lyricAdapter != null) {
            for (lineLyricsInfo in lyricAdapter!!.lyricInfos) {
                lineLyricsInfo.destruction()
            }
            for (chordInfoss in lyricAdapter!!.chordInfosList) {
                for (chordInfos in chordInfoss) {
                    chordInfos.chordData.destruction()
                }
            }
        }
        SongSetupWrapper.shared.removeDelegate(this)
        TimingClockController.self.removeDelegate(this)
        isActive = false
    }

    /**
     * The first child's top is the pixel offset of the first visible row, negative when that row
     * is partly scrolled off. The adapter is detached afterward, so the list stays empty until
     * refreshLyricList attaches a new one.
     */
    override fun saveScrollPosition() {
        super.saveScrollPosition()

        //SaveLastPosition
        val view = binding.lyricListView.getChildAt(0)
        if (view != null) {
            val firstVisiblePosition = binding.lyricListView.firstVisiblePosition
            val topOffset = view.top
            savedFirstPosition = firstVisiblePosition
            savedTopOffset = topOffset
        }
        binding.lyricListView.adapter = null
    }

    override fun viewWillAppear(firstTime: Boolean) {
        val latestResult = WeakReference(this)
        // The bundle's paramID is compared with Pid ordinals. A lyric/chord on-off change rebuilds
        // the lines, and any of the four pedal actions handles its Boolean data.
        NotificationCenter.shared.addObserverFor(this, { any ->
            val bundle = any
            if (isActive) {
                val paramID = bundle.get("paramID") as Int
                val changedScope = (paramID == Pid.SONG_LYRIC_CHORD_ON_OFF.ordinal)
                when {
                    changedScope -> {
                        CommonUtility.runOnUiThread {
                            lyricAdapter!!.buildLyricLines()
                            lyricAdapter!!.notifyDataSetChanged()
                        }
                    }
                    (paramID == Pid.PEDAL_ACTION_RIGHT.ordinal) || (paramID == Pid.PEDAL_ACTION_CENTER.ordinal) ||
                        (paramID == Pid.PEDAL_ACTION_LEFT.ordinal) || (paramID == Pid.PEDAL_ACTION_AUX.ordinal) -> {
                        CommonUtility.runOnUiThread {
                            val value = bundle.get("data")
                            val parameterValue = value as Boolean
                            if (binding.lyricListView.visibility == View.VISIBLE) {
                                MediaSessionCompat.z3(binding.lyricListView, MediaSessionCompat.G5(paramID), parameterValue, false)
                            }
                            // Stamping the time makes a pedal action count as a manual scroll, so
                            // auto-scrolling pauses for two seconds after it.
                            lastScrollTime = System.currentTimeMillis()
                        }
                    }
                }
            }
        }, "updateModelByDevice")

        // Only song transposes rebuild the lines; the weak reference keeps the handler from
        // holding the fragment.
        TransposeController.instance.transposeHandlers.addHandler(arrayOf<Void>(), this) { transposeType ->
            val fragment = latestResult.get()
            if (fragment != null && transposeType == TransposeType.song) {
                CommonUtility.runOnUiThread {
                    fragment.lyricAdapter!!.buildLyricLines()
                    fragment.lyricAdapter!!.notifyDataSetChanged()
                }
            }
        }
        FIRAnalyticsWrapper.shared.logScreen("Song - Main - Lyric")
    }

    /**
     * Removes a pending pre-draw listener so no scroll fires after the screen goes, along with the
     * observers from viewWillAppear; the song and clock delegates stay until viewDidUnload.
     */
    override fun viewWillDisappear(viewClosing: Boolean) {
        preDrawListener?.let {
            binding.lyricListView.viewTreeObserver.removeOnPreDrawListener(it)
        }
        NotificationCenter.shared.removeObserver(this)
        TransposeController.instance.transposeHandlers.removeHandler(this)
    }

    /**
     * Returns the shared analysis result for the current song; callers treat null as nothing
     * analysed.
     */
    fun getJaldeTo(): JaldeToWrapper? {
        return SongSetupWrapper.shared.jaldeTo
    }

    /**
     * Example: a userMIDI song whose analysis has lyrics gives midi and shows the list. The same
     * song without lyrics gives noLyric and shows the label with its text. A presetMIDI song while
     * the current instrument type is in the set tested below gives disabledLyric without
     * consulting the analysis. Audio songs with lyrics hide both the list and the label, as noSong
     * does.
     */
    fun updateViewVisibility(updateTicks: Boolean) {
        var lyricView = LyricViewType.noSong
        val songControlSelector = SongRecController.instance.songControlSelector!!
        val song = songControlSelector.currentSong
        if (song != null) {
            when (song.songType) {
                SongType2.userMIDI -> {
                    val info = getJaldeTo()
                    if (info != null) {
                        if (info.hasLyrics()) {
                            lyricView = LyricViewType.midi
                        } else {
                            lyricView = LyricViewType.noLyric
                        }
                    }
                }
                SongType2.userAudioWave, SongType2.userAudioAAC, SongType2.userAudioOther, SongType2.deviceAudio, SongType2.demoAudio -> {
                    val info = getJaldeTo()
                    if (info != null) {
                        if (info.hasLyrics()) {
                            lyricView = LyricViewType.audio
                        } else {
                            lyricView = LyricViewType.noLyric
                        }
                    }
                }
                SongType2.presetMIDI -> {
                    if (MediaSessionCompat.e1(InstrumentType.Companion).contains(dbManagerProvider.getCurrentInstType())) {
                        lyricView = LyricViewType.disabledLyric
                    } else {
                        val info = getJaldeTo()
                        if (info != null) {
                            if (info.hasLyrics()) {
                                lyricView = LyricViewType.midi
                            } else {
                                lyricView = LyricViewType.noLyric
                            }
                        }
                    }
                }
                SongType2.pdf -> {}
            }
        }

        when (lyricView) {
            LyricViewType.audio -> {
                binding.midiCollectionView.visibility = View.INVISIBLE
                binding.nonLyricLabel.visibility = View.INVISIBLE
            }
            LyricViewType.noSong -> {
                binding.midiCollectionView.visibility = View.INVISIBLE
                binding.nonLyricLabel.visibility = View.INVISIBLE
            }
            LyricViewType.noLyric -> {
                binding.midiCollectionView.visibility = View.INVISIBLE
                binding.nonLyricLabel.text = Localize.getString(R.string.String_00578)
                binding.nonLyricLabel.visibility = View.VISIBLE
                MediaSessionCompat.X2(binding.nonLyricLabel)
            }
            LyricViewType.midi -> {
                binding.midiCollectionView.visibility = View.VISIBLE
                binding.nonLyricLabel.visibility = View.INVISIBLE
                if (updateTicks) {
                    lyricAdapter!!.buildLyricLines()
                    lyricAdapter!!.notifyDataSetChanged()
                }
            }
            LyricViewType.disabledLyric -> {
                binding.midiCollectionView.visibility = View.INVISIBLE
                binding.nonLyricLabel.text = Localize.getString(R.string.String_00087)
                binding.nonLyricLabel.visibility = View.VISIBLE
                MediaSessionCompat.X2(binding.nonLyricLabel)
            }
        }
    }

    /**
     * Returns without scrolling unless the list is laid out, the screen is active, an adapter
     * exists and the analysis is MIDI.
     */
    fun scrollToCurrentLine(firstRecycle: Boolean) {
        if (!binding.lyricListView.isLaidOut) {
            return
        }
        if (!isActive) {
            return
        }
        if (lyricAdapter == null) {
            return
        }

        getJaldeTo()?.apply {
            if (this.analyzeType != AnalyzeType.MIDI) {
                return
            }
        } ?: apply {
            return
        }

        val currentTick = lyricAdapter!!.playbackOffset
        var lineOffset = 0.0f
        var position: Int? = null
        var neHageLastscroll = false

        // Picks the first line whose first lyric tick is at or after currentTick; lines without
        // lyrics are skipped. Example: lines starting at ticks 0, 960 and 1920 with currentTick
        // 1000 give position 2. The cell's y for that tick minus 70 dp becomes lineOffset. With y
        // 300 px and 70 dp at density 2 (140 px), lineOffset is 160 and offset is -160.
        for (i in 0 until lyricAdapter!!.lineCount) {
            val lineLyricsInfo = lyricAdapter!!.lyricInfos[i]
            val tick = lineLyricsInfo.lyricInfos.firstOrNull()?.tick
            if (tick == null || currentTick > tick.toInt()) {
                continue
            }

            val y = LyricListViewCell.findLyricPosition(context!!, currentTick, lineLyricsInfo.lyricInfos, lyricAdapter!!.screenWidth.toFloat()).first.y
            lineOffset = y - CommonUI.dpToPx(
                context!!,
                70.0f
            )
            position = i
            break
        }

        if (position == null) {
            // When currentTick is past every line, the target is one past the last row index.
            position = lyricAdapter!!.lineCount
        }

        val recController = SongRecController.instance
        val songControlSelector = recController.songControlSelector!!
        val recordingControlSelector = recController.recordingControlSelector!!
        // Auto-scrolling resumes two seconds after a manual scroll, or once playback and recording have stopped.
        if (lastScrollTime != null) {
            val diffTime: Float = (System.currentTimeMillis() - lastScrollTime!!) / 1000.0f
            if (diffTime >= 2.0 || (!songControlSelector.isPlaying && recordingControlSelector.controlStatus() == SongControlStatus.stop)) {
                lastScrollTime = null
                neHageLastscroll = true
            }
        }
        // neHageLastscroll forces a scroll after the manual-scroll pause ends, even when the
        // target is unchanged.
        val offset = -lineOffset.toInt()
        if (!neHageLastscroll && lastScrolledPosition == position && lastScrolledOffset == offset) {
            return
        }
        // firstRecycle gives a smooth scroll, repeated to the same target 250 ms later on the main
        // looper. Otherwise the list jumps directly. The target is recorded only when a scroll is
        // actually issued.
        if (!isUserScrolling && lastScrollTime == null) {
            if (firstRecycle) {
                binding.lyricListView.smoothScrollToPositionFromTop(position, offset)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.lyricListView.smoothScrollToPositionFromTop(position!!, offset)
                }, 250)
            } else {
                binding.lyricListView.setSelectionFromTop(position, offset)
            }
            lastScrolledPosition = position
            lastScrolledOffset = offset
        }
    }

    /**
     * Pushes the adapter's playback tick into each visible cell's currentTick; rows off screen are
     * not touched. Every child is cast to LyricListViewCell, and nothing is pushed unless the
     * analysis is MIDI.
     */
    fun updateChordTicks() {
        getJaldeTo()?.apply {
            if (this.analyzeType != AnalyzeType.MIDI) {
                return
            }
        } ?: apply {
            return
        }

        val currentTick = lyricAdapter!!.playbackOffset

        for (i in 0 until binding.lyricListView.childCount) {
            val cell = binding.lyricListView.getChildAt(i) as LyricListViewCell

            cell.currentTick.setValue(currentTick)
        }
    }

    /**
     * Gives a single help entry, attached to the lyric list view.
     */
    override fun getHelpInfos(): List<ViewInfo> {
        return listOf(ViewInfo(binding.midiCollectionView, Localize.getString(R.string.String_00930)))
    }
}
