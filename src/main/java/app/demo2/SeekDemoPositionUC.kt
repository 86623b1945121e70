/*
 * Two Completable seeks: to the beginning, or to a Ratio position.
 */
package app.demo2

import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

interface SeekDemoPositionUC {
    fun seekToBeginning(): Completable

    fun seek(value: Ratio, changeActually: Boolean): Completable
}
