/*
 * One student row from the attendance list route, holding an id and a name.
 */
package dynamic.school.teacher.mvvm.model;

public class StudentListForAttendanceModel {
    private int studentId;
    private String studentName;

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }
}
