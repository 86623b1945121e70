/*
 * Returns the given Bezier companion's descriptor property as a bound reference.
 */
package com.dalratix.kotlinpaalib.protobuf

internal fun bezierDescriptorRef17(companion: ResultMessage.Bezier.Companion) = companion::descriptor
