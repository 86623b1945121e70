/*
 * Unbound reference to textType on ResultMessage.Text; get casts the argument to Text, so any
 * other receiver fails with ClassCastException.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference1Impl

private object TextTypeRef12 : PropertyReference1Impl(
    ResultMessage.Text::class.java,
    "textType",
    "getTextType()Lcom/dalratix/kotlinpaalib/protobuf/TextType;",
    0
) {
    override fun get(receiver: Any?): TextType = (receiver as ResultMessage.Text).textType
}
