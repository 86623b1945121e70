package app.usecase3

import actions.ActionChain
import app.actions.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.FocusFlag
import app.settings7.LigatureFlag
import app.song.MidiInputChannel
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import ze.b_2

/**
 * Sets the left or right MIDI part channel on the instrument and in the score. Each side is gated
 * by its own spec ability flag.
 */
class ChangeMIDIPartChannelSetUC(
   private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
   private val store: AppStore = InjectorHolder.injector.store(),
   private val control: ActionChain = InjectorHolder.injector.control(),
   private val changeScoreLeftPartChannelUC: ScoreSetter = InjectorHolder.injector.changeScoreLeftPartChannelUC(),
   private val changeScoreRightPartChannelUC: SongSetter = InjectorHolder.injector.changeScoreRightPartChannelUC()
) : SongListEditor {

   private fun changeLeftPartChannel(value: MidiInputChannel): b_2 {
      // Only an explicit No blocks the change; any other FocusFlag value proceeds. The error is
      // thrown rather than returned.
      if (store.state.spec.focusFlag == FocusFlag.No) {
         throw CoreError.NoSpecAbility
      }

      // The instrument command and the score change get the same value, so both hold one channel.
      val commands = listOf(
         leftPartChannelCommand(value),
         changeScoreLeftPartChannelUC.setScore(value)
      )
      return b_2.k(commands)
   }

   private fun changeRightPartChannel(value: MidiInputChannel): b_2 {
      // The right side checks a LigatureFlag, not the FocusFlag used for the left.
      if (store.state.spec.ligatureFlag == LigatureFlag.No) {
         throw CoreError.NoSpecAbility
      }

      val commands = listOf(
         rightPartChannelCommand(value),
         changeScoreRightPartChannelUC.setSong(value)
      )
      return b_2.k(commands)
   }

   override fun changeLeftChannel(value: MidiInputChannel): b_2 {
      val command = b_2.m {
         changeLeftPartChannel(value)
      }

      return command.enhanceCompletable("ChangeMIDIPartChannelSetUC.changeLeftChannel value $value")
   }

   override fun changeRightChannel(value: MidiInputChannel): b_2 {
      val command = b_2.m {
         changeRightPartChannel(value)
      }

      return command.enhanceCompletable("ChangeMIDIPartChannelSetUC.changeRightChannel value $value")
   }

   /**
    * setLeftPartChannel is called with both flags false as soon as this function runs. The cast
    * requires leftPartChannel to hold a MidiInputChannel, or it throws ClassCastException.
    */
   fun leftPartChannelCommand(value: MidiInputChannel): b_2 =
      control.withBackup(
         command = instrument.setLeftPartChannel(value, false, false),
         targetValue = value,
         currentStateExtractor = { it.song.leftPartChannel.get() as MidiInputChannel },
         stateCommand = { state, v -> state.song.leftPartChannel.set(v) }
      )

   /**
    * Mirrors leftPartChannelCommand for the right channel, with the same eager call and cast rule.
    */
   fun rightPartChannelCommand(value: MidiInputChannel): b_2 =
      control.withBackup(
         command = instrument.setRightPartChannel(value, false, false),
         targetValue = value,
         currentStateExtractor = { it.song.rightPartChannel.get() as MidiInputChannel },
         stateCommand = { state, v -> state.song.rightPartChannel.set(v) }
      )
}
