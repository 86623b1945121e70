/*
 * Looks up the demos available locally, delivered as a Single list.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import io.reactivex.Single
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

interface SearchLocalDemo {
    fun searchLocalDemos(): Single<List<Demo>>
}
