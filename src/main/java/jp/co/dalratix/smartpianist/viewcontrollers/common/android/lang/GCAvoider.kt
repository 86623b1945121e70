package jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang

/**
 * @brief ガベージコレクションを回避するためのタグだけ用意したinterface
 */
interface GCAvoider {
    /** Keeps the implementer reachable; the implementers that need it hold themselves. */
    fun avoidGC() {}
}
