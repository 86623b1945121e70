package app.devtools

// The developer screen's disconnect and test dialog use cases (app.debug's DevDisconnectUseCase
// and TestNotificationUseCase) under the names its action handler (DeveloperActionHandler) takes
// them by
typealias DevDisconnectUseCase = app.debug.ControlProvider
typealias DevShowDialogUseCase = app.debug.ResultProvider
