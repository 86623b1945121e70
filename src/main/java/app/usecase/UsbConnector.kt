/*
 * Takes a ConnectionMaterial and returns the connect work as a Completable.
 */
package app.usecase

import app.connection3.ConnectionMaterial
import io.reactivex.Completable

interface UsbConnector {
    fun connect(material: ConnectionMaterial): Completable
}
