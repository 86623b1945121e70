/*
 * Streams the list of network ports found by service discovery. For each adaptor the provider
 * emits, found services are resolved and added, lost ones are removed by service name, and the
 * full port list is re-emitted after each change. Disposing the stream stops that adaptor.
 */
package app.connection

import app.util.ListUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

internal class NsdServiceSearcher(
        private val serviceType: ServiceType,
        private val netServiceToNetworkPortInfoTranslator: ServiceResolver,
        private val netServiceBrowserAdaptorFactory: TransportProvider,
) : ConnectionProvider {

  override fun search(): Observable<List<NetworkPortInfo>> {
    return netServiceBrowserAdaptorFactory.transport.toObservable().flatMap { adaptor ->
      Observable.create { emitter: ObservableEmitter<List<NetworkPortInfo>> ->
        val services: MutableList<NetServiceInformation> = mutableListOf()
        // Emits an empty list at once, before discovery reports anything.
        emitter.onNext(services.map { it.networkPortInfo })
        adaptor.startDiscovery(serviceType.serviceType, { resolvedService ->
          netServiceToNetworkPortInfoTranslator.resolve(resolvedService)
                  ?.let { NetServiceInformation(resolvedService, it) }
                  ?.let {
                    // A resolved port that is already held is skipped, so a duplicate emits
                    // nothing. Services that resolve to null never reach this check.
                    if (services.none { it2 -> it2.networkPortInfo == it.networkPortInfo }) {
                      services.add(it)
                      emitter.onNext(services.map { it.networkPortInfo })
                    }
                  }
        }, { removedService ->
          ListUtils.findIndex(services) { it.netService.serviceName == removedService.serviceName }
                  ?.also { services.removeAt(it) }
                  ?.also { emitter.onNext(services.map { it.networkPortInfo }) }
        })
      }
      .doOnDispose { adaptor.stop() }
    }
  }
}
