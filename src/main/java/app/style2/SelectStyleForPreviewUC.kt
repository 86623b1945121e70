/*
 * Previews a style picked by position. It reads the primary style list, or the fallback list when
 * the primary one is empty, and takes the entry at id. If that entry is already the current style,
 * it sets section MainB and toggles direct playback. Otherwise it selects the style, sets MainB,
 * and starts direct playback only if playback is stopped.
 */
package app.style2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.SongSection
import app.store.AppStore
import io.reactivex.Completable

class SelectStyleForPreviewUC(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val changeStyleSelectUC: ChangeStyleSelectUseCase = InjectorHolder.injector().changeStyleSelectUC(),
    private val changeStyleStartStopUC: ChangeStyleStartStopUC = InjectorHolder.injector().changeStyleStartStopUC(),
    private val changeStyleSectionSelectUC: SectionSelectUseCase = InjectorHolder.injector().changeStyleSectionSelectUC(),
) : SelectStylePreviewUseCase {

    override fun select(id: Long): Completable {
        return Completable.defer {
            val state = store.state()
            val styleList = if (state.style.primaryStyleList().size > 0) {
                state.style.primaryStyleList()
            } else {
                state.style.fallbackStyleList()
            }
            // Here id is a list position, not a style id; the id of the entry found there is what
            // change receives.
            if (styleList[id.toInt()] == state.style.currentStyle()) {
                sectionPlaybackFlow().andThen(changeStyleStartStopUC.directPlayAndStop())
            } else {
                changeStyleSelectUC.change(styleList[id.toInt()].id)
                    .andThen(sectionPlaybackFlow())
                    .andThen(startStopPlaybackFlow())
            }
        }.enhanceCompletable("SelectStyleForPreviewUC.select $id")
    }

    private fun sectionPlaybackFlow(): Completable {
        return Completable.defer {
            val state = store.state()
            if (state.style.section.value != SongSection.MainB) {
                // Sends MainB four times with the second argument alternating true and false;
                // nothing is sent when the section is already MainB.
                changeStyleSectionSelectUC.change(SongSection.MainB, true)
                    .andThen(changeStyleSectionSelectUC.change(SongSection.MainB, false))
                    .andThen(changeStyleSectionSelectUC.change(SongSection.MainB, true))
                    .andThen(changeStyleSectionSelectUC.change(SongSection.MainB, false))
            } else {
                Completable.complete()
            }
        }
    }

    private fun startStopPlaybackFlow(): Completable {
        return Completable.defer {
            val state = store.state()
            if (!state.style.isPlaying()) {
                changeStyleStartStopUC.directPlayAndStop()
            } else {
                Completable.complete()
            }
        }
    }
}
