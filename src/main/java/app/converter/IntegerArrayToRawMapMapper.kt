/*
 * Reads an integer array from a parameter change and turns it into a map from each element's index
 * to its level from LevelTable.levelOfHighCode.
 */
package app.converter

import app.codec.LevelTable
import app.midi.parameter.MidiValue
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.ThrowingFunction
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMap
import com.dalratix.sp_front.core.error.LogicError
import com.dalratix.sp_front.core.error.LogicErrors

/**
 * MidiIntegerArrayからセットで受信した情報を、インデックスをキーとしたレベル値の辞書に変換する関数部品
 * **/
object IntegerArrayToRawMapMapper : ThrowingFunction<ParameterChangeMatchResult, Map<Long, Float>> {
    /**
     * Keys are zero-based positions, so [a, b] gives {0: high(a), 1: high(b)}; an empty array
     * gives an empty map, and any other data type throws LogicError.
     */
    @Throws(LogicError::class)
    override fun apply(v: ParameterChangeMatchResult): Map<Long, Float> =
        when (val value = v.firstData) {
            is MidiValue.IntegerArrayValue -> value.array.mapIndexed { i, v -> i.toLong() to v }
                .toDeepCopyableMap()
                .mapValues { LevelTable.levelOfHighCode(it.value.toLong()).toFloat() }
            else -> throw LogicErrors.createLogicError("想定している integerArray データが取得できませんでした")
        }
}
