/*
 * Drives the piano touch-curve settings screen: the user steps through the curve types the
 * TouchCurveController offers, and sets a fixed velocity with a vertical slider or repeating
 * inc/dec buttons when the fixed type is selected. Each change goes to the controller
 * asynchronously. On success, callbacks refresh the neighbour labels, the curve icon and three
 * weighted views that draw the velocity graph. viewDidLoad must run before the appearance
 * callbacks, because it creates the button manager and the layout params they use. Handlers
 * registered on appearing are removed on disappearing, and closures hold the fragment only through
 * weak references.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.AppConstants
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentPianoSettingTouchCurveBinding
import jp.co.dalratix.smartpianist.model.global.configtables.TouchCurveType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoParameterDirection
import jp.co.dalratix.smartpianist.parametercontroller.utility.TouchCurveController
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.SPDefaultIncDecLongPressHandler
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager.IncOrDec
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager.OKIncDecButtonManager

import kotlin.NoWhenBranchMatchedException
import kotlin.math.max
import kotlin.math.min

/**
 * Throughout, touchCurveController.defaultVelocity serves as the lower velocity bound, minVelocity
 * as the upper bound and maxVelocity as the reset value; keep these roles when changing any
 * velocity code.
 */
@Suppress("UNUSED_PARAMETER")
class PianoSettingTouchCurveFragment : CommonFragment() {
    /**
     * Inflates the layout and stores its binding; every other method reads views through binding,
     * so none of them may run before this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_piano_setting_touch_curve, container, false)
        binding = FragmentPianoSettingTouchCurveBinding.bind(rootView)
        return rootView
    }

    val viewCache = mutableMapOf<Int, View>()
    override fun onDestroyView() {
        super.onDestroyView()
        this.viewCache.clear()
    }

    // ライフサイクル管理
    val lifeDetector = LifeDetector("PianoSettingTouchCurveViewController")

    /**
     * applyFixedVelocity asks this shared manager to apply piano voice params after each
     * successful velocity change.
     */
    val parameterManager = ParameterManager.shared

    val touchCurveController = TouchCurveController()
    /**
     * Read once at construction; its order decides what nextCurveType and previousCurveType
     * return, and so the neighbour labels and which type a switch moves to.
     */
    val touchCurveTypes = touchCurveController.getAvailableTouchCurves()

    /**
     * Subscribes, keyed by this fragment, to the controller's type and fixed-velocity changes so
     * controller-side updates reach the screen; viewDidDisappear removes both keys.
     */
    override fun viewDidAppear(animated: Boolean) {
        this.viewDidAppearHandler?.invoke()
        val weakSelf = WeakReference(this)
        this.touchCurveController.selectionHandlers.register(arrayOf(), this) {
            val self = weakSelf.get() ?: return@register
            // A detached fragment has no context; stop before touching views or resources.
            if (self.context == null) return@register
            val touchCurveType = self.touchCurveController.touchCurveType
            self.updateLabels(touchCurveType)
            refreshGraphs(self, touchCurveType)
            // Same fixed-only block as in viewWillAppear and switchTouchCurveType: graph views are
            // visible and the slider enabled only for the fixed type, so keep the three copies in
            // sync.
            CommonUtility.runOnUiThread {
                val isFixedVisible = touchCurveType == TouchCurveType.fixed
                val isFixedEnabled = touchCurveType == TouchCurveType.fixed
                val labelColor = if (touchCurveType == TouchCurveType.fixed) AppColor.BACKGROUND_GLD else AppColor.TEXT_GLD
                self.binding.graphContainer.visibility = if (isFixedVisible) View.VISIBLE else View.GONE
                self.binding.divider.visibility = if (isFixedVisible) View.VISIBLE else View.GONE
                self.binding.bottomDivider.visibility = if (isFixedVisible) View.VISIBLE else View.GONE
                self.binding.curveSlider.isEnabled = isFixedEnabled
                self.binding.minLabel.setTextColor(labelColor)
            }
            self.updateSliderAndButtons()
        }
        this.touchCurveController.fixedVelocityHandlers.register(arrayOf(), this) {
            val self = weakSelf.get() ?: return@register
            if (self.context == null) return@register
            // Uses the value the controller now holds, so slider, label and graph mirror the
            // controller rather than any requested value.
            val value = self.touchCurveController.fixedVelocity.toDouble()
            val weakSelf = WeakReference(self)
            CommonUtility.runOnUiThread {
                val self = weakSelf.get() ?: return@runOnUiThread
                self.binding.curveSlider.setValueOnlyNoTracking(value)
                self.binding.minLabel.text = "${value.toInt()}"
                setupFixedGraphLineViewHeight(self)
            }
        }
    }

