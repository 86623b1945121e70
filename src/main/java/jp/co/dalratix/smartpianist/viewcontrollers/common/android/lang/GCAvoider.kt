package jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang

import android.support.v4.media.session.MediaSessionCompat

/**
 * @brief ガベージコレクションを回避するためのタグだけ用意したinterface
 */
interface GCAvoider {
    /** Keeps this object strongly reachable for the rest of the process. */
    fun avoidGC() {
        MediaSessionCompat.I(this)
    }
}
