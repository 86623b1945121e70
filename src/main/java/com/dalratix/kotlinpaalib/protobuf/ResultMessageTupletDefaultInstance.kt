/*
 * Supplies a fresh ResultMessage.Tuplet holding its default field values on every call.
 */
package com.dalratix.kotlinpaalib.protobuf

internal object ResultMessageTupletDefaultInstance : Function0<ResultMessage.Tuplet> {
  override fun invoke(): ResultMessage.Tuplet  {
    return ResultMessage.Tuplet()
  }
}
