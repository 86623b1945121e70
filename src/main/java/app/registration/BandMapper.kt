/*
 * Converts bands between EqBand and PbmeqBand, pairing Band1 to Band5 one to one in each
 * direction. BandMapper offers the EqBand-to-PbmeqBand direction as an ordinary function.
 */
package app.registration

import app.entity.EqBand
import app.model3.PbmeqBand

/**
 * UnrecognizedBand has no EqBand counterpart, so it throws AssertionError instead of returning a
 * band.
 */
fun EqBand.Companion.toBandEnum(band: PbmeqBand): EqBand {
    return when (band) {
        PbmeqBand.Band1 -> EqBand.Band1
        PbmeqBand.Band2 -> EqBand.Band2
        PbmeqBand.Band3 -> EqBand.Band3
        PbmeqBand.Band4 -> EqBand.Band4
        PbmeqBand.Band5 -> EqBand.Band5
        is PbmeqBand.UnrecognizedBand -> throw AssertionError()
    }
}

fun EqBand.toBandValue(): PbmeqBand {
    return when (this) {
        EqBand.Band1 -> PbmeqBand.Band1
        EqBand.Band2 -> PbmeqBand.Band2
        EqBand.Band3 -> PbmeqBand.Band3
        EqBand.Band4 -> PbmeqBand.Band4
        EqBand.Band5 -> PbmeqBand.Band5
    }
}

/**
 * The same mapping for callers that hand the value in as an argument.
 */
object BandMapper {
    fun toBandValue(band: EqBand): PbmeqBand = band.toBandValue()
}
