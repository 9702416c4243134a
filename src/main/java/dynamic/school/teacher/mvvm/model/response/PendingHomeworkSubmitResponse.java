/*
 * Reply to the submissions POST; only the IsSuccess key is read, into the flag.
 */
package dynamic.school.teacher.mvvm.model.response;

import com.google.gson.annotations.SerializedName;

public class PendingHomeworkSubmitResponse {
    @SerializedName("IsSuccess")
    private boolean isSuccess;

    public boolean isIsSuccess() {
        return isSuccess;
    }
}
