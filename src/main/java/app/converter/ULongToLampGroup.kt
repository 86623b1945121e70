/*
 * Passes the unsigned value straight to LampGroup.fromRawValue; an unknown value makes the !!
 * throw.
 */
package app.converter

import io.reactivex.functions.Function
import app.demo2.LampGroup
import kotlin.ULong

object ULongToLampGroup : Function<ULong, LampGroup> {

    override fun apply(value: ULong): LampGroup {

        return LampGroup.fromRawValue(value)!!

    }

}
