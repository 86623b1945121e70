package app.usecase2

import io.reactivex.Completable

/**
 * The mic setting's selection, which the mic setting presenter takes as a SkipControl.
 */
interface ChangeSettingUC : SkipControl {
    override fun skipTo(id: Long): Completable
}
