/*
 * Translates keyboard parts to and from the numeric ids used in MIDI parameters, in two separate
 * numbering schemes. The recording-part scheme uses a SelectionTarget that may be unselected. The
 * wider SP-part scheme also covers song channels, audio inputs and overall parts. Each scheme has
 * a decoder that takes a ULong id and an encoder that yields a one-byte-sized integer. For every
 * listed id, the encoder returns the id its decoder maps from, and any id or part outside a table
 * throws AssertionError.
 */
package app.midi.parameter

import app.state.KeyboardPart
import app.state.SelectionTarget

/**
 * Decodes a recording-part id. Ids 3 to 7, 16 and anything above 17 throw, and AssertionError is
 * an Error, so a catch of Exception does not stop it.
 */
fun SelectionTarget.Companion.recordingPartFromId(id: ULong): SelectionTarget {

    return when (id) {
        0UL -> SelectionTarget.Selected(KeyboardPart.KeyboardMain)
        1UL -> SelectionTarget.Selected(KeyboardPart.KeyboardLayer)
        2UL -> SelectionTarget.Selected(KeyboardPart.KeyboardLeft)
        8UL -> SelectionTarget.Selected(KeyboardPart.StyleRhythm1)
        9UL -> SelectionTarget.Selected(KeyboardPart.StyleRhythm2)
        10UL -> SelectionTarget.Selected(KeyboardPart.StyleBass)
        11UL -> SelectionTarget.Selected(KeyboardPart.StyleChord1)
        12UL -> SelectionTarget.Selected(KeyboardPart.StyleChord2)
        13UL -> SelectionTarget.Selected(KeyboardPart.StylePad)
        14UL -> SelectionTarget.Selected(KeyboardPart.StylePhrase1)
        15UL -> SelectionTarget.Selected(KeyboardPart.StylePhrase2)
        // 17 is the only id meaning no part is selected; recordingPartToValue maps Unselected back
        // to it.
        17UL -> SelectionTarget.Unselected
        else -> throw AssertionError("RecordingPart に非対応な data 情報です")
    }
}

/**
 * Decodes an SP-part id, whose ids come in fixed blocks. Song channel n is 15 + n, so SongCh01 is
 * 16 and SongCh16 is 31. The eight style parts run 32 to 39 in the same order as recording ids 8
 * to 15, so StyleBass is 34 here but 10 there.
 */
fun KeyboardPart.Parts.spPartFromId(id: ULong): KeyboardPart {

    return when (id) {
        0UL -> KeyboardPart.KeyboardMain
        1UL -> KeyboardPart.KeyboardLayer
        2UL -> KeyboardPart.KeyboardLeft
        16UL -> KeyboardPart.SongCh01
        17UL -> KeyboardPart.SongCh02
        18UL -> KeyboardPart.SongCh03
        19UL -> KeyboardPart.SongCh04
        20UL -> KeyboardPart.SongCh05
        21UL -> KeyboardPart.SongCh06
        22UL -> KeyboardPart.SongCh07
        23UL -> KeyboardPart.SongCh08
        24UL -> KeyboardPart.SongCh09
        25UL -> KeyboardPart.SongCh10
        26UL -> KeyboardPart.SongCh11
        27UL -> KeyboardPart.SongCh12
        28UL -> KeyboardPart.SongCh13
        29UL -> KeyboardPart.SongCh14
        30UL -> KeyboardPart.SongCh15
        31UL -> KeyboardPart.SongCh16
        32UL -> KeyboardPart.StyleRhythm1
        33UL -> KeyboardPart.StyleRhythm2
        34UL -> KeyboardPart.StyleBass
        35UL -> KeyboardPart.StyleChord1
        36UL -> KeyboardPart.StyleChord2
        37UL -> KeyboardPart.StylePad
        38UL -> KeyboardPart.StylePhrase1
        39UL -> KeyboardPart.StylePhrase2
        // Inputs and overall parts sit apart at 64, 65, 68, 80 and 81; ids between blocks, such as
        // 66 and 67, throw.
        64UL -> KeyboardPart.Mic
        65UL -> KeyboardPart.AuxIn
        68UL -> KeyboardPart.WirelessLANAudio
        80UL -> KeyboardPart.SongOverall
        81UL -> KeyboardPart.StyleOverall
        else -> throw AssertionError("SPPart に非対応な target 情報です")
    }
}

/**
 * Encodes the target as its recording-part id in a one-byte IntegerValue, the inverse of
 * recordingPartFromId; for example, StylePad gives IntegerValue(1, 13). Song channels, inputs and
 * overall parts have no recording id and throw.
 */
