/*
 * Maps the raw value to a WifiMode through fromValue; an unknown value makes the !! throw.
 */
package app.converter

import io.reactivex.functions.Function
import app.settings7.WifiMode
import kotlin.ULong

object ULongToWifiMode : Function<ULong, WifiMode> {

    override fun apply(value: ULong): WifiMode {

        return WifiMode.fromValue(value.toLong())!!

    }

}
