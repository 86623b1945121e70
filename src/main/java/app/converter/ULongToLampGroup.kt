package app.converter

import app.rx.function.i_2
import app.demo2.LampGroup
import kotlin.ULong

object ULongToLampGroup : i_2<ULong, LampGroup> {

    override fun apply(value: ULong): LampGroup {

        // If fromRawValue returns null, the !! throws NullPointerException.
        return LampGroup.fromRawValue(value)!!

    }

}
