/*
 * One remark a student received, with its date kept as text.
 */
package dynamic.school.student.mvvm.model;

public class RemarksReceivedModel {
    private String remarks;
    private String date;

    public String getRemarks() {
        return remarks;
    }

    public String getDate() {
        return date;
    }
}
