package app.connection

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager

class NsdDiscoveryClient(context: Context) : ServiceBrowser {
    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    private val multicastLock: WifiManager.MulticastLock
    /**
     * Guards onFound, onLost, foundServices and the multicast lock; callbacks run while it is held, so stop waits
     * for a running callback.
     */
    private val lock = Object()
    private var onFound: ((NsdServiceInfo) -> Unit)? = null
    private var onLost: ((NsdServiceInfo) -> Unit)? = null
    private var discovering = false

    init {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        multicastLock = wifiManager.createMulticastLock("MulticastLock")
    }

    override fun startDiscovery(
        type: String,
        onFound: ((NsdServiceInfo) -> Unit)?,
        onLost: ((NsdServiceInfo) -> Unit)?
    ) {
        synchronized(lock) {
            foundServices.clear()
            this.onFound = onFound
            this.onLost = onLost
            discovering = true
            // Held while discovering so multicast DNS replies reach the app; each start is matched
            // by one release, in stop or after a failed start.
            multicastLock.acquire()
        }
        // The same listener instance must go to stopServiceDiscovery.
        nsdManager.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
    }

    override fun stop() {
        synchronized(lock) {
            if (!discovering) return
            discovering = false
            nsdManager.stopServiceDiscovery(discoveryListener)
            multicastLock.release()
            onFound = null
            onLost = null
            foundServices.clear()
        }
    }

    // Services waiting to be resolved; they are resolved one at a time
    private val foundServices = mutableListOf<NsdServiceInfo>()

    private val discoveryListener = object : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String) {
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            synchronized(lock) {
                foundServices.add(serviceInfo)
                // Resolving starts only on an empty queue; later entries are chained from
                // onServiceResolved.
                if (foundServices.size == 1) {
                    nsdManager.resolveService(serviceInfo, resolveListener)
                }
            }
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
            synchronized(lock) {
                onLost?.invoke(serviceInfo)
            }
        }

        override fun onDiscoveryStopped(serviceType: String) {
        }

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            // Releases the lock and drops callbacks after a failed start.
            synchronized(lock) {
                if (discovering) {
                    discovering = false
                    multicastLock.release()
                    onFound = null
                    onLost = null
                }
            }
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            stop()
        }
    }

    private val resolveListener = object : NsdManager.ResolveListener {
        override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
            synchronized(lock) {
                onFound?.invoke(serviceInfo)
                resolveNext(serviceInfo)
            }
        }

        // Skips a service that cannot be resolved and moves on to the next
        override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            synchronized(lock) {
                resolveNext(serviceInfo)
            }
        }

        // Drops every queued entry with that name, so repeated finds resolve once, and resolves the
        // next one in the queue.
        private fun resolveNext(serviceInfo: NsdServiceInfo) {
            foundServices.removeAll { it.serviceName == serviceInfo.serviceName }
            if (foundServices.isNotEmpty()) {
                nsdManager.resolveService(foundServices.first(), this)
            }
        }
    }

}
