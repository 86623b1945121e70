package app.style2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.SongSection
import app.store.AppStore
import app.store.dispatchUpdate
import ze.b_2
import ze.f_2

/**
 * Every reported section becomes the current play status; only main sections also become the next
 * status and load their defaults.
 */
class StyleSectionPlayStatusSync(
    instrument: MidiControlSurface = injector.midiControlSurface(),
    private val store: AppStore = injector.appStore(),
    private val updateStyleParametersDefaultValuesSS: SetStyleDefaultsUseCase = injector.setStyleDefaultsUseCase(),
    bravaLor: BravaLor = injector.bravaLor()
) : StyleSectionPlayStatusSyncUseCase {

    private fun updateDefaultsNow(
        value: SongSection
    ): f_2 {
        // With no current style there are no defaults to apply, so this step does nothing.
        val curStyle = store.state().style.currentStyle() ?: return b_2.j()
        // Every main section needs an entry in sectionDefaultValues; a missing one throws here.
        val values = curStyle.sectionDefaultValues[value]!!
        val return0 = updateStyleParametersDefaultValuesSS.setDefaults(values, false)
        return return0
    }

    private fun updateStatus(value: SongSection): b_2 {
        return b_2.m { applyStatus(value) }
    }

    private fun applyStatus(value: SongSection): f_2 {
        // only main sections become the next play status
        if (!SongSection.mainSections.contains(value))
            return b_2.j()
        val status = value
        val r = store.dispatchUpdate { it.style.nextPlayStatus().set(status) }
            .e(updateDefaultsFor(value))
        return r
    }

    private fun updateDefaultsFor(value: SongSection): b_2 {
        return b_2.m {
            updateDefaultsNow(value)
        }
    }

    private val disposables = af.a_2()

    init {
        // each play status change from the instrument runs on the serial queue
        val subscription = instrument.onStyleSectionPlayStatus().z { value ->
            store.dispatchUpdate {
                // Non-main sections are stored here too, although applyStatus ignores them.
                it.style.currentPlayStatus().set(value)
            }.e(
                updateStatus(value)
            ).enhanceCompletable("OnStyleSectionPlayStatusCurrentUC value ${value}")
                .applyBravaLor(
                    bravaLor
                ).M()
        }.N0()
        qf.a_2.a(subscription, disposables)
    }
}
