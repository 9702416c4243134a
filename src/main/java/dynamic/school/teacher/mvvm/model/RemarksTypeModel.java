/*
 * One remark type from the teacher remark types route, holding its id and name.
 */
package dynamic.school.teacher.mvvm.model;

public class RemarksTypeModel {
    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
