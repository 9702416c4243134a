/*
 * Fetches the exam schedule for a class and always delivers a list. A successful response with a
 * body is delivered as it is. An unsuccessful status, an empty body or a network failure each
 * deliver an empty ArrayList, so observers never receive null from this load.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiFactory;
import dynamic.school.student.mvvm.model.ExamScheduleModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ExamScheduleViewModel extends ViewModel {

    /**
     * One holder is reused across calls, so loading another class replaces the earlier schedule.
     */
    private MutableLiveData<List<ExamScheduleModel>> examSchedule = new MutableLiveData<>();

    public LiveData<List<ExamScheduleModel>> loadExamSchedule(int classId) {
        MyNetworkClient client = ApiFactory.create(MyNetworkClient.class);

        client.getExamSchedule("YOUR_API_KEY", classId)
                .enqueue(new Callback<List<ExamScheduleModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ExamScheduleModel>> call, @NonNull Response<List<ExamScheduleModel>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            examSchedule.setValue(response.body());
                        } else {
                            // Errors and empty replies collapse into an empty list. An observer
                            // cannot tell a failed request from a class with no exams.
                            examSchedule.setValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ExamScheduleModel>> call, @NonNull Throwable t) {
                        // The throwable is logged with its stack trace, and only the empty list
                        // reaches observers.
                        Timber.e(t, "Error while fetching exam list.");
                        examSchedule.setValue(new ArrayList<>());
                    }
                });
        return examSchedule;
    }
}
