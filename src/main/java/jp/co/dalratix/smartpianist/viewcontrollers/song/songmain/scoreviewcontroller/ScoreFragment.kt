/*
 * Shows the analysed score of the current song as pages in a ViewPager and keeps a translucent
 * play bar over the staves at the playback position. Taps, pedals and song-controller callbacks
 * either move playback or turn pages. Page contents come from ScorePagerAdapter.getItem, which
 * calls createPageFragment to place one ScoreDrawer per staff; drawers are cached in drawers by
 * global staff index and dropped again in destroyItem. Audio positions go through
 * scrollToCurrentPosition and measure/beat positions go straight to scrollToMeasure, which picks
 * the page, moves the bar and lets staves above the playing one preview the next page. The
 * lifecycle calls pair up: viewDidLoad/viewDidUnload add and remove delegates and the page
 * listener, and viewDidAppear/viewWillDisappear add and remove notification observers and
 * ScoreDrawController handlers.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.scoreviewcontroller

import android.graphics.Rect
import android.os.Bundle
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import android.support.v4.media.session.MediaSessionCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import java.util.Date
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentScoreBinding
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.currentInstrument
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.HighLevelPCRSender
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.ScoreDrawController
import jp.co.dalratix.smartpianist.parametercontroller.song.ScoreDrawControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.ABRepeatControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayerStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzeType
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.PageTurn
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.util.MutablePair
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.PlaybackLoopState
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import jp.co.dalratix.smartpianistcore.spec.AudioSongScoreAbility
import kotlin.math.ceil

/**
 * Acts as delegate for the song selector, the AB repeat controller, SongSetupWrapper, ScoreDrawer
 * and ScoreDrawController. The first three are registered in viewDidLoad and removed in
 * viewDidUnload, while each ScoreDrawer gets this fragment as delegate when createPageFragment
 * builds it.
 */
class ScoreFragment : CommonFragment(), SongControllerDelegate, ABRepeatControllerDelegate, SongSetupWrapperDelegate, ScoreDrawerDelegate, ScoreDrawControllerDelegate, HelpInfoProvidable {
    lateinit var rootView: View
    /**
     * Bound to rootView in createView; as it is lateinit, every method that touches binding
     * assumes createView has already run.
     */
    lateinit var binding: FragmentScoreBinding

    /**
     * ViewPagerのアダプタ
     */
    private var pagerAdapter: ScorePagerAdapter? = null

    /**
     * 楽譜をスクロールさせているか？
     */
    private var isPageScrolling: Boolean = false

    /**
     * Pending listener that reads the ViewPager size before the next draw; kept so viewWillAppear
     * can replace it and viewWillDisappear can remove it before it fires.
     */
    private var preDrawListener: OneShotPreDrawListener? = null

    /**
     * 各ページ内に表示する楽譜の幅
     */
    private var staffWidth: Float = 0.0f

    /**
     * 各ページ内に表示する楽譜の高さ
     */
    private var staffHeight: Float = 0.0f

    /**
     * 最終ページ（lastPageIndex）のページインデックス
     */
    private var lastPageIndex: Int = 0

    /**
     * Tick position of the first staff of the page most recently built by getItem, as returned by
     * songTick. reloadScore uses it to choose which page to build first, and didAnalyzeData resets
     * it to 0 when the analysis is gone.
     */
    private var pageTickOffset: Int = 0

    private val lifeDetector = LifeDetector("ScoreViewController")

    /**
     * Its connection state feeds displayMode, and viewDidAppear sets its onStateChanged callback
     * to refresh pages, status text and background.
     */
    private val instrumentConnection = InstrumentConnection()

    /**
     * 再生位置を示すビュー
     */
    private val playView: View by lazy { View(context) }

    /**
     * ScoreDrawer cache keyed by global staff index (page × staves per page + staff within page).
     * createPageFragment adds to it, destroyItem removes one page's range and clearPages empties
     * it. Each drawer keeps originalStaffNumber while its staffNumber may point at a staff of the
     * next page.
     */
    private var drawers = mutableMapOf<Int, ScoreDrawer>()

    /**
     * Used only by reqChangePlayTick, to send the new SONG_POSITION for songs that are not
     * audio-analysed.
     */
    private val pcrSender: HighLevelPCRSender = DependencySetup.shared.highLevelPCRSender

    /**
     * Time of the last manual page turn (swipe or pedal); while it is non-null, scrollToMeasure
     * does not move the pager by itself. reqChangePlayTick clears it, and scrollToMeasure clears
     * it once v5 of now and it reaches 2.0, or when nothing plays and the recorder is stopped.
     */
    private var lastPageChangeTime: Date? = null

    /** パラメータの再生時間から楽譜上の位置(tick)を返します */
    private fun tickFromSongTime(wrapper: JaldeToWrapper, currentStartTick: Int, paramId: Pid): Int {
        val value = MediaSessionCompat.L5(parameterStorage, paramId, null, null, 6, null)
        // The value read for paramId is cast to Int; it is divided by 1000 below and then taken as
        // a fraction of songDuration.
        val time = value as Int
        val songTime =
                time / 1.0e+3
        val songDuration =
                SongSetupWrapper.shared.songDuration
        // Maps the fraction of the song onto the analysed sample count, rounding up: a stored
        // value of 30000 with songDuration 120.0 and numberOfSamples 1000 gives ceil(1000 × 0.25)
        // = 250. A songDuration of zero or less gives sample 0 instead of dividing by it.
        val sample: Int =
                if (songDuration > 0.0) ceil(wrapper.numberOfSamples * (songTime / songDuration)).toInt() else 0
        val ticks = wrapper.tick(wrapper.beatIndex(sample))
        // Ticks are made relative to currentStartTick, the score's first tick; a position before
        // it is clamped to 0 rather than going negative.
        return if (ticks < currentStartTick) 0 else ticks - currentStartTick
    }

    /** 小節と拍から楽譜の拍子のindexを割り出し、楽譜上の拍子の位置(tick)を返します */
    private fun tickOfMeasureBeat(wrapper: JaldeToWrapper, currentStartTick: Int, measure: Int, beat: Int): Int {
        // A negative measure or beat returns -1, the same value abRepeatTicks uses for a point
        // that is not set; callers pass 1-based positions minus one, so an input of 0 ends up
        // here.
        if ((measure < 0) || (beat < 0)) {
            return -1
        }
        val fixedMeasure = measure
        val fixedBeat = beat
        // The beat index is the first beat of the 0-based measure plus the 0-based beat; for
        // example, measure 3 starting at beat index 12 with beat 1 gives tick(13).
        val ticks = wrapper.tick(wrapper.beatIndexOfMeasure(fixedMeasure) + fixedBeat)
        return if (ticks < currentStartTick) 0 else ticks - currentStartTick
    }

