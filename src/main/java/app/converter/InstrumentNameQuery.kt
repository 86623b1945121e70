/*
 * Requests the instrument model name parameter over MIDI and takes the first matched data as
 * bytes. It checks that every byte is in the ASCII range and turns the bytes into a String. Any
 * failure, whether a non-ASCII byte or an error from the request itself, reaches the subscriber as
 * CoreError.FailedToGetInstrumentName through InstrumentNameErrorMapper. The work runs on
 * processScheduler, and the result is delivered on notifyScheduler.
 */
package app.converter

import app.bridge.ExecutorB
import app.bridge.InputSource
import app.bridge.MessageSender
import app.firmware.ParameterRequestSenderFactory
import app.midi.parameter.ListSource
import app.midi.parameter.ParameterAddress
import com.dalratix.sp_front.core.error.CoreError
import java.nio.ByteBuffer
import io.reactivex.Scheduler
import io.reactivex.Single

class InstrumentNameQuery(
    private val prSenderFactory: ParameterRequestSenderFactory, // クエリ通信実作業クラスのファクトリ(Inject用)
    spcMessageGenerator: ListSource, // メッセージ作成用ジェネレータ(Inject用)
    private val processScheduler: Scheduler, // 処理を動かすスレッド
    private val notifyScheduler: Scheduler, // 処理結果などを帰す(通知する)スレッド
) : ExecutorB {
    /**
     * Built once at construction from the generator, then reused for every process call.
     */
    private val expectedResponsePatterns = spcMessageGenerator.modelNamePatterns()

    /**
     * メイン処理を行います。
     * @param midiIn MIDIイン
     * @param midiOut MIDIアウト
     * @return 楽器名をEmitするSingle
     */
    override fun process(midiIn: InputSource, midiOut: MessageSender): Single<*> =
        prSenderFactory.create(midiIn, midiOut)
            // 楽器名要求を返す
            .request(ParameterAddress.MusicalInstrumentModelName, expectedResponsePatterns)
            .map { matchResult ->
                val byteArray = matchResult.firstData.toBytes().toUByteArray()
                // コピーを作る
                val localModelStringBody = byteArray.toByteArray()
                // 文字列がASCIIコード(ひらたくいうとほぼ英数字)であるかをバイトごとに確認する
                // ASCIIコードは0x00以上0x7f以下で定義されている、そこから外れておれば何か
                // まちがえてるのでだめ
                if (!isAsciiBytes(localModelStringBody)) {
                    // Throwing inside map turns into an onError signal, which
                    // InstrumentNameErrorMapper then replaces with the same error type.
                    throw CoreError.FailedToGetInstrumentName
                }

                // String型に変換し、then(push)していく。
                String(localModelStringBody)
            }
            .toObservable()
            .onErrorResumeNext(InstrumentNameErrorMapper)
            .singleOrError()
            .subscribeOn(processScheduler) // ここから先は処理スレッドで進行する
            .observeOn(notifyScheduler) // 結果を通知スレッドに送信する

    /**
     * Returns true for an empty array, so an empty response passes and yields an empty name.
     */
    fun isAsciiBytes(byteArray: ByteArray): Boolean {
        val buffer = ByteBuffer.wrap(byteArray)
        while (buffer.hasRemaining()) {
            val b = buffer.get()
            // Kotlin Byte is signed, so bytes 0x80 to 0xFF read as negative values; for example,
            // 0xC3 reads as -61 and fails the check.
            if (b < 0x00 || b > 0x7f) return false
        }
        return true
    }
}
