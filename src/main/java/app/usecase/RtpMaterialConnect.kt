package app.usecase

import app.connection3.ConnectionMaterial
import io.reactivex.Completable

/**
 * Hands the RTP device of a connection material to the RTP service's open, which ends its session
 * (the RTP disconnect).
 */
interface RtpMaterialConnect {
    fun connect(material: ConnectionMaterial): Completable

    fun disconnect(material: ConnectionMaterial): Completable = connect(material)
}
