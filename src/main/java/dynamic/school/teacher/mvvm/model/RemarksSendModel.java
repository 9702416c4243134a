/*
 * Body of the teacher remarks POST, filled through the setters before the call. Gson writes its
 * three fields as JSON keys of the same names. The route also sends a studentId in the query,
 * apart from this body's own.
 */
package dynamic.school.teacher.mvvm.model;

public class RemarksSendModel {
    private int studentId;
    private int typeId;
    private String remarks;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
