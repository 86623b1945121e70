/*
 * Runs the top bar of the main screens, whose buttons open the metronome, registration and balance
 * screens over the current one, toggle the metronome and start or end a recording. viewDidLoad
 * picks which buttons are shown from the app state's spec, wires the clicks and subscribes the bar
 * to the beat-count direction hooks, the rhythm parameter listeners, the song and recording
 * control selectors and the recording display window's delegates. onDestroyView drops the handlers
 * and selector delegates and stops the blinking. The delegate callbacks only forward to the update
 * methods, and each of those posts its drawing to the UI thread, carrying a WeakReference to the
 * bar.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentCommonMenuBinding
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeBeatCountNotifierProvider
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeHookDirection
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmControllerProvider
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecParamID
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.balance.BalanceFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.BlinkAnimator
import jp.co.dalratix.smartpianist.viewcontrollers.metronome.MetronomeFragment
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecAlertID
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingDisplayWindowControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.regist.RegistMainFragment
import jp.co.dalratix.smartpianistcore.spec.BalanceScreenAbility
import jp.co.dalratix.smartpianistcore.spec.MetronomeScreenAbility
import jp.co.dalratix.smartpianistcore.spec.RegistScreenAbility
import jp.co.dalratix.smartpianistcore.spec.RhythmStartStopAbility

/**
 * The top bar of the main screens: the metronome, registration, balance and rec buttons and the
 * song's play time. The metronome, registration and balance screens open over the main screen.
 *
 * Type 1 is the bar of an instrument without rhythm start/stop: recording shows its stop button
 * and time in the center section. Type 2 has the metronome play button and shows them in the
 * right section.
 */
