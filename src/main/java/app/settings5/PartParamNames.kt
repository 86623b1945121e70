/*
 * Maps each KeyboardPart to the Realm field name that holds one of its settings (on/off, reverb
 * depth, volume, octave, pan), and gives the range of values accepted per part. Each method is a
 * single when over the part. A part with no field for a setting throws AssertionError instead of
 * returning a name. PartEventMapper reads these names inside a try, so such a throw makes it skip
 * that part. It also uses valueRange to replace out-of-range values read from the pan field with
 * 1.
 */
package app.settings5

import app.settings7.AbilitySpec
import app.settings7.MinLayerMode
import app.settings7.MinLeftOnMode
import app.settings7.MinLevelSetting
import app.state.KeyboardPart

/** パートごとの Realm フィールド名と値の範囲。 */
object PartParamNames {
    /**
     * Style parts map to partOnOffSty plus the part name, and song channels to partOnOffSongCh
     * plus the channel number. Among the keyboard parts, only KeyboardLayer and KeyboardLeft have
     * a field. KeyboardMain, StyleOverall, SongOverall and the else group throw AssertionError.
     */
    fun onOffParamName(part: KeyboardPart): String {
        return when (part) {
            KeyboardPart.StyleRhythm1 -> "partOnOffStyRhythm1"
            KeyboardPart.StyleRhythm2 -> "partOnOffStyRhythm2"
            KeyboardPart.StyleBass -> "partOnOffStyBass"
            KeyboardPart.StyleChord1 -> "partOnOffStyChord1"
            KeyboardPart.StyleChord2 -> "partOnOffStyChord2"
            KeyboardPart.StylePad -> "partOnOffStyPad"
            KeyboardPart.StylePhrase1 -> "partOnOffStyPhrase1"
            KeyboardPart.StylePhrase2 -> "partOnOffStyPhrase2"
            KeyboardPart.SongCh01 -> "partOnOffSongCh1"
            KeyboardPart.SongCh02 -> "partOnOffSongCh2"
            KeyboardPart.SongCh03 -> "partOnOffSongCh3"
            KeyboardPart.SongCh04 -> "partOnOffSongCh4"
            KeyboardPart.SongCh05 -> "partOnOffSongCh5"
            KeyboardPart.SongCh06 -> "partOnOffSongCh6"
            KeyboardPart.SongCh07 -> "partOnOffSongCh7"
            KeyboardPart.SongCh08 -> "partOnOffSongCh8"
            KeyboardPart.SongCh09 -> "partOnOffSongCh9"
            KeyboardPart.SongCh10 -> "partOnOffSongCh10"
            KeyboardPart.SongCh11 -> "partOnOffSongCh11"
            KeyboardPart.SongCh12 -> "partOnOffSongCh12"
            KeyboardPart.SongCh13 -> "partOnOffSongCh13"
            KeyboardPart.SongCh14 -> "partOnOffSongCh14"
            KeyboardPart.SongCh15 -> "partOnOffSongCh15"
            KeyboardPart.SongCh16 -> "partOnOffSongCh16"
            // There is no on/off field for this part. When called from buildBooleanItems, the
            // throw happens inside its try and that part is skipped.
            KeyboardPart.KeyboardMain -> throw AssertionError()
            KeyboardPart.KeyboardLayer -> "partOnOffLayer"
            KeyboardPart.KeyboardLeft -> "partOnOffLeft"
            KeyboardPart.StyleOverall -> throw AssertionError()
            // The else below catches the parts not listed here. volumeParamName compiles without
            // an else while also listing WirelessLANAudio, Mic and AuxIn, so those three are
            // exactly what reaches it.
            KeyboardPart.SongOverall -> throw AssertionError()
            else -> throw AssertionError()
        }
    }

