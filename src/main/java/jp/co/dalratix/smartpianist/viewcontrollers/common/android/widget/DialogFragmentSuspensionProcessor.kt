/*
 * Extends SuspensionProcessor with dialog builders that can be told to close and later reopen.
 * startSuspension asks each builder to suspend and sets suspended; resume runs the inherited
 * pending processes, then, only if suspended, resumes every builder and clears the flag.
 * markSuspended sets the flag without touching builders; both it and startSuspension do nothing
 * when the list is empty.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

/**
 * 再開操作を伴う処理保留の親クラス.
 *
 * @see SuspensionProcessor
 */
abstract class DialogFragmentSuspensionProcessor() :
    SuspensionProcessor() {
    var suspended: Boolean = false

    /** ダイアログビルダーリスト */
    protected var builders: MutableList<AbstractBuilder> = ArrayList<AbstractBuilder>()

    /**
     * ダイアログの表示要求.
     *
     *
     * まず自身のリストにあるプロセスを実行し、
     * 次に保留しているダイアログのビルダーに対して表示要求を行う。
     *
     */
    override fun resume() {
        runPendingProcesses()

        // Builders resume only after pending processes have run.
        if (suspended) {
            if (!builders.isEmpty()) {
                for (b in builders) {
                    b.resume()
                }
            }

            suspended = false
        }
    }

    /**
     * 処理の保留開始.
     *
     *
     * ビルダーが存在する場合、各ダイアログを閉じる要求を行い、処理保留が行われたことを記録する。
     *
     */
    fun startSuspension() {
        if (!isBuilderListEmpty) {
            for (b in builders) {
                b.suspend()
            }

            suspended = true
        }
    }

    /**
     * 保留したことのマーク
     */
    fun markSuspended() {
        if (!isBuilderListEmpty) {
            suspended = true
        }
    }

    /**
     * 全ての要素を初期状態に戻す.
     */
    open fun clearState() {
        // suspended is left as is, so a later resume with an empty list only resets the flag.
        processes.clear()
        builders.clear()
    }

    protected val isBuilderListEmpty: Boolean
        /**
         * ダイアログのビルダーリストの状態を取得する.
         *
         * @return ビルダーリストが空の場合 true
         */
        get() = builders.isEmpty()

    /**
     * 抽象ビルダー。
     */
    abstract class AbstractBuilder() {
        /**
         * 表示要求したダイアログを閉じる要求.
         */
        abstract fun suspend()

        /**
         * ダイアログの表示要求.
         */
        abstract fun resume()
    }
}
