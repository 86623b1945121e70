package jp.co.dalratix.smartpianistcore.android

// Used for encapsulating nullable value with Observable.

class NullableWrapper<T>(val value: T?)
