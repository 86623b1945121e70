package app.permission

import io.reactivex.Single

/** Access to the device's music library: asks for it, and tells whether it is given. */
interface AuthorizationProvider {
    /** Asks for access; the state once the user has answered. */
    fun observeAuthorization(): Single<PermissionState>

    fun currentStatus(): PermissionState
}
