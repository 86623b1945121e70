/*
 * Stores Registration entries as RegistrationModel records in Realm and reads them back.
 * saveRegistration flattens the selected categories into four recall flags and stores the app as
 * its ordinal. toRegistration reverses this through toRecallModes and AppType.fromOrdinal. Writes
 * run inside a Realm transaction, and any failure is reported as CoreError.FailedToWriteRealm.
 */
package app.repository

import app.repository.RegistrationRepo
import app.holder.CompletableTasks
import app.session3.AppType
import app.session3.Registration
import app.state.PartKind
import app.util.Preconditions
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.repository.realm.datamodel.RegistrationModel
import java.util.Date
import io.reactivex.Completable
import io.reactivex.Single

/** Realm 実装の RegistrationRepo */
class RealmRegistrationRepository(
  val realmProvider: RealmProvider
  ) : RegistrationRepo {


  override fun getRegistrations(): Single<List<Registration>> = Single.defer {
    realmProvider.openSession().use { realm ->
      val registDatas = realm.where(RegistrationModel::class.java).findAll().map { it.toRegistration() }
      return@use Single.just(registDatas)
    }
  }

  override fun deleteRegistration(id: String): Completable =
    CompletableTasks.completableJustDo {
      realmProvider.openSession().use { realm ->
        val model = realm.where(RegistrationModel::class.java).equalTo("id", id)
          .findFirst() ?: return@use
        try {
          realm.executeTransaction {
            realm.delete(model)
          }
        } catch (t: Throwable) {
          throw CoreError.FailedToWriteRealm
        }
      }
    }

  override fun saveRegistration(registration: Registration): Completable =
    CompletableTasks.completableJustDo {
      val model = RegistrationModel()
      model.id = registration.id
      model.name = registration.name
      // order is narrowed from Long with toInt, so only values within the Int range come back
      // unchanged through toRegistration.
      model.order = registration.order.toInt()
      model.createdDate = registration.createdDate
      model.recallVoice = registration.selectedCategories.contains(PartKind.Voice)
      model.recallStyle = registration.selectedCategories.contains(PartKind.Style)
      model.recallSong = registration.selectedCategories.contains(PartKind.Song)
      model.recallOther = registration.selectedCategories.contains(PartKind.Other)
      model.canSelectPianoApp = registration.canSelectPianoApp
      // The app is stored as its enum ordinal, and toRegistration turns it back with
      // AppType.fromOrdinal.
      model.selectedApp = registration.selectedApp.ordinal
      realmProvider.openSession().use { realm ->
        try {
          realm.executeTransaction {
            realm.insertOrUpdate(model)
          }
        } catch (t: Throwable) {
          throw CoreError.FailedToWriteRealm
        }
      }
    }

  /**
   * Each true recall flag adds its PartKind; for example, recallVoice and recallSong set to true
   * give {Voice, Song}, and all flags false give an empty set.
   */
  fun RegistrationModel.toRecallModes(): Set<PartKind> {
    return buildSet {
      if (recallVoice) add(PartKind.Voice)
      if (recallStyle) add(PartKind.Style)
      if (recallSong) add(PartKind.Song)
      if (recallOther) add(PartKind.Other)
    }
  }

  private fun RegistrationModel.toRegistration(): Registration {
    val recallModes = toRecallModes()
    // 値が入ることを予定している。入ってなかったら設計ミス。
    Preconditions.check(id != null, "想定外@Repository")
    Preconditions.check(name != null, "想定外@Repository")
    Preconditions.check(createdDate != null, "想定外@Repository")
    Preconditions.check(AppType.fromOrdinal(selectedApp.toLong()) != null, "想定外@Repository")
    // Loaded registrations always start with selected set to false.
    return Registration.create(
      id = id ?: "",
      name = name ?: "",
      order = order.toLong(),
      createdDate = createdDate ?: Date(),
      selectedCategory = recallModes.toMutableSet(),
      canSelectPianoApp = canSelectPianoApp,
      selectedApp = AppType.fromOrdinal(selectedApp.toLong()) ?: AppType.Song,
      selected = false
    )
  }
}
