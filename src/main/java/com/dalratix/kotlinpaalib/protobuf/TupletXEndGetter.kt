/*
 * Unbound reference to Tuplet.xEnd; get casts its argument to Tuplet and returns the Float boxed.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

internal object TupletXEndGetter : PropertyReference1Impl(ResultMessage.Tuplet::class.java, "xEnd", "getXEnd()F", 0) {
  override fun get(tuplet: Any?): Any?  {
    return (tuplet as ResultMessage.Tuplet).xEnd
  }
}
