/*
 * Mirrors relative-tempo changes reported by MidiControlSurface into song state, with one stream
 * carrying a Float and another a raw Long. Subscriptions start in init, so constructing the object
 * is what begins listening, and both subscriptions are kept in disposables. Each emitted value is
 * mapped by flatMapCompletable to an update. The update runs only if the connection is synced when
 * the value arrives and connected when the update block runs; otherwise it completes without
 * change.
 */
package app.midi2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import io.reactivex.disposables.CompositeDisposable
import app.rx.enhanceCompletable
import io.reactivex.functions.Function
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable
import io.reactivex.CompletableSource

class RelativeTempoObserver(
  instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
  store: AppStore = InjectorHolder.injector.appStore(),
  bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : RelativeTempoListener {

  private val disposables = CompositeDisposable()

  init {
    instrument
      .onRelativeMIDISongTempoChanged()
      .flatMapCompletable(TempoFloatMapper(store, bravaLor))
      .subscribe()
      .addTo(disposables)
    instrument
      .onRelativeMIDISongTempoRawChanged()
      .flatMapCompletable(TempoRawMapper(store, bravaLor))
      .subscribe()
      .addTo(disposables)
  }

  private class TempoFloatMapper(
    private val store: AppStore,
    private val bravaLor: BravaLor,
  ) : Function<Float, CompletableSource> {
    override fun apply(t: Float): CompletableSource {
      return mapTempo(store, t, bravaLor)
    }

    /**
     * isSynced is read eagerly when apply runs, not deferred. The update is labelled with the
     * tempo and then passed through applyBravaLor.
     */
    private fun mapTempo(
      store: AppStore,
      tempo: Float,
      bravaLor: BravaLor
    ): CompletableSource =
      if (store.state.connection.isSynced) {
        dispatchUpdate(store) {
          val connection = it.connection
          if (connection.isConnected) {
            it.song.midiRelativeTempo = tempo
          }
        }.enhanceCompletable("OnRelativeMIDISongTempoChangedUC $tempo")
          .applyBravaLor(bravaLor)
      } else Completable.complete()
  }

  private class TempoRawMapper(
    private val store: AppStore,
    private val bravaLor: BravaLor,
  ) : Function<Long, CompletableSource> {
    override fun apply(t: Long): CompletableSource {
      return mapRawTempo(store, t, bravaLor)
    }

    /**
     * Uses the same gating as the Float mapper, but writes midiRelativeTempoRaw and uses a label
     * that contains raw.
     */
    private fun mapRawTempo(
      store: AppStore,
      tempo: Long,
      bravaLor: BravaLor
    ): CompletableSource =
      if (store.state.connection.isSynced) {
        dispatchUpdate(store) {
          val connection = it.connection
          if (connection.isConnected) {
            it.song.midiRelativeTempoRaw = tempo
          }
        }.enhanceCompletable("OnRelativeMIDISongTempoChangedUC raw $tempo")
          .applyBravaLor(bravaLor)
      } else Completable.complete()
  }
}
