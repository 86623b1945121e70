/*
 * Holds a glide setting made of a MainLayerLeft, a range and three string-keyed maps, and copies
 * every value that enters through the constructor or a setter. The three TextAlignment-keyed views
 * at the end are rebuilt from those maps on each read, so they follow the maps' current contents.
 */
package app.settings3

import app.model2.EnumValue
import app.model2.LongValue
import app.state.TextAlignment

data class GlideSetting private constructor(
  private var _mainLayerLeft: MainLayerLeft,
  private var _upDown: MutableMap<String, EnumValue>,
  private var _range: LongValue,
  private var _onSpeed: MutableMap<String, LongValue>,
  private var _offSpeed: MutableMap<String, LongValue>,
) {
  // Setters keep copies so later changes to the passed values don't leak in.
  var mainLayerLeft: MainLayerLeft
    get() = _mainLayerLeft
    set(newValue) {
      _mainLayerLeft = newValue.copy()
    }

  /**
   * The getter returns the stored map itself, so putting entries into it changes this setting
   * without any copy.
   */
  var upDown: MutableMap<String, EnumValue>
    get() = _upDown
    set(newValue) {
      _upDown = newValue.mapValues { it.value.copy() }.toMutableMap()
    }

  var range: LongValue
    get() = _range
    set(newValue) {
      _range = newValue.copy()
    }

  var onSpeed: MutableMap<String, LongValue>
    get() = _onSpeed
    set(newValue) {
      _onSpeed = newValue.mapValues { it.value.copy() }.toMutableMap()
    }

  var offSpeed: MutableMap<String, LongValue>
    get() = _offSpeed
    set(newValue) {
      _offSpeed = newValue.mapValues { it.value.copy() }.toMutableMap()
    }

  /**
   * Assigning through the setters copies the values create passed in, so the caller's own objects
   * stay separate from this setting.
   */
  init {
    mainLayerLeft = _mainLayerLeft.copy()
    upDown = _upDown.mapValues { it.value.copy() }.toMutableMap()
    range = _range.copy()
    onSpeed = _onSpeed.mapValues { it.value.copy() }.toMutableMap()
    offSpeed = _offSpeed.mapValues { it.value.copy() }.toMutableMap()
  }

  companion object {
    /**
     * Read-only maps become mutable copies here, and init then copies their elements.
     */
    fun create(
      mainLayerLeft: MainLayerLeft = MainLayerLeft.create(),
      upDown: Map<String, EnumValue> = mapOf(),
      range: LongValue = LongValue.empty(),
      onSpeed: Map<String, LongValue> = mapOf(),
      offSpeed: Map<String, LongValue> = mapOf(),
    ) = GlideSetting(
      _mainLayerLeft = mainLayerLeft,
      _upDown = upDown.toMutableMap(),
      _range = range,
      _onSpeed = onSpeed.toMutableMap(),
      _offSpeed = offSpeed.toMutableMap(),
    )
  }

  // The per-pedal on-speeds, off-speeds and up/downs keyed by the pedal, as the registration part
  // value maker reads them (reg); the maps above hold them by the pedal's name
  val times: Map<TextAlignment, LongValue>
    get() = TextAlignment.values().filter { it.name in onSpeed }.associateWith { onSpeed[it.name]!! }
  /**
   * Built from offSpeed, not from the range field; any key that matches no TextAlignment constant
   * name exactly, case included, is left out.
   */
  val ranges: Map<TextAlignment, LongValue>
    get() = TextAlignment.values().filter { it.name in offSpeed }.associateWith { offSpeed[it.name]!! }
  /**
   * Like times and ranges, this builds a new map on every read, so edits to it never reach upDown.
   */
  val directions: Map<TextAlignment, EnumValue>
    get() = TextAlignment.values().filter { it.name in upDown }.associateWith { upDown[it.name]!! }
}
