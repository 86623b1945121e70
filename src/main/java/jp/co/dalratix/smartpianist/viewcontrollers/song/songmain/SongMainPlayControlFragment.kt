/*
 * Runs the song play-control strip: a position slider with play-time and total-time labels, plus
 * play/stop, fast-forward/rewind, A-B repeat and guide buttons. viewDidLoad registers the fragment
 * as a delegate of the song control selector, the A-B repeat controller, the recording selector
 * and the song setup wrapper, and viewDidUnload removes those registrations. Their callbacks lead
 * either to updateDisplay, which refreshes enabled and selected states, or to initializeDisplay,
 * which first blanks the slider and then rebuilds its range for a MIDI-kind song in measures or
 * for an audio song in ms. Slider drags and fast-forward/rewind moves both pass through
 * onValueChanged, which keeps the two in step and seeks once neither is being tracked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentSongMainPlayControlBinding
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultInstance as prpcWaiter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmControllerProvider
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.ABRepeatController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.ABRepeatControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.Measure
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayerStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.PlaybackLoopState

class SongMainPlayControlFragment : CommonFragment(), SongControllerDelegate, ABRepeatControllerDelegate, RecordingControllerDelegate, SongSetupWrapperDelegate, ParameterRangeManageableDelegate, HelpInfoProvidable {
    /**
     * Set in createView, so any use before createView throws because the property is lateinit.
     */
    lateinit var binding: FragmentSongMainPlayControlBinding

    /**
     * Its setup-available, completed and succeeded flags are the only input to
     * isSongControlDisabled.
     */
    val songSetupWrapper = SongSetupWrapper.shared
    /**
     * viewDidLoad sets its onStateChanged so that any connection change rebuilds the slider
     * through initializeDisplay.
     */
    private val instrumentConnection = InstrumentConnection()
    private val lifeDetector = LifeDetector("SongMainPlayControlViewController")

    /**
     * These views are copied from the binding in createView, and every update method touches them,
     * so no update may run before createView.
     */
    lateinit var playStopButton: ImageView
    lateinit var fastForwardButton: ImageView
    lateinit var abRepeatButton: UIImageView
    lateinit var guideButton: UIImageView
    lateinit var rewindButton: ImageView

    lateinit var playTimeLabel: TextView
    lateinit var playTimeSlider: CustomSliderView
    lateinit var totalTimeLabel: TextView

    private val parameterChangeReceiver = ParameterChangeReceiver()
    /**
     * Stays null until viewDidLoad. onValueChanged unwraps it with !! in its MIDI and audio
     * branches, so slider callbacks must not arrive before viewDidLoad.
     */
    private var ffAndRewButtonManager: FFAndRewButtonManager? = null

    /**
     * Receives the play/stop and option button taps. While it is null those taps do nothing.
     */
    var playControlDelegate : PlayControlDelegate? = null
    /**
     * Measure offset taken from SONG_OFFSET_MEASURE in setupPlayTimeSliderWithMidiSong.
     * measureWithOffset adds it to every measure shown in the labels.
     */
    var songPosition = 0

    companion object {
        const val PLAY_CONTROL_VERSION = 0
    }

    /**
     * Inflates the layout and caches the views. Only the tap handlers are wired here; the slider
     * delegate and the fast-forward/rewind manager are wired in viewDidLoad.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_song_main_play_control, container, false)
        binding = FragmentSongMainPlayControlBinding.bind(rootView)
        playTimeLabel = binding.playTimeLabel
        playTimeSlider = binding.playTimeSlider
        totalTimeLabel = binding.totalTimeLabel
        rewindButton = binding.rewindButton
        playStopButton = binding.playStopButton
        fastForwardButton = binding.fastForwardButton
        abRepeatButton = binding.abRepeatButton
        guideButton = binding.guideButton

        playStopButton.setOnClickListener { playControlDelegate?.playStopButtonTapped() }
        abRepeatButton.setListenersOnClick { onABRepeatButtonTapped(it) }
        guideButton.setListenersOnClick { onGuideButtonTapped(it) }
        // optionButton is nullable in the binding, so a layout without that view skips this
        // listener.
        binding.optionButton?.setOnClickListener { playControlDelegate?.optionButtonTapped() }

        return rootView
    }

    /**
     * Advances the A-B repeat state one step per tap (normal, then A fixed, then looping, then
     * cleared). Audio songs keep their points in parameterStorage as AUDIO_ABREPEAT_A/B. MIDI-kind
     * songs keep them in the controller's pointList.
     */
    private fun onABRepeatButtonTapped(sender: View) {
        val songRecController = SongRecController.instance
        val r = songRecController.songControlSelector!!
        val v = songRecController.abRepeatController!!

        when (r.songKind) {
            SelectSongKind.audio -> {
                // For an audio song the slider value is the play time in ms, which change2skip
                // converts before it is stored.
                val position = playTimeSlider.value.toInt()
                when (v.loopState) {
                    PlaybackLoopState.normal -> {
                        val newStart = v.songSetup.change2skip(position)
                        parameterStorage.setValue(Pid.AUDIO_ABREPEAT_A, newStart)
                        v.updateState()
                    }
                    PlaybackLoopState.startPositionFixed -> {
                        val startMeasure = MediaSessionCompat.L5(parameterStorage, Pid.AUDIO_ABREPEAT_A, null, null, 6, null) as Int
                        val newEnd = v.songSetup.change2skip(position)
                        // B must lie strictly after A. For example, if A is 12 and the converted
                        // position is also 12, the repeat is cleared instead of being stored as an
                        // empty or reversed range.
                        if (startMeasure < newEnd) {
                            parameterStorage.setValue(Pid.AUDIO_ABREPEAT_B, newEnd)
                            v.updateState()
                        } else {
                            v.clearAudioABRepeat()
                        }
                    }
                    PlaybackLoopState.looping -> {
                        v.clearAudioABRepeat()
                    }
                    else -> Unit
                }
            }
            // MIDI positions are lists whose element 0 and element endOffset are compared and
            // converted. positionController.get()!! throws if get returns null.
            SelectSongKind.presetMIDI, SelectSongKind.userMIDI, SelectSongKind.lss -> {
                when (v.loopState) {
                    PlaybackLoopState.normal -> {
                        val m = v.positionController.get()!!.currentPosition()
                        // The current position becomes A in pointList slot 0, and applyPointA then
                        // applies it.
                        v.pointList[0] = v.songSetup.toPosition(m[0], m[v.endOffset]).toMutableList()
                        v.applyPointA()
                    }
                    PlaybackLoopState.startPositionFixed -> {
                        val m = v.positionController.get()!!.currentPosition()
                        val current = v.positionController.get()!!.currentPosition()
                        val pointA = v.pointList[0]
                        // Point B is only set when the current position lies after point A.
                        val isAtOrBeforePointA =
                                (pointA[0] > current[0]) || ((pointA[0] == current[0]) && (pointA[v.endOffset] >= current[v.endOffset]))
                        // The comparison looks at element 0 first and uses element endOffset only
                        // to break a tie. For example, with A = [4, 2], a current position of [4,
                        // 3] sets B, while [4, 2] or [3, 9] resets the points instead.
                        if (!isAtOrBeforePointA) {
                            v.pointList[v.endIndex] = v.songSetup.toPosition(m[0], m[v.endOffset]).toMutableList()
                            val rhythmController = RhythmControllerProvider.controller
                            // updateState runs only in the completion passed to
                            // stopRhythmWhenPlaying, so the loop state changes after that call
                            // reports back.
                            rhythmController.stopRhythmWhenPlaying {
                                v.updateState()
                            }
                        } else {
                            // When the tap comes at or before A, the points are reset and the
                            // current position becomes the new A, so no reversed loop is created.
                            v.resetPoints()
                            v.applyPointA()
                        }
                    }
                    PlaybackLoopState.looping -> {
                        // Both points are cleared before cancelling, and the button state is
                        // refreshed in the cancel completion.
                        v.resetPoints()
                        v.cancelMidiABRepeat(true) {
                            v.updateState()
                        }
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Sends the inverse of the stored guide state through the high-level PCR sender. The button's
     * selected look is not set here; it follows from the GUIDE_ON_OFF handler registered in
     * setupParameterChangeReceiverHandler.
     */
    private fun onGuideButtonTapped(sender: View) {
        val pid = Pid.GUIDE_ON_OFF
        if (MediaSessionCompat.K2(pid, null, 2)) {
            val pcrSender = DependencySetup.shared.highLevelPCRSender
            val isOn = !isGuideOn()

            val interactionLockManager = InteractionLockManager.shared
            // The shared interaction lock is released only by the callback passed with the send.
            interactionLockManager.lock()
            MediaSessionCompat.l4(pcrSender, pid, isOn, null, null, {
                InteractionLockManager.shared.unlock()
            }, 12, null)
        }
    }

    /**
     * Returns true only when song setup is available but has not both completed and succeeded.
     * When no setup is available at all, the controls stay enabled.
     */
    fun isSongControlDisabled() : Boolean {
        if (songSetupWrapper.isSongSetupAvailable()) {
            if (!songSetupWrapper.isSetupCompleted || !songSetupWrapper.isSetupSucceeded) {
                return true
            }
        }
        return false
    }

    /**
     * Like the callbacks below, this returns early while the fragment has no context (not
     * attached). It then refreshes states through updateDisplay, or rebuilds the slider through
     * initializeDisplay when the song itself may have changed.
     */
    fun songSettingChanged() {
        if (context == null) {
            return
        }
        updateDisplay()
    }

    fun recordingStateChanged() {
        if (context == null) {
            return
        }
        updateDisplay()
    }

    /**
     * Only a finished recording rebuilds the slider. Other status updates leave the display
     * unchanged.
     */
    fun recordingStatusUpdated() {
        if (context == null) {
            return
        }

        val r = SongRecController.instance.recordingControlSelector!!
        if (r.isRecordingFinished()) {
            initializeDisplay()
        }
    }

    fun songPlayStateChanged() {
        if (context == null) {
            return
        }
        updateDisplay()
    }

    fun songStatusChanged() {
        if (context == null) {
            return
        }
        updateDisplay()
    }

    fun songDataChanged() {
        if (context == null) {
            return
        }
        initializeDisplay()
    }

    fun songLoaded() {
        if (context == null) {
            return
        }
        initializeDisplay()
    }

    /**
     * resultCode is used directly as the slider value. Only MIDI, LSS and MIDI-preview statuses
     * accept it, so MIDI positions and audio positions never overwrite each other.
     */
    fun songMidiPositionChanged(resultCode: Int, highestIndex: Int) {
        if (context == null) {
            return
        }

        val songCondition = SongUtility.getSongPlayerStatus()

        when (songCondition) {
            SongPlayerStatus.connectedAndSongIsMIDI, SongPlayerStatus.connectedAndSongIsLss, SongPlayerStatus.previewingMIDI -> {
                updateValue(Pid.SONG_POSITION, resultCode.toDouble())
            }
            else -> Unit
        }
    }

    /**
     * Accepts positions only for audio statuses. In previewingAudio the slider moves but
     * updatePlayTimeLabel leaves the label blank.
     */
    fun songAudioPositionChanged(elapsedSecond: Int) {
        if (context == null) {
            return
        }

        val songCondition = SongUtility.getSongPlayerStatus()
        when (songCondition) {
            SongPlayerStatus.connectedAndSongIsAudio, SongPlayerStatus.disconnectedAndSongIsAudio, SongPlayerStatus.previewingAudio -> {
                updateValue(Pid.SONG_POSITION, elapsedSecond.toDouble())
            }
            else -> Unit
        }
    }

    fun songSelected() {
        if (context == null) {
            return
        }
        initializeDisplay()
    }

    /**
     * Called by the A-B repeat controller, and refreshes only that button.
     */
    override fun onLoopStateChanged() {
        if (context == null) {
            return
        }

        updateABRepeatButton()
    }

    /**
     * While the user is dragging the slider, incoming positions are dropped so the thumb is not
     * pulled away. During a drag, onValueChanged updates the label instead.
     */
    private fun updateValue(paramID: Pid, value: Double) {
        CommonUtility.runOnMain {
            if (!playTimeSlider.tracking) {
                playTimeSlider.setValueOnlyNoTracking(value)
                updatePlayTimeLabel(value.toInt())
            }
        }
    }

    /**
     * Reached from the slider as its delegate and from the fast-forward/rewind manager through
     * valueChangedHandler. The type of sender tells which control moved, and the other control is
     * updated to match. Seeking happens only when neither control is being tracked; during
     * tracking only the label follows.
     */
    override fun onValueChanged(sender: Any, value: Double) {
        val songRecController = SongRecController.instance
        val r = songRecController.songControlSelector!!
        var newValue = value
        when (r.songKind) {
            // With no song or a PDF there is nothing to seek, so the label is only cleared.
            SelectSongKind.none, SelectSongKind.pdf -> {
                playTimeLabel.text = ""
            }
            SelectSongKind.presetMIDI, SelectSongKind.userMIDI, SelectSongKind.lss -> {
                if (sender is CustomSliderView) {
                    ffAndRewButtonManager?.let {
                        it.currentValue = newValue
                        it.refresh()
                    }
                } else if (sender is FFAndRewButtonManager) {
                    playTimeSlider.value = newValue
                }

                // movePosition receives the position as an Int. On success, the bar element of the
                // returned list drives the label and a "midiChangedPlayPosition" notification is
                // posted; on failure the error is shown in an alert.
                if (!playTimeSlider.tracking && !ffAndRewButtonManager!!.isTracking) {
                    val controller = songRecController.midiSongPositionController!!
                    controller.movePosition(newValue.toInt(), 1) { _: Boolean, result: Any?, error: KotlinErrorType? ->
                        if (error == null) {
                            val list = result as? List<*>
                            if (list != null) {
                                updatePlayTimeLabel(list[Measure.bar.ordinal] as Int?)
                            }

                            NotificationCenter.shared.post("midiChangedPlayPosition")
                        } else {
                            ErrorAlertManager.sharedInstance.showErrorAlert(error)
                        }
                    }
                } else {
                    updatePlayTimeLabel(newValue.toInt())
                }
            }
            SelectSongKind.audio -> {
                if (sender is CustomSliderView) {
                    // The buttons step in units of 1000 slider steps.
                    ffAndRewButtonManager?.let {
                        // The slider works in ms and the buttons in whole thousands. For example,
                        // a slider value of 65432 sets the buttons to 65, and a button value of 65
                        // moves the slider to 65000.
                        it.currentValue = (newValue / 1000.0).toInt().toDouble()
                        it.refresh()
                    }
                } else if (sender is FFAndRewButtonManager) {
                    newValue = newValue.toInt() * 1000.0
                    playTimeSlider.value = newValue
                } else {
                    // Any other sender resets the value to 0, so when nothing is tracking, the
                    // audio player seeks to the start.
                    newValue = 0.0
                }

                if (!playTimeSlider.tracking && !ffAndRewButtonManager!!.isTracking) {
                    AudioManagerWrapper.setPlayPosition(newValue.toInt())
                } else {
                    updatePlayTimeLabel(newValue.toInt())
                }
            }
        }
    }

    /**
     * Runs on the main thread and holds the fragment only weakly, so a queued run does nothing
     * once the fragment is gone. The slider is blanked first, and setupPlayTimeSliderWithMidiSong
     * re-enables it once the position parameters arrive.
     */
    fun initializeDisplay() {
        val weakThis = WeakReference(this)
        CommonUtility.runOnMain {
            weakThis.get()?.let { fragment ->
                fragment.setupPlayTimeSliderWithDisable()
                fragment.setupPlayTimeSliderWithMidiSong()
                fragment.updateDisplay()
            }
        }
    }

    /**
     * The handlers registered here are removed only by unregisterNotification in viewDidUnload.
     */
    override fun viewWillAppear(item: Boolean) {
        viewWillAppearHandler?.invoke()
        setupParameterChangeReceiverHandler()
    }

    private fun setupParameterChangeReceiverHandler() {
        val weakThis = WeakReference(this)
        // A change to the end position changes the slider range, so it triggers a full rebuild. A
        // guide change touches only the guide button.
        parameterChangeReceiver.registerHandler(Pid.SONG_INFO_END_POSITION) { _, _ ->
            weakThis.get()?.initializeDisplay()
        }
        parameterChangeReceiver.registerHandler(Pid.GUIDE_ON_OFF) { _, _ ->
            weakThis.get()?.updateGuideButton()
        }
    }

    override fun viewDidAppear(item: Boolean) {
        // The A-B button starts disabled until initializeDisplay reaches updateABRepeatButton,
        // which re-enables it according to isSongControlDisabled.
        abRepeatButton.isEnabled = false
        initializeDisplay()
    }

    override fun viewDidDisappear(item: Boolean) {
        // Drops any NotificationCenter observers registered for this fragment while it was
        // visible.
        NotificationCenter.shared.removeObserver(this)
    }

    /**
     * Must run after createView, because it uses binding and the cached views. Setting isActive
     * lets updateDisplay act. Each delegate added here is removed in viewDidUnload, so additions
     * and removals should stay paired.
     */
    override fun viewDidLoad() {
        isActive = true
        val weakThis = WeakReference(this)

        val songRecController = SongRecController.instance
        val abRepeatController = songRecController.abRepeatController!!
        abRepeatController.setup()

        binding.baseLayout.setBackgroundColor(AppColor.controlBackground)
        playTimeSlider.touchGestureManager.isTapEnabled = true
        playTimeSlider.delegate = this

        ffAndRewButtonManager = FFAndRewButtonManager(fastForwardButton, rewindButton)
        // context!! throws if the fragment is not attached at this point.
        ffAndRewButtonManager?.normalColor = ContextCompat.getColor(context!!, R.color.white)
        ffAndRewButtonManager?.highlightedColor = ContextCompat.getColor(context!!, R.color.white)
        ffAndRewButtonManager?.disabledColor = ContextCompat.getColor(context!!, R.color.gray_light12)

        // The manager reports itself as sender, which is how onValueChanged distinguishes its
        // values from slider values.
        ffAndRewButtonManager?.valueChangedHandler = { sender, value ->
            weakThis.get()?.onValueChanged(sender, value)
        }
        ffAndRewButtonManager?.autoDetectResumeByHuman = true

        instrumentConnection.onStateChanged = { _ ->
            weakThis.get()?.initializeDisplay()
        }

        // All three controller objects are unwrapped with !!, so each must exist before the view
        // loads.
        val r1 = songRecController.songControlSelector!!
        r1.addDelegate(this)

        val r2 = songRecController.abRepeatController!!
        r2.addDelegate(this)

        val r3 = songRecController.recordingControlSelector!!
        r3.addDelegate(this)

        songSetupWrapper.addDelegate(this)
    }

    /**
     * Mirrors viewDidLoad by removing every delegate and receiver handler. Clearing isActive stops
     * any later updateDisplay call from touching the views.
     */
    override fun viewDidUnload() {
        val songRecController = SongRecController.instance

        val r1 = songRecController.songControlSelector!!
        r1.removeDelegate(this)

        val r2 = songRecController.abRepeatController!!
        r2.removeDelegate(this)

        val r3 = songRecController.recordingControlSelector!!
        r3.removeDelegate(this)

        songSetupWrapper.removeDelegate(this)
        parameterChangeReceiver.unregisterNotification()
        isActive = false
    }

    /**
     * The delegate callbacks below only forward. Selection, reset and a completed recording
     * rebuild the slider; start, end, setup end and recording start or stop refresh only the
     * states.
     */
    override fun onSongSelected() = songSelected()

    override fun onSongStarted() = songPlayStateChanged()

    override fun onSongEnded() = songPlayStateChanged()

    /** An audio song's play time (ms), as the audio player tells it. */
    override fun onSongIndexChanged(index: Int) = songAudioPositionChanged(index)

    override fun onSongReset() = songDataChanged()

    override fun setupDidEnd(song: SongDataInfo?) = songSettingChanged()

    override fun onRecordingStarted() = recordingStateChanged()

    override fun onRecordingStopped() = recordingStateChanged()

    override fun onRecordingCompleted() = recordingStatusUpdated()

    /**
     * Does nothing while inactive. Each step posts its own work to the main thread, so the calls
     * are safe from any thread's callbacks.
     */
    fun updateDisplay() {
        if (isActive) {
            updatePlayerObjects()
            updatePlayStopButton()
            updateABRepeatButton()
            updateGuideButton()
        }
    }

    /**
     * The slider, fast-forward and rewind controls share one enabled flag taken from
     * isSongControlDisabled.
     */
    fun updatePlayerObjects() {
        CommonUtility.runOnMain {
            val isEnabled = !isSongControlDisabled()
            playTimeSlider.isEnabled = isEnabled
            fastForwardButton.isEnabled = isEnabled
            rewindButton.isEnabled = isEnabled
        }
    }

    private fun updatePlayStopButton() {
        CommonUtility.runOnMain {
            playStopButton.isEnabled = !isSongControlDisabled()
        }
    }

    /**
     * The button shows as selected whenever the loop state is not normal, that is while A is fixed
     * or while looping. A null controller leaves it unselected.
     */
    private fun updateABRepeatButton() {
        CommonUtility.runOnMain {
            val abRepeatController = SongRecController.instance.abRepeatController
            abRepeatButton.isEnabled = !isSongControlDisabled()
            abRepeatButton.isSelected = abRepeatController != null && abRepeatController.loopState != PlaybackLoopState.normal
        }
    }

    private fun updateGuideButton() {
        CommonUtility.runOnMain {
            guideButton.isSelected = isGuideOn()
        }
    }

    /**
     * totalTime is a measure value that has already been offset; audio songs set this label
     * themselves in setupPlayTimeSliderWithMidiSong.
     */
    private fun updateTotalPlayTimeLabel(totalTime: Int) {
        CommonUtility.runOnMain {
            totalTimeLabel.text = SongUtility.measureString(totalTime)
        }
    }

    /**
     * Used first by initializeDisplay and again whenever a MIDI song has no usable range.
     */
    private fun setupPlayTimeSliderWithDisable() {
        CommonUtility.runOnMain {
            playTimeSlider.isEnabled = false
            playTimeLabel.text = ""
            totalTimeLabel.text = ""
        }
    }

    /**
     * A null time blanks the label. MIDI-kind statuses show the measure plus songPosition through
     * measureWithOffset, and connected or disconnected audio shows a time string. Every other
     * status, including previewingAudio, shows nothing.
     */
    fun updatePlayTimeLabel(newTime: Int?) {
        CommonUtility.runOnMain {
            if (newTime == null) {
                playTimeLabel.text = ""
            } else {
                when (SongUtility.getSongPlayerStatus()) {
                    SongPlayerStatus.connectedAndSongIsMIDI, SongPlayerStatus.connectedAndSongIsLss, SongPlayerStatus.previewingMIDI -> {
                        val measure = SongUtility.measureWithOffset(newTime, this.songPosition)
                        playTimeLabel.text = SongUtility.measureString(measure)
                    }
                    SongPlayerStatus.connectedAndSongIsAudio, SongPlayerStatus.disconnectedAndSongIsAudio -> {
                        playTimeLabel.text = SongUtility.timeString(newTime)
                    }
                    else -> playTimeLabel.text = ""
                }
            }
            MediaSessionCompat.y4(playTimeLabel)
            MediaSessionCompat.X2(playTimeLabel)
        }
    }

    fun isGuideOn(): Boolean {
        // The value is cast to Boolean, so a null or non-Boolean value throws here.
        val isOn = MediaSessionCompat.L5(parameterStorage, Pid.GUIDE_ON_OFF, null, null, 6, null) as Boolean
        return isOn
    }

    /**
     * If the slider's min, max and default already match paramInfo, only the value is moved.
     * Otherwise the value and the full range are passed on through MediaSessionCompat.z4. The
     * label and the fast-forward/rewind manager are then brought into line.
     */
    fun setupSlider(sliderValue: Double, paramInfo: IntegerParamInfo) {
        CommonUtility.runOnMain {
            if ((playTimeSlider.minimumValue == paramInfo.minValue.toDouble()) &&
                    (playTimeSlider.maximumValue == paramInfo.maxValue.toDouble()) &&
                    (playTimeSlider.defaultValue == paramInfo.defaultValue.toDouble())) {
                playTimeSlider.setValueOnlyNoTracking(sliderValue)
            } else {
                MediaSessionCompat.z4(playTimeSlider, sliderValue, paramInfo.minValue, paramInfo.maxValue, paramInfo.defaultValue)
            }

            updatePlayTimeLabel(sliderValue.toInt())
            val r = SongRecController.instance.songControlSelector!!
            when (r.songKind) {
                SelectSongKind.audio -> {
                    ffAndRewButtonManager?.let {
                        // Audio ranges are divided by 1000 with integer division for the buttons.
                        // For example, a max of 183456 ms becomes 183.
                        MediaSessionCompat.z4(it, sliderValue / 1000.0, paramInfo.minValue / 1000, paramInfo.maxValue / 1000, paramInfo.defaultValue / 1000)
                    }
                }
                SelectSongKind.presetMIDI, SelectSongKind.userMIDI, SelectSongKind.lss -> {
                    ffAndRewButtonManager?.let {
                        MediaSessionCompat.z4(it, sliderValue, paramInfo.minValue, paramInfo.maxValue, paramInfo.defaultValue)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Requests four parameters in one call and builds the slider in the callback. The MIDI branch
     * uses them; the audio branch ignores them and reads the audio player instead. The first line
     * throws if no MIDI song position controller exists.
     */
    fun setupPlayTimeSliderWithMidiSong() {
        SongRecController.instance.midiSongPositionController!!
        val setupDataSliderForMidiBlock: (count: Int, top: Int?, end: Int?, cur: Int?) -> Unit = { count, top, end, cur ->
            val setupDataSliderForMidi: SetupDataSliderForMidi

            val r = SongRecController.instance.songControlSelector!!
            if (r.songKind.isMidi) {
                if (top != null && end != null && cur != null) {
                    // An end of 0, or any missing value, means there is no usable range, and the
                    // slider is disabled. For example, top 1, end 0 and current 1 gives a disabled
                    // slider.
                    setupDataSliderForMidi = if (end != 0) {
                        SetupDataSliderForMidi(true, TopEndCur(top, end, cur))
                    } else {
                        SetupDataSliderForMidi(false, TopEndCur(0, 0, 0))
                    }
                } else {
                    setupDataSliderForMidi = SetupDataSliderForMidi(false, TopEndCur(0, 0, 0))
                }

                if (setupDataSliderForMidi.shouldSetup) {
                    this.songPosition = count
                    val originalParamInfo = setupDataSliderForMidi.newTime
                    // The slider's minimum and default are both top and its maximum is end. For
                    // example, top 1, end 64 and cur 10 gives a range of 1 to 64 with the thumb at
                    // 10.
                    val newParamInfo = IntegerParamInfo(Pid.SONG_POSITION, originalParamInfo.top, originalParamInfo.end, originalParamInfo.top)
                    this.setupSlider(setupDataSliderForMidi.newTime.current.toDouble(), newParamInfo)

                    // The total label shows end shifted by the measure offset, matching how the
                    // play-time label is computed.
                    val newTotalTime = SongUtility.measureWithOffset(setupDataSliderForMidi.newTime.end, this.songPosition)

                    updateTotalPlayTimeLabel(newTotalTime)
                    updateDisplay()
                } else {
                    setupPlayTimeSliderWithDisable()
                }
            } else if (r.songKind == SelectSongKind.audio) {
                // An audio song's slider runs over its length in ms, from the audio player's position.
                val length = AudioManagerWrapper.shared.getPlaySongLengthJNI()
                this.setupSlider(AudioManagerWrapper.getSongPlayPosition().toDouble(), IntegerParamInfo(Pid.SONG_POSITION, 0, length, 0))
                CommonUtility.runOnMain { totalTimeLabel.text = SongUtility.timeString(length) }
                updateDisplay()
            }
        }

        // The result list follows this order: index 0 is the offset measure, 1 is top, 2 is end,
        // and 3 is a position list whose bar element is the current measure. On an error, count
        // falls back to 0 and the other values to null.
        val pids = listOf(Pid.SONG_OFFSET_MEASURE, Pid.SONG_INFO_TOP_POSITION, Pid.SONG_INFO_END_POSITION, Pid.SONG_POSITION)
        MediaSessionCompat.T3(prpcWaiter, pids, null, 0.0, { _: Boolean, result: Any?, error: KotlinErrorType? ->
            val values = result as? List<*>
            if (error == null && values != null) {
                setupDataSliderForMidiBlock(values.getOrNull(0) as? Int ?: 0, values.getOrNull(1) as? Int,
                        values.getOrNull(2) as? Int, (values.getOrNull(3) as? List<*>)?.getOrNull(Measure.bar.ordinal) as? Int)
            } else {
                setupDataSliderForMidiBlock(0, null, null, null)
            }
        }, 6, null)
    }

    /**
     * Help texts come from localized strings, one per control. The guide entry is added only when
     * the same check that gates the guide tap passes.
     */
    override fun getHelpInfos(): List<ViewInfo> {
        val list = ArrayList<ViewInfo>()
        val sliderText = Localize.getString(2131820898)
        list.add(ViewInfo(playTimeSlider, sliderText))
        val rewindText = Localize.getString(2131820893)
        list.add(ViewInfo(rewindButton, rewindText))
        val playStopText = Localize.getString(2131820900)
        list.add(ViewInfo(playStopButton, playStopText))
        val fastForwardText = Localize.getString(2131820889)
        list.add(ViewInfo(fastForwardButton, fastForwardText))
        val abRepeatText = Localize.getString(2131820886)
        list.add(ViewInfo(abRepeatButton, abRepeatText))
        if (MediaSessionCompat.K2(Pid.GUIDE_ON_OFF, null, 2)) {
            val guideText = Localize.getString(2131820890)
            list.add(ViewInfo(guideButton, guideText))
        }
        return list
    }

    /**
     * Start, end and current measure values for a MIDI-kind song's slider.
     */
    data class TopEndCur(val top: Int, val end: Int, val current: Int)

    /**
     * When shouldSetup is false, newTime is all zeros and the slider is disabled instead of
     * configured.
     */
    data class SetupDataSliderForMidi(val shouldSetup: Boolean, val newTime: TopEndCur)
}
