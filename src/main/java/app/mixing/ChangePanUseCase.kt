package app.mixing

import app.state.KeyboardPart
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

/** Changes a part's pan, on the instrument and in the state. */
interface ChangePanUseCase {
    fun setDefaultPan(part: KeyboardPart): Completable

    fun changeRatio(ratio: Ratio, part: KeyboardPart, skip: Boolean): Completable

    // The song and style channels' slider mappers call it under this name
    fun execute(pan: Ratio, part: KeyboardPart, isAutoFireRequired: Boolean): Completable = changeRatio(pan, part, isAutoFireRequired)
}
