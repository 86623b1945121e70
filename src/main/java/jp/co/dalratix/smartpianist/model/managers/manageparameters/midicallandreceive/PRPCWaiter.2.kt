package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

/**
 * Each call builds a fresh OneTimePRPCWaiter, so one-shot waiters are never shared.
 */
val defaultOneTimeWaiterProvider: (() -> OneTimePRPCWating) = { OneTimePRPCWaiter() }
val defaultWaiter = PRPCWaiter()
