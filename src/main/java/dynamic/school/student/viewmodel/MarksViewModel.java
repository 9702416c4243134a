/*
 * Loads the exam types for a class, and the obtained marks either for one student or for a whole
 * class group. Exam types go into an eagerly created field that loadExamTypes returns. Both marks
 * loads return nothing and write into one shared field created by getObtainedMarks, so the caller
 * first gets that field to observe and then starts a load. Because the two marks loads share that
 * field, whichever response arrives last is the one observers keep.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiFactory;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.student.mvvm.model.ObtainedMarksPojo;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * examTypes exists from construction, but obtainedMarks is created only in getObtainedMarks.
 */
public class MarksViewModel extends ViewModel {

    /**
     * Created eagerly and returned directly from loadExamTypes, so it is never null.
     */
    private MutableLiveData<List<ExamTypeModel>> examTypes = new MutableLiveData<>();
    private MutableLiveData<ObtainedMarksPojo> obtainedMarks;

    /**
     * Writes into the same holder as loadObtainedMarks, so a later response from either load
     * replaces an earlier one.
     */
    public void loadGroupObtainedMarks(int classId, int examId) {
        MyNetworkClient client = ApiFactory.create(MyNetworkClient.class);
        client.getGroupObtainedMarks("YOUR_API_KEY", classId, examId)
                .enqueue(new Callback<ObtainedMarksPojo>() {
                    @Override
                    public void onResponse(@NonNull Call<ObtainedMarksPojo> call, @NonNull Response<ObtainedMarksPojo> response) {
                        // A null body on a successful status is still set and delivered as null.
                        if (response.isSuccessful()) {
                            // Throws NullPointerException if getObtainedMarks has not been called
                            // first, since obtainedMarks starts null.
                            obtainedMarks.setValue(response.body());
                        }
                    }

                    // A failure leaves obtainedMarks holding its previous value.
                    @Override
                    public void onFailure(@NonNull Call<ObtainedMarksPojo> call, @NonNull Throwable t) {

                    }
                });
    }

    /**
     * Needs getObtainedMarks called beforehand for the same reason as the group load.
     */
    public void loadObtainedMarks(int studentId, int examId) {
        // Builds a fresh client for each request. The request is keyed by student and exam rather
        // than by class.
        MyNetworkClient client = ApiFactory.create(MyNetworkClient.class);
        client.getObtainedMarks("YOUR_API_KEY", studentId, examId)
                .enqueue(new Callback<ObtainedMarksPojo>() {
                    @Override
                    public void onResponse(@NonNull Call<ObtainedMarksPojo> call, @NonNull Response<ObtainedMarksPojo> response) {
                        if (response.isSuccessful()) {
                            // setValue requires the main thread, which is where Retrofit's Android
                            // callbacks run.
                            obtainedMarks.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ObtainedMarksPojo> call, @NonNull Throwable t) {

                    }
                });
    }


    /**
     * Returns the eager field at once, and its value appears when the response is posted.
     */
    public LiveData<List<ExamTypeModel>> loadExamTypes(int classId) {
        MyNetworkClient client = ApiFactory.create(MyNetworkClient.class);
        client.getExamType("YOUR_API_KEY", classId)
                .enqueue(new Callback<List<ExamTypeModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ExamTypeModel>> call, @NonNull Response<List<ExamTypeModel>> response) {
                        if (response.isSuccessful()) {
                            // postValue hands the list to the main thread before observers see it.
                            examTypes.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ExamTypeModel>> call, @NonNull Throwable t) {

                    }
                });

        return examTypes;
    }

    /**
     * The first call creates the holder that both marks loads write into, and later calls return
     * that same one.
     */
    public MutableLiveData<ObtainedMarksPojo> getObtainedMarks() {
        if (obtainedMarks == null) {
            obtainedMarks = new MutableLiveData<>();
        }
        return obtainedMarks;
    }
}
