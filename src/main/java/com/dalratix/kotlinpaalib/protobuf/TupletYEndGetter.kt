/*
 * Unbound reference to Tuplet.yEnd; get casts its argument to Tuplet and returns the Float boxed.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

internal object TupletYEndGetter : PropertyReference1Impl(ResultMessage.Tuplet::class.java, "yEnd", "getYEnd()F", 0) {
  override fun get(tuplet: Any?): Any?  {
    return (tuplet as ResultMessage.Tuplet).yEnd
  }
}