class CommonMenuFragment : CommonFragment(), SongControllerDelegate, RecordingControllerDelegate,
    RecordingDisplayWindowControllerDelegate {

    companion object {
        /**
         * Shows the main screen of an app type, as a recalled registration asks; the completion runs
         * when the screen has been shown or could not be.
         */
        fun changeMainAppMode(appType: MainAppType, completion: (() -> Unit)?) {
            // The completion travels inside CommonMenuFragmentChangeMainAppModeLambda, and a null
            // completion is passed in the same way.
            MMDrawerMenu.shared.navigateTo(
                CommonUtility.createMainFragment(appType), false, CommonMenuFragmentChangeMainAppModeLambda(completion)
            )
        }
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCommonMenuBinding

    /** The main screen this bar belongs to; new recordings are made for it. */
    var mainAppType = MainAppType.piano

    var metronomeHookDirection: MetronomeHookDirection? = null
    /**
     * These stay null until viewDidLoad loads them, and ContextCompat.getDrawable can still return
     * null for each.
     */
    var metronomeHookLeft: Drawable? = null
    var metronomeHookRight: Drawable? = null
    var metronomeHookStop: Drawable? = null

    /**
     * The type 1 animator blinks stopButton and the type 2 animator blinks recStopButtonType2.
     * Both are stopped in onDestroyView, so neither keeps blinking a view that is gone.
     */
    val recStopType1BlinkAnimator = BlinkAnimator()
    val recStopType2BlinkAnimator = BlinkAnimator()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with attachToRoot false because the fragment machinery adds it to
        // the container itself.
        val rootView = inflater.inflate(R.layout.fragment_common_menu, container, false)
        binding = FragmentCommonMenuBinding.bind(rootView)

        return rootView
    }

    /**
     * The drawables and the animators' views are set before the update calls at the end, since
     * those draw with them.
     */
    override fun viewDidLoad() {
        val context = requireContext()
        metronomeHookLeft = ContextCompat.getDrawable(context, R.drawable.metronome_hook_left)
        metronomeHookRight = ContextCompat.getDrawable(context, R.drawable.metronome_hook_right)
        metronomeHookStop = ContextCompat.getDrawable(context, R.drawable.metronome_hook_stop)
        recStopType1BlinkAnimator.view = binding.stopButton
        recStopType2BlinkAnimator.view = binding.recStopButtonType2

        // Buttons for the screens the instrument has
        val spec = DependencySetup.shared.appStateStore.current.spec
        // helpButton opens registration and settingsButton opens balance. For example, a spec with
        // balanceScreenAbility other than yes leaves settingsButton GONE.
        binding.metronomeButton.visibility = visibleIf(spec.metronomeScreenAbility == MetronomeScreenAbility.yes)
        binding.helpButton.visibility = visibleIf(spec.registScreenAbility == RegistScreenAbility.yes)
        binding.settingsButton.visibility = visibleIf(spec.balanceScreenAbility == BalanceScreenAbility.yes)
        binding.playButton.visibility = visibleIf(!isType1())

        // The logo, record, stop and type 2 stop buttons all go to recButtonTapped, which both
        // opens and ends a recording.
        binding.metronomeButton.setOnClickListener { showMetronomeViewController() }
        binding.playButton.setOnClickListener { playButtonTapped() }
        binding.helpButton.setOnClickListener { registButtonTapped() }
        binding.settingsButton.setOnClickListener { balanceButtonTapped() }
        binding.logoImage.setOnClickListener { recButtonTapped() }
        binding.recordButton.setOnClickListener { recButtonTapped() }
        binding.stopButton.setOnClickListener { recButtonTapped() }
        binding.recStopButtonType2.setOnClickListener { recButtonTapped() }

        // The hook swings with the beat; the rhythm's state decides whether play is enabled
        val weakThis = WeakReference(this)
        // Registered with weakOwner = this so onDestroyView can remove it with
        // removeHandler(this). The handler gets only weakThis, so it does not keep the bar alive.
        MetronomeBeatCountNotifierProvider.instance.beatCountGetter.directionHooks.addHandler(
            weakOwner = this, handler = CommonMenuFragmentViewDidLoad6(weakThis)
        )
        RhythmControllerProvider.controller.rhythmParameterListeners.addHandler(
            weakOwner = this, handler = CommonMenuFragmentViewDidLoad4(weakThis)
        )
        // These throw if SongRecController has no selectors or display window controller yet,
        // whereas onDestroyView uses ?. on the selectors.
        SongRecController.instance.songControlSelector!!.addDelegate(this)
        SongRecController.instance.recordingControlSelector!!.addDelegate(this)
        SongRecController.instance.recordingDisplayWindowController!!.delegates.add(WeakReference(this))

        // The handlers fire only on later changes, so the bar draws its current state once here.
        updateMetronomeHook()
        updateMetronomeButton()
        updateRecordingButton()
        updateRegistButton()
    }

    override fun onDestroyView() {
        // The handlers and delegates are removed before super.onDestroyView, while the bar is
        // still the owner they were registered under.
        MetronomeBeatCountNotifierProvider.instance.beatCountGetter.directionHooks.removeHandler(this)
        RhythmControllerProvider.controller.rhythmParameterListeners.removeHandler(this)
        SongRecController.instance.songControlSelector?.removeDelegate(this)
        SongRecController.instance.recordingControlSelector?.removeDelegate(this)
        recStopType1BlinkAnimator.stopBlinking()
        recStopType2BlinkAnimator.stopBlinking()
        super.onDestroyView()
    }

    /**
     * GONE, unlike INVISIBLE, also frees the hidden button's space in the layout.
     */
    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /** The instrument can't start or stop its rhythm, so the bar has no play button. */
    fun isRhythmStartStopUnavailable(): Boolean =
        DependencySetup.shared.appStateStore.current.spec.rhythmStartStopAbility == RhythmStartStopAbility.no

    /**
     * For example, a spec with rhythmStartStopAbility no makes the bar type 1, and viewDidLoad
     * then hides playButton.
     */
    fun isType1(): Boolean = isRhythmStartStopUnavailable()

    // Updates

    fun updateMetronomeHook() {
        // The direction is read on the calling thread and passed in, so the UI thread draws the
        // direction as it was at call time.
        val direction = MetronomeBeatCountNotifierProvider.instance.beatCountGetter.direction
        CommonUtility.runOnUiThread(CommonMenuFragmentUpdateMetronomeHook1(WeakReference(this), direction, this))
    }

    fun updateMetronomeButton() {
        // Each posted update holds only a WeakReference, so work still queued does not keep a
        // destroyed bar alive.
        CommonUtility.runOnUiThread(CommonMenuFragmentUpdateMetronomeButtonLambda(WeakReference(this)))
    }

    fun updateRecordingButton() {
        CommonUtility.runOnUiThread(CommonMenuFragmentUpdateRecordingButton1(WeakReference(this)))
    }

    fun updateRegistButton() {
        CommonUtility.runOnUiThread(CommonMenuFragmentUpdateRegistButton1(WeakReference(this)))
    }

    fun updatePlayTime(time: Int) {
        // The time goes in as given; onSongIndexChanged passes the song index, and onSongReset
        // passes 0.
        CommonUtility.runOnUiThread(CommonMenuFragmentUpdatePlayTime1(WeakReference(this), this, time))
    }

    // Buttons

    /**
     * Opens a screen over the main screen; the screen that had the help before gets it back when
     * the opened one closes.
     */
    private fun show(fragment: CommonFragment, closeHandler: (CommonMenuFragment, CommonFragment) -> () -> Unit) {
        // Throws if the bar is not in a CommonActivity.
        val activity = activity as CommonActivity
        // The close handler is given the screen to hand back to: the activity's lastFragment, else
        // a CommonFragment parent, else this bar. The opened screen then becomes lastFragment.
        fragment.closeHandler = closeHandler(this, activity.lastFragment ?: (parentFragment as? CommonFragment ?: this))
        activity.setLastFragment(fragment)
        present(fragment, true, null)
    }

    fun showMetronomeViewController() = show(MetronomeFragment(), ::CommonMenuFragmentShowMetronomeViewControllerLambda)

    /**
     * The registration screen gets the bar's mainAppType before it is shown.
     */
    fun registButtonTapped() = show(RegistMainFragment().also { it.mainAppType = mainAppType }, ::CommonMenuFragmentRegistButtonTappedLambda)

    fun balanceButtonTapped() = show(BalanceFragment(), ::CommonMenuFragmentBalanceButtonTappedLambda)

    /** Starts or stops the metronome. */
    fun playButtonTapped() {
        val isPlaying = DependencySetup.shared.appStateStore.current.metronome.playStatus
        // The request is the opposite of the current play status. Success and error both redraw
        // the button, so it shows the state the app ends up in.
        DependencySetup.shared.changeMetronomePlayStatusUC.changePlayStatus(!isPlaying).subscribe({ updateMetronomeButton() }, { updateMetronomeButton() })
    }

    /** Opens the recording for the main screen's app, or ends it. */
    fun recButtonTapped() {
        // With no display window controller, nothing is locked or shown.
        val controller = SongRecController.instance.recordingDisplayWindowController ?: return
        // The interaction lock and the progress are in place before the work is posted, so touches
        // are held off while it waits for the UI thread.
        InteractionLockManager.shared.lock()
        ProgressManager.shared.show()
        CommonUtility.runOnUiThread(CommonMenuFragmentRecButtonTappedLambda(controller, this))
    }

    // SongControllerDelegate: the play position is the time shown

    override fun onSongIndexChanged(index: Int) = updatePlayTime(index)

    /**
     * The bar shows no playback control, so this has nothing to update.
     */
    override fun setPlaybackEnabled(enabled: Boolean) {}

    override fun onSongStarted() = updateRecordingButton()

    override fun onSongEnded() = updateRecordingButton()

    override fun onSongSelected() = updateRecordingButton()

    override fun onSongCancelled() = updateRecordingButton()

    override fun onSongReset() = updatePlayTime(0)

    override fun onPartValueChanged(part: Int, tgStep: Int) {}

    // RecordingControllerDelegate

    override fun onConnectionStateChanged(newState: InstrumentConnectionState) = updateRecordingButton()

    /**
     * None of these recording details appear in the bar, so these callbacks are left empty.
     */
    override fun onParameterChanged(id: RecParamID) {}

    override fun onFormatChanged(newFormat: RecordingFormat) {}

    override fun onTrackChanged(newTrackIndex: Int) {}

    override fun onRecordingStarted() = updateRecordingButton()

    override fun onRecordingPaused() = updateRecordingButton()

    override fun onRecordingStopped() = updateRecordingButton()

    override fun onRecordingReset() = updateRecordingButton()

    override fun onRecordingCompleted() = updateRecordingButton()

    override fun onErrorCleared() {}

    override fun onRecordingSaved() = updateRecordingButton()

    /** Closes the recording screen, then shows the alert. */
    override fun showRecAlert(id: RecAlertID?) {
        // The alert id may be null, and it is handed on unchanged with a weak reference to the
        // bar.
        CommonUtility.runOnUiThread(CommonMenuFragmentRecordingPopCloseRequestLambda(WeakReference(this), id))
    }

    // RecordingDisplayWindowControllerDelegate

    override fun onDisplayUpdate() {
        updateRecordingButton()
        updateRegistButton()
    }
}
