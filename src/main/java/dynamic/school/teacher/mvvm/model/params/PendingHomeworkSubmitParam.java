/*
 * One entry in the body of the homework submissions POST. Gson writes field names exactly as they
 * are, so the JSON keys are tranid and summitDate in that spelling. Renaming either field changes
 * what the server receives. The date goes out as whatever text the caller sets.
 */
package dynamic.school.teacher.mvvm.model.params;

public class PendingHomeworkSubmitParam {
    private int tranid;
    private int studentId;
    private String remarks;
    private String summitDate;

    public int getTranid() {
        return tranid;
    }

    public void setTranid(int tranid) {
        this.tranid = tranid;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSummitDate() {
        return summitDate;
    }

    public void setSummitDate(String summitDate) {
        this.summitDate = summitDate;
    }
}
