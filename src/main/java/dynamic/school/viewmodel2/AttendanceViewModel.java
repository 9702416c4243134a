/*
 * Loads a teacher's class list and the student list for taking attendance, then sends the marked
 * attendance back. The date field links the calls. setDate and loadStudentsByDate store a date,
 * fetchStudentsForAttendance fills in the device's current date when none is set, and
 * saveAttendance sends that same date. networkClient is created by fetchClasses or
 * fetchStudentsForAttendance and reused by saveAttendance, so one of those must run first. Every
 * class fetch reuses one LiveData, while each student fetch returns its own.
 */
package dynamic.school.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.network.ApiFactory;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;
import dynamic.school.teacher.mvvm.model.StudentListReturnParams;
import dynamic.school.teacher.mvvm.model.StudentListSendParams;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.utils.DateUtils;
import dynamic.school.utils.SessionPrefs;
import dynamic.school.utils.SnackbarUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AttendanceViewModel extends AndroidViewModel {

    /**
     * Session store read for "employee_id" when fetching classes and for "user_id" when saving
     * attendance.
     */
    private SessionPrefs prefs;
    /**
     * Shared by all three requests; fetchClasses replaces it on each call, and the other two
     * methods reuse whatever instance exists.
     */
    private MyNetworkClient networkClient;
    /**
     * One instance, returned by every getClasses call, so observers always see the last response
     * to arrive, whatever flag it was fetched with.
     */
    private MutableLiveData<List<ClassListModel>> classList = new MutableLiveData<>();
    private DateUtils dateProvider;

    /**
     * Null until setDate, loadStudentsByDate or the first student fetch stores a value;
     * saveAttendance sends whatever it holds at that moment.
     */
    private String date;

    public AttendanceViewModel(@NonNull Application application) {
        super(application);
        prefs = new SessionPrefs(getApplication().getApplicationContext());
    }


    /**
     * Enqueues the request and returns classList at once, before any response arrives; the data
     * comes later through postValue. The flag is passed to the server unchanged.
     */
    private LiveData<List<ClassListModel>> fetchClasses(int flag) {
        int userId = prefs.getInt("employee_id");
        networkClient = ApiFactory.create(MyNetworkClient.class);
        networkClient.getClassList("YOUR_AUTH_KEY", userId, flag).enqueue(new Callback<List<ClassListModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClassListModel>> call,
                                   @NonNull Response<List<ClassListModel>> response) {
                // A successful status with no body posts null; the size is only logged when the
                // body exists.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Timber.d("Received response %s total. For flag %s.", response.body().size(), flag);
                    }
                    classList.postValue(response.body());
                }
            }

            // A failure posts nothing, so observers keep the previous list or no value at all.
            @Override
            public void onFailure(@NonNull Call<List<ClassListModel>> call, @NonNull Throwable t) {
            }
        });
        return classList;
    }

    public MutableLiveData<List<StudentListForAttendanceModel>> fetchStudentsForAttendance(int classId,
                                                                                           int sectionId) {
        // A new LiveData per call, so two student fetches for different sections never overwrite
        // each other's result.
        MutableLiveData<List<StudentListForAttendanceModel>> attendanceListData = new MutableLiveData<>();
        Timber.d("we are fetching from : fetchStudents");
        Timber.d("day is :: %s", date);
        dateProvider = new DateUtils();

        // Reuses the client made by fetchClasses when there is one.
        if (networkClient == null) {
            networkClient = ApiFactory.create(MyNetworkClient.class);
        }
        // A date set through setDate wins; otherwise the current device date is used and stored,
        // so that saveAttendance sends the date the list was loaded for.
        if (this.date == null) {
            this.date = dateProvider.getCurrentDate();
        }
        networkClient.getStudentListForAttendance("YOUR_AUTH_KEY",
                classId,
                sectionId,
                this.date
        ).enqueue(new Callback<List<StudentListForAttendanceModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<StudentListForAttendanceModel>> call,
                                   @NonNull Response<List<StudentListForAttendanceModel>> response) {
                // An unsuccessful status posts nothing, and a successful one with no body posts
                // null.
                if (response.isSuccessful()) {
                    attendanceListData.postValue(response.body());
                    if (response.body() != null) {
                        Timber.e("received student attendance list for day %s total %s", AttendanceViewModel.this.date, response.body().size());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<StudentListForAttendanceModel>> call,
                                  @NonNull Throwable t) {
                // Only logged; the returned LiveData stays without a value.
                Timber.e("onFailure: %s", t.getMessage());
            }
        });


        return attendanceListData;
    }

    /**
     * Delegates to fetchClasses and hands back the shared classList instance.
     */
    public LiveData<List<ClassListModel>> getClasses(int flag) {
        if (classList == null) {
            classList = new MutableLiveData<>();
        }
        return fetchClasses(flag);
    }

    /**
     * Only stores the given date; the returned data is never filled.
     *
     * @param date the date to use for later attendance requests
     * @return an empty {@link MutableLiveData}
     */
    @Deprecated
    public MutableLiveData<List<StudentListForAttendanceModel>> loadStudentsByDate(String date) {
        MutableLiveData<List<StudentListForAttendanceModel>> attendanceListData = new MutableLiveData<>();
        Timber.d("we are fetching from : fetchStudents");
        // Only this call has an effect: the next student fetch and the next saveAttendance use
        // this date.
        setDate(date);
        return attendanceListData;
    }


    /**
     * The string is stored as given, with no format check. Passing null makes the next
     * fetchStudentsForAttendance fall back to the current date.
     */
    public void setDate(String date) {
        this.date = date;
        Timber.d("Date has been set :: %s", date);
    }


    /**
     * Sends the date set through setDate or used by fetchStudentsForAttendance; with neither,
     * String.valueOf sends the text "null". networkClient must already exist or this throws
     * NullPointerException.
     */
    public void saveAttendance(String classId, String sectionId,
                               List<StudentListSendParams> params, CoordinatorLayout layout) {
        Timber.d("doing attendance for :: %s", this.date);
        networkClient.getSaveStudentAttendnance("YOUR_AUTH_KEY",
                classId,
                sectionId,
                String.valueOf(this.date),
                String.valueOf(prefs.getInt("user_id")),
                params).enqueue(new Callback<StudentListReturnParams>() {
            @Override
            public void onResponse(@NonNull Call<StudentListReturnParams> call,
                                   @NonNull Response<StudentListReturnParams> response) {
                // An unsuccessful status or an empty body shows no snackbar, so the user gets no
                // feedback.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // String.valueOf turns a null message into the text "null" in the
                        // snackbar.
                        SnackbarUtils.show(layout, String.valueOf(response.body().getResponseMSG()));
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<StudentListReturnParams> call, @NonNull Throwable t) {
                // A transport failure is logged only; no snackbar is shown.
                Timber.w("onFailure: %s", t.getLocalizedMessage());
            }
        });
    }
}
