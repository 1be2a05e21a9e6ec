package jsdata;

/**
 * The page asks for a native confirm dialog: title, message, button text and the payload to send back for each button.
 */
public class ConfirmDialogData {

    private String title;
    private String message;
    private String buttonText;
    private String positivePayload;
    private String negativePayload;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getConfirmText() {
        return buttonText;
    }

    public String getPositivePayload() {
        return positivePayload;
    }

    public String getConfirmData() {
        return positivePayload;
    }

    public String getConfirmCallback() {
        return positivePayload;
    }

    public String getNegativePayload() {
        return negativePayload;
    }

    public String getCancelData() {
        return negativePayload;
    }

    public String getCancelCallback() {
        return negativePayload;
    }

}