    /** ABリピートの開始位置と終了位置(tick)。設定されていない場合は -1 */
    private val abRepeatTicks: Pair<Int, Int>
        get() {
            // Compared with the controller's loopState below: only in this state is the B point
            // computed, otherwise B stays -1 while A is set.
            val looping = PlaybackLoopState.looping
            // If either analysis result is missing, the result is (-1, -1), the same value as when
            // AB repeat is off.
            val wrapper = SongSetupWrapper.shared.jaldeTo ?: return Pair(-1, -1)
            val localWrapper = ScoreDrawController.shared.scoreWrapper ?: return Pair(-1, -1)
            val controller = SongRecController.instance
            val state = controller.abRepeatController!!.loopState
            if (state != PlaybackLoopState.normal) {
                val ticks = MutablePair(-1, -1)
                val startTick = localWrapper.startTick()
                // Audio songs store A and B as play times under their own Pids. Other songs use
                // abRepeatPositions, a pair of 1-based [measure, beat] entries that are made
                // 0-based before lookup.
                if (controller.songControlSelector!!.songKind == SelectSongKind.audio) {
                    ticks.first = tickFromSongTime(wrapper, startTick, Pid.AUDIO_ABREPEAT_A)
                    if (state == looping) {
                        // B is moved one tick back, so the range ends just before the B point.
                        ticks.second = tickFromSongTime(wrapper, startTick, Pid.AUDIO_ABREPEAT_B) - 1
                    }
                } else {
                    val positions = controller.abRepeatController!!.abRepeatPositions
                    ticks.first = tickOfMeasureBeat(wrapper, startTick, positions[0][0] - 1, positions[0][1] - 1)
                    if (state == looping) {
                        ticks.second = tickOfMeasureBeat(wrapper, startTick, positions[1][0] - 1, positions[1][1] - 1) - 1
                    }
                }
                return ticks.toPair()
            }
            return Pair(-1, -1)
        }

    /** 楽譜の表示状態 */
    private val displayMode: ScoreDisplayMode
        get() {
            // Checks run in priority order: no current song, then a preset MIDI song on an
            // instrument type from e1, no analysis, no connection, and an audio score not
            // supported by the connected spec. After those come analysis done, analysis failed, or
            // analysis still running.
            var mode = ScoreDisplayMode.notShow_noSong
            val controller = SongRecController.instance
            val info = controller.songControlSelector!!.currentSong ?: return mode
            if (info.songType == SongType2.presetMIDI
                    && MediaSessionCompat.e1(InstrumentType.Companion).contains(currentInstrument.instrumentType)) {
                return ScoreDisplayMode.disabledPresetSongScore
            }
            if (SongSetupWrapper.shared.jaldeTo != null) {
                if (instrumentConnection.getConnectionState() != InstrumentConnectionState.notConnected) {
                    if (DependencySetup.shared.appStateStore.current.spec.audioSongScoreAbility == AudioSongScoreAbility.no
                            && controller.songControlSelector!!.songKind == SelectSongKind.audio) {
                        return ScoreDisplayMode.notShow_AudioSongScoreFeatureIsNotAvailable
                    }
                    val drawController = ScoreDrawController.shared
                    if (drawController.scoreWrapper != null) {
                        return if (!drawController.analyzingFailed) ScoreDisplayMode.show else ScoreDisplayMode.notShow_AnalyzingFailed
                    }
                    return ScoreDisplayMode.scoreAnalyzing
                }
                // With analysis present but no instrument connected, the mode becomes
                // notShow_NotConnectedToInstrument; without analysis it stays notShow_noSong.
                mode = ScoreDisplayMode.notShow_NotConnectedToInstrument
            }
            return mode
        }

