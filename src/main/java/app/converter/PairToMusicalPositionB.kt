package app.converter

import app.rx.function.i_2
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

object PairToMusicalPositionB : i_2<Pair<*, *>, MusicalPosition> {

    /**
     * Non-Number or null components make the casts throw; fractions are dropped by toLong.
     */
    override fun apply(value: Pair<*, *>): MusicalPosition {

        return MusicalPosition.fromOneBased(
            (value.first as Number).toLong(),
            (value.second as Number).toDouble()
        )

    }

}
