package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NSLock

/**
 * 完了ハンドラを管理するキュー。
 */
class CompletionDataQueue<CompletionType> constructor () {

    /**
     * enqueue and removeForPid read or change this list only while holding lock.
     */
    var completionDatas: MutableList<CompletionData<CompletionType>> = mutableListOf()
    val lock: NSLock = NSLock()

    /**
     * 引数で指定した完了ハンドラをキューに加えます。
     * @param completionData    完了ハンドラ
     */
    fun enqueue (completionData: CompletionData<CompletionType>) {
        try {
            this.lock.innerLock.lock()
            this.completionDatas.add(completionData)
        } finally {
            this.lock.innerLock.unlock()
        }
    }

    /**
     * 引数で指定したパラメータ ID を持つ完了ハンドラをキューから取り出して返します。
     * @param  pid パラメータ ID
     * @return 完了ハンドラ、見つからない場合は null を返します。
     */
    /** Takes the handler of the parameter out (the name some callers use). */
    fun dequeue(pid: Pid): CompletionData<CompletionType>? = removeForPid(pid)

    fun removeForPid (pid: Pid): CompletionData<CompletionType>? {
        try {
            this.lock.innerLock.lock()
            // Only the first match is taken, so several entries for the same pid come out in the
            // order they were enqueued.
            val index = this.completionDatas.indexOfFirst { pid == it.pid }
            if (index == -1) {
                // With no match, the queue is left unchanged.
                return null
            }
            return this.completionDatas.removeAt(index)
        } finally {
            this.lock.innerLock.unlock()
        }
    }
}
