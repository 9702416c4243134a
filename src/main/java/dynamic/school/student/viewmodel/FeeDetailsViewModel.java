/*
 * Loads fee details for a student into a LiveData created along with the view model. The network
 * client is built once in the constructor and reused by every loadFeeDetails call. Every call
 * returns the same LiveData, so all requests feed one set of observers.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiFactory;
import dynamic.school.student.mvvm.model.feeDetails.FeeDetailsModel;
import dynamic.school.student.network.MyNetworkClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class FeeDetailsViewModel extends ViewModel {
    /**
     * The field is final, so the reference handed to callers never changes across calls.
     */
    private final MutableLiveData<FeeDetailsModel> feeDetails;
    private final MyNetworkClient networkClient;

    public FeeDetailsViewModel() {
        feeDetails = new MutableLiveData<>();

        // The client is built once here instead of per call, so every fee request goes through
        // this one instance.
        networkClient = ApiFactory.create(MyNetworkClient.class);
    }

    @NotNull
    public final LiveData<FeeDetailsModel> loadFeeDetails(int studentId) {
        networkClient.getFeeDetails("YOUR_API_KEY", studentId)
                .enqueue(new Callback<FeeDetailsModel>() {
                    @Override
                    public void onResponse(@NotNull Call<FeeDetailsModel> call, @NotNull Response<FeeDetailsModel> response) {
                        if (response.isSuccessful()) {
                            // The body may be null on a successful status, and it is posted as is.
                            feeDetails.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<FeeDetailsModel> call, @NotNull Throwable t) {
                        // Failures are only logged. feeDetails keeps whatever value it last held,
                        // or none if no load has succeeded yet.
                        Timber.e(t, "Error while fetching fees.");
                    }
                });
        return feeDetails;
    }
}
