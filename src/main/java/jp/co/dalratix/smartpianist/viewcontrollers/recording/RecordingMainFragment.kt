/*
 * Runs the song recording screen. It wires the record, new-recording, file name, format and
 * part/channel controls to the recording control selector held by SongRecController, and redraws
 * when that selector reports changes. viewDidLoad registers the fragment as the selector's
 * delegate and onRecordingViewDetached removes it, so callbacks arrive only between those two
 * calls. Most redraws go through updateDisplay, which posts a RecordingDisplayUpdateAction that
 * holds only a weak reference, so a queued redraw never keeps the fragment alive. viewWillAppear
 * sets the song name and date before the first redraw, and the app-state spec decides which
 * controls and help entries are offered.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference
import java.util.Date

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentRecordingMainBinding
import jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.recording.ChIndex
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecCategory
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecParamID
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingMode
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartController
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartUtility
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileNameChecker
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.MIDISongOverDubAbility
import jp.co.dalratix.smartpianistcore.spec.MetronomeScreenAbility
import jp.co.dalratix.smartpianistcore.spec.StyleRecIsAvailableInAnywhereAbility

/**
 * Acts as the recording and part controller delegate and as the help provider for this screen.
 * Every selector lookup uses !!, so each entry point throws if SongRecController has no recording
 * control selector.
 */
class RecordingMainFragment : CommonFragment(), RecordingControllerDelegate, RecordingPartControllerDelegate, HelpInfoProvidable, HelpViewControllerDelegate {

    /**
     * onPartChButtonTapped replaces this with a new picker on each qualifying tap, and the !! uses
     * that follow rely on it having just been set.
     */
    var channelPickerFragment: RecordingChannelPickerFragment? = null
    lateinit var binding: FragmentRecordingMainBinding
    /**
     * Passed as-is to recButtonTapped on each record tap; this class only reads it.
     */
    var isRecording: Boolean = false

    /** Set once viewDidLoad has set the screen up; cleared when its view goes. */
    var isSetupDone = false

    /** Runs when a recording has finished, before the channel views are updated. */
    var completionHandler: (() -> Unit)? = null
    /**
     * The sixteen channel cells in channel order, index 0 for channel 1 through index 15 for
     * channel 16. It is assigned in viewDidLoad, and reading it before then throws because it is
     * lateinit.
     */
    lateinit var chStatusCollectionView: List<RecordingChannelCollectionViewCellBinding>
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    companion object {
        val DEFAULT_INDEX = 0
    }

    val lifeDetector = LifeDetector("RecordingMainViewController")
    /**
     * Collects the subscriptions added with addTo; here that is only the spec subscription made in
     * viewDidLoad.
     */
    val disposables = CompositeDisposable()

