/*
 * One student row for mark entry. The GET route fills it, and the marks POST sends a list of this
 * type back. A mark set through setObtainedMarks is therefore the value that gets saved.
 */
package dynamic.school.teacher.mvvm.model;

public class StudentListForMarkEntryModel {
    private int studentId;
    private String studentName;
    private double obtainedMarks;

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public double getObtainedMarks() {
        return obtainedMarks;
    }

    public void setObtainedMarks(double obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }
}
