package statistic;

/**
 * Describes a page (tab, channel or tool) for page-view statistics: a tag of the owner, the page
 * name and its id, or only the tool type of a bottom tab.
 */
public class StatisticInfo {

    private Object tag;
    private String name;
    private String id;
    private String toolType;

    public StatisticInfo(Object tag, String name, String id) {
        this.tag = tag;
        this.name = name;
        this.id = id;
    }

    public StatisticInfo(String toolType) {
        this.toolType = toolType;
        this.name = toolType;
    }

    public Object getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getToolType() {
        return toolType;
    }
}
