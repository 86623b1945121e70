package app.filetransfer

import app.transfer.UriOperations
import app.transfer.YfiepUriOperations
import com.dalratix.sp_front.yfiep.KotlinYFIEPImpl
import java.net.Inet4Address

class ScheduledYfiepFactory(private val processScheduler: ze.p_2, private val notifyScheduler: ze.p_2) : YfiepFactory {
    /**
     * Each call builds a new client for the given address and port. Nothing is cached between
     * transfers.
     */
    override fun createYfiep(ipAddress: Inet4Address, port: Long): UriOperations {
        return YfiepUriOperations(
            yfiep = KotlinYFIEPImpl(ipAddress, port),
            processScheduler = processScheduler,
            notifyScheduler = notifyScheduler
        )
    }
}