fun SelectionTarget.recordingPartToValue(): MidiValue {

    return when (this) {
        SelectionTarget.Unselected -> MidiValue.IntegerValue(1UL, 17UL)
        is SelectionTarget.Selected -> when (target) {
            KeyboardPart.KeyboardMain -> MidiValue.IntegerValue(1UL, 0UL)
            KeyboardPart.KeyboardLayer -> MidiValue.IntegerValue(1UL, 1UL)
            KeyboardPart.KeyboardLeft -> MidiValue.IntegerValue(1UL, 2UL)
            KeyboardPart.StyleRhythm1 -> MidiValue.IntegerValue(1UL, 8UL)
            KeyboardPart.StyleRhythm2 -> MidiValue.IntegerValue(1UL, 9UL)
            KeyboardPart.StyleBass -> MidiValue.IntegerValue(1UL, 10UL)
            KeyboardPart.StyleChord1 -> MidiValue.IntegerValue(1UL, 11UL)
            KeyboardPart.StyleChord2 -> MidiValue.IntegerValue(1UL, 12UL)
            KeyboardPart.StylePad -> MidiValue.IntegerValue(1UL, 13UL)
            KeyboardPart.StylePhrase1 -> MidiValue.IntegerValue(1UL, 14UL)
            KeyboardPart.StylePhrase2 -> MidiValue.IntegerValue(1UL, 15UL)
            else -> throw AssertionError("recValue への変換に対応していない part です。")
        }
        else -> throw AssertionError("recValue への変換に対応していない part です。")
    }
}

/**
 * Encodes a part as its SP-part id, the inverse of spPartFromId for each of the 32 listed parts.
 * Unlike the recording encoder, it returns ParameterValue.IntegerValue rather than MidiValue.
 */
fun KeyboardPart.spPartToTarget(): ParameterValue {
    return when (this) {
        KeyboardPart.KeyboardMain -> ParameterValue.IntegerValue(1UL, 0UL)
        KeyboardPart.KeyboardLayer -> ParameterValue.IntegerValue(1UL, 1UL)
        KeyboardPart.KeyboardLeft -> ParameterValue.IntegerValue(1UL, 2UL)
        // Cases are grouped by area, not by id, so SongOverall (80) comes before the channels;
        // order does not change results because each part matches only one case.
        KeyboardPart.SongOverall -> ParameterValue.IntegerValue(1UL, 80UL)
        KeyboardPart.SongCh01 -> ParameterValue.IntegerValue(1UL, 16UL)
        KeyboardPart.SongCh02 -> ParameterValue.IntegerValue(1UL, 17UL)
        KeyboardPart.SongCh03 -> ParameterValue.IntegerValue(1UL, 18UL)
        KeyboardPart.SongCh04 -> ParameterValue.IntegerValue(1UL, 19UL)
        KeyboardPart.SongCh05 -> ParameterValue.IntegerValue(1UL, 20UL)
        KeyboardPart.SongCh06 -> ParameterValue.IntegerValue(1UL, 21UL)
        KeyboardPart.SongCh07 -> ParameterValue.IntegerValue(1UL, 22UL)
        KeyboardPart.SongCh08 -> ParameterValue.IntegerValue(1UL, 23UL)
        KeyboardPart.SongCh09 -> ParameterValue.IntegerValue(1UL, 24UL)
        KeyboardPart.SongCh10 -> ParameterValue.IntegerValue(1UL, 25UL)
        KeyboardPart.SongCh11 -> ParameterValue.IntegerValue(1UL, 26UL)
        KeyboardPart.SongCh12 -> ParameterValue.IntegerValue(1UL, 27UL)
        KeyboardPart.SongCh13 -> ParameterValue.IntegerValue(1UL, 28UL)
        KeyboardPart.SongCh14 -> ParameterValue.IntegerValue(1UL, 29UL)
        KeyboardPart.SongCh15 -> ParameterValue.IntegerValue(1UL, 30UL)
        KeyboardPart.SongCh16 -> ParameterValue.IntegerValue(1UL, 31UL)
        KeyboardPart.StyleOverall -> ParameterValue.IntegerValue(1UL, 81UL)
        KeyboardPart.StyleRhythm1 -> ParameterValue.IntegerValue(1UL, 32UL)
        KeyboardPart.StyleRhythm2 -> ParameterValue.IntegerValue(1UL, 33UL)
        KeyboardPart.StyleBass -> ParameterValue.IntegerValue(1UL, 34UL)
        KeyboardPart.StyleChord1 -> ParameterValue.IntegerValue(1UL, 35UL)
        KeyboardPart.StyleChord2 -> ParameterValue.IntegerValue(1UL, 36UL)
        KeyboardPart.StylePad -> ParameterValue.IntegerValue(1UL, 37UL)
        KeyboardPart.StylePhrase1 -> ParameterValue.IntegerValue(1UL, 38UL)
        KeyboardPart.StylePhrase2 -> ParameterValue.IntegerValue(1UL, 39UL)
        KeyboardPart.Mic -> ParameterValue.IntegerValue(1UL, 64UL)
        KeyboardPart.WirelessLANAudio -> ParameterValue.IntegerValue(1UL, 68UL)
        KeyboardPart.AuxIn -> ParameterValue.IntegerValue(1UL, 65UL)
        else -> throw AssertionError("target への変換に対応していない part です。")
    }
}

/**
 * The same four mappings for callers that hand the receiver in as the first argument.
 */
object PartMapper {
    /**
     * Each member forwards to the extension of the same name, so both routes give the same result
     * and throw the same errors.
     */
    fun spPartFromId(parts: KeyboardPart.Parts, id: ULong): KeyboardPart = parts.spPartFromId(id)

    fun spPartToTarget(part: KeyboardPart): ParameterValue = part.spPartToTarget()

    fun recordingPartFromId(targets: SelectionTarget.Companion, id: ULong): SelectionTarget =
        targets.recordingPartFromId(id)

    fun recordingPartToValue(target: SelectionTarget): MidiValue = target.recordingPartToValue()
}
