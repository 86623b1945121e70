package app.usecase2

/**
 * A use case that follows what the instrument reports from its construction on: creating it
 * subscribes it, and it holds the subscription for its lifetime.
 */
interface ControlMarker
