/*
 * Screen for the three keyboard parts (main, layer, left), each with an on/off button, a voice
 * name and a voice image, plus a split-point keyboard view. setupViews fills the per-part view
 * lists, wires their listeners, and registers this fragment with the split point controller, the
 * shared mixer and the part display value getter; onViewDisappear removes those registrations.
 * Part changes arrive through onPartChanged or the change-handler observer, refresh the cached
 * layerPartOn/leftPartOn flags, and end in updateInstrumentStatusView. That method redraws one
 * part on the UI thread and, when CommonUtility.isAppInBackground is set, resizes the instrument
 * frame between two dimension heights. Split point edits go out through SplitPointController, and
 * every result path comes back through onSetSplitPointFinished, which re-reads the value and shows
 * any error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentVoiceMainBinding
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.datatype.VoiceDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.style.SplitPointController
import jp.co.dalratix.smartpianist.parametercontroller.style.SplitPointControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartDisplayValueGetting
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartDisplayValueGettingProvider
import jp.co.dalratix.smartpianist.parametercontroller.voice.PartParameterType
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceControllerProvider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpViewControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.Menu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CircleImageButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ColorRoundCornerToggleButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ResizeAnimator
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.CommonMenuFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.DisplaySelectRangeType
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KeyboardViewType
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.SplitPointView
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.VoiceImageSize
import jp.co.dalratix.smartpianist.viewcontrollers.common.infopopup.InfoPopupFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView
import jp.co.dalratix.smartpianist.viewcontrollers.voice.voiceselect.VoiceSelectActivity
import jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting.VoiceSettingActivity
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import java.lang.ref.WeakReference

/**
 * Implements the help, split point and mixer delegate interfaces so the controllers it registers
 * with in setupViews can call back into it.
 */
@Suppress("UNCHECKED_CAST")
class VoiceMainFragment : CommonFragment(),HelpInfoProvidable, HelpViewControllerDelegate, SplitPointControllerDelegate, MixerControllerDelegate {
    /**
     * Cached on/off state of the layer part. It is reloaded from parameterStorage in onViewAppear
     * and on change notifications, and set directly after a successful toggle; it drives the label
     * style, the split line and whether the frame opens.
     */
    private var layerPartOn: Boolean = false
    /**
     * Cached on/off state of the left part. Besides the label and the left split line, it gates
     * long-press split setting and whether the split point view is enabled.
     */
    private var leftPartOn: Boolean = false
    /**
     * Duration handed to both ResizeAnimator instances built in changeInstViewConstraints.
     */
    private val animationDuration = 300

    /**
     * Resize state of the instrument frame. Animation listeners set OPENING/CLOSING on start and
     * OPENED/CLOSED on end, and applyLayoutState sets OPENED/CLOSED directly when the animation is
     * skipped.
     */
    private enum class PhoneVoiceAnimationFrameLayoutState {
        CLOSED,
        OPENING,
        OPENED,
        CLOSING
    }
    /**
     * Starting at CLOSED means the first time a layer or left part is on,
     * changeInstViewConstraints chooses to open the frame.
     */
    private var animationState = PhoneVoiceAnimationFrameLayoutState.CLOSED

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVoiceMainBinding

    private lateinit var splitPointView: SplitPointView

    /**
     * Set in onViewAppear and cleared by onResume after one full redraw, so each appearance
     * redraws all parts exactly once from onResume.
     */
    private var needsPartRefresh = true

    /**
     * Used only by the long-press handler, to require a connected instrument before device split
     * point setting starts.
     */
    private val instrumentConnection: InstrumentConnection = InstrumentConnection()
    /**
     * True while a layer/left toggle is waiting for the mixer callback; changeInstViewConstraints
     * does nothing while it is set, so the frame does not resize for a state that is still
     * changing.
     */
    private var voiceChangeInProgress = false
    private var splitPointController: SplitPointController = SplitPointController()
    /**
     * Built in setupViews in main, layer, left order; each part's entry is looked up with
     * MediaSessionCompat.m(part), and all three lists share that indexing.
     */
    private lateinit var instOnOffButton: List<ColorRoundCornerToggleButton>
    private lateinit var instNameLabel: List<TextView>
    private lateinit var instImageButton: List<UIImageView>

    /**
     * Shared getter whose change handlers this fragment observes from setupViews until
     * onViewDisappear removes it.
     */
    private val partDisplayValueGetting: PartDisplayValueGetting = PartDisplayValueGettingProvider.shared.getOrCreateGetter()
    private val menu: Menu = MMDrawerMenu.shared

