/*
 * Applies a registration's master EQ parameter group to the store, one band at a time.
 * handleResult defers the work until subscription. loadAllBands then skips everything when
 * spec.arpToggle is No; otherwise it builds one Completable per band from Band1 to Band5 and
 * concatenates them. For each band, loadBandProcess finds that band's values and writes center
 * frequency, gain and optional Q into the store's existing band object, then dispatches an update
 * that puts the object back.
 */
package app.registration

import com.dalratix.sp_front.core.error.logic
import app.di.InjectorHolder
import app.entity.CenterFrequency
import app.entity.EqBand
import app.entity.MasterEQBandValues as MasterEqBandValues
import app.model3.MasterEqBandValues as MEQBandValues
import app.model3.PbmeqBand
import app.model3.RegistMEQParamGroup
import app.rx.enhanceCompletable
import app.settings7.ArpToggle
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * MEQ パラメータグループの各バンドの値をストアに読み込むビジネスロジック実装。
 *
 * @param store 操作対象のアプリケーション状態ストア。
 */
class LoadMeqParamGroupSSImpl(
    private val store: AppStore = InjectorHolder.injector.store()
) : ResultHandler {

    // 対象となるバンド定義
    private val bands = listOf(
        PbmeqBand.Band1,
        PbmeqBand.Band2,
        PbmeqBand.Band3,
        PbmeqBand.Band4,
        PbmeqBand.Band5,
    )

    override fun handleResult(meqParamData: RegistMEQParamGroup): Completable {
        // defer runs loadAllBands, with its arpToggle check and its in-place store changes, only
        // at subscription, so the store state is read at that time.
        val completable = Completable.defer {
            Completable.concat(
                listOf(
                    // 全バンドの設定値適用処理
                    loadAllBands(
                        meqParamData
                    )
                )
            )
        }
        return enhanceCompletable(
            completable,
            "LoadMEQParamGroupSS.load"
        )
    }

    /**
     * ストア内の該当バンドの値を直接更新して返します。
     */
    fun updateEqParam(
        band: EqBand,
        centerFrequency: CenterFrequency,
        gain: Long,
        q: Long?
    ): MasterEqBandValues {

        // 現在のストアから該当バンドのデータを取得
        val values = store.state.utility.masterEq.bandValues.entries.firstOrNull { it.key == band }!!.value

        // The band object is changed in place, so the store state holds these values before the
        // dispatch runs; the lookup above throws NullPointerException if the store has no entry
        // for the band.
        values.centerFrequency = centerFrequency
        values.gain.value = gain

        // Q 値が指定された場合のみ更新
        if (q != null) {
            values.q.value = q
        }

        // UI選択状態はリセットしておく
        values.selected = false
        values.displayPicker = false

        return values
    }

    /**
     * バンドが Q 値を持つ場合はその値を、そうでなければ null を返します。
     */
    fun resolveOptionalValue(bandValues: MEQBandValues, band: EqBand): Long? {
        // Q is taken only when band.isMiddleOn reports true for the current state; a null return
        // makes updateEqParam keep the stored Q.
        if (!band.isMiddleOn(store.state)) {
            return null
        }

        // Throws NullPointerException if these band values carry no params.
        return bandValues.params!!.q
    }

    /**
     * 1つのバンドに対して一連の更新プロセスを実行します。
     */
    fun loadBandProcess(meqParamData: RegistMEQParamGroup, pbmeqBand: PbmeqBand): Completable {
        val band = EqBand.toBandEnum(pbmeqBand)
        val bandValues = meqParamData.bandValues.find { it.band == pbmeqBand }
        // A band missing from meqParamData yields an error Completable instead of a throw, so
        // concat stops at that band.
        if (bandValues == null) {
            return Completable.error(logic("指定された band に対応する情報がありません"))
        }

        val updated = updateEqParam(
            band,
            CenterFrequency.toFrequencyEnum(bandValues.params!!.centerFrequency),
            bandValues.params!!.gain,
            resolveOptionalValue(bandValues, band)
        )

        // Reassigns the already changed object to its key, so the change passes through the
        // store's update path.
        return dispatchUpdate(store) {
            // Storeに反映
            it.utility.masterEq.bandValues[band] = updated
        }
    }

    /**
     * 全バンドに対して設定適用プロセスをまとめて実行します。
     */
    fun loadAllBands(meqParamData: RegistMEQParamGroup): Completable {
        // 設定が No の場合は何もしない
        if (store.state.spec.arpToggle == ArpToggle.No) return Completable.complete()

        // 各バンドの処理を順に実行する
        val loadProcess = bands.map { loadBandProcess(meqParamData, it) }
        // All band changes were already made while mapping; concat only runs the dispatches in
        // order, stopping at the first error, and changes made for later bands stay in place.
        return Completable.concat(loadProcess)
    }
}
