package com.dalratix.kotlinpaalib.protobuf

import pbandk.MessageDescriptor

/**
 * Reads the descriptor from the bound [ResultMessage.Object] companion.
 */
internal class ObjectCompanionGetter3(private val receiver: ResultMessage.Object.Companion) :
    () -> MessageDescriptor<ResultMessage.Object> {
  /**
   * The companion is bound at construction, and descriptor is read from it on every call.
   */
  override fun invoke(): MessageDescriptor<ResultMessage.Object> {
    return receiver.descriptor
  }
}
