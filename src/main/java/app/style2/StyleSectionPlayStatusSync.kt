/*
 * Listens to the instrument's style section play status stream for the lifetime of this object.
 * Each reported section is first stored as the current status. If it is one of
 * SongSection.mainSections, it is also stored as the next status. The current style's default
 * values for that section are then applied through the defaults use case. concatMap runs these
 * chains one at a time in arrival order, and each chain passes through applyBravaLor.
 */
package app.style2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.SongSection
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.rxkotlin.addTo
import app.store.dispatchUpdate

class StyleSectionPlayStatusSync(
    instrument: MidiControlSurface = injector.midiControlSurface(),
    private val store: AppStore = injector.appStore(),
    private val updateStyleParametersDefaultValuesSS: SetStyleDefaultsUseCase = injector.setStyleDefaultsUseCase(),
    bravaLor: BravaLor = injector.bravaLor()
) : StyleSectionPlayStatusSyncUseCase {

    private fun updateDefaultsNow(
        value: SongSection
    ): CompletableSource {
        // With no current style the chain completes without touching defaults.
        val curStyle = store.state().style.currentStyle() ?: return Completable.complete()
        // This throws if the current style has no entry for the section. Under the defer in
        // updateDefaultsFor that becomes an error of the chain.
        val values = curStyle.sectionDefaultValues[value]!!
        return updateStyleParametersDefaultValuesSS.setDefaults(values, false)
    }

    private fun updateStatus(value: SongSection): Completable {
        return Completable.defer { applyStatus(value) }
    }

    private fun applyStatus(value: SongSection): CompletableSource {
        // only main sections become the next play status
        if (!SongSection.mainSections.contains(value))
            return Completable.complete()
        val status = value
        // The next status is stored before the defaults are applied, and only if that update
        // completes.
        val r = store.dispatchUpdate { it.style.sectionStatusNext.set(status) }
            .andThen(updateDefaultsFor(value))
        return r
    }

    private fun updateDefaultsFor(value: SongSection): Completable {
        return Completable.defer {
            updateDefaultsNow(value)
        }
    }

    /**
     * This field must stay above the init block. Kotlin runs initializers in declaration order, so
     * addTo in init needs it already set.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // each play status change from the instrument runs on the serial queue
        val subscription = instrument.onStyleSectionPlayStatus().concatMap { value ->
            store.dispatchUpdate {
                // The current status is stored for every value, including non-main sections that
                // applyStatus then skips.
                it.style.sectionStatusCurrent.set(value)
            }.andThen(
                updateStatus(value)
            ).enhanceCompletable("OnStyleSectionPlayStatusCurrentUC value ${value}")
                .applyBravaLor(
                    bravaLor
                ).toObservable<Any>()
        }.subscribe()
        subscription.addTo(disposables)
    }
}
