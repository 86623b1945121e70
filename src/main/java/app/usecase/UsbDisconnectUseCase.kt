/*
 * Takes the ConnectionMaterial to disconnect and returns that work as a Completable.
 */
package app.usecase

import app.connection3.ConnectionMaterial
import io.reactivex.Completable

interface UsbDisconnectUseCase {
    fun disconnect(material: ConnectionMaterial): Completable
}
