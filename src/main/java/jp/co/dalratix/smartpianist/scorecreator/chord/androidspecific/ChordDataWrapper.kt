/*
 * Holds a chord's root, type and on-bass value as a native object. The constructor allocates the
 * object and keeps its handle, each getter reads a value back through that handle, and finalize
 * frees it when the wrapper is collected.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

class ChordDataWrapper(root: Int, type: Int, onBass: Int) {
    val handler: Long

    init {

        handler = native_initChordDataWrapper(root, type, onBass)
    }

    /**
     * Runs when the wrapper is garbage-collected. No other method frees the native object.
     */
    fun finalize() {
        destruction()
    }

    private fun destruction() {
        native_deleteChordDataWrapper(handler)
    }

    fun getOnBass(): Int {
        return native_getOnBass(handler)
    }

    fun getRoot(): Int {
        return native_getRoot(handler)
    }

    fun getType(): Int {
        return native_getType(handler)
    }

    /**
     * Compares the three native values rather than the handles, so separate wrappers of the same
     * chord are equal.
     */
    fun isEqualChord(otherChord: ChordDataWrapper): Boolean {
        return getRoot() == otherChord.getRoot() && getType() == otherChord.getType()
                && getOnBass() == otherChord.getOnBass()
    }

    private external fun native_deleteChordDataWrapper(handle: Long)

    private external fun native_getOnBass(handle: Long): Int

    private external fun native_getRoot(handle: Long): Int

    private external fun native_getType(handle: Long): Int

    private external fun native_initChordDataWrapper(root: Int, type: Int, onBass: Int): Long
}