    /**
     * Every listed part has a revDepth field, including KeyboardMain and both Overall parts, which
     * use the StyAll and SongAll suffixes. Only the else group throws.
     */
    fun reverbParamName(part: KeyboardPart): String {
        return when (part) {
            KeyboardPart.StyleRhythm1 -> "revDepthStyRhythm1"
            KeyboardPart.StyleRhythm2 -> "revDepthStyRhythm2"
            KeyboardPart.StyleBass -> "revDepthStyBass"
            KeyboardPart.StyleChord1 -> "revDepthStyChord1"
            KeyboardPart.StyleChord2 -> "revDepthStyChord2"
            KeyboardPart.StylePad -> "revDepthStyPad"
            KeyboardPart.StylePhrase1 -> "revDepthStyPhrase1"
            KeyboardPart.StylePhrase2 -> "revDepthStyPhrase2"
            KeyboardPart.SongCh01 -> "revDepthSongCh1"
            KeyboardPart.SongCh02 -> "revDepthSongCh2"
            KeyboardPart.SongCh03 -> "revDepthSongCh3"
            KeyboardPart.SongCh04 -> "revDepthSongCh4"
            KeyboardPart.SongCh05 -> "revDepthSongCh5"
            KeyboardPart.SongCh06 -> "revDepthSongCh6"
            KeyboardPart.SongCh07 -> "revDepthSongCh7"
            KeyboardPart.SongCh08 -> "revDepthSongCh8"
            KeyboardPart.SongCh09 -> "revDepthSongCh9"
            KeyboardPart.SongCh10 -> "revDepthSongCh10"
            KeyboardPart.SongCh11 -> "revDepthSongCh11"
            KeyboardPart.SongCh12 -> "revDepthSongCh12"
            KeyboardPart.SongCh13 -> "revDepthSongCh13"
            KeyboardPart.SongCh14 -> "revDepthSongCh14"
            KeyboardPart.SongCh15 -> "revDepthSongCh15"
            KeyboardPart.SongCh16 -> "revDepthSongCh16"
            KeyboardPart.KeyboardMain -> "revDepthMain"
            KeyboardPart.KeyboardLayer -> "revDepthLayer"
            KeyboardPart.KeyboardLeft -> "revDepthLeft"
            KeyboardPart.StyleOverall -> "revDepthStyAll"
            KeyboardPart.SongOverall -> "revDepthSongAll"
            else -> throw AssertionError()
        }
    }

    /**
     * Returns the closed range of values accepted for a part; buildClampedVolumeItems replaces any
     * read value outside it with 1. Style parts, song channels and both Overall parts get 1..127
     * whatever the spec is. Only the three keyboard parts depend on the spec.
     */
    fun valueRange(part: KeyboardPart, spec: AbilitySpec): ClosedRange<Int> {
        return when (part) {
            KeyboardPart.StyleRhythm1 -> 1..127
            KeyboardPart.StyleRhythm2 -> 1..127
            KeyboardPart.StyleBass -> 1..127
            KeyboardPart.StyleChord1 -> 1..127
            KeyboardPart.StyleChord2 -> 1..127
            KeyboardPart.StylePad -> 1..127
            KeyboardPart.StylePhrase1 -> 1..127
            KeyboardPart.StylePhrase2 -> 1..127
            KeyboardPart.SongCh01 -> 1..127
            KeyboardPart.SongCh02 -> 1..127
            KeyboardPart.SongCh03 -> 1..127
            KeyboardPart.SongCh04 -> 1..127
            KeyboardPart.SongCh05 -> 1..127
            KeyboardPart.SongCh06 -> 1..127
            KeyboardPart.SongCh07 -> 1..127
            KeyboardPart.SongCh08 -> 1..127
            KeyboardPart.SongCh09 -> 1..127
            KeyboardPart.SongCh10 -> 1..127
            KeyboardPart.SongCh11 -> 1..127
            KeyboardPart.SongCh12 -> 1..127
            KeyboardPart.SongCh13 -> 1..127
            KeyboardPart.SongCh14 -> 1..127
            KeyboardPart.SongCh15 -> 1..127
            KeyboardPart.SongCh16 -> 1..127
            // spec.minLevelSetting picks the range: Min0 gives 0..127, Min1 gives 1..127, and No
            // narrows it to 0..0. This inner when has no else, so adding a MinLevelSetting value
            // needs a branch here before it compiles.
            KeyboardPart.KeyboardMain -> when (spec.minLevelSetting) {
                MinLevelSetting.Min0 -> 0..127
                MinLevelSetting.Min1 -> 1..127
                // With 0..0, a read of 0 is kept while 64 falls outside and is replaced by 1 in
                // buildClampedVolumeItems.
                MinLevelSetting.No -> 0..0
            }
            KeyboardPart.KeyboardLayer -> when (spec.minLayerMode) {
                // Returns 0..127 with no layer state checked here, the same range as
                // MinLevelSetting.Min0.
                MinLayerMode.Min0WhenLayerOn -> 0..127
                MinLayerMode.Min1 -> 1..127
                MinLayerMode.No -> 0..0
            }
            KeyboardPart.KeyboardLeft -> when (spec.minLeftOnMode) {
                // Same pattern as the layer part: Min0WhenLeftOn gives 0..127, Min1 gives 1..127
                // and No gives 0..0, with no left-on state checked here.
                MinLeftOnMode.Min0WhenLeftOn -> 0..127
                MinLeftOnMode.Min1 -> 1..127
                MinLeftOnMode.No -> 0..0
            }
            // The Overall parts ignore spec and use the same 1..127 as the individual style and
            // song parts.
            KeyboardPart.StyleOverall -> 1..127
            KeyboardPart.SongOverall -> 1..127
            else -> throw AssertionError()
        }
    }

