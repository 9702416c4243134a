/*
 * One exam type with its id and name, as the student exam types route lists them.
 */
package dynamic.school.student.mvvm.model;

public class ExamTypeModel {
    private int examTypeId;
    private String examName;

    public int getExamTypeId() {
        return examTypeId;
    }

    public String getExamName() {
        return examName;
    }
}
