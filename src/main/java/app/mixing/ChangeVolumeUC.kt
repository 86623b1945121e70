package app.mixing

import app.state.KeyboardPart
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

/** Changes a part's volume, on the instrument and in the state. */
interface ChangeVolumeUC {
    /** Sets the part's default volume on the instrument. */
    fun setDefaultFromInstrument(part: KeyboardPart): Completable

    fun changeVolume(ratio: Ratio, part: KeyboardPart, reflectInstrument: Boolean): Completable

    /** Sets the part's default volume in the state only. */
    fun setDefaultFromState(part: KeyboardPart): Completable
}
