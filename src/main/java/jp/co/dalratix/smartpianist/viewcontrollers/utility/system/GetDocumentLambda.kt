/*
 * String callback that throws NullPointerException on every call, whether the argument is null or
 * not.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.util.Objects

class GetDocumentLambda : (String?) -> Unit {

    override fun invoke(it: String?) {
        Objects.requireNonNull(it)
        throw NullPointerException()
    }
}
