/*
 * Drives the metronome and rhythm screen: buttons, switches, sliders and a tempo stepper write to
 * MetronomeController and RhythmControllerProvider.controller, and the views are repainted when
 * parameter changes arrive. viewDidLoad sets ranges and listeners and subscribes handlers to
 * UIUpdateTrigger, the app state store and the rhythm parameter listeners. viewDidAppear then
 * pulls current values into the views, and viewDidDisappear removes the trigger handlers and the
 * song delegate. Most updates are posted through CommonUtility.runOnUiThread and hold only a
 * WeakReference, so a queued block does nothing once the fragment is gone. Tapping the beat button
 * builds a tooltip-hosted picker that lists beat types followed by rhythms.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentMetronomeBinding
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.RhythmDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.isAvailable
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeResetAction
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmControllerProvider
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmParameter
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DrumPicker
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.IncDecButtonManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIControl
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIControlState
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.RhythmStartStopAbility
import jp.co.dalratix.smartpianistcore.spec.SystemTempoMinIs32Ability

/**
 * Implements SongControllerDelegate so that onSongEnded can resync the beat button and bell
 * switch. It is added as a delegate at the end of viewDidLoad and removed in viewDidDisappear.
 */
class MetronomeFragment : CommonFragment(), HelpInfoProvidable, HelpViewControllerDelegate, SongControllerDelegate {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreateView. Any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMetronomeBinding
    /**
     * Emptied both when the view is destroyed and through clearViewCache.
     */
    private var viewCache: MutableMap<Int, View> = LinkedHashMap()
    private val lifeDetector = LifeDetector("MetronomeFragment")
    private val parameterManager = ParameterManager.shared
    val metronomeController = MetronomeController.instance
    val rhythmController = RhythmControllerProvider.controller
    val instrumentConnection = InstrumentConnection()
    var playControl: UIControl? = null
    /**
     * Holds the picker from the latest onBeatButtonTapped, and each tap replaces it with a new
     * instance. While it is null, updateSelectPicker and the tooltip-hiding calls do nothing.
     */
    var beatSelectPicker: MetronomeBeatSelectPickerFragment? = null
    var resetAction: MetronomeResetAction? = null
    /**
     * Created in viewDidLoad. Before that, the null-checked calls in updateTempoControllers skip
     * it.
     */
    private var incDecManager: IncDecButtonManager? = null
    /**
     * Collects the app state store subscriptions made in viewDidLoad and observePlayButtonImage.
     * They are cleared in onDestroyView so they stop emitting into a destroyed view.
     */
    val disposables = CompositeDisposable()

    /**
     * Re-applies the open picker's selection to match the current mode. When rhythm is enabled in
     * the app state it selects the rhythm position, otherwise the selected beat type. It is called
     * from the rhythm parameter listener and right after the picker is shown.
     */
    fun updateSelectPicker() {
        val hereWeak = WeakReference(this)

        CommonUtility.runOnUiThread {
            val here = hereWeak.get() ?: return@runOnUiThread
            val picker = here.beatSelectPicker ?: return@runOnUiThread

            if (DependencySetup.shared.appStateStore.current.rhythm.isEnabled) {
                picker.selectRhythm(picker.getRhythmPosition())
            } else {
                picker.selectBeatType(picker.getSelectedBeatType())
            }
        }
    }

    /**
     * Only inflates and binds here; listeners, ranges and texts are set later in viewDidLoad.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_metronome, container, false)
        binding = FragmentMetronomeBinding.bind(rootView)
        return rootView
    }

    /**
     * clear() disposes the subscriptions but leaves the CompositeDisposable usable, so a recreated
     * view can add new subscriptions to it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        viewCache.clear()
    }

    fun onTooltipDismissed(animationEnd: Boolean) {
        onDismiss?.invoke()
    }

    /**
     * Sets the five rhythm switches from the controller's flags and shows each settings row only
     * when its rhythm parameter is active. Only updateRhythmViewFrame is posted to the UI thread;
     * the remaining lines run on the caller's thread.
     */
    fun refreshView() {
        updateRhythmViewFrame()

        binding.bassSw.setOn(rhythmController.isBass())
        binding.introSw.setOn(rhythmController.isIntro())
        binding.endingSw.setOn(rhythmController.isEnding())
        binding.syncSw.setOn(rhythmController.isSynchro())
        binding.recRhythmSw.setOn(rhythmController.isRecRhythm())

        binding.tempoLayout.visibility = if (rhythmController.isRhythmParamActive(RhythmParameter.bass)) View.VISIBLE else View.GONE
        binding.subdivisionLayout.visibility = if (rhythmController.isRhythmParamActive(RhythmParameter.intro)) View.VISIBLE else View.GONE
        binding.beatLayout.visibility = if (rhythmController.isRhythmParamActive(RhythmParameter.ending)) View.VISIBLE else View.GONE
        binding.syncLayout.visibility = if (rhythmController.isRhythmParamActive(RhythmParameter.synchro)) View.VISIBLE else View.GONE
        binding.countInLayout.visibility = if (rhythmController.isRhythmParamActive(RhythmParameter.recRhythm)) View.VISIBLE else View.GONE
    }

