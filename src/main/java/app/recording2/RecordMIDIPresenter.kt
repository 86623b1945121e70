/*
 * Builds the MIDI recording panel state from each store state. KeyboardLayerPanels supplies the
 * style, the left, main and layer parts, and the voice icons, all from the same state and
 * formatter.
 */
package app.recording2

import app.action2.RecordMIDIState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

class RecordMIDIPresenter(
    store: AppStore,
    localize: TextFormatter) : StateHolder {
    /**
     * Emissions whose hash code equals the previous one's are skipped. The panel therefore updates
     * only when the built state's hash changes.
     */
    override val state: Observable<RecordMIDIState> =
            store.stream.map { state ->
                val style = KeyboardLayerPanels.style(state, localize)
                val partLeft = KeyboardLayerPanels.keyboardLeft(state, localize)
                val partMain = KeyboardLayerPanels.keyboardMain(state, localize)
                val partLayer = KeyboardLayerPanels.keyboardLayer(state, localize)
                // The layer items are passed on as voiceIcon.
                val items = KeyboardLayerPanels.layerItems(state, localize)
                RecordMIDIState(
                    style = style,
                    partMain = partMain,
                    partLayer = partLayer,
                    partLeft = partLeft,
                    voiceIcon = items,
                )
            }.distinctUntilChanged { it.hashCode() }

    companion object {
        private var TAG = "RecordMIDIPresenter"

        /**
         * Returns the fixed class-name string held in TAG.
         */
        fun getTag(): String {
            return TAG
        }
    }
}
