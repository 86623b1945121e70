/*
 * Builds a settings screen for one pedal function of one pedal type. The rows shown depend on
 * which parameter ids the function type returns for that pedal type. viewDidLoad sets up the
 * header, registers the fragment as the pedal controller's delegate, and builds a single section
 * of switch, list, segment and message rows. configureEnumSegmentCell fills in the segment row
 * from stored values. Pedal callbacks reload the table on the UI thread, and onPause2 detaches the
 * delegate. onCreateView must run and pedalType and functionType must be assigned before
 * viewDidLoad, because viewDidLoad reads all three lateinit fields.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.pedal

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityPedalFunctionSettingBinding
import jp.co.dalratix.smartpianist.model.global.configtables.PedalFunctionType
import jp.co.dalratix.smartpianist.model.global.configtables.PedalType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.PedalController
import jp.co.dalratix.smartpianist.parametercontroller.utility.PedalControllerDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SegmentDetailCell

class UtilityPedalFunctionSettingFragment : SettingDetailFragment(), PedalControllerDelegate {
    /**
     * Set only in onCreateView. Any read before that, including one in viewDidLoad, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUtilityPedalFunctionSettingBinding
    /**
     * Nothing in this class assigns these two, so they must be set from outside before
     * viewDidLoad. They decide which parameter ids become rows and which pedal function resource
     * the segment row uses.
     */
    lateinit var pedalType: PedalType
    lateinit var functionType: PedalFunctionType

    /**
     * Supplies the pedal function resource pair read by both viewDidLoad and
     * configureEnumSegmentCell. It calls back into this fragment only while the fragment is its
     * delegate.
     */
    private val pedalController = PedalController()

    /** Whether the screen is shown; cleared when it is put away. */
    var isShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_utility_pedal_function_setting, container, false)
        binding = FragmentUtilityPedalFunctionSettingBinding.bind(view)
        // Hands the list view to the inherited recyclerView property, so the setting rows have a
        // view to be shown in.
        recyclerView = binding.recyclerView
        return view
    }

    /**
     * Both this and onPedalReleased rebind every row from stored values. The passed pedal and
     * function types are ignored, so the screen keeps its own pedalType and functionType.
     */
    override fun onPedalFunctionChanged(pedalType: PedalType, functionType: PedalFunctionType) {
        refreshSettings()
    }

    override fun onPedalReleased() {
        refreshSettings()
    }

    /**
     * Level changes are ignored, and no row is reloaded.
     */
    override fun onPedalLevelChanged(value: Int) {
    }


    /****************************************************
     *
     * Function
     *
     ***************************************************/

    override fun viewDidLoad() {
        super.viewDidLoad()

        // The header's title view shows titleText, which is read right after title is assigned
        // from the function type.
        this.title = MediaSessionCompat.x5(this.functionType, false)
        val titleTextView: TextView = this.binding.headerView.findViewById(R.id.title)
        titleTextView.text = this.titleText
        val submenuTextView: TextView = this.binding.headerView.findViewById(R.id.submenu)
        submenuTextView.visibility = View.GONE
        val backView: ImageView = this.binding.headerView.findViewById(R.id.back)
        backView.visibility = View.VISIBLE
        // Back pops the back stack of the fragment manager that holds this fragment.
        backView.setOnClickListener { parentFragmentManager.popBackStack() }

        // Registered here and cleared in onPause2, so pedal callbacks reload the table only
        // between those two calls.
        this.pedalController.delegate = this

        val items = ArrayList<SettingDetailCellData>()
        // Part filter parameters, each titled by the part it belongs to
        val filterSettings = LinkedHashMap<Pid, Int>()
        // The LinkedHashMap keeps the order in which getPidsForType returns the ids, so switch
        // rows appear in that order. A repeated id keeps its first position and gets a single row.
        // Ids outside these groups fall to else and add no row. Example: ids
        // [PART_FILTER_VOL_MAIN, PART_FILTER_VOL_LAYER, HALF_PEDAL_SOFT] give two switch rows,
        // main then layer.
        for (pid in this.functionType.getPidsForType(this.pedalType)) {
            when (pid) {
                // All main-part filter ids share one title resource. The layer and left groups
                // each share another, while the style, song and mic ids each have their own.
                Pid.PART_FILTER_ART1MAIN, Pid.PART_FILTER_ART2MAIN, Pid.PART_FILTER_VOL_MAIN,
                Pid.PART_FILTER_SUS_MAIN, Pid.PART_FILTER_SOSTE_MAIN, Pid.PART_FILTER_SOFT_MAIN,
                Pid.PART_FILTER_GLIDE_MAIN, Pid.PART_FILTER_PORTA_MAIN, Pid.PART_FILTER_PITCH_MAIN,
                Pid.PART_FILTER_MOD_MAIN, Pid.PART_FILTER_MOD_ALT_MAIN, Pid.PART_FILTER_EFFECT_MAIN,
                Pid.PART_FILTER_VIBE_MAIN, Pid.PART_FILTER_MOD_MINUS_MAIN, Pid.PART_FILTER_MOD_MINUS_ALT_MAIN,
                Pid.PART_FILTER_ROTARY_MAIN -> filterSettings[pid] = 2131821507
                Pid.PART_FILTER_ART1LAYER, Pid.PART_FILTER_ART2LAYER, Pid.PART_FILTER_VOL_LAYER,
                Pid.PART_FILTER_SUS_LAYER, Pid.PART_FILTER_SOSTE_LAYER, Pid.PART_FILTER_SOFT_LAYER,
                Pid.PART_FILTER_GLIDE_LAYER, Pid.PART_FILTER_PORTA_LAYER, Pid.PART_FILTER_PITCH_LAYER,
                Pid.PART_FILTER_MOD_LAYER, Pid.PART_FILTER_MOD_ALT_LAYER, Pid.PART_FILTER_EFFECT_LAYER,
                Pid.PART_FILTER_VIBE_LAYER, Pid.PART_FILTER_MOD_MINUS_LAYER, Pid.PART_FILTER_MOD_MINUS_ALT_LAYER,
                Pid.PART_FILTER_ROTARY_LAYER -> filterSettings[pid] = 2131821468
                Pid.PART_FILTER_ART1LEFT, Pid.PART_FILTER_ART2LEFT, Pid.PART_FILTER_VOL_LEFT,
                Pid.PART_FILTER_SUS_LEFT, Pid.PART_FILTER_SOSTE_LEFT, Pid.PART_FILTER_SOFT_LEFT,
                Pid.PART_FILTER_GLIDE_LEFT, Pid.PART_FILTER_PORTA_LEFT, Pid.PART_FILTER_PITCH_LEFT,
                Pid.PART_FILTER_MOD_LEFT, Pid.PART_FILTER_MOD_ALT_LEFT, Pid.PART_FILTER_EFFECT_LEFT,
                Pid.PART_FILTER_VIBE_LEFT, Pid.PART_FILTER_MOD_MINUS_LEFT, Pid.PART_FILTER_MOD_MINUS_ALT_LEFT,
                Pid.PART_FILTER_ROTARY_LEFT -> filterSettings[pid] = 2131821470
                Pid.PART_FILTER_VOL_STYLE -> filterSettings[pid] = 2131821836
                Pid.PART_FILTER_VOL_SONG -> filterSettings[pid] = 2131821707
                Pid.PART_FILTER_VOL_MIC -> filterSettings[pid] = 2131821521
                else -> {}
            }
        }
        for ((pid, titleId) in filterSettings) {
            items.add(SettingDetailCellData(SettingDetailCellType.switchParam, titleId, pid, null))
        }
        // This message row is added even when no filter id matched, so it always follows any
        // switch rows.
        items.add(SettingDetailCellData(SettingDetailCellType.message, 2131820774, null, null))

        // Each block below rescans the id list and takes only the first match. If a type returns
        // both HALF_PEDAL_SOFT and HALF_PEDAL_SUSTAIN, only the earlier one gets a row. A match
        // adds an openList row followed by its message row; a miss adds neither.
        val halfSetting: Pair<Pid, Int>? = this.functionType.getPidsForType(this.pedalType)
            .firstOrNull { it == Pid.HALF_PEDAL_SOFT || it == Pid.HALF_PEDAL_SUSTAIN }
            ?.let { Pair(it, 2131821322) }
        if (halfSetting != null) {
            items.add(SettingDetailCellData(SettingDetailCellType.openList, halfSetting.second, halfSetting.first, null))
            items.add(SettingDetailCellData(SettingDetailCellType.message, 2131820678, null, null))
        }
        val softSetting: Pair<Pid, Int>? = this.functionType.getPidsForType(this.pedalType)
            .firstOrNull { it == Pid.PEDAL_DEPTH_SOFT }
            ?.let { Pair(it, 2131821256) }
        if (softSetting != null) {
            items.add(SettingDetailCellData(SettingDetailCellType.openList, softSetting.second, softSetting.first, null))
            items.add(SettingDetailCellData(SettingDetailCellType.message, 2131820628, null, null))
        }
        // The pair's first value is a raw id converted with Pid.fromId, and its second is the row
        // title. A null result leaves out both the segment row and its message.
        val pedalFunction = this.pedalController.findPedalFunctionResource(
            this.pedalType, this.functionType
        )
        if (pedalFunction != null) {
            items.add(
                SettingDetailCellData(SettingDetailCellType.segmentForEnumParam, pedalFunction.second, Pid.fromId(pedalFunction.first), null)
            )
            items.add(SettingDetailCellData(SettingDetailCellType.message, 2131820949, null, null))
        }
        val glide: Pair<Pid, Int>? = this.functionType.getPidsForType(this.pedalType)
            .firstOrNull { it == Pid.PEDAL_RANGE_GLIDE || it == Pid.PEDAL_RANGE_PITCH }
            ?.let { Pair(it, 2131821625) }
        if (glide != null) {
            items.add(SettingDetailCellData(SettingDetailCellType.openList, glide.second, glide.first, null))
            items.add(SettingDetailCellData(SettingDetailCellType.message, 2131820804, null, null))
        }
        // Any of the four on-speed glide ids qualifies, and the same first-match rule picks which
        // one the row edits. The off-speed block below works the same way.
        val stampOnSetting: Pair<Pid, Int>? = this.functionType.getPidsForType(this.pedalType)
            .firstOrNull {
                it == Pid.ON_SPEED_GLIDE_AUX || it == Pid.ON_SPEED_GLIDE_LEFT ||
                    it == Pid.ON_SPEED_GLIDE_RIGHT || it == Pid.ON_SPEED_GLIDE_CENTER
            }
            ?.let { Pair(it, 2131821585) }
        if (stampOnSetting != null) {
            items.add(SettingDetailCellData(SettingDetailCellType.openList, stampOnSetting.second, stampOnSetting.first, null))
            items.add(SettingDetailCellData(SettingDetailCellType.message, 2131820768, null, null))
        }
        val stampOffSetting: Pair<Pid, Int>? = this.functionType.getPidsForType(this.pedalType)
            .firstOrNull {
                it == Pid.OFF_SPEED_GLIDE_AUX || it == Pid.OFF_SPEED_GLIDE_LEFT ||
                    it == Pid.OFF_SPEED_GLIDE_RIGHT || it == Pid.OFF_SPEED_GLIDE_CENTER
            }
            ?.let { Pair(it, 2131821583) }
        if (stampOffSetting != null) {
            items.add(SettingDetailCellData(SettingDetailCellType.openList, stampOffSetting.second, stampOffSetting.first, null))
            items.add(SettingDetailCellData(SettingDetailCellType.message, 2131820767, null, null))
        }
        // All rows go into one section with no header, in the order built above: switches,
        // message, half pedal, soft depth, function segment, range, on speed, off speed.
        this.sections = listOf(SettingDetailSectionData(null, items))
    }

    /**
     * Detaching the delegate stops pedal callbacks from reloading this screen after it is paused.
     */
    fun onPause2() {
        this.pedalController.delegate = null
        this.isShown = false
    }

    /**
     * Both arguments must be CommonFragment instances and fragment must not be null, or a cast
     * throws. vc is pushed into the utility_pedal_setting_body container of fragment.
     */
    fun onPushFragment(vc: Fragment, fragment: Fragment?) {
        (fragment as CommonFragment).pushFragment(R.id.utility_pedal_setting_body, vc as CommonFragment)
    }

    override fun configureEnumSegmentCell(
        cell: SegmentDetailCell,
        indexPath: IndexPath,
        cellInfo: SettingDetailCellData
    ) {
        // The title and both segment labels are fixed resources, not taken from cellInfo.
        cell.titleLabel.text = Localize.getMessage(2131821886)
        cell.setTitles(
            listOf(
                Localize.getMessage(2131821885),
                Localize.getMessage(2131821260)
            )
        )
        // Repeats the resource lookup from viewDidLoad and reads the current value from
        // parameterStorage. A stored 1 checks segment 0, and any other value, such as 0 or 2,
        // checks segment 1. With no resource, the segment's checked state is left unchanged.
        val pedalFunction = pedalController.findPedalFunctionResource(
            this.pedalType, this.functionType
        )
        if (pedalFunction != null) {
            val value: Int = parameterStorage.getValue(Pid.fromId(pedalFunction.first)) as Int
            val isEnable: Boolean = (value == 1)
            setSegmentChecked(cell.segmentGroup, if (isEnable) 0 else 1, cell.checkedChangeListener)
        }
    }

    /** Shows the settings again: the rows are rebound with the values stored now. */
    private fun refreshSettings() {
        // The reload is posted to the UI thread, and the safe call skips it when tableView is
        // null.
        CommonUtility.runOnUiThread { tableView?.reloadData() }
    }

    companion object
}
