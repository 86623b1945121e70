/*
 * Holds one mutable snapshot of instrument settings, from tuning and touch response through
 * metronome, style, speaker EQ and score display. Every field has a default, so calling the
 * constructor with no arguments yields a complete state. Callers read and overwrite the public
 * properties directly, and the class adds no logic beyond one extra setter for the aux volume.
 * Because it is a data class, equals, hashCode, copy and toString all derive from every
 * constructor property.
 */
package app.state

import app.filter.AudioFormat
import app.settings7.AutoOffTime
import app.settings7.BellVoice
import app.settings7.ColorTone
import app.settings7.Hardness
import app.settings7.KeyFollowMode
import app.settings7.LockMode
import app.settings7.MidiNote
import app.settings7.OpenState
import app.settings7.Region
import app.settings7.Sign
import app.settings7.SwitchMode
import app.settings7.VariableFixMode
import app.song.PageSize
import app.ralrerix.LampTiming
import app.ralrerix.NoteDivision

/**
 * Every property is a var, so changing any field also changes equals and hashCode, and an instance
 * must not be mutated while it is a key in a hash-based map or set. The volumeAux property already
 * compiles to a JVM setter setVolumeAux(long), so the explicit setVolumeAux below is given the JVM
 * name changeVolumeAux to avoid a signature clash. Kotlin code still calls it setVolumeAux, while
 * Java code calls it changeVolumeAux.
 */
data class LocalBackupState (
    var masterTune:             Double = -999.9,
    var keyboardTouchCurve:     Hardness = Hardness.Medium,
    var keyboardFixVelocity:    Long = 0,
    var splitpointLeft:         MidiNote = MidiNote.F_SHARP_2,
    var splitpointStyle:        MidiNote = MidiNote.F_SHARP_2,
    var metronomeVolume:        Long = 0,
    var metronomeSound:         BellVoice = BellVoice.BellOff,
    var volumeAux:              Long = 0,
    var metronomeRhythmVolume:  Long = 0,
    var chordDetectionArea:     NameLength = NameLength.Full,
    var chordDetectionAreaOnOff: Boolean = true,
    var styleIntroOnOff:        Boolean = true,
    var styleEndingOnOff:       Boolean = true,
    var styleTempoReset:        LockMode = LockMode.Reset,
    var autoPowerOff:           AutoOffTime = AutoOffTime._30min,
    var audioRecFormat:         AudioFormat = AudioFormat.AAC,
    var instrumentRegion:       Region = Region.Overseas,
    var wallEQOnOff:            Boolean = false,      // true:on false:off
    var auxOutVolumeFix:        VariableFixMode = VariableFixMode.Variable,
    var volumeLimiter:          Boolean = false,
    var volumeLimitPoint:       Long = 50,
    var brilliance:             ColorTone = ColorTone.Normal,
    var brillianceUserLow:      Long = 0,
    var brillianceUserMid:      Long = 0,
    var brillianceUserHigh:     Long = 0,
    var halfPedalPointSustain:  Long = 0,
    var halfPedalPointSoft:     Long = 0,
    var guideLampDispNoteLength: NoteDivision = NoteDivision.Sixteenth,
    var guideLampOnOff:         Boolean = true,   // true : on false: off
    var guideType:              KeyFollowMode = KeyFollowMode.FollowLights,
    var guideLampTiming:        LampTiming = LampTiming.Just,
    var quickStart:             Boolean = true,
    var songScoreSize:          PageSize = PageSize.Medium,
    var songScoreChordOnOff:    Boolean = true,
    var songScoreLyricOnOff:    Boolean = true,
    var songChordLyricOnOff:    Boolean = true,
    var songLyricChordOnOff:    Boolean = true,
    var songLyricLanguage:      Long = 0,
    var trsVolume:              Long = 0,
    var auxPedalPolarity:       Sign = Sign.Plus,
    var dependsOnMain:          Boolean = true,
    var speakerMode:            SwitchMode = SwitchMode.HPSwitch,
    var binauralOnOff:          Boolean = true,
    var soundCollectionEQ:      OpenState = OpenState.Open,
    var speakerEQGainBand1:     Long = 0,
    var speakerEQGainBand2:     Long = 0,
    var speakerEQGainBand3:     Long = 0,
    var intAcoustControlOnOff:  Boolean = true,
    var intAcoustControlDepth:  Long = 0,
    var auxNoiseGateOnOff:      Boolean = true
) {
    // The aux input volume's setter in the call form the volume use cases use
    @JvmName("changeVolumeAux")
    fun setVolumeAux(value: Long) { volumeAux = value }
}
