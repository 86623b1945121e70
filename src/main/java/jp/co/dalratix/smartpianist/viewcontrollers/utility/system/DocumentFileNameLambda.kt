/*
 * Completion handler for an error and a list of string-keyed maps. Invoking it ignores both
 * arguments and always throws NullPointerException.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.networksupport.AndroidNCError

class DocumentFileNameLambda : (AndroidNCError?, MutableList<MutableMap<String, Any>>?) -> Unit {

    override fun invoke(e: AndroidNCError?, list: MutableList<MutableMap<String, Any>>?) {
        throw NullPointerException()
    }
}
