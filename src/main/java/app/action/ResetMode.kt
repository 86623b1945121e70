package app.action

import app.model3.ConnectionHostName
import io.reactivex.Completable

/**
 * The steps of [ResetModeAction]: entering the host name input starts its edit from the saved
 * host name.
 */
interface ResetMode : ConnectionHostName {
    fun buildResetAction(): Completable

    override fun enter(): Completable = buildResetAction()
}
