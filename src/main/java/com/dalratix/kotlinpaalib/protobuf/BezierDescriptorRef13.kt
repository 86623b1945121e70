/*
 * Gives a reference to the descriptor property, bound to the passed companion.
 */
package com.dalratix.kotlinpaalib.protobuf

internal fun bezierDescriptorRef13(companion: ResultMessage.Bezier.Companion) = companion::descriptor
