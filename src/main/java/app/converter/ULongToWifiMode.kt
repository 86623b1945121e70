package app.converter

import app.rx.function.i_2
import app.settings7.WifiMode
import kotlin.ULong

object ULongToWifiMode : i_2<ULong, WifiMode> {

    override fun apply(value: ULong): WifiMode {

        // Raw values that fromRawValue maps to null throw NullPointerException via !!.
        return WifiMode.fromValue(value.toLong())!!

    }

}
