/*
 * One e-library entry with its title and its URL, both kept as text.
 */
package dynamic.school.student.mvvm.model;

public class GetELibraryModel {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
