package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager

/**
 * Contract for invoking a callback repeatedly while an increment or decrement is held.
 */
interface IncDecLongPressHandling {
    /**
     * インクリメントまたはデクリメントがリピートするかを設定し、リピート時は繰り返し呼び出される.
     * @param{IncOrDec} type は inc または dec が設定され、処理対象を表す.
     * @param{Boolean} repeating はリピート処理を開始する場合 true、リピートを停止する場合は false が設定される.
     * @param{(() -> Unit)?} callback はリピート時に繰り返し呼び出される.
     */
    fun setRepeating(type: IncOrDec, repeating: Boolean, callback: (() -> Unit)?)
}
