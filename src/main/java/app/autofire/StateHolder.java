package app.autofire;

import ze.k_2;

public interface StateHolder {
    k_2 getState();
}
