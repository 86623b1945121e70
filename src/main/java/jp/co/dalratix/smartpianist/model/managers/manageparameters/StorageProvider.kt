/*
 * Exposes the shared parameterStorage instance through one internal object.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

internal object StorageProvider {
    val storage: ParameterStorage = parameterStorage
}
