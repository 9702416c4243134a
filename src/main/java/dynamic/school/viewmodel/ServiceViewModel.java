/*
 * Loads lists of ServiceModel items through one call, getFacilitiesList, that differs only in its
 * integer argument: 3 in the constructor, 5 in loadAcademicPrograms, 2 in fetchServicesOnly and 4
 * in fetchFacilitiesOnly. The first two write into fields held for the ViewModel's life. The fetch
 * methods build a new LiveData on every call and return it. Each path posts an empty list on
 * failure or on a non-2xx reply, so observers always get a value, though they cannot tell an error
 * from an empty result.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ServiceViewModel extends ViewModel {

    private MutableLiveData<List<ServiceModel>> servicesAndFacilities=new MutableLiveData<>();

    /**
     * Stays empty until loadAcademicPrograms is called; creating the ViewModel does not fill it.
     */
    private MutableLiveData<List<ServiceModel>> academicPrograms =new MutableLiveData<>();

    /**
     * Set once in the constructor before the first request and reused by every later method.
     */
    private MyNetworkClient networkClient;

    public ServiceViewModel() {

        networkClient= ApiFactory.create(MyNetworkClient.class);


        networkClient.getFacilitiesList("YOUR_API_KEY",3,"json")
                .enqueue(new Callback<List<ServiceModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                        // Here the body is also checked for null, so this holder never receives
                        // null. The other three callbacks post the body of a 2xx reply as is.
                        if(response.isSuccessful() && response.body()!=null) {
                            servicesAndFacilities.postValue(response.body());
                            // Logs each item at error level, adding one log line per item; the
                            // posted list is unchanged.
                            for(ServiceModel program:response.body()){
                                Timber.e("onResponse: %s",program);
                            }

                        }
                        else servicesAndFacilities.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                        servicesAndFacilities.postValue(new ArrayList<>());
                        Timber.e("onFailure: %s",t.getMessage());
                    }


                });
    }

    /**
     * Each call sends a new request and posts into the same academicPrograms holder, so observers
     * of getAcademicPrograms see the latest reply.
     */
    public void loadAcademicPrograms(){
        networkClient.getFacilitiesList("YOUR_API_KEY",5,"json")
                .enqueue(new Callback<List<ServiceModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                        if(response.isSuccessful()) {
                            academicPrograms.postValue(response.body());
                            Timber.e("onResponse: getAcademicPrograms()");
                        }
                        else academicPrograms.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                        Timber.e("onFailure: %s",t.getMessage());
                        academicPrograms.postValue(new ArrayList<>());
                    }
                });


    }


    public LiveData<List<ServiceModel>> getServicesAndFacilities() {
        return servicesAndFacilities;
    }


    public MutableLiveData<List<ServiceModel>> fetchServicesOnly(){
        // Creates a fresh holder per call, and no field refers to it, so the caller must keep and
        // observe the returned object. Calling again starts a second request with a second holder.
        MutableLiveData<List<ServiceModel>> liveData = new MutableLiveData<>();
        networkClient.getFacilitiesList("YOUR_API_KEY",2,"json")
                .enqueue(new Callback<List<ServiceModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                        if(response.isSuccessful()) {
                            liveData.postValue(response.body());
                            Timber.e("onResponse: getServicesAndFacilitiesOnly()");
                        }
                        else liveData.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                        liveData.postValue(new ArrayList<>());
                        Timber.e("onFailure: getServicesAndFacilitiesOnly() %s",t.getMessage());
                    }


                });
        return liveData;
    }

    public MutableLiveData<List<ServiceModel>> fetchFacilitiesOnly(){
        MutableLiveData<List<ServiceModel>> liveData = new MutableLiveData<>();
        // Same flow as fetchServicesOnly but with 4 as the integer argument; it also logs the
        // whole body at debug level.
        networkClient.getFacilitiesList("YOUR_API_KEY",4,"json")
                .enqueue(new Callback<List<ServiceModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                        if(response.isSuccessful()) {
                            liveData.postValue(response.body());
                            Timber.d("response body: %s",response.body());
                            Timber.e("onResponse: getServicesAndFacilitiesOnly()");
                        }
                        else liveData.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                        Timber.e("onFailure: getServicesAndFacilitiesOnly() %s",t.getMessage());
                        liveData.postValue(new ArrayList<>());
                    }


                });
        return liveData;
    }

    /**
     * Returned as MutableLiveData, so callers can post into it as well.
     */
    public MutableLiveData<List<ServiceModel>> getAcademicPrograms() {
        return academicPrograms;
    }
}
