/*
 * Mark sheet reply. ResponseMSG maps the capitalized JSON key, while grade uses Gson's default
 * mapping by field name.
 */
package dynamic.school.student.mvvm.model;

import com.google.gson.annotations.SerializedName;

public class ReportCardModel {
    @SerializedName("ResponseMSG")
    private String responseMSG;
    private String grade;

    public String getResponseMSG() {
        return responseMSG;
    }

    public String getGrade() {
        return grade;
    }
}