    /**
     * Reads the curve type on a background CustomThread and, only for the fixed type, refreshes
     * slider, buttons and graph; both view steps are posted back to the main thread.
     */
    fun viewDidLayoutSubviews() {
        val weakSelf = WeakReference(this)
        CustomThread("PianoSettingTouchCurve") {
            val self = weakSelf.get() ?: return@CustomThread
            val touchCurveType = self.touchCurveController.touchCurveType
            // Non-fixed types have the graph hidden, so there is nothing to redo.
            if (touchCurveType != TouchCurveType.fixed) return@CustomThread
            CommonUtility.runOnUiThread {
                self.updateSliderAndButtons()
            }
            refreshGraphs(self, touchCurveType)
        }.start()
    }

    /**
     * One-time setup: titles, axis labels, the inc/dec button wiring and the three graph
     * LayoutParams that later weight updates mutate; also marks the view as loaded until
     * viewWillDisappear.
     */
    override fun viewDidLoad() {
        this.isViewLoaded = true

        this.binding.centerDivider.findViewById<TextView>(R.id.title).text = this.titleText
        this.binding.centerDivider.findViewById<TextView>(R.id.presetLabel).setOnClickListener(TitleTapListener(this))
        // When CommonUtility.isAppInBackground is true the right button stays and gets a tap
        // listener; otherwise it is hidden and both preset labels are shown instead.
        if(CommonUtility.isAppInBackground) {
            this.binding.centerDivider.findViewById<ImageView>(R.id.rightButton).setOnClickListener(ImageTapListener(this))
        }
        else {
            this.binding.centerDivider.findViewById<ImageView>(R.id.rightButton).visibility = View.GONE
            this.binding.rightPresetLabel.visibility = View.VISIBLE
            this.binding.presetLabel.visibility = View.VISIBLE
        }
        this.binding.centerDivider.findViewById<TextView>(R.id.presetLabel).text = Localize.getMessage(R.string.additional_fixed_velocity)
        this.binding.valueLabel.text = Localize.getString(R.string.value)
        // maxLabel shows the upper bound (minVelocity) and centerLabel the lower bound
        // (defaultVelocity).
        this.binding.maxLabel.text="" + touchCurveController.minVelocity
        // Integer midpoint label; with 100 and 20 it shows 60.
        this.binding.titleLabel.text="" + (((touchCurveController.minVelocity - touchCurveController.defaultVelocity)/2).toInt() + touchCurveController.defaultVelocity)
        this.binding.centerLabel.text="" + touchCurveController.defaultVelocity
        this.binding.curveSlider.isVerticalSlider = true

        val weakSelf = WeakReference(this)
        // Pairs the dec and inc buttons with the long-press handler that chooses the repeat step.
        this.incDecManager = OKIncDecButtonManager(this.binding.fixedDecButton, this.binding.rightButton, this.incDecLongPressHandler)
        // One step reads the current fixed velocity, takes the step index the long-press handler
        // holds for this button (the !! throws if it has none) and adds or subtracts incDecSteps
        // at that index; applyFixedVelocity then clamps. Example: velocity 60 with a step of 5 on
        // dec requests 55.
        val onIncDec = onIncDec@{ type: IncOrDec ->
            val self = weakSelf.get() ?: return@onIncDec
            val velocity = self.touchCurveController.fixedVelocity
            val velocityStepIndex = self.incDecLongPressHandler.repeatIntervalIndices[type]!!
            val sign = if (type == IncOrDec.inc) +1 else -1
            self.applyFixedVelocity(velocity + sign * self.incDecSteps[velocityStepIndex])
        }
        this.incDecManager.onDecPressed = { onIncDec(IncOrDec.dec) }
        this.incDecManager.releaseCallbacks[IncOrDec.dec] = this.incDecManager.onDecPressed!!
        this.incDecManager.onIncPressed = { onIncDec(IncOrDec.inc) }
        this.incDecManager.releaseCallbacks[IncOrDec.inc] = this.incDecManager.onIncPressed!!
        // Applies touchCurveController.maxVelocity, the same value the slider's reset event
        // requests.
        this.incDecManager.onReleased = repeat@{
            val self = weakSelf.get() ?: return@repeat
            self.applyFixedVelocity(this.touchCurveController.maxVelocity)
        }

        // Height 0 plus weights: the views share space by the weights set in
        // setupFixedGraphLineViewHeight, which mutates these same objects on every update.
        this.upperGraphParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        this.middleGraphParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        this.lowerGraphParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)

