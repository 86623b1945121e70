/*
 * Sends an identity request over the given MIDI input and output pair, delays the result by 200 ms
 * on the process scheduler, and delivers it on the notify scheduler.
 */
package app.converter

import app.bridge.ExecutorA
import app.bridge.InputSource
import app.bridge.MessageSender
import app.firmware.AbRepeatRange as IdentityRequestSenderFactory
import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler
import io.reactivex.Single

class IdentityRequestQuery(
    private val identityRequestSenderFactory: IdentityRequestSenderFactory, // クエリ通信実作業クラスのファクトリ
    private val processScheduler: Scheduler, // 処理を動かすスレッド
    private val notifyScheduler: Scheduler, // 処理結果などを帰す(通知する)スレッド
) : ExecutorA {

    /**
     * メイン処理を行います。
     * @param midiIn MIDIイン
     * @param midiOut MIDIアウト
     */
    override fun execute(midiIn: InputSource, midiOut: MessageSender): Single<*> {
        // createSession and requestIdentity run on the caller's thread when execute is called;
        // subscribeOn only moves the subscription to the returned Single onto processScheduler.
        return identityRequestSenderFactory.createSession(midiIn, midiOut)
            .requestIdentity() // ID要求を返す
            .delay(200, TimeUnit.MILLISECONDS, processScheduler)
            .subscribeOn(processScheduler) // ここから先は処理スレッドで進行する
            .observeOn(notifyScheduler) // 結果を通知スレッドに送信する
    }
}
