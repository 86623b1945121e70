package app.converter

import app.rx.function.i_2
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

object PairToMusicalPosition : i_2<Pair<*, *>, MusicalPosition> {

    /**
     * Both components must be Number subclasses, or the casts throw, including for nulls.
     */
    override fun apply(value: Pair<*, *>): MusicalPosition {

        // toLong drops any fraction, e.g. a first component of 2.7 becomes 2.
        return MusicalPosition.fromOneBased(
            (value.first as Number).toLong(),
            (value.second as Number).toDouble()
        )

    }

}
