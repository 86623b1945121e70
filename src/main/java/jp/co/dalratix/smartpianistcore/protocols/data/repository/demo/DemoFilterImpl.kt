/*
 * Keeps the demos playable in the current setup, in input order: first by play device against
 * whether local play is possible, then by region. An empty region list is dropped for any region,
 * and a null region keeps only entries that cover every region.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoPlayDevice

class DemoFilterImpl : DemoFilter {
    override fun filterDemos(
        state: AppState,
        region: String?,
        baseDemos: List<Demo>
    ): List<Demo> {
        val isLocal =  state.connectionState.isLocalPlayable

        val demosWithDevice = baseDemos.filter {
            // With isLocal true, both and smartdevice demos stay; otherwise both and inst demos
            // stay.
            when(it.device) {
                DemoPlayDevice.both-> true
                DemoPlayDevice.smartdevice -> isLocal
                DemoPlayDevice.inst -> !isLocal
            }
        }
        // A single empty or "null" region entry means the demo is available in every region
        return demosWithDevice.filter {
            (it.region.size == 1 && (it.region.get(0) == "" || it.region.get(0) == "null"))
                    || (region != null && it.region.contains(region))
        }
    }
}
