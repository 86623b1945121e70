package app.usecase

import app.connection3.ConnectionMaterial
import io.reactivex.Completable

/** Opens the RTP device of a connection material. */
interface RtpMaterialConnect {
    fun connect(material: ConnectionMaterial): Completable
}