    /**
     * The volume slider row is shown only when the spec allows rhythm start/stop. getHelpInfos
     * later branches on this visibility.
     */
    private fun updateRhythmViewFrame() {
        val weak = WeakReference(this)
        CommonUtility.runOnUiThread {
            val frag = weak.get() ?: return@runOnUiThread
            frag.binding.volumeSliderRow.visibility = if (isRhythmStartStopAvailable()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Swaps the icon and tint of the same header image between two resource states. When the
     * fragment has no context it leaves the image unchanged.
     */
    override fun setHelpVisible(visible: Boolean) {
        val context = context
        if (context != null) {
            if (visible) {
                binding.playDivider.findViewById<ImageView>(2131296849)
                    .setImageDrawable(ContextCompat.getDrawable(context, 2131165376))
                activity?.resources?.let {
                    val color = it.getColor(2131034271, null)
                    binding.playDivider.findViewById<ImageView>(2131296849).setColorFilter(color)
                }
            } else {
                binding.playDivider.findViewById<ImageView>(2131296849)
                    .setImageDrawable(ContextCompat.getDrawable(context, 2131165375))
                activity?.resources?.let {
                    val color = it.getColor(2131034890, null)
                    binding.playDivider.findViewById<ImageView>(2131296849).setColorFilter(color)
                }
            }
        }
    }

    /**
     * Sets isViewActive and registers the change handlers, then configures the header, layout,
     * ranges, listeners and texts. It ends by adding this fragment as a song delegate, which
     * viewDidDisappear undoes.
     */
    override fun viewDidLoad() {
        isViewActive = true
        // here, metronomeRef, rhythmRef and w are all weak references to this fragment, so the
        // lambdas handed to the controllers and stores hold no strong reference to it.
        val here = WeakReference(this)

        playControl = UIControl(binding.playButton)

        // Metronome controller events
        val metronomeRef = WeakReference(this)
        val uiUpdateTrigger = UIUpdateTrigger.shared
        observePlayButtonImage()
        // Each registerHandler entry is keyed by this fragment, which lets viewDidDisappear drop
        // the UIUpdateTrigger entries with removeHandlers(this).
        uiUpdateTrigger.registerHandler(this, Pid.METRO_VOLUME) {
            metronomeRef.get()?.updateVolumeSlider()
        }
        // Re-reads the tempo into the controls whenever a spec differs from the previous one.
        // distinctUntilChanged compares specs through their equals.
        DependencySetup.shared.appStateStore
            .observe()
            .map { state -> (state as AppState).spec }
            .distinctUntilChanged()
            .subscribe { metronomeRef.get()?.updateTempoControllers() }
            .addTo(disposables)
        uiUpdateTrigger.registerHandler(this, Pid.SYSTEM_TEMPO) {
            metronomeRef.get()?.updateTempoControllers()
        }
        uiUpdateTrigger.registerHandler(this, Pid.METRO_TIME_SIG) {
            metronomeRef.get()?.updateBeatButton()
        }
        uiUpdateTrigger.registerHandler(this, Pid.METRO_SOUND) {
            metronomeRef.get()?.updateBellOnOff()
        }

        // Rhythm controller events
        val rhythmRef = WeakReference(this)
        // A rhythm type change can affect the beat text, the bell switch and the visible rows, so
        // all three refreshes run.
        uiUpdateTrigger.registerHandler(this, Pid.RHYTHM_TYPE) {
            rhythmRef.get()?.let {
                it.updateBeatButton()
                it.updateBellOnOff()
                it.refreshView()
            }
        }
        uiUpdateTrigger.registerHandler(this, Pid.RHYTHM_BASS_ON_OFF) {
            rhythmRef.get()?.refreshView()
        }
        uiUpdateTrigger.registerHandler(this, Pid.RHYTHM_INTRO_ON_OFF) {
            rhythmRef.get()?.refreshView()
        }
        uiUpdateTrigger.registerHandler(this, Pid.RHYTHM_ENDING_ON_OFF) {
            rhythmRef.get()?.refreshView()
        }
        uiUpdateTrigger.registerHandler(this, Pid.RHYTHM_SYNC_START_SWITCH_ON_OFF) {
            rhythmRef.get()?.refreshView()
        }
        uiUpdateTrigger.registerHandler(this, Pid.RHYTHM_REC_ON_OFF) {
            rhythmRef.get()?.refreshView()
        }
        uiUpdateTrigger.registerHandler(this, Pid.METRONOME_RHYTHM_VOLUME) {
            rhythmRef.get()?.updateVolumeSlider()
        }
        uiUpdateTrigger.registerHandler(this, Pid.RHYTHM_SYNC_START_ON_OFF) {
            rhythmRef.get()?.refreshView()
        }
        // Any rhythm parameter change re-syncs the open picker, whichever parameter it was.
        rhythmController.rhythmParameterListeners.addHandler(this) { _: RhythmParameter ->
            rhythmRef.get()?.updateSelectPicker()
        }

        // In the shared header, two views are shown and three are hidden. The shown image opens
        // help and the shown text acts as back.
        binding.playDivider.findViewById<ImageView>(2131296849).visibility = View.VISIBLE
        binding.playDivider.findViewById<TextView>(2131296599).visibility = View.VISIBLE
        binding.playDivider.findViewById<TextView>(2131296706).visibility = View.GONE
        binding.playDivider.findViewById<TextView>(2131296728).visibility = View.GONE
        binding.playDivider.findViewById<ImageView>(2131297702).visibility = View.GONE

        binding.playDivider.findViewById<ImageView>(2131296849).setOnClickListener { HelpFragment.showHelpViewController(this, null) }
        binding.playDivider.findViewById<TextView>(2131296599).setOnClickListener { activity?.onBackPressed() }

        binding.playDivider.findViewById<TextView>(2131296599).text = Localize.getMessage(2131821227)
        binding.playDivider.findViewById<TextView>(2131296706).text = Localize.getMessage(2131821259)
        binding.playDivider.findViewById<TextView>(2131296728).text = Localize.getMessage(2131821284)

        val params: RelativeLayout.LayoutParams
        // isAppInBackground chooses between a sized, centered panel with a colored
        // GradientDrawable background and a full-parent layout. The cast below throws
        // ClassCastException if that resource is not a GradientDrawable.
        if (!CommonUtility.isAppInBackground) {
            // Shown as a centered panel at 90% of the screen height, keeping the screen's aspect ratio.
            val displayMetrics = resources.displayMetrics
            val heightPixels = displayMetrics.heightPixels
            // For a 2000-pixel-high screen, the panel height is 1800.
            val height = heightPixels * 0.9f
            val width = (height / (displayMetrics.widthPixels.toFloat() / heightPixels)).toInt()
            params = RelativeLayout.LayoutParams(width, height.toInt())
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            binding.accentRow.setBackgroundResource(2131166133)
            (binding.accentRow.background as GradientDrawable).setColor(ContextCompat.getColor(SmartPianistApplication.getInstance(), 2131034156))
        } else {
            params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding.accentRow.layoutParams = params

        // Consumes every touch on the accent area by returning true, and closes the picker tooltip
        // when the finger lifts.
        binding.accentLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                beatSelectPicker?.hideTooltip(false, null)
            }
            true
        }

        // Connection changes only repaint the play image here. updatePlayButton, which enables or
        // disables the button, runs in viewDidAppear.
        instrumentConnection.onStateChanged = {
            here.get()?.updatePlayButtonImage()
        }

        // The normal state shows play and the highlight state shows stop, so
        // setHighlighted(isPlaying) in updatePlayButtonImage switches between them. The !! throws
        // if a drawable cannot be loaded.
        playControl?.setImage(ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, R.drawable.icon_metronom_play)!!, UIControlState.normal)
        playControl?.setImage(ContextCompat.getDrawable(SmartPianistApplication.getInstance().applicationContext, R.drawable.icon_metronom_stop)!!, UIControlState.highlight)

        incDecManager = IncDecButtonManager(binding.plusButton, binding.minusButton)
        // The cast requires the database entry for system tempo to be an IntegerParamInfo; any
        // other type throws ClassCastException.
        val intParamInfo = parameterManager.getDatabaseParamValue(Pid.SYSTEM_TEMPO) as IntegerParamInfo
        val spec = DependencySetup.shared.appStateStore.current.spec
        // Stepper range: the maximum comes from getMaxTempo(spec), and the minimum comes from the
        // spec's tempo range unless the spec declares the minimum-is-32 ability. tempoRange!!
        // throws when the spec has no range.
        val max = CommonUI.getMaxTempo(spec)
        var min = spec.tempoRange!!.min
        if (spec.systemTempoMinIs32Ability == SystemTempoMinIs32Ability.yes) {
            min = 32
        }

        incDecManager?.maximumValue = max.toDouble()
        incDecManager?.minimumValue = min.toDouble()
        incDecManager?.defaultValue = intParamInfo.defaultValue.toDouble()

        // The slider's maximum comes from getSystemTempoMax rather than from the spec, so it can
        // differ from the stepper's. updateTempoControllers clamps the slider value to it.
        binding.presetSlider.maximumValue = CommonUI.getSystemTempoMax().toDouble()
        binding.presetSlider.minimumValue = min.toDouble()
        binding.presetSlider.defaultValue = intParamInfo.defaultValue.toDouble()

        // Volume limits and default come from the database entry for the controller's volumePid,
        // not from a fixed range.
        val intParamInfo2 = parameterManager.getDatabaseParamValue(metronomeController.volumePid) as IntegerParamInfo
        binding.volumeSlider.maximumValue = intParamInfo2.max.toDouble()
        binding.volumeSlider.minimumValue = intParamInfo2.min.toDouble()
        binding.volumeSlider.defaultValue = intParamInfo2.defaultValue.toDouble()

        // UI Action handlers setup
        val w = WeakReference(this)
        binding.playButton.setListenersOnClick {
            metronomeController.startStop()
        }

        binding.beatPickerOpenButton.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onBeatButtonTapped()
            }
            true
        }

