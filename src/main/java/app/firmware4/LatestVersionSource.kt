/*
 * Adapts the callback-based probe in ExistenceChecks to an Rx Single for NetworkReachability. Each
 * subscription starts a new HEAD probe and succeeds with true or false, rather than erroring, when
 * the host cannot be reached.
 */
package app.firmware4

import jp.co.dalratix.smartpianistcore.protocols.NetworkReachability
import io.reactivex.Single
import io.reactivex.SingleEmitter

class LatestVersionSource : NetworkReachability {
    override  fun isReachable(): Single<Boolean> {
        return Single.create{observer: SingleEmitter<Boolean> -> checkServerAvailable(observer) } }

    private  fun checkServerAvailable(observer: SingleEmitter<Boolean>) {
        ExistenceChecks.checkUrlExists { isExist: Boolean -> observer.onSuccess(isExist) }
    }
}
