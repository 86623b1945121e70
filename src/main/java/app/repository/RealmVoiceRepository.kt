/*
 * Reads voice settings from Realm and maps them to VoiceSet and CnpVoice values. getRange matches
 * a VoiceSetModel by main and layer voice ids, getTo matches by left voice id, and getFrom matches
 * a CNPVoiceModel by id. Each query runs inside Single.defer, so it executes on subscription. A
 * missing match becomes a LogicError emitted through the Single.
 */
package app.repository

import app.entity2.CnpVoice
import app.entity2.VoiceSet
import app.source.RangeRepository
import com.dalratix.sp_front.core.error.LogicError
import com.dalratix.sp_front.repository.realm.datamodel.CNPVoiceModel
import com.dalratix.sp_front.repository.realm.datamodel.VoiceSetModel
import io.reactivex.Single

/**
 * Realm 実装の RangeRepository
 */
class RealmVoiceRepository(val realmProvider: RealmProvider) : RangeRepository {

  override fun getRange(mainVoice: Long, layerVoice: Long): Single<VoiceSet> {
    return Single.defer {
      realmProvider.openSession().use { realm ->
        val voiceSet = realm.where(VoiceSetModel::class.java)
          .equalTo("mainvoice_id", mainVoice)
          .equalTo("layervoice_id", layerVoice)
          .findAll()
        // Several models can match; only the first result is used, and an empty result returns an
        // error before any indexing.
        if (voiceSet.size <= 0)
          return@use Single.error(LogicError.LogicError("指定された ID の VoiceSet はありません"))
        Single.just(voiceSet[0]!!.toVoiceSet())
      }
    }
  }

  override fun getFrom(id: Long): Single<CnpVoice> {
    return Single.defer {
      realmProvider.openSession().use { realm ->
        val voiceSet = realm.where(CNPVoiceModel::class.java)
          .equalTo("id", id)
          .findFirst() ?: return@use Single.error(LogicError.LogicError("指定された ID の VoiceSet はありません"))
        // Conversion happens inside use, before the session is closed.
        Single.just(voiceSet.toCnpVoice())
      }
    }
  }

  override fun getTo(leftVoice: Long): Single<VoiceSet> {
    return Single.defer {
      realmProvider.openSession().use { realm ->
        val voiceSet = realm.where(VoiceSetModel::class.java)
          .equalTo("leftvoice_id", leftVoice)
          .findAll()
        if (voiceSet.size <= 0)
          return@use Single.error(LogicError.LogicError("指定された ID の VoiceSet はありません"))
        Single.just(voiceSet[0]!!.toVoiceSet())
      }
    }
  }

  /**
   * Each numeric setting is converted with toLong, while the three voice ids are passed through as
   * they are.
   */
  private fun VoiceSetModel.toVoiceSet(): VoiceSet =
    app.entity2.VoiceSet(
      mainvoice_id = mainvoice_id, layervoice_id = layervoice_id, leftvoice_id = leftvoice_id,
      octave1 = octave1.toLong(), octave2 = octave2.toLong(), volume1 = volume1.toLong(), volume2 = volume2.toLong(),
      revType = revType.toLong(), revDepth1 = revDepth1.toLong(), revDepth2 = revDepth2.toLong(),
      brightness1 = brightness1.toLong(), brightness2 = brightness2.toLong()
      )

  /**
   * octaveRight maps to octave1 and octaveLeft to octave2; the other numeric fields are converted
   * with toLong.
   */
  private fun CNPVoiceModel.toCnpVoice(): CnpVoice =
    CnpVoice(id = id, revDepth = revDepth.toLong(), octave1 = octaveRight.toLong(), octave2 = octaveLeft.toLong(), brightness = brightness.toLong())
}
