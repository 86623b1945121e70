/*
 * Decodes a select-network wizard screen state from a protobuf decoder. Locals start at the field
 * defaults, and the readMessage callback overwrites them by field number. The final constructor
 * call then assembles the message together with the unknown fields that readMessage returns.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder
import app.action2.AccessPointListTileState as NetworkItemState

fun ConnectionWizardSelectNetworkState.Companion.decode(u: MessageDecoder) = this.decodeFields(u)

fun ConnectionWizardSelectNetworkState.Companion.decodeFields(u: MessageDecoder) : ConnectionWizardSelectNetworkState {
  var title:String=""
  var backButton:IconButtonState?=null
  var updateButton:IconButtonState?=null
  var closeButton:TextButtonState?=null
  var subTitle:String=""
  var explanation:String=""
  var materials:ListWithSize.Builder<NetworkItemState>?=null
  var selectionButton:FramedTextButtonState?=null

    // Fields missing from the input keep these defaults. A field seen twice keeps its last value,
    // except field 7, which accumulates.
    val unknownFields = u.readMessage(this) { n, _fieldValue ->
      when (n) {
        1 ->title =_fieldValue as String
2 ->backButton =_fieldValue as IconButtonState
3 ->updateButton =_fieldValue as IconButtonState
4 ->closeButton =_fieldValue as TextButtonState
5 ->subTitle =_fieldValue as String
6 ->explanation =_fieldValue as String
// repeated field: each chunk is appended to the same builder
7 ->(materials ?: ListWithSize.Builder()).also { it += _fieldValue as Sequence<NetworkItemState> }.also { materials = it }
8 ->selectionButton =_fieldValue as FramedTextButtonState
        else -> null
      }
    }

  return ConnectionWizardSelectNetworkState(title,backButton,updateButton,closeButton,subTitle,explanation,ListWithSize.Builder.fixed(materials),selectionButton,unknownFields)
}
