/*
 * One homework item with its subject and description, both read as text.
 */
package dynamic.school.student.mvvm.model;

public class HomeworkModel {
    private String subject;
    private String description;

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }
}
