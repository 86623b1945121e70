/*
 * Shows pedal assignment settings as a one-section table of seven rows: four custom rows for the
 * right, center, left and AUX pedals, then a message, an AUX polarity segment and a second
 * message. The row number of each of the first four rows is mapped through PedalCellIndex to a
 * PedalType, which both the cell filler and the tap handler use. Each pedal cell shows the pedal's
 * current function, read from PedalController, and for center and left it also checks whether that
 * function is active. Tapping a pedal row pushes UtilityPedalFunctionSelectFragment for that
 * pedal. onCreateView must run before viewDidLoad, because viewDidLoad reads binding.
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
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityPedalBinding
import jp.co.dalratix.smartpianist.model.global.configtables.PedalType
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.PedalController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_heightForRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.OpenListDetailCell

/**
 * ペダルアサイン画面
 */
class UtilityPedalFragment : SettingDetailFragment() {

    /**
     * Set in onCreateView; being lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUtilityPedalBinding

    /**
     * One controller serves the fragment's whole life; configureCustomCellValue asks it for each
     * pedal's function and, for center and left, whether that function is active.
     */
    val pedalController = PedalController()

    /**
     * Reuse identifier passed to dequeueReusableCell for the four pedal rows.
     */
    val cellReuseId = "PedalCell"

    companion object {
        /** ペダルの Index初期値 */
        const val initialIndex: Int = 0
    }

    /**
     * Maps table row numbers to pedals. The order right, center, left, aux matches the first four
     * cells in sections, so rawValue and the position in the section list must be changed
     * together.
     */
    enum class PedalCellIndex(private val rawValue: Int) {
        rightPedal(0),
        centerPedal(1),
        leftPedal(2),
        auxPedal(3),

        ;

        companion object {
            /**
             * Any row outside 0..3 gives null; in this table those are the message and polarity
             * rows 4 to 6, which callers send to their else branch. For example, row 2 gives
             * leftPedal, and toPedalType then gives PedalType.left.
             */
            fun fromRawValue(rawValue: Int): PedalCellIndex? {
                return when (rawValue) {
                    0 -> rightPedal
                    1 -> centerPedal
                    2 -> leftPedal
                    3 -> auxPedal
                    else -> null
                }
            }
        }

        /**
         * The when has no else branch, so a new enum constant will not compile until it is given a
         * PedalType here.
         */
        fun toPedalType(): PedalType {
            return when (this) {
                rightPedal -> PedalType.right
                centerPedal -> PedalType.center
                leftPedal -> PedalType.left
                auxPedal -> PedalType.aux
            }
        }
    }

    /**
     * Emptied both when the view is destroyed and when clearViews is called.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_utility_pedal, container, false)
        binding = FragmentUtilityPedalBinding.bind(view)
        // Hands the bound RecyclerView to the inherited recyclerView field before returning the
        // inflated view.
        recyclerView = binding.recyclerView
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
    
    /**
     * Pushes vc into R.id.container through the given host fragment. Both arguments are cast with
     * as, so a null or non-CommonFragment value throws instead of being skipped.
     */
    fun pushChildFragment(vc: Fragment, uiViewController: Fragment?) {
        (uiViewController as CommonFragment).pushFragment(R.id.container, vc as CommonFragment)
    }