    /**
     * The only lookup here without an else, so it must name every KeyboardPart. A new KeyboardPart
     * constant stops this when from compiling until a name is added. The other lookups would send
     * that constant to their AssertionError else.
     */
    fun volumeParamName(part: KeyboardPart): String {
        return when (part) {
            KeyboardPart.StyleRhythm1 -> "volumeStyRhythm1"
            KeyboardPart.StyleRhythm2 -> "volumeStyRhythm2"
            KeyboardPart.StyleBass -> "volumeStyBass"
            KeyboardPart.StyleChord1 -> "volumeStyChord1"
            KeyboardPart.StyleChord2 -> "volumeStyChord2"
            KeyboardPart.StylePad -> "volumeStyPad"
            KeyboardPart.StylePhrase1 -> "volumeStyPhrase1"
            KeyboardPart.StylePhrase2 -> "volumeStyPhrase2"
            KeyboardPart.SongCh01 -> "volumeSongCh1"
            KeyboardPart.SongCh02 -> "volumeSongCh2"
            KeyboardPart.SongCh03 -> "volumeSongCh3"
            KeyboardPart.SongCh04 -> "volumeSongCh4"
            KeyboardPart.SongCh05 -> "volumeSongCh5"
            KeyboardPart.SongCh06 -> "volumeSongCh6"
            KeyboardPart.SongCh07 -> "volumeSongCh7"
            KeyboardPart.SongCh08 -> "volumeSongCh8"
            KeyboardPart.SongCh09 -> "volumeSongCh9"
            KeyboardPart.SongCh10 -> "volumeSongCh10"
            KeyboardPart.SongCh11 -> "volumeSongCh11"
            KeyboardPart.SongCh12 -> "volumeSongCh12"
            KeyboardPart.SongCh13 -> "volumeSongCh13"
            KeyboardPart.SongCh14 -> "volumeSongCh14"
            KeyboardPart.SongCh15 -> "volumeSongCh15"
            KeyboardPart.SongCh16 -> "volumeSongCh16"
            KeyboardPart.KeyboardMain -> "volumeMain"
            KeyboardPart.KeyboardLayer -> "volumeLayer"
            KeyboardPart.KeyboardLeft -> "volumeLeft"
            KeyboardPart.StyleOverall -> "volumeStyAll"
            KeyboardPart.SongOverall -> "volumeSongAll"
            // Only volume has fields for these three parts; every other lookup in this object
            // throws AssertionError for them.
            KeyboardPart.WirelessLANAudio -> "volumeWirelessAudio"
            KeyboardPart.Mic -> "volumeMic"
            KeyboardPart.AuxIn -> "volumeAux"
        }
    }

