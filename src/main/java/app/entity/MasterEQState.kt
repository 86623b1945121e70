/*
 * Holds the state of the master equalizer screen: the per-band values, the chosen and selectable
 * presets, the Q scale start, the check map, and the edit flags and labels. The constructor is
 * private, so instances come from create, and init sends each collection and nullable object
 * through its copying setter. Many alias properties read and write the same backing fields, so a
 * change made through one name shows through all of them. findSelectedBand returns the key of the
 * first band, in map order, whose isSelected is true, or null if no band is selected or the map is
 * empty.
 */
package app.entity

import com.dalratix.kotlinutilitylib.Ratio
import app.entity.MEQ as EqPreset

/**
 * マスターイコライザー設定画面のStateデータクラス
 */
data class MasterEqState private constructor(
    // マスターイコライザー(帯域情報(自動選定))。
    private var _bandValues: MutableMap<EqBand, MasterEQBandValues>,
    // 更新の有無(true=更新あり(要送信))
    var isEdited: Boolean,
    // 選択済みのマスターイコライザー。
    private var _selectedMEQ: EqPreset?,
    // 選択可能マスターイコライザーリスト
    private var _selectableMEQs: MutableList<EqPreset>,
    // リスト画面でのQレンジ(Qの最小値、Qの周波数幅からの最大値)
    private var _qValueOfScaleStart: Ratio?,
    // マスキング用識別子
    var editId: String,
    // 選択対象MEQタイトル(M/E画面)
    var meqTitle: String,
    // MEQオーダー値(M/E画面)
    var meqOrder: Long,
    // EDITモードフラグ
    var isEditMode: Boolean,
    // 選択状態マップ
    private var _meqCheckList: MutableMap<String, Boolean>
) {
    // 以下の設定時はいずれも複製を保持する
    var bandValues: MutableMap<EqBand, MasterEQBandValues>
        get() = _bandValues
        set(newValue) {
            // Copies each band's values and keeps the keys. MasterEQBandValues.copy() runs that
            // class's init, so gain and q are copied as well. The getter returns the live map, so
            // edits made to it change this state directly.
            _bandValues = newValue.mapValues { it.value.copy() }.toMutableMap()
        }

    var selectedMEQ: EqPreset?
        get() = _selectedMEQ
        set(value) {
            // A null preset stays null; any other preset is stored as its copy.
            _selectedMEQ = value?.copy()
        }

    var selectableMEQs: MutableList<EqPreset>
        get() = _selectableMEQs
        set(newValue) {
            // Builds a new list of copied presets, so later changes to the caller's list do not
            // reach this state.
            _selectableMEQs = newValue.map { it.copy() }.toMutableList()
        }

    var qValueOfScaleStart: Ratio?
        get() = _qValueOfScaleStart
        set(value) {
            _qValueOfScaleStart = value?.copy()
        }

    // isEdited under the name the master EQ use case sets it by
    @set:JvmName("setEditedByName")
    var edited: Boolean
        get() = isEdited
        set(value) {
            isEdited = value
        }

    var meqCheckList: MutableMap<String, Boolean>
        get() = _meqCheckList
        set(newValue) {
            // Makes a new map with the same String and Boolean entries.
            _meqCheckList = newValue.toMutableMap()
        }

    // The list, the check map, the flags and the edited preset's title, order and id under the
    // names the master EQ save/load use case reads and sets them by
    var presets: MutableList<EqPreset>
        get() = selectableMEQs
        set(value) { selectableMEQs = value }
    /**
     * Shares selectableMEQs with presets, so both names read and replace the same list.
     */
    var checkedPresets: MutableList<EqPreset>
        get() = selectableMEQs
        set(value) { selectableMEQs = value }
    var checked: MutableMap<String, Boolean>
        get() = meqCheckList
        set(value) { meqCheckList = value }
    @set:JvmName("setEditModeByName")
    var editMode: Boolean
        get() = isEditMode
        set(value) { isEditMode = value }
    /**
     * A third name for isEdited, alongside edited.
     */
    var dirty: Boolean
        get() = isEdited
        set(value) { isEdited = value }
    var selectedPreset: EqPreset?
        get() = selectedMEQ
        set(value) { selectedMEQ = value }
    var title: String
        get() = meqTitle
        set(value) { meqTitle = value }
    val name: String get() = meqTitle
    var selectedOrder: Long
        get() = meqOrder
        set(value) { meqOrder = value }
    var selectedId: String
        get() = editId
        set(value) { editId = value }
    val bands: MutableMap<EqBand, MasterEQBandValues> get() = bandValues

    /**
     * Also runs for the data-class copy(), so every copy of the state gets its own collections.
     */
    init {
        bandValues = _bandValues.mapValues { it.value.copy() }.toMutableMap()
        selectedMEQ = _selectedMEQ?.copy()
        selectableMEQs = _selectableMEQs.map { it.copy() }.toMutableList()
        qValueOfScaleStart = _qValueOfScaleStart?.copy()
        meqCheckList = _meqCheckList.toMutableMap()
    }

    /**
     * 選択(更新対象)されているEQBANDを特定する。
     * @return EQBand
     * */
    fun findSelectedBand() = bandValues.entries.firstOrNull { it.value.isSelected }?.key

    companion object {
        /**
         * With the defaults, the state starts empty, with a fresh EqPreset() rather than null as
         * the selection and -1 as meqOrder. The list and the maps are made mutable here, and init
         * copies them again.
         */
        fun create(
            bandValues: Map<EqBand, MasterEQBandValues> = emptyMap(),
            edited: Boolean = false,
            selectedMeq: EqPreset? = EqPreset(),
            selectableMEQs: List<EqPreset> = emptyList(),
            qValueOfScaleStart: Ratio? = null,
            editId: String= "",
            meqTitle: String = "",
            meqOrder: Long = -1,
            editMode: Boolean = false,
            meqCheckList: Map<String, Boolean> = emptyMap()
            ) =
            MasterEqState(bandValues.toMutableMap(), edited, selectedMeq, selectableMEQs.toMutableList(), qValueOfScaleStart, editId, meqTitle, meqOrder, editMode, meqCheckList.toMutableMap())
    }

    // settings: the selected preset under the name the master EQ screen reads it by
    val selectedMeq: EqPreset? get() = selectedMEQ
}