    /**
     * Tracks user scrolling of the pager, where 0 is idle, 1 dragging and 2 settling in
     * ViewPager's scroll states. Both moving states record lastPageChangeTime, so a swipe pauses
     * automatic page following in scrollToMeasure.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

        override fun onPageScrollStateChanged(i: Int) {
            when (i) {
                0 -> {
                    isPageScrolling = false
                }
                1 -> {
                    isPageScrolling = true
                    lastPageChangeTime = Date()
                }
                2 -> {
                    isPageScrolling = true
                    lastPageChangeTime = Date()
                }
            }
        }

        override fun onPageSelected(i: Int) {}

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_score, container, false)
        rootView = view
        // A clickable root consumes touches that no child handles, so they do not reach views
        // behind the fragment.
        rootView.isClickable = true
        binding = FragmentScoreBinding.bind(rootView)
        return rootView
    }

    /**
     * 指定したページの楽譜を表示する ScorePageFragment を作成します。
     *
     * @param page1 ページのインデックス
     * @return ScorePageFragment object
     */
    fun createPageFragment(page1: Int): ScorePageFragment {


        // Both analysis results are needed. If either is missing, or the score wrapper's handle is
        // 0, an empty page fragment is returned and no drawers are created.
        val localWrapper = ScoreDrawController.shared.scoreWrapper
        val wrapper = SongSetupWrapper.shared.jaldeTo

        if (localWrapper == null || wrapper == null) {
            return ScorePageFragment.newInstance()
        }

        if (localWrapper.handle == 0L) {
            return ScorePageFragment.newInstance()
        }

        // 1ページに収まるStaffの数
        val numStavesOfPage = localWrapper.onePageStaffNum

        // Page index holding the play position. It stays -1 when not connected or when a page
        // holds a single staff, which skips the next-page preview below.
        var nextScheduledIdx = -1

        // Index, within that page, of the staff being played; staves before it show the next
        // page's staves.
        var notScheduledIdx = -1

        if (InstrumentConnectionState.getInstrumentConnectionState() != InstrumentConnectionState.notConnected && numStavesOfPage > 1) {

            val currentMode = SongRecController.instance.songControlSelector!!
            val t: Int
            // Audio analysis (unless the song kind is lss) takes the play position from the audio
            // player and maps it to a sample and beat, as tickFromSongTime does. Other songs read
            // SONG_POSITION as a 1-based [measure, beat] list.
            if (wrapper.analyzeType == AnalyzeType.audio && currentMode.songKind !== SelectSongKind.lss) {
                val currentTick =
                        AudioManagerWrapper.getSongPlayPosition() / 1.0e+3
                val songDuration = SongSetupWrapper.shared.songDuration
                val currentSample: Int = if (songDuration > 0.0) ceil(wrapper.numberOfSamples * (currentTick / songDuration)).toInt() else 0
                t = wrapper.tick(wrapper.beatIndex(currentSample))
            } else {
                val value = MediaSessionCompat.L5(parameterStorage, Pid.SONG_POSITION, null, null, 6, null)
                val pos = value as List<Int>
                t = wrapper.tick(wrapper.beatIndexOfMeasure(pos[0] - 1) + (pos[1] - 1))
            }

            // Made relative to the score's start tick and clamped at 0, as in tickFromSongTime.
            val tickForIndex =
                    if (t < localWrapper.startTick()) 0 else t - localWrapper.startTick()

            // A negative result from either lookup is treated as page 0 or staff 0.
            nextScheduledIdx = localWrapper.getPlayTickPage(tickForIndex, wrapper.resolution)
            if (nextScheduledIdx < 0) {
                nextScheduledIdx = 0
            }
            notScheduledIdx = localWrapper.getPlayTickStaffInPage(arrayOf<Void>(), tickForIndex, wrapper.resolution)
            if (notScheduledIdx < 0) {
                notScheduledIdx = 0
            }
        }

        val ticks = abRepeatTicks
        // Global staff index of the first staff on this page; page 2 with 4 staves per page starts
        // at staff 8.
        val startAt = page1 * numStavesOfPage
        val staffLayoutParams = arrayListOf<Pair<ScoreDrawer, FrameLayout.LayoutParams>>()
        for (staffNumberInPage in 0 until numStavesOfPage) {
            val staffNumber = staffNumberInPage + startAt

            // 五線ドロワがまだなければ生成します。
            val aDrawer = drawers[staffNumber]

            // Width comes from the pager size captured before drawing, so it is 0 until the
            // pre-draw listener from viewWillAppear has run; height and top margin come from the
            // score wrapper.
            val layoutParams =
                    FrameLayout.LayoutParams(
                            Math.round(staffWidth),
                            Math.round(localWrapper.staffHeight())
                    )
            layoutParams.topMargin = Math.round(localWrapper.staffTop(staffNumber)).toInt()
            // A cached drawer is reused when present. Otherwise a new one is set up with this
            // fragment as delegate, the staff number and the current AB ticks, and is cached under
            // its global index.
            if (aDrawer == null) {
                val drawer = ScoreDrawer(context!!)
                drawer.delegate = this
                drawer.wrapper = localWrapper
                drawer.originalStaffNumber = staffNumber
                drawer.staffNumber = staffNumber
                drawer.offsetMeasure = wrapper.offsetMeasure()
                drawer.abRepeatTickA = ticks.first
                drawer.abRepeatTickB = ticks.second

                drawer.resolution = wrapper.resolution
                staffLayoutParams.add(Pair(drawer, layoutParams))

                drawers[staffNumber] = drawer
            } else {

                staffLayoutParams.add(Pair(aDrawer, layoutParams))

            }

            // 再生位置のページでは、再生位置より前の五線に次のページの五線を描画します。
            if (nextScheduledIdx >= 0) {
                val drawer = drawers[staffNumber]
                if (drawer != null) {
                    if (page1 == nextScheduledIdx && staffNumberInPage < notScheduledIdx) {
                        if (nextScheduledIdx < lastPageIndex) {
                            drawer.staffNumber = staffNumberInPage + (nextScheduledIdx + 1) * numStavesOfPage
                        }
                    } else if (drawer.staffNumber != drawer.originalStaffNumber) {
                        drawer.staffNumber = drawer.originalStaffNumber
                    }
                }
            }
        }

        // The shared playView goes along as overlay; scrollToMeasure later moves it to the page
        // that is playing.
        val overLayView = playView
        val fragment = ScorePageFragment()
        fragment.staffList = staffLayoutParams
        fragment.overlayView = overLayView
        return fragment
    }

    /**
     * 楽譜の状態を確認し、楽譜表示の更新を行う
     */
    fun updateScoreStatus() {

        // 自身が画面表示に存在しない場合には以降の処理を行わない
        context ?: return

        // 更新を行う
        refreshPages()
    }

    /**
     * 現在の曲情報の更新
     */
    fun songSetupWrapperUpdateCurrentSongInfo() {

        // 自身が画面表示に存在しない場合には以降の処理を行わない
        context ?: return

        // メインスレッドで処理を行う
        CommonUtility.runOnUiThread { // 楽譜のリロード
            reloadScore()
        }

    }

    /**
     * 解析情報の更新
     */
    override fun didAnalyzeData() {
        // 自身が画面表示に存在しない場合には以降の処理を行わない
        context ?: return

        // 解析情報がない場合、表示内容をクリアする
        if (SongSetupWrapper.shared.jaldeTo == null) {
            // クリア処理
            clearPages()
            // 背景の更新
            updateBackground()
            // With the analysis gone, the page offset from getItem is reset, so the next
            // reloadScore looks up the page of tick 0.
            pageTickOffset = 0
            (binding.viewPager.adapter as? ScorePagerAdapter)?.clearPageFragments()
            // 登録されたviewを削除
            binding.viewPager.removeAllViews()
        } else {
            // 楽譜データのステータスを更新するかを確認・楽譜表示メソッド(refreshPages())の呼び出し
            refreshPages()
        }
    }

    /**
     * Called from onSongSelected; it refreshes only while the fragment is attached.
     */
    fun updateSongStatus() {
        // 自身が画面表示に存在しない場合には以降の処理を行わない
        context ?: return

        // 楽譜データのステータスを更新するかを確認・楽譜表示メソッド(refreshPages())の呼び出し
        refreshPages()
    }

