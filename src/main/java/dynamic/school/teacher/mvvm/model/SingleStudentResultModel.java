/*
 * One subject's obtained marks, kept as a double, for a student in an exam type.
 */
package dynamic.school.teacher.mvvm.model;

public class SingleStudentResultModel {
    private int subjectId;
    private double obtainedMarks;

    public int getSubjectId() {
        return subjectId;
    }

    public double getObtainedMarks() {
        return obtainedMarks;
    }
}
