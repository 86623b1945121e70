package app.usecase2

import io.reactivex.Completable

interface ChangeSettingUC {
    fun skipTo(id: Long): Completable
}
