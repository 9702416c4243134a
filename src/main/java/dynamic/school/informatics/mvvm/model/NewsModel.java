/*
 * One news item's title and text, read by Gson from the news route's list.
 */
package dynamic.school.informatics.mvvm.model;

public class NewsModel {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
