/*
 * Answers network reachability as one Boolean by wrapping the callback of
 * NetworkReachabilityChecker in an RxJava Single.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import io.reactivex.Single
import jp.co.dalratix.smartpianistcore.protocols.NetworkReachability

class NetworkReachabilityImpl : NetworkReachability {
  /**
   * Single.create is cold, so each subscription starts a new check; only the first onSuccess
   * reaches the subscriber.
   */
  override fun isReachable(): Single<Boolean> =
    Single.create<Boolean> { observer ->
      NetworkReachabilityChecker.check { isReachable -> observer.onSuccess(isReachable) }
      return@create
    }
}
