/*
 * Requests the daily schedule for a class section and exposes it through one LiveData field that
 * lives as long as the view model. Each call starts a new asynchronous request but returns the
 * same object, so observers registered earlier also receive later results.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiFactory;
import dynamic.school.student.mvvm.model.DailyScheduleModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassScheduleViewModel extends ViewModel {
    /**
     * This holder is created eagerly, so the returned LiveData is never null, even before any
     * load.
     */
    private MutableLiveData<List<DailyScheduleModel>> classSchedule = new MutableLiveData<>();

    public LiveData<List<DailyScheduleModel>> loadClassSchedule(int classId, int sectionId){
        MyNetworkClient client = ApiFactory.create(MyNetworkClient.class);
        client.getClassSchedule("YOUR_API_KEY", classId, sectionId)
                .enqueue(new Callback<List<DailyScheduleModel>>() {
                    @Override
                    public void onResponse(Call<List<DailyScheduleModel>> call, Response<List<DailyScheduleModel>> response) {
                        if (response.isSuccessful()) {
                            // A successful status can still carry a null body, and that null is
                            // passed to observers.
                            classSchedule.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DailyScheduleModel>> call, Throwable t) {

                    }
                });
        // This is returned immediately, and it gets a value only after a successful response.
        return classSchedule;
    }
}
