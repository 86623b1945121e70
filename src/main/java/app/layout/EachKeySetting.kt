/*
 * Holds the per-key editing state: a mode, a compare flag, one selected key, and two maps from key
 * number to StepValue, one for tuning and one for volume. Instances come only from create, because
 * the constructor is private. create supplies defaults, and the init block then routes each value
 * through its setter, so the stored key and map values are results of copy(). The maps are kept as
 * mutable maps but are exposed only as read-only Map views.
 */
package app.layout

import app.model2.LongValue
import app.model2.StepValue

data class EachKeySetting private constructor(
    var settingMode: SettingMode,

    var isCompare: Boolean,

    private var _selectedKey: LongValue,

    private var _tuneValues: MutableMap<Long, StepValue>,

    private var _volumeValues: MutableMap<Long, StepValue>,
) {
    /**
     * Stores a copy of the given key.
     */
    var selectedKey: LongValue
        get() = _selectedKey
        set(value) {
            _selectedKey = value.copy()
        }

    /**
     * Stores a copy of every given value.
     */
    var tuneValues: Map<Long, StepValue>
        get() = _tuneValues
        set(value) {
            _tuneValues = value.mapValues { (_, stepValue) -> stepValue.copy() }.toMutableMap()
        }

    /**
     * Stores a copy of every given value.
     */
    var volumeValues: Map<Long, StepValue>
        get() = _volumeValues
        set(value) {
            _volumeValues = value.mapValues { (_, stepValue) -> stepValue.copy() }.toMutableMap()
        }

    init {
        // This runs on every construction, including the data-class copy(). A copied setting
        // therefore gets its own maps instead of sharing the original's.
        selectedKey = _selectedKey.copy()
        tuneValues = _tuneValues.mapValues { (_, stepValue) -> stepValue.copy() }.toMutableMap()
        volumeValues = _volumeValues.mapValues { (_, stepValue) -> stepValue.copy() }.toMutableMap()
    }

    companion object {
        fun create(
            settingMode: SettingMode = SettingMode.Tuning,
            isCompare: Boolean = false,
            selectedKey: LongValue = LongValue.empty,
            tuneValues: Map<Long, StepValue> = emptyMap(),
            volumeValues: Map<Long, StepValue> = emptyMap(),
        ): EachKeySetting {
            return EachKeySetting(
                settingMode = settingMode,
                isCompare = isCompare,
                _selectedKey = selectedKey,
                _tuneValues = tuneValues.toMutableMap(),
                _volumeValues = volumeValues.toMutableMap(),
            )
        }
    }

    // The tune and volume values under the names the each-key sync sends them by
    val primaryVoices: Map<Long, StepValue> get() = tuneValues
    /**
     * Both aliases read through the getters on each call, so they always reflect whatever maps are
     * stored at that moment.
     */
    val secondaryVoices: Map<Long, StepValue> get() = volumeValues
}
