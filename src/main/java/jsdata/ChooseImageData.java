package jsdata;

import java.util.List;

/**
 * Reply to the page's "choose image" call: the paths of the chosen pictures.
 */
public class ChooseImageData {

    private List<String> paths;

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setImages(List<String> paths) {
        this.paths = paths;
    }

}
