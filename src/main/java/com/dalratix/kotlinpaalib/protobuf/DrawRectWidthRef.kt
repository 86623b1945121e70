/*
 * Exposes DrawRect's width as an unbound property reference object.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

/** Reference to [ResultMessage.DrawRect.width]. */
internal object DrawRectWidthRef : PropertyReference1Impl(
        ResultMessage.DrawRect::class.java,
        "width",
        "getWidth()J",
        0
) {
    /**
     * Casts the receiver, throwing for a non-DrawRect, and boxes the long width.
     */
    override fun get(receiver: Any?): Any? = (receiver as ResultMessage.DrawRect).width
}
