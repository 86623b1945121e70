/*
 * Connects from a Single that yields a Kotlin Pair of InputSource and MessageSender, together with
 * a listener Completable and a ConnectionMaterial.
 */
package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ConnectInstrumentUseCase {

  Completable connect(Single<kotlin.Pair<app.bridge.InputSource, app.bridge.MessageSender>> single, Completable subscriptionListener, ConnectionMaterial material);

}
