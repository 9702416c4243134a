/*
 * Fetches one student's marks for one exam type and exposes them through a single LiveData that
 * every call reuses. From params only the exam type id is read, as a string that is parsed to an
 * int. A failure sets null; an unsuccessful status leaves the previous marks.
 */
package dynamic.school.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiFactory;
import dynamic.school.teacher.mvvm.model.SingleStudentResultModel;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.teacher.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentResultViewModel extends ViewModel{
    private MutableLiveData<List<SingleStudentResultModel>> studentMarks = new MutableLiveData<>();

    public MutableLiveData<List<SingleStudentResultModel>> fetchStudentMarks(TeacherResultSummaryParam params,
                                                                         int studentId) {
        MyNetworkClient networkClient = ApiFactory.create(MyNetworkClient.class);
        networkClient.getStudentMark("YOUR_AUTH_KEY",
                studentId,
                Integer.parseInt(params.getExamTypeId()))
                .enqueue(new Callback<List<SingleStudentResultModel>>() {
                    @Override
                    public void onResponse(Call<List<SingleStudentResultModel>> call,
                                           Response<List<SingleStudentResultModel>> response) {
                        if (response.isSuccessful()) {
                            // setValue, unlike postValue, has to run on the main thread. A
                            // successful status with no body sets null.
                            studentMarks.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<SingleStudentResultModel>> call, Throwable t) {
                        // Null tells observers that loading failed and replaces any earlier
                        // student's marks.
                        studentMarks.setValue(null);
                    }
                });


        return studentMarks;
    }
}
