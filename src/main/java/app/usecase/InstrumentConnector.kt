/*
 * Connects an instrument from a connection Single supplied by the caller. The resulting input
 * source and sender are attached to the shared MIDI channels, an Identity Reply is requested over
 * them, and the reply is resolved into an InstrumentType. The material and type are written to the
 * store only when identification succeeds. If identification fails, the channels are detached, the
 * caller's disconnect runs with its own errors swallowed, and the identification error is emitted.
 */
package app.usecase

import app.bridge.ExecutorA as GetIdentityReply
import app.bridge.InputAttacher
import app.bridge.InputSource
import app.bridge.MessageSender
import app.bridge.SenderAttacher
import app.connection3.Brand
import app.connection3.ConnectionMaterial
import app.di.InjectorHolder
import app.holder.swallowErrors
import app.identity.ResultConverter as Converter
import app.identity.IdentityModelResolver
import app.model3.InstrumentType
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Single

/**
 * [InstrumentConnector] は、外部から提供された接続ストリームを元に MIDI チャンネルを接続状態にし、
 * デバイスの識別情報（Identity Reply）を取得して [AppState] に反映するユースケースです。
 *
 * @constructor
 * @param store 接続情報やアプリモード等の状態を保持・更新するストア。
 * @param sharedMIDIIn MIDI 受信を行うチャネルの抽象。
 * @param sharedMIDIOut MIDI 送信を行うチャネルの抽象。
 * @param getIdentityReply デバイスのIdentity Reply を取得する実行クラス。
 * @param identityReplyToInstrumentType Identity Reply の内容からインストゥルメントタイプを解決するロジック。
 */
class InstrumentConnector(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val sharedMIDIIn: InputAttacher = InjectorHolder.injector.sharedMIDIIn(),
    private val sharedMIDIOut: SenderAttacher = InjectorHolder.injector.sharedMIDIOut(),
    private val getIdentityReply: GetIdentityReply = InjectorHolder.injector.getIdentityReply(),
    private val identityReplyToInstrumentType: Converter =
        IdentityModelResolver(),
) : ConnectInstrumentUseCase {

    /**
     * 渡された MIDI チャネルの接続処理を開始し、成功すればアプリ状態へ接続情報と機器種別を保存する。
     * 失敗時は MIDI チャネルの割り当てを解除し、[disconnect] を実行してからエラーを返す。
     *
     * @param connect `Pair<InputSource, MessageSender>` を返す接続ストリーム。
     * @param disconnect 接続失敗時に呼び出される切断処理。
     * @param material 保存する [ConnectionMaterial]。
     * @return 処理完了を示す Completable。
     */
    override fun connect(
        connect: Single<Pair<InputSource, MessageSender>>,
        disconnect: Completable,
        material: ConnectionMaterial
    ): Completable =
        /**
         * ① MIDI 入出力チャネルの割り当て
         * ② Identity Reply から機器種別を取得
         * ③ store への接続情報と機器種別の保存
         */
        connect
            .doOnSuccess { (input, sender) ->
                sharedMIDIIn.attach(input)
                // Attaching happens before identification, so the shared channels already carry
                // this connection while the reply is awaited. If the connect Single itself fails,
                // nothing is attached, the disconnect argument is never subscribed, and that error
                // passes straight through.
                sharedMIDIOut.attachSender(sender)
            }
            .flatMapCompletable { (input, sender) ->
                getInstrumentType(input, sender)
                    .doOnSuccess { type ->
                        store.update {
                            // This write happens only after a supported Yamaha type is resolved. A
                            // failed identification therefore never leaves material in
                            // currentMIDIInOut.
                            it.connection.currentMIDIInOut = material
                            it.connection.instrumentType = type
                        }
                    }
                    .doOnError {
                        // doOnError runs before onErrorResumeNext, so the channels are already
                        // detached when disconnect is subscribed. Because disconnect's failures
                        // are swallowed, the caller always receives the identification error, not
                        // a disconnect error.
                        sharedMIDIIn.attach(null)
                        sharedMIDIOut.attachSender(null)
                    }
                    .onErrorResumeNext { error ->
                        disconnect
                            .swallowErrors()
                            .andThen(Single.error(error))
                    }
                    .toObservable()
                    .ignoreElements()
            }

    private fun getInstrumentType(input: InputSource, sender: MessageSender): Single<InstrumentType> =
        (getIdentityReply.execute(input, sender) as Single<app.connection3.IdentityReply>)
            .flatMap { reply ->
                when {
                    // The checks reject in order. A non-Yamaha manufacturer yields
                    // NotYamahaInstrument without calling the converter. A Yamaha reply that
                    // converts to Others yields ThisInstrumentIsNotSupported. If these errors are
                    // passed to toCoreError, ThisInstrumentIsNotSupported is kept as it is, while
                    // NotYamahaInstrument becomes FailedToConnectMIDI.
                    reply.manufacturerId != Brand.Yamaha ->
                        Single.error(CoreError.NotYamahaInstrument)
                    else -> {
                        val type = identityReplyToInstrumentType.convert(reply)
                        if (type == InstrumentType.Others) {
                            Single.error(CoreError.ThisInstrumentIsNotSupported)
                        } else {
                            io.reactivex.internal.operators.single.SingleJust(type)
                        }
                    }
                }
            }
}
