package com.dalratix.kotlinpaalib.protobuf

/**
 * Builds the default [ResultMessage.Line] with every field at its default value.
 */
internal object LineDefaultInstance : () -> ResultMessage.Line {
  /**
   * A new instance is built on each call; nothing is cached here.
   */
  override fun invoke(): ResultMessage.Line = ResultMessage.Line()
}
