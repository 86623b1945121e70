/*
 * Builds a new YFUP firmware update use case for each address and port, passing the same process
 * and notify schedulers to every instance, so all instances share them.
 */
package app.filetransfer

import com.dalratix.sp_front.yfup.KotlinYFUPImpl
import firmware.FirmwareUpdateUseCase
import firmware.FirmwareUpdater as YfupFirmwareUpdateUseCase
import java.net.Inet4Address

class ScheduledYfupFactory(private val processScheduler: io.reactivex.Scheduler, private val notifyScheduler: io.reactivex.Scheduler) : YfupFactory {
    override fun createYfup(ipAddress: Inet4Address, port: Long): FirmwareUpdateUseCase {
        return YfupFirmwareUpdateUseCase(
            yfup = KotlinYFUPImpl(ipAddress, port),
            processScheduler = processScheduler,
            notifyScheduler = notifyScheduler
        )
    }
}
