/*
 * Keeps four main style section buttons (A to D) and a dynamics indicator in step with the shared
 * style controller. When the view loads, it registers handlers on the controller for current
 * section, reserved section, flexible dynamics, sensitivity, auto section change and executing
 * state, and viewDidUnload removes them again. Those handlers set button states and move or show
 * the indicator. Button presses and releases come back through the delegate methods, which let
 * only one section be held at a time. updateDynamicsCoordinates must fill the calculator before
 * updateDynamicsIndicatorRatio can map a dynamics value to a position across the buttons.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentStyleSectionControlBinding
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.sensitivityPoints
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleSectionState
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HelpInfoProvidable
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ViewInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views.SectionButton
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views.SectionButtonDelegate
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleSection
import jp.co.dalratix.smartpianistcore.spec.SecChangeSensitivityValue

/**
 * Acts as the delegate that every section button reports presses and releases to, and supplies
 * help entries for the buttons and the indicator.
 */
class StyleSectionControlFragment : CommonFragment(), SectionButtonDelegate, HelpInfoProvidable {

    lateinit var rootView: View
    lateinit var binding: FragmentStyleSectionControlBinding

    val lifeDetector = LifeDetector("StyleSectionControlViewController")

    /**
     * Filled in viewDidLoad with the four main sections only, so any other section looks up null
     * and the `?.state` assignments on it do nothing.
     */
    var sectionButtons = mutableMapOf<StyleSection, SectionButton>()

    val styleController = defaultController
    /**
     * After updateDynamicsCoordinates runs, dynamicsInput and coordinatePoint1-4 hold sensitivity
     * values and coordinateResult and dynamicsPoint1-4 hold positions taken from the button
     * frames; updateDynamicsIndicatorRatio reads both groups.
     */
    val dynamicsCalculator = DynamicsToCoordinateCalculator()
    /**
     * Records which button is held down; onSectionPressed refuses a press while any entry is true,
     * so at most one entry is true at a time.
     */
    var sectionPressed = mutableMapOf(
        StyleSection.mainA to false,
        StyleSection.mainB to false,
        StyleSection.mainC to false,
        StyleSection.mainD to false,
         )

