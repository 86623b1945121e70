/*
 * Shows the MIDI edit entry menu in the song settings panel and sends each selection to its edit
 * screen. viewDidLoad picks the menu list from the app state's overdub ability and turns it into
 * one section of title rows and help-message rows, so a row index is also a position in menus.
 * createCustomCell and didSelectRow both index menus by row, so they depend on viewDidLoad having
 * filled it. Quantize, delete and mix open a MidiEditDetailFragment for that edit type, while
 * setup edits a copy of the loaded SMF data, saves it and then opens the confirm screen.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentSettingDetailBinding
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.MidiEditController
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateSeqCtrSetupKind
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorParamMngLib
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.androidspecific.SmfDataEngineIf
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellData
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailSectionData
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.OpenListDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.SongSettingMasterFragment
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.MIDISongOverDubAbility

class MidiEditEntranceFragment : SettingDetailFragment() {
    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    /**
     * Set in onCreateView and read in viewDidLoad, so viewDidLoad must run after onCreateView or
     * the lateinit access throws.
     */
    private lateinit var binding: FragmentSettingDetailBinding

    private val viewCache = mutableMapOf<Int, View>()
    private val lifeDetector = LifeDetector("MidiEditEntranceFragment")
    /**
     * Reuse identifier passed to dequeueReusableCell in createCustomCell.
     */
    private val cellIdentifier = "OpenListCell"

    /**
     * Menu items in display order. It stays empty until viewDidLoad runs, and row N of the single
     * section is always menus[N].
     */
    private var menus = listOf<MidiEditMenu>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        val result = inflater.inflate(R.layout.fragment_setting_detail, container, false)
        binding = FragmentSettingDetailBinding.bind(result)
        // Gives the SettingDetailFragment base the inflated list view to fill with the sections
        // built in viewDidLoad.
        this.recyclerView = binding.recyclerView
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // キャッシュクリア
        viewCache.clear()
    }

    override fun viewDidLoad() {
        super.viewDidLoad()
        binding.panelView.findViewById<TextView>(R.id.title).text = title
        binding.panelView.findViewById<TextView>(R.id.done).visibility = View.VISIBLE
        binding.panelView.findViewById<TextView>(R.id.done).setOnClickListener {
            (parentFragment as? SongSettingMasterFragment)?.doneButtonTapped(it)
        }
        // When CommonUtility.isAppInBackground is true, the close icon pops this fragment off the
        // back stack; otherwise the icon is removed from the layout with GONE.
        if (CommonUtility.isAppInBackground) {
            binding.panelView.findViewById<ImageView>(R.id.close).setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        } else {
            binding.panelView.findViewById<ImageView>(R.id.close).visibility = View.GONE
        }
        binding.panelView.findViewById<TextView>(R.id.done).text = Localize.getMessage(R.string.ok)
        // アプリ状態取得
        val appState: AppState = DependencySetup.shared.appStateStore.current
        // メニュー構築
        val spec = appState.spec
        // With overdub ability yes there are eight entries alternating title and help text, so row
        // 4 is mix and row 5 is mixExp; with any other value only quantize and its help text
        // remain, at rows 0 and 1.
        menus = when (spec.mIDISongOverDubAbility) {
            MIDISongOverDubAbility.yes -> listOf(
                MidiEditMenu.quantize,
                MidiEditMenu.quantizeExp,
                MidiEditMenu.delete,
                MidiEditMenu.deleteExp,
                MidiEditMenu.mix,
                MidiEditMenu.mixExp,
                MidiEditMenu.setup,
                MidiEditMenu.setupExp
            )
            else -> listOf(
                MidiEditMenu.quantize,
                MidiEditMenu.quantizeExp
            )
        }.toList()
        // セクション構成を宣言します
        val sections = mutableListOf<SettingDetailSectionData>()
        // セクション１
        sections.add(SettingDetailSectionData(
            null,
            menus.map { item ->
                when (item) {
                    // Title rows use the custom type, so createCustomCell draws them; the !!
                    // throws if one of these items has no uiTextId.
                    MidiEditMenu.quantize,
                    MidiEditMenu.mix,
                    MidiEditMenu.delete,
                    MidiEditMenu.setup -> SettingDetailCellData(
                        type = SettingDetailCellType.custom,
                        uiText = item.uiTextId!!
                    )
                    // Help rows use the message type, and the inner when picks each row's
                    // explanation string by item.
                    MidiEditMenu.quantizeExp,
                    MidiEditMenu.mixExp,
                    MidiEditMenu.deleteExp,
                    MidiEditMenu.setupExp -> SettingDetailCellData(
                        type = SettingDetailCellType.message,
                        uiText = when (item) {
                            MidiEditMenu.quantizeExp -> R.string.help_midiedit_quantize
                            MidiEditMenu.deleteExp -> R.string.help_midiedit_delete
                            MidiEditMenu.mixExp -> R.string.help_midiedit_mix
                            MidiEditMenu.setupExp -> R.string.help_midiedit_setup
                            else -> {
                                MediaSessionCompat.D0(null, null, 0, 7)
                                throw NullPointerException()
                            }
                        }
                    )
                }
            }
        ))
        // セクションを設定します
        this.sections = sections
    
        // Registers the factory so custom rows are built as OpenListDetailCell, the type
        // createCustomCell casts the dequeued cell to.
        this.tableView!!.registerCellFactory(SettingDetailCellType.custom.identifier(), OpenListCellFactory)
    }

    /**
     * Logs the screen view to analytics after the base class has scrolled to the selected row.
     */
    override fun scrollToSelectedRow(animated: Boolean) {
        super.scrollToSelectedRow(animated)

        // 画面表示をアナリティクスに記録します
        FIRAnalyticsWrapper.shared.logScreen("Song - MIDI Edit")
    }

    override fun createCustomCell(tableView: UITableView<*>, forRowAt: IndexPath): UITableViewCell {
        // The cast throws if the dequeued cell is not an OpenListDetailCell.
        val cell = tableView.dequeueReusableCell(cellIdentifier, forRowAt) as OpenListDetailCell

        CommonUI.applyPlainCellStyle(cell)
        cell.selectionStyle = UITableView.SelectionStyle.none
        // Title size is set in dip, so it scales with screen density and not with the user's font
        // scale.
        cell.titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)

        // Direct index because there is one section; with overdub, row 2 gives delete and its
        // title string.
        val item = menus[forRowAt.row]
        cell.setTitleText(Localize.getMessage(item.uiTextId!!))
        cell.sizeChanged = true
        // INVISIBLE hides the value text but keeps its space, so the cell shows only the title.
        cell.valueLabel.visibility = View.INVISIBLE

        cell.refresh()

        return cell
    }

    override fun didSelectRow(tableView: UITableView<*>, didSelectRowAt: IndexPath_didSelectRowAt) {
        super.didSelectRow(tableView, didSelectRowAt)

        // The selection is cast to IndexPath to read its row, which maps to menus in the same way
        // as in createCustomCell.
        val item = menus[(didSelectRowAt as IndexPath).row]

        // A detail screen is built only for quantize, delete and mix; its done callback goes to
        // the parent's doneButtonTapped, like the panel's OK button. Every other item gives null
        // here.
        val fragment: MidiEditDetailFragment? = when (item) {
            MidiEditMenu.quantize,
            MidiEditMenu.delete,
            MidiEditMenu.mix -> MidiEditDetailFragment().apply {
                onDoneTapped = {
                    (this@MidiEditEntranceFragment.parentFragment as? SongSettingMasterFragment)?.doneButtonTapped(it)
                }
            }
            else -> null
        }

        when (item) {
            MidiEditMenu.quantize -> {
                fragment?.setEditType(MidiEditType.quantize)
                enterFragmentAnimations = listOf(R.anim.open_left, R.anim.hide_left, R.anim.open_left, R.anim.hide_left)
                // In this branch the when above has already built a non-null fragment, so the
                // CommonFragment cast gets a real instance.
                replaceFragment(R.id.fragment, fragment as CommonFragment)
            }
            MidiEditMenu.delete -> {
                fragment?.setEditType(MidiEditType.delete)
                enterFragmentAnimations = listOf(R.anim.open_left, R.anim.hide_left, R.anim.open_left, R.anim.hide_left)
                replaceFragment(R.id.fragment, fragment as CommonFragment)
            }
            MidiEditMenu.mix -> {
                fragment?.setEditType(MidiEditType.mix)
                enterFragmentAnimations = listOf(R.anim.open_left, R.anim.hide_left, R.anim.open_left, R.anim.hide_left)
                replaceFragment(R.id.fragment, fragment as CommonFragment)
            }
            // Setup does not open a detail screen. It edits and saves the song data right here,
            // then moves to the confirm screen.
            MidiEditMenu.setup -> {
                val activity = this.activity as AppCompatActivity
                val manager = ScoreCreateManager.instance
                val tempPath = MidiEditController.tempFilePath

                // This starting value is kept when the manager is not idle or no SMF data is
                // loaded, so those cases reach the error check below with notAcceptedErr.
                var result = ScoreCreatorResCode.notAcceptedErr

                // 取得できないパラメータがある場合は null を返します
                fun createMidiEditParam(): Map<String, Any>? {
                    // MIDI編集パラメータを設定
                    val param = mutableMapOf<String, Any>()
                    // パン
                    val panValues = mutableListOf<Int>()
                    // Reads the 16 channel pans in order, with each Pid ordinal used as the
                    // parameter id, so list index 0 is channel 1. A single missing value makes
                    // createMidiEditParam return null and the whole map is dropped.
                    for (value in listOf(
                        Pid.PAN_SONG_CH1,
                        Pid.PAN_SONG_CH2,
                        Pid.PAN_SONG_CH3,
                        Pid.PAN_SONG_CH4,
                        Pid.PAN_SONG_CH5,
                        Pid.PAN_SONG_CH6,
                        Pid.PAN_SONG_CH7,
                        Pid.PAN_SONG_CH8,
                        Pid.PAN_SONG_CH9,
                        Pid.PAN_SONG_CH10,
                        Pid.PAN_SONG_CH11,
                        Pid.PAN_SONG_CH12,
                        Pid.PAN_SONG_CH13,
                        Pid.PAN_SONG_CH14,
                        Pid.PAN_SONG_CH15,
                        Pid.PAN_SONG_CH16
                    )) {
                        ScoreCreatorParamMngLib.getIntParam(value.ordinal)?.let {
                            panValues.add(it)
                        } ?: return null
                    }
                    param["Pan"] = panValues
                    // ボリューム
                    val volumeValues = mutableListOf<Int>()
                    // Same rule as the pan loop: 16 channel volumes in channel order, and any
                    // missing value aborts with null.
                    for (value in listOf(
                        Pid.VOLUME_SONG_CH1,
                        Pid.VOLUME_SONG_CH2,
                        Pid.VOLUME_SONG_CH3,
                        Pid.VOLUME_SONG_CH4,
                        Pid.VOLUME_SONG_CH5,
                        Pid.VOLUME_SONG_CH6,
                        Pid.VOLUME_SONG_CH7,
                        Pid.VOLUME_SONG_CH8,
                        Pid.VOLUME_SONG_CH9,
                        Pid.VOLUME_SONG_CH10,
                        Pid.VOLUME_SONG_CH11,
                        Pid.VOLUME_SONG_CH12,
                        Pid.VOLUME_SONG_CH13,
                        Pid.VOLUME_SONG_CH14,
                        Pid.VOLUME_SONG_CH15,
                        Pid.VOLUME_SONG_CH16
                    )) {
                        ScoreCreatorParamMngLib.getIntParam(value.ordinal)?.let {
                            volumeValues.add(it)
                        } ?: return null
                    }
                    param["Volume"] = volumeValues
                    // リバーブタイプ
                    val reverbValue = ScoreCreatorParamMngLib.getIntParam(Pid.REVERB_TYPE.ordinal) ?: return null
                    param["ReverbType"] = reverbValue
                    // リバーブデプス
                    val reverbDepthValues = mutableListOf<Int>()
                    // Per-channel reverb depths, collected in channel order with the same
                    // abort-on-missing rule.
                    for (value in listOf(
                        Pid.REV_DEPTH_SONG_CH1,
                        Pid.REV_DEPTH_SONG_CH2,
                        Pid.REV_DEPTH_SONG_CH3,
                        Pid.REV_DEPTH_SONG_CH4,
                        Pid.REV_DEPTH_SONG_CH5,
                        Pid.REV_DEPTH_SONG_CH6,
                        Pid.REV_DEPTH_SONG_CH7,
                        Pid.REV_DEPTH_SONG_CH8,
                        Pid.REV_DEPTH_SONG_CH9,
                        Pid.REV_DEPTH_SONG_CH10,
                        Pid.REV_DEPTH_SONG_CH11,
                        Pid.REV_DEPTH_SONG_CH12,
                        Pid.REV_DEPTH_SONG_CH13,
                        Pid.REV_DEPTH_SONG_CH14,
                        Pid.REV_DEPTH_SONG_CH15,
                        Pid.REV_DEPTH_SONG_CH16
                    )) {
                        ScoreCreatorParamMngLib.getIntParam(value.ordinal)?.let {
                            reverbDepthValues.add(it)
                        } ?: return null
                    }
                    param["ReverbDepth"] = reverbDepthValues
                    // テンポ
                    val tempoValue = ScoreCreatorParamMngLib.getIntParam(Pid.SONG_TEMPO.ordinal) ?: return null
                    param["Tempo"] = tempoValue
                    // テンポの最大値、最小値を取得
                    val tempoInfo = ScoreCreatorParamMngLib.getNumericParamInfo(Pid.SONG_TEMPO.ordinal) ?: return null
                    val tempoMaxValue = tempoInfo.maxValue
                    param["TempoMax"] = tempoMaxValue
                    val tempoMinValue = tempoInfo.minValue
                    param["TempoMin"] = tempoMinValue
                    return param
                }

                // Editing only goes ahead when the manager is idle and the sequencer was set up
                // from an SMF that has data loaded.
                if (manager.isIdle()) {
                    val seqCtr = manager.seqCtr
                    if (seqCtr.setupKind == ScoreCreateSeqCtrSetupKind.smf && seqCtr.smfData != null) {
                        val midiEditParam = createMidiEditParam()
                        // A parameter that cannot be read is reported as otherErr, and the SMF
                        // data is not touched.
                        if (midiEditParam == null) {
                            result = ScoreCreatorResCode.otherErr
                        } else {
                            // コピーして編集
                            seqCtr.copySmfData().use {
                                val engine = SmfDataEngineIf()
                                result = engine.setupMidiEdit(it, midiEditParam)
                                // The backup and the temp file are written only if setupMidiEdit
                                // succeeded. createSmfFile's result then replaces result, so a
                                // failed write is also reported.
                                if (result.isSuccess()) {
                                    // バックアップ作成
                                    seqCtr.setSmfBackup(it)
                                    // ファイル保存
                                    result = engine.createSmfFile(tempPath, it)
                                }
                            }
                        }
                    }
                }

                // エラー時
                if (result.isError()) {
                    // The message is the generic error text plus the code's ordinal; for example
                    // an ordinal of 3 gives " code = 3".
                    MediaSessionCompat.U4(
                        activity,
                        Localize.getString(R.string.err_rc_other) + String.format(" code = %s", result.ordinal),
                        null,
                        2
                    )
                }

                // 確認画面へ
                val fragment = MidiEditConfirmFragment()
                // The confirm screen is pushed whatever the result, including after an error.
                enterFragmentAnimations = listOf(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)

                pushFragment(fragment, true) {
                    // 何もしない
                }
            }
            else -> Unit
        }
    }

    /**
     * Clears the same view cache that onDestroyView clears.
     */
    override fun clearViews() {
        // キャッシュクリア
        viewCache.clear()
    }
}
