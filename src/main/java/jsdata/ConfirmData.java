package jsdata;

import java.util.List;

/**
 * Reply sent to the page after its confirm dialog: the payload of the button pressed.
 */
public class ConfirmData {

    private String data;
    private List<String> paths;
    private String status;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setContent(String data) {
        this.data = data;
    }

    public void setCallback(String data) {
        this.data = data;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
