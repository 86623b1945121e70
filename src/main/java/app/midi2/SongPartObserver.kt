/*
 * Records song-part on/off changes from MidiControlSurface into the song's partOnMap. The
 * subscription starts in init and is held in disposables. Each emitted map becomes an update that
 * runs only while the connection is synced and connected, with the same labelling and
 * applyBravaLor wrapping as the tempo observers.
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
import app.song.SongPart

class SongPartObserver(
  instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
  store: AppStore = InjectorHolder.injector.appStore(),
  bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : SongPartListener {

  private val disposables = CompositeDisposable()

  init {
    instrument
      .onSongPartOnOffChanged()
      .flatMapCompletable(SongPartMapper(store, bravaLor))
      .subscribe()
      .addTo(disposables)
  }

  private class SongPartMapper(
    private val store: AppStore,
    private val bravaLor: BravaLor,
  ) : Function<Map<SongPart, Boolean>, CompletableSource> {
    override fun apply(t: Map<SongPart, Boolean>): CompletableSource {
      return deferSongPart(store, t, bravaLor)
    }

    /**
     * Unlike the tempo mappers, the synced check is wrapped in defer, so it runs when
     * flatMapCompletable subscribes the inner source.
     */
    private fun deferSongPart(
      store: AppStore,
      songPart: Map<SongPart, Boolean>,
      bravaLor: BravaLor,
    ) = Completable.defer { applySongPart(store, songPart, bravaLor) }

    private fun applySongPart(
      store: AppStore,
      songPart: Map<SongPart, Boolean>,
      bravaLor: BravaLor
    ): CompletableSource {
      return if (store.state.connection.isSynced) {
        dispatchUpdate(store) {
          val connection = it.connection
          if (connection.isConnected) {
            // Only the first entry in the map's iteration order is written and any other entries
            // are ignored; an empty map makes first() throw NoSuchElementException.
            it.song.partOnMap[songPart.keys.first()] = songPart.values.first()
          }
        }.enhanceCompletable("OnSongPartOnOffChangedUC ${songPart.asIterable().first()}")
          .applyBravaLor(bravaLor)
      } else Completable.complete()
    }
  }
}
