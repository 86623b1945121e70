/*
 * Reads an integer array from a parameter change and turns it into a map from index to
 * LevelTable.levelOfLowCode level.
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
 * MidiIntegerArrayからセットで受信したgain情報を、インデックスをキーとしたゲイン値の辞書に変換する関数部品
 * **/
object IntegerArrayToVelocityMapper :
    ThrowingFunction<ParameterChangeMatchResult, Map<Long, Float>> {
    /**
     * Only IntegerArrayValue data is accepted; any other firstData type throws LogicError instead
     * of returning a partial map.
     */
    @Throws(LogicError::class)
    override fun apply(v: ParameterChangeMatchResult): Map<Long, Float> {
        // For [a, b] the result is {0: low(a), 1: low(b)} as Floats; an empty array yields an
        // empty map.
        return when (val value = v.firstData) {
            is MidiValue.IntegerArrayValue -> value.array.mapIndexed { i, v -> i.toLong() to v }
                .toDeepCopyableMap()
                .mapValues { LevelTable.levelOfLowCode(it.value.toLong()).toFloat() }
            else -> throw LogicErrors.createLogicError("想定している integerArray データが取得できませんでした")
        }
}
}
