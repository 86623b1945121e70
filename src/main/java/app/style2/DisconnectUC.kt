package app.style2

/** The type the instrument's style start/stop subscriber is kept under; it declares no members. */
interface DisconnectUC
