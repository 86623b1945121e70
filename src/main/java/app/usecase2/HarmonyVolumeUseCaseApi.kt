/*
 * setZoom takes a Ratio and a skip flag, and resetZoom takes no argument.
 */
package app.usecase2

import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

interface HarmonyVolumeUseCaseApi {
    fun setZoom(value: Ratio,skip: Boolean): Completable

    fun resetZoom(): Completable
}
