/*
 * A function object that returns an Object's fontGroup, which may be null.
 */
package com.dalratix.kotlinpaalib.protobuf

internal object ObjectFontGroupGetter : (ResultMessage.Object) -> FontGroup? {
  override fun invoke(o: ResultMessage.Object) = o.fontGroup

}
