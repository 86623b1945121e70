/*
 * Parses every incoming MIDI message once and fans the results out to five typed reply streams.
 * Each message from the receiver is passed to midiLogger.logIncoming, parsed by spcMessageParser,
 * wrapped in ValueHolder and unwrapped by flatMapNonNull. Each public stream then maps the shared
 * parse through one extractor, which holds null for every other message kind, and unwraps it the
 * same way.
 */
package app.firmware

import app.holder.ValueHolder
import app.holder.flatMapNonNull
import app.midi.parameter.ResultParser

class ChangeAudioFineTuneUseCase(
    midiMessageReceiver: MidiMessageReceiver,
    spcMessageParser: ResultParser,
    private val midiLogger: KeyboardOptionsProvider
) : ChangeStyleStartStopUseCase {

    /**
     * share() lets all five streams use one upstream subscription, so each message is logged and
     * parsed once however many streams are subscribed.
     */
    private val sharedSPCParseObservable = midiMessageReceiver
        .beginOperation()
        .doOnNext(midiLogger::logIncoming)
        .map { ValueHolder(spcMessageParser.parse(it)) }
        .flatMapNonNull()
        .share()

    override fun pcrReplies() =
        sharedSPCParseObservable
            .map(PcrReplyExtractor)
            .flatMapNonNull()

    override fun changes() =
        sharedSPCParseObservable
            .map(PcMessageExtractor)
            .flatMapNonNull()

    override fun nvAllReplies() =
        sharedSPCParseObservable
            .map(NvAllReplyExtractor)
            .flatMapNonNull()

    override fun nvReplies() =
        sharedSPCParseObservable
            .map(NvReplyExtractor)
            .flatMapNonNull()

    override fun resetRequestReplies() =
        sharedSPCParseObservable
            .map(ResetRequestReplyExtractor)
            .flatMapNonNull()

}
