/*
 * During a Song-category sync, when the spec's cursor flag is Yes, sends the song's stored stream
 * lights speed to the instrument; in other cases the Completable completes without a message.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.CursorFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.ralrerix.NoteDivision

class StreamLightsSpeedSync(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : StreamLightsSpeedSender {

    override fun syncMessages(categories: Set<PartKind>): Completable {
        return Completable.defer { if (!categories.contains(PartKind.Song)) Completable.complete() else buildMessages() }
            .enhanceCompletable("SyncSendStreamLightsSpeedSS")
    }

    private fun buildMessages(): Completable {
        val state = store.state()
        val songStreamLightsSwitch = state.let { it.spec.cursorFlag == CursorFlag.Yes }
        return if (!songStreamLightsSwitch) {
            Completable.complete()
        } else {
            // The stored value is cast to NoteDivision; a value of any other type throws
            // ClassCastException inside defer, which surfaces as an error of the returned
            // Completable.
            val songStreamLights = state.song.streamLightsSpeed.value as NoteDivision
            instrument.sendStreamLightsSpeed(songStreamLights, false, false)
        }
    }
}
