package app.settings3

import app.model2.EnumValue
import app.model2.LongValue

data class PitchBendSetting(private var _mainLayerLeft: MainLayerLeft,
                      private var _upDown: Map<Any, EnumValue>,
                      private var _range: LongValue) {
    companion object Factory {
        fun create(mainLayerLeft: MainLayerLeft = MainLayerLeft.create(),
                   upDown: Map<Any, EnumValue> = emptyMap(),
                   range: LongValue = LongValue.empty) = PitchBendSetting(mainLayerLeft, upDown.toMutableMap(), range)
    }

    fun getMainLayerLeft() = _mainLayerLeft

    fun getRange() = _range

    /**
     * Returns the held map itself, not a copy.
     */
    fun getUpDown() = _upDown


    fun setMainLayerLeft(newValue: MainLayerLeft) {
        _mainLayerLeft = newValue.copy()
    }

    fun setRange(newValue: LongValue) {
        _range = newValue.copy()
    }

    fun setUpDown(newValue: Map<Any, EnumValue>) {
        // Builds a new map with copied values. Keys are typed Any and are kept as passed, so they
        // stay shared with the caller.
        _upDown = newValue.mapValues { it.value.copy() }.toMutableMap()
    }


    // Keep private copies so the setting never shares mutable values with the caller.
    init {
        setMainLayerLeft(_mainLayerLeft.copy())
        setUpDown(_upDown.mapValues { it.value.copy() }.toMutableMap())
        setRange(_range.copy())

    }
    // The per-pedal up/downs under the name the registration part value maker reads them by (reg)
    val directions: Map<Any, EnumValue>
        get() = _upDown
}
