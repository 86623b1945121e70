/*
 * Writes the chosen MIDI input channel into the song's scoreRightPartChannel through store.update,
 * with the update wrapped in CompletableTasks.fromTask.
 */
package app.usecase3

import app.store.AppStore
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable as reportLabel
import app.song.MidiInputChannel
import io.reactivex.Completable

class ChangeScoreRightPartChannelUseCase(
    private val store: AppStore = InjectorHolder.injector().store()
) : SongSetter {

    override fun setSong(
        value: MidiInputChannel
    ) = Completable.defer {
        // Deferred, so each subscription builds its own task, and the value appears in the report
        // label.
        change(

            value = value,

            )
    }
        .reportLabel(
            "ChangeScoreRightPartChannelUCImpl.change value $value"
        )


    private fun change(


        value: MidiInputChannel,

        ): Completable {


        return CompletableTasks.fromTask {


            store.update { appState ->


                appState
                    .song
                    .scoreRightPartChannel
                    .setValue(
                        value
                    )


            }


        }

    }
}
