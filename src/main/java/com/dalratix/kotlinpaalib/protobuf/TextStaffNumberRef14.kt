/*
 * Unbound reference to the Long staffNumber of ResultMessage.Text; get casts the argument to Text
 * and reads it.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

private object TextStaffNumberRef14 : PropertyReference1Impl(
    ResultMessage.Text::class.java,
    "staffNumber",
    "getStaffNumber()J",
    0
) {
    override fun get(receiver: Any?): Long = (receiver as ResultMessage.Text).staffNumber
}
