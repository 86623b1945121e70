package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.Serializable
import kotlin.math.abs

/**
 * タタム情報を保持するクラスです。
 *
 * タタム (Tatum) とは拍子の階層の内、拍としての考え方が無い非常に短い音粒を指します。
 * @property [index] スコア上に現れるタタムのうち、先頭から数えて何番目かを表す数値です。
 * @property [position] タタムがスコア上で発生する時刻です。単位は拍(四分音符を1とする)です。
 */
@Serializable
data class Tatum(
    var index: Long,
    var position: Double
) : DeepCopyable {

    /**
     * Negative indexes are rejected because info() uses the index directly as a list position.
     */
    init {
        if (index < 0L) throw AssertionError("Tatum の index は 0 以上の整数である必要があります。")
    }

    /**
     * このオブジェクトのディープコピーを生成します。
     * @return [Tatum] 新しく生成されたオブジェクト。
     */
    override fun deepCopy(): Tatum {
        // Both fields are a Long and a Double, so the generated copy() already gives an
        // independent object.
        return copy()
    }

    /**
     * この Tatum と入力された音符位置の間の距離を取得します。
     * @param position [Double] Tatum との距離を取得する音符位置(単位は拍。四分音符を1とする)です。
     * @return [Double] Tatum と音符位置の間の距離です。
     */
    fun distance(position: Double): Double {
        // Absolute difference, so a tatum before or after the position is measured the same way.
        return abs(this.position - position)
    }
}
