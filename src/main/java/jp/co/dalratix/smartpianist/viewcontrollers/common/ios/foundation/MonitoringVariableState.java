/*
 * Holds a value; setValue calls the overridable onWillChange before storing and onValueChanged
 * with the old value after, while the constructor and direct field writes skip both.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation;

public class MonitoringVariableState<T>{

    public void onWillChange() { }

    public void onValueChanged(T oldValue) { }

    public T value;

    public final void setValue(T value) {
        T oldValue = this.value;

        this.onWillChange();
        this.value = value;
        this.onValueChanged(oldValue);
    }

    public MonitoringVariableState(T value) {
        this.value = value;
    }
}
