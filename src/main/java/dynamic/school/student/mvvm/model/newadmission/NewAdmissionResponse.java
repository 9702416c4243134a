/*
 * Holds the single URL that the new admission route replies with.
 */
package dynamic.school.student.mvvm.model.newadmission;

public class NewAdmissionResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