    /**
     * 楽譜上で指定された位置への再生位置の変更を要求する
     */
    fun reqChangePlayTick(beat: Int) {

        // 自身が画面表示に存在しない場合には以降の処理を行わない
        context ?: return

        // Instrument types in the set returned by C1 ignore taps on the score.
        if ((MediaSessionCompat.C1(InstrumentType.Companion).contains(currentInstrument.instrumentType))) {
            return
        }

        // 接続状況の取得
        val status = SongUtility.getSongPlayerStatus()

        // Only these four player states move playback; any other status returns without action.
        if (
                status === SongPlayerStatus.connectedAndSongIsMIDI ||
                status === SongPlayerStatus.connectedAndSongIsAudio  ||
                status === SongPlayerStatus.disconnectedAndSongIsAudio ||
                status === SongPlayerStatus.connectedAndSongIsLss
           ) {

            val model = SongSetupWrapper.shared
            val info = model.jaldeTo
            val localWrapper = ScoreDrawController.shared.scoreWrapper

            // 楽譜が表示できない場合を考慮
            // 例：解析中等
            if (info == null || localWrapper == null) {
                // nothing
            } else {
                val currentMode = SongRecController.instance.songControlSelector!!
                // The tapped beat is turned back into an absolute tick by adding the score's start
                // tick, then into a 0-based measure index of the analysis.
                val offsetFromTop: Int =
                        localWrapper.songTick(beat, info.resolution)

                val offsetAbsTick = localWrapper.startTick() + offsetFromTop
                // 何小節目か
                val measure = info.measureIndexOfBeat(info.beat(offsetAbsTick))

                // Cleared so the pager follows the new position at once, instead of waiting out a
                // recent manual page turn.
                lastPageChangeTime = null

                // For audio songs, the position is the measure's sample offset as a share of
                // numberOfSamples, times songDuration times 1000, rounded up plus one. It is set
                // on a CustomThread rather than the calling thread; other songs send SONG_POSITION
                // instead.
                if (info.analyzeType == AnalyzeType.audio && currentMode.songKind !== SelectSongKind.lss) {
                    // 小節の開始位置をミリ秒に変換
                    val playPosition = ceil(info.sampleOfMeasure(measure) / info.numberOfSamples * model.songDuration * 1000) + 1
                    CustomThread("reqChangePlayTick") {
                        AudioManagerWrapper.setPlayPosition(playPosition.toInt())
                    }.start()
                } else {
                    // The measure sent is the 0-based index plus 1, unless isSkipSetup is set,
                    // always with beat 1. A failed send shows its error, and a successful one
                    // posts midiChangedPlayPosition.
                    MediaSessionCompat.n4(
                            pcrSender,
                            Pid.SONG_POSITION,
                            mutableListOf(
                                    measure + if (!info.isSkipSetup) 1 else 0,
                                    1
                            ),
                            null,
                            null,
                            { result: PCRResult ->
                                if (!result.success) {
                                    val error = result.error
                                    if (error != null) {
                                        ErrorAlertManager.sharedInstance.showErrorAlert(error)
                                    }
                                } else {
                                    NotificationCenter.shared.post("midiChangedPlayPosition")
                                }
                            },
                            12,
                            null
                    )
                }
            }
        }

    }

    /**
     * 楽譜画面の出現
     */
    override fun viewDidAppear(animated: Boolean) {

        viewDidAppearHandler?.invoke()

        val weakSelf = WeakReference(this)

        // Parameter changes reported by the device are handled in
        // receiveChangeParamStatusNotification; this observer is removed in viewWillDisappear.
        NotificationCenter.shared.addObserverFor(this, { bundle: Bundle ->
            receiveChangeParamStatusNotification(bundle)
        }, "updateModelByDevice")

        // An audio song's play position moves the score along; viewWillDisappear removes it again.
        NotificationCenter.shared.addObserverFor(this, { bundle: Bundle ->
            weakSelf.get()?.songController(bundle.getInt("result"))
        }, "AudioManager_UpdatePlaySongPositionNotification")

        val x = ScoreDrawController.shared

        // Both ScoreDrawController handler lists run refreshPages on the UI thread through
        // weakSelf, doing nothing once the fragment is gone; viewWillDisappear removes them by
        // owner.
        x.readyHandlers.addHandler(arrayOf<Void>(), this) {
            CommonUtility.runOnUiThread {
                weakSelf.get()?.refreshPages()
            }
        }

        x.renewCompletionHandlers.addHandler(arrayOf<Void>(), this) {
            CommonUtility.runOnUiThread {
                weakSelf.get()?.refreshPages()
            }
        }

        // Replaces any earlier callback. It acts only while the fragment is attached, and
        // refreshes pages, status text and background in that order.
        this.instrumentConnection.onStateChanged = { _ ->
            // 自身が画面表示に存在しない場合には以降の処理を行わない
            if (this.context != null) {
                weakSelf.get()?.apply {
                    this.refreshPages()

                    // ステータス状態のメッセージラベルの更新
                    this.updateMessageView()

                    // 背景色の更新
                    this.updateBackground()
                }
            }
        }

    }

    /**
     * パラメータ変更の通知を受けた時の処理
     */
    private fun receiveChangeParamStatusNotification(bundle: Bundle) {
        // 自身が画面表示に存在しない場合には以降の処理を行わない
        if (context == null || !isViewLoaded) {
            return
        }

        // paramID is cast to Int and passed to G5, whose result is matched against Pid values.
        val param = bundle.get("paramID") as Int

        when (MediaSessionCompat.G5(param)) {

            // An AB point changed on the device: abRepeatTicks is computed once on the UI thread,
            // and the same pair is given to every cached drawer.
            Pid.AUDIO_ABREPEAT_A, Pid.AUDIO_ABREPEAT_B -> {
                CommonUtility.runOnUiThread {
                    val ticks = abRepeatTicks
                    for (entry in drawers.entries) {
                        val drawer = entry.value
                        drawer.abRepeatTickA = ticks.first
                        drawer.abRepeatTickB = ticks.second
                    }
                }
            }

            Pid.PEDAL_ACTION_AUX, Pid.PEDAL_ACTION_CENTER, Pid.PEDAL_ACTION_LEFT, Pid.PEDAL_ACTION_RIGHT -> {
                CommonUtility.runOnUiThread {

                    // data is read as a Boolean; only when it is true is a page turned, but
                    // lastPageChangeTime is set either way.
                    val deviceAct = bundle.get("data") as Boolean
                    val viewPager = binding.viewPager

                    val componentIndex = MediaSessionCompat.G5(param)

                    if (deviceAct) {
                        // ペダル操作でページをめくる
                        val d = MediaSessionCompat.V2(componentIndex)
                        if (d != null) {
                            viewPager.currentItem = if (d == PageTurn.plus) viewPager.currentItem + 1 else viewPager.currentItem - 1
                            val pageIndex = viewPager.currentItem

                            val localWrapper = ScoreDrawController.shared.scoreWrapper
                            // The animated move is repeated only when the new index lies between 0
                            // and the score wrapper's lastPageIndex.
                            if (localWrapper != null && pageIndex >= 0 && pageIndex <= localWrapper.lastPageIndex()) {
                                viewPager.setCurrentItem(pageIndex, true)
                            }
                        }
                    }
                    // Marks a manual turn, so scrollToMeasure does not pull the pager back to the
                    // play position right away.
                    lastPageChangeTime = Date()
                }
            }
            else -> {
            }
        }
    }

    /**
     * 楽譜画面の消滅
     */
    override fun viewDidDisappear(animated: Boolean) {

        // After the handler runs, clearPages detaches the play bar and drops every cached drawer;
        // later getItem calls create drawers again.
        viewDidDisappearHandler?.invoke()

        // 楽譜クリア処理
        clearPages()
    }

