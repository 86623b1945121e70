/*
 * Exposes DrawRect's x as an unbound property reference object.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

/** Reference to [ResultMessage.DrawRect.x]. */
internal object DrawRectXRef : PropertyReference1Impl(
        ResultMessage.DrawRect::class.java,
        "x",
        "getX()J",
        0
) {
    /**
     * Casts the receiver, throwing for a non-DrawRect, and boxes the long x.
     */
    override fun get(receiver: Any?): Any? = (receiver as ResultMessage.DrawRect).x
}
