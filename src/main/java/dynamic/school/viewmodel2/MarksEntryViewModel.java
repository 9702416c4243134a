/*
 * Loads exam types and student mark lists, then submits the entered marks. prepareMarkEntry stores
 * the class, section, subject and exam type ids in fields that saveMarks sends later, so
 * submitMarks has to follow a prepareMarkEntry for the same selection; before that, all four are
 * 0. A single client made in the constructor serves every request. Each request posts into its own
 * long-lived LiveData, and every call returns that same instance, so a second request replaces
 * what observers of the first one see.
 */
package dynamic.school.viewmodel2;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.network.ApiFactory;
import dynamic.school.teacher.mvvm.model.ExamTypeModel;
import dynamic.school.teacher.mvvm.model.PutTeacherMarksEntryReturn;
import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.utils.SessionPrefs;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarksEntryViewModel extends AndroidViewModel {

    /**
     * Filled by getExamTypes; a failure leaves it unchanged.
     */
    private MutableLiveData<List<ExamTypeModel>> examTypes = new MutableLiveData<>();
    private MutableLiveData<List<StudentListForMarkEntryModel>> studentsForMarkEntry = new MutableLiveData<>();
    /**
     * Holds the server's reply to the last mark submission.
     */
    private MutableLiveData<PutTeacherMarksEntryReturn> markSaveResult = new MutableLiveData<>();

    private MyNetworkClient networkClient;

    /**
     * Set only by prepareMarkEntry; read only by saveMarks.
     */
    private int classId;
    private int sectionId;
    private int subjectId;
    private int examTypeId;


    public MarksEntryViewModel(Application application) {
        super(application);
        networkClient = ApiFactory.create(MyNetworkClient.class);
    }

    /**
     * The user id comes from the SessionPrefs singleton under "user_id". For example,
     * prepareMarkEntry(5, 2, 9, 1) followed by submitMarks sends class 5, section 2, subject 9 and
     * exam type 1 together with the list.
     */
    private LiveData<PutTeacherMarksEntryReturn> saveMarks(List<StudentListForMarkEntryModel> params) {
        final int userId = SessionPrefs.getInstance().getInt("user_id");
        networkClient.putSaveMarkEntry("YOUR_AUTH_KEY", userId, classId, sectionId, subjectId, examTypeId, params)
                .enqueue(new Callback<PutTeacherMarksEntryReturn>() {
                    @Override
                    public void onResponse(Call<PutTeacherMarksEntryReturn> call, Response<PutTeacherMarksEntryReturn> response) {
                        if (response.isSuccessful()) {
                            // A successful status with no body posts null.
                            markSaveResult.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<PutTeacherMarksEntryReturn> call, Throwable t) {
                        // Only logged; markSaveResult keeps whatever the previous submission
                        // posted.
                        Log.i("TeacherMarksEntryViewMo", "onFailure: " + t.getLocalizedMessage());
                    }
                });

        return markSaveResult;
    }

    private LiveData<List<ExamTypeModel>> fetchExamTypes() {
        networkClient.getExamTypes("YOUR_AUTH_KEY").enqueue(new Callback<List<ExamTypeModel>>() {
            @Override
            public void onResponse(Call<List<ExamTypeModel>> call,
                                   Response<List<ExamTypeModel>> response) {
                if (response.isSuccessful()) {
                    examTypes.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ExamTypeModel>> call, Throwable t) {
            }
        });
        return examTypes;
    }

    /**
     * Unlike the other requests here, it takes the key as an argument; prepareMarkEntry supplies
     * it.
     */
    private LiveData<List<StudentListForMarkEntryModel>> fetchStudentsForMarkEntry(String apiKey,
                                                                                   int classId,
                                                                                   int sectionId,
                                                                                   int subjectId,
                                                                                   int examTypeId) {

        networkClient.getStudentListForMarkEntry(apiKey, classId, sectionId, subjectId, examTypeId)
                .enqueue(new Callback<List<StudentListForMarkEntryModel>>() {
                    @Override
                    public void onResponse(Call<List<StudentListForMarkEntryModel>> call,
                                           Response<List<StudentListForMarkEntryModel>> response) {
                        if (response.isSuccessful()) {
                            // An unsuccessful status posts nothing, so observers keep the previous
                            // class's student list.
                            studentsForMarkEntry.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<StudentListForMarkEntryModel>> call, Throwable t) {
                        Log.i("TeacherMarksEntryViewMo", "onFailure: " + t.getLocalizedMessage());
                    }
                });
        return studentsForMarkEntry;
    }

    public LiveData<List<ExamTypeModel>> getExamTypes() {
        return fetchExamTypes();
    }


    public LiveData<List<StudentListForMarkEntryModel>> prepareMarkEntry(int classId,
                                                                         int sectionId,
                                                                         int subjectId,
                                                                         int examTypeId) {
        // These must be stored before the fetch so that a later submitMarks sends the selection
        // that was loaded. A newer prepareMarkEntry overwrites them.
        this.classId = classId;
        this.sectionId = sectionId;
        this.subjectId = subjectId;
        this.examTypeId = examTypeId;

        return fetchStudentsForMarkEntry("YOUR_AUTH_KEY", classId, sectionId, subjectId, examTypeId);
    }

    /**
     * Sends the marks with the ids from the latest prepareMarkEntry and returns the shared result
     * LiveData.
     */
    public LiveData<PutTeacherMarksEntryReturn> submitMarks(List<StudentListForMarkEntryModel> params) {
        return saveMarks(params);
    }

}