    override fun viewDidLoad() {
        // Set first, so receiveChangeParamStatusNotification and songController act only between
        // viewDidLoad and viewDidUnload.
        isViewLoaded = true

        // The adapter is kept across view recreation, but rebuilt when the fragment was removed
        // and re-added, as that gives it a new child fragment manager.
        if (pagerAdapter?.manager !== childFragmentManager) {
            this.pagerAdapter = ScorePagerAdapter(childFragmentManager)
        }
        binding.viewPager.adapter = this.pagerAdapter
        // Removed again in viewDidUnload; without that pairing, a reloaded view would call the
        // listener twice per scroll event.
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        if (CommonUtility.isRtl()) {
            binding.statusText.gravity = Gravity.START
        }

        val abView = playView
        // playView is the play bar overlay; its colour is built by X5 from AppColor.highlight and
        // 0.4.
        abView.setBackgroundColor(MediaSessionCompat.X5(AppColor.highlight, 0.4f))
        val s = SongRecController.instance
        val selector = s.songControlSelector!!
        // Three delegate registrations, each undone in viewDidUnload in the same order.
        selector.addDelegate(this)
        val controller = s.abRepeatController!!
        controller.addDelegate(this)
        SongSetupWrapper.shared.addDelegate(this)

    }

    override fun viewDidUnload() {
        binding.viewPager.removeOnPageChangeListener(this.pageChangeListener)

        val controller = SongRecController.instance
        controller.songControlSelector!!.removeDelegate(this)
        controller.abRepeatController!!.removeDelegate(this)
        SongSetupWrapper.shared.removeDelegate(this)

        isViewLoaded = false
    }


    override fun viewWillAppear(animated: Boolean) {
        updateMessageView()
        updateBackground()

        val weakSelf = WeakReference(this)
        // Any earlier pending listener is removed first, so only one measurement is pending per
        // appearance.
        preDrawListener?.removeListener()
        // 描画前に楽譜の表示サイズを取得する
        preDrawListener = OneShotPreDrawListener.add(rootView) {
            val fragment = weakSelf.get() ?: return@add
            // Runs once before the next draw and returns early if the fragment is gone; the width
            // and height feed the staff layout in createPageFragment.
            fragment.staffWidth = fragment.binding.viewPager.width.toFloat()
            fragment.staffHeight = fragment.binding.viewPager.height.toFloat()
        }

        FIRAnalyticsWrapper.shared.logScreen("Song - Main - Score")
    }

    override fun viewWillDisappear(animated: Boolean) {

        val obj1 = NotificationCenter.shared
        // The observers and handlers added in viewDidAppear, and the pre-draw listener from
        // viewWillAppear, are taken away here, so these callbacks stop while the fragment is
        // hidden.
        obj1.removeNamedObserver(this, "AudioManager_UpdatePlaySongPositionNotification")
        obj1.removeNamedObserver(this, "updateModelByDevice")

        val obj2 = ScoreDrawController.shared

        obj2.readyHandlers.removeHandler(this)
        obj2.renewCompletionHandlers.removeHandler(this)

        val listener1: OneShotPreDrawListener? = this.preDrawListener
        listener1?.removeListener()
    }

    /**
     * The position argument is not read; scrollToCurrentPosition fetches the audio play position
     * again and moves the pager as well as the bar.
     */
    fun songController(position: Int) {
        // 自身が画面表示に存在しない場合には以降の処理を行わない
        context ?: return

        if (!isViewLoaded) {
            return
        }

        CommonUtility.runOnUiThread {

            // 曲の再生位置が変わった際の処理
            scrollToCurrentPosition(true)
        }
    }

    /**
     * measure and beat are 1-based, as scrollToMeasure expects; unlike songController, this runs
     * on the calling thread.
     */
    fun songControllerPositionChanged(measure: Int, beat: Int) {
        // 自身が画面表示に存在しない場合には以降の処理を行わない
        context ?: return

        if (!isViewLoaded) {
            return
        }

        scrollToMeasure(measure, beat, true)

    }

    /**
     * Same refresh as for an AB parameter change: one abRepeatTicks pair is given to every cached
     * drawer on the UI thread.
     */
    fun updateABRepeatMode() {
        // 自身が画面表示に存在しない場合には以降の処理を行わない
        context ?: return

        CommonUtility.runOnUiThread {
            val ticks = this.abRepeatTicks
            for (entry in this.drawers.entries) {
                val drawer = entry.value
                drawer.abRepeatTickA = ticks.first
                drawer.abRepeatTickB = ticks.second
            }
        }

    }


    /**
     * 楽譜の準備ができていれば楽譜を再作成し、できていなければ再読み込みする
     */
    private fun refreshPages() {
        // 自身が表示されていない場合更新処理を行わない
        context ?: return

        // localWrapper here is ScoreDrawController.shared, whose ready, renew and analyzing flags
        // decide between re-analysing and reloading.
        val localWrapper = ScoreDrawController.shared

        if (localWrapper.ready) {
            val model = SongSetupWrapper.shared
            if (model.currentSong == null || model.jaldeTo == null) {
                return
            }
            // Existing page views are removed from the pager before either path.
            binding.viewPager.removeAllViews()
            var update = false
            // A pending renew is tried once. renewFailed is set before analyze, so a later refresh
            // does not start it again; it is reset to false only when analyze fails, and then the
            // current score is reloaded instead.
            if (localWrapper.renewPending && !localWrapper.renewFailed) {
                update = true
                localWrapper.renewFailed = true
                localWrapper.analyzingFailed = false

                if (localWrapper.scoreAnalyzer.analyze() != ScoreCreatorResCode.success) {
                    localWrapper.renewFailed = false
                    update = false
                }
            }
            // After a successful analyze, the controller is marked not ready and nothing is
            // reloaded here; a later refreshPages, such as one from the handlers added in
            // viewDidAppear, does the reload.
            if (update) {
                localWrapper.ready = false
            } else {
                reloadScore()
            }
        } else {
            // Not ready: reloadScore still clears the pages and shows the matching status, such as
            // the loading indicator while analysing.
            reloadScore()
        }
    }


