/*
 * Unbound reference to Tuplet.staffNumber; get casts its argument to Tuplet and returns the Long
 * boxed.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

internal object TupletStaffNumberGetter : PropertyReference1Impl(ResultMessage.Tuplet::class.java, "staffNumber", "getStaffNumber()J", 0) {
  override fun get(tuplet: Any?): Any?  {
    return (tuplet as ResultMessage.Tuplet).staffNumber
  }
}
