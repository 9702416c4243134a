/*
 * One notice's title and text; NoticeFragment shows only the title of each.
 */
package dynamic.school.informatics.mvvm.model;

public class NoticeModel {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
