/*
 * Bound property reference to the Text companion's descriptor; get casts the stored receiver, so a
 * receiver of any other type throws ClassCastException.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference0Impl
import pbandk.MessageDescriptor

private class TextDescriptorRef11(receiver: Any?) : PropertyReference0Impl(
    receiver,
    ResultMessage.Text.Companion::class.java,
    "descriptor",
    "getDescriptor()Lpbandk/MessageDescriptor;",
    0
) {
    override fun get(): MessageDescriptor<ResultMessage.Text> = (receiver as ResultMessage.Text.Companion).descriptor
}
