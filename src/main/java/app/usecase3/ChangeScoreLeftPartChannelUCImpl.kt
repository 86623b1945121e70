/*
 * Wraps one store update in a Completable: when subscribed, it writes the given MIDI input channel
 * into the song's score left-part channel.
 */
package app.usecase3

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.song.MidiInputChannel
import app.store.AppStore

class ChangeScoreLeftPartChannelUCImpl(
    private val store: AppStore = InjectorHolder.injector.store()
): ScoreSetter {
    /**
     * defer builds the task anew for each subscription, so the store is untouched until subscribed
     * and each resubscription writes the value again.
     */
    override fun setScore(value: MidiInputChannel) = io.reactivex.Completable.defer {
        CompletableTasks.fromTask {
            store.update {
                it.song.scoreLeftPartChannel.setValue(value)
            }
        }
    }.enhanceCompletable("ChangeScoreLeftPartChannelUCImpl.change value $value")
}
