/*
 * Builds the keyboard utility settings screen as a single section of eight rows: a control row and
 * then a message row for each of four parameters. viewDidLoad fills the inherited sections list
 * and sets up the header bar. The configure and selection overrides choose their behavior from the
 * row index, read through the UtilityKeyborad enum. Touch-curve rows open a selection fragment
 * seeded with the current parameter value. The fixed-velocity slider is enabled only while the
 * shared TouchCurveController reports the fixed curve type, and that controller's observer is
 * removed when the view is about to disappear.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.keyboard

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityKeyboardTableBinding
import jp.co.dalratix.smartpianist.model.global.configtables.TouchCurveType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.TouchCurveController
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.OpenListDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SliderDetailCell

class UtilityKeyboardTableFragment : SettingDetailFragment() {

    /**
     * Assigned in onCreateView, so viewDidLoad and the slider configuration, which read it, must
     * run after that point or the lateinit access throws.
     */
    lateinit var binding: FragmentUtilityKeyboardTableBinding
    /**
     * Emptied by clearViews, which onDestroyView calls.
     */
    var viewCache = mutableMapOf<Int, View>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each rawValue equals a row index in the single section, so the order of keyBoard1 to
     * keyBoard8 in viewDidLoad must stay aligned with these cases (keyBoard1 is row 0, keyBoard8
     * is row 7).
     */
    enum class UtilityKeyborad(val rawValue: Int) {
        touchCurve(0),
        touchCurveText(1),
        touchCurveEx(2),
        touchCurveExText(3),
        fixVel(4),
        fixVelText(5),
        trsVolume(6),
        trsVolumeText(7);

        companion object {
            /**
             * Converts a row index to its case and returns null outside 0 to 7, so row 8 gives
             * null.
             */
            fun fromRawValue(rawValue: Int): UtilityKeyborad? = when(rawValue) {
                0 -> touchCurve
                1 -> touchCurveText
                2 -> touchCurveEx
                3 -> touchCurveExText
                4 -> fixVel
                5 -> fixVelText
                6 -> trsVolume
                7 -> trsVolumeText
                else -> null
            }
            /**
             * Returns true only for rows 0 and 2, the two curve-selection rows. The section is
             * ignored, and an unknown row returns false.
             */
            fun isTouchCurveRow(indexPath: IndexPath): Boolean {
                val utilityKeyBoard = fromRawValue(indexPath.row) ?: return false
                return when (utilityKeyBoard) {
                    touchCurve, touchCurveEx -> true
                    else -> false
                }
            }
        }
    }
    /**
     * Shared by the open-list and slider configuration: it supplies the displayed curve name and
     * decides whether the curve type is fixed.
     */
    val touchCurveController: TouchCurveController = TouchCurveController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_utility_keyboard_table, container, false)
        binding = FragmentUtilityKeyboardTableBinding.bind(rootView)
        // Hands the list view to the inherited recyclerView property used by the base settings
        // fragment.
        recyclerView = binding.recyclerView
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views after the base teardown.
        clearViews()
    }

    /**
     * Pushes vc into the detail container of intoView. A null intoView, or a value that is not a
     * CommonFragment, fails the cast and throws.
     */
    fun addChildFragment(vc: Fragment, intoView: Fragment?) {
        (intoView as CommonFragment).pushFragment(R.id.detail_view_container, vc as CommonFragment)
    }

    override fun viewDidLoad() {
        super.viewDidLoad()

        // Row 0: open-list row for the main touch curve, with the three touch-select parameters
        // listed as related.
        val keyBoard1 = SettingDetailCellData(
            type = SettingDetailCellType.openList,
            titleId = R.string.utility_keyborad_keyborad_touch_curve_title,
            pid = Pid.KEY_TOUCH_CURVE,
            relatedPidList = listOf(Pid.KEY_TOUCH_SELECT_MAIN, Pid.KEY_TOUCH_SELECT_LAYER, Pid.KEY_TOUCH_SELECT_LEFT),
            isChecked = false
        )
        val keyBoard2 = SettingDetailCellData(
            type = SettingDetailCellType.message,
            titleId = R.string.utility_keyborad_keyboard_touch_curve_message,
            pid = Pid.KEY_TOUCH_CURVE
        )
        // Row 2 uses the same title as row 0 but is bound to the extended touch curve parameter
        // and has no related parameters.
        val keyBoard3 = SettingDetailCellData(
            type = SettingDetailCellType.openList,
            titleId = R.string.utility_keyborad_keyborad_touch_curve_title,
            pid = Pid.KEYBOARD_TOUCH_CURVE_EXT,
            isChecked = false
        )
        val keyBoard4 = SettingDetailCellData(
            type = SettingDetailCellType.message,
            titleId = R.string.utility_keyborad_keyboard_touch_curve_message,
            pid = Pid.KEYBOARD_TOUCH_CURVE_EXT
        )
        // Row 4: slider that shows its value, listing the three touch-select parameters and the
        // extended curve parameter as related.
        val keyBoard5 = SettingDetailCellData(
            type = SettingDetailCellType.sliderWithValue,
            titleId = R.string.utility_keyborad_keyborad_fix_vel_title,
            pid = Pid.KEY_FIXED_VELOCITY,
            relatedPidList = listOf(
                Pid.KEY_TOUCH_SELECT_MAIN, Pid.KEY_TOUCH_SELECT_LAYER, Pid.KEY_TOUCH_SELECT_LEFT, Pid.KEYBOARD_TOUCH_CURVE_EXT
            )
        )
        val keyBoard6 = SettingDetailCellData(
            type = SettingDetailCellType.message,
            titleId = R.string.utility_keyborad_keyboard_fix_vel_message,
            pid = Pid.KEY_FIXED_VELOCITY
        )
        val keyBoard7 = SettingDetailCellData(
            type = SettingDetailCellType.slider,
            titleId = R.string.utility_keyborad_keyborad_trs_volume_title,
            pid = Pid.TRS_VOLUME
        )
        val keyBoard8 = SettingDetailCellData(
            type = SettingDetailCellType.message,
            titleId = R.string.utility_keyborad_keyboard_trs_volume_message,
            pid = Pid.TRS_VOLUME
        )

        // One section with no header. Its list order fixes the row indices that the enum and the
        // overrides below rely on.
        sections = (listOf(
            SettingDetailSectionData(
                null,
                listOf(
                    keyBoard1,
                    keyBoard2,
                    keyBoard3,
                    keyBoard4,
                    keyBoard5,
                    keyBoard6,
                    keyBoard7,
                    keyBoard8
                )
            )
        ))

        // Puts the inherited titleText in the separator bar and hides that bar's action text
        // button.
        binding.separatorView.findViewById<TextView>(R.id.title).text = titleText
        binding.separatorView.findViewById<TextView>(R.id.action_text_button).visibility = View.GONE

        // The back button is visible and pops this fragment only when
        // CommonUtility.isAppInBackground is true. Otherwise it is hidden.
        if (CommonUtility.isAppInBackground) {
            binding.separatorView.findViewById<ImageView>(R.id.back_button).setOnClickListener { this.popSelf() }
        } else {
            binding.separatorView.findViewById<ImageView>(R.id.back_button).visibility = View.GONE
        }
    }

    // MARK: - Override

    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)
        // Logs the screen name each time this runs, after the base scroll.
        FIRAnalyticsWrapper.shared.logScreen("Utility - Keyboard")
    }
    override fun viewWillDisappear(animated: Boolean) {
        super.viewWillDisappear(animated)
        // Detaches the touch curve controller's observer whenever the view is about to disappear.
        touchCurveController.removeObserver()
    }

    override fun createSelectionFragment(indexPath: IndexPath): Fragment {
        // Touch-curve rows get a selection fragment whose pendingIndexPath is built from the
        // current parameter value. For example, row 2 with an extended curve value of 3 yields
        // IndexPath(3, 0). The value is cast with as Int, so a non-Int value throws.
        return when (UtilityKeyborad.isTouchCurveRow(indexPath)) {
            true -> {
                // Touchカーブの設定
                UtilityTouchCurveSelectFragment().also {
                    UtilityKeyborad.fromRawValue(indexPath.row)?.let { utilityKeyBoard ->
                        when(utilityKeyBoard) {
                            UtilityKeyborad.touchCurve -> {
                                val selectedValue = parameterManager.getValue(Pid.KEY_TOUCH_CURVE) as Int
                                it.pendingIndexPath = IndexPath(selectedValue, 0)
                            }
                            UtilityKeyborad.touchCurveEx -> {
                                val selectedValue = parameterManager.getValue(Pid.KEYBOARD_TOUCH_CURVE_EXT) as Int
                                it.pendingIndexPath = IndexPath(selectedValue, 0)
                            }
                            else -> { }
                        }
                    }
                }
            }
            // Any row that is not a touch curve row gets a plain empty Fragment.
            false -> Fragment()
        }
    }

    override fun configureOpenListCell(cell: OpenListDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {
        super.configureOpenListCell(cell, indexPath, cellInfo)
        when (UtilityKeyborad.isTouchCurveRow(indexPath)) {
            true -> {
                // Both touch-curve rows display the name of the controller's single
                // touchCurveType, not a value read from each row's own parameter.
                val curveType = this.touchCurveController.touchCurveType
                val valueText = this.touchCurveController.getTouchCurveName(curveType)
                cell.setValueText(valueText)
            }
            false -> {
            }
        }
    }

    override fun configureSliderCell(cell: SliderDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData, widthOfValueLabel: Int, maximumValue: Any?) {
        // Only row 6 (transpose volume) is configured here. For any other slider row the base
        // configuration is not called at all.
        when (indexPath.row) {
            UtilityKeyborad.trsVolume.rawValue -> {
                // The rounding step, middle scale and focus-loss group are set before the base
                // configuration runs.
                cell.slider.setStepSliderWithRound(true)
                cell.slider.setDisplayMiddleScale(true)
                cell.slider.setLoosingFocusViewGroup(binding.recyclerView)
                super.configureSliderCell(cell, indexPath, cellInfo, widthOfValueLabel, maximumValue)
            }
            else -> { }
        }
    }

    override fun configureSliderWithValueCell(cell: SliderDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData, widthOfValueLabel: Int, maximumValue: Any?) {
        when (indexPath.row) {
            // Only row 4 (fixed velocity) is handled. The base configuration runs first, and the
            // colors and enabled state set afterwards replace what it set.
            UtilityKeyborad.fixVel.rawValue -> {
                super.configureSliderWithValueCell(cell, indexPath, cellInfo, widthOfValueLabel, maximumValue)
                // Fixed時のみ色を変更
                val isFixedType = this.touchCurveController.touchCurveType == TouchCurveType.fixed
                // The label keeps the normal value color only for the fixed curve type and is gray
                // otherwise. The same color is used for both enabled states, so disabling the
                // slider does not change the label's color on its own.
                val disableTextColor = if (isFixedType) AppColor.valueTextColor else UIColor.gray
                // Same color for the disabled and enabled states
                cell.valueLabel?.setTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
                        intArrayOf(disableTextColor, disableTextColor)
                    )
                )
                cell.slider.onMeterColor = if (isFixedType) AppColor.sliderMeterColor else UIColor.lightGray
                // The slider accepts input only while the touch curve type is fixed.
                cell.slider.isEnabled = isFixedType
                cell.slider.setLoosingFocusViewGroup(binding.recyclerView)
            }
            else -> { }
        }
    }

    override fun clearViews() {
        // Empties the view cache, which is also done on every onDestroyView.
        viewCache.clear()
    }
}
