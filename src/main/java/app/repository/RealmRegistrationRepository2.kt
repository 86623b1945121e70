/*
 * Keeps registration state in a Realm session as protobuf bytes keyed by id, wrapping each
 * operation in an RxJava Completable or Single. Each method opens its own session from the
 * provider and closes it through use, so no session is shared between calls. Loading decodes the
 * stored bytes with pbandk, and saving encodes them first.
 */
package app.repository

import app.model3.RegistrationDataState
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel
import app.registration.RegistrationRepository
import app.holder.CompletableTasks
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import io.reactivex.Completable
import io.reactivex.Single

class RealmRegistrationRepository2(
  private val realmProvider: RealmProvider,
) : RegistrationRepository {

  override fun deleteRegistrationData(id: String): Completable =
    CompletableTasks.fromTask {
      // When no record matches the id, nothing is deleted and the Completable completes normally.
      realmProvider.openSession().use { session ->
        session.query(SerializedRegistrationDataModel::class.java).equalTo("id", id).findFirst()?.let { entity ->
          try {
            session.executeQuery { session.deleteObject(entity) }
          } catch (e: Throwable) {
            throw CoreError.FailedToWriteRealm
          }
        }
      }
    }

  override fun loadRegistrationData(id: String): Single<RegistrationDataState> =
    Single.defer {
      realmProvider.openSession().use { session ->
        val entity =
          session.query(SerializedRegistrationDataModel::class.java).equalTo("id", id).findFirst()
            ?: return@defer Single.error(
              LogicErrors.createLogicError("指定された ID の レジストデータはありません"),
            )
        // A missing record, a null byte field and an undecodable payload all end in the same logic
        // error, so callers cannot tell these cases apart.
        val data =
          entity.serializedRegistrationData
            ?: return@defer Single.error(
              LogicErrors.createLogicError("指定された ID の レジストデータはありません"),
            )
        try {
          Single.just(RegistrationDataState.decodeFromByteArray(data))
        } catch (e: Throwable) {
          Single.error(
            LogicErrors.createLogicError("指定された ID の レジストデータはありません"),
          )
        }
      }
    }

  override fun saveRegistrationData(
    id: String,
    data: RegistrationDataState,
  ): Completable =
    CompletableTasks.fromTask {
      realmProvider.openSession().use { session ->
        val entity = SerializedRegistrationDataModel().apply { setId(id) }
        try {
          // If encoding throws, the field stays unset and the session step below still runs.
          entity.serializedRegistrationData = data.encodeToByteArray()
        } catch (e: Throwable) {
          // 変換に失敗した場合はデータなしで保存する
        }
        // Any throwable from the session step becomes CoreError.FailedToWriteRealm, and the
        // original cause is dropped.
        try {
          session.executeQuery { session.removeObject(entity) }
        } catch (e: Throwable) {
          throw CoreError.FailedToWriteRealm
        }
      }
    }
}
