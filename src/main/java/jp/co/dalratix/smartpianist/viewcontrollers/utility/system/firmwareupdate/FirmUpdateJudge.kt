/*
 * Decides which kind of firmware update the connected instrument needs. getJudgeResult runs
 * JudgeResultTask on the caller's thread. The task reads the instrument's versions through
 * FirmVersionGetter on a one-thread executor and blocks on a semaphore until the getter answers.
 * It then looks up the instrument's version in firmwareInfo.versions and compares the versions it
 * read against firmwareInfo.latestVersion. Every outcome goes to the callback, and every outcome
 * except a failed read is also stored in judgeResult.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * ファームウェアアップデートの判定を行う。
 */
class FirmUpdateJudge(pm: ParameterManager, firmUpdateConnection: FirmUpdateConnectionProtocol,
                      firmInfo: FirmwareInformation){
    /** 直近の判定結果 */
    var judgeResult: FirmwareUpdateJudgeResult? = null

    /** 接続に関する情報 */
    var connectionProtocol: FirmUpdateConnectionProtocol = firmUpdateConnection

    /** 判定に使用するファームウェア情報 */
    val firmwareInfo: FirmwareInformation = firmInfo

    /**
     * Runs the judge on the calling thread, which it blocks until the instrument answers.
     */
    fun getJudgeResult(callback: (judgeResult: FirmwareUpdateJudgeResult, connectError: KotlinErrorType?) -> Unit) {
        // The callback is called inside this call, so the result has already been delivered when
        // getJudgeResult returns.
        JudgeResultTask(callback, this).invoke()
    }

    /**
     * 楽器からのファームウェアバージョンの取得とアップデートの判定を行う。
     */
    class JudgeResultTask(
            private val callback: (judgeResult: FirmwareUpdateJudgeResult, connectError: KotlinErrorType?) -> Unit,
            private val judge: FirmUpdateJudge
    ): Function0<Unit> {

        override fun invoke() {
            // The semaphore starts with no permits, so the acquire below waits until the getter's
            // completion releases one.
            val semaphore = Semaphore(0)

            var firmwareVersion: FirmVersion? = null
            var complete: KotlinErrorType? = null

            // One thread is enough because only a single version read is submitted.
            val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())
            executor.submit(CustomThread("getJudgeResult 2") {
                FirmVersionGetter().getCurrentVersion { version, error ->
                    firmwareVersion = version
                    complete = error
                    semaphore.release()
                }
            })
            // shutdown still lets the submitted read run to the end, and the pool thread exits
            // once it has finished.
            executor.shutdown()

            // Nothing here times out, so this call blocks for as long as the getter takes to call
            // its completion.
            semaphore.acquire()
            // The captured var is copied into a val so it can be smart-cast after the null check.
            val composedVersion = firmwareVersion
            // The getter passes a null version together with its error, which is forwarded here
            // unchanged.
            if (composedVersion == null) {
                callback(FirmwareUpdateJudgeResult.failedToGetInformationFromInstrument, complete)
                return
            }
            // 最新更新情報を取得
            val firmwareInfo = judge.firmwareInfo

            // 接続を担う部分へ状況を確認
            judge.connectionProtocol.isConnected

            // 取得したファームウェア情報から現在のバージョン情報を取得する。
            val instVersion = parameterStorage.getParamValue(Pid.INSTRUMENT_VERSION) as String
            // The lookup uses the version held in parameterStorage, not composedVersion.
            // firmwareInfo.versions must be non-null at this point.
            val filteredFirmInfo = firmwareInfo.versions!!.filter {
                it.version == instVersion
            }
            // With no match, firstOrNull gives null. With exactly one match, that entry is used.
            // With two or more, a message is shown and the result is null. So an empty list and a
            // duplicated entry both end in currentVersionInfoNotFound.
            val currentVersionInfo = if (filteredFirmInfo.size <= 1) {
                filteredFirmInfo.firstOrNull()
            } else {
                showMessage("指定されたバージョン情報が重複して存在します。")
                null
            }
            if(currentVersionInfo == null){
                judge.judgeResult = FirmwareUpdateJudgeResult.currentVersionInfoNotFound
                callback(FirmwareUpdateJudgeResult.currentVersionInfoNotFound, null)
                return
            }

            // アップデート情報を解析
            val latestInfo = judge.firmwareInfo.latestVersion
            // A null latestVersion skips all comparisons and reports firmInfoIsEmpty.
            if(latestInfo != null) {
                // 本体バージョンと最新のバージョンイメージたちを比較
                if (composedVersion.mainVersion == latestInfo.version && composedVersion.swx03Version == latestInfo.swx03Version) {
                    // Contentsのバージョンが最新のContentsと合っていれば最新
                    if (composedVersion.contentsVersion != latestInfo.contentsVersion) {
                        // The main and SWX03 versions match latest, but contents differ. Two null
                        // SWX03 versions count as equal.
                        judge.judgeResult = FirmwareUpdateJudgeResult.needsContentsUpdate
                        callback(FirmwareUpdateJudgeResult.needsContentsUpdate, null)
                    } else {
                        // 既に最新の場合
                        judge.judgeResult = FirmwareUpdateJudgeResult.alreadyLatest
                        callback(FirmwareUpdateJudgeResult.alreadyLatest, null)
                    }
                } else {

                    // Contentsアップデートが必要かを比較
                    if (composedVersion.contentsVersion != latestInfo.contentsVersion) {
                        // The main or SWX03 version differs, and contents differ too.
                        judge.judgeResult = FirmwareUpdateJudgeResult.needsFullUpdate
                        callback(FirmwareUpdateJudgeResult.needsFullUpdate, null)
                    } else {
                        // The main or SWX03 version differs while contents match. For example,
                        // main 1.10 against latest 1.20 with the same contents gives
                        // needsMiniUpdate.
                        judge.judgeResult = FirmwareUpdateJudgeResult.needsMiniUpdate
                        callback(FirmwareUpdateJudgeResult.needsMiniUpdate, null)
                    }
                }
            }else{
                judge.judgeResult = FirmwareUpdateJudgeResult.firmInfoIsEmpty
                callback(FirmwareUpdateJudgeResult.firmInfoIsEmpty, null)
            }
        }
    }

}
