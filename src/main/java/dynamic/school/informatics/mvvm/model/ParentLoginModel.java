/*
 * One parent login match, returned in a list by the parent login route.
 */
package dynamic.school.informatics.mvvm.model;

public class ParentLoginModel {
    private int studentId;
    private String parentName;

    public int getStudentId() {
        return studentId;
    }

    public String getParentName() {
        return parentName;
    }
}
