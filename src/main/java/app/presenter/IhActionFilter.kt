/*
 * RxJava Predicate that passes only SPActions of type SetPartVolumeStylePhrase1 and drops every
 * other type.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.functions.Predicate

object IhActionFilter : Predicate<SPAction> {
  override fun test(action: SPAction) = action.type == ActionType.SetPartVolumeStylePhrase1
}
