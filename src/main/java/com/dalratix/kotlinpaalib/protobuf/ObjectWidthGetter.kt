/*
 * A function object that reads the Float width of an Object.
 */
package com.dalratix.kotlinpaalib.protobuf

internal object ObjectWidthGetter : (ResultMessage.Object) -> Float {
  override fun invoke(o: ResultMessage.Object) = o.width

}
