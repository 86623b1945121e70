/*
 * Keeps the style-overall reverb depth in step between the app store and the instrument, but only
 * for a sync whose categories include Style. The spec's support setting chooses the direction: Yes
 * sends the stored depth out, ConnectionRequired fetches it in, and No leaves both sides alone.
 * Both entry points, apply and sync, end in the same deferred resolve step.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.ReverbDepthStyleOverallSupport
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import io.reactivex.Completable

class SyncFetchOrSendReverbDepthStyleOverall(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : ReverbDepthStyleSync {
    private fun resolveReverbDepth(categories: Set<PartKind>): Completable =
        when {
            !categories.contains(PartKind.Style) ->
                Completable.complete()
            else -> {
                val state = store.currentState()
                when (state.spec.reverbDepthStyleOverall) {
                    ReverbDepthStyleOverallSupport.Yes -> {
                        val target = KeyboardPart.StyleOverall
                        instrument.sendReverbDepth(
                            value = state.part.getReverbDepthOf(target).value,
                            target = target,
                            initiator = false,
                            fromStatusCard = false,
                        )
                    }
                    // Here data flows the other way: the instrument's value for StyleOverall
                    // overwrites the stored level, and the returned Completable finishes only when
                    // that store update does.
                    ReverbDepthStyleOverallSupport.ConnectionRequired ->
                        instrument
                            .fetchReverbDepth(target = KeyboardPart.StyleOverall)
                            .flatMapCompletable(
                                Function { newValue ->
                                    store.dispatchUpdate {
                                        it.part.setReverbDepthLevel(
                                            KeyboardPart.StyleOverall,
                                            newValue,
                                        )
                                    }
                                },
                            )
                    ReverbDepthStyleOverallSupport.No -> Completable.complete()
                }
            }
        }

    /**
     * Elements that are not PartKind are dropped, so an empty set, or one with no PartKind in it,
     * completes without reading the store or contacting the instrument.
     */
    override fun apply(syncs: Set<*>): Completable = sync(syncs.filterIsInstance<PartKind>().toSet())

    /**
     * Deferring means the store is read at each subscription, so a resubscribe uses the state of
     * that moment rather than the state when sync was called.
     */
    fun sync(categories: Set<PartKind>): Completable = Completable
        .defer { resolveReverbDepth(categories) }
        .enhanceCompletable("SyncFetchOrSendReverbDepthStyleOverallSS")
}