    /**
     * ステータス状態のメッセージラベルの変更
     */
    private fun updateMessageView() {
        // 状態取得
        var mode = displayMode
        // Each mode sets the loading indicator, status text and noId animation. show leaves
        // statusText unchanged, and only scoreAnalyzing starts noId animating.
        when (mode) {
            ScoreDisplayMode.show -> {
                binding.loadingIndicator.visibility = View.GONE
                binding.noId.stopAnimating()
            }
            ScoreDisplayMode.notShow_noSong -> {
                binding.loadingIndicator.visibility = View.GONE
                binding.statusText.text = null
                binding.noId.stopAnimating()
            }
            ScoreDisplayMode.scoreAnalyzing -> {
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.statusText.text = null
                binding.noId.startAnimating()
            }
            ScoreDisplayMode.notShow_NotConnectedToInstrument -> {
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.statusText.text = Localize.getString(R.string.common_statustext_connectpianoimage)
                binding.noId.stopAnimating()
            }
            ScoreDisplayMode.notShow_AnalyzingFailed -> {
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.statusText.text = Localize.getString(R.string.common_message_touchscorebutton_analyzingfailed)
                binding.noId.stopAnimating()
            }
            ScoreDisplayMode.notShow_AudioSongScoreFeatureIsNotAvailable -> {
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.statusText.text = Localize.getString(R.string.common_message_touchscorebutton_audiotopiano)
                binding.noId.stopAnimating()
            }
            ScoreDisplayMode.disabledPresetSongScore -> {
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.statusText.text = Localize.getString(R.string.common_message_touchscorebutton_alertiforscore)
                binding.noId.stopAnimating()
            }
        }
    }

    private fun updateBackground() {
        // 表示か非表示か取得
        var mode = displayMode
        // Only the show mode gets a white background behind the score; every other mode leaves it
        // clear.
        if (mode == ScoreDisplayMode.show) {
            binding.containerView.setBackgroundColor(UIColor.white)
        } else {
            binding.containerView.setBackgroundColor(UIColor.clear)
        }
    }

    private fun clearPages() {
        // Hides the play bar, detaches it from every page and forgets all drawers; the pager's
        // pages stay until the adapter is notified.
        playView.visibility = View.INVISIBLE
        (binding.viewPager.adapter as? ScorePagerAdapter)?.clearPageFragments()
        drawers.clear()
    }

