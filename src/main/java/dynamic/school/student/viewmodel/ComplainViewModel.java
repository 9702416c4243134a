/*
 * Sends a complaint to the server and reports the outcome as an ApiResponse through a LiveData
 * that is created lazily. Every path through the callback posts exactly one ApiResponse: the
 * server's reply, a substitute for an unsuccessful or empty reply, or a substitute for a network
 * failure. Observers therefore read success and message from one place, with no separate error
 * channel.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.customview.pwchange.ApiResponse;
import dynamic.school.network.ApiFactory;
import dynamic.school.student.mvvm.model.ComplainPojo;
import dynamic.school.student.network.MyNetworkClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ComplainViewModel extends ViewModel {
    private MutableLiveData<ApiResponse> complainResult;

    /**
     * Created lazily; this must be called before sendComplain's callback runs, or posting to the
     * field throws NullPointerException.
     */
    public MutableLiveData<ApiResponse> getComplainResult() {
        if (complainResult == null)
            complainResult = new MutableLiveData<>();
        return complainResult;
    }

    public void sendComplain(ComplainPojo complain) {
        Timber.e("Calling API for complain");
        ApiFactory.create(MyNetworkClient.class).sendComplain("YOUR_API_KEY", complain)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                        // Both checks are needed. A successful status can still arrive without a
                        // body, and the body is read for the log line and then posted.
                        if (response.isSuccessful() && response.body() != null) {
                            Timber.e("Complain sending response.%s", response.body().getMessage());
                            complainResult.postValue(response.body());
                        } else {
                            // An unsuccessful status or an empty body becomes a substitute
                            // response with success set to false and a readable message. Observers
                            // get an answer instead of silence.
                            ApiResponse resp = new ApiResponse();
                            resp.setSuccess(false);
                            resp.setMessage("Did not receive anything from server.");
                            complainResult.postValue(resp);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                        // Network and conversion errors end up here. The throwable is only logged,
                        // and observers receive a fixed message instead.
                        Timber.w("Failure : %s", t.getLocalizedMessage());
                        ApiResponse resp = new ApiResponse();
                        resp.setSuccess(false);
                        resp.setMessage("There was an error sending data. Check internet connection.");
                        complainResult.postValue(resp);
                    }
                });
    }
}
