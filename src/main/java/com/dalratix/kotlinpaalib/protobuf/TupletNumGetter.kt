/*
 * Unbound reference to Tuplet.num; get casts its argument to Tuplet and returns the Long boxed.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

internal object TupletNumGetter : PropertyReference1Impl(ResultMessage.Tuplet::class.java, "num", "getNum()J", 0) {
  override fun get(tuplet: Any?): Any?  {
    return (tuplet as ResultMessage.Tuplet).num
  }
}
