/*
 * Sends the stored main and sub channel-set values to the instrument when the Song category is
 * requested. Each send is gated by its own spec flag: the ligature flag for the main set and the
 * focus flag for the sub set. The state is read once, when the deferred Completable is subscribed.
 */
package app.sync2

import app.song.MidiInputChannel as ChannelSetMode
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.FocusFlag
import app.settings7.LigatureFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendChannelSet(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : SyncChannelSetSender {
    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (PartKind.Song !in categories) Completable.complete()
            else {
                val state = store.currentState()
                // Both channel sets are switched off first, then set to the stored values
                val channelSetMainOff = if (state.spec.ligatureFlag != LigatureFlag.Yes) Completable.complete()
                else instrument.sendChannelSetMain(ChannelSetMode.Off, false, false)
                val channelSetSubOff = if (state.spec.focusFlag != FocusFlag.Yes) Completable.complete()
                else instrument.sendChannelSetSub(ChannelSetMode.Off, false, false)
                // The right part channel feeds the main set and the left part channel feeds the
                // sub set. If a stored value is not a ChannelSetMode, the cast throws inside defer
                // and the Completable ends in an error.
                val channelSetMain = if (state.spec.ligatureFlag != LigatureFlag.Yes) Completable.complete()
                else instrument.sendChannelSetMain(state.song.rightPartChannel.value as ChannelSetMode, false, false)
                val channelSetSub = if (state.spec.focusFlag != FocusFlag.Yes) Completable.complete()
                else instrument.sendChannelSetSub(state.song.leftPartChannel.value as ChannelSetMode, false, false)

                // concat subscribes each step only after the previous one completes, so both Off
                // messages go out before either stored value. An error stops the remaining steps.
                Completable.concat(listOf(
                    channelSetMainOff,
                    channelSetSubOff,
                    channelSetMain,
                    channelSetSub
                ))
            }
        }.enhanceCompletable("SyncSendChannelSetSS")
    }
}
