/*
 * Converts temperaments between the settings enum and ScaleTuneType. Nine named temperaments map
 * one to one in both directions, with PureMiner paired to PureMinor. Edited values on either side
 * become Equal, so sending TypeEdited and reading it back returns Equal rather than TypeEdited.
 */
package app.registration

import app.model3.ScaleTuneType
import app.settings7.Temperament

fun Temperament.toTuning(): ScaleTuneType {
    return when (this) {
        Temperament.Equal -> ScaleTuneType.Equal
        Temperament.PureMajor -> ScaleTuneType.PureMajor
        Temperament.PureMiner -> ScaleTuneType.PureMinor
        Temperament.Pythagorean -> ScaleTuneType.Pythagorean
        Temperament.MeanTone -> ScaleTuneType.MeanTone
        Temperament.Werckmeister -> ScaleTuneType.Werckmeister
        Temperament.Kirnberger -> ScaleTuneType.Kirnberger
        Temperament.Arabic1 -> ScaleTuneType.Arabic1
        Temperament.Arabic2 -> ScaleTuneType.Arabic2
        // An edited temperament is sent as equal temperament
        Temperament.TypeEdited -> ScaleTuneType.Equal
    }
}

/**
 * Unlike the forward mapping, this one can fail: an Unrecognized value throws an AssertionError
 * because no Temperament matches it.
 */
fun Temperament.Finder.toTemperament(value: ScaleTuneType): Temperament {
    return when (value) {
        ScaleTuneType.Equal -> Temperament.Equal
        ScaleTuneType.PureMajor -> Temperament.PureMajor
        ScaleTuneType.PureMinor -> Temperament.PureMiner
        ScaleTuneType.Pythagorean -> Temperament.Pythagorean
        ScaleTuneType.MeanTone -> Temperament.MeanTone
        ScaleTuneType.Werckmeister -> Temperament.Werckmeister
        ScaleTuneType.Kirnberger -> Temperament.Kirnberger
        ScaleTuneType.Arabic1 -> Temperament.Arabic1
        ScaleTuneType.Arabic2 -> Temperament.Arabic2
        // An edited temperament is read back as equal temperament
        ScaleTuneType.Edited -> Temperament.Equal
        is ScaleTuneType.Unrecognized -> throw AssertionError()
    }
}
