package app.bean;

/**
 * A substation (local site) shown in the substation list: its name and icon URL.
 */
public class SubstationBean {

    private String icon;

    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
