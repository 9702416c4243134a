/*
 * Fetches the timetable for one class section and exposes it through a single LiveData field that
 * every call reuses. Each call builds a new client, enqueues the request and returns schedule at
 * once; the list arrives later. A later call's result replaces the earlier one for all observers.
 */
package dynamic.school.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiFactory;
import dynamic.school.teacher.mvvm.model.ScheduleModel;
import dynamic.school.teacher.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassScheduleViewModel extends ViewModel {
    private MutableLiveData<List<ScheduleModel>> schedule = new MutableLiveData<>();

    public MutableLiveData<List<ScheduleModel>> fetchClassSchedule(int classId, int sectionId) {
        MyNetworkClient networkClient = ApiFactory.create(MyNetworkClient.class);
        networkClient.getClassSchedule("YOUR_AUTH_KEY", classId, sectionId)
                .enqueue(new Callback<List<ScheduleModel>>() {
                    @Override
                    public void onResponse(Call<List<ScheduleModel>> call,
                                           Response<List<ScheduleModel>> response) {
                        if (response.isSuccessful()) {
                            // setValue, unlike postValue, has to run on the main thread. An
                            // unsuccessful status or a failure leaves the previous schedule in
                            // place.
                            schedule.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ScheduleModel>> call, Throwable t) {
                    }
                });


        return schedule;
    }
}
