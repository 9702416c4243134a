/*
 * Loads a student's homework list. getHomeworkList creates the LiveData lazily, and loadHomework
 * posts into that same field. So the UI first calls getHomeworkList to observe, and then
 * loadHomework to fetch.
 */
package dynamic.school.student.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.network.ApiFactory;
import dynamic.school.student.mvvm.model.HomeworkModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkViewModel extends AndroidViewModel {
    /**
     * This stays null until getHomeworkList runs. Both callbacks dereference it, so
     * getHomeworkList must have been called before any response arrives.
     */
    private MutableLiveData<List<HomeworkModel>> homeworkList;

    public HomeworkViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns nothing, and results reach the caller only through the LiveData from
     * getHomeworkList.
     */
    public void loadHomework(long studId) {
        MyNetworkClient client = ApiFactory.create(MyNetworkClient.class);
        client.getStudentHomeworkList("YOUR_API_KEY", studId)
                .enqueue(new Callback<List<HomeworkModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<HomeworkModel>> call, @NonNull Response<List<HomeworkModel>> response) {
                        if (response.isSuccessful()) {
                            homeworkList.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<HomeworkModel>> call, @NonNull Throwable t) {
                        // A network failure posts null, while an unsuccessful status posts
                        // nothing. Observers therefore see null after a failure or after a
                        // successful empty body.
                        homeworkList.postValue(null);
                    }
                });
    }

    /**
     * The first call creates the holder, and every later call returns that same instance.
     */
    public MutableLiveData<List<HomeworkModel>> getHomeworkList() {
        if (homeworkList == null) {
            homeworkList = new MutableLiveData<>();
        }
        return homeworkList;
    }
}
