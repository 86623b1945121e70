/*
 * Captures the two callbacks NsdServiceSearcher hands to a stub ServiceBrowser, then replays a
 * found service and a lost service through them. It checks the lists that search emits after each.
 */
package app.connection

import android.net.nsd.NsdServiceInfo
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.Inet4Address
import java.net.InetAddress

/** A Wi-Fi instrument that leaves the network leaves the searched list. */
@RunWith(RobolectricTestRunner::class)
class NsdServiceSearcherTest {
    /**
     * Set only once the search subscribes and starts discovery; the !! calls in the test fail if
     * that never happened.
     */
    private var found: ((NsdServiceInfo) -> Unit)? = null
    private var lost: ((NsdServiceInfo) -> Unit)? = null
    private val browser = object : ServiceBrowser {
        // The third argument is kept as the lost callback, and the test calls it for the lost
        // service.
        override fun startDiscovery(serviceType: String, onFound2: (NsdServiceInfo) -> Unit, resolveService: (NsdServiceInfo) -> Unit) {
            found = onFound2
            lost = resolveService
        }
        override fun stop() {}
    }

    /**
     * The host is set only when one is given, which lets the lost service come without an address.
     */
    private fun service(name: String, host: InetAddress? = null) = NsdServiceInfo().apply {
        serviceName = name
        serviceType = "_apple-midi._udp"
        if (host != null) this.host = host
    }

    @Test
    fun aLostServiceLeavesTheList() {
        val lists = NsdServiceSearcher(ServiceType.AppleMIDI, NetworkPortInfoMapper(), TransportProvider { Single.just(browser) })
            .search().test()
        found!!(service("CLP-785", InetAddress.getByName("192.168.0.5")))
        // NSD hands the lost service over in an info object of its own, without its address.
        lost!!(service("CLP-785"))

        // Three lists: the one emitted when the search starts (not checked), the one after the
        // service is found, and the one after it is lost.
        lists.assertValueCount(3)
        // Port 0, since the service info never has a port set.
        assertEquals(listOf(NetworkPortInfo("CLP-785", InetAddress.getByName("192.168.0.5") as Inet4Address, 0)), lists.values()[1])
        // The entry goes although the lost info has no host, so the match cannot depend on the
        // address.
        assertEquals(emptyList<NetworkPortInfo>(), lists.values()[2])
    }
}
