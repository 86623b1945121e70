package app.style2

/** The type the style section's next-status subscriber is kept under; it declares no members. */
interface RealmTransaction
