/*
 * Has the completion shape that waitForParameters takes; invoke ignores both arguments and throws
 * NullPointerException.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

class WaitPCSyncCallback : (Boolean, Map<Pid, Any?>) -> Unit {
    /**
     * 変更通知待機の同期処理のためのコールバックです。呼ばれると常に例外を投げます。
     */
    override fun invoke(
        received: Boolean,
        values: Map<Pid, Any?>
    ) {
        throw NullPointerException()
    }

}
