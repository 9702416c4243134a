/*
 * One class-section pair from the teacher class list, with both ids and a display name.
 */
package dynamic.school.teacher.mvvm.model;

public class ClassListModel {
    private int classId;
    private int sectionId;
    private String className;

    public int getClassId() {
        return classId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getClassName() {
        return className;
    }
}
