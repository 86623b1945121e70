/*
 * Shows the voice reverb settings as one section of three rows: a list row for reverb type, a
 * slider row for reverb depth, and a message row whose text depends on a reverb-type check.
 * onCreateView inflates the panel and hands its list view to the base class. viewDidLoad then
 * builds the sections. The configure overrides add value text and slider reset behavior on top of
 * the base setup, and the type row opens a selection screen.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common.util.view.ViewUtils
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSettingDetailBinding
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.VoiceInitialValueGetter
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.OpenListDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SliderDetailCell
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class VoiceSettingReverbFragment: SettingDetailFragment()  {

    companion object {
        const val DEFAULT_CODE = 0
    }

    // View関連
    private lateinit var binding: FragmentSettingDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = ViewUtils.inflate(inflater, "inflater", R.layout.fragment_setting_detail, container, false, true)
        binding = FragmentSettingDetailBinding.bind(view)

        // パネル
        binding.panelView.findViewById<TextView>(R.id.backButtonText).setOnClickListener{
            this.onBackButtonTapped(it)
        }

        // パネル文言
        binding.panelView.findViewById<TextView>(R.id.title).text = titleText

        // The image button gets a close handler only while isAppInBackground is true; otherwise
        // GONE hides it and frees its space.
        if(CommonUtility.isAppInBackground) {
            binding.panelView.findViewById<ImageView>(R.id.buttonImageView).setOnClickListener{
                this.onBackFloatingActionButton(it)
            }
        }
        else {
            binding.panelView.findViewById<ImageView>(R.id.buttonImageView).visibility = View.GONE
        }

        // 閉じるボタン
        binding.panelView.findViewById<TextView>(R.id.backButtonText).text = Localize.getMessage(R.string.Cancel)

        // Hands the layout's list to the inherited recyclerView field so the base table code draws
        // the sections here.
        recyclerView = binding.recyclerView
        return view
    }

    // 親フラグメントのコンテナに詳細画面を表示
    /** The panel's back text closes this setting. */
    private fun onBackButtonTapped(sender: View) {
        // Both back actions call the same dismissal, so they behave alike.
        dismissFragment(true, null)
    }

    /** The phone layout's floating back button closes this setting too. */
    private fun onBackFloatingActionButton(sender: View) {
        dismissFragment(true, null)
    }

    /**
     * Both casts are unchecked: a null fragment or a non-CommonFragment argument throws. vc
     * replaces the child in the container with that fixed ID.
     */
    fun pushDetailViewController(vc: Fragment, fragment: Fragment?) {
        (fragment as CommonFragment).replaceChildFragment(2131296788, vc as CommonFragment)
    }

    // リバーブタイプ、リバーブの深さ、メッセージのセルを1セクションに設定
    override fun viewDidLoad() {

        super.viewDidLoad()

        // Row order fixes the index paths the configure overrides receive: type, depth, then the
        // message, which shares the depth parameter.
        val cells = arrayOf(
            SettingDetailCellData(SettingDetailCellType.openList, R.string.Voice_Setting_Reverb_Type, Pid.REVERB_TYPE),
            SettingDetailCellData(SettingDetailCellType.slider, R.string.Voice_Setting_Reverb_Depth, Pid.REV_DEPTH_MAIN),
            SettingDetailCellData(SettingDetailCellType.message,

                when(MediaSessionCompat.K2(Pid.REVERB_TYPE, null, 2)) {
                    true -> R.string.Voice_Setting_Reverb_Depth_Message_Read_Pedal
                    false -> R.string.Voice_Setting_Reverb_Depth_Message
                }

                , Pid.REV_DEPTH_MAIN)
        )

        // A single section with a null header holds all three rows.
        this.sections = (listOf(SettingDetailSectionData(null, cells.asList())))

        // Logged on every viewDidLoad, so once per view creation.
        FIRAnalyticsWrapper.shared.logScreen("Voice - Setting - Reverb")
    }

    // セルの設定
    override fun configureOpenListCell(cell: OpenListDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData) {

        super.configureOpenListCell(cell, indexPath, cellInfo)
        
        // The stored reverb type is cast to Int; any other value throws ClassCastException.
        val parameter = MediaSessionCompat.L5(parameterStorage, Pid.REVERB_TYPE, null, null, 6, null) as Int
        val dataInfo = SettingDataManager().getReverbDataInfo(parameter)

        // With no matching reverb data, the cell keeps whatever value text the base configure set.
        if(dataInfo==null)return

        cell.setValueText( MediaSessionCompat.s1(dataInfo) )

    }
    override fun configureSliderCell(cell: SliderDetailCell, indexPath: IndexPath, cellInfo: SettingDetailCellData, interval: Int, option: Any?) {
        // The base slider setup runs first, then the reset handler is added.
        // MediaSessionCompat.G5(interval) is the key for both the initial-value lookup and the
        // send. A null initial value makes reset do nothing, and an error from the send shows an
        // alert.
        super.configureSliderCell(cell, indexPath, cellInfo, interval, option)

        // リセット時は初期値を送信し、エラーならアラートを表示
        cell.slider.setOnResetEvent { _ ->
            VoiceInitialValueGetter().getInitialValue(MediaSessionCompat.G5(interval))?.let { initialValue ->
                MediaSessionCompat.l4(ViewUtils.resolveParamService(DependencySetup.Companion), MediaSessionCompat.G5(interval), initialValue, null, null, { error: KotlinErrorType? ->
                    error?.let { ErrorAlertManager.sharedInstance.showErrorAlert(it) }
                }, 12, null)
            }
        }
    }

    // リバーブ
    override fun createSelectionFragment(indexPath: IndexPath): Fragment {

        // Tapping the reverb type row opens this selection screen with a Done button.
        val fragment: CellConfigTableFragment = VoiceSettingRevSelectFragment()
        fragment.showDoneButton = true
        // When the selection screen calls onLoadCallback, the enclosing master table closes. A
        // parent of another type makes this a no-op, and a null context throws at the !! check.
        fragment.onLoadCallback = {

            // 親のマスターテーブルの閉じる処理を呼ぶ
            val parent = this.parentFragment as? VoiceSettingMasterTableFragment
            parent?.onCloseClick(View(this.context!!))
        }
        return fragment
    }
}
