/*
 * Turns a five-value parameter change into an optional A–B repeat range: the first value acts as
 * an on/off flag, and the next four give the bar and beat of the two one-based positions.
 */
package app.converter

import app.midi.parameter.MidiValue
import app.midi.parameter.ParameterChangeMatchResult
import io.reactivex.functions.Function
import app.song.ABRepeatRange
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.sp_front.core.error.createLogicError
import java.util.Optional

object NoteToOptionalRange : Function<ParameterChangeMatchResult, Optional<ABRepeatRange>> {

    override fun apply(value: ParameterChangeMatchResult): Optional<ABRepeatRange> {

        val first = value.firstData
        val second = value.secondData
        val third = value.thirdData
        val fourth = value.fourthData
        val fifth = value.fifthData

        // All five values must be integer values, or a logic error is thrown; passing this check
        // lets Kotlin smart-cast the local copies for the reads below.
        if (
            first !is MidiValue.IntegerValue
            || second !is MidiValue.IntegerValue
            || third !is MidiValue.IntegerValue
            || fourth !is MidiValue.IntegerValue
            || fifth !is MidiValue.IntegerValue
        ) {

            throw createLogicError(explanation = "想定しているUIntデータが取得できませんでした")

        }

        // The value is unsigned, so this test is true only at zero; for example, values 1, 3, 2,
        // 5, 1 give A = fromOneBased(3, 2.0) and B = fromOneBased(5, 1.0).
        if (first.value <= 0uL) {

            return Optional.empty()

        } else {

            return Optional.of(
                ABRepeatRange.create(
                    pointA = MusicalPosition.fromOneBased(
                        second.value.toLong(),
                        third.value.toDouble()
                    ),
                    pointB = MusicalPosition.fromOneBased(
                        fourth.value.toLong(),
                        fifth.value.toDouble()
                    )
                )
            )

        }

    }

}
