/*
 * Builds a one-based MusicalPosition from a pair of numbers, reading the first as Long and the
 * second as Double; non-numeric elements make the casts throw.
 */
package app.converter

import io.reactivex.functions.Function
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

object PairToMusicalPosition : Function<Pair<*, *>, MusicalPosition> {

    override fun apply(value: Pair<*, *>): MusicalPosition {

        return MusicalPosition.fromOneBased(
            (value.first as Number).toLong(),
            (value.second as Number).toDouble()
        )

    }

}
