package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ConnectionPolicy
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SyncFetchOrSendPanStyleOverall(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : FileNameMaker {
    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (PartKind.Style !in categories) return@defer Completable.complete()
            val state = store.currentState()
            // The support value picks the direction: Yes writes the stored pan to the instrument
            // and No does nothing. The when is used as a value with no else branch, so a new
            // ConnectionPolicy value must get its own branch here.
            when (state.spec.connectionPolicy) {
                // Read the pan from the instrument and keep it in the store
                ConnectionPolicy.ConnectionRequired -> {
                    instrument.getPan(
                        KeyboardPart.StyleOverall
                    ).flatMapCompletable(StyleOverallMapper(this))
                }
                ConnectionPolicy.No -> Completable.complete()
                ConnectionPolicy.Yes -> {
                    instrument.pan(
                        state.part.getPanOf(KeyboardPart.StyleOverall).value(),
                        KeyboardPart.StyleOverall,
                        false,
                        false
                    )
                }
            }
        }.enhanceCompletable("SyncFetchOrSendPanStyleOverallSS")
    }

    private class StyleOverallMapper(
        private val sync: SyncFetchOrSendPanStyleOverall
    ) : Function<Long, CompletableSource> {
        /**
         * The fetched Long is written unchanged as the StyleOverall pan through a store update.
         */
        override fun apply(value: Long): CompletableSource {
            return sync.store.dispatchUpdate {
                it.part.setPanOf(KeyboardPart.StyleOverall, value)
            }
        }
    }
}
