package midi.export

import com.dalratix.kotlinmusiccomponentlib.KeySignature
import com.dalratix.kotlinmusiccomponentlib.NumberOfAccidentals

/**
 * Sharps count up and flats count down, so three flats gives -3. This is the signed form an SMF
 * key signature uses.
 */
internal fun KeySignature.accidentalCount(): Long = when (val numberOfAccidentals = this.numberOfAccidentals) {
    is NumberOfAccidentals.Sharp -> numberOfAccidentals.numberOfAccidentals
    is NumberOfAccidentals.Flat -> -numberOfAccidentals.numberOfAccidentals
    NumberOfAccidentals.Zero -> 0
}

/**
 * The same count for callers that hand the key signature in as an argument.
 */
internal object KeySignatureCodes {
    fun accidentalCount(keySignature: KeySignature): Long = keySignature.accidentalCount()
}
