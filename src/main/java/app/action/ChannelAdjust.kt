package app.action

import app.model3.ConnectionInputPassword
import io.reactivex.Completable

/**
 * The steps of [ChannelAdjustAction]: entering the password input starts its edit from the access
 * point's password.
 */
interface ChannelAdjust : ConnectionInputPassword {
    fun buildChannelAdjustAction(): Completable

    override fun enter(): Completable = buildChannelAdjustAction()
}
