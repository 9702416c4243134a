/*
 * Holds an exam type id as text rather than a number, set and read through its accessors.
 */
package dynamic.school.teacher.mvvm.model;

public class TeacherResultSummaryParam {
    private String examTypeId;

    public String getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(String examTypeId) {
        this.examTypeId = examTypeId;
    }
}
