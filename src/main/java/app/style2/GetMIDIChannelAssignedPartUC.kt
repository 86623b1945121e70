package app.style2

import app.settings7.BarCount
import app.settings7.LockMode
import app.settings7.Sensitivity
import app.settings7.WidthMode
import io.reactivex.Completable

/** Changes the style settings: auto section change, dynamics control, tempo reset, intro and ending. */
interface GetMIDIChannelAssignedPartUC {
    fun setAutoSectionChangeSensitivity(value: Sensitivity): Completable

    fun setAutoSectionChangeTiming(value: BarCount): Completable

    fun setDynamicsControl(value: WidthMode): Completable

    fun autoSectionChangeOnOffToggle(): Completable

    fun setStyleTempoReset(value: LockMode): Completable

    fun introOnOffToggle(): Completable

    fun endingOnOffToggle(): Completable
}
