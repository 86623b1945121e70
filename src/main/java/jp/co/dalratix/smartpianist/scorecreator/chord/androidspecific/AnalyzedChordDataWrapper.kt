/*
 * Wraps a chord analysis result that is held in native code and reached only through a Long handle
 * set at construction. Every property getter and setter passes that handle to a native function,
 * so nothing is cached on the Kotlin side and each read reflects the current native state. Besides
 * reading and editing root, type, bass and accidentals, the class can produce root and bass data
 * with capo or for a MIDI tick, compare two chords by handle, and play the chord as a short burst
 * of notes. Release a wrapper with destruction when it is no longer needed; nothing here guards
 * against using the handle after that.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

import android.media.AudioTrack
import android.os.Handler
import android.os.Looper

import jp.co.dalratix.smartpianist.scorecreator.chord.chordpreview.androidspecific.LocalAudioIO
import jp.co.dalratix.smartpianist.scorecreator.chord.chordpreview.androidspecific.MRAudioManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIAccidental
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIChordRoot
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIChordRootData
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIChordType

import kotlin.jvm.JvmStatic

class AnalyzedChordDataWrapper {
    /**
     * Opaque native handle. The no-argument and chord constructors get it from native code, while
     * the Long constructor adopts one the caller supplies.
     */
    val handler: Long

    companion object {
        @JvmStatic
        private external fun native_getChordRoot(chordRoot: Int): Int

        /**
         * A static native call that works on a bare root value. It needs no handle, so it can be
         * used without an instance.
         */
        @JvmStatic
        external fun native_getChordRootWithoutTranspose(chordRoot: Int): Int
    }

    constructor() {
        this.handler = native_initAnalyzedChordDataWrapper()
    }
    /**
     * Wraps an existing native handle without creating anything, so the caller decides who calls
     * destruction on it.
     */
    constructor(handler: Long) {
        this.handler = handler
    }
    /**
     * Passes the root id, the type raw value and the bass id to native code, which returns the
     * handle for the new chord.
     */
    constructor(root: CIChordRoot, type: CIChordType, onBass: CIChordRoot) {
        this.handler = native_initAnalyzedChordDataWrapperFromChord(
            root.id,
            type.rawValue,
            onBass.id
        )
    }
    /**
     * Frees the native chord. The handle field is neither cleared nor checked, so later calls
     * would still pass the same value.
     */
    fun destruction() {
        native_deleteAnalyzedChordDataWrapper(this.handler)
    }

    /**
     * Each access is a native round trip, so reading root twice costs two JNI calls but never
     * returns a stale value.
     */
    var root: Int
        get() {
            return native_getAnalyzedRoot(this.handler)
        }
        set(value) {
            native_setAnalyzedRoot(this.handler, value)
        }
    val accidentalRoot: Int
        get() {
            return native_getAnalyzedAccidentalRoot(this.handler)
        }

    var type: Int
        get() {
            return native_getAnalyzedType(this.handler)
        }
        set(value) {
            native_setAnalyzedType(this.handler, value)
        }

    var onBass: Int
        get() {
            return native_getAnalyzedOnBass(this.handler)
        }
        set(value) {
            native_setAnalyzedOnBass(this.handler, value)
        }
    val accidentalOnBass: Int
        get() {
            return native_getAnalyzedAccidentalOnBass(this.handler)
        }

    /**
     * A read-only trio of original values that the native side keeps alongside the editable root,
     * type and bass.
     */
    val originalRoot: Int
        get() {
            return native_getAnalyzedOriginalRoot(this.handler)
        }
    val originalType: Int
        get() {
            return native_getAnalyzedOriginalType(this.handler)
        }
    val originalOnBass: Int
        get() {
            return native_getAnalyzedOriginalOnBass(this.handler)
        }

    /**
     * Another read-only trio, fetched from native code on every access like the others.
     */
    val mahaRoot: Int
        get() {
            return native_getAnalyzedMahaRoot(this.handler)
        }
    val mahaType: Int
        get() {
            return native_getAnalyzedMahaType(this.handler)
        }
    val mahaOnBass: Int
        get() {
            return native_getAnalyzedMahaOnBass(this.handler)
        }

    /**
     * The non-null assertion turns a null native result into a NullPointerException instead of
     * returning null to callers.
     */
    fun rootDataWithCapoTranspose(withCapo: Boolean): CIChordRootData {
        return native_rootDataWithCapoTranspose(this.handler, withCapo)!!
    }
    fun rootDataForMIDI(tick: Long): CIChordRootData {
        return native_rootDataForMIDI(this.handler, tick)!!
    }

    fun onBassDataWithCapoTranspose(withCapo: Boolean): CIChordRootData {
        return native_onBassDataWithCapoTranspose(this.handler, withCapo)!!
    }
    fun onBassDataForMIDI(tick: Long): CIChordRootData {
        return native_onBassDataForMIDI(this.handler, tick)!!
    }

    /**
     * Plays the chord. Native code supplies the note numbers, each note is started with a MIDI
     * note-on, and all of them are stopped 500 ms later.
     */
    fun sound() {
        // A chord of type CC produces no sound and makes no native call.
        if (this.type == CIChordType.CIChordType_CC.rawValue) {
            return
        }

        val notesData: MRAudioManager.NotesData? = native_sound(this.handler)
        if (notesData != null) {
            val noteNumbers = notesData.noteNumbers!!
            val numberOfNotes = notesData.numberOfNotes

            val localAudioIO = MRAudioManager.localAudioIO
            // Starts the audio track only when there is none or it is not already playing. On
            // first use it creates the shared LocalAudioIO, whose callback pulls samples from the
            // tone generator.
            if (localAudioIO == null || localAudioIO.audioTrack.playState != AudioTrack.PLAYSTATE_PLAYING) {
                if (MRAudioManager.localAudioIO == null) {
                    val io = LocalAudioIO()
                    MRAudioManager.localAudioIO = io
                    io.callback = LocalAudioIO.OutputNotificationCallback { buffer, numFrames -> MRAudioManager.toneGenerator.generateWave(buffer, numFrames) }
                }
                MRAudioManager.localAudioIO!!.audioTrack.play()
            }
            // A Long counter so it can be compared with numberOfNotes; it is narrowed to Int to
            // index the array.
            var i: Long = 0
            while (i < numberOfNotes) {
                // MIDI note numbers run from 0 to 127, so larger values are skipped rather than
                // sent.
                if (noteNumbers[i.toInt()] < 128) {
                    // Status 0x90 is note-on on channel 1 with velocity 100, and the 3 is the
                    // message length.
                    val midiMessage = intArrayOf(0x90, noteNumbers[i.toInt()].toInt(), 100)
                    MRAudioManager.toneGenerator.sendMidiMessage(midiMessage, 3)
                }
                i++
            }

            // The release runs on the main looper after 500 ms and reuses the noteNumbers array
            // and count captured here, rather than asking native code again.
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable {
                    var i: Long = 0
                    while (i < numberOfNotes) {
                        if (noteNumbers[i.toInt()] < 128) {
                            // Status 0x80 is note-off for the same notes, using the same below-128
                            // filter as the note-on loop.
                            val midiMessage = intArrayOf(0x80, noteNumbers[i.toInt()].toInt(), 100)
                            MRAudioManager.toneGenerator.sendMidiMessage(midiMessage, 3)
                        }
                        i++
                    }
                },  500)
        }
    }

    /**
     * The accidental's value is converted to Int before it crosses into native code.
     */
    fun setAccidentalRoot(accidental: CIAccidental) {
        native_setAnalyzedAccidentalRoot(this.handler, accidental.value.toInt())
    }
    fun setAccidentalOnBass(accidental: CIAccidental) {
        native_setAnalyzedAccidentalOnBass(this.handler, accidental.value.toInt())
    }
    /**
     * Native code decides equality from both handles; no Kotlin fields are compared.
     */
    fun isEqualChord(otherChord: AnalyzedChordDataWrapper): Boolean {
        return native_isEqualChord(this.handler, otherChord.handler)
    }

    /**
     * Of the instance natives, the two initialisers return a new handle and every other one takes
     * a handle as its first argument.
     */
    private external fun native_initAnalyzedChordDataWrapper(): Long
    private external fun native_initAnalyzedChordDataWrapperFromChord(root: Int, type: Int, onBass: Int): Long
    private external fun native_getAnalyzedRoot(handler: Long): Int
    private external fun native_getAnalyzedAccidentalRoot(handler: Long): Int
    private external fun native_getAnalyzedType(handler: Long): Int
    private external fun native_getAnalyzedOnBass(handler: Long): Int
    private external fun native_getAnalyzedAccidentalOnBass(handler: Long): Int
    private external fun native_getAnalyzedOriginalRoot(handler: Long): Int
    private external fun native_getAnalyzedOriginalType(handler: Long): Int
    private external fun native_getAnalyzedOriginalOnBass(handler: Long): Int
    private external fun native_getAnalyzedMahaRoot(handler: Long): Int
    private external fun native_getAnalyzedMahaType(handler: Long): Int
    private external fun native_getAnalyzedMahaOnBass(handler: Long): Int
    /**
     * These four may return null, and the public wrappers above assert non-null.
     */
    private external fun native_rootDataWithCapoTranspose(handler: Long, withCapo: Boolean): CIChordRootData?
    private external fun native_rootDataForMIDI(handler: Long, tick: Long): CIChordRootData?
    private external fun native_onBassDataWithCapoTranspose(handler: Long, withCapo: Boolean): CIChordRootData?
    private external fun native_onBassDataForMIDI(handler: Long, tick: Long): CIChordRootData?
    private external fun native_sound(handler: Long): MRAudioManager.NotesData?
    private external fun native_setAnalyzedRoot(handler: Long, root: Int)
    private external fun native_setAnalyzedType(handler: Long, type: Int)
    private external fun native_setAnalyzedOnBass(handler: Long, onBass: Int)
    private external fun native_setAnalyzedAccidentalRoot(handler: Long, accidental: Int)
    private external fun native_setAnalyzedAccidentalOnBass(handler: Long, accidental: Int)
    private external fun native_deleteAnalyzedChordDataWrapper(handler: Long)
    private external fun native_isEqualChord(handler: Long, otherHandler: Long): Boolean
}
