/*
 * Converts between the app's KeyboardPart and the model's PBPart by pairing 32 parts of the same
 * name: three keyboard parts, song overall with sixteen song channels, style overall with eight
 * style parts, and three audio inputs. toPartType and fromPartType are inverses over these parts,
 * so a KeyboardPart sent through both comes back unchanged. PartLookup depends on toPartType to
 * match part entries in a voice category, and from and fromPart are extra names for fromPartType.
 */
@file:JvmName("PartTypeMapping")

package app.registration

import app.model3.PBPart
import app.state.KeyboardPart

/**
 * Compares the value against each named PBPart in turn and returns the first match, so
 * PBPart.StyleBass yields KeyboardPart.StyleBass. A PBPart value outside these 32 reaches the
 * final branch and throws AssertionError instead of returning, so a part added to the model can
 * only be read once it has a branch here.
 */
fun KeyboardPart.Parts.fromPartType(part: PBPart): KeyboardPart {
    val partGroups: KeyboardPart =
        if (part == PBPart.KeyboardMain) KeyboardPart.KeyboardMain
        else if (part == PBPart.KeyboardLayer) KeyboardPart.KeyboardLayer
        else if (part == PBPart.KeyboardLeft) KeyboardPart.KeyboardLeft
        else if (part == PBPart.SongOverall) KeyboardPart.SongOverall
        else if (part == PBPart.SongCh01) KeyboardPart.SongCh01
        else if (part == PBPart.SongCh02) KeyboardPart.SongCh02
        else if (part == PBPart.SongCh03) KeyboardPart.SongCh03
        else if (part == PBPart.SongCh04) KeyboardPart.SongCh04
        else if (part == PBPart.SongCh05) KeyboardPart.SongCh05
        else if (part == PBPart.SongCh06) KeyboardPart.SongCh06
        else if (part == PBPart.SongCh07) KeyboardPart.SongCh07
        else if (part == PBPart.SongCh08) KeyboardPart.SongCh08
        else if (part == PBPart.SongCh09) KeyboardPart.SongCh09
        else if (part == PBPart.SongCh10) KeyboardPart.SongCh10
        else if (part == PBPart.SongCh11) KeyboardPart.SongCh11
        else if (part == PBPart.SongCh12) KeyboardPart.SongCh12
        else if (part == PBPart.SongCh13) KeyboardPart.SongCh13
        else if (part == PBPart.SongCh14) KeyboardPart.SongCh14
        else if (part == PBPart.SongCh15) KeyboardPart.SongCh15
        else if (part == PBPart.SongCh16) KeyboardPart.SongCh16
        else if (part == PBPart.StyleOverall) KeyboardPart.StyleOverall
        else if (part == PBPart.StyleRhythm1) KeyboardPart.StyleRhythm1
        else if (part == PBPart.StyleRhythm2) KeyboardPart.StyleRhythm2
        else if (part == PBPart.StyleBass) KeyboardPart.StyleBass
        else if (part == PBPart.StyleChord1) KeyboardPart.StyleChord1
        else if (part == PBPart.StyleChord2) KeyboardPart.StyleChord2
        else if (part == PBPart.StylePad) KeyboardPart.StylePad
        else if (part == PBPart.StylePhrase1) KeyboardPart.StylePhrase1
        else if (part == PBPart.StylePhrase2) KeyboardPart.StylePhrase2
        else if (part == PBPart.Mic) KeyboardPart.Mic
        else if (part == PBPart.WirelessLANAudio) KeyboardPart.WirelessLANAudio
        else if (part == PBPart.AuxIn) KeyboardPart.AuxIn
        else throw AssertionError()
    return partGroups
}

/**
 * The when has no else branch, so Kotlin requires every KeyboardPart value to be listed. Adding a
 * part to KeyboardPart stops compilation until it is mapped here, and fromPartType needs the
 * matching branch to keep the two inverse.
 */
fun KeyboardPart.toPartType(): PBPart {
    return when (this) {
        KeyboardPart.KeyboardMain -> PBPart.KeyboardMain
        KeyboardPart.KeyboardLayer -> PBPart.KeyboardLayer
        KeyboardPart.KeyboardLeft -> PBPart.KeyboardLeft
        KeyboardPart.SongOverall -> PBPart.SongOverall
        KeyboardPart.SongCh01 -> PBPart.SongCh01
        KeyboardPart.SongCh02 -> PBPart.SongCh02
        KeyboardPart.SongCh03 -> PBPart.SongCh03
        KeyboardPart.SongCh04 -> PBPart.SongCh04
        KeyboardPart.SongCh05 -> PBPart.SongCh05
        KeyboardPart.SongCh06 -> PBPart.SongCh06
        KeyboardPart.SongCh07 -> PBPart.SongCh07
        KeyboardPart.SongCh08 -> PBPart.SongCh08
        KeyboardPart.SongCh09 -> PBPart.SongCh09
        KeyboardPart.SongCh10 -> PBPart.SongCh10
        KeyboardPart.SongCh11 -> PBPart.SongCh11
        KeyboardPart.SongCh12 -> PBPart.SongCh12
        KeyboardPart.SongCh13 -> PBPart.SongCh13
        KeyboardPart.SongCh14 -> PBPart.SongCh14
        KeyboardPart.SongCh15 -> PBPart.SongCh15
        KeyboardPart.SongCh16 -> PBPart.SongCh16
        KeyboardPart.StyleOverall -> PBPart.StyleOverall
        KeyboardPart.StyleRhythm1 -> PBPart.StyleRhythm1
        KeyboardPart.StyleRhythm2 -> PBPart.StyleRhythm2
        KeyboardPart.StyleBass -> PBPart.StyleBass
        KeyboardPart.StyleChord1 -> PBPart.StyleChord1
        KeyboardPart.StyleChord2 -> PBPart.StyleChord2
        KeyboardPart.StylePad -> PBPart.StylePad
        KeyboardPart.StylePhrase1 -> PBPart.StylePhrase1
        KeyboardPart.StylePhrase2 -> PBPart.StylePhrase2
        KeyboardPart.Mic -> PBPart.Mic
        KeyboardPart.WirelessLANAudio -> PBPart.WirelessLANAudio
        KeyboardPart.AuxIn -> PBPart.AuxIn
    }
}

// fromPartType under the names the voice category loaders call it by
fun KeyboardPart.Parts.from(part: PBPart): KeyboardPart = fromPartType(part)

/**
 * Behaves the same as from: both only delegate, so any change to fromPartType reaches both names.
 */
fun KeyboardPart.Parts.fromPart(part: PBPart): KeyboardPart = fromPartType(part)
