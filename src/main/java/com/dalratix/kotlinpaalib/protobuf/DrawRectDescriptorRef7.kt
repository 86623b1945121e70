package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference0Impl

/** Bound reference to the descriptor property of the DrawRect companion. */
internal class DrawRectDescriptorRef7(receiver: Any?) : PropertyReference0Impl(
        receiver,
        ResultMessage.DrawRect.Companion::class.java,
        "descriptor",
        "getDescriptor()Lpbandk/MessageDescriptor;",
        0
) {
    /**
     * The cast fails unless the bound receiver is the DrawRect companion, and a null receiver
     * fails too.
     */
    override fun get(): Any? = (receiver as ResultMessage.DrawRect.Companion).descriptor
}
