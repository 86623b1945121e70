package app.firmware

import app.midi.parameter.NotifyValidityAllReplyMatchResult
import app.midi.parameter.NotifyValidityReplyMatchResult
import app.midi.parameter.PCRReplyMatchResult
import app.midi.parameter.ParameterChangeMatchResult
import app.midi.parameter.ParameterResetRequestReplyMatchResult
import io.reactivex.Observable

/**
 * The parameter messages that come in from the instrument, one stream per kind.
 */
interface ChangeStyleStartStopUseCase {
    fun pcrReplies(): Observable<PCRReplyMatchResult>

    /** Parameter changes: the replies to parameter requests and the changes the instrument notifies. */
    fun changes(): Observable<ParameterChangeMatchResult>

    fun nvAllReplies(): Observable<NotifyValidityAllReplyMatchResult>

    fun nvReplies(): Observable<NotifyValidityReplyMatchResult>

    fun resetRequestReplies(): Observable<ParameterResetRequestReplyMatchResult>
}
