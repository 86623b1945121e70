/*
 * Per-KeyboardPart reverb depth calls as Completables: set a Ratio directly or from the mixer, or
 * go back to the default in either form.
 */
package usecase

import app.state.KeyboardPart
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

interface ChangeReverbDepthUseCase {
    fun setDefaultDepthMixer(part: KeyboardPart): Completable

    fun changeFromMixer(ratio: Ratio, part: KeyboardPart, skip: Boolean): Completable

    fun changeDepth(ratio: Ratio, part: KeyboardPart, skip: Boolean): Completable

    fun setDefaultDepth(part: KeyboardPart): Completable
}
