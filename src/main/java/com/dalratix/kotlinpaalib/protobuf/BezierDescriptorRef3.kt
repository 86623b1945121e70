/*
 * Returns a bound reference to the given Bezier companion's descriptor property.
 */
package com.dalratix.kotlinpaalib.protobuf

internal fun bezierDescriptorRef3(companion: ResultMessage.Bezier.Companion) = companion::descriptor
