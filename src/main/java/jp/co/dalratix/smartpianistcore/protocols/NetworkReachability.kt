/*
 * Declares one check whose Single emits whether the network is reachable.
 */
package jp.co.dalratix.smartpianistcore.protocols

import io.reactivex.Single

interface NetworkReachability {
    fun isReachable(): Single<Boolean>
}
