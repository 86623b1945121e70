/*
 * Unbound reference to Tuplet.isDrawFrame; get casts its argument to Tuplet and returns the
 * Boolean boxed.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

internal object TupletIsDrawFrameGetter : PropertyReference1Impl(ResultMessage.Tuplet::class.java, "isDrawFrame", "isDrawFrame()Z", 0) {
  override fun get(tuplet: Any?): Any?  {
    return (tuplet as ResultMessage.Tuplet).isDrawFrame
  }
}
