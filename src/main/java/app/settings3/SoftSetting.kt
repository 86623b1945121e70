/*
 * Holds a part-switch layer and a depth value as a data class that stores each value through
 * copy(), both on construction and on every assignment, so the instances passed in are not kept;
 * getters return the stored instance itself.
 */
package app.settings3

import app.model2.LongValue as Depth

data class SoftSetting(
    private var _mainLayerLeft: MainLayerLeft,
    private var _depth: Depth
) {

    var mainLayerLeft: MainLayerLeft
        get() = _mainLayerLeft
        set(value) {
            _mainLayerLeft = value.copy()
        }

    var depth: Depth
        get() = _depth
        set(value) {
            _depth = value.copy()
        }

    companion object {
        fun create(
            mainLayerLeft: MainLayerLeft = MainLayerLeft.create(),
            depth: Depth = Depth.empty()
        ): SoftSetting =
            SoftSetting(mainLayerLeft, depth)
    }

    init {
        mainLayerLeft = _mainLayerLeft.copy()
        depth = _depth.copy()
    }

    // The parts' switches under the name the soft pedal use case reads them by
    fun partOnOff(): MainLayerLeft = mainLayerLeft
}
