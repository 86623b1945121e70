package app.action

import app.model3.ConnectionInputSsid
import io.reactivex.Completable

/**
 * The steps of [ResetSelectionAction]: entering the SSID input starts its edit from the access
 * point's SSID.
 */
interface AbRepeatRange : ConnectionInputSsid {
    override fun enter(): Completable
}
