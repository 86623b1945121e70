/*
 * Runs a fixed series of stop, resume and pause steps against the store, instrument and player as
 * one Completable.
 */
package app.usecase3

import app.audio3.PlayerControl
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

class MakeSongSelectableSS(
   store: AppStore = InjectorHolder.injector.store(),
   instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
   player: PlayerControl = InjectorHolder.injector.playerControl()
) : Closer {

   /**
    * Built once at construction, so the step factories run a single time and every close call
    * resubscribes to this same chain. concat starts each step after the previous one completes and
    * stops at the first error.
    */
   private val selectableChain: Completable = Completable.concat(
      listOf(
         stopSongWithPlayer(store, instrument),
         stopAndSendSong(store, instrument),
         stopLoopPlayback(store, instrument),
         resumePlayback(store, instrument),
         stopSongPlayback(store, instrument),
         pausePlayback(store, instrument),
         stopAllPlayback(store, player)
      )
   )

   override fun close(): Completable {
      val chain = selectableChain

      return chain.enhanceCompletable("MakeSongSelectableSS")
   }
}
