/*
 * One student's entry in the attendance POST body, filled through the setters. attendanceType goes
 * out as a plain number, while class, section, date and user travel separately in the query.
 */
package dynamic.school.teacher.mvvm.model;

public class StudentListSendParams {
    private int studentId;
    private int attendanceType;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }
}
