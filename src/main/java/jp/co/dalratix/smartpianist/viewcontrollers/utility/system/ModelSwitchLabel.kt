package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

/**
 * 모델 전환 셀에 표시하는 텍스트 (디버그용)
 */
internal object ModelSwitchLabel : () -> String? {
    /**
     * Returns the same fixed label on every call and is never null.
     */
    override fun invoke(): String? = "\u30e2\u30c7\u30eb\u5207\u308a\u66ff\u3048\uff08Debug\u7528\uff09"
}
