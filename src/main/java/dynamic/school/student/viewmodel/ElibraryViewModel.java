/*
 * Loads the e-library categories for a class, and the items of one category, each into its own
 * LiveData field. The client comes from ApiProvider rather than ApiFactory. The two loads are
 * independent: each returns its field at once and fills it when its response arrives.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.student.remote.ApiProvider;
import dynamic.school.student.mvvm.model.ElibraryModel;
import dynamic.school.student.mvvm.model.GetELibraryModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElibraryViewModel extends ViewModel {

    /**
     * The type list and the item list are kept in separate holders, so one load never overwrites
     * the other's data.
     */
    private MutableLiveData<List<ElibraryModel>> elibraryTypes = new MutableLiveData<>();
    private MutableLiveData<List<GetELibraryModel>> elibraries = new MutableLiveData<>();

    /**
     * classId and typeId go straight into the request, and the result replaces whatever item list
     * was posted before.
     */
    public LiveData<List<GetELibraryModel>> loadELibrary(int classId, int typeId) {

        ApiProvider.create().getELibrary("YOUR_API_KEY", classId, typeId)
                .enqueue(new Callback<List<GetELibraryModel>>() {
                    @Override
                    public void onResponse(Call<List<GetELibraryModel>> call, Response<List<GetELibraryModel>> response) {
                        if (response.isSuccessful()) {
                            // postValue queues delivery to the main thread. If two responses are
                            // posted before that thread runs, observers see only the last one.
                            elibraries.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GetELibraryModel>> call, Throwable t) {

                    }
                });
        return elibraries;
    }

    /**
     * A new client is made on every call, but the same field is returned each time.
     */
    public LiveData<List<ElibraryModel>> loadELibraryTypes(int classId) {

        ApiProvider.create().getELibraryType("YOUR_API_KEY", classId)
                .enqueue(new Callback<List<ElibraryModel>>() {
                    @Override
                    public void onResponse(Call<List<ElibraryModel>> call, Response<List<ElibraryModel>> response) {
                        if (response.isSuccessful()) {
                            // A null body on a successful status reaches observers as null.
                            elibraryTypes.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ElibraryModel>> call, Throwable t) {

                    }
                });
        return elibraryTypes;
    }
}
