/*
 * Unbound property reference to encode on ResultMessage.Text; get casts its argument to Text and
 * returns that message's TextEncode value.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

private object TextEncodeRef10 : PropertyReference1Impl(
    ResultMessage.Text::class.java,
    "encode",
    "getEncode()Lcom/dalratix/kotlinpaalib/protobuf/TextEncode;",
    0
) {
    override fun get(receiver: Any?): TextEncode = (receiver as ResultMessage.Text).encode
}
