package jsdata;

import java.util.List;

/**
 * The page's "choose image" call: how many pictures at most and the sources offered ("album", "camera").
 */
public class ImageSelectParams {

    private int maxCount;
    private List<String> sources;

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxSelectNum() {
        return maxCount;
    }

    public List<String> getSources() {
        return sources;
    }

    public List<String> getSourceType() {
        return sources;
    }

}
