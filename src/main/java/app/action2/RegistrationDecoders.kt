/*
 * Gives three message companions a decodeFrom extension, and each one hands off to a private
 * parser. Each parser passes pbandk's readMessage a callback that stores the values of known field
 * numbers in local variables. Whatever readMessage returns is kept as the unknown-field map. The
 * parser then builds the message from those locals, so field values can arrive in any order before
 * construction.
 */
package app.action2

import pbandk.MessageDecoder
import app.action2.PDFScoreLocationState as ScoreLocationState
import app.action2.PdfLocationState as SongFileLocationState
import app.action2.PDFScoreSetPositionState as CurrentPositionSelector2
import app.action2.PdfScoreTimeSignatureState as KeyState

internal fun ScoreLocationState.Companion.decodeFrom(source: MessageDecoder): ScoreLocationState =
    parseScoreLocationState(this, source)

internal fun CurrentPositionSelector2.Companion.decodeFrom(source: MessageDecoder): CurrentPositionSelector2 =
    parseCurrentPositionSelector2(this, source)

internal fun KeyState.Companion.decodeFrom(source: MessageDecoder): KeyState =
    parseKeyState(this, source)

private fun parseScoreLocationState(
    companion: ScoreLocationState.Companion,
    source: MessageDecoder
): ScoreLocationState {
    // A field that is absent from the input leaves its local null, and that null is passed to the
    // message unchanged.
    var songFile: SongFileLocationState? = null
    var pdfFile: String? = null
    val extras = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            // Field 837 fills pdfFileLocation and field 837935 fills jsonFilePath, whatever the
            // local names suggest. If a number appears more than once, the last value read wins.
            837 -> songFile = value as SongFileLocationState
            837935 -> pdfFile = value as String
        }
    }
    return ScoreLocationState(
        pdfFileLocation = songFile,
        jsonFilePath = pdfFile,
        unknownFields = extras,
    )
}

private fun parseCurrentPositionSelector2(
    companion: CurrentPositionSelector2.Companion,
    source: MessageDecoder
): CurrentPositionSelector2 {
    // All three start as null, so a field the input never sends reaches the constructor as null.
    var measure: Double? = null
    var beat: Long? = null
    var key: KeyState? = null
    val extras = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            93255 -> measure = value as Double
            883627 -> key = value as KeyState
            999899 -> beat = value as Long
        }
    }
    // Constructor order: field 999899, field 93255, field 883627.
    return CurrentPositionSelector2(
        beat,
        measure,
        key,
        extras,
    )
}

private fun parseKeyState(
    companion: KeyState.Companion,
    source: MessageDecoder
): KeyState {
    // Unlike the other parsers, these locals start at 0L, so an absent field yields zero rather
    // than null.
    var firstValue = 0L
    var secondValue = 0L
    val extras = source.readMessage(companion) { fieldNumber, value ->
        when (fieldNumber) {
            184738 -> secondValue = value as Long
            // Field 553677 becomes the first constructor argument and field 184738 the second, so
            // the branch order here differs from the argument order below.
            553677 -> firstValue = value as Long
        }
    }
    return KeyState(
        firstValue,
        secondValue,
        extras,
    )
}
