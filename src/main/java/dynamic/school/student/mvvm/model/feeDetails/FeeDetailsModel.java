/*
 * A student's fee summary, returned singly rather than in a list, with the due amount as a double.
 */
package dynamic.school.student.mvvm.model.feeDetails;

public class FeeDetailsModel {
    private int studentId;
    private double dueAmount;

    public int getStudentId() {
        return studentId;
    }

    public double getDueAmount() {
        return dueAmount;
    }
}
