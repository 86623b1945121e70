package jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang

/**
 * @brief ガベージコレクションを回避するためのタグだけ用意したinterface
 */
interface GCAvoider {
    /** Keeps this object strongly reachable for the rest of the process. */
    fun avoidGC() {
        synchronized(kept) { kept.add(this) }
    }

    companion object {
        private val kept = mutableListOf<GCAvoider>()
    }
}
