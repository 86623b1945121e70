/*
 * Exposes chord naming and key-signature functions from native code through one Kotlin object.
 * Each public method forwards its arguments to a matching private external function. Enum
 * arguments are sent as their integer id or value, and some integer results are mapped back to
 * enums. Key-signature root and type keep no Kotlin copy, so each get and set goes to native code.
 * Methods with non-null results apply !!, so a null from native code becomes a
 * NullPointerException; the nullable name lookups return null unchanged.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo

/**
 * ChordInfo関連のwrapper
 */
object ChordInfoWrapper {
    /**
     * These external declarations bind through JNI, so the native library that implements them
     * must already be loaded before any call, or the JVM throws UnsatisfiedLinkError.
     */
    private external fun native_getChordRootDataFromExChordRoot(chordRoot: Int): CIChordRootData?
    private external fun native_getChordTypeData(chordType: Int, ignoresMajor: Boolean): CIChordTypeData?
    private external fun native_setKeySignatureByModelValue(modelValue: Int)
    private external fun native_getCurrentKeySignatureForModel(): Int
    private external fun native_getExChordRootFromChordRootData(ci: CIChordRootData): Int
    private external fun native_textOfAccidental(accident: Short): String?
    private external fun native_RootNameOfRootData(chordRootData: CIChordRootData): ChordRootTextData?
    private external fun native_typeNameOfTypeData(chordTypeData: CIChordTypeData, ignoringMajor: Boolean): ChordTypeTextData?
    private external fun native_rootNameOfChord(chordDataWrapperPtr: Long, withCapo: Boolean): ChordRootTextData?
    private external fun native_typeNameOfChord(chordDataWrapperPtr: Long, ignoringMajor: Boolean): ChordTypeTextData?
    private external fun native_onBassNameOfChord(chordDataWrapperPtr: Long, ignoringOnBass: Boolean, withoutOn: Boolean, withCapo: Boolean): ChordRootTextData?
    private external fun native_onBassNameOfOnBassData(chordRoot: CIChordRootData, onBass: CIChordRootData?, withoutOn: Boolean): ChordRootTextData?
    private external fun native_keysOfChord(chordDataWrapperPtr:Long, isCapo:Boolean): ArrayList<Int>?
    val CIChordCancelName = "No Chord"

    private external fun native_getChordKeySignatureRoot(): Int
    private external fun native_setChordKeySignatureRoot(keySignatureRoot: Int)
    private external fun native_getChordKeySignatureType(): Int
    private external fun native_setChordKeySignatureType(keySignatureType: Int)
    private external fun native_keySignatureName(withCapo: Boolean): ChordRootTextData?

    var keySignatureRoot: CIChordRoot
        get() = CIChordRoot.fromId(native_getChordKeySignatureRoot())
        set(value) = native_setChordKeySignatureRoot(value.id)

    /**
     * Read through CIKeySignatureType.fromValue and written as .value, whereas the root property
     * above maps through fromId and .id.
     */
    var keySignatureType: CIKeySignatureType
        get() = CIKeySignatureType.fromValue(native_getChordKeySignatureType())
        set(value) = native_setChordKeySignatureType(value.value)

    /**
     * A null from native code throws NullPointerException here rather than reaching the caller.
     */
    fun keySignatureName(withCapo: Boolean): ChordRootTextData = native_keySignatureName(withCapo)!!

    /**
     * The return type is inferred as the nullable ArrayList from native code, so callers must
     * handle null; the Long handle is passed on unchecked.
     */
    fun keysOfChord(chordDataWrapperPtr: Long, withCapo: Boolean) = native_keysOfChord(chordDataWrapperPtr, withCapo)
    /**
     * Sends the enum's id; like the two lines below it, a null result throws NullPointerException.
     */
    fun getChordRootDataFromExChordRoot(chordRoot: CIExChordRoot): CIChordRootData = native_getChordRootDataFromExChordRoot(chordRoot.id)!!
    fun getChordTypeData(chordType: CIChordType, ignoringMajor: Boolean): CIChordTypeData = native_getChordTypeData(chordType.id,ignoringMajor)!!
    fun setKeySignatureByModelValue(modelValue: Int) = native_setKeySignatureByModelValue(modelValue)
    fun getCurrentKeySignatureForModel(): Int = native_getCurrentKeySignatureForModel()

    /**
     * Maps the native integer back to an enum with a linear search of CIExChordRoot.values(),
     * returning the first entry whose id matches.
     */
    fun getExChordRootFromChordRootData(ciChordRootData: CIChordRootData): CIExChordRoot {
        val chordRoot = native_getExChordRootFromChordRootData(ciChordRootData)
        for (ci in CIExChordRoot.values()) {
            if (ci.id == chordRoot) {
                return ci
            }
        }

        // Reached when no CIExChordRoot entry has the id returned by native code.
        throw IllegalArgumentException()
    }

    /**
     * Non-null return: a null text from native code throws NullPointerException.
     */
    fun textOfAccidental(accidental: Short): String = native_textOfAccidental(accidental)!!

    fun rootNameOfRootData(chordRootData: CIChordRootData): ChordRootTextData? {
        return native_RootNameOfRootData(chordRootData)
    }

    fun typeNameOfTypeData(chordTypeData: CIChordTypeData, ignoringMajor: Boolean): ChordTypeTextData? {
        return native_typeNameOfTypeData(chordTypeData, ignoringMajor)
    }

    /**
     * The Long handle goes straight to native code with no check; a null result is returned as is.
     */
    fun rootNameOfChord(chordDataWrapperPtr: Long, withCapo: Boolean): ChordRootTextData? {
        return native_rootNameOfChord(chordDataWrapperPtr, withCapo)
    }

    fun typeNameOfChord(chordDataWrapperPtr: Long, ignoringMajor: Boolean): ChordTypeTextData? {
        return native_typeNameOfChord(chordDataWrapperPtr, ignoringMajor)
    }

    fun onBassNameOfChord(chordDataWrapperPtr: Long, ignoringOnBass: Boolean, withoutOn: Boolean, withCapo: Boolean): ChordRootTextData? {
        // The elvis only returns early on null, so the result equals the native return value.
        val result = native_onBassNameOfChord(chordDataWrapperPtr, ignoringOnBass, withoutOn, withCapo) ?: return null
        return result
    }

    fun onBassNameOfOnBassData(onBassData: CIChordRootData, rootData: CIChordRootData?, withoutOn: Boolean): ChordRootTextData? {
        return native_onBassNameOfOnBassData(onBassData, rootData, withoutOn)
    }
}
