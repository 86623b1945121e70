/*
 * Creates a native object in the constructor and keeps its handle. Each external setter takes that
 * handle first to change one setting on that object.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific

class SimplificationData {

    @JvmField
    var nativeHandle: Long = 0

    init {
        nativeHandle = native_initSimplificationDataWrapper()
    }

    external fun native_initSimplificationDataWrapper(): Long
    external fun native_deleteSimplificationData(handler: Long)
    external fun native_setUseOnBass(handler: Long, flag: Boolean)
    external fun native_setUseTranspose(handler: Long, flag: Boolean)
    external fun native_setUseChordTypes(handler: Long, ArrayTypes: IntArray)
    external fun native_setMode(handler: Long, mode: Int)

    companion object

}
