/*
 * One attendance record, with the date kept as text and the type as a number.
 */
package dynamic.school.student.mvvm.model;

public class AttendanceModel {
    private String date;
    private int attendanceType;

    public String getDate() {
        return date;
    }

    public int getAttendanceType() {
        return attendanceType;
    }
}
