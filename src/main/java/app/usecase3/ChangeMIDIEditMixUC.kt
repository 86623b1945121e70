/*
 * Edits the song's MIDI channel state in the store: toggling a track, picking the base channel by
 * position among enabled tracks, setting the destination channel, and resetting both to Ch01. Each
 * operation runs as a CompletableTasks task that dispatches to the store and is labelled by
 * enhanceCompletable. After a toggle, the base channel is moved into the enabled set whenever at
 * least one track is enabled.
 */
package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.holder.CompletableTasks
import app.store.AppStore
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

class ChangeMIDIEditMixUC(
    private val store: AppStore = InjectorHolder.injector.appStore,
) : ChannelSetter {
    override fun setChannel(ch: MIDIChannel): Completable {
        val completable = CompletableTasks.fromTask {
            store.dispatch {
                it.song.trackToggles[ch.ordinal] = !it.song.trackToggles[ch.ordinal]
                // Enabled tracks as channels in index order; e.g. toggles [on, off, on] give the
                // channels for zero-based indices 0 and 2.
                val selects = it.song.trackToggles.withIndex().filter { (_, isOn) -> isOn }
                    .map { (index, _) -> MIDIChannel.fromZeroBasedValue(index) }
                // 何もONが無い
                if (selects.isEmpty()) return@dispatch
                // ONが一つだけ
                if (selects.count() == 1) {
                    it.song.setBaseChannel(selects[0]!!)
                    return@dispatch
                }
                val contain = selects.contains(it.song.baseChannel)
                // baseChannel はONの中から選ばれるようにする
                if (!contain) it.song.setBaseChannel(selects[0]!!)
            }
        }
            .enhanceCompletable("ChangeMIDIEditSelectTrackUC.toggle")

        return completable
    }

    override fun setTick(tick: Long): Completable {
        val completable = CompletableTasks.fromTask {
            // Read from current state before dispatching, so the list reflects toggles made by
            // earlier calls.
            val baseChannels = store.state.song.trackToggles.withIndex()
                .filter { (_, isOn) -> isOn }
                .map { (index, _) -> MIDIChannel.fromZeroBasedValue(index) }
            // tick is a position in the enabled list, not a channel number; with two enabled
            // tracks, tick 2 or more throws LogicError.General.
            if (baseChannels.count() <= tick) throw LogicError.General("ベースチャンネルを変更できません。")
            val selectChannel = baseChannels[tick.toInt()]!!
            store.dispatch {
                it.song.setBaseChannel(selectChannel)
            }
        }
            .enhanceCompletable("ChangeMIDIEditMixUC.changeBaseChannel")
        return completable
    }

    override fun setOutChannel(channel: MIDIChannel): Completable {
        val completable = CompletableTasks.fromTask {
            store.dispatch {
                it.song.setDestinationChannel(channel)
            }
        }
            .enhanceCompletable("ChangeMIDIEditMixUC.changeDestinationChannel")
        return completable
    }

    override fun reset(): Completable {
        val completable = CompletableTasks.fromTask {
            store.dispatch {
                val channel = MIDIChannel.Ch01
                it.song.setBaseChannel(channel)
                it.song.setDestinationChannel(channel)
            }
        }
            .enhanceCompletable("ChangeMIDIEditMixUC.reset")
        return completable
    }
}
