package app.filetransfer

import app.transfer.UriOperations
import app.transfer.YfiepUriOperations
import com.dalratix.sp_front.yfiep.KotlinYFIEPImpl
import java.net.Inet4Address

/**
 * Builds a fresh YFIEP-backed UriOperations for each address and port, wiring in the two
 * schedulers this factory holds, so every object it creates shares the same scheduler instances.
 */
class ScheduledYfiepFactory(private val processScheduler: io.reactivex.Scheduler, private val notifyScheduler: io.reactivex.Scheduler) : YfiepFactory {
    override fun createYfiep(ipAddress: Inet4Address, port: Long): UriOperations {
        return YfiepUriOperations(
            yfiep = KotlinYFIEPImpl(ipAddress, port),
            processScheduler = processScheduler,
            notifyScheduler = notifyScheduler
        )
    }
}