    /**
     * 楽譜データをいったんリセットし、再度表示を行う
     */
    private fun reloadScore() {

        // Order matters: cached drawers are dropped first, so the pages built below get drawers
        // set up from the current analysis.
        clearPages()
        updateMessageView()
        updateBackground() // 背景の色調変更

        val wrapper =
                SongSetupWrapper.shared.jaldeTo
        if (wrapper == null) {
            binding.viewPager.removeAllViews()
        } else {

            val localWrapper = ScoreDrawController.shared.scoreWrapper

            if (localWrapper != null) {
                this.lastPageIndex = localWrapper.lastPageIndex()

                // The page holding pageTickOffset is built first, or page 0 when the lookup is
                // negative. The returned fragment is not kept, but the call fills drawers for that
                // page.
                val t = localWrapper.getPlayTickPage(pageTickOffset, wrapper.resolution)
                if (t < 0) {
                    this.createPageFragment(0)
                } else {
                    this.createPageFragment(t)

                }

                // The pager jumps to the play position only when the score is shown: audio songs
                // use the player position, other songs SONG_POSITION as 1-based [measure, beat].
                if (displayMode == ScoreDisplayMode.show) {
                    val currentMode = SongRecController.instance.songControlSelector!!
                    if (wrapper.analyzeType == AnalyzeType.audio && currentMode.songKind !== SelectSongKind.lss) {
                        scrollToCurrentPosition(true)
                    } else {
                        val value = MediaSessionCompat.L5(parameterStorage, Pid.SONG_POSITION, null, null, 6, null)
                        val pos = value as List<Int>
                        scrollToMeasure(pos[0], pos[1], true)
                    }
                }
            }
        }

        val adapter = binding.viewPager.adapter as? ScorePagerAdapter
        if (adapter != null) {
            // Posted to the UI thread: pageCount becomes lastPageIndex + 1 and drawersPerPage the
            // staves per page, values that getCount and destroyItem rely on.
            CommonUtility.runOnUiThread {
                adapter.pageCount = wrapper1Count()
                adapter.drawersPerPage = wrapper1Drawers()

                try {
                    adapter.notifyDataSetChanged()
                    adapter.notifyDataSetChanged()
                    // ViewPager内にまだViewがない場合、レイアウト後に再度更新する
                    if (binding.viewPager.childCount <= 0) {
                        // When the pager has no child views yet, one more notify runs after the
                        // next layout pass; the listener removes itself first, so it fires only
                        // once.
                        binding.viewPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                binding.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                adapter.notifyDataSetChanged()
                            }
                        })
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns 0 when there is no score wrapper, which leaves the pager empty.
     */
    private fun wrapper1Count(): Int {
        val wrapper = ScoreDrawController.shared.scoreWrapper
        return if (wrapper == null) 0 else wrapper.lastPageIndex() + 1

    }

    private fun wrapper1Drawers(): Int {

        val wrapper = ScoreDrawController.shared.scoreWrapper

        // Returns 0 when there is no score wrapper, so destroyItem then drops no drawers.
        return if (wrapper == null) 0 else wrapper.onePageStaffNum

    }

    /**
     * @param measure        measure number in song data (1-based)
     * @param tickPositionOnBeat     beat number inside measure (1-based)
     */
    private fun scrollToMeasure(measure: Int, tickPositionOnBeat: Int, scrollsActually: Boolean) {

        // A recorded manual page change expires when v5 of now and it reaches 2.0, or when
        // playback is not running and the recorder is stopped; until then, the pager is not moved
        // automatically below.
        val changeTime = lastPageChangeTime
        if (changeTime != null) {

            val controller = SongRecController.instance
            val currentMode = controller.songControlSelector!!
            val recController = controller.recordingControlSelector!!
            if (MediaSessionCompat.v5(Date(), changeTime) >= 2.0) {
                lastPageChangeTime = null
            } else if (!currentMode.isPlaying && recController.getSongControlStatus() === SongControlStatus.stop) {
                lastPageChangeTime = null
            }

        }

        val wrapper =
                SongSetupWrapper.shared.jaldeTo
        val localWrapper = ScoreDrawController.shared.scoreWrapper

        // Without both analysis results, or outside the show mode, the play bar is hidden and
        // nothing scrolls.
        if (wrapper == null || localWrapper == null) {
            playView.visibility = View.INVISIBLE
            return
        }

        if (displayMode === ScoreDisplayMode.show) {
            playView.visibility = View.VISIBLE
        }
        else {
            playView.visibility = View.INVISIBLE
            return
        }

        var tickRange = Pair(0, 0)

        // lastBeat here counts measures: numberOfMeasures, or one fewer when isSkipSetup is set. A
        // measure past it pins both ends of the range to the last beat's tick.
        var lastBeat = wrapper.numberOfMeasures()
        if (wrapper.isSkipSetup) {
            lastBeat--
        }

        if (measure - 1 >= lastBeat) {
            tickRange = Pair(wrapper.tick(wrapper.numberOfBeats() - 1), tickRange.second)
            tickRange = Pair(tickRange.first, wrapper.tick(wrapper.numberOfBeats() - 1))
        } else {
            val num = wrapper.timeSigNum(measure - 1)
            val denom = wrapper.timeSigDenom(measure - 1)

            // Beats are grouped for the bar: 3 at a time in 6/8, 9/8 and 12/8, 1 otherwise, and
            // always 1 on the cnp instrument type.
            val timeSignatureMax = currentInstrument.instrumentType
            val timeSignature =
                    if (timeSignatureMax === InstrumentType.cnp) {
                        1
                    } else if (Pair(num, denom) == Pair(6, 8) || Pair(num, denom) == Pair(9, 8) || Pair(
                                    num,
                                    denom
                            ) == Pair(12, 8)
                    ) {
                        3
                    } else {
                        1
                    }
            // Rounds the 1-based beat down to the first beat of its group: beat 5 with groups of 3
            // gives (4 / 3) × 3 + 1 = 4, so beats 4 to 6 share one bar.
            val beat =
                    (tickPositionOnBeat - 1) / timeSignature * timeSignature + 1
            // Adds the 0-based beat to the first beat index of the 0-based measure. Measure 2
            // starting at beat index 6 with beat 4 gives 9, so the range runs from tick(9) to
            // tick(12), or to eotTick when 12 is past the last beat.
            val forwardBeat =
                    beat - 1 + wrapper.beatIndexOfMeasure(measure - 1)

            if (forwardBeat < wrapper.numberOfBeats()) {
                tickRange = Pair(wrapper.tick(forwardBeat), tickRange.second)
                if (forwardBeat + timeSignature < wrapper.numberOfBeats()) {
                    tickRange = Pair(tickRange.first, wrapper.tick(forwardBeat + timeSignature))
                } else {
                    tickRange = Pair(tickRange.first, wrapper.eotTick())
                }
            } else {
                tickRange = Pair(wrapper.tick(wrapper.numberOfBeats() - 1), tickRange.second)
                tickRange = Pair(tickRange.first, wrapper.tick(wrapper.numberOfBeats() - 1))
            }
        }

        var startingTick = tickRange.first
        var endingTick = tickRange.second
        val passingTick = localWrapper.startTick()

        // Both ends are made relative to the score's start tick and clamped at 0, like the AB
        // repeat ticks.
        startingTick =
                if (startingTick < passingTick) 0 else startingTick - passingTick
        endingTick =
                if (endingTick < passingTick) 0 else endingTick - passingTick


        // 再生位置のページ
        val ret = localWrapper.getPlayTickPage(startingTick, wrapper.resolution)

        // ret is the page holding the range start; a negative result leaves the pager and play bar
        // untouched.
        if (ret >= 0) {
            // The pager is moved only when asked to, when the page differs, when no swipe is in
            // progress and when no recent manual turn is recorded. The move runs on a CustomThread
            // that posts back to the UI thread, without animation.
            if (scrollsActually && ret != binding.viewPager.currentItem) {
                if (!isPageScrolling) {
                    if (lastPageChangeTime == null && !isPageScrolling) {

                        // アニメーションなしで移動
                        try {
                            val customThread = CustomThread("Score reloadVP") {
                                CommonUtility.runOnUiThread {
                                    binding.viewPager.setCurrentItem(ret, false)
                                    binding.viewPager.adapter?.notifyDataSetChanged()
                                }
                            }

                            customThread.start()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                    }
                }

            }

            val rect: Rect
            // The bar covers the play-line rectangles from the start tick to one tick before the
            // end; for an empty range, only the start rectangle is used.
            if (startingTick < endingTick) {
                val startRect = localWrapper.getPlayLineRect(startingTick, wrapper.resolution)
                val endRect = localWrapper.getPlayLineRect(endingTick - 1, wrapper.resolution)
                rect = Rect(startRect)
                rect.union(endRect)
            } else {
                val startRect = localWrapper.getPlayLineRect(startingTick, wrapper.resolution)
                rect = Rect(startRect)
                rect.union(startRect)
            }

            // The bar is then shifted 5 dp to the right.
            val bar = CommonUI.dpToPx(context!!, 5.0f)

            rect.offset(Math.round(bar), 0)

            val adapter = binding.viewPager.adapter as? ScorePagerAdapter

            // 再生バー
            if (adapter != null) {
                // The overlay is first removed from every page, then attached only to the page at
                // ret. It is added directly when that page's container layout exists; otherwise
                // its layout is stored as overlayLayoutParams.
                for (f_0 in adapter.pageFragments.entries) {
                    val pageFragment = f_0.value
                    pageFragment.removeOverlay()
                }

                for (f_0 in adapter.pageFragments.entries) {

                    val index = f_0.key
                    val pageFragment = f_0.value
                    if (index == ret) {
                        val layoutParams =
                                FrameLayout.LayoutParams(
                                        rect.width(), rect.height()
                                )

                        layoutParams.leftMargin = rect.left
                        layoutParams.topMargin = rect.top

                        val overlay = playView
                        pageFragment.removeOverlay()
                        pageFragment.overlayView = overlay
                        val layout = (pageFragment.containerLayout)
                        if (layout == null) {
                            pageFragment.overlayLayoutParams = layoutParams
                        } else {
                            layout.addView(overlay, layoutParams)
                        }
                    }

                }
            }

        }

        // 1ページ内の五線数
        val numStaves =
                localWrapper.onePageStaffNum

        // With more than one staff per page, staves above the playing one on the playing page show
        // the next page's staves, and the rest go back to their own. With 4 staves and page 1,
        // staff 2 playing, drawers 4 and 5 draw staves 8 and 9, and drawers 6 and 7 draw their
        // originals; nothing changes on the last page.
        if (numStaves > 1) {
            // 次に描画すべき五線の1ページ内のindex
            var nextScheduledIndex =
                    localWrapper.getPlayTickStaffInPage(arrayOf<Void>(), startingTick, wrapper.resolution)
            if (nextScheduledIndex >= 0) {
                var staffNumberInPage = 0

                if (ret < lastPageIndex) {
                    while (staffNumberInPage < nextScheduledIndex) {
                        // （楽譜上の五線index）＝（ページのindex）×（1ページ内の五線数）＋（ページ内の五線index）
                        val drawer = drawers[ret * numStaves + staffNumberInPage]
                        drawer?.staffNumber = (ret + 1) * numStaves + staffNumberInPage
                        staffNumberInPage++
                    }

                    // 残りの五線は元の五線を描画するように戻します。
                    while (nextScheduledIndex < numStaves) {
                        val drawer =
                                drawers[ret * numStaves + nextScheduledIndex]
                        if (drawer != null) {
                            drawer.staffNumber = drawer.originalStaffNumber
                        }
                        nextScheduledIndex++
                    }
                }
            }
        }
    }


    /**
     * 再生位置へスクロールする
     */
    private fun scrollToCurrentPosition(scrollsActually: Boolean) {

        // Callers use this for audio analysis. It maps the player position to a sample, then to a
        // 0-based measure and the beat within it, and passes both to scrollToMeasure as 1-based
        // values.
        val localWrapper = SongSetupWrapper.shared

        // 解析情報を取得
        val jaldeTo = localWrapper.jaldeTo
        // 楽譜描画処理の情報群ラッパーを取得
        val scoreWrapper = ScoreDrawController.shared.scoreWrapper

        if (jaldeTo == null || scoreWrapper == null) {
            return
        }

        val currentTick = AudioManagerWrapper.getSongPlayPosition() / 1.0e+3
        val z = if (localWrapper.songDuration > 0.0) ceil(
            jaldeTo.numberOfSamples
                * (currentTick / localWrapper.songDuration)
        ).toInt() else 0
        val measure = jaldeTo.measureIndex(z)
        val t_0: Int = jaldeTo.beatIndexOfMeasure(measure)
        val t_1: Int = jaldeTo.beatIndex(z)
        // The beat within the measure is the sample's beat index minus the measure's first beat
        // index, plus one; beat index 14 in a measure starting at 12 gives beat 3.
        val beat = t_1 - t_0 + 1
        scrollToMeasure(measure + 1, beat, scrollsActually)
    }

    /**
     * 楽譜の各ページを表示するViewPagerのアダプタ
     */
    inner class ScorePagerAdapter(val manager: FragmentManager) : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Both are set by reloadScore; getCount returns pageCount, and drawersPerPage sizes the
         * drawer range that destroyItem drops.
         */
        var pageCount: Int = 0
        var drawersPerPage: Int = 0

        /**
         * 表示される可能性のあるページのすべてのFragment
         */
        val pageFragments = mutableMapOf<Int, ScorePageFragment>()

        override fun getCount(): Int {
            return pageCount
        }

        override fun getItem(position: Int): Fragment {

            val localWrapper = ScoreDrawController.shared.scoreWrapper

            if (localWrapper != null) {
                // Refreshes lastPageIndex on every page request; pages past it get an empty
                // fragment.
                lastPageIndex = localWrapper.lastPageIndex()
            }

            val ret: ScorePageFragment = if (position <= lastPageIndex) {

                val wrapper = SongSetupWrapper.shared.jaldeTo
                if (wrapper != null && localWrapper != null) {

                    // Records the tick of this page's first staff, which reloadScore later uses to
                    // pick the page to build first.
                    pageTickOffset = localWrapper.songTick(
                        localWrapper.tickOfStaff(localWrapper.onePageStaffNum * position),
                        wrapper.resolution
                    )
                }

                createPageFragment(position)
            } else {
                ScorePageFragment.newInstance()
            }

            // Score data for each page.
            this.pageFragments[position] = ret

            val info = SongSetupWrapper.shared.jaldeTo

            val currentMode = SongRecController.instance.songControlSelector!!

            // After each page is built, the play bar is placed without moving the pager
            // (scrollsActually false), so a newly created page gets the overlay if it is the
            // playing one.
            if (info?.analyzeType == AnalyzeType.audio && currentMode.songKind !== SelectSongKind.lss) {
                scrollToCurrentPosition(false)
            } else {
                val value = MediaSessionCompat.L5(parameterStorage, Pid.SONG_POSITION, null, null, 6, null)
                val pos = value as List<Int>
                scrollToMeasure(pos[0], pos[1], false)
            }

            return ret
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            (`object` as ScorePageFragment).removeOverlay()
            this.pageFragments.remove(position)

            // Drops the drawers for this page's global staff indices, clearing their delegate
            // first; page 3 with 4 per page removes 12 to 15.
            for (index2 in position * this.drawersPerPage until (position * this.drawersPerPage) + this.drawersPerPage) {
                drawers[index2]?.delegate = null
                drawers.remove(index2)
            }
            super.destroyItem(container, position, `object`)
        }

        /**
         * 各ページから再生位置のビューを取り除く
         */
        fun clearPageFragments() {
            // Walks a copy of the keys, not the live key set, while removing overlays.
            val pageFragmentKeys = this.pageFragments.keys
            val integerSet = LinkedHashSet<Int>()
            for (key in pageFragmentKeys) {
                integerSet.add(key)
            }

            for (key in integerSet) {
                (this.pageFragments[key] ?: continue).removeOverlay()
            }
        }

        /**
         * 更新のたびにすべてのページを作り直す
         */
        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages through getItem.
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * Result of displayMode. show is the only mode with a white background, and only show and
     * notShow_noSong hide the loading indicator.
     */
    enum class ScoreDisplayMode {
        show,
        notShow_noSong,
        scoreAnalyzing,
        notShow_NotConnectedToInstrument,
        notShow_AnalyzingFailed,
        notShow_AudioSongScoreFeatureIsNotAvailable,
        disabledPresetSongScore
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * A new selection runs refreshPages through updateSongStatus, and the end of setup runs a full
     * reloadScore on the UI thread; both act only while the fragment is attached.
     */
    override fun onSongSelected() = updateSongStatus()

    override fun setupDidEnd(song: SongDataInfo?) = songSetupWrapperUpdateCurrentSongInfo()

    /** The AB repeat points moved: the staves show them again. */
    override fun onLoopStateChanged() {
        updateABRepeatMode()
    }

    /** A staff was tapped; the tapped place itself goes to reqChangePlayTick. */
    override fun onStaffNumberChanged(staffNumber: Int) {
    }

    override fun getHelpInfos(): List<ViewInfo> = helpInfoList()

    /**
     * The cnp instrument type gets the tutorial text with an arrow; every other type gets the one
     * without.
     */
    fun helpInfoList(): List<ViewInfo> {
        return if (currentInstrument.instrumentType == InstrumentType.cnp) {
            listOf(ViewInfo(binding.viewPager, Localize.getString(R.string.info_screen_tutorial_pile_with_arrow)))
        } else {
            listOf(ViewInfo(binding.viewPager, Localize.getString(R.string.info_screen_tutorial_pile_no_arrow)))
        }
    }

}
