/*
 * Holds a native object's handle. init creates the object through JNI and stores its handle,
 * finalize deletes it by that handle, and native_exeUnitTest takes the same handle as its
 * argument.
 */
package jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfanalyzectr.androidspecific

class SmfAnalyzeCtrWrapper {
    /** nativeインスタンス */
    val handle:Long

    //------------------------
    //初期化、解放
    //------------------------
    init {handle = native_initSmfAnalyzeCtrWrapper() ;}

    fun finalize() { native_deleteSmfAnalyzeCtrWrapper(handle); }

    //------------------------
    //JNI側メソッド
    //------------------------
    private external fun native_initSmfAnalyzeCtrWrapper(): Long
    private external fun native_deleteSmfAnalyzeCtrWrapper (handle: Long)
    external fun native_exeUnitTest (handle:Long): Long
}
