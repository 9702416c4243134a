/*
 * Reply to the marks POST. The SerializedName keys match the capitalized JSON, so Gson fills both
 * the success flag and the message.
 */
package dynamic.school.teacher.mvvm.model;

import com.google.gson.annotations.SerializedName;

public class PutTeacherMarksEntryReturn {
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("ResponseMSG")
    private String responseMSG;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getResponseMSG() {
        return responseMSG;
    }
}
