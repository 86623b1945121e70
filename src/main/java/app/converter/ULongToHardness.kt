/*
 * Maps the raw value to a Hardness through findByCode; an unknown code makes the !! throw.
 */
package app.converter

import io.reactivex.functions.Function
import app.settings7.Hardness
import kotlin.ULong

object ULongToHardness : Function<ULong, Hardness> {

    override fun apply(value: ULong): Hardness {

        return Hardness.findByCode(value.toLong())!!

    }

}
