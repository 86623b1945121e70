/*
 * Converts between the model's EqType and the settings TonePreset in both directions, one case per
 * preset; an Unrecognized EqType has no preset and throws AssertionError.
 */
package app.registration

import app.model3.EqType
import app.settings7.TonePreset

fun TonePreset.Companion.toModelBand(band: EqType) = when (band) {
    EqType.Flat -> TonePreset.Flat
    EqType.Bright -> TonePreset.Bright
    EqType.Mild -> TonePreset.Mild
    EqType.User -> TonePreset.User
    is EqType.Unrecognized -> throw AssertionError()
}

fun TonePreset.toViewBand() = when (this) {
    TonePreset.Flat -> EqType.Flat
    TonePreset.Bright -> EqType.Bright
    TonePreset.Mild -> EqType.Mild
    TonePreset.User -> EqType.User
}
