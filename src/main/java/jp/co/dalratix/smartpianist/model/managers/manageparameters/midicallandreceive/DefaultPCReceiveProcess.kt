/*
 * Holds the storage that values are written into, defaulting to the shared parameterStorage, and a
 * new DefaultStorageWriter; writer and storage are aliases for those two.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.StorageWriting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage

class DefaultPCReceiveProcess(storage: ParameterValueStoreable = parameterStorage) {
    internal val storeable: ParameterValueStoreable = storage
    /**
     * Each instance creates its own writer, while the storage can be passed in.
     */
    internal val storageWriter: StorageWriting = DefaultStorageWriter()

    // The names the receiver reads them under.
    internal val writer: StorageWriting get() = storageWriter
    internal val storage: ParameterValueStoreable get() = storeable
}
