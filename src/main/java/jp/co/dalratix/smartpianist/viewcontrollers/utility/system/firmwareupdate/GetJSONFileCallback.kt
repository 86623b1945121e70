/*
 * Turns an error-and-JSON reply into a success flag: a non-null error gives (false, null);
 * otherwise the result is (true, json), and null json throws.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import jp.co.dalratix.smartpianist.networksupport.AndroidNCError

internal class GetJSONFileCallback(private val callback: (isSuccess: Boolean, keyValueEncodedJson: String?) -> Unit) : (AndroidNCError?, String?) -> Unit {
    override fun invoke(e: AndroidNCError?, json: String?) {
        if (e != null) {
            callback(false, null)
        } else {
            callback(true, json!!)
        }
    }
}
