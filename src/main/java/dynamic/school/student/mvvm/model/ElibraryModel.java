/*
 * One e-library category whose typeId is the value the e-library route takes.
 */
package dynamic.school.student.mvvm.model;

public class ElibraryModel {
    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
