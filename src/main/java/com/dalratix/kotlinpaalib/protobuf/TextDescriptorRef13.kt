/*
 * Reference to descriptor on ResultMessage.Text.Companion, bound at construction to a receiver
 * that get casts to the companion before reading the descriptor.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference0Impl
import pbandk.MessageDescriptor

private class TextDescriptorRef13(receiver: Any?) : PropertyReference0Impl(
    receiver,
    ResultMessage.Text.Companion::class.java,
    "descriptor",
    "getDescriptor()Lpbandk/MessageDescriptor;",
    0
) {
    override fun get(): MessageDescriptor<ResultMessage.Text> = (receiver as ResultMessage.Text.Companion).descriptor
}
