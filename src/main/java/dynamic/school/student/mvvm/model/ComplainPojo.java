/*
 * Body of the student complaint POST. Fill it with the setters, and Gson writes studentId and
 * message as JSON keys of the same names.
 */
package dynamic.school.student.mvvm.model;

public class ComplainPojo {
    private int studentId;
    private String message;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
