package jp.co.dalratix.smartpianist.model.instrumentdata._17csp

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterCopyerBase

/**
 * The parameter copier of the arrangers (CSP, CVP): the base copier over the current model's
 * parameter information.
 */
class _17CSPParameterCopyer : ParameterCopyerBase()
