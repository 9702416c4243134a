/*
 * Obtained marks for one exam, held as a double so fractional marks survive.
 */
package dynamic.school.student.mvvm.model;

public class ObtainedMarksPojo {
    private int examId;
    private double obtainedMarks;

    public int getExamId() {
        return examId;
    }

    public double getObtainedMarks() {
        return obtainedMarks;
    }
}
