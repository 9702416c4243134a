/*
 * Loads the submissions for one pending homework entry and sends back the ones that have a
 * submission date. fetchSubmitHomeworkList posts the list into pendingHomeworkSubmissions.
 * submitPendingHomework filters the list, turns each remaining item into a send parameter and
 * posts true or false into submitResult. Views read both results through the getters, which return
 * the same instances for the whole life of the ViewModel. Both methods build a new client on every
 * call.
 */
package dynamic.school.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.network.ApiFactory;
import dynamic.school.teacher.mvvm.model.local.PendingHomeworkParams;
import dynamic.school.teacher.mvvm.model.params.PendingHomeworkSubmitParam;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkSubmissionResponse;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkSubmitResponse;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.utils.SessionPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingHomeworkSubmitViewModel extends AndroidViewModel {
    private MutableLiveData<List<PendingHomeworkSubmissionResponse>> pendingHomeworkSubmissions = new MutableLiveData<>();
    /**
     * Stays without a value until the first submission finishes; after that it holds true only
     * when the server reports success.
     */
    private MutableLiveData<Boolean> submitResult = new MutableLiveData<>();

    public PendingHomeworkSubmitViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchSubmitHomeworkList(PendingHomeworkParams params) {
        MyNetworkClient networkClient = ApiFactory.create(MyNetworkClient.class);
        // The transaction id picks the homework; "json" is sent as the format argument of both
        // requests.
        networkClient.getSubmitHomeworkList("YOUR_AUTH_KEY",
                params.getUserId(),
                params.getEmployeeId(),
                params.getTranId(),
                "json"
        ).enqueue(new Callback<List<PendingHomeworkSubmissionResponse>>() {

            @Override
            public void onResponse(@NonNull Call<List<PendingHomeworkSubmissionResponse>> call,
                                   @NonNull Response<List<PendingHomeworkSubmissionResponse>> response) {
                // An unsuccessful status posts nothing, unlike a transport failure, which posts
                // null.
                if (response.isSuccessful()) {
                    pendingHomeworkSubmissions.postValue(response.body());
                }
            }

            // Network failures post null, so observers learn that the list could not be loaded.
            @Override
            public void onFailure(@NonNull Call<List<PendingHomeworkSubmissionResponse>> call, @NonNull Throwable t) {
                pendingHomeworkSubmissions.postValue(null);
            }
        });
    }

    public MutableLiveData<Boolean> getSubmitResult() {
        return submitResult;
    }

    public MutableLiveData<List<PendingHomeworkSubmissionResponse>> getPendingHomeworkSubmissions() {
        return pendingHomeworkSubmissions;
    }


    public void submitPendingHomework(List<PendingHomeworkSubmissionResponse> data2Send) {
        // A null list sends no request and posts no result.
        if(data2Send == null) return;
        List<PendingHomeworkSubmitParam> data = new ArrayList<>();
        for (PendingHomeworkSubmissionResponse item : data2Send) {
            // Items with an empty submission date are left out. For example, three items with one
            // empty date send two parameters. If every date is empty, an empty list is still sent.
            if (!item.getSubmissionDate().isEmpty()) {
                PendingHomeworkSubmitParam param = new PendingHomeworkSubmitParam();
                param.setTranid(item.getTranId());
                param.setStudentId(item.getStudentId());
                // Remarks are always sent as an empty string.
                param.setRemarks("");
                param.setSummitDate(item.getSubmissionDate());
                data.add(param);
            }
        }
        SessionPrefs prefs = SessionPrefs.getInstance();
        MyNetworkClient networkClient = ApiFactory.create(MyNetworkClient.class);
        networkClient.submitPendingHomework("YOUR_AUTH_KEY",
                prefs.getInt("user_id"),
                "json",
                data
        ).enqueue(new Callback<PendingHomeworkSubmitResponse>() {
            @Override
            public void onResponse(@NonNull Call<PendingHomeworkSubmitResponse> call,
                                   @NonNull Response<PendingHomeworkSubmitResponse> response) {
                // An unsuccessful HTTP status posts false, as a transport failure does.
                if (response.isSuccessful()) {
                    PendingHomeworkSubmitResponse submitResponse = response.body();
                    if (submitResponse != null) {
                        // Posts the server's success flag, which can be false even on an HTTP
                        // success.
                        submitResult.postValue(submitResponse.isIsSuccess());
                    } else {
                        submitResult.postValue(false);
                    }
                } else {
                    submitResult.postValue(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PendingHomeworkSubmitResponse> call, @NonNull Throwable t) {
                submitResult.postValue(false);
            }
        });
    }
}
