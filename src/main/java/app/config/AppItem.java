package app.config;

/**
 * One app of the more-apps list: its name, store link and package.
 */
public class AppItem {
    public String name;
    public String link;
    /**
     * The app's package name, held as pack.
     */
    public String pack;

    public AppItem(String name, String link, String pack) {
        this.name = name;
        this.link = link;
        this.pack = pack;
    }
}
