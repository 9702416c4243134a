/*
 * One student's submission for a homework from the submissions GET. tranId ties it to a
 * PendingHomeworkResponse, and the date stays as the text received.
 */
package dynamic.school.teacher.mvvm.model.response;

public class PendingHomeworkSubmissionResponse {
    private int tranId;
    private int studentId;
    private String studentName;
    private String submissionDate;

    public int getTranId() {
        return tranId;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }
}
