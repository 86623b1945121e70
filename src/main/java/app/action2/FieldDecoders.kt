/*
 * Decodes an InformationPopupDialogState. The public entry delegates to a reader that stores each
 * field the decoder reports into a local, chosen by field number, then builds the state from those
 * locals and the unknown-field map that readMessage returns.
 */
@file:OptIn(pbandk.PublicForGeneratedCode::class)

package app.action2

import pbandk.MessageDecoder
import pbandk.UnknownField
import images.ImageKey

/** Decodes an [InformationPopupDialogState] from the given decoder. */
public fun decode(decoder: InformationPopupDialogState.Companion, u: MessageDecoder): InformationPopupDialogState = decodeFields(decoder, u)

/** Reads the fields of an [InformationPopupDialogState]; absent fields keep their defaults. */
private fun decodeFields(decoder: InformationPopupDialogState.Companion, u: MessageDecoder): InformationPopupDialogState {
    var tmpItemImageKey: ImageKey? = null
    var tmpItemSpaction: SPAction? = null
    var itemButtonEnabled: Boolean = false
    var itemText1: String? = null
    var itemText2: String? = null
    var itemShowModal: Boolean = false

    // If a tag arrives twice, the later value wins, since each case simply assigns.
    val unknownFields: Map<Int, UnknownField> = u.readMessage(decoder) { tag, wire ->
        when (tag) {
            827953 -> itemText1 = wire as String
            532134 -> itemButtonEnabled = wire as Boolean
            215976 -> tmpItemSpaction = wire as SPAction
            704213 -> itemText2 = wire as String
            164267 -> tmpItemImageKey = wire as ImageKey
            736813 -> itemShowModal = wire as Boolean
            else -> Unit
        }
    }

    // The constructor order differs from the order the locals are declared in: the modal flag
    // comes first and the image key last, so keep the positions matched.
    return InformationPopupDialogState(itemShowModal, tmpItemSpaction, itemButtonEnabled, itemText1, itemText2, tmpItemImageKey, unknownFields)
}
