/*
 * Loads the pending homework for a teacher's class, section and subject and exposes it through
 * getPendingHomework. Each fetch posts into one shared LiveData, so a newer fetch replaces the
 * list for every observer. Transport failures post null.
 */
package dynamic.school.viewmodel2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiFactory;
import dynamic.school.teacher.mvvm.model.local.PendingHomeworkParams;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkResponse;
import dynamic.school.teacher.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PendingHomeworkViewModel extends ViewModel {
    private MutableLiveData<List<PendingHomeworkResponse>> pendingHomework = new MutableLiveData<>();

    /**
     * The user, employee, class, section and subject ids all come from params; the result arrives
     * only through getPendingHomework.
     */
    public void fetchPendingHomework(PendingHomeworkParams params) {
        MyNetworkClient networkClient = ApiFactory.create(MyNetworkClient.class);
        networkClient.getPendingHomeworkList("YOUR_AUTH_KEY",
                params.getUserId(),
                params.getEmployeeId(),
                params.getClassId(),
                params.getSectionId(),
                params.getSubjectId(),
                "json"
        ).enqueue(new Callback<List<PendingHomeworkResponse>>() {

            @Override
            public void onResponse(@NonNull Call<List<PendingHomeworkResponse>> call, @NonNull Response<List<PendingHomeworkResponse>> response) {
                // An unsuccessful status posts nothing and keeps the previous list, whereas a
                // failure clears it. A successful status with no body posts null.
                if (response.isSuccessful()) {
                    pendingHomework.postValue(response.body());
                    if (response.body() != null) {
                        Timber.e("Data count of new data in the %s", response.body().size());
                    }
                }
            }

            // Failures are logged and post null, so the previous list is not left shown.
            @Override
            public void onFailure(@NonNull Call<List<PendingHomeworkResponse>> call, @NonNull Throwable t) {
                Timber.d("Bad Response");
                pendingHomework.postValue(null);
            }
        });
    }

    public LiveData<List<PendingHomeworkResponse>> getPendingHomework() {
        return pendingHomework;
    }
}
