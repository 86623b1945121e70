/*
 * Changes the section type at the song's current beat and then saves the updated analysis data.
 * setSection defers all work until subscription. At that point it reads the current beat index,
 * the analysis data and its analyzed structure from the store, and finds the first tatum on that
 * beat. A store update then applies one user section edit for that tatum and sets the song's
 * section type. Only after that update completes is the analysis data, re-read from the store,
 * saved through the repository under its song id.
 */
package app.chord.select

import app.di.InjectorHolder
import app.repository.AnalysisDataRepo
import app.rx.enhanceCompletable
import app.ralrerix.UserSectionEdit
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmusiccomponentlib.SectionType
import io.reactivex.Completable
import io.reactivex.CompletableSource

class EditSectionUseCase(
    // ---------- fields ----------
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo(),
) : SectionSetter {

    override fun setSection(section: SectionType): Completable {
        // Deferring means the store state is read when the Completable is subscribed, not when
        // setSection is called.
        return Completable.defer { changeSectionSource(section) }
            .enhanceCompletable("EditSectionUC.change")
    }

    // -------------------------------------------------------------------------
    // ********** private functions **********
    // -------------------------------------------------------------------------

    private fun changeSectionSource(sectionType: SectionType): CompletableSource {
        // Returns Completable.complete() without editing when there is no current beat, analysis data or analyzed
        // structure.
        val beatIndex = store.state.song.currentBeatIndex
            ?: return Completable.complete()

        val analysisData = store.state.song.analysisData
            ?: return Completable.complete()

        val structure = analysisData.analyzedStructure
            ?: return Completable.complete()

        // throws NoSuchElementException when no tatum lies on the current beat
        val sectionForUpdate = structure.tatumRelatedInfoSequence
            .first { it.beat?.index == beatIndex }
            .tatum

        val sectionUpdates = listOf(UserSectionEdit.create(sectionForUpdate, sectionType))

        // andThen starts the save only after this update completes, so the saved data already
        // contains the new section edit.
        return store.dispatchUpdate {
            it.song.analysisData!!.applySectionEdits(sectionUpdates)
            it.song.setSectionType(sectionType)

        }
            .andThen(analysisDataSource())
    }

    private fun analysisDataSource(): Completable {
        // Deferred so that fetchAnalysisData reads the store after the preceding update has run,
        // not while the chain is built.
        return Completable.defer { fetchAnalysisData() }
    }

    private fun fetchAnalysisData(): CompletableSource {
        // The !! throws NullPointerException if the analysis data was cleared between the update
        // and this read.
        val analysisData = store.state.song.analysisData!!
        return analysisDataRepo.save(analysisData.songId, analysisData)
    }

}
