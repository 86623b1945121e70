package app.settings3

import app.model2.BoolValue

data class MainLayerLeft private constructor(
  private var _main: BoolValue,
  private var _layer: BoolValue,
  private var _left: BoolValue,
) {
  // Setters keep copies so later changes to the passed values don't leak in.
  var main: BoolValue
    get() = _main
    set(newValue) {
      // The getters return the stored value itself, so changes made through a getter still reach
      // this object.
      _main = newValue.copy()
    }

  var layer: BoolValue
    get() = _layer
    set(newValue) {
      _layer = newValue.copy()
    }

  var left: BoolValue
    get() = _left
    set(newValue) {
      _left = newValue.copy()
    }

  /**
   * Re-assigning through the setters copies the constructor arguments as well.
   */
  init {
    main = _main.copy()
    layer = _layer.copy()
    left = _left.copy()
  }

  companion object {
    fun create(
      main: BoolValue = BoolValue.empty(),
      layer: BoolValue = BoolValue.empty(),
      left: BoolValue = BoolValue.empty(),
    ) = MainLayerLeft(
      _main = main,
      _layer = layer,
      _left = left,
    )
  }

  // The parts' switches under the names the pedal use cases read them by
  fun main(): BoolValue = main

  fun layer(): BoolValue = layer

  fun left(): BoolValue = left
}