    val instrumentConnection = InstrumentConnection()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_style_section_control, container, false)
        // A clickable root consumes touches on its empty areas instead of letting them reach views
        // underneath.
        rootView.isClickable = true
        binding = FragmentStyleSectionControlBinding.bind(rootView)
        return rootView
    }

    override fun viewDidLoad() {
        super.viewDidLoad()

        // Each button gets its section as sectionTag, which the state handlers and the press
        // callbacks use to map a button back to its section.
        sectionButtons[StyleSection.mainA] = binding.sectionButtonA
        binding.sectionButtonA.sectionTag = StyleSection.mainA

        sectionButtons[StyleSection.mainB] = binding.sectionButtonB
        binding.sectionButtonB.sectionTag = StyleSection.mainB

        sectionButtons[StyleSection.mainC] = binding.sectionButtonC
        binding.sectionButtonC.sectionTag = StyleSection.mainC

        sectionButtons[StyleSection.mainD] = binding.sectionButtonD
        binding.sectionButtonD.sectionTag = StyleSection.mainD

        // Every button starts stopped and receives press events here until the controller reports
        // the real section status.
        for (view in sectionButtons.values) {
            view.delegate = this
            view.state = StyleSectionState.stop
        }

        // The handlers reach the fragment only through this weak reference, so they do nothing
        // once it is gone; weakOwner = this is the key viewDidUnload uses to remove them.
        val ref = WeakReference(this)
        styleController.flexibleDynamicsHandlers.addHandler(useNamed = arrayOf(), weakOwner = this) {
            ref.get()?.apply {
                CommonUtility.runOnUiThread {
                    updateDynamicsIndicatorRatio()
                    updateDynamicsIndicatorVisibility()
                }
            }
        }

        // A sensitivity change swaps the threshold set, so the coordinates are rebuilt; the view
        // check runs inside the posted block because the view may be destroyed before the block
        // runs.
        styleController.sensitivityHandlers.addHandler(useNamed = arrayOf(), weakOwner = this) {
            ref.get()?.apply {
                CommonUtility.runOnUiThread {
                    if (this.view == null) {
                        return@runOnUiThread
                    }
                    updateDynamicsCoordinates()
                }
            }
        }

        // Moves the "current" marker. For a main section, only the first button found in the
        // current state is stopped, and fill states stay as they are. For any other section, every
        // current or fill button is stopped. Example: A is current and B becomes current, so A
        // goes to stop and B to current. A section without a button clears markers but marks
        // nothing.
        styleController.currentSectionHandlers.addHandler(useNamed = arrayOf(), weakOwner = this) {
            ref.get()?.apply {
                if (this.view == null) {
                    return@apply
                }
                val stopState = StyleSectionState.stop
                val currentState = StyleSectionState.current

                // With no current section reported, the buttons keep their states.
                val section = styleController.currentSection ?: return@apply
                val isMainSection = (section == StyleSection.mainA ||
                        section == StyleSection.mainB ||
                        section == StyleSection.mainC ||
                        section == StyleSection.mainD)

                if (isMainSection) {
                    var stopSection: StyleSection? = null
                    for (sectionButton in sectionButtons.values) {
                        if (sectionButton.state == currentState) {
                            stopSection = sectionButton.sectionTag
                            break
                        }
                    }
                    if (stopSection != null) {
                        sectionButtons[stopSection]?.state = stopState
                    }
                } else {
                    for (sectionButton in sectionButtons.values) {
                        if (sectionButton.state == currentState || sectionButton.state == StyleSectionState.fill) {
                            sectionButton.state = stopState
                        }
                    }
                }

                sectionButtons[section]?.state = currentState
            }
        }

        // Clears every reserved marker, then reserves the new section's button unless it is
        // already current or fill, so a playing section keeps its display.
        styleController.reservedSectionHandlers.addHandler(useNamed = arrayOf(), weakOwner = this) {
            ref.get()?.apply {
                if (this.view == null) {
                    return@apply
                }
                val reservedState = StyleSectionState.reserved

                val section = styleController.reservedSection ?: return@apply
                for (sectionButton in sectionButtons.values) {
                    if (sectionButton.state == reservedState) {
                        sectionButton.state = StyleSectionState.stop
                    }
                }

                if (sectionButtons[section]?.state != StyleSectionState.current &&
                    sectionButtons[section]?.state != StyleSectionState.fill) {
                    sectionButtons[section]?.state = reservedState
                }

            }
        }

        // Turning auto section change on or off also puts the indicator back at ratio 0.
        styleController.autoSectionChangeHandlers.addHandler(useNamed = arrayOf(), weakOwner = this) {
            ref.get()?.apply {
                if (this.view == null) {
                    return@apply
                }
                CommonUtility.runOnUiThread {
                    updateDynamicsIndicatorVisibility()
                    binding.dynamicsIndicatorView.ratio = 0f
                }
            }
        }

        styleController.sectionChangeExecutingHandlers.addHandler(useNamed = arrayOf(), weakOwner = this) {
            ref.get()?.apply {
                CommonUtility.runOnUiThread {
                    if (this.view == null) {
                        return@runOnUiThread
                    }
                    updateDynamicsIndicatorVisibility()
                }
            }
        }
    }

    /**
     * Removal is by owner and must match each addHandler in viewDidLoad, or the controller keeps
     * calling the removed fragment's handlers.
     */
    override fun viewDidUnload() {
        styleController.flexibleDynamicsHandlers.removeHandler(this)
        styleController.sensitivityHandlers.removeHandler(this)
        styleController.currentSectionHandlers.removeHandler(this)
        styleController.reservedSectionHandlers.removeHandler(this)
        styleController.autoSectionChangeHandlers.removeHandler(this)
        styleController.sectionChangeExecutingHandlers.removeHandler(this)
        super.viewDidUnload()
    }

    /**
     * The ratio depends on calculator positions taken from laid-out button frames, so the
     * coordinates are rebuilt first.
     */
    fun viewDidLayoutSubviews() {
        updateDynamicsCoordinates()
        updateDynamicsIndicatorRatio()
    }

    /**
     * onStateChanged is replaced each time the view appears. On connect it asks for the section
     * status, and on disconnect it stops every button, because no status can arrive then.
     */
    override fun viewWillAppear(animated: Boolean) {
        val ref = WeakReference(this)
        instrumentConnection.onStateChanged = { instrumentConnectionState ->
            ref.get()?.apply {
                if (this.view == null) {
                    return@apply
                }
                CommonUtility.runOnUiThread {
                    if (instrumentConnectionState.isConnected()) {
                        requestStyleSectionStatus()
                    } else {
                        for (sectionButton in sectionButtons.values) {
                            sectionButton.state = StyleSectionState.stop
                        }
                    }
                }
            }
        }
        requestStyleSectionStatus()
        updateDynamicsIndicatorVisibility()
        updateDynamicsIndicatorRatio()
    }

    /**
     * Returns only the horizontal distance in pixels from the root's left edge to the view's left
     * edge, both measured in window coordinates. Example: view at x=120 and root at x=20 give
     * 100.0.
     */
    fun getViewOffsetInRoot(view: View): Double {
        val viewLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        val rootLocation = IntArray(2)
        rootView.getLocationInWindow(rootLocation)
        return (viewLocation[0] - rootLocation[0]).toDouble()
    }

    /**
     * Does nothing while disconnected; the connection handler calls it again once the instrument
     * connects.
     */
    fun requestStyleSectionStatus() {
        if (instrumentConnection.getConnectionState().isConnected()) {
            styleController.sendParameterRequestStyleSectionStatus()
        }
    }

    /**
     * Reads the section change sensitivity from the preset parameter model, where `!!` throws if
     * no model is loaded, and picks the matching point list.
     */
    fun updateDynamicsCoordinates() {
        val presetData: CNPMasterParamModel =
            PresetDataManagerProvider.createPresetDataManager().databaseManager.paramModel!!
        val sensitivity = presetData.styleParam.secChangeSensitivity

        // Raw parameter values of the Low / Medium / High sensitivity settings
        val sensitivityPointToUse = when (sensitivity) {
            62 -> sensitivityPoints[SecChangeSensitivityValue.Low]
            64 -> sensitivityPoints[SecChangeSensitivityValue.Medium]
            66 -> sensitivityPoints[SecChangeSensitivityValue.High]
            else -> null
        } as List<Pair<Int, Int>>

        // Needs at least four pairs. The first component of the first pair becomes the lower bound
        // of the lowest segment, and the second components of the first four pairs become the
        // segment thresholds.
        val dynamics1 = sensitivityPointToUse[0].first
        val point1 = sensitivityPointToUse[0].second
        val point2 = sensitivityPointToUse[1].second
        val point3 = sensitivityPointToUse[2].second
        val point4 = sensitivityPointToUse[3].second

        dynamicsCalculator.apply {
            dynamicsInput = dynamics1.toFloat()
            coordinatePoint1 = point1.toFloat()
            coordinatePoint2 = point2.toFloat()
            coordinatePoint3 = point3.toFloat()
            coordinatePoint4 = point4.toFloat()
        }

        val frame1 = MediaSessionCompat.f1(binding.sectionButtonA)
        val frame2 = MediaSessionCompat.f1(binding.sectionButtonB)
        val frame3 = MediaSessionCompat.f1(binding.sectionButtonC)
        val frame4 = MediaSessionCompat.f1(binding.sectionButtonD)
        dynamicsCalculator.apply {
            coordinateResult = MediaSessionCompat.D1(frame1).toFloat()
            // Each dynamicsPoint is the midpoint between D1 of the later frame and x1 of the
            // earlier one, because D1(b) - (D1(b) - x1(a)) * 0.5 equals (D1(b) + x1(a)) / 2.
            // Example: 200 and 180 give 190.
            dynamicsPoint1 = MediaSessionCompat.D1(frame2) - (MediaSessionCompat.D1(frame2) - MediaSessionCompat.x1(frame1)) * 0.5f
            dynamicsPoint2 = MediaSessionCompat.D1(frame3) - (MediaSessionCompat.D1(frame3) - MediaSessionCompat.x1(frame2)) * 0.5f
            dynamicsPoint3 = MediaSessionCompat.D1(frame4) - (MediaSessionCompat.D1(frame4) - MediaSessionCompat.x1(frame3)) * 0.5f
            dynamicsPoint4 = MediaSessionCompat.x1(frame4).toFloat()
        }
    }

    fun updateDynamicsIndicatorVisibility() {
        // Shown only while auto section change is on and a section change is executing; INVISIBLE
        // keeps its layout space.
        binding.dynamicsIndicatorView.visibility = if (styleController.isAutoSectionChange && styleController.isSectionChangeExecuting) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Maps flexibleDynamics onto a position. It picks the highest threshold the value exceeds,
     * interpolates between that segment's two positions, then scales the result to the span from
     * button A's left edge to button D's right edge. No dynamics value puts the indicator at 0.
     */
    fun updateDynamicsIndicatorRatio() {
        val aValue = styleController.flexibleDynamics?.toFloat()

        if (aValue == null) {
            binding.dynamicsIndicatorView.ratio = 0f
            return
        }

        var ratio: Float
        val rightValue: Float
        val leftValue: Float

        when {
            // Example for the middle segment: with coordinatePoint2=40, coordinatePoint3=60 and
            // aValue=50, ratio is 0.5, so the value lands midway between dynamicsPoint2 and
            // dynamicsPoint3.
            aValue > dynamicsCalculator.coordinatePoint3 -> {
                ratio = (aValue - dynamicsCalculator.coordinatePoint3) / (dynamicsCalculator.coordinatePoint4 - dynamicsCalculator.coordinatePoint3)
                rightValue = dynamicsCalculator.dynamicsPoint3
                leftValue = dynamicsCalculator.dynamicsPoint4
            }
            aValue > dynamicsCalculator.coordinatePoint2 -> {
                ratio = (aValue - dynamicsCalculator.coordinatePoint2) / (dynamicsCalculator.coordinatePoint3 - dynamicsCalculator.coordinatePoint2)
                rightValue = dynamicsCalculator.dynamicsPoint2
                leftValue = dynamicsCalculator.dynamicsPoint3
            }
            aValue > dynamicsCalculator.coordinatePoint1 -> {
                ratio = (aValue - dynamicsCalculator.coordinatePoint1) / (dynamicsCalculator.coordinatePoint2 - dynamicsCalculator.coordinatePoint1)
                rightValue = dynamicsCalculator.dynamicsPoint1
                leftValue = dynamicsCalculator.dynamicsPoint2
            }
            else -> {
                // Values not above coordinatePoint1 are measured from dynamicsInput, so anything
                // below dynamicsInput gives a negative ratio; nothing here clamps it.
                ratio = (aValue - dynamicsCalculator.dynamicsInput) / (dynamicsCalculator.coordinatePoint1 - dynamicsCalculator.dynamicsInput)
                rightValue = dynamicsCalculator.coordinateResult
                leftValue = dynamicsCalculator.dynamicsPoint1
            }
        }

        // Linear interpolation between the two neighbouring coordinates
        val value = (leftValue - rightValue) * ratio + rightValue
        val indicatorOffset = value.toDouble()
        val button1Offset = getViewOffsetInRoot(binding.sectionButtonA)
        val button4Offset = getViewOffsetInRoot(binding.sectionButtonD) + binding.sectionButtonD.width
        // Example: A at offset 0, D's right edge at 400 and a value of 100 give an indicator ratio
        // of 0.25.
        val indicatorRatio = ((indicatorOffset - button1Offset) / (button4Offset - button1Offset)).toFloat()
        binding.dynamicsIndicatorView.ratio = indicatorRatio
    }

    /**
     * Holds one entry per section button plus one for the indicator, but returns an empty list
     * while the app is in the background and the main style screen was not shown.
     */
    override fun getHelpInfos(): List<ViewInfo> {
        val info = mutableListOf<ViewInfo>()
        val buttons = sectionButtons.values.toList()
        info.addAll(buttons.map { ViewInfo(view = it, msg = Localize.getString(R.string.StyleView_HelpString_Section)) })
        info.add(ViewInfo(view = binding.dynamicsIndicatorView, msg = Localize.getString(R.string.StyleView_HelpString_DynamicsIndicator)))
        if (CommonUtility.isAppInBackground && !StylePhoneMasterFragment.wasMainShown) {
            return listOf()
        }
        return info
    }


    /**
     * Ignored while disconnected, while this button is already held, or while any other button is
     * held. Otherwise it marks the button as held and selects the section with playback; any error
     * is shown as an alert.
     */
    override fun onSectionPressed(sectionButton: SectionButton) {
        if (!instrumentConnection.getConnectionState().isConnected()) {
            return
        }

        if (sectionPressed[sectionButton.sectionTag] == true) {
            return
        }

        for (value in sectionPressed.values) {
            if (value) {
                return
            }
        }

        sectionPressed[sectionButton.sectionTag] = true
        styleController.selectSectionAsync(sectionButton.sectionTag, needsPlay = true, completion = {
            if (it != null) {
                ErrorAlertManager.sharedInstance.showErrorAlert(it)
            }
        })
    }

    /**
     * Only a button marked as held by onSectionPressed gets through here. The release clears the
     * mark, which allows the next press, and selects the section again without playback.
     */
    override fun onSectionReleased(sectionButton: SectionButton) {
        if (!instrumentConnection.getConnectionState().isConnected()) {
            return
        }

        val value = sectionPressed[sectionButton.sectionTag]
        value == true

        if (sectionPressed[sectionButton.sectionTag] != true) {
            return
        }

        sectionPressed[sectionButton.sectionTag] = false
        styleController.selectSectionAsync(sectionButton.sectionTag, needsPlay = false, completion = {
            if (it != null) {
                ErrorAlertManager.sharedInstance.showErrorAlert(it)
            }
        })
    }
}
