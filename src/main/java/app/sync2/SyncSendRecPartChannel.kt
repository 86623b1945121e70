/*
 * Tells the instrument, for every MIDI channel, which part records on it, when the Song category
 * is requested and toggle setting F3 is Yes. Channels are visited in MIDIChannel declaration
 * order, and their sends are chained through concat, so exactly one message goes out per channel.
 * A channel is sent as Unselected when it has no assignment, its target has no keyboard part, or
 * the recording state does not support that part.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingF3
import app.state.PartKind
import app.state.SelectionTarget
import app.store.AppStore
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.Completable

class SyncSendRecPartChannel(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : SyncRecPartChannelSender {
    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (PartKind.Song !in categories) Completable.complete()
            else {
                val state = store.currentState()
                if (state.spec.toggleSettingF3 != ToggleSettingF3.Yes) Completable.complete()
                else {
                    // Because the per-channel sends are concatenated, an error on one channel
                    // cancels the sends for every later channel.
                    Completable.concat(
                        MIDIChannel.values().map { channel ->
                            val selectionTarget = state.recording.midiChannelAssignedPart[channel]
                            // toKeyboardPart may yield null, and that case falls back to
                            // Unselected just like a missing assignment.
                            val part = selectionTarget?.toKeyboardPart()
                            if (selectionTarget == null || part == null) instrument.sendRecPartChannel(
                                channel,
                                SelectionTarget.Unselected,
                                false,
                                false
                            )
                            // Parts that cannot be recorded are sent as unselected
                            else instrument.sendRecPartChannel(
                                channel,
                                if (state.recording.supportsTarget(part)) selectionTarget else SelectionTarget.Unselected,
                                false,
                                false
                            )
                        }
                    )
                }
            }
        }.enhanceCompletable("SyncSendRecPartChannelSS")
    }
}
