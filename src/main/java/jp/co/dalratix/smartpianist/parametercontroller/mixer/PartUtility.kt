/*
 * Resolves a raw parameter id to the mixer Part it controls by matching the result of
 * MediaSessionCompat.G5 on that id against groups of Pid constants. Each group of constants leads
 * to one Part, and an id that falls in no group yields null.
 */
package jp.co.dalratix.smartpianist.parametercontroller.mixer

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * Holds no fields; the single lookup below is its only member, so callers use it as
 * PartUtility.pidToPart(id) without creating an instance.
 */
object PartUtility {
    /**
     * Maps a raw parameter id to the mixer part it belongs to, or null if it belongs to none.
     */
    fun pidToPart(pid: Int): Part? {
        // Kotlin checks the branches top to bottom and the first match wins, so a constant listed
        // in two groups would resolve to the earlier part. Anything unmatched reaches else and
        // returns null, which callers must read as "not a mixer part" rather than as an error.
        return when (MediaSessionCompat.G5(pid)) {
            // Main keyboard part: pan, reverb depth, volume, on/off, voice select, voice index and
            // octave, plus brightness, which appears in no other group.
            Pid.PAN_MAIN,
            Pid.REV_DEPTH_MAIN,
            Pid.VOLUME_MAIN,
            Pid.PART_ON_OFF_MAIN,
            Pid.VOICE_SELECT_MAIN,
            Pid.PART_VOICE_INDEX_MAIN,
            Pid.PART_OCTAVE_MAIN,
            Pid.BRIGHTNESS_MAIN -> Part.keyboardMain

            // The left-hand part takes the same seven kinds as main but has no brightness entry.
            Pid.PAN_LEFT,
            Pid.REV_DEPTH_LEFT,
            Pid.VOLUME_LEFT,
            Pid.PART_ON_OFF_LEFT,
            Pid.VOICE_SELECT_LEFT,
            Pid.PART_VOICE_INDEX_LEFT,
            Pid.PART_OCTAVE_LEFT -> Part.keyboardLeft

            // The layer part mirrors the left-hand group exactly, again without brightness.
            Pid.PAN_LAYER,
            Pid.REV_DEPTH_LAYER,
            Pid.VOLUME_LAYER,
            Pid.PART_ON_OFF_LAYER,
            Pid.VOICE_SELECT_LAYER,
            Pid.PART_VOICE_INDEX_LAYER,
            Pid.PART_OCTAVE_LAYER -> Part.keyboardLayer

            // The overall style level covers only pan, reverb depth and volume; unlike the
            // per-track style parts below, it has no on/off id here.
            Pid.PAN_STY_ALL,
            Pid.REV_DEPTH_STY_ALL,
            Pid.VOLUME_STY_ALL -> Part.styleOverall

            // Each style track from here down to the mic group maps the same four kinds: pan,
            // reverb depth, volume and on/off. For example, VOLUME_STY_BASS resolves to styleBass.
            Pid.PAN_STY_RHYTHM1,
            Pid.REV_DEPTH_STY_RHYTHM1,
            Pid.VOLUME_STY_RHYTHM1,
            Pid.PART_ON_OFF_STY_RHYTHM1 -> Part.styleRhythm1

            Pid.PAN_STY_RHYTHM2,
            Pid.REV_DEPTH_STY_RHYTHM2,
            Pid.VOLUME_STY_RHYTHM2,
            Pid.PART_ON_OFF_STY_RHYTHM2 -> Part.styleRhythm2

            Pid.PAN_STY_BASS,
            Pid.REV_DEPTH_STY_BASS,
            Pid.VOLUME_STY_BASS,
            Pid.PART_ON_OFF_STY_BASS -> Part.styleBass

            Pid.PAN_STY_CHORD1,
            Pid.REV_DEPTH_STY_CHORD1,
            Pid.VOLUME_STY_CHORD1,
            Pid.PART_ON_OFF_STY_CHORD1 -> Part.styleChord1

            Pid.PAN_STY_CHORD2,
            Pid.REV_DEPTH_STY_CHORD2,
            Pid.VOLUME_STY_CHORD2,
            Pid.PART_ON_OFF_STY_CHORD2 -> Part.styleChord2

            Pid.PAN_STY_PAD,
            Pid.REV_DEPTH_STY_PAD,
            Pid.VOLUME_STY_PAD,
            Pid.PART_ON_OFF_STY_PAD -> Part.stylePad

            Pid.PAN_STY_PHRASE1,
            Pid.REV_DEPTH_STY_PHRASE1,
            Pid.VOLUME_STY_PHRASE1,
            Pid.PART_ON_OFF_STY_PHRASE1 -> Part.stylePhrase1

            Pid.PAN_STY_PHRASE2,
            Pid.REV_DEPTH_STY_PHRASE2,
            Pid.VOLUME_STY_PHRASE2,
            Pid.PART_ON_OFF_STY_PHRASE2 -> Part.stylePhrase2

            // The mic part uses the same four kinds as a style track, with no voice-related id.
            Pid.PAN_MIC,
            Pid.REV_DEPTH_MIC,
            Pid.VOLUME_MIC,
            Pid.PART_ON_OFF_MIC -> Part.mic

            // The overall song level, like the overall style level, has only pan, reverb depth and
            // volume.
            Pid.PAN_SONG_ALL,
            Pid.REV_DEPTH_SONG_ALL,
            Pid.VOLUME_SONG_ALL -> Part.songOverall

            // Each of the 16 song channels adds a fifth kind, VOICE_NUM, to the usual four.
            // Channel n maps to a zero-padded Part name, so PAN_SONG_CH9 gives songCh09 while
            // PAN_SONG_CH10 gives songCh10.
            Pid.PAN_SONG_CH1,
            Pid.REV_DEPTH_SONG_CH1,
            Pid.VOLUME_SONG_CH1,
            Pid.PART_ON_OFF_SONG_CH1,
            Pid.VOICE_NUM_SONG_CH1 -> Part.songCh01

            Pid.PAN_SONG_CH2,
            Pid.REV_DEPTH_SONG_CH2,
            Pid.VOLUME_SONG_CH2,
            Pid.PART_ON_OFF_SONG_CH2,
            Pid.VOICE_NUM_SONG_CH2 -> Part.songCh02

            Pid.PAN_SONG_CH3,
            Pid.REV_DEPTH_SONG_CH3,
            Pid.VOLUME_SONG_CH3,
            Pid.PART_ON_OFF_SONG_CH3,
            Pid.VOICE_NUM_SONG_CH3 -> Part.songCh03

            Pid.PAN_SONG_CH4,
            Pid.REV_DEPTH_SONG_CH4,
            Pid.VOLUME_SONG_CH4,
            Pid.PART_ON_OFF_SONG_CH4,
            Pid.VOICE_NUM_SONG_CH4 -> Part.songCh04

            Pid.PAN_SONG_CH5,
            Pid.REV_DEPTH_SONG_CH5,
            Pid.VOLUME_SONG_CH5,
            Pid.PART_ON_OFF_SONG_CH5,
            Pid.VOICE_NUM_SONG_CH5 -> Part.songCh05

            Pid.PAN_SONG_CH6,
            Pid.REV_DEPTH_SONG_CH6,
            Pid.VOLUME_SONG_CH6,
            Pid.PART_ON_OFF_SONG_CH6,
            Pid.VOICE_NUM_SONG_CH6 -> Part.songCh06

            Pid.PAN_SONG_CH7,
            Pid.REV_DEPTH_SONG_CH7,
            Pid.VOLUME_SONG_CH7,
            Pid.PART_ON_OFF_SONG_CH7,
            Pid.VOICE_NUM_SONG_CH7 -> Part.songCh07

            Pid.PAN_SONG_CH8,
            Pid.REV_DEPTH_SONG_CH8,
            Pid.VOLUME_SONG_CH8,
            Pid.PART_ON_OFF_SONG_CH8,
            Pid.VOICE_NUM_SONG_CH8 -> Part.songCh08

            Pid.PAN_SONG_CH9,
            Pid.REV_DEPTH_SONG_CH9,
            Pid.VOLUME_SONG_CH9,
            Pid.PART_ON_OFF_SONG_CH9,
            Pid.VOICE_NUM_SONG_CH9 -> Part.songCh09

            Pid.PAN_SONG_CH10,
            Pid.REV_DEPTH_SONG_CH10,
            Pid.VOLUME_SONG_CH10,
            Pid.PART_ON_OFF_SONG_CH10,
            Pid.VOICE_NUM_SONG_CH10 -> Part.songCh10

            Pid.PAN_SONG_CH11,
            Pid.REV_DEPTH_SONG_CH11,
            Pid.VOLUME_SONG_CH11,
            Pid.PART_ON_OFF_SONG_CH11,
            Pid.VOICE_NUM_SONG_CH11 -> Part.songCh11

            Pid.PAN_SONG_CH12,
            Pid.REV_DEPTH_SONG_CH12,
            Pid.VOLUME_SONG_CH12,
            Pid.PART_ON_OFF_SONG_CH12,
            Pid.VOICE_NUM_SONG_CH12 -> Part.songCh12

            Pid.PAN_SONG_CH13,
            Pid.REV_DEPTH_SONG_CH13,
            Pid.VOLUME_SONG_CH13,
            Pid.PART_ON_OFF_SONG_CH13,
            Pid.VOICE_NUM_SONG_CH13 -> Part.songCh13

            Pid.PAN_SONG_CH14,
            Pid.REV_DEPTH_SONG_CH14,
            Pid.VOLUME_SONG_CH14,
            Pid.PART_ON_OFF_SONG_CH14,
            Pid.VOICE_NUM_SONG_CH14 -> Part.songCh14

            Pid.PAN_SONG_CH15,
            Pid.REV_DEPTH_SONG_CH15,
            Pid.VOLUME_SONG_CH15,
            Pid.PART_ON_OFF_SONG_CH15,
            Pid.VOICE_NUM_SONG_CH15 -> Part.songCh15

            Pid.PAN_SONG_CH16,
            Pid.REV_DEPTH_SONG_CH16,
            Pid.VOLUME_SONG_CH16,
            Pid.PART_ON_OFF_SONG_CH16,
            Pid.VOICE_NUM_SONG_CH16 -> Part.songCh16

            // The aux input part is reachable only through its volume id.
            Pid.VOLUME_AUX -> Part.auxIn

            // The metronome rhythm volume is the only id mapped to the rhythm part; every id not
            // matched by this point falls through to null.
            Pid.METRONOME_RHYTHM_VOLUME -> Part.rhythm

            else -> null
        }
    }
}
