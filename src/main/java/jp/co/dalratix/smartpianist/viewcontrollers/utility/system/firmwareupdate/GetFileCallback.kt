/*
 * Turns an error-and-path reply into a success flag: a non-null error gives (false, null);
 * otherwise the result is (true, path), and a null path throws.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import jp.co.dalratix.smartpianist.networksupport.AndroidNCError

internal class GetFileCallback(private val callback: (isSuccess: Boolean, downloadFilePath: String?) -> Unit) : (AndroidNCError?, String?) -> Unit {
    override fun invoke(e: AndroidNCError?, filePath: String?) {
        if (e != null) {
            callback(false, null)
        } else {
            callback(true, filePath!!)
        }
    }
}
