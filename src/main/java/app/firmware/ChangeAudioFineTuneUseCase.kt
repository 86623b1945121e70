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
     * Every incoming SysEx message is logged before parsing, even if the parser rejects it;
     * unparsed messages become empty holders and are dropped, so the accessors below see only
     * parsed messages.
     */
    private val sharedSPCParseObservable = midiMessageReceiver
        .systemExclusiveMessages()
        .e0(midiLogger::logIncoming)
        .x0 { ValueHolder(spcMessageParser.parse(it)) }
        .flatMapNonNull()
        .J0()

    /**
     * Each accessor filters the same parsed stream by message type through its extractor.
     */
    override fun pcrReplies() =
        sharedSPCParseObservable
            .x0(PcrReplyExtractor)
            .flatMapNonNull()

    override fun pcMessages() =
        sharedSPCParseObservable
            .x0(PcMessageExtractor)
            .flatMapNonNull()

    override fun nvAllReplies() =
        sharedSPCParseObservable
            .x0(NvAllReplyExtractor)
            .flatMapNonNull()

    override fun nvReplies() =
        sharedSPCParseObservable
            .x0(NvReplyExtractor)
            .flatMapNonNull()

    override fun resetRequestReplies() =
        sharedSPCParseObservable
            .x0(ResetRequestReplyExtractor)
            .flatMapNonNull()

}
