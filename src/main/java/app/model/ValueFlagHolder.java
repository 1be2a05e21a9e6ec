/*
 * Mutable holder for a string value and a boolean flag. The flag starts false and changes only
 * through setEnabled or direct field access.
 */
package app.model;

/**
 * 保存一个字符串值及一个标记
 */
public class ValueFlagHolder {
    public String value;
    public boolean enabled = false;

    public ValueFlagHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
