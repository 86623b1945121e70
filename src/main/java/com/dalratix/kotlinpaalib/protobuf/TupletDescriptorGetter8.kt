/*
 * get fetches descriptor from the bound receiver cast to the Tuplet companion, and the name and
 * signature given to the superclass describe that property.
 */
package com.dalratix.kotlinpaalib.protobuf

import kotlin.jvm.internal.PropertyReference0Impl

// Bound reference to the Tuplet companion's descriptor property.
internal class TupletDescriptorGetter8(
  container: Any?,
) : PropertyReference0Impl(container, ResultMessage.Tuplet.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
  override fun get(): Any?  {
    return (receiver as ResultMessage.Tuplet.Companion).descriptor
  }
}
