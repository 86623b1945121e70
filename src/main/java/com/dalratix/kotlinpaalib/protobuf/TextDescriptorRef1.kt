/*
 * Property reference to descriptor on ResultMessage.Text.Companion, bound to the receiver given at
 * construction; get casts that receiver to the companion and reads descriptor.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference0Impl
import pbandk.MessageDescriptor

private class TextDescriptorRef1(receiver: Any?) : PropertyReference0Impl(
    receiver,
    ResultMessage.Text.Companion::class.java,
    "descriptor",
    "getDescriptor()Lpbandk/MessageDescriptor;",
    0
) {
    override fun get(): MessageDescriptor<ResultMessage.Text> = (receiver as ResultMessage.Text.Companion).descriptor
}
