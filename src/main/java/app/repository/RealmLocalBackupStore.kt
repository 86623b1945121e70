/*
 * Keeps a LocalBackupState in one master CNPMasterParamModel record in Realm, found by masterId.
 * getState reads the record and maps it. update reads it, lets the caller change it, and hands it
 * to apply. apply writes it back through persistState, which creates the record first when it is
 * absent. Each read or write opens its own session, and use closes it.
 */
package app.repository

import app.holder.CompletableTasks
import app.logging.Logger
import app.source.SettingsUpdater
import app.state.LocalBackupState
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import com.dalratix.sp_front.repository.realm.parammodel.CNPMasterParamModel
import io.reactivex.Completable

/**
 * Realm 実装の LocalBackupStore
 */
class RealmLocalBackupStore(
  val realmProvider: RealmProvider,
  val logger: Logger
) : SettingsUpdater {

  /** 1つしかないマスターデータ用のレコードで、主キー扱いする */
  private val masterId = "00000000-0000-0000-0000-000000000000"

  override fun getState(): LocalBackupState? {
    // The return inside use exits getState while use still closes the session; when no record
    // exists the result is null.
    return realmProvider.openSession().use { realm ->
      val model = findMasterParam(realm) ?: return null
      return ParamModelMapper.fromParamModel(model)
    }
  }

  override fun update(updater: (LocalBackupState) -> Unit): Completable =
    Completable.defer {
      // 前提条件を確認し、Realm Model が無ければ例外を投げる
      val state = getState()
        ?: throw LogicError.LogicError("Realm Model が存在しないのに更新しようとしています。")
      // The updater changes the state object in place, so apply receives the changed object;
      // because of defer, the read runs at each subscription rather than when update is called.
      updater(state)
      apply(state)
    }

  override fun apply(localBackupState: LocalBackupState): Completable =
    CompletableTasks.completableJustDo {
      try {
        persistState(localBackupState)
      } catch (t: Throwable) {
        // Any failure while persisting surfaces as CoreError.FailedToWriteRealm instead of the
        // thrown cause.
        throw CoreError.FailedToWriteRealm
      }
    }.doOnSubscribe {
      logger.log("📝LocalBackupStore📝 write ")
    }

  /**
   * マスターデータ用のモデルを新規作成して Realm に保存する。
   */
  private fun createMasterParam(realm: RealmInstance) {
    val model = CNPMasterParamModel()
    realm.executeTransaction {
      realm.insert(model)
    }
    logger.log("📝LocalBackupStore📝 create model.")
  }

  private fun findMasterParam(realm: RealmInstance): CNPMasterParamModel? =
    realm.where(CNPMasterParamModel::class.java).equalTo("id", masterId).findFirst()

  private fun persistState(state: LocalBackupState) {
    // The record is created in its own transaction before the mapping transaction, so the second
    // lookup re-reads the stored record.
    realmProvider.openSession().use { realm ->
      // ① 既存レコードを Realm から取得（無ければ作成）
      if (findMasterParam(realm) == null) createMasterParam(realm)

      // ② まず既存の CNPMasterParamModel インスタンスを取得
      val model = findMasterParam(realm)!!

      // ③　書き込み系手続きはトランザクション内で行う
      realm.executeTransaction {
        // ④ 各値を Realm インスタンスにマッピング・コピー
        ParamModelMapper.saveToParamModel(state, model)
        // ⑤ Realm に保存する
        realm.insertOrUpdate(model)
      }
    }
  }
}
