package dynamic.school.informatics.mvvm.model;

/** One item of the More menu: its title and its icon's drawable id. */
public class MoreModel {
    private final String title;
    private final int icon;

    /**
     * icon is a drawable resource id. An id of 0 shows no icon beside the title.
     */
    public MoreModel(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
