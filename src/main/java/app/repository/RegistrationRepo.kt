/*
 * Registration storage: reads all registrations as one list, deletes one by string id, saves one.
 */
package app.repository

import app.session3.Registration
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The stored registrations.
 */
interface RegistrationRepo {
    fun getRegistrations(): Single<List<Registration>>

    fun deleteRegistration(id: String): Completable

    fun saveRegistration(registration: Registration): Completable
}
