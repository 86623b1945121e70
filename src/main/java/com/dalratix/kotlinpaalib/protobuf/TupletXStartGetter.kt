/*
 * Unbound reference to Tuplet.xStart; get casts its argument to Tuplet and returns the Float
 * boxed.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

internal object TupletXStartGetter : PropertyReference1Impl(ResultMessage.Tuplet::class.java, "xStart", "getXStart()F", 0) {
  override fun get(tuplet: Any?): Any?  {
    return (tuplet as ResultMessage.Tuplet).xStart
  }
}
