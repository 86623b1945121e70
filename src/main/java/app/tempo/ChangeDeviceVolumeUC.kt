/*
 * Declares one operation that takes a Ratio from the utility library and returns a Completable.
 */
package app.tempo

import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

interface ChangeDeviceVolumeUC {
    fun changeVolume(ratio: Ratio): Completable
}
