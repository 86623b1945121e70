package app.usecase3

import app.audio3.PlayerControl
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import ze.b_2

/**
 * The constructor arguments are not kept; they are used only to build the chain.
 */
class MakeSongSelectableSS(
   store: AppStore = InjectorHolder.injector.store(),
   instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
   player: PlayerControl = InjectorHolder.injector.player()
) : Closer {

   /**
    * Built once at construction. Every close() returns this same chain, whose seven steps are
    * listed in this order.
    */
   private val selectableChain: b_2 = b_2.k(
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

   override fun close(): b_2 {
      val chain = selectableChain

      return chain.enhanceCompletable("MakeSongSelectableSS")
   }
}
