package app.usecase

import app.connection3.ConnectionMaterial
import app.di.injector
import ze.b_2

class MaterialConnector constructor(
    connectUC: KeyOffSamplingUseCaseContract = injector.connectUC()
) : SelectConnectionMaterialUC2 {

    /**
     * connectUC.connect is called inside the lambda given to b_2.m, not when connect() is invoked.
     */
    private val connectAction: (ConnectionMaterial) -> b_2 = { material ->
        b_2.m {
            connectUC.connect(material)
        }
    }

    override fun connect(material: ConnectionMaterial): b_2 {
        return connectAction(material)
    }
}
