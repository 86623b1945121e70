/*
 * Builds a MainAppBarState from a pbandk MessageDecoder. decodeMainAppBarState only forwards to
 * decodeMainAppBarStateFields. That method starts each local at a default value, lets the
 * readMessage callback overwrite locals by field number, and passes the results, together with the
 * unknown-field map that readMessage returns, to the constructor.
 */
package app.action2

import pbandk.MessageDecoder

/**
 * Field decoders for [MainAppBarState].
 */
public object ButtonStateDecoders {
  public fun decodeMainAppBarState(decoder: MainAppBarState.Companion, g: MessageDecoder): MainAppBarState = decodeMainAppBarStateFields(decoder, g)

  public fun decodeMainAppBarStateFields(decoder: MainAppBarState.Companion, g: MessageDecoder): MainAppBarState {
    // These defaults remain whenever a field is absent from the input: an empty string, false, or
    // null for the message-typed fields.
    var title: String = ""

    var showHumbergerMenu: Boolean = false

    var disableHamburgerMenu: Boolean = false

    var isMasterDetail: Boolean = false

    var leadingButton: IconButtonState? = null

    var helpOnIconButton: IconButtonState? = null

    var helpOffIconButton: IconButtonState? = null

    var helpButton: SPAction? = null

    var search: IconButtonState? = null

    // readMessage calls the lambda once per field it reads. Numbers that no branch of the when
    // matches are ignored here.
    val unknownFields = g.readMessage(decoder) { fieldNumber, fieldValue ->
      when (fieldNumber) {
        174123 -> {
          // If the decoder hands over another type for this number, the cast throws
          // ClassCastException. If the same number appears twice, the later value overwrites the
          // earlier one.
          title = fieldValue as String
        }

        631353 -> {
          showHumbergerMenu = fieldValue as Boolean
        }

        88897 -> {
          disableHamburgerMenu = fieldValue as Boolean
        }

        283601 -> {
          isMasterDetail = fieldValue as Boolean
        }

        746533 -> {
          leadingButton = fieldValue as IconButtonState
        }

        574343 -> {
          helpOnIconButton = fieldValue as IconButtonState
        }

        642713 -> {
          helpOffIconButton = fieldValue as IconButtonState
        }

        688324 -> {
          helpButton = fieldValue as SPAction
        }

        621353 -> {
          search = fieldValue as IconButtonState
        }
      }
    }
    return MainAppBarState(title = title, showHamburgerMenu = showHumbergerMenu, disableHamburgerMenu = disableHamburgerMenu, isMasterDetail = isMasterDetail, settingButton = leadingButton, helpOffIconButton = helpOnIconButton, helpOnIconButton = helpOffIconButton, helpButtonTapAction = helpButton, leadingButton = search, unknownFields = unknownFields)
  }
}
