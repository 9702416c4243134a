/*
 * Loads the available remark types and sends a remark about a student, showing the server's reply
 * as a toast. A single client built in the constructor serves both requests. Every getRemarksTypes
 * call refetches into the same remarksTypes instance. sendRemarks stamps the request with the
 * current date from DateUtils and takes the student id from the model, which is also sent as the
 * body.
 */
package dynamic.school.viewmodel2;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.network.ApiFactory;
import dynamic.school.teacher.mvvm.model.RemarksResponseModel;
import dynamic.school.teacher.mvvm.model.RemarksSendModel;
import dynamic.school.teacher.mvvm.model.RemarksTypeModel;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.utils.DateUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarksViewModel extends AndroidViewModel {
    private MutableLiveData<List<RemarksTypeModel>> remarksTypes = new MutableLiveData<>();
    private MyNetworkClient networkClient;

    public RemarksViewModel(@NonNull Application application) {
        super(application);
        networkClient = ApiFactory.create(MyNetworkClient.class);
    }

    /**
     * Returns remarksTypes at once; the list is posted later. A failure is only logged and leaves
     * the previous list.
     */
    private MutableLiveData<List<RemarksTypeModel>> fetchRemarksTypes() {
        networkClient.getRemarksTypes("YOUR_AUTH_KEY").enqueue(new Callback<List<RemarksTypeModel>>() {
            @Override
            public void onResponse(Call<List<RemarksTypeModel>> call, Response<List<RemarksTypeModel>> response) {
                if (response.isSuccessful()) {
                    remarksTypes.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<RemarksTypeModel>> call, Throwable t) {
                Log.i("RemarksDialogViewModel", "onResponse: AN ERROR HAS OCCURED => " + t.getMessage());
            }
        });
        return remarksTypes;
    }

    public LiveData<List<RemarksTypeModel>> getRemarksTypes() {
        return fetchRemarksTypes();
    }

    // The result is only shown as a toast; the return value is always false.
    public boolean sendRemarks(RemarksSendModel model) {
        networkClient.sendRemarks("YOUR_AUTH_KEY",
                new DateUtils().getCurrentDate(),
                model.getStudentId(),
                model
        ).enqueue(new Callback<RemarksResponseModel>() {
            @Override
            public void onResponse(Call<RemarksResponseModel> call, Response<RemarksResponseModel> response) {
                // A successful status with no body shows no toast.
                if (response.isSuccessful() && response.body() != null) {
                    // The application context is used for the toast because the ViewModel holds no
                    // view.
                    Toast.makeText(getApplication(),
                            response.body().getResponseMSG(),
                            Toast.LENGTH_SHORT).show();
                }
                // Runs for every response. On an unsuccessful status the body is null, so "null"
                // is logged.
                Log.i("RemarksDialogViewModel", "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<RemarksResponseModel> call, Throwable t) {
                // A transport failure always shows this fixed message.
                Toast.makeText(getApplication(),
                        "Could not submit remarks.",
                        Toast.LENGTH_SHORT).show();
            }
        });
        return false;
    }


}
