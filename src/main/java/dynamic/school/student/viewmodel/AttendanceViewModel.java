/*
 * Loads a month's attendance records for a class section and tallies them by attendance type.
 * loadMonthlyAttendance writes into one LiveData field that is kept for the view model's life, so
 * repeated calls for different months update the same observed object. countAttendanceTypes takes
 * any list the caller passes, such as the one that field delivers, and counts it.
 */
package dynamic.school.student.viewmodel;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiFactory;
import dynamic.school.student.mvvm.model.AttendanceModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceViewModel extends ViewModel {

    /**
     * This holder is shared across calls, and the last successful response is the one observers
     * see.
     */
    private MutableLiveData<List<AttendanceModel>> attendanceList = new MutableLiveData<>();

    public LiveData<List<AttendanceModel>> loadMonthlyAttendance(int classId, int sectionId, int monthNo){
        MyNetworkClient client = ApiFactory.create(MyNetworkClient.class);
        client.getMonthlyAttendance("YOUR_API_KEY", classId, sectionId, monthNo, true)
                .enqueue(new Callback<List<AttendanceModel>>() {
                    @Override
                    public void onResponse(Call<List<AttendanceModel>> call, Response<List<AttendanceModel>> response) {
                        if (response.isSuccessful()) {
                            // setValue may be used here because Retrofit delivers its callbacks on
                            // the Android main thread.
                            attendanceList.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<AttendanceModel>> call, Throwable t) {

                    }
                });
        return attendanceList;
    }


    /**
     * Returns a map from type code to record count. Codes 1 to 4 are always present, even with no
     * matching records, and any other code is added the first time it appears. For example, types
     * [1, 1, 4] give 1→2, 2→0, 3→0, 4→1. A null list throws NullPointerException at the loop.
     */
    public SparseIntArray countAttendanceTypes(List<AttendanceModel> list) {
        SparseIntArray countList = new SparseIntArray();
        // every known attendance type starts at zero
        countList.append(3, 0);
        // append is optimised for keys larger than all existing keys. When 1 and 2 follow 3 and 4,
        // it falls back to a normal put, so the keys still end up sorted.
        countList.append(4, 0);
        countList.append(1, 0);
        countList.append(2, 0);

        for (AttendanceModel model : list) {
            int type = model.getAttendanceType();
            // get returns 0 for an absent key, so an unknown type starts counting from zero
            // instead of failing.
            countList.put(type, countList.get(type) + 1);
        }

        return countList;
    }
}
