package com.dalratix.kotlinpaalib.protobuf

/**
 * Builds the default [ResultMessage.Object] with every field at its default value.
 */
internal object ObjectDefaultInstance : () -> ResultMessage.Object {
  /**
   * A new instance is built on each call; nothing is cached here.
   */
  override fun invoke(): ResultMessage.Object = ResultMessage.Object()
}
