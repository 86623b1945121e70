/*
 * Wraps a completion set through its lateinit property, which must be assigned before invoke. On
 * success it passes the path on; otherwise it passes the error with a null path.
 */
package jp.co.dalratix.smartpianist.networksupport

import java.io.File

class GetFileCompletion : (AndroidNCError?, String?) -> Unit {
    lateinit var completion: (AndroidNCError?, String?) -> Unit

    override fun invoke(error: AndroidNCError?, path: String?) {
        if (error == null) {
            File(path?: "").exists()
            completion(null, path)
        } else {
            completion(error, null)
        }
    }
}
