/*
 * Reply to the attendance POST, whose message Gson reads from the ResponseMSG key.
 */
package dynamic.school.teacher.mvvm.model;

import com.google.gson.annotations.SerializedName;

public class StudentListReturnParams {
    @SerializedName("ResponseMSG")
    private String responseMSG;

    public String getResponseMSG() {
        return responseMSG;
    }
}
