/*
 * Sends an access point's settings to the instrument in a fixed order: SSID, security type,
 * password only when security is not NONE, then infrastructure mode. Each query passes through
 * ignoreError before concat. The store's connection progress is set active on subscription and
 * back to idle when the chain ends.
 */
package app.usecase

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.model2.Progress
import app.holder.swallowErrors as ignoreError
import app.rx.enhanceCompletable
import app.settings7.WifiMode
import app.settings7.WifiSecurity
import app.store.AppStore
import app.wifi2.ConnectAccessPoint
import io.reactivex.Completable

/**
 * 現在のアクセスポイントの選択処理をする
 */
class SelectAccessPointInformationUC(
    private val store: AppStore = InjectorHolder.injector.store,
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument
): VoiceList {

    /**
     * Called for its effect on the store; select calls it on subscribe and again on finish.
     */
    private fun setActivityIndicator(p: Progress) {
        store.update { it.connection.setProgress(p) }
    }

    private fun setIdleActivity() {
        setActivityIndicator(Progress.idle)
    }

    /**
     * 選択済みのアクセスポイントよりパスワード変更の必要があれば変更を行う
     */

    private fun selectIfEnabled(accessPoint: ConnectAccessPoint) : Completable {
        // 認証方式を調べる。NONEなら何もせずに成功を返す
        if ((accessPoint.security.value as WifiSecurity) === WifiSecurity.NONE) return Completable.complete()

        // 認証方式より必要であればパスワードを適用する
        return instrument.connectWithPassword(accessPoint.password, waitForResponse = false, timeoutReset = false).ignoreError()
    }

    /**
     * アクセスポイントに対して必要であればパスワードを入力、変更する
     */
    private fun selectIfSupported(accessPoint: ConnectAccessPoint): Completable =
        Completable.defer { selectIfEnabled(accessPoint) }

    /**
     * アクセスポイント
     */
    private fun fetchInfoById(accessPoint: ConnectAccessPoint): Completable =
        instrument.queryById(accessPoint.ssid, waitForResponse = false, timeoutReset = false).ignoreError()

    /**
     * プロトコル
     */
    private fun fetchInfoByProtocol(accessPoint: ConnectAccessPoint): Completable =
        instrument.queryByProtocol((accessPoint.security.value as WifiSecurity), waitForResponse = false, timeoutReset = false).ignoreError()

    /**
     * Always sends Infrastructure_mode; no field of the access point chooses the mode.
     */
    private fun fetchInfrastructureMode(): Completable =
        instrument.queryMode(WifiMode.Infrastructure_mode, waitForResponse = false, timeoutReset = false).ignoreError()

    /**
     * SSID、認証方式、必要であればパスワード、インフラストラクチャモードの順に送信する
     * 実行中はアクティビティインジケータを表示する
     */
    override fun execute(accessPoint: ConnectAccessPoint): Completable = select(accessPoint)

    /**
     * The casts to WifiSecurity differ in timing. fetchInfoByProtocol casts while this list is
     * built, so a value that is not a WifiSecurity throws from select itself. selectIfEnabled
     * casts at subscription, inside defer. doFinally resets progress to idle on completion, error
     * or disposal.
     */
    fun select(accessPoint: ConnectAccessPoint) : Completable {
        return Completable
                .concat(
                    listOf(
                        fetchInfoById(accessPoint),
                        fetchInfoByProtocol(accessPoint),
                        selectIfSupported(accessPoint),
                        fetchInfrastructureMode(),
                    )
                )
                .doOnSubscribe { setActivityIndicator(Progress.active) }
                .doFinally { setIdleActivity() }
                .enhanceCompletable("SelectAccessPointInformationUCImpl.select")
    }
}
