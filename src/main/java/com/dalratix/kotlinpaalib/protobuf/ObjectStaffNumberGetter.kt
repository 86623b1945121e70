/*
 * A function object that reads the Long staffNumber of an Object.
 */
package com.dalratix.kotlinpaalib.protobuf

internal object ObjectStaffNumberGetter : (ResultMessage.Object) -> Long {
  override fun invoke(o: ResultMessage.Object) = o.staffNumber

}
