package jp.co.dalratix.smartpianist.networksupport

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.ExistsUrlTask

object YamahaReachabilityChecker {
/**
 * The URL check runs on a new thread named existsURL. Completion receives whether the homepage
 * exists.
 */
fun checkForHomepage(completion: (Boolean) -> Unit) {
    val reachability = { result: Boolean ->
        completion.let { that ->
            result.let { isExist ->
                that(isExist)
            }
        }
    }
    // The setting homepage.url points the check at this machine's stand-in (see README); else the vendor's homepage.
    val existsUrlTask = CustomThread("existsURL", ExistsUrlTask(System.getProperty("homepage.url", "https://www.vendor.example/"), reachability))
    existsUrlTask.start()
}
}
