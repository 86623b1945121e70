/*
 * Converts WidthMode to and from its stored Long value and maps each of its four modes to a
 * dynamics UI string key. An unknown number makes toDynamicsRange throw through the !! on
 * fromValue's result.
 */
@file:JvmName("DynamicsRangeConverters")

package app.mapping

import app.settings7.WidthMode

internal fun WidthMode.Companion.toDynamicsRange(value: Long): WidthMode =
        WidthMode.fromValue(value)!!

internal fun WidthMode.getDynamicsRangeKey(): String =
        when (this) {
            WidthMode.Off -> "LSKey_UI_DynamicsCntOnOff_Off"
            WidthMode.Narrow -> "LSKey_UI_DynamicsCntOnOff_Narrow"
            WidthMode.Medium -> "LSKey_UI_DynamicsCntOnOff_Medium"
            WidthMode.Wide -> "LSKey_UI_DynamicsCntOnOff_Wide"
        }

internal fun WidthMode.getDynamicsRangeValue(): Long =
        value
