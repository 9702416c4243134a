/*
 * One student login match from the student login route, holding the student's id, class id,
 * section id and name, all read by Gson.
 */
package dynamic.school.informatics.mvvm.model;

public class StudentLogin {
    private int studentId;
    private int classId;
    private int sectionId;
    private String studentName;

    public int getStudentId() {
        return studentId;
    }

    public int getClassId() {
        return classId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getStudentName() {
        return studentName;
    }
}
