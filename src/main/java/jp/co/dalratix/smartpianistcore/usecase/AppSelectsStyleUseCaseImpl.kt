/*
 * Applies a chosen style to the instrument and the app state, then resets the style parts from the
 * style's defaults for the current section. selectStyle runs selectBody on RxJava's single shared
 * scheduler thread and completes only after selectBody returns. Its blocking waits on store
 * updates therefore never run on the subscriber's thread, and selections run one after another.
 */
package jp.co.dalratix.smartpianistcore.usecase

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleStateOLD
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleTempoReset
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.protocols.data.store.update2
import java.util.concurrent.Semaphore

internal class AppSelectsStyleUseCaseImpl(
        private val styleState: StyleStateOLD,
        private val appStateStore: Store<AppState>,
        private val inst: Instrument,
) : AppSelectsStyleUseCase {
    private val disposables = CompositeDisposable()

    override fun selectStyle(style: Style): Completable {
        return Completable.create { emitter ->
            selectBody(style)
            emitter.onComplete()
        }.subscribeOn(Schedulers.single())
    }

    private fun selectBody(style: Style) {
        // The instrument is told only while connected, but the store below is updated in either
        // case.
        if (appStateStore.current().connectionState.isConnected) {
            inst.applyStyle(style)
        }

        // Waits until the store has taken the selected style
        val semaphore = Semaphore(0)
        // acquire blocks until update2 completes and releases the permit, so the store already
        // holds the new style before section defaults are applied.
        val disposable = appStateStore.update2 { value.style.selectedStyle = style }.subscribe {
            semaphore.release()
        }
        semaphore.acquire()
        disposable.dispose()

        // The lookup uses the section held before setSectionSelect is called below.
        val defaultSectionValue = style.sectionDefaultValues[styleState.styleSection]

        styleState.setSectionSelect(65536)

        // A style with no defaults for that section throws here, after the section select was
        // already sent. Completable.create turns that exception into an error on the returned
        // Completable.
        defaultSectionValue!!
        // Each style track part is set from the section defaults, and a missing entry means off or
        // 0.
        for (part in Part.getStyleTrackParts()) {
            styleState.setPartOn(defaultSectionValue.partOnDict[part] ?: false, part)
            styleState.setPartReverbDepth(defaultSectionValue.volumeDict[part] ?: 0, part)
            styleState.setPartPan(defaultSectionValue.panDict[part] ?: 0, part)
            styleState.setPartVolume(defaultSectionValue.reverbDepthDict[part] ?: 0, part)
        }

        // The tempo is changed only in reset mode. It goes both to the style state and to the
        // store's system tempo, and the call blocks until the store reduce emits.
        if (styleState.tempoReset == StyleTempoReset.reset) {
            styleState.setTempo(style.defaultBPM)
            val tempo = style.defaultBPM
            val tempoSemaphore = Semaphore(0)
            var tempoDisposable: Disposable? = null
            tempoDisposable = appStateStore.reduce {
                it.systemState.systemTempo = tempo
                it
            }.subscribe {
                tempoSemaphore.release()
                tempoDisposable?.dispose()
            }
            tempoSemaphore.acquire()
        }
    }

    protected fun finalize() {
        if (disposables.isDisposed.not())
            disposables.dispose()
    }
}
