package app.firmware

import app.midi.parameter.NotifyValidityAllReplyMatchResult
import app.midi.parameter.NotifyValidityReplyMatchResult
import app.midi.parameter.PCRReplyMatchResult
import app.midi.parameter.ParameterChangeMatchResult
import app.midi.parameter.ParameterResetRequestReplyMatchResult
import io.reactivex.Observable

/**
 * The SPC messages that come in from the instrument, one stream for each kind.
 */
interface ChangeStyleStartStopUseCase {
    fun pcrReplies(): Observable<PCRReplyMatchResult>

    fun pcMessages(): Observable<ParameterChangeMatchResult>

    fun nvAllReplies(): Observable<NotifyValidityAllReplyMatchResult>

    fun nvReplies(): Observable<NotifyValidityReplyMatchResult>

    fun resetRequestReplies(): Observable<ParameterResetRequestReplyMatchResult>
}
