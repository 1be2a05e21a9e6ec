package jsdata;

/**
 * Read-aloud (TTS) status sent to the page.
 */
public class ReadNewsStatusData {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
