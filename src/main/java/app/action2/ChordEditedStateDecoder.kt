/*
 * Reads a ConnectionMainState from a decoder: readMessage passes each known field number and its
 * decoded value to the callback, which stores the value in a local, and the locals then build the
 * message with unknown fields attached. The decode entry point only forwards to the read function.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder

fun ConnectionMainState.Companion.decodeChordEditedState(source: MessageDecoder): ConnectionMainState =
  readChordEditedState(source)

fun ConnectionMainState.Companion.readChordEditedState(source: MessageDecoder): ConnectionMainState {
  // Normal fields.
  var mainAppbar: MainAppBarState? = null
  var connectedInstNameHeader: SectionHeaderTileState? = null
  var connectedInstName: TextAndImageEntranceTileState? = null
  var materialsHeader: SectionHeaderTileState? = null
  // The element type is erased at runtime; Nothing keeps the result assignable to the field's list type.
  var materials: ListWithSize.Builder<Nothing>? = null
  var startWizardButton: FramedTextButtonState? = null
  val unknownFieldItems = source.readMessage(this) { number, value ->
    when (number) {
      355027 -> startWizardButton = value as FramedTextButtonState
      180480 -> connectedInstNameHeader = value as SectionHeaderTileState
      214430 -> materialsHeader = value as SectionHeaderTileState

      // The list builder stays null until materials first appears, so an absent field needs no
      // allocation.
      997993 -> (materials ?: ListWithSize.Builder<Nothing>().also { materials = it }).addAll(value as Sequence<Nothing>)
      456560 -> connectedInstName = value as TextAndImageEntranceTileState
      712224 -> mainAppbar = value as MainAppBarState
    }
  }
  return ConnectionMainState(
    mainAppbar = mainAppbar,
    connectedInstNameHeader = connectedInstNameHeader,
    connectedInstName = connectedInstName,
    materialsHeader = materialsHeader,
    materials = ListWithSize.Builder.fixed(materials),
    startWizardButton = startWizardButton,
    unknownFields = unknownFieldItems,
  )
}
