package app.presenter

import app.model3.SPOrientation
import app.state.AppState
import com.dalratix.kotlinsmfutilitylib.QuantizeGrid

/**
 * Data class, so equality and hashCode compare all five fields.
 */
data class QuantizeState(
    val appState: AppState,
    val orientation: SPOrientation,
    val isSelectedTracks: List<Boolean>,
    val quantizeValue: QuantizeGrid,
    val quantizeRate: Long
) {
    // The selected tracks and the grid under the names the quantize screen reads them by
    val selectedTracks: List<Boolean> get() = isSelectedTracks
    val quantizeGrid: QuantizeGrid get() = quantizeValue
}
