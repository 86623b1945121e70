package app.usecase3

// The note message transmit toggle under the name the developer screen's action handler takes it by
typealias TransmitNoteMessageUseCase = ChangeNoteMessageTransmitUC
