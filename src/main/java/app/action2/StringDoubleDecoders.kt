/*
 * Decodes a TextSizeCalculatorArgument from field 1, a string that defaults to empty, and field 2,
 * a double that defaults to 0.0. Fields that readMessage does not recognise go to unknownFields.
 */
package app.action2

import pbandk.MessageDecoder

fun TextSizeCalculatorArgument.Companion.decodeStringDouble(u: MessageDecoder): TextSizeCalculatorArgument {
    var str: String = ""
    var size: Double = 0.0
    val fields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> {
                str = _fieldValue as String
            }
            2 -> {
                size = _fieldValue as Double
            }
        }
    }
    return TextSizeCalculatorArgument(
        text = str,
        fontSize = size,
        unknownFields = fields,
    )
}
