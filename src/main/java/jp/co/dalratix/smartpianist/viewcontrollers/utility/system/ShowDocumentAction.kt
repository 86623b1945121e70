/*
 * Declares a single-argument action type that receives a document URL string.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

class ShowDocumentAction : (String) -> Unit {
    override fun invoke(url: String) {
        throw NullPointerException()
    }
}
