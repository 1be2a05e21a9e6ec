package app.main.model;

/**
 * One report reason offered in the live report list; checked marks the reasons the user picked.
 */
public class ReportOption {

    private String reason;

    private boolean checked;

    public String getReason() {
        return reason;
    }

    public boolean isChecked() {
        return checked;
    }
}
