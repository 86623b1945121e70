package jp.co.dalratix.smartpianistcore.usecase.metronome

// Use Cases triggered by Instrument changes

interface InstChangesMetronomePlayStatusUC
