/*
 * Collects the ids used by the teacher homework routes. User, employee, class, section and subject
 * match the pending homework list query, and tranId pairs with user and employee for one
 * homework's submissions. The setters let a screen fill the fields in any order. Each field stays
 * 0 until it is set, so a value that is never set goes out as 0.
 */
package dynamic.school.teacher.mvvm.model.local;

public class PendingHomeworkParams {
    private int userId;
    private int employeeId;
    /**
     * tranId is the value a PendingHomeworkResponse carries, and the submissions route takes it.
     */
    private int tranId;
    private int classId;
    private int sectionId;
    private int subjectId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public int getTranId() {
        return tranId;
    }

    public void setTranId(int tranId) {
        this.tranId = tranId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
