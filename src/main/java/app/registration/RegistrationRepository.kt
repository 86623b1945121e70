package app.registration

import app.model3.RegistrationDataState
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The registrations' serialized data (the settings each one holds), kept by registration id.
 */
interface RegistrationRepository {
    fun deleteRegistrationData(id: String): Completable

    fun loadRegistrationData(id: String): Single<RegistrationDataState>

    fun saveRegistrationData(id: String, data: RegistrationDataState): Completable
}
