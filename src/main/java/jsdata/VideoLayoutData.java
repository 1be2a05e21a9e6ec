package jsdata;

/**
 * Position and size (page pixels) of the native video player laid over the page, and what it plays.
 */
public class VideoLayoutData {

    private double x;
    private double y;
    private double width;
    private double height;
    private String coverUrl;
    private String videoUrl;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

}
