package app.entity

import app.model2.LongValue

/**
 * マスターイコライザー設定用データクラス
 */
data class MasterEQBandValues private constructor(
    // 周波数帯域
    var centerFrequency: CenterFrequency,
    // ゲイン値
    private var _gain: LongValue,
    //Q値
    private var _q: LongValue,
    // 選択帯域(true=更新対象)
    var isSelected: Boolean,
    //ドラッグ中フラグ(true=ドラッグ中)
    var isDisplayPicker: Boolean,
) {
    // 設定時は複製を保持する
    var gain: LongValue
        get() = _gain
        set(newValue) {
            _gain = newValue.copy()
        }

    var q: LongValue
        get() = _q
        set(newValue) {
            _q = newValue.copy()
        }

    /**
     * Also runs for data-class copy(), so constructor arguments pass through the copying setters
     * rather than being shared.
     */
    // isSelected and isDisplayPicker under the names the master EQ use case sets them by
    @set:JvmName("setSelectedByName")
    var selected: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    @set:JvmName("setDisplayPickerByName")
    var displayPicker: Boolean
        get() = isDisplayPicker
        set(value) {
            isDisplayPicker = value
        }

    init {
        gain = _gain.copy()
        q = _q.copy()
    }

    companion object {
        /**
         * Only way to build an instance besides copy(), since the constructor is private.
         */
        fun create(
            centerFrequency: CenterFrequency = CenterFrequency._500Hz,
            gain: LongValue = LongValue.empty,
            q: LongValue = LongValue.empty,
            selected: Boolean = false,
            displayPicker: Boolean = false,
        ) = MasterEQBandValues(centerFrequency, gain, q, selected, displayPicker)
    }

}