        this.binding.bottomIcon.setOnClickListener(BottomIconTapListener(this))
        this.binding.rightPresetLabel.setOnClickListener(RightPresetTapListener(this))
        this.binding.maxIcon.setOnClickListener(MaxIconTapListener(this))
        this.binding.presetLabel.setOnClickListener(PresetTapListener(this))


    }

    /**
     * Undoes the KEY_FIXED_VELOCITY handler registered in viewWillAppear and stops controller
     * observation.
     */
    override fun viewWillDisappear() {
        UIUpdateTrigger.shared.removeHandler(this, Pid.KEY_FIXED_VELOCITY)
        this.touchCurveController.removeObserver()
        this.isViewLoaded = false
    }

    /**
     * Refreshes every part of the screen from the controller's current state, then listens for
     * KEY_FIXED_VELOCITY until viewWillDisappear; relies on viewDidLoad having created
     * incDecManager and the graph params.
     */
    override fun viewWillAppear(animated: Boolean) {
        val touchCurveType = this.touchCurveController.touchCurveType
        this.updateLabels(touchCurveType)
        CommonUtility.runOnUiThread {
            val isFixedVisible = touchCurveType == TouchCurveType.fixed
            val isFixedEnabled = touchCurveType == TouchCurveType.fixed
            val labelColor = if (touchCurveType == TouchCurveType.fixed) AppColor.BACKGROUND_GLD else AppColor.TEXT_GLD
            this.binding.graphContainer.visibility = if (isFixedVisible) View.VISIBLE else View.GONE
            this.binding.divider.visibility = if (isFixedVisible) View.VISIBLE else View.GONE
            this.binding.bottomDivider.visibility = if (isFixedVisible) View.VISIBLE else View.GONE
            this.binding.curveSlider.isEnabled = isFixedEnabled
            this.binding.minLabel.setTextColor(labelColor)
        }
        this.updateSliderAndButtons()
        CommonUtility.runOnUiThread {
            // Graph image chosen by the declaration order of the touch curve type
            val icon = when (touchCurveType.ordinal) {
                0 -> R.drawable.ic_arrow_fixed_velocity_min_wide2
                1 -> R.drawable.ic_arrow_fixed_velocity_min_wide
                2 -> R.drawable.ic_arrow_fixed_velocity_min_soft
                3 -> R.drawable.ic_arrow_fixed_velocity_min_hard
                4 -> R.drawable.ic_arrow_fixed_velocity_min_overhard
                5 -> R.drawable.ic_arrow_fixed_velocity_min
                else -> throw NoWhenBranchMatchedException()
            }
            // context!! throws if the fragment is detached when this block runs; an ordinal above
            // 5 throws in the when.
            this.binding.minIcon.setImageDrawable(ContextCompat.getDrawable(this.context!!, icon))
        }
        // Inline copy of setupFixedGraphLineViewHeight.
        CommonUtility.runOnUiThread {
            val velocity = this.touchCurveController.fixedVelocity
            val activity = this.activity ?: return@runOnUiThread
            val density = activity.resources.displayMetrics.density
            this.upperGraphParams?.weight = (this.touchCurveController.minVelocity - velocity) * density
            this.middleGraphParams?.weight = 1.0f
            this.lowerGraphParams?.weight = (velocity - this.touchCurveController.defaultVelocity) * density
            this.binding.graphContainer.layoutParams = this.lowerGraphParams
            this.binding.divider.layoutParams = this.middleGraphParams
            this.binding.bottomDivider.layoutParams = this.upperGraphParams
        }
        FIRAnalyticsWrapper.shared.logScreen("Piano - Setting - Touch Curve")

        val weakSelf = WeakReference(this)
        // Any KEY_FIXED_VELOCITY trigger re-reads the controller and refreshes slider and button
        // states.
        UIUpdateTrigger.shared.registerHandler(this, Pid.KEY_FIXED_VELOCITY) {
            val self = weakSelf.get() ?: return@registerHandler
            self.updateSliderAndButtons()
        }
    }

    /**
     * Pairs with viewDidAppear by removing both controller handlers registered under this
     * fragment.
     */
    override fun viewDidDisappear(animated: Boolean) {
        this.touchCurveController.selectionHandlers.removeHandler(this)
        this.touchCurveController.fixedVelocityHandlers.removeHandler(this)
    }

    /**
     * Moves to the adjacent available curve type; at either end of touchCurveTypes the neighbour
     * is null and nothing changes. The screen updates only after the controller reports success;
     * on error the alert is shown and the views stay as they were.
     */
    fun switchTouchCurveType(direction: PianoParameterDirection) {
        val currentTouchCurveType = this.touchCurveController.touchCurveType
        val touchCurveType = (if (direction == PianoParameterDirection.prev) {
            this.previousCurveType(currentTouchCurveType)
        } else {
            this.nextCurveType(currentTouchCurveType)
        }) ?: return

        // Ends any held inc or dec press, so a repeating step does not keep changing the fixed
        // velocity across the type change.
        this.incDecManager.stopPress(IncOrDec.inc)
        this.incDecManager.stopPress(IncOrDec.dec)
        
        val weakSelf = WeakReference(this)
        this.touchCurveController.setTouchCurveType(touchCurveType) { kotlinErrorType ->
            if (kotlinErrorType == null) {
                // View work is posted to the main thread rather than assuming the thread the
                // controller calls back on.
                CommonUtility.runOnUiThread {
                    val self = weakSelf.get() ?: return@runOnUiThread
                    self.updateLabels(touchCurveType)
                    refreshGraphs(self, touchCurveType)
                    CommonUtility.runOnUiThread {
                        val isFixedVisible = touchCurveType == TouchCurveType.fixed
                        val isFixedEnabled = touchCurveType == TouchCurveType.fixed
                        val labelColor = if (touchCurveType == TouchCurveType.fixed) AppColor.BACKGROUND_GLD else AppColor.TEXT_GLD
                        self.binding.graphContainer.visibility = if (isFixedVisible) View.VISIBLE else View.GONE
                        self.binding.divider.visibility = if (isFixedVisible) View.VISIBLE else View.GONE
                        self.binding.bottomDivider.visibility = if (isFixedVisible) View.VISIBLE else View.GONE
                        self.binding.curveSlider.isEnabled = isFixedEnabled
                        self.binding.minLabel.setTextColor(labelColor)
                    }
                    self.updateSliderAndButtons()
                }
            } else {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(kotlinErrorType)
            }
        }
    }

    /**
     * Index of the first match plus one; null when type is absent or last. Example: with three
     * types and type at index 2, nextIndex is 3, equal to size, so null.
     */
    fun nextCurveType(type: TouchCurveType): TouchCurveType? {
        if (this.touchCurveTypes.indexOfFirst { it == type } == -1) return null
        val nextIndex = this.touchCurveTypes.indexOfFirst { it == type } + 1
        return if (nextIndex != this.touchCurveTypes.size) this.touchCurveTypes[nextIndex] else null
    }

    /**
     * Mirror of nextCurveType: null when type is absent or first, since index 0 gives -1.
     */
    fun previousCurveType(type: TouchCurveType): TouchCurveType? {
        if (this.touchCurveTypes.indexOfFirst { it == type } == -1) return null
        val prevIndex = this.touchCurveTypes.indexOfFirst { it == type } - 1
        return if (prevIndex != -1) this.touchCurveTypes[prevIndex] else null
    }

    /**
     * presetLabel and leftPanel show the next type, rightPresetLabel and rightPanel the previous
     * one; a panel is hidden when its side has no neighbour, and rightLabel names the current
     * type.
     */
    fun updateLabels(type: TouchCurveType) {
        var nextCurveType = this.nextCurveType(type)
        var prevCurveType = this.previousCurveType(type)

        this.binding.presetLabel.text = if (nextCurveType == null) "" else this.touchCurveController.getTouchCurveName(nextCurveType)

        this.binding.rightPresetLabel.text = if (prevCurveType == null) "" else this.touchCurveController.getTouchCurveName(prevCurveType)
        this.binding.rightLabel.text = this.touchCurveController.getTouchCurveName(type)

        this.binding.rightPanel.visibility = if (prevCurveType == null) View.GONE else View.VISIBLE
        this.binding.leftPanel.visibility = if (nextCurveType == null) View.GONE else View.VISIBLE
    }

    /**
     * null selects touchCurveController.maxVelocity; the result is clamped between defaultVelocity
     * and minVelocity. Example with bounds 20 and 100: 130 becomes 100, 5 becomes 20, 60 stays 60.
     */
    fun applyFixedVelocity(integer: Int?) {
        val velocity = integer ?: this.touchCurveController.maxVelocity
        val minVelocity = this.touchCurveController.defaultVelocity
        val maxVelocity = this.touchCurveController.minVelocity
        var aVelocity = velocity
        aVelocity = max(aVelocity, minVelocity)
        aVelocity = min(aVelocity, maxVelocity)

        val weakSelf = WeakReference(this)
        // Asynchronous; on success voice params are re-applied and slider, label and graph follow
        // the clamped value; on failure the error alert is shown and the views keep their old
        // value.
        this.touchCurveController.setFixedVelocity(aVelocity) { kotlinErrorType ->
            val self = weakSelf.get() ?: return@setFixedVelocity
            if (kotlinErrorType == null) {
                this.parameterManager.applyPianoVoiceParams()
                val value = aVelocity.toDouble()
                val weakSelf = WeakReference(self)
                CommonUtility.runOnUiThread {
                    val self = weakSelf.get() ?: return@runOnUiThread
                    self.binding.curveSlider.setValueOnlyNoTracking(value)
                    self.binding.minLabel.text = "${value.toInt()}"
                    setupFixedGraphLineViewHeight(self)
                }
            } else {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(kotlinErrorType)
            }
        }
    }

    /**
     * Returns early without a context; otherwise sets the slider range, default and value,
     * installs its callbacks and enables the buttons by the velocity's place in the range.
     */
    fun updateSliderAndButtons() {

        val weakSelf = WeakReference(this)
        if(this.context == null) return

            val maxVelocity = this.touchCurveController.minVelocity
            val minVelocity = this.touchCurveController.defaultVelocity
            val defaultVelocity = this.touchCurveController.maxVelocity
            val velocity = this.touchCurveController.fixedVelocity

            this.binding.curveSlider.minimumValue = minVelocity.toDouble()
            this.binding.curveSlider.maximumValue = maxVelocity.toDouble()
            this.binding.curveSlider.defaultValue = defaultVelocity.toDouble()
            this.binding.curveSlider.setValueOnlyNoTracking(velocity.toDouble())
            this.binding.minLabel.text = velocity.toString()

            // Slider moves pass the truncated value through applyFixedVelocity, so clamping and
            // controller updates follow the same path as button steps.
            this.binding.curveSlider.setOnValueChanged { _: ParameterRangeManageable, value: Double ->
                val self = weakSelf.get() ?: return@setOnValueChanged
                self.applyFixedVelocity(value.toInt())
            }
            // Reset requests null, which applyFixedVelocity turns into maxVelocity.
            this.binding.curveSlider.setOnResetEvent {
                val self = weakSelf.get() ?: return@setOnResetEvent
                self.applyFixedVelocity(null)
            }
            // Inc only below the upper bound, dec only above the lower bound; with velocity 100
            // and upper bound 100, inc is disabled.
            this.incDecManager.setIncEnabled(velocity < maxVelocity)
            this.incDecManager.setDecEnabled(velocity > minVelocity)

            // Non-fixed types disable both buttons whatever the velocity.
            if (this.touchCurveController.touchCurveType != TouchCurveType.fixed) {
                this.incDecManager.setIncEnabled(false)
                this.incDecManager.setDecEnabled(false)
            }
    }

    lateinit var binding: FragmentPianoSettingTouchCurveBinding

    /**
     * Created in viewDidLoad and assigned to the graph views on each weight update; null before
     * that.
     */
    var upperGraphParams: LinearLayout.LayoutParams? = null
    var middleGraphParams: LinearLayout.LayoutParams? = null
    var lowerGraphParams: LinearLayout.LayoutParams? = null

    /**
     * Set in viewDidLoad; updateSliderAndButtons and switchTouchCurveType throw if called before
     * it.
     */
    lateinit var incDecManager: OKIncDecButtonManager
    val incDecLongPressHandler = SPDefaultIncDecLongPressHandler(
        AppConstants.INC_DEC_REPEAT_INTERVAL,
        AppConstants.INC_DEC_REPEAT_INTERVAL_INDICES
    )
    /**
     * Indexed by the long-press handler's repeatIntervalIndices entry for the pressed button.
     */
    val incDecSteps = AppConstants.VELOCITY_STEPS

    companion object {
        const val NO_EXTRA_ARG = 0

        /**
         * Posts the icon change to the main thread, then the weight update; the when throws for an
         * ordinal above 5 and context!! throws if detached.
         */
        fun refreshGraphs(self: PianoSettingTouchCurveFragment, touchCurveType: TouchCurveType) {
            CommonUtility.runOnUiThread {
                // Graph image chosen by the declaration order of the touch curve type
                val icon = when (touchCurveType.ordinal) {
                    0 -> R.drawable.ic_arrow_fixed_velocity_min_wide2
                    1 -> R.drawable.ic_arrow_fixed_velocity_min_wide
                    2 -> R.drawable.ic_arrow_fixed_velocity_min_soft
                    3 -> R.drawable.ic_arrow_fixed_velocity_min_hard
                    4 -> R.drawable.ic_arrow_fixed_velocity_min_overhard
                    5 -> R.drawable.ic_arrow_fixed_velocity_min
                    else -> throw NoWhenBranchMatchedException()
                }
                self.binding.minIcon.setImageDrawable(ContextCompat.getDrawable(self.context!!, icon))
            }

            setupFixedGraphLineViewHeight(self)
        }

        /**
         * Weights the graph views by the fixed velocity's distance from each bound, scaled by
         * screen density, with weight 1 for the middle view. Example: bounds 20 and 100, velocity
         * 80, density 2 give upper 40 and lower 120, so graphContainer gets weight 120 and
         * bottomDivider 40.
         */
        fun setupFixedGraphLineViewHeight(self: PianoSettingTouchCurveFragment) {
            CommonUtility.runOnUiThread {
                val velocity = self.touchCurveController.fixedVelocity
                // No activity means the fragment is detached; skip the update.
                val activity = self.activity ?: return@runOnUiThread
                val density = activity.resources.displayMetrics.density
                self.upperGraphParams?.weight = (self.touchCurveController.minVelocity - velocity) * density
                self.middleGraphParams?.weight = 1.0f
                self.lowerGraphParams?.weight = (velocity - self.touchCurveController.defaultVelocity) * density
                self.binding.graphContainer.layoutParams = self.lowerGraphParams
                self.binding.divider.layoutParams = self.middleGraphParams
                self.binding.bottomDivider.layoutParams = self.upperGraphParams
            }
        }
    }

    /**
     * Clears viewCache again after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.viewCache.clear()
        return
    }

}
