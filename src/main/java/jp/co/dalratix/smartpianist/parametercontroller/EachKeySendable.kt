package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * 鍵盤ごとパラメータの送信インターフェース。
 */
interface EachKeySendable {
    /**
     * 単一鍵盤の値を送信する
     */
    fun sendEachKeyValue(
        target: EachKeyTarget,
        noteNumber: Int,
        firstValue: Int,
        secondValue: Int,
        onComplete: (KotlinErrorType?) -> Unit
    )

    /**
     * map を送信する
     *
     * @param target 送信先
     * @param mapIndex map の番号
     * @param paramMap キー（Int）→ 値（Int）のマップ
     * @param dualMap デュアルマップの場合 true
     * @param onComplete 完了コールバック
     */
    fun sendEachKeyMap(
        target: EachKeyTarget,
        mapIndex: Int,
        paramMap: Map<Int, Int>,
        dualMap: Boolean,
        onComplete: (KotlinErrorType?) -> Unit
    )
}
