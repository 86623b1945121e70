/*
 * Converts a position pair to a one-based MusicalPosition wrapped in a ValueHolder, or returns an
 * empty holder when either part is zero.
 */
package app.converter

import app.holder.ValueHolder
import io.reactivex.functions.Function
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

object PositionPairToMusicalPosition : Function<ParameterController.UIntPair, ValueHolder<MusicalPosition?>> {

    override fun apply(value: ParameterController.UIntPair): ValueHolder<MusicalPosition?> {

        // The holder carries the missing case because RxJava 2 functions may not return null.
        if (value.first == 0uL || value.second == 0uL) {

            return ValueHolder(null)

        } else {

            return ValueHolder(
                MusicalPosition.fromOneBased(
                    value.first.toLong(),
                    value.second.toDouble()
                )
            )

        }

    }

}