    /**
     * 初期化を行う。
     */
    override fun viewDidLoad() {
        super.viewDidLoad()

        // Registers a factory that inflates R.layout.cells_openlist into an OpenListDetailCell
        // under the custom cell type's identifier. tableView is force-unwrapped, so it must
        // already exist when viewDidLoad runs.
        tableView!!.register(SettingDetailCellType.custom.identifier()) { parent ->
            OpenListDetailCell(LayoutInflater.from(parent.context).inflate(R.layout.cells_openlist, parent, false))
        }


        // セクションの作成
        sections = (listOf(
                SettingDetailSectionData(
                        R.string.setting_pedal_assign,
                        listOf(
                                //右ペダル
                                SettingDetailCellData(
                                        type = SettingDetailCellType.custom,
                                        labelResId = null,
                                        paramName = Pid.PEDAL_ASSIGN_RIGHT,
                                        adjustPidList = null,
                                        userInfo = null
                                ),
                                //中央ペダル
                                SettingDetailCellData(
                                        type = SettingDetailCellType.custom,
                                        labelResId = null,
                                        paramName = Pid.PEDAL_ASSIGN_CENTER,
                                        adjustPidList = listOf(
                                                Pid.VOICE_SELECT_MAIN,
                                        ),
                                        userInfo = null
                                ),
                                //左ペダル
                                SettingDetailCellData(
                                        type = SettingDetailCellType.custom,
                                        labelResId = null,
                                        paramName = Pid.PEDAL_ASSIGN_LEFT,
                                        adjustPidList = listOf(
                                                Pid.VOICE_SELECT_MAIN,
                                        ),
                                        userInfo = null
                                ),
                                //AUXペダル
                                SettingDetailCellData(
                                        type = SettingDetailCellType.custom,
                                        labelResId = null,
                                        paramName = Pid.PEDAL_ASSIGN_AUX,
                                        adjustPidList = null,
                                        userInfo = null
                                ),
                                //備考
                                SettingDetailCellData(
                                        type = SettingDetailCellType.message,
                                        labelResId = R.string.pedal_assign_comment_1,
                                        paramName = null,
                                        adjustPidList = null,
                                        userInfo = null
                                ),
                                //AUXペダルの極性
                                SettingDetailCellData(
                                        type = SettingDetailCellType.segmentForIntegerParam,
                                        labelResId = R.string.polarity,
                                        paramName = Pid.AUX_PEDAL_POLARITY,
                                        adjustPidList = null,
                                        userInfo = null
                                ),
                                //備考
                                SettingDetailCellData(
                                        type = SettingDetailCellType.message,
                                        labelResId = R.string.pedal_assign_comment_2,
                                        paramName = null,
                                        adjustPidList = null,
                                        userInfo = null
                                )
                        )
                )
        ))

        // titleText comes from the superclass; the header's right-hand text is hidden here.
        binding.headerView.findViewById<TextView>(R.id.title).text = titleText
        binding.headerView.findViewById<TextView>(R.id.header_right_text).visibility = View.GONE
        // When CommonUtility.isAppInBackground is true, the close image stays visible and pops
        // this fragment on tap; otherwise it is hidden and gets no listener.
        if (CommonUtility.isAppInBackground) {
            binding.headerView.findViewById<ImageView>(R.id.close_image).setOnClickListener { popSelf() }
        } else {
            binding.headerView.findViewById<ImageView>(R.id.close_image).visibility = View.GONE
        }
    }

    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)
        // The screen is logged under the fixed name "Utility - Pedal", after the base class has
        // scrolled.
        FIRAnalyticsWrapper.shared.logScreen("Utility - Pedal")
    }

    //================================================================
    // SettingDetailFragment overrides
    //================================================================
    override fun clearViews() {
        // Clears the same cache that onDestroyView clears, so both teardown paths leave it empty.
        viewCache.clear()
    }

    override fun createCustomCell(tableView: UITableView<*>, indexPath: IndexPath): UITableViewCell {
        // OpenListDetailCell で代用
        val cell: UITableViewCell
        // Only the row number decides the cell kind; the section index is never read, which holds
        // only while the table has a single section.
        when(PedalCellIndex.fromRawValue(indexPath.row)) {
            PedalCellIndex.rightPedal,
            PedalCellIndex.centerPedal,
            PedalCellIndex.leftPedal,
            PedalCellIndex.auxPedal -> {
                // Pedal rows are dequeued by cellReuseId, then given the plain cell style with
                // selection highlighting turned off.
                cell = tableView.dequeueReusableCell(cellReuseId, indexPath)
                CommonUI.applyPlainCellStyle(cell)
                cell.setSelectionStyle(UITableView.SelectionStyle.none)
            }
            else -> {
                // Rows outside 0..3 land here; an empty View wrapped in a UITableViewCell is
                // returned so the method still yields a cell.
                MediaSessionCompat.H("Reaching here is unexpected", null, 0, 6)
                cell = UITableViewCell(View(getContext()))
            }
        }

        return cell
    }

    /**
     * Both branches return -1.0f, so every row gets the same height value, whether it is a pedal
     * row or not.
     */
    override fun heightForRow(tableView: UITableView<*>, indexPath: IndexPath_heightForRowAt): Float {
        // -1 は高さの自動計算
        return when(PedalCellIndex.fromRawValue((indexPath as IndexPath).row)) {
            PedalCellIndex.rightPedal,
            PedalCellIndex.centerPedal,
            PedalCellIndex.leftPedal,
            PedalCellIndex.auxPedal -> -1.0f
            else -> -1.0f
        }
    }

    override fun configureCustomCellValue(
            cell: UITableViewCell,
            indexPath: IndexPath,
            sectionIndex: Int?,
            sectionData: Any?
    ) {
        // Inside the pedal branch cellIndex is known to be non-null, so toPedalType can be called
        // on it directly.
        when(val cellIndex = PedalCellIndex.fromRawValue(indexPath.row)) {
            PedalCellIndex.rightPedal,
            PedalCellIndex.centerPedal,
            PedalCellIndex.leftPedal,
            PedalCellIndex.auxPedal -> {
                // The cast assumes every pedal row was dequeued as an OpenListDetailCell; any
                // other cell type throws ClassCastException.
                val openListDetailCell = cell as OpenListDetailCell
                val pedalType = cellIndex.toPedalType()
                // The title is derived from the PedalType alone, so it does not depend on the
                // pedal's current function.
                openListDetailCell.setTitleText(MediaSessionCompat.y5(pedalType))
                // Right and AUX always pass false as the second argument to MediaSessionCompat.x5.
                // Center and left pass true only when pedalController.isPedalFunctionActive
                // reports their function as active.
                when(pedalType) {
                    PedalType.right,
                    PedalType.aux -> {
                        val pedalFunctionType = pedalController.loadPedalFunction(pedalType)
                        openListDetailCell.setValueText(
                                MediaSessionCompat.x5(pedalFunctionType, false))
                    }
                    PedalType.center,
                    PedalType.left -> {
                        val pedalFunctionType = pedalController.loadPedalFunction(pedalType)
                        openListDetailCell.setValueText(
                                if (pedalController.isPedalFunctionActive(pedalType)) {
                                    MediaSessionCompat.x5(pedalFunctionType, true)
                                } else {
                                    MediaSessionCompat.x5(pedalFunctionType, false)
                                })
                    }
                }
                // updateLayout and then layoutIfNeeded run only after both the title and the value
                // text have been set.
                openListDetailCell.updateLayout()
                openListDetailCell.layoutIfNeeded()
            }
            else -> {}
        }
    }

    override fun didSelectRow(tableView: UITableView<*>, indexPath: IndexPath_didSelectRowAt) {
        // The tapped row's PedalType is handed to the selection screen; taps on rows 4 to 6 map to
        // null and do nothing.
        when(val cellIndex = PedalCellIndex.fromRawValue((indexPath as IndexPath).row)) {
            PedalCellIndex.rightPedal,
            PedalCellIndex.centerPedal,
            PedalCellIndex.leftPedal,
            PedalCellIndex.auxPedal -> {
                // 右ペダル・中央ペダル・左ペダル・AUXペダル
                val vc = UtilityPedalFunctionSelectFragment()
                // pedalType is assigned before the push. For example, tapping row 3 opens the
                // selection screen for PedalType.aux.
                vc.pedalType = cellIndex.toPedalType()
                // Passing this as the host means the push goes through this fragment's own
                // pushFragment into R.id.container.
                pushChildFragment(vc, this)

            }
            else -> {}
        }
    }

}
