/*
 * Changes the song's key signature in the app store and then saves the song's analysis data. The
 * operations are stepping to the next or previous key, switching between major and minor, and
 * restoring the analysed key. Each operation runs one store update as a task, chains
 * deferAnalysisData after it, and wraps the result with enhanceCompletable under a label. Every
 * update writes the chosen key into both the key signature and, when the song has analysis data,
 * that data through updateKey, so the two stay in step. The ResetControl entry points only forward
 * to increment, decrement and toggleKeyType.
 */
package app.usecase3

import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.KeyType
import com.dalratix.sp_front.core.error.LogicError
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.initial.MusicComponentApi
import app.repository.AnalysisDataRepo
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

class ChangeChordDetailKeySignatureUCImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo(),
    private val initialValue: MusicComponentApi = InjectorHolder.injector.musicComponentApi()
) : ChangeChordDetailKeySignatureUC, ResetControl {

    // The steps under the names ChordDetailSettingPresenter calls them by (ResetControl): the key's
    // plus, minus and major/minor toggle; reset is the same
    override fun prepare(): Completable = increment()

    override fun begin(): Completable = decrement()

    override fun finish(): Completable = toggleKeyType()

    override fun increment(): Completable = enhanceCompletable(
        CompletableTasks
            .fromTask {
                store.update { old ->
                    old.song.keySignature().selectNext()
                    // The new selection is copied into the analysis data. When the song has none,
                    // the key signature change still stays in the store, but the chained
                    // deferAnalysisData then fails.
                    old.song.ralreRixData?.updateKey(old.song.keySignature().value)
                }
            }
            .andThen(deferAnalysisData()),
        "ChangeChordDetailSettingKeySignatureUC.increment"
    )

    override fun decrement(): Completable = enhanceCompletable(
        CompletableTasks
            .fromTask {
                store.update { old ->
                    old.song.keySignature().selectPrevious()
                    old.song.ralreRixData?.updateKey(old.song.keySignature().value)
                }
            }
            .andThen(deferAnalysisData()),
        "ChangeChordDetailSettingKeySignatureUC.decrement"
    )

    override fun toggleKeyType(): Completable = enhanceCompletable(
        CompletableTasks
            .fromTask {
                // The current key is read before the update so that its position can be carried
                // into the list for the other key type.
                val current = store.currentState().song.keySignature()
                // The same position is selected again in the list for the other key type.
                val currentIndex = current.possibleValues.indexOfFirst {
                    // Uses identity (===) rather than equality, so it finds the exact instance
                    // that is currently selected.
                    it === current.value
                }
                store.update { old ->
                    old.song.setKeySignature(
                        initialValue.getKeyTypeValue(
                            if ((current.value as Key).type == KeyType.Major) KeyType.Minor else KeyType.Major
                        )
                    )
                    // Picks the entry at the old index in the new list. For example, if the major
                    // key sat at index 3, index 3 of the minor list becomes selected.
                    old.song.keySignature().setValue(old.song.keySignature().possibleValues[currentIndex])
                    old.song.ralreRixData?.updateKey(old.song.keySignature().value)
                }
            }
            .andThen(deferAnalysisData()),
        "ChangeChordDetailSettingKeySignatureUC.toggleKeyType"
    )

    // Hands the song's analysis data to the repository; fails when the song has none.
    fun deferAnalysisData(): Completable = Completable.defer {
        // Completable.defer reads the store at subscription time, after the preceding update task
        // has run, not when the use case builds the chain.
        val analysisData = store.currentState().song.ralreRixData
            ?: return@defer Completable.error(LogicError.LogicError("AudioAnalysisData がありません"))
        // Saved under the analysis data's own songId.
        analysisDataRepo.save(analysisData.songId, analysisData)
    }

    override fun reset(): Completable = enhanceCompletable(
        CompletableTasks
            .fromTask {
                store.update { old ->
                    old.song.ralreRixData?.resetKey()
                    old.song.ralreRixData?.key()?.let {
                        // The value list for the key's type is loaded before setValue, so the
                        // restored key is chosen from a list of its own type.
                        old.song.setKeySignature(initialValue.getKeyTypeValue(it.type))
                        old.song.keySignature().setValue(it)
                    }
                }
            }
            .andThen(deferAnalysisData()),
        "ChangeChordDetailSettingKeySignatureUC.reset"
    )
}
