/*
 * Exposes DrawRect's height as an unbound property reference object.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

/** Reference to [ResultMessage.DrawRect.height]. */
internal object DrawRectHeightRef : PropertyReference1Impl(
        ResultMessage.DrawRect::class.java,
        "height",
        "getHeight()J",
        0
) {
    /**
     * Casts the receiver, throwing for a non-DrawRect, and boxes the long height.
     */
    override fun get(receiver: Any?): Any? = (receiver as ResultMessage.DrawRect).height
}