    /**
     * This is called explicitly from onRecordingViewDetached as well as by the runtime. It undoes
     * the demo auto-start block set in setupViews and stops the state subscription. The container
     * is cleared, not disposed, so a later viewDidLoad can add its subscription again.
     */
    fun finalize() {
        // subscribe() is what starts the use case; no result or error handler is attached.
        DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.perform(true).subscribe()

        // Once the container has been disposed, it is left alone. Otherwise clear() disposes each
        // held subscription and empties the container.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    /**
     * Interaction is locked and progress is shown before the close work is posted, so further taps
     * are blocked while it waits. The sender view is not read, and the window controller is taken
     * with !!, so a missing controller throws here.
     */
    fun onCloseButtonTapped(sender: View) {
        val rdwc = SongRecController.instance.recordingDisplayWindowController!!
        InteractionLockManager.shared.lock()
        ProgressManager.shared.show()
        // The posted task holds the window controller only weakly, so the task does not keep it
        // alive if it goes away first.
        val controllerReference: WeakReference<RecordingDisplayWindowController> = WeakReference(rdwc)
        CommonUtility.runOnMainThread(CloseRecordingStandbyVC(controllerReference, OnCloseButtonTapped.INSTANCE))
    }

    /**
     * Inflates the layout, sets binding, and attaches every click and input listener. Texts, icons
     * and delegate registration wait for viewDidLoad, which needs binding set here first.
     */
    override fun createView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(2131492993, container, false)
        binding = FragmentRecordingMainBinding.bind(view)

        // The lock is taken before the selector acts. The selector gets the current isRecording
        // flag and the RecordingButtonAction to run for the tap.
        binding.recButton.setListenersOnClick {
            val recordingControlSelector = SongRecController.instance.recordingControlSelector!!
            InteractionLockManager.shared.lock()
            recordingControlSelector.recButtonTapped(isRecording, RecordingButtonAction)
        }

        binding.newRecButton.setOnClickListener {
            // The callback ignores the error, so any reporting is left to
            // ChangeNewRecordingModeAction.
            changeNewRecordingMode { }
        }

        binding.recFileNameTextField.apply {
            // Keeps autofill away from the name field and any view inside it.
            setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
            // Gaining focus moves the caret to the end; losing focus commits the text through
            // takeTypedName.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Posting runs the selection after the focus change has been handled, so the
                    // caret ends after the text instead of where the field was touched; for a name
                    // of five characters it lands at 5.
                    post { setSelection(length()) }
                }
                else takeTypedName()
            }
            // Its keyboard action (Done) ends the typing as leaving the field does.
            setOnEditorActionListener { _, _, _ -> takeTypedName(); false }
        }

        // Each status button sends a fixed parameter: style, left, main and layer map to
        // selectStyle, partLeft, partMain and partLayer.
        binding.partChannelView.stylePartStatusButton.setListenersOnClick { onPartStatusButtonTapped(RecParamID.selectStyle) }
        binding.partChannelView.leftPartStatusButton.setListenersOnClick { onPartStatusButtonTapped(RecParamID.partLeft) }
        binding.partChannelView.mainPartStatusButton.setListenersOnClick { onPartStatusButtonTapped(RecParamID.partMain) }
        binding.partChannelView.layerPartStatusButton.setListenersOnClick { onPartStatusButtonTapped(RecParamID.partLayer) }

        // The channel buttons also pass the tapped view, which becomes the picker's target view.
        // The style part has no channel button here.
        binding.partChannelView.leftPartChButton.setListenersOnClick { onPartChButtonTapped(RecParamID.partLeft, it) }
        binding.partChannelView.mainPartChButton.setListenersOnClick { onPartChButtonTapped(RecParamID.partMain, it) }
        binding.partChannelView.layerPartChButton.setListenersOnClick { onPartChButtonTapped(RecParamID.partLayer, it) }

        // The listener was built when the fragment was constructed, so it already exists here.
        binding.recFormatSegmentCtrl.setOnCheckedChangeListener(onCheckedChangeListener)
        return view
    }

    /**
     * A name typed into the name field names the recording, once FileNameChecker takes it, as the app's
     * other saves of a user song take theirs; a refused name is told and the field shows the name kept. The name
     * kept is not checked again (the date's name has ':', which the checker refuses).
     */
    fun takeTypedName() {
        val selector = SongRecController.instance.recordingControlSelector!!
        val name = binding.recFileNameTextField.text.toString()
        // An unchanged name skips both the checker and the alert. Leaving the field without
        // editing therefore does nothing.
        if (name == selector.songName) return
        val check = FileNameChecker.validateFileName(name)
        if (check.isValid()) {
            selector.songName = name
        } else {
            AlertWindowPresenter.showAlert(null, Localize.getMessage(check.messageResId))
            // Putting the kept name back does not change focus, so it does not call takeTypedName
            // again.
            binding.recFileNameTextField.setText(selector.songName)
        }
    }

    /**
     * Both drawables load on first read, and context!! makes that read throw while the fragment is
     * detached.
     */
    val bgFrameOn by lazy {
        ContextCompat.getDrawable(context!!, 2131166146)!!
    }
    val bgFrameOff by lazy {
        ContextCompat.getDrawable(context!!, 2131166145)!!
    }

    /**
     * One listener instance holding this fragment. createView attaches it to the format segment
     * control.
     */
    val onCheckedChangeListener = RecordingFormatCheckedListener(this)

    /**
     * Sets up texts, icons and the channel cells first, then registers as a delegate, subscribes
     * to spec changes and switches demo auto start off. The cells are assigned before
     * registration, so a callback that redraws channels finds them set.
     */
    override fun viewDidLoad() {
        isSetupDone = true

        // The subscription holds only this weak reference. After the fragment is collected, get()
        // returns null and the redraw is skipped.
        val fragment: WeakReference<RecordingMainFragment> = WeakReference(this)
        val localize = Localize

        setNavigationTitle(localize.getMessage(2131821639))

        binding.divider.findViewById<TextView>(R.id.title).setText(titleText)

        val spec = DependencySetup.shared.appStateStore.current.spec
        // The metronome icon is shown only when the spec has that ability. Otherwise it is GONE
        // and takes no space. Its click listener is empty.
        if (spec.metronomeScreenAbility == MetronomeScreenAbility.yes) {
            binding.divider.findViewById<ImageView>(2131297082).setImageDrawable(ContextCompat.getDrawable(context!!, 2131165395))
            binding.divider.findViewById<ImageView>(2131297082).setOnClickListener { }
            binding.divider.findViewById<ImageView>(2131297082).setVisibility(View.VISIBLE)
        } else {
            binding.divider.findViewById<ImageView>(2131297082).setVisibility(View.GONE)
        }

        binding.divider.findViewById<TextView>(2131296599).setText(localize.getMessage(2131821227))
        // The close label is the screen's close control.
        binding.divider.findViewById<TextView>(2131296599).setOnClickListener { onCloseButtonTapped(it) }

        binding.divider.findViewById<ImageView>(2131296848).setImageDrawable(ContextCompat.getDrawable(context!!, 2131165375))
        // The help icon's click listener is empty; setHelpVisible swaps its image and tint.
        binding.divider.findViewById<ImageView>(2131296848).setOnClickListener { }

        // Tapping the frame container hides relativeRoot, the overlay that
        // askNewSongRecordingForMidiFormat makes visible under its alert.
        binding.frameContainer.setOnClickListener { binding.relativeRoot.visibility = View.GONE }

        // After the new-recording label come the two format segment labels.
        // onRecordingFormatSelected indexes RecordingFormat.values() by the segment position, so
        // child order must match enum order.
        binding.newRecButton.text = localize.getMessage(2131821634)

        (binding.recFormatSegmentCtrl.getChildAt(0) as SegmentedControlButton).text = localize.getMessage(2131821637)
        (binding.recFormatSegmentCtrl.getChildAt(1) as SegmentedControlButton).text = localize.getMessage(2131821638)

        binding.partChannelView.stylePartTitleLabel.text = localize.getMessage(2131821836)

        binding.partChannelView.leftPartTitleLabel.text = localize.getMessage(2131821470)
        binding.partChannelView.mainPartTitleLabel.text = localize.getMessage(2131821507)
        binding.partChannelView.layerPartTitleLabel.text = localize.getMessage(2131821468)

        // Order matters: updateChannelStatusViews treats position i as channel i + 1.
        chStatusCollectionView = listOf(
                binding.partChannelView.recordingChannelCollectionViewCellCh1,
                binding.partChannelView.recordingChannelCollectionViewCellCh2,
                binding.partChannelView.recordingChannelCollectionViewCellCh3,
                binding.partChannelView.recordingChannelCollectionViewCellCh4,
                binding.partChannelView.recordingChannelCollectionViewCellCh5,
                binding.partChannelView.recordingChannelCollectionViewCellCh6,
                binding.partChannelView.recordingChannelCollectionViewCellCh7,
                binding.partChannelView.recordingChannelCollectionViewCellCh8,
                binding.partChannelView.recordingChannelCollectionViewCellCh9,
                binding.partChannelView.recordingChannelCollectionViewCellCh10,
                binding.partChannelView.recordingChannelCollectionViewCellCh11,
                binding.partChannelView.recordingChannelCollectionViewCellCh12,
                binding.partChannelView.recordingChannelCollectionViewCellCh13,
                binding.partChannelView.recordingChannelCollectionViewCellCh14,
                binding.partChannelView.recordingChannelCollectionViewCellCh15,
                binding.partChannelView.recordingChannelCollectionViewCellCh16
        )

        // Registration is undone by removeDelegate in onRecordingViewDetached.
        SongRecController.instance.recordingControlSelector!!.addDelegate(this)

        // distinctUntilChanged compares each spec with the previous one using equals. App-state
        // emissions that leave the spec equal cause no redraw.
        DependencySetup.shared.appStateStore.observe()
                .map { it.spec }
                .distinctUntilChanged()
                .subscribe {
                    fragment.get()?.updateDisplay()
                }.addTo(disposables)

        // Demo auto start stays off while this screen is set up; finalize turns it back on.
        DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.perform(false).subscribe()

        // Turning off splitting keeps a multi-touch gesture on one child view, so two controls
        // cannot be pressed at once.
        binding.contentLayout.setMotionEventSplittingEnabled(false)
    }

    /**
     * Builds the help entries in screen order. Which entries appear, and their texts, depend on
     * the MIDI overdub ability, the current recording format and the format control's visibility.
     */
    override fun getHelpInfos(): List<ViewInfo> {
        val recordingControlSelector = SongRecController.instance.recordingControlSelector!!
        var infos: MutableList<ViewInfo> = mutableListOf()
        val isMidiSongOverdubAvailable = (DependencySetup.shared.appStateStore.current.spec.midiSongOverDubAbility == MIDISongOverDubAbility.yes)

        // The name field gets help with overdub or in audio format, so MIDI without overdub has no
        // name entry.
        if (isMidiSongOverdubAvailable || recordingControlSelector.getRecordingFormat().isAudio) {
            infos.add(ViewInfo(binding.recFileNameTextField, Localize.getString(2131820833)))
        }

        // In audio format the record button text is fixed. In MIDI format it is chosen by the
        // overdub ability.
        if (recordingControlSelector.getRecordingFormat().isAudio) {
            infos.add(ViewInfo(binding.recButton, Localize.getString(2131820832)))
        } else {
            infos.add(ViewInfo(
                    binding.recButton,
                    Localize.getString(if (isMidiSongOverdubAvailable) 2131820831 else 2131820832)))
        }

        // Audio picks one of two texts by overdub, MIDI gets an entry only with overdub, and MIDI
        // without overdub gets no new-recording entry.
        if (recordingControlSelector.getRecordingFormat().isAudio) {
            infos.add(ViewInfo(
                    binding.newRecButton,
                    Localize.getString(if (isMidiSongOverdubAvailable) 2131820829 else 2131820830)))
        } else if (isMidiSongOverdubAvailable) {
            infos.add(ViewInfo(binding.newRecButton, Localize.getString(2131820829)))
        }

        // Format help appears only while the segment control is visible.
        if (binding.recFormatSegmentCtrl.visibility == View.VISIBLE) {
            infos.add(ViewInfo(
                    binding.recFormatSegmentCtrl,
                    SmartPianistApplication.getInstance().getLangString(
                            2131820558,
                            Localize.getMessage(2131821510)
                    )))
        }

        // Part and channel help is added only when song recording is available and the format is
        // MIDI. It covers four status buttons, the style channel label, three channel buttons and
        // the channel grid.
        if (RecordingPartUtility.isSongRecordingAvailable() && recordingControlSelector.getRecordingFormat().isMidi) {
            val localize = Localize
            infos.add(ViewInfo(binding.partChannelView.stylePartStatusButton, localize.getString(2131820835)))
            infos.add(ViewInfo(binding.partChannelView.leftPartStatusButton, localize.getString(2131820826)))
            infos.add(ViewInfo(binding.partChannelView.mainPartStatusButton, localize.getString(2131820828)))
            infos.add(ViewInfo(binding.partChannelView.layerPartStatusButton, localize.getString(2131820824)))
            infos.add(ViewInfo(binding.partChannelView.stylePartChLabel, localize.getString(2131820834)))
            infos.add(ViewInfo(binding.partChannelView.leftPartChButton, localize.getString(2131820825)))
            infos.add(ViewInfo(binding.partChannelView.mainPartChButton, localize.getString(2131820827)))
            infos.add(ViewInfo(binding.partChannelView.layerPartChButton, localize.getString(2131820823)))
            // This is the grid view from the binding, not the fragment's list field of the same
            // name.
            infos.add(ViewInfo(binding.partChannelView.chStatusCollectionView, localize.getString(2131820822)))
        }
        return infos
    }

    /**
     * Does nothing without a context. Otherwise it swaps the help icon between two image and tint
     * pairs, one shown while help is visible and one while it is hidden.
     */
    override fun setHelpVisible(visible: Boolean) {
        context?.let { context ->
            if (visible) {
                binding.divider.findViewById<ImageView>(2131296848).setImageDrawable(ContextCompat.getDrawable(context, 2131165376))
                // When the fragment has no activity, the chain yields null and the tint is left as
                // it was.
                activity?.resources?.getColor(2131034271, null)?.let {
                    binding.divider.findViewById<ImageView>(2131296848).setColorFilter(it)
                }
            } else {
                binding.divider.findViewById<ImageView>(2131296848).setImageDrawable(ContextCompat.getDrawable(context, 2131165375))
                activity?.resources?.getColor(2131034890, null)?.let {
                    binding.divider.findViewById<ImageView>(2131296848).setColorFilter(it)
                }
            }
        }
    }


    override fun viewDidUnload() {
        viewCache.clear()
    }

    override fun onTrackChanged(songFileNO: Int) {
    }

    /**
     * Shows the overlay, then a two-button alert. Both actions get the weak reference and this
     * fragment, so a choice can act on the screen if it is still alive.
     */
    fun askNewSongRecordingForMidiFormat() {
        val fragment: WeakReference<RecordingMainFragment> = WeakReference(this)

        // show the alert for overdubbing warning for MIDI data
        CommonUtility.prepareForAlert()
        // The overlay sits under the alert; a tap on the frame container hides it again.
        binding.relativeRoot.visibility = View.VISIBLE
        AlertWindowPresenter.showAlert(
                Localize.getMessage(2131821228),
                Localize.getString(2131820817),
                true,
                Localize.getMessage(2131821579),
                Localize.getMessage(2131821076),
                MidiFormatSwitchAction(fragment, this),
                MidiFormatFallbackAction(fragment, this))
    }

    /**
     * Sets the new-recording and active flags before asking the selector to change mode, and shows
     * progress while it works. The outcome, an error or null, is handed with the callback to
     * ChangeNewRecordingModeAction on the main thread.
     */
    fun changeNewRecordingMode(callback: (KotlinErrorType?) -> Unit) {
        val rdwc = SongRecController.instance
        val controller: RecordingControlSelector = rdwc.recordingControlSelector!!

        controller.setNewRecordingFlag(true)
        controller.setRecordingActive(true)

        ProgressManager.shared.show()
        // The completion may arrive off the main thread, so its handling is moved there before
        // touching views.
        controller.changeToNewRecordingMode { error ->
            CommonUtility.runOnMainThread(ChangeNewRecordingModeAction(error, this, controller, callback))
        }
    }

    /**
     * Hands the format to ChangeRecordingFormatAction on the main thread, with both a weak and a
     * direct reference to this fragment.
     */
    fun changeRecordingFormat(format: RecordingFormat) {
        val fragment: WeakReference<RecordingMainFragment> = WeakReference(this)
        CommonUtility.runOnMainThread(ChangeRecordingFormatAction(fragment, format, this))
    }

    /**
     * The parameter is the checked segment position. Outside overwrite mode, that position indexes
     * RecordingFormat.values() directly. In overwrite mode the song kind's ordinal decides, and
     * for ordinals 1 to 4 the position is ignored and the current format is flipped. Example:
     * overwrite, kind ordinal 3, current format audio, so the confirmation alert is shown instead
     * of switching.
     */
    fun onRecordingFormatSelected(i: Int) {
        val songRecController = SongRecController.instance
        val recordingControlSelector: RecordingControlSelector = songRecController.recordingControlSelector!!

        if (recordingControlSelector.recordingMode == RecordingMode.overWrite) {
            val songControlSelector = songRecController.songControlSelector!!
            // Ordinals 0 and 5 take the chosen segment as-is. Any ordinal not listed changes
            // nothing.
            when (songControlSelector.songKind.ordinal) {
                0, 5 -> {
                    changeRecordingFormat(RecordingFormat.values()[i])
                }
                1, 2 -> {
                    when (recordingControlSelector.getRecordingFormat()) {
                        RecordingFormat.audio -> {
                            val isOverDubAbility = DependencySetup.shared.appStateStore.current.spec.midiSongOverDubAbility == MIDISongOverDubAbility.yes
                            // With overdub the switch to MIDI is direct; without it the user is
                            // asked first.
                            if (isOverDubAbility) {
                                changeRecordingFormat(RecordingFormat.midi)
                            } else {
                                askNewSongRecordingForMidiFormat()
                            }
                        }
                        RecordingFormat.midi -> {
                            changeRecordingFormat(RecordingFormat.audio)
                        }
                    }
                }
                3, 4 -> {
                    when (recordingControlSelector.getRecordingFormat()) {
                        RecordingFormat.audio -> {
                            // For these kinds, moving from audio to MIDI always asks first,
                            // whatever the overdub ability.
                            askNewSongRecordingForMidiFormat()
                        }
                        RecordingFormat.midi -> {
                            changeRecordingFormat(RecordingFormat.audio)
                        }
                    }
                }
            }
        } else {
            changeRecordingFormat(RecordingFormat.values()[i])
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun setFlagParamM(i: Int, flag: RecParamID, v: Boolean) {
    }

    fun setIntParamU(i: Int, iparam: RecParamID, isub: Int) {
    }

    /**
     * Does nothing while detached. Otherwise the redraw for the instrument's part change is posted
     * to the main thread.
     */
    fun recordingGuidePartOnOffChangedFromInstrument() {
        val fragment: WeakReference<RecordingMainFragment> = WeakReference(this)
        if (context == null) {
            return
        }
        CommonUtility.runOnMainThread(RecordingGuidePartOnOffAction(fragment))
    }

    fun setIntParamF(i: Int, iparam: RecParamID, isub: Int) {
    }

    fun setFlagParamS(i: Int, flag: RecParamID, v: Boolean) {
    }

    /**
     * The delegate is removed first so no callbacks arrive during teardown. Then subscriptions are
     * cleared and demo auto start is restored, and the setup flag is cleared last.
     */
    fun onRecordingViewDetached() {
        SongRecController.instance.recordingControlSelector!!.removeDelegate(this)
        finalize()
        isSetupDone = false
    }

    override fun onFormatChanged(format: RecordingFormat) {
        // Callbacks can arrive while the fragment is detached; those are dropped instead of
        // redrawing.
        if (context == null) {
            return
        }
        updateDisplay()
    }

    override fun onRecordingPaused() {
    }

    override fun onErrorCleared() {
    }

    override fun onRecordingStarted() {
    }

    override fun showRecAlert(recAlertID: RecAlertID?) {
    }

    fun setFlagParamY(i: Int, flag: RecParamID, v: Boolean) {
    }

    fun onRecordingParameterChangedFallback(i: Int, recParamID: RecParamID, newValue: Int) {
    }

    fun onRecordingIntParamChanged(i: Int, recParamID: RecParamID, newValue: Int) {
    }

    /**
     * Names the recording each time the screen appears. A new recording takes the current date
     * formatted by CommonUtility; other modes use the value that MediaSessionCompat.d2 gives for
     * the song data. The same Date is stored as the recording date.
     */
    override fun viewWillAppear(animated: Boolean) {
        val date = Date()
        val recordingControlSelector = SongRecController.instance.recordingControlSelector!!

        val songName = when (recordingControlSelector.recordingMode) {
            RecordingMode.newRec -> CommonUtility.formatDate(date)
            else -> MediaSessionCompat.d2(recordingControlSelector.songDataInfo!!)
        }

        // The name goes into the selector before the field. takeTypedName then sees the field
        // equal to songName and leaves the name unchecked.
        recordingControlSelector.songName = songName
        recordingControlSelector.recordingDate = date

        binding.recFileNameTextField.setText(recordingControlSelector.songName)

        updateDisplay()

        // Logs the screen view under a fixed name.
        FIRAnalyticsWrapper.shared.logScreen("Recording - Main")
    }

    /**
     * The handler runs first, then the channel cells are redrawn by a direct call, not through
     * updateDisplay.
     */
    fun onRecordingFinished(isSaved: Boolean) {
        completionHandler?.invoke()
        updateChannelStatusViews()
    }

    override fun onRecordingReset() {
    }

    override fun onConnectionStateChanged(connectionStatus: InstrumentConnectionState) {
        MediaSessionCompat.K3(this, connectionStatus)
    }

    override fun onRecordingStopped() {
    }

    fun setFlagParamX(i: Int, flag: RecParamID, v: Boolean) {
    }

    /**
     * Skipped while detached. Otherwise the status redraw is posted to the main thread with only a
     * weak reference.
     */
    fun recordingStatusChanged() {
        val fragment: WeakReference<RecordingMainFragment> = WeakReference(this)
        if (context == null) {
            return
        }
        CommonUtility.runOnMainThread(RecordingStatusChangedAction(fragment))
    }

    override fun onParameterChanged(parameterID: RecParamID) {
        if (context == null) {
            return
        }
        updateDisplay()
    }

    /**
     * Acts only while song recording is available. For a hand part, findChIndexForSongCh returning
     * chNone means the part is switched on at the channel from chIndexOfVoice with assign 0, 1 or
     * 2. Otherwise it is switched at the found channel with assign 17. The style button toggles
     * style recording.
     */
    fun onPartStatusButtonTapped(recParamID: RecParamID) {
        val recController: RecordingControlSelector = SongRecController.instance.recordingControlSelector!!
        val recPartController: RecordingPartController = recController.partController

        if (RecordingPartUtility.isSongRecordingAvailable()) {
            when (recParamID) {
                RecParamID.partLeft, RecParamID.partMain, RecParamID.partLayer -> {
                    val tmpEnabled = recPartController.findChIndexForSongCh(recParamID)
                    val tmpSelected = recPartController.chIndexOfVoice(recParamID)
                    // With no channel from either lookup, nothing happens.
                    if (tmpEnabled == ChIndex.chNone) {
                        if (tmpSelected != ChIndex.chNone) {
                            val spec = DependencySetup.shared.appStateStore.current.spec

                            val styleRecInAnywhere: Boolean = spec.styleRecIsAvailableInAnywhereAbility == StyleRecIsAvailableInAnywhereAbility.yes
                            val midiStyleRecording: Boolean = recController.mainAppType == MainAppType.style
                            // Style recording limits parts to the first eight channels. Example: a
                            // part on ch10 while style recording applies makes no change, and the
                            // redraw shows the state as it was.
                            if ((styleRecInAnywhere || midiStyleRecording) && tmpSelected.index > ChIndex.ch8.index) {
                                updateDisplay()
                                return
                            }

                            val selectedPid: Pid = MediaSessionCompat.G5(88 + tmpSelected.index)
                            val partAssign: Int
                            // Main, layer and left map to assign values 0, 1 and 2.
                            when (recParamID) {
                                RecParamID.partMain -> {
                                    partAssign = 0
                                }
                                RecParamID.partLayer -> {
                                    partAssign = 1
                                }
                                RecParamID.partLeft -> {
                                    partAssign = 2
                                }
                                else -> {
                                    return
                                }
                            }
                            // The active flag is set before each part change, as in the other
                            // branches.
                            recController.setRecordingActive(true)
                            recPartController.setRecordingPartOnOff(
                                    selectedPid,
                                    partAssign,
                                    PartOnOffAction(this, recController))
                        }
                    } else {
                        val enabledIndex = tmpEnabled.index
                        val selectedPid: Pid = MediaSessionCompat.G5(enabledIndex + 88)
                        recController.setRecordingActive(true)
                        recPartController.setRecordingPartOnOff(
                                selectedPid,
                                17,
                                PartOnOffAction(this, recController))
                    }
                }
                RecParamID.selectStyle -> {
                    val spec = DependencySetup.shared.appStateStore.current.spec
                    val midiStyleRecording = recController.mainAppType == MainAppType.style
                    val styleRecInAnywhere: Boolean = spec.styleRecIsAvailableInAnywhereAbility == StyleRecIsAvailableInAnywhereAbility.yes
                    if (midiStyleRecording || styleRecInAnywhere) {
                        // Asks for style recording on whenever the style part state is anything
                        // but on, and off when it is on.
                        val selected = recPartController.stylePartState != PartState.on
                        recController.setRecordingActive(true)
                        recPartController.styleRecControl(
                                selected,
                                PartStatusButtonAction(this, recController))
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Opens a channel picker only for voice-category parameters while song recording is available.
     * A new picker is made for each tap, anchored to the tapped button. Its parameter, app type
     * and callback are set before it is presented.
     */
    fun onPartChButtonTapped(recParamId: RecParamID, view: View) {
        val fragment: WeakReference<RecordingMainFragment> = WeakReference(this)
        val recordingControlSelector = SongRecController.instance.recordingControlSelector!!

        if (RecordingPartUtility.isSongRecordingAvailable() && recParamId.getCategory() == RecCategory.voice) {
            channelPickerFragment = RecordingChannelPickerFragment().apply {
                targetView = view
            }

            channelPickerFragment!!.apply {
                recParamID = recParamId
                mainAppType = recordingControlSelector.mainAppType
                // The callback holds the fragment only weakly, so an open picker does not keep it
                // alive.
                onChannelSet = PartChButtonAction(fragment)
            }

            // The same animation is used for all four picker transitions.
            animIds = (listOf(2130772004, 2130772004, 2130772004, 2130772004))

            present(channelPickerFragment!!, true, null)
        }
    }

    /**
     * Two passes over the sixteen cells. The first sets each number label and, when song recording
     * is available, the cell colour. The second sets or clears each icon. When song recording is
     * unavailable, only the labels change; colours and icons keep their last values.
     */
    fun updateChannelStatusViews() {
        for (i in 0 until 16) {
            val chNo = i + 1
            chStatusCollectionView[i].titleText.setText(chNo.toString())
            val binding = chStatusCollectionView[i]
            val recordingControlSelector: RecordingControlSelector = SongRecController.instance.recordingControlSelector!!
            val recPartController: RecordingPartController = recordingControlSelector.partController
            if (RecordingPartUtility.isSongRecordingAvailable()) {
                // Channel parameters are read by offset from recPartCh1, so the enum must list the
                // sixteen channel parameters in a row, in channel order, with index matching
                // position. For example, i = 0 is channel 1 and recPartCh1 itself.
                val recParamID = RecParamID.values()[i + RecParamID.recPartCh1.index]
                val enableState = recPartController.getPartOnOffState(recParamID)
                // A channel being recorded shows the on colour. A channel with song data shows one
                // of two colours, chosen by its part state. A channel with neither shows the off
                // colour.
                if (PartState.on == enableState) {
                    binding.selectionView.setBackgroundColor(AppColor.recChannelOnColor)
                } else {
                    if (PartState.on == recPartController.getSongPartState(recParamID)) {
                        if (PartState.on == recPartController.getPartState(recParamID)) {
                            binding.selectionView.setBackgroundColor(AppColor.recChannelExistOnColor)
                        } else {
                            binding.selectionView.setBackgroundColor(AppColor.recChannelExistOffColor)
                        }
                    } else {
                        binding.selectionView.setBackgroundColor(AppColor.recChannelOffColor)
                    }
                }
            }
        }

        for (i in 0 until 16) {
            val binding = chStatusCollectionView[i]
            val recordingControlSelector: RecordingControlSelector = SongRecController.instance.recordingControlSelector!!
            val recPartController: RecordingPartController = recordingControlSelector.partController
            if (RecordingPartUtility.isSongRecordingAvailable()) {
                // Icons use the separate run starting at recExistCh1. The icon is cleared whenever
                // that channel's song part state is not on.
                val recParamID = RecParamID.values()[i + RecParamID.recExistCh1.index]
                binding.iconImage.setImageDrawable(
                        if (recPartController.getSongPartState(recParamID) == PartState.on) recPartController.getPartIcon(recParamID) else null)
            }
        }
    }

    /**
     * Every redraw goes through this post, whatever thread the request came from, and it holds
     * only a weak reference to the fragment.
     */
    fun updateDisplay() {
        val fragment = WeakReference(this)
        CommonUtility.runOnMainThread(RecordingDisplayUpdateAction(fragment))
    }
}
