/*
 * Mutable holder that pairs an integer code with a string label. The fields are public and the
 * setters accept any value, including a null label.
 */
package app.model;

/**
 * 存储code和label
 */
public class CodeLabelPair {
    public int code;
    public String label;

    public CodeLabelPair(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
