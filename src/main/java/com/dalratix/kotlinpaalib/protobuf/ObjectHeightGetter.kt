/*
 * A function object that reads the Float height of an Object.
 */
package com.dalratix.kotlinpaalib.protobuf

internal object ObjectHeightGetter : (ResultMessage.Object) -> Float {
  override fun invoke(o: ResultMessage.Object) = o.height

}