    /**
     * Only the three keyboard parts have an octave field; every other part, listed or reaching
     * else, throws AssertionError. buildVolumeItems reads through this lookup, so there any other
     * part is skipped.
     */
    fun octaveParamName(part: KeyboardPart): String {
        return when (part) {
            KeyboardPart.StyleRhythm1 -> throw AssertionError()
            KeyboardPart.StyleRhythm2 -> throw AssertionError()
            KeyboardPart.StyleBass -> throw AssertionError()
            KeyboardPart.StyleChord1 -> throw AssertionError()
            KeyboardPart.StyleChord2 -> throw AssertionError()
            KeyboardPart.StylePad -> throw AssertionError()
            KeyboardPart.StylePhrase1 -> throw AssertionError()
            KeyboardPart.StylePhrase2 -> throw AssertionError()
            KeyboardPart.SongCh01 -> throw AssertionError()
            KeyboardPart.SongCh02 -> throw AssertionError()
            KeyboardPart.SongCh03 -> throw AssertionError()
            KeyboardPart.SongCh04 -> throw AssertionError()
            KeyboardPart.SongCh05 -> throw AssertionError()
            KeyboardPart.SongCh06 -> throw AssertionError()
            KeyboardPart.SongCh07 -> throw AssertionError()
            KeyboardPart.SongCh08 -> throw AssertionError()
            KeyboardPart.SongCh09 -> throw AssertionError()
            KeyboardPart.SongCh10 -> throw AssertionError()
            KeyboardPart.SongCh11 -> throw AssertionError()
            KeyboardPart.SongCh12 -> throw AssertionError()
            KeyboardPart.SongCh13 -> throw AssertionError()
            KeyboardPart.SongCh14 -> throw AssertionError()
            KeyboardPart.SongCh15 -> throw AssertionError()
            KeyboardPart.SongCh16 -> throw AssertionError()
            KeyboardPart.KeyboardMain -> "partOctaveMain"
            KeyboardPart.KeyboardLayer -> "partOctaveLayer"
            KeyboardPart.KeyboardLeft -> "partOctaveLeft"
            KeyboardPart.StyleOverall -> throw AssertionError()
            KeyboardPart.SongOverall -> throw AssertionError()
            else -> throw AssertionError()
        }
    }

    /**
     * Same coverage as reverbParamName: all style parts, song channels, keyboard parts and both
     * Overall parts have a pan field, and only the else group throws.
     */
    fun panParamName(part: KeyboardPart): String {
        return when (part) {
            KeyboardPart.StyleRhythm1 -> "panStyRhythm1"
            KeyboardPart.StyleRhythm2 -> "panStyRhythm2"
            KeyboardPart.StyleBass -> "panStyBass"
            KeyboardPart.StyleChord1 -> "panStyChord1"
            KeyboardPart.StyleChord2 -> "panStyChord2"
            KeyboardPart.StylePad -> "panStyPad"
            KeyboardPart.StylePhrase1 -> "panStyPhrase1"
            KeyboardPart.StylePhrase2 -> "panStyPhrase2"
            // Song channel names drop the leading zero of the enum constant, so SongCh09 maps to
            // panSongCh9 and SongCh10 to panSongCh10. The same holds in every lookup here.
            KeyboardPart.SongCh01 -> "panSongCh1"
            KeyboardPart.SongCh02 -> "panSongCh2"
            KeyboardPart.SongCh03 -> "panSongCh3"
            KeyboardPart.SongCh04 -> "panSongCh4"
            KeyboardPart.SongCh05 -> "panSongCh5"
            KeyboardPart.SongCh06 -> "panSongCh6"
            KeyboardPart.SongCh07 -> "panSongCh7"
            KeyboardPart.SongCh08 -> "panSongCh8"
            KeyboardPart.SongCh09 -> "panSongCh9"
            KeyboardPart.SongCh10 -> "panSongCh10"
            KeyboardPart.SongCh11 -> "panSongCh11"
            KeyboardPart.SongCh12 -> "panSongCh12"
            KeyboardPart.SongCh13 -> "panSongCh13"
            KeyboardPart.SongCh14 -> "panSongCh14"
            KeyboardPart.SongCh15 -> "panSongCh15"
            KeyboardPart.SongCh16 -> "panSongCh16"
            KeyboardPart.KeyboardMain -> "panMain"
            KeyboardPart.KeyboardLayer -> "panLayer"
            KeyboardPart.KeyboardLeft -> "panLeft"
            KeyboardPart.StyleOverall -> "panStyAll"
            KeyboardPart.SongOverall -> "panSongAll"
            else -> throw AssertionError()
        }
    }
}