        // Tap tempo goes through the button's touch-handler map rather than a click listener. The
        // handler returns true to report the touch as handled.
        val touchActionHandlers = LinkedHashMap<Int, (View, MotionEvent) -> Boolean>()
        touchActionHandlers[0] = { _, _ ->
            metronomeController.tapTempo()
            true
        }
        binding.tapTempoButton.setTouchActionHandler(touchActionHandlers)

        // Each switch writes straight to its controller. refreshView and updateBellOnOff later set
        // the switches back from controller state through setOn.
        binding.bellOnOffSw.setOnCheckedChangeListener { _, isChecked ->
            metronomeController.setBellOn(isChecked)
        }
        binding.bassSw.setOnCheckedChangeListener { _, isChecked ->
            rhythmController.setBass(isChecked)
        }
        binding.introSw.setOnCheckedChangeListener { _, isChecked ->
            rhythmController.setIntro(isChecked)
        }
        binding.endingSw.setOnCheckedChangeListener { _, isChecked ->
            rhythmController.setEnding(isChecked)
        }
        binding.syncSw.setOnCheckedChangeListener { _, isChecked ->
            rhythmController.setSynchro(isChecked)
        }
        binding.recRhythmSw.setOnCheckedChangeListener { _, isChecked ->
            rhythmController.setRecRhythm(isChecked)
        }

