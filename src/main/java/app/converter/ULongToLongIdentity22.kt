/*
 * Reinterprets the unsigned value as Long; values above Long.MAX_VALUE become negative.
 */
package app.converter

import io.reactivex.functions.Function
import kotlin.ULong

object ULongToLongIdentity22 : Function<ULong, Long> {

    override fun apply(value: ULong): Long {

        return value.toLong()

    }

}
