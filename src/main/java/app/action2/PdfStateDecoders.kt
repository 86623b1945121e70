/*
 * Decodes PdfLocationState and PDFTurnPageState from a pbandk decoder. Each decode function
 * forwards to a read function, which walks the message with readMessage and fills a local from the
 * field numbers it recognises. It then builds the state together with the unknown fields that
 * readMessage returns.
 */
package app.action2

fun decodeLyricContent(companion: PdfLocationState.Companion, source: pbandk.MessageDecoder): PdfLocationState {
    return readLyricContent(companion, source)
}

fun decodeTatumPosition(companion: PDFTurnPageState.Companion, source: pbandk.MessageDecoder): PDFTurnPageState {
    return readTatumPosition(companion, source)
}

fun readLyricContent(companion: PdfLocationState.Companion, source: pbandk.MessageDecoder): PdfLocationState {
var locationType: PdfLocationState.LocationType<*>? = null
    // Both field numbers write the same one-of local, so if both appear the one read last wins; if
    // neither appears it stays null.
    val unknownFields = source.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            444442 -> locationType = (PdfLocationState.LocationType.FileSystemLocation(fieldValue as kotlin.String))
            445456 -> locationType = (PdfLocationState.LocationType.AssetsLocation(fieldValue as kotlin.String))
        }
    }
    return PdfLocationState(locationType, unknownFields)
}//readLyricContent

fun readTatumPosition(companion: PDFTurnPageState.Companion, source: pbandk.MessageDecoder): PDFTurnPageState {
    // Stays at enum value 0 when field 399899 is absent.
    var direction = PageTurnDirection.fromValue(0)
    val unknownFields = source.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            399899 -> direction = fieldValue as PageTurnDirection
        }
    }
    return PDFTurnPageState(direction, unknownFields)
}//readTatumPosition
