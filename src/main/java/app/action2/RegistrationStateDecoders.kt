/*
 * Decodes three registration messages from a pbandk MessageDecoder: the list entry, the main
 * screen and its save area. Each public function forwards to a Body function that sets defaults,
 * assigns fields as readMessage reports them by number, and finally calls the constructor
 * positionally. The main state receives its save area and list entries as already-typed values.
 * Buttons, actions and the save area default to null when absent.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.ListWithSize
import images.ImageKey

object RegistrationStateDecoders {
    fun decodeRegistrationListState(companion: RegistrationListState.Companion, decoder: MessageDecoder): RegistrationListState = decodeRegistrationListStateBody(companion, decoder)

    fun decodeRegistrationMainState(companion: RegistrationMainState.Companion, decoder: MessageDecoder): RegistrationMainState = decodeRegistrationMainStateBody(companion, decoder)

    fun decodeRegistrationSaveAreaState(companion: RegistrationSaveAreaState.COMPANION, decoder: MessageDecoder): RegistrationSaveAreaState = decodeRegistrationSaveAreaStateBody(companion, decoder)

    fun decodeRegistrationListStateBody(companion: RegistrationListState.Companion, decoder: MessageDecoder): RegistrationListState {
        // Both image keys start as the key converted from 0 and both flags start false, so absent
        // fields decode to those values.
        var imageKey: ImageKey = 0.let(ImageKey.Companion::fromValue)
        var text = ""
        var firstFlag = false
        var secondFlag = false
        var firstAction: SPAction? = null
        var secondImageKey: ImageKey = 0.let(ImageKey.Companion::fromValue)
        var secondAction: SPAction? = null
        var thirdAction: SPAction? = null
        // Each decoded field is handed over by its field number.
        val unknownFields = decoder.readMessage(companion) { fn: Int, value: Any ->
            when (fn) {
                // Arms are sorted by field number, not by meaning or constructor order, so 166864
                // fills thirdAction while 546881 fills firstAction. Edits must keep each number
                // paired with the same local, or values land in the wrong constructor slot.
                166864 -> thirdAction = value as SPAction
                187728 -> firstFlag = value as Boolean
                234008 -> imageKey = value as ImageKey
                249917 -> secondFlag = value as Boolean
                384014 -> secondImageKey = value as ImageKey
                435645 -> text = value as String
                486264 -> secondAction = value as SPAction
                546881 -> firstAction = value as SPAction
            }
        }
        // Arguments are positional and follow the constructor order, which differs from the order
        // of the arms above.
        return RegistrationListState(imageKey, text, firstFlag, secondFlag, firstAction, secondImageKey, secondAction, thirdAction, unknownFields)
    }

    fun decodeRegistrationMainStateBody(companion: RegistrationMainState.Companion, decoder: MessageDecoder): RegistrationMainState {
        var firstIconButton: IconButtonState? = null
        var secondIconButton: IconButtonState? = null
        var text = ""
        var thirdIconButton: IconButtonState? = null
        var fourthIconButton: IconButtonState? = null
        var action: SPAction? = null
        var textButton: TextButtonState? = null
        var flag = false
        var saveArea: RegistrationSaveAreaState? = null
        var itemsBuilder: ListWithSize.Builder<RegistrationListState>? = null
        // The four labels default to the empty string rather than null.
        var firstLabel = ""
        var secondLabel = ""
        var thirdLabel = ""
        var fourthLabel = ""
        val unknownFields = decoder.readMessage(companion) { fn: Int, value: Any ->
            when (fn) {
                167355 -> firstLabel = value as String
                321372 -> secondIconButton = value as IconButtonState
                324229 -> text = value as String
                389965 -> thirdIconButton = value as IconButtonState
                577444 -> secondLabel = value as String
                635753 -> fourthLabel = value as String
                642473 -> thirdLabel = value as String
                688324 -> action = value as SPAction
                691481 -> flag = value as Boolean
                // List entries may arrive in several chunks and are appended to one builder, so
                // entries split into chunks of 1 and 4 end as 5 entries in arrival order.
                705004 -> itemsBuilder = (itemsBuilder ?: ListWithSize.Builder()).apply { addAll(value as Sequence<RegistrationListState>) }
                712335 -> firstIconButton = value as IconButtonState
                916762 -> fourthIconButton = value as IconButtonState
                965956 -> saveArea = value as RegistrationSaveAreaState
                992515 -> textButton = value as TextButtonState
            }
        }
        // fixed freezes the accumulated entries. itemsBuilder is still null here if field 705004
        // never appeared.
        return RegistrationMainState(firstIconButton, secondIconButton, text, thirdIconButton, fourthIconButton, action, textButton, flag, saveArea, ListWithSize.Builder.fixed(itemsBuilder), firstLabel, secondLabel, thirdLabel, fourthLabel, unknownFields)
    }

    /**
     * The save area's companion is named COMPANION, so this signature and its forwarder refer to
     * it by that name.
     */
    fun decodeRegistrationSaveAreaStateBody(companion: RegistrationSaveAreaState.COMPANION, decoder: MessageDecoder): RegistrationSaveAreaState {
        var text = ""
        var action: SPAction? = null
        val unknownFields = decoder.readMessage(companion) { fn: Int, value: Any ->
            when (fn) {
                659749 -> text = value as String
                884491 -> action = value as SPAction
            }
        }
        // Missing fields give empty text and a null action.
        return RegistrationSaveAreaState(text, action, unknownFields)
    }
}