    /**
     * Only inflates and keeps the binding; listeners and view state are set later in setupViews
     * via viewDidLoad.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_voice_main, container, false)

        val binding: FragmentVoiceMainBinding = FragmentVoiceMainBinding.bind(view)
        this.binding = binding

        return view
    }

    /**
     * Reacts to part notifications for the three keyboard parts whose id matches; layer and left
     * states are re-read from parameterStorage before the redraw.
     */
    override fun onPartChanged(id: Int, part: Part) {
        when (part) {
            // Only the main, layer and left parts go further; any other part returns here.
            Part.keyboardMain, Part.keyboardLayer, Part.keyboardLeft -> {}
            else -> return
        }

        // Drops the notification unless id equals the ordinal of MediaSessionCompat.K1(part); for
        // example an id of 1 passes only when that ordinal is 1.
        if (MediaSessionCompat.K1(part).ordinal != id) return

        when (part) {
            Part.keyboardMain -> {}
            // Hard cast: a non-Boolean value from storage throws here.
            Part.keyboardLayer -> layerPartOn = MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.G5(id), null, null, 6, null) as Boolean
            Part.keyboardLeft -> {
                leftPartOn = MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.G5(id), null, null, 6, null) as Boolean
                // Turning the left part off also dismisses every InfoPopupFragment currently in
                // MainActivity's fragment manager.
                if (!leftPartOn) {
                        // Weak reference so the queued UI block does not keep a destroyed fragment
                        // alive; the block returns early once it is collected.
                        val weakSelf = WeakReference(this)

                        CommonUtility.runOnUiThread {
                            weakSelf.get() ?: return@runOnUiThread
                            val currentActivity = ActivityStore.currentActivity
                            if(currentActivity is MainActivity){
                                for (target in currentActivity.supportFragmentManager?.fragments.orEmpty()) {
                                    if(target is InfoPopupFragment){
                                        target.dismissFragment(true, null)
                                    }
                                }
                            }
                        }

                }
            }
            else -> {}
        }

        // The main part reaches here with no state change and is simply redrawn.
        updateInstrumentStatusView(part, true)
    }

    // The view's set-up, appearance and teardown in CommonFragment's lifecycle.
    override fun viewDidLoad() = setupViews()

    /**
     * Each appearance reloads the cached part flags and schedules the full redraw done in
     * onResume.
     */
    override fun viewWillAppear(animated: Boolean) = onViewAppear(animated)

    /**
     * Undoes the registrations made in setupViews.
     */
    override fun viewDidUnload() = onViewDisappear()

    /**
     * Does the deferred full redraw at most once per appearance, but re-syncs the split point view
     * on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (this.needsPartRefresh) {
            this.needsPartRefresh = false
            updateAllInstrumentStatus(false)
        }

        updateSplitPointValue()

        if (CommonUtility.isAppInBackground) {
            for(part in MediaSessionCompat.k(Part.Companion)) {
            }
        }
    }

    /**
     * Swaps the help icon between its on and off drawables and tints it with c08 or c19. Nothing
     * changes without a context, and the tint is skipped when there is no activity.
     */
    override fun setHelpVisible(flag: Boolean) {
        context?.apply {
            if (flag) {
                binding.separator.findViewById<ImageView>(R.id.help_button).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.common_a_help_on_button)
                )
                activity?.resources?.let { resources ->
                    val color = resources.getColor(R.color.c08, null)
                    binding.separator.findViewById<ImageView>(R.id.help_button).setColorFilter(color)
                }
            } else {
                binding.separator.findViewById<ImageView>(R.id.help_button).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.common_a_help_off_button)
                )
                activity?.resources?.let { resources ->
                    val color = resources.getColor(R.color.c19, null)
                    binding.separator.findViewById<ImageView>(R.id.help_button).setColorFilter(color)
                }
            }
        }
    }

    private val lifeDetector = LifeDetector("VoiceMainViewController")

    /**
     * Must run before any status update, because the three part lists and splitPointView are
     * lateinit and are filled only here. The registrations at the end are paired with removals in
     * onViewDisappear.
     */
    fun setupViews() {
        this.isViewActive = true

        // Every listener below goes through this weak reference so that view and controller
        // callbacks do not keep the fragment alive.
        val weakSelf = WeakReference(this)

        this.instOnOffButton = listOf(
            binding.instOnOffButtonMain,
            binding.instOnOffButtonLayer,
            binding.instOnOffButtonLeft
        )

        this.instNameLabel = listOf(
            binding.valueText,
            binding.titleText,
            binding.subtitleText
        )

        this.instImageButton = listOf(
            binding.mainSelectImageView,
            binding.instImageButtonLayer,
            binding.instImageButtonLeft
        )

        this.splitPointView = binding.splitPointView

        // The header's setting button opens the voice settings (octave, mixer, reverb).
        binding.separator.findViewById<ImageView>(R.id.help_menu_button).setOnClickListener {
            activity?.let {
                (it as CommonActivity).startActivityWithTransition(Intent(it.application, VoiceSettingActivity::class.java))
            }
        }

        // Shows the help overlay, which takes its targets from getHelpInfos.
        binding.separator.findViewById<ImageView>(R.id.help_button).setOnClickListener {
            HelpFragment.showHelpViewController(this, null)
        }

        context?.let {
            binding.separator.findViewById<ImageButton>(R.id.menu_button).setImageDrawable(
                    ContextCompat.getDrawable(it,R.drawable.header_menu_button)
            )
        }

        // Opens or closes the shared drawer menu.
        binding.separator.findViewById<ImageButton>(R.id.menu_button).setOnClickListener {
            menu.toggle()
        }

        // Initial look before the first status update: main shown on, layer and left shown off.
        this.instOnOffButton[MediaSessionCompat.m(Part.keyboardMain)].setOnOff(true)
        this.instOnOffButton[MediaSessionCompat.m(Part.keyboardLayer)].setOnOff(false)
        this.instOnOffButton[MediaSessionCompat.m(Part.keyboardLeft)].setOnOff(false)

        // The main part cannot be switched off; its button swallows clicks, and
        // toggleInstrumentPart ignores main as well.
        this.instOnOffButton[MediaSessionCompat.m(Part.keyboardMain)].setOnClickListener {  }
        // Layer and left toggles go through the mixer, and their result updates the cache and
        // redraws.
        this.instOnOffButton[MediaSessionCompat.m(Part.keyboardLayer)].setOnClickListener {
            toggleInstrumentPart(Part.keyboardLayer,true)
        }
        this.instOnOffButton[MediaSessionCompat.m(Part.keyboardLeft)].setOnClickListener {
            toggleInstrumentPart(Part.keyboardLeft,true)
        }

        // Tapping a part's image opens voice selection for that part.
        this.instImageButton[MediaSessionCompat.m(Part.keyboardMain)].setListenersOnClick {
            this.openVoiceSelect(Part.keyboardMain)
        }
        this.instImageButton[MediaSessionCompat.m(Part.keyboardLayer)].setListenersOnClick {
            this.openVoiceSelect(Part.keyboardLayer)
        }
        this.instImageButton[MediaSessionCompat.m(Part.keyboardLeft)].setListenersOnClick {
            this.openVoiceSelect(Part.keyboardLeft)
        }

        // Sets the fragment title and copies titleText into the header label.
        this.setTitle(Localize.getMessage(R.string.screenname_a_top))
        binding.separator.findViewById<TextView>(R.id.title).text = titleText
        (childFragmentManager.findFragmentById(R.id.menu_fragment) as CommonMenuFragment).mainAppType =
            MainAppType.voice

        // Colors the divider and labels the three part buttons.
        binding.divider.setBackgroundColor(AppColor.dividerColor)

        instOnOffButton[MediaSessionCompat.m(Part.keyboardMain)].text = Localize.getMessage(R.string.guid_a_upper)
        instOnOffButton[MediaSessionCompat.m(Part.keyboardLayer)].text = Localize.getMessage(R.string.guid_a_dual)
        instOnOffButton[MediaSessionCompat.m(Part.keyboardLeft)].text = Localize.getMessage(R.string.guid_a_left)

        // The split point UI is configured only when MediaSessionCompat.K2 for SPLITPOINT_LEFT is
        // true; otherwise the view is made INVISIBLE, which keeps its layout space.
        if (MediaSessionCompat.K2(Pid.SPLITPOINT_LEFT, null, 2)) {
            this.splitPointView.visibility = View.VISIBLE

            val keyboardType = KeyboardViewType.fromInstrumentType(dbManagerProvider.getCurrentInstType())
            this.splitPointView.keyboard.setKeyboardViewType(keyboardType)
            this.splitPointView.setKeyboardViewType(keyboardType)

            // The key index offset comes from the controller's minimum split value; when
            // splitPointInfo is null the offset is left unchanged.
            val value = splitPointController.splitPointInfo
            value?.apply {
                this@VoiceMainFragment.splitPointView.keyIndexOffset = minValue
            }

            // The button offset is applied only when isAppInBackground is not set.
            if (!CommonUtility.isAppInBackground) {
                this.splitPointView.buttonPositionOffset = 10.0f
            }

            this.splitPointView.valueLabelHidden = false
            this.splitPointView.showLabelOnlyBarMoving = true

            this.splitPointView.isEnabled = true
            this.splitPointView.displaySelectRangeType = DisplaySelectRangeType.line

            this.splitPointView.mainColor = AppColor.mainPartColor
            this.splitPointView.dualColor = AppColor.layerPartColor
            this.splitPointView.leftColor = AppColor.leftPartColor

            // Sends the chosen key only when the user has finished choosing: nothing is sent while
            // the bar is being dragged, and a missing incDecManager also suppresses sending.
            this.splitPointView.onSelectedKeyChanged = setOnSelectedKeyChanged@{
                val fragment = weakSelf.get() ?: return@setOnSelectedKeyChanged
                if (fragment.splitPointView.getTracking()) {
                    return@setOnSelectedKeyChanged
                }
                // Only send the new split point when the inc/dec buttons are not repeating
                val incDecManager = fragment.splitPointView.incDecManager
                if (incDecManager == null || incDecManager.pressed) {
                    return@setOnSelectedKeyChanged
                }

                val keyPosition = it
                // The reply may arrive after the fragment is gone, so it re-fetches the fragment
                // and hands the result to onSetSplitPointFinished.
                fragment.splitPointController.sendSplitPoint(keyPosition) setSplitPoint@{ kotlinErrorType ->
                    val fragment = weakSelf.get() ?: return@setSplitPoint
                    fragment.onSetSplitPointFinished(kotlinErrorType)
                }
            }

            // Reset is allowed only while the left part is on, read straight from parameterStorage
            // rather than from the leftPartOn cache.
            this.splitPointView.onResetEvent = setOnResetEvent@{
                val fragment = weakSelf.get() ?: return@setOnResetEvent
                if (!(MediaSessionCompat.L5(parameterStorage, Pid.PART_ON_OFF_LEFT, null, null, 6, null) as Boolean)) {
                    return@setOnResetEvent
                }

                fragment.splitPointController.resetSplitPoint { kotlinErrorType ->
                    fragment.onSetSplitPointFinished(kotlinErrorType)
                }
            }

            // Long press starts split point setting from the instrument. It needs a context, a
            // connected instrument and the left part on. The modal returned by
            // MediaSessionCompat.D3 ends that setting when it is dismissed, so begin and end stay
            // paired through the modal.
            this.splitPointView.onLongPress = setOnLongPress@{
                val fragment = weakSelf.get() ?: return@setOnLongPress
                if (fragment.context != null && fragment.instrumentConnection.getConnectionState().isConnected() && fragment.leftPartOn) {
                    val activity = this.activity as? AppCompatActivity
                    val modalFragment = activity?.let {
                        MediaSessionCompat.D3(it, null, Localize.getString(R.string.key_a_message), null, 0, 12)
                    }

                    fragment.splitPointController.beginSplitPointSettingByDevice()
                    modalFragment?.dismissCallback = onDismissed@{
                        val fragment = weakSelf.get() ?: return@onDismissed

                        fragment.splitPointController.endSplitPointSettingByDevice()
                    }
                }
            }

            // Puts the view on the controller's current split value right after configuration.
            this.updateSplitPointValue()
        } else {
            this.splitPointView.visibility = View.INVISIBLE
        }

        // Registered as a weak reference; onViewDisappear removes it.
        splitPointController.delegates.add(WeakReference(this as SplitPointControllerDelegate))

        MixerController.shared.addDelegate(this)

        // Only voiceID and partOnOff changes trigger a redraw. For partOnOff, layer and left also
        // refresh their cached flag first, and left turning off dismisses info popups as in
        // onPartChanged.
        partDisplayValueGetting.getChangeHandlers().addObserver(arrayOf(),this) { part, parameterType ->
            val fragment = weakSelf.get() ?: return@addObserver
            if (parameterType == PartParameterType.voiceID || parameterType == PartParameterType.partOnOff) {
                when (parameterType) {
                    PartParameterType.partOnOff -> {
                        when (part) {
                            // toPid(part) maps the parameter type and part to the storage key
                            // being read.
                            Part.keyboardLayer -> fragment.layerPartOn = MediaSessionCompat.L5(parameterStorage,
                                parameterType.toPid(part), null, null, 6, null) as Boolean
                            Part.keyboardLeft ->  {
                                fragment.leftPartOn = MediaSessionCompat.L5(parameterStorage, parameterType.toPid(part), null, null, 6, null) as Boolean
                                if (!fragment.leftPartOn) {
                                    val weakSelf = WeakReference(fragment)
                                    CommonUtility.runOnUiThread {
                                        weakSelf.get() ?: return@runOnUiThread
                                        val currentActivity = ActivityStore.currentActivity
                                        if(currentActivity is MainActivity){
                                            for (target in currentActivity.supportFragmentManager?.fragments.orEmpty()) {
                                                if(target is InfoPopupFragment){
                                                    target.dismissFragment(true, null)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }

                // Main-part changes skip the cache refresh and only redraw.
                fragment.updateInstrumentStatusView(part, true)
            }
        }
    }

    /**
     * Removes the three registrations made in setupViews and marks the view inactive, so the
     * controllers stop calling back into this fragment.
     */
    fun onViewDisappear() {
        splitPointController.removeDelegate(this)

        MixerController.shared.removeDelegate(this)

        partDisplayValueGetting.getChangeHandlers().removeHandler(this)

        this.isViewActive = false
    }

    /**
     * Flags the full redraw for onResume, reloads both part flags, and logs the screen view. When
     * isAppInBackground is set, it also waits for the frame's first layout before redrawing, so
     * the resize animators read real sizes.
     */
    fun onViewAppear(flag: Boolean) {
        this.needsPartRefresh = true

        // The safe cast with fallback turns a null or non-Boolean stored value into off.
        this.leftPartOn = MediaSessionCompat.L5(parameterStorage, Pid.PART_ON_OFF_LEFT, null, null, 6, null) as? Boolean ?: false
        this.layerPartOn = MediaSessionCompat.L5(parameterStorage, Pid.PART_ON_OFF_LAYER, null, null, 6, null) as? Boolean ?: false

        if (CommonUtility.isAppInBackground) {

            binding.animationFramelayout!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // The listener removes itself first, so it runs once per appearance.
                    binding.animationFramelayout!!.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // The fragment may have detached before layout happened; in that case nothing
                    // is redrawn.
                    if (this@VoiceMainFragment.context == null) return
                    updateAllInstrumentStatus(false)
                }
            })
        }

        FIRAnalyticsWrapper.shared.logScreen("Voice - Main")
    }

    /**
     * Flips the mixer state of the layer or left part; main is ignored and any other part goes to
     * MediaSessionCompat.H. Example: layer currently on gives stateFlag false, the mixer is asked
     * to turn it off, and on success layerPartOn becomes false and the layer is redrawn. On
     * failure the cache stays as it was and an error alert is shown.
     */
    private fun toggleInstrumentPart(part: Part, resetConstraints: Boolean) {
        if (part == Part.keyboardMain || part == Part.keyboardLayer || part == Part.keyboardLeft) {
            if (part != Part.keyboardMain) {
                val weakSelf = WeakReference(this)

                // The new state is the inverse of the mixer's current state, not of the cached
                // flag.
                val stateFlag = MixerController.shared.getPartState(part).isOn().not()

                this.voiceChangeInProgress = true
                // Interaction stays locked until the mixer answers. Unlock runs first in the
                // callback, before the weak-reference check, so the lock is released even if the
                // fragment is gone.
                InteractionLockManager.shared.lock()

                MixerController.shared.setPartState(part, PartState.fromBoolean(stateFlag)) { kotlinErrorType ->
                    InteractionLockManager.shared.unlock()
                    val fragment = weakSelf.get() ?: return@setPartState
                    fragment.voiceChangeInProgress = false
                    if (kotlinErrorType == null) {
                        if (part == Part.keyboardLayer) {
                            fragment.layerPartOn = stateFlag
                        } else if (part == Part.keyboardLeft) {
                            fragment.leftPartOn = stateFlag
                        }
                        voiceChangeInProgress = false

                        fragment.updateInstrumentStatusView(part, resetConstraints)
                    } else {
                        ErrorAlertManager.sharedInstance.showErrorAlert(kotlinErrorType)
                    }
                }

                // Analytics are logged right after the request, before the result is known, so
                // failed toggles are counted too.
                val label = if (part == Part.keyboardLayer) {
                    "LayerPartOn"
                } else "LeftPartOn"

                FIRAnalyticsWrapper.shared.logEvent(label)
            }
        } else MediaSessionCompat.H(null, null, 0, 7)
    }

    /**
     * Common end point for every split point result: send, reset, key position reply and change
     * notification. It hops to the UI thread, re-reads the controller value into the view, and
     * then shows any error.
     */
    private fun onSetSplitPointFinished(kotlinErrorType: KotlinErrorType?) {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            val fragment = weakSelf.get() ?: return@runOnUiThread
            // A detached fragment skips both the view update and the alert.
            if (fragment.context == null) return@runOnUiThread

            fragment.updateSplitPointValue()

            if (kotlinErrorType != null) {
                ErrorAlertManager.sharedInstance.showErrorAlert(kotlinErrorType)
            }
        }
    }

    /**
     * Stores the part on the shared voice controller, then starts VoiceSelectActivity; nothing
     * starts when the fragment has no activity.
     */
    private fun openVoiceSelect(g: Part) {
        val voiceController = VoiceControllerProvider.shared.getVoiceController()
        voiceController.selectedPart = g

        activity?.let {
            val intent = Intent(it.application, VoiceSelectActivity::class.java)
            (it as CommonActivity).startActivityWithTransition(intent)
        }
    }

    /**
     * The id is ignored; any change re-syncs the view with no error.
     */
    override fun onSplitPointChanged(id: Int) {
        onSetSplitPointFinished(null)
    }

    /**
     * Redraws one part on the UI thread. "on" decides whether the part's button and image are
     * shown, and "labelOn" decides whether they are styled as active. Main is always shown active
     * with a large image. Layer and left are shown according to MediaSessionCompat.K2 on their
     * part on/off pid, and they are styled from the cached flags. Afterwards it resizes the frame
     * when isAppInBackground is set and updates the split lines.
     */
    private fun updateInstrumentStatusView(part: Part, resetConstraints: Boolean) {
        val imageSize = VoiceImageSize.small

        CommonUtility.runOnUiThread {
            var on: Boolean
            var imageColor: Int
            var labelOn = false
            var voiceData: VoiceDataInfo? = null
            var image: Drawable? = null
            when (part) {
                Part.keyboardMain -> {
                    on = true
                    labelOn = true
                    // The main part requires an Int voice id and a known voice; a missing voice
                    // makes the !! throw. Layer and left use a safe cast and skip name and image
                    // when there is no id.
                    val voiceId = partDisplayValueGetting.getDisplayValue(part, PartParameterType.voiceID) as Int
                    imageColor = AppColor.mainPartColor
                    voiceData = PresetContentManager.instance.getVoiceDataInfo(voiceId)!!
                    image = ImageManager.getVoiceImage(VoiceImageSize.large, voiceData.iconID)
                }
                Part.keyboardLayer -> {
                    on = MediaSessionCompat.K2(Pid.PART_ON_OFF_LAYER, null, 2)
                    labelOn = layerPartOn
                    val voiceId = partDisplayValueGetting.getDisplayValue(part, PartParameterType.voiceID) as? Int
                    if (voiceId != null) {
                        val info = PresetContentManager.instance.getVoiceDataInfo(voiceId)!!
                        voiceData = info
                        image = ImageManager.getVoiceImage(imageSize, info.iconID)
                    }
                    imageColor = AppColor.layerPartColor
                }
                Part.keyboardLeft -> {
                    on = MediaSessionCompat.K2(Pid.PART_ON_OFF_LEFT, null, 2)
                    labelOn = leftPartOn
                    val voiceId = partDisplayValueGetting.getDisplayValue(part, PartParameterType.voiceID) as? Int
                    if (voiceId != null) {
                        val info = PresetContentManager.instance.getVoiceDataInfo(voiceId)!!
                        voiceData = info
                        image = ImageManager.getVoiceImage(imageSize, info.iconID)
                    }
                    imageColor = AppColor.leftPartColor
                }
                else -> {
                    MediaSessionCompat.H(null, null, 0, 7)
                    on = false
                    labelOn = false
                    imageColor = 0
                }
            }

            // When active, the button is filled with the part color and shows the voice name and
            // image. When inactive, it gets a clear background with a colored border and text, and
            // the name and image are hidden.
            if (on) {
                instOnOffButton[MediaSessionCompat.m(part)].visibility = View.VISIBLE

                instOnOffButton[MediaSessionCompat.m(part)].setOnOff(labelOn)
                if (labelOn) {
                    instOnOffButton[MediaSessionCompat.m(part)].setBackgroundColor(imageColor)
                    instOnOffButton[MediaSessionCompat.m(part)].borderColor = imageColor
                    this.instOnOffButton[MediaSessionCompat.m(part)].labelTextColor = AppColor.selectedTextColor

                    // With no voice data the label is set to an empty string.
                    instNameLabel[MediaSessionCompat.m(part)].text = if(voiceData != null)  {
                        MediaSessionCompat.d2(voiceData)
                    }else ""
                    instNameLabel[MediaSessionCompat.m(part)].visibility = View.VISIBLE

                    // A null image keeps the drawable already shown.
                    if (image != null) {
                        this.instImageButton[MediaSessionCompat.m(part)].setImageDrawable(image)
                    }

                    if (part != Part.keyboardMain) {
                        val imageButton =
                            instImageButton[MediaSessionCompat.m(part)] as CircleImageButton
                    }

                    instImageButton[MediaSessionCompat.m(part)].apply {
                        visibility = View.VISIBLE
                    }
                } else {
                    instOnOffButton[MediaSessionCompat.m(part)].setBackgroundColor(UIColor.clear)
                    instOnOffButton[MediaSessionCompat.m(part)].borderColor = imageColor
                    this.instOnOffButton[MediaSessionCompat.m(part)].labelTextColor = imageColor

                    instNameLabel[MediaSessionCompat.m(part)].visibility = View.INVISIBLE
                    instImageButton[MediaSessionCompat.m(part)].visibility = View.INVISIBLE
                }

            } else {
                instOnOffButton[MediaSessionCompat.m(part)].visibility = View.INVISIBLE

                instImageButton[MediaSessionCompat.m(part)].visibility = View.INVISIBLE
            }

            // The frame is resized only when isAppInBackground is set; resetConstraints becomes
            // the allowAnimation choice in changeInstViewConstraints.
            if (CommonUtility.isAppInBackground) {
                CommonUtility.runOnUiThread {
                    changeInstViewConstraints(this, resetConstraints)
                }
            }

            // Split lines follow the cached flags, for example layer on and left off shows only
            // the dual line. The bar accepts input only while the left part is on.
            val hideLayerIndicator = !layerPartOn
            val hideLeftIndicator = !leftPartOn

            this.splitPointView.dualLineView.visibility = if(hideLayerIndicator) {
                View.INVISIBLE
            } else View.VISIBLE
            this.splitPointView.leftLineView.visibility = if(hideLeftIndicator) {
                View.INVISIBLE
            } else View.VISIBLE

            this.splitPointView.isEnabled = leftPartOn
        }
    }

    /**
     * Builds two ResizeAnimators from the frame's current size: one to the _r height (open) and
     * one to the _c height (close). Width is kept, so only the height changes. The frame opens
     * when layer or left is on and it is CLOSED or CLOSING, and it closes when both are off and it
     * is OPENED or OPENING. Example: layer turned on while CLOSED with n true starts the open
     * animation.
     */
    private fun changeInstViewConstraints(c: VoiceMainFragment, n: Boolean) {
        if (c.context == null) return

        val closed = PhoneVoiceAnimationFrameLayoutState.CLOSED
        val opened = PhoneVoiceAnimationFrameLayoutState.OPENED
        val closing = PhoneVoiceAnimationFrameLayoutState.CLOSING
        val opening = PhoneVoiceAnimationFrameLayoutState.OPENING

        var animationOpened: Animation? = null
        val frameContainer = c.binding.animationFramelayout!!

        val initialWidth: Float = frameContainer.width.toFloat()
        val initialHeiht: Float = frameContainer.height.toFloat()
        val targetWidth: Float = frameContainer.width.toFloat()
        val targetHeight = c.resources.getDimensionPixelSize(R.dimen.voice_main_instrument_height_r).toFloat()
        val duration: Int = c.animationDuration

        animationOpened = ResizeAnimator(frameContainer, initialWidth, initialHeiht, targetWidth, targetHeight, duration)

        val f = c.binding.animationFramelayout!!
        val f2 = f.width.toFloat()
        val f3 = f.height.toFloat()
        val f4 = f.width.toFloat()
        val f5 = c.resources.getDimensionPixelSize(R.dimen.voice_main_instrument_height_c).toFloat()
        val c2 = c.animationDuration
        var animationClosed = ResizeAnimator(f, f2, f3, f4, f5, c2)

        // These listeners are the only place OPENING/OPENED and CLOSING/CLOSED are set during an
        // animated change.
        animationOpened.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {}
            override fun onAnimationStart(p0: Animation?) {
                c.animationState = opening
            }

            override fun onAnimationEnd(p0: Animation?) {
                c.animationState = opened
            }

        })

        animationClosed.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {}
            override fun onAnimationStart(p0: Animation?) {
                c.animationState = closing
            }

            override fun onAnimationEnd(p0: Animation?) {
                c.animationState = closed
            }

        })

        // Nothing changes without a context and frame, without isAppInBackground, or while a
        // toggle is still waiting for the mixer.
        if (c.context != null && c.binding.animationFramelayout != null && CommonUtility.isAppInBackground && !c.voiceChangeInProgress) {
            var shouldOpened: Boolean = if (c.layerPartOn || c.leftPartOn) {
                c.animationState == closed || c.animationState == closing
            } else false

            var shouldClosed: Boolean = if (!(c.layerPartOn || c.leftPartOn)) {
                c.animationState == opened || c.animationState == opening
            } else false

            if(shouldOpened && shouldClosed) {
                shouldOpened = false
                shouldClosed = false
            }

            // While the opposite animation is running, jump to the final layout instead of animating
            if (shouldOpened) {
                animateLayoutChange(c,animationClosed,animationOpened,true, if (c.animationState == closing) false else n,c.animationState == closing)
            } else if (shouldClosed) {
                // Example: both parts turned off while OPENING passes allowAnimation false and
                // isLandscape true, so animateLayoutChange clears the animation and snaps to the
                // closed height.
                animateLayoutChange(c, animationClosed, animationOpened, false, if (c.animationState == opening) false else n,c.animationState == opening)
            }
        }
    }

    override fun onValueChanged(id: Int, value: Any) {
        MediaSessionCompat.n3(this, value)
    }

    /**
     * Key position replies follow the same finish path as sends and resets.
     */
    override fun onKeyPositionResult(kotlinErrorType: KotlinErrorType?) {
        this.onSetSplitPointFinished(kotlinErrorType)
    }

    /**
     * A null controller value leaves the view where it is.
     */
    private fun updateSplitPointValue() {
        val keyPosition = this.splitPointController.splitPointValue

        if (keyPosition != null) {
            this.splitPointView.setKeyIndexWithOffset(keyPosition)
        }
    }

    /**
     * Redraws every part returned by MediaSessionCompat.k(Part.Companion), with each redraw queued
     * on the UI thread.
     */
    private fun updateAllInstrumentStatus(resetConstraints: Boolean) {
        for(part in MediaSessionCompat.k(Part.Companion)) {
            this.updateInstrumentStatusView(part,resetConstraints)
        }
    }

    /**
     * Builds the help targets in display order. The main part's image is always included. The main
     * button and the split point view are included only while the split view is VISIBLE. Layer and
     * left buttons are included only when visible, and their images only when their cached flag is
     * on.
     */
    override fun getHelpInfos(): List<ViewInfo> {
        val keyboardMain = Part.keyboardMain

        val list = mutableListOf<ViewInfo>()

        if (splitPointView.visibility == View.VISIBLE) {
            val info = ViewInfo(instOnOffButton[MediaSessionCompat.m(keyboardMain)], Localize.getString(R.string.help_g_splitmain))
            list.add(info)
        }

        val info = ViewInfo(instImageButton[MediaSessionCompat.m(keyboardMain)],Localize.getString(R.string.help_g_splitmain_b))
        list.add(info)

        if (this.instOnOffButton[MediaSessionCompat.m(Part.keyboardLayer)].visibility == View.VISIBLE) {
            val info = ViewInfo(instOnOffButton[MediaSessionCompat.m(Part.keyboardLayer)], Localize.getString(R.string.help_g_dualon))
            list.add(info)

            if (layerPartOn) {
                val info = ViewInfo(instImageButton[MediaSessionCompat.m(Part.keyboardLayer)], Localize.getString(R.string.help_g_dualon_b))
                list.add(info)
            }
        }

        if (this.instOnOffButton[MediaSessionCompat.m(Part.keyboardLeft)].visibility == View.VISIBLE) {
            val info = ViewInfo(instOnOffButton[MediaSessionCompat.m(Part.keyboardLeft)], Localize.getString(R.string.help_g_lefton))
            list.add(info)

            if (leftPartOn) {
                val info = ViewInfo(instImageButton[MediaSessionCompat.m(Part.keyboardLeft)], Localize.getString(R.string.help_g_lefton_b))
                list.add(info)
            }
        }

        if (splitPointView.visibility == View.VISIBLE) {
            val info = ViewInfo(splitPointView, Localize.getString(R.string.help_g_splitmaini))
            list.add(info)
        }

        return list
    }

    companion object {
        /**
         * Returns true only when an animation was started. With isLandscape true, which callers
         * pass while the opposite animation is running, any running animation is cleared and the
         * final height is applied at once. Otherwise it animates when allowed and the fragment is
         * added, and snaps when not.
         */
        private fun animateLayoutChange(c: VoiceMainFragment, animationClosed: ResizeAnimator, animationOpened: ResizeAnimator, animate: Boolean, allowAnimation: Boolean, isLandscape: Boolean): Boolean {
            return if (isLandscape) {
                c.binding.animationFramelayout!!.clearAnimation()
                applyLayoutState(c,animate)
                false
            } else {
                // Animating a fragment that is not added is skipped in favor of setting the final
                // layout directly.
                if (allowAnimation && c.isAdded) {
                    val frameContainer = c.binding.animationFramelayout!!
                    frameContainer.startAnimation(
                        if (animate) animationOpened else animationClosed
                    )
                    true
                } else {
                    applyLayoutState(c, animate)
                    false
                }
            }
        }

        /**
         * Sets the frame height to the _r dimension when on and the _c dimension when off, and
         * records OPENED or CLOSED to match. Reassigning layoutParams makes the new height take
         * effect.
         */
        private fun applyLayoutState(c: VoiceMainFragment, on: Boolean) {

            val frameContainer = c.binding.animationFramelayout!!

            val layoutParams: ViewGroup.LayoutParams = frameContainer.layoutParams
            layoutParams.height = c.resources.getDimensionPixelSize(if (on) {
                R.dimen.voice_main_instrument_height_r
            }else R.dimen.voice_main_instrument_height_c)

            c.binding.animationFramelayout!!.layoutParams = layoutParams
            c.binding.animationFramelayout!!.invalidate()

            c.animationState = if (on) {
                PhoneVoiceAnimationFrameLayoutState.OPENED
            }else PhoneVoiceAnimationFrameLayoutState.CLOSED
        }
    }
}
