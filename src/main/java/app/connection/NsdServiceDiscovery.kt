/*
 * Supplies a ServiceBrowser as a Single; defer builds a fresh NsdDiscoveryClient per subscription,
 * so subscribers never share callbacks or locks.
 */
package app.connection

import android.content.Context
import io.reactivex.Single

class NsdServiceDiscovery(
    private val context: Context
) : TransportProvider {
    override fun getTransport(): Single<ServiceBrowser> {
        return Single.defer { createDiscoveryLazy() }
    }
    private fun createDiscoveryLazy() = Single.just(
        NsdDiscoveryClient(context)
    )
}
