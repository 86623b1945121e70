package jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang

import android.support.v4.media.session.MediaSessionCompat

/**
 * @brief ガベージコレクションを回避するためのタグだけ用意したinterface
 */
interface GCAvoider {
    /** Keeps this object alive for the rest of the process. */
    fun avoidGC() {
        MediaSessionCompat.I(this)
    }

    /** Keeps the object alive (the name some implementers call it under). */
    fun avoidGc(target: GCAvoider) = MediaSessionCompat.I(target)
    fun register() = avoidGC()
}

/** Keeps the object alive for the rest of the process. */
fun registerGCAvoider(target: GCAvoider) = MediaSessionCompat.I(target)
