/*
 * Sets the name of the edited MIDI file in the store. change stores the caller's string exactly as
 * given, while reset derives the name from the selected song's display title and runs it through
 * the file name checker.
 */
package app.usecase3

import com.dalratix.sp_front.core.error.LogicErrors
import app.di.FileNameChecker
import app.di.FileNameMaker
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

class ChangeMIDIEditFileNameUCImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val fileNameMaker: FileNameMaker = InjectorHolder.injector.fileNameMaker(),
    private val fileNameChecker: FileNameChecker = InjectorHolder.injector.fileNameChecker()
) : ChangeMIDIEditFileNameUC {

    override fun change(name: String): Completable =
        enhanceCompletable(
            CompletableTasks
                .fromTask {
                    store.update { old ->
                        old.song.midiEditedFileName = name
                    }
                },
            "ChangeMIDIEditFileNameUCImpl.change name $name"
        )

    override fun reset(): Completable = enhanceCompletable(
        CompletableTasks
            .fromTask {
                // With no song selected this throws before any store change is made.
                val song = store.currentState().song.song
                    ?: throw LogicErrors.createLogicError("song が選択されていません")
                // An empty display title falls back to fileNameMaker.make(). Whichever name
                // results goes to fileNameChecker.check, and its return value, not the raw name,
                // is stored.
                val name = song.getDisplayTitle(store.currentState()).ifEmpty { fileNameMaker.make() }
                val checked = fileNameChecker.check(name)
                store.update { old ->
                    old.song.midiEditedFileName = checked
                }
            },
        "ChangeMIDIEditFileNameUCImpl.reset"
    )
}