        // Both stepper callbacks set the system tempo, truncating the Double with toInt; for
        // example, 120.7 becomes 120.
        incDecManager?.onValueChanged = { _, value: Double ->
            w.get()?.metronomeController?.setSystemTempo(value.toInt())
        }
        incDecManager?.onValueChangedUnit = { manager ->
            w.get()?.metronomeController?.setSystemTempo(manager.value.toInt())
        }

        binding.presetSlider.setLoosingFocusViewGroup(binding.scrollView)
        // Slider callbacks reach the controller through the weak reference w. A reset sends the
        // value field of the reset object.
        binding.presetSlider.setOnValueChanged { _, value ->
            w.get()?.metronomeController?.setSystemTempo(value.toInt())
        }
        binding.presetSlider.setOnResetEvent { value ->
            w.get()?.metronomeController?.setSystemTempo(value.value.toInt())
        }

        binding.volumeSlider.setLoosingFocusViewGroup(binding.scrollView)
        binding.volumeSlider.setOnValueChanged { _, value ->
            w.get()?.metronomeController?.setVolume(value.toInt())
        }
        binding.volumeSlider.setOnResetEvent { value ->
            w.get()?.metronomeController?.setVolume(value.value.toInt())
        }

        // Replaces the touch listener set on the same button above.
        binding.beatPickerOpenButton.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                here.get()?.onBeatButtonTapped()
            }
            true
        }

        // Skips the current value and reacts only to later changes.
        DependencySetup.shared.appStateStore
            .observe()
            .map { state -> (state as AppState).rhythm.isEnabled }
            .distinctUntilChanged()
            .skip(1)
            .subscribe { here.get()?.updateBeatButton() }
            .addTo(disposables)

        // Unlike the earlier spec subscription, this one moves to the main thread before calling
        // refreshView, whose switch and visibility changes are not posted.
        DependencySetup.shared.appStateStore
            .observe()
            .map { state -> (state as AppState).spec }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                here.get()?.let {
                    it.refreshView()
                }
            }
            .addTo(disposables)

        // Set Texts
        val isKeyParamActive = RhythmParameter.rhythmType.toPid().isAvailable()

        // The title and the volume label each pick one of two strings, depending on whether the
        // rhythm type parameter is available.
        title = Localize.getMessage(if (isKeyParamActive) 2131821520 else 2131821519)
        binding.playDivider.findViewById<TextView>(R.id.title).text = title

        binding.volumeLabel.text = Localize.getMessage(if (isKeyParamActive) 2131821065 else 2131821064)
        binding.presetLabel.text = Localize.getMessage(2131821864)
        binding.soundLabel.text = Localize.getMessage(2131821070)
        binding.sliderValueLabel.text = Localize.getMessage(2131821904)
        binding.tapTempoButton.text = Localize.getMessage(2131821862)
        binding.tempoLabel.text = Localize.getMessage(2131821845)
        binding.subdivisionLabel.text = Localize.getMessage(2131821332)
        binding.beatLabel.text = Localize.getMessage(2131821288)
        binding.settingsLabel.text = Localize.getMessage(2131821853)
        binding.countInLabel.text = Localize.getMessage(2131821628)

        // The !! throws if songControlSelector is null at this point.
        SongRecController.instance.songControlSelector!!.addDelegate(this@MetronomeFragment)
    }

    /**
     * Hides the picker before unregistering. The app state subscriptions in disposables stay
     * active until onDestroyView.
     */
    override fun viewDidDisappear() {
        beatSelectPicker?.hideTooltip(false, null)
        SongRecController.instance.songControlSelector!!.removeDelegate(this@MetronomeFragment)
        UIUpdateTrigger.shared.removeHandlers(this)
        isViewActive = false
    }

    /**
     * Pulls every displayed value from the controllers, because the registered handlers fire only
     * on later changes. It then logs the screen view.
     */
    override fun viewDidAppear(animated: Boolean) {
        updatePlayButton()
        updatePlayButtonImage()
        updateTempoControllers()
        updateVolumeSlider()
        updateBellOnOff()
        updateBeatButton()
        FIRAnalyticsWrapper.shared.logScreen("Metronome")
    }

    /**
     * The play button is enabled only while the instrument connection reports that it is
     * connected.
     */
    private fun updatePlayButton() {
        val here = WeakReference(this)
        CommonUtility.runOnUiThread {
            val frag = here.get() ?: return@runOnUiThread
            frag.binding.playButton.isEnabled = frag.instrumentConnection.getConnectionState().isConnected()
        }
    }

    /**
     * Guards on context instead of a weak reference, and returns early when the fragment is not
     * attached.
     */
    private fun updateVolumeSlider() {
        CommonUtility.runOnUiThread {
            if (context == null) return@runOnUiThread
            binding.volumeSlider.setValueOnlyNoTracking(metronomeController.volume.toDouble())
        }
    }

    fun isRhythmStartStopAvailable(): Boolean {
        return DependencySetup.shared.appStateStore.current.spec.rhythmStartStopAbility == RhythmStartStopAbility.yes
    }

    /**
     * Each tap builds a new picker fragment and a new tooltip. Both selection callbacks apply the
     * choice to a controller and close the tooltip, reaching the fragments through weak
     * references.
     */
    fun onBeatButtonTapped() {
        val targetView = binding.beatPickerOpenButton
        val frag = MetronomeBeatSelectPickerFragment()
        frag.targetView = targetView

        val here = WeakReference(this)
        val pickerFragWeak = WeakReference(frag)
        frag.onBeatTypeSelected = { beatType: MetronomeController.MetronomeBeatType ->
            here.get()?.metronomeController?.setBeatType(beatType)
            pickerFragWeak.get()?.hideTooltip(false, null)
        }

        val hereForRhythm = WeakReference(this)
        val pickerFragWeakForRhythm = WeakReference(frag)
        frag.onRhythmSelected = { rhythm: RhythmDataInfo ->
            hereForRhythm.get()?.rhythmController?.setRhythm(rhythm)
            pickerFragWeakForRhythm.get()?.hideTooltip(false, null)
        }

        val completion: () -> Unit = {
            updateSelectPicker()
        }

        // The tooltip is anchored to the beat button and opens below it when isAppInBackground is
        // set, above it otherwise. It ignores inside touches and closes on outside touches.
        // currentActivity!! throws if no activity is stored.
        val tooltip = SimpleTooltip.Builder(ActivityStore.currentActivity)
            .anchorView(frag.targetView)
            .arrowColor(ContextCompat.getColor(ActivityStore.currentActivity!!, 2131034785))
            .gravity(if (CommonUtility.isAppInBackground) Gravity.BOTTOM else Gravity.TOP)
            .dismissOnOutsideTouch(true)
            .dismissOnInsideTouch(false)
            .onDismissListener { frag.onDismiss?.invoke() }
            .modal(true)
            .contentView(2131493248)
            .build()
        frag.tooltip = tooltip

        // The drum picker lives in the tooltip's content view, so it can be looked up only after
        // build().
        frag.pickerView = tooltip.findViewById<DrumPicker>(R.id.drumpicker)

        // Indices list the beat types first, then the rhythms: with 4 beat types and rhythmType 2,
        // the selected index is 6. rhythmType!! throws if no rhythm is set, and indexOf gives -1
        // when the current beat type is not in the list.
        val rhythmEnabled: Boolean = DependencySetup.shared.appStateStore.current.rhythm.isEnabled
        if (rhythmEnabled) {
            frag.selectedIndex = frag.getBeatTypes().size + rhythmController.rhythmType!!
        } else {
            frag.selectedIndex = frag.getBeatTypes().indexOf(metronomeController.beatType)
        }

        // The display strings follow the same order, beat types as their ordinal numbers followed
        // by one string per rhythm, so positions line up with selectedIndex.
        val values = ArrayList<String>()
        values.addAll(frag.getBeatTypes().map { it.ordinal.toString() })
        values.addAll(frag.getRhythms().map { MediaSessionCompat.c2(it) })

        frag.pickerView.setDisplayedStrings(values, false, true)

        frag.pickerView.eventListener = PresentPickerListener(frag)

        // The selection is applied after show(), and again through the block that
        // updateSelectPicker posts.
        frag.tooltip.show()

        if (rhythmEnabled) {
            frag.selectRhythm(frag.getRhythmPosition())
        } else {
            frag.selectBeatType(frag.getSelectedBeatType())
        }

        completion()

        // Overwrites any earlier picker reference; the earlier tooltip is not hidden here.
        beatSelectPicker = frag
    }

    /**
     * Repaints the play image only when isPlaying differs from the previous emission. The
     * subscription is kept in disposables.
     */
    fun observePlayButtonImage() {
        val here = WeakReference(this)
        DependencySetup.shared.appStateStore
            .observe()
            .map { state -> (state as AppState).metronome.isPlaying }
            .distinctUntilChanged()
            .subscribe { here.get()?.updatePlayButtonImage() }
            .addTo(disposables)
    }

    /**
     * Shows the beat type's ordinal number, matching the strings used for beat types in the
     * picker.
     */
    fun updateBeatButton() {
        val here = WeakReference(this)
        CommonUtility.runOnUiThread {
            val frag = here.get() ?: return@runOnUiThread
            frag.binding.beatPickerOpenButton.text = frag.metronomeController.beatType.ordinal.toString()
        }
    }

    fun updateBellOnOff() {
        val here = WeakReference(this)
        CommonUtility.runOnUiThread {
            val frag = here.get() ?: return@runOnUiThread
            frag.binding.bellOnOffSw.setOn(frag.metronomeController.isBellOn())
        }
    }

    fun updatePlayButtonImage() {
        val here = WeakReference(this)
        CommonUtility.runOnUiThread {
            val frag = here.get() ?: return@runOnUiThread
            frag.playControl?.setHighlighted(frag.metronomeController.isPlaying())
        }
    }

    /**
     * Example: if getSystemTempoMax() returned 240 and the tempo were 250, the slider would sit at
     * 240 while the stepper and the label show 250.
     */
    fun updateTempoControllers() {
        CommonUtility.runOnUiThread {
            if (context != null) {
                val tempo = metronomeController.systemTempo
                val sliderValue = Math.min(CommonUI.getSystemTempoMax(), tempo)
                binding.presetSlider.setValueOnlyNoTracking(sliderValue.toDouble())
                incDecManager?.let {
                    it.value = tempo.toDouble()
                    it.updateButtonColorAndState()
                }
                binding.presetValueLabel.text = tempo.toString()
            }
        }
    }

    /**
     * Returns false whenever rhythm start/stop is unavailable; otherwise it returns whether rhythm
     * is enabled.
     */
    fun isBellOnOffEnabled(): Boolean {
        val rhythmEnabled = DependencySetup.shared.appStateStore.current.rhythm.isEnabled
        return if (!isRhythmStartStopAvailable()) false else rhythmEnabled
    }

    /**
     * Returns early when the fragment has no context. Both update methods post their work to the
     * UI thread.
     */
    override fun onSongEnded() {
        if (context == null) return
        updateBeatButton()
        updateBellOnOff()
    }

    /**
     * Builds help entries for the controls. The branch follows the volume row visibility set by
     * updateRhythmViewFrame, so the result depends on that posted update having run. In the rhythm
     * branch, each switch gets an entry only when its parameter is active.
     */
    override fun getHelpInfos(): List<ViewInfo> {
        val cellInfos = ArrayList<ViewInfo>()

        val isRhythmActive = RhythmParameter.rhythmType.toPid().isAvailable()

        cellInfos.add(ViewInfo(binding.playButton, Localize.getString(if (isRhythmActive) 2131820731 else 2131820730)))
        cellInfos.add(ViewInfo(binding.beatPickerOpenButton, Localize.getString(if (isRhythmActive) 2131820728 else 2131820727)))

        if (binding.volumeSliderRow.visibility != View.VISIBLE) {
            cellInfos.add(ViewInfo(binding.tempoControlArea, Localize.getString(if (isRhythmActive) 2131820734 else 2131820733)))
            cellInfos.add(ViewInfo(binding.tapTempoButton, Localize.getString(2131820732)))
            cellInfos.add(ViewInfo(binding.volumeSlider, Localize.getString(if (isRhythmActive) 2131820736 else 2131820735)))
            cellInfos.add(ViewInfo(binding.bellOnOffSw, Localize.getString(2131820729)))
        } else {
            cellInfos.add(ViewInfo(binding.tempoControlArea, Localize.getString(2131820734)))
            cellInfos.add(ViewInfo(binding.tapTempoButton, Localize.getString(2131820732)))
            cellInfos.add(ViewInfo(binding.volumeSlider, Localize.getString(2131820736)))

            if (rhythmController.isRhythmParamActive(RhythmParameter.bass)) {
                cellInfos.add(ViewInfo(binding.bassSw, Localize.getString(2131820855)))
            }
            if (rhythmController.isRhythmParamActive(RhythmParameter.intro)) {
                cellInfos.add(ViewInfo(binding.introSw, Localize.getString(2131820857)))
            }
            if (rhythmController.isRhythmParamActive(RhythmParameter.ending)) {
                cellInfos.add(ViewInfo(binding.endingSw, Localize.getString(2131820856)))
            }
            if (rhythmController.isRhythmParamActive(RhythmParameter.synchro)) {
                cellInfos.add(ViewInfo(binding.syncSw, Localize.getString(2131820859)))
            }
            if (rhythmController.isRhythmParamActive(RhythmParameter.recRhythm)) {
                cellInfos.add(ViewInfo(binding.recRhythmSw, Localize.getString(2131820858)))
            }
        }
        return cellInfos
    }

    override fun viewWillAppear(animated: Boolean) {
    }

    /**
     * Empties the same cache that onDestroyView clears.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }
}
