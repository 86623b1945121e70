package app.autofire;

import io.reactivex.Observable;

public interface StateHolder {
    Observable getState();
}
