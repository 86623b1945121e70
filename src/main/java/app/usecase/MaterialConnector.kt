package app.usecase

import app.connection3.ConnectionMaterial
import app.di.injector
import io.reactivex.Completable

class MaterialConnector constructor(
    connectUC: KeyOffSamplingUseCaseContract = injector.connectUC()
) : SelectConnectionMaterialUC2 {

    /**
     * connectUC.connect is called inside the lambda given to Completable.m, not when connect() is invoked.
     */
    private val connectAction: (ConnectionMaterial) -> Completable = { material ->
        Completable.defer {
            connectUC.connect(material)
        }
    }

    override fun execute(material: ConnectionMaterial): Completable {
        return connectAction(material)
    }
}
