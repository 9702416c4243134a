/*
 * Loads the remarks a student has received into one LiveData field that every call returns. A
 * successful response delivers its body and a network failure delivers null. An unsuccessful
 * status leaves the previous value in place.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiFactory;
import dynamic.school.student.mvvm.model.RemarksReceivedModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarksViewModel extends ViewModel {

    /**
     * Created eagerly and reused, so each new load updates the same observers.
     */
    private MutableLiveData<List<RemarksReceivedModel>> remarks = new MutableLiveData<>();

    public LiveData<List<RemarksReceivedModel>> loadRemarks(int studentId) {

        MyNetworkClient client = ApiFactory.create(MyNetworkClient.class);
        client.getRemarksList("YOUR_API_KEY", studentId, 0)
                .enqueue(new Callback<List<RemarksReceivedModel>>() {
                    @Override
                    public void onResponse(Call<List<RemarksReceivedModel>> call, Response<List<RemarksReceivedModel>> response) {
                        if (response.isSuccessful()) {
                            // setValue is allowed because Retrofit invokes this callback on the
                            // main thread.
                            remarks.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<RemarksReceivedModel>> call, Throwable t) {
                        // Observers receive null after a failure, so they must check for null
                        // before using the list.
                        remarks.setValue(null);
                    }
                });
        return remarks;
    }
}
