/*
 * Fetches the new-admission data from the network client and hands it to the caller as observable
 * data. Each call to loadNewAdmission builds a fresh LiveData and a fresh client, starts one
 * asynchronous request and returns at once. The value arrives later through the Retrofit callback.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiFactory;
import dynamic.school.student.mvvm.model.newadmission.NewAdmissionResponse;
import dynamic.school.student.network.MyNetworkClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdmissionViewModel extends ViewModel {

    @NotNull
    public final LiveData<NewAdmissionResponse> loadNewAdmission() {
        // A new holder is made per call, so two calls give two independent LiveData objects, and
        // observers of the first one never see the second result.
        final MutableLiveData<NewAdmissionResponse> data = new MutableLiveData<>();

        MyNetworkClient client = ApiFactory.create(MyNetworkClient.class);
        client.getURLForNewAdmission("YOUR_API_KEY")
                .enqueue(new Callback<NewAdmissionResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<NewAdmissionResponse> call, @NotNull Response<NewAdmissionResponse> response) {
                        if (response.isSuccessful()) {
                            // Only a successful HTTP status posts, and the body may still be null.
                            // postValue lets the value be delivered to observers from any thread.
                            data.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<NewAdmissionResponse> call, @NotNull Throwable t) {

                    }
                });

        // This is returned before the request finishes, so it holds no value until onResponse
        // posts one.
        return data;
    }
}
