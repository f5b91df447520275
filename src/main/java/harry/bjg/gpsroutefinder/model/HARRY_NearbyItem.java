package harry.bjg.gpsroutefinder.model;

/**
 * One nearby place: its name, its icon and the tag that the search also matches.
 */
public class HARRY_NearbyItem {
    private String name;
    private int icon;
    private String tag;

    /**
     * The fields are set only here and have no setters, so an item never changes after it is
     * built.
     */
    public HARRY_NearbyItem(String name, int icon, String tag) {
        this.name = name;
        this.icon = icon;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }
}
