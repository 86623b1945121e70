/*
 * Changes the MIDI input channel of the song's left or right part, gated by the spec's focus and
 * ligature flags. addSong handles the left part and removeSong the right part. Each defers its
 * work, so a NoSpecAbility thrown by the flag check reaches the subscriber as an error instead of
 * escaping the call. Each change is two commands run in order with concat. First comes the
 * instrument command, wrapped by control.withBackup with a state getter and setter. Then the
 * matching score or song setter use case runs, starting only after the first command completes.
 */
package app.usecase3

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.FocusFlag
import app.settings7.LigatureFlag
import app.song.MidiInputChannel
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeMIDIPartChannelSetUC(
   private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
   private val store: AppStore = InjectorHolder.injector.store(),
   private val control: ActionChain = InjectorHolder.injector.control(),
   private val changeScoreLeftPartChannelUC: ScoreSetter = InjectorHolder.injector.changeScoreLeftPartChannelUC(),
   private val changeScoreRightPartChannelUC: SongSetter = InjectorHolder.injector.changeScoreRightPartChannelUC()
) : SongListEditor {

   private fun changeLeftPartChannel(value: MidiInputChannel): Completable {
      // Rejected when the spec has FocusFlag.No, in which case nothing is sent to the instrument
      // or the score.
      if (store.state.spec.focusFlag == FocusFlag.No) {
         throw CoreError.NoSpecAbility
      }

      val commands = listOf(
         leftPartChannelCommand(value),
         changeScoreLeftPartChannelUC.setScore(value)
      )
      return Completable.concat(commands)
   }

   private fun changeRightPartChannel(value: MidiInputChannel): Completable {
      if (store.state.spec.ligatureFlag == LigatureFlag.No) {
         throw CoreError.NoSpecAbility
      }

      val commands = listOf(
         rightPartChannelCommand(value),
         changeScoreRightPartChannelUC.setSong(value)
      )
      return Completable.concat(commands)
   }

   override fun addSong(value: MidiInputChannel): Completable {
      val command = Completable.defer {
         changeLeftPartChannel(value)
      }

      return command.enhanceCompletable("ChangeMIDIPartChannelSetUC.changeLeftChannel value $value")
   }

   override fun removeSong(value: MidiInputChannel): Completable {
      val command = Completable.defer {
         changeRightPartChannel(value)
      }

      return command.enhanceCompletable("ChangeMIDIPartChannelSetUC.changeRightChannel value $value")
   }

   /**
    * The getter casts the value of song.leftPartChannel to MidiInputChannel, and the setter writes
    * v back into that same field.
    */
   fun leftPartChannelCommand(value: MidiInputChannel): Completable =
      control.withBackup(
         instrument.setLeftPartChannel(value, false, false),
         value,
         { it.song.leftPartChannel.get() as MidiInputChannel },
         { state, v -> state.song.leftPartChannel.set(v) }
      )

   fun rightPartChannelCommand(value: MidiInputChannel): Completable =
      control.withBackup(
         instrument.setRightPartChannel(value, false, false),
         value,
         { it.song.rightPartChannel.get() as MidiInputChannel },
         { state, v -> state.song.rightPartChannel.set(v) }
      )
}
