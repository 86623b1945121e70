/*
 * Turns a UIntPair into a MusicalPosition counted from one.
 */
package app.converter

import app.converter.ParameterController.UIntPair
import app.rx.function.ThrowingFunction
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

/**
 * 登録されたUIntの小節位置のUIntValue値を MusicalPositionに変換する関数
 * **/
object TimedValueToMusicalPosition : ThrowingFunction<UIntPair, MusicalPosition> {
    /**
     * The first element gives the bar as a Long and the second gives the position within it as a
     * Double.
     */
    override fun apply(event: UIntPair): MusicalPosition =
        MusicalPosition.fromOneBased(event.first.toLong(), event.second.toDouble())
}
