/*
 * Sends login requests for four account kinds through one Retrofit client and exposes each result
 * as LiveData that the UI observes. User, parent and student logins start a request and return
 * their holder in one call. Admin login splits this into two calls: requestAdminLogin only starts
 * the request, and getAdminLogins returns the holder. Every holder is a field kept for the
 * ViewModel's life. A successful reply's body is posted to it from the callback, so observers
 * receive it on the main thread.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.ParentLoginModel;
import dynamic.school.informatics.mvvm.model.StudentLogin;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LoginViewModel extends ViewModel {

    /**
     * There is one holder per account kind, reused across calls, so it keeps the last posted list.
     * An observer that attaches later is handed the result of an earlier login attempt at once.
     */
    private MutableLiveData<List<LoginModel>> userLogins= new MutableLiveData<>();
    private MutableLiveData<List<LoginModel>> adminLogins= new MutableLiveData<>();//This one is for admin login
    private MutableLiveData<List<StudentLogin>> studentLogins= new MutableLiveData<>();
    private MutableLiveData<List<ParentLoginModel>> parentLogins= new MutableLiveData<>();

    /**
     * Built once with the ViewModel and shared by every request below.
     */
    private MyNetworkClient networkClient= ApiFactory.create(MyNetworkClient.class);




    /**
     * Starts the request asynchronously and returns userLogins straight away, before any reply;
     * the list arrives later through postValue. Calling this twice returns the same holder, so
     * observers from the first call also get the second call's result.
     */
    private LiveData<List<LoginModel>> fetchUserLogins(String enlistID,String password) { //This login is for UserLogin

        networkClient.getLogin("YOUR_API_KEY",enlistID,password)
                .enqueue(new Callback<List<LoginModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<LoginModel>> call, @NonNull Response<List<LoginModel>> response) {
                        if(response.isSuccessful()) {
                            // Posted only for 2xx replies. The body is posted as is, which may be
                            // null, so observers must allow for that.
                            userLogins.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<LoginModel>> call, @NonNull Throwable t) {

                    }
                });
        return userLogins;
    }
    private LiveData<List<ParentLoginModel>> fetchParentLogins(String enlistID,String password) { //This login is for Parent

        networkClient.parentLogin("YOUR_API_KEY",enlistID,password)
                .enqueue(new Callback<List<ParentLoginModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ParentLoginModel>> call, @NonNull Response<List<ParentLoginModel>> response) {
                        if(response.isSuccessful()) {
                            parentLogins.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ParentLoginModel>> call, @NonNull Throwable t) {

                    }
                });
        return parentLogins;
    }

    private LiveData<List<StudentLogin>> fetchStudentLogins(String enlistID,String password) {

        networkClient.getStudentLogin("YOUR_API_KEY",enlistID,password)
                .enqueue(new Callback<List<StudentLogin>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<StudentLogin>> call, @NonNull Response<List<StudentLogin>> response) {
                        // Logs the success flag before branching, so non-2xx replies still leave a
                        // trace.
                        Timber.d("response was successful :: %s",response.isSuccessful());
                        if(response.isSuccessful()) {
                            studentLogins.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<StudentLogin>> call, @NonNull Throwable t) {

                    }
                });
        return studentLogins;
    }


    //AdminLogin
    public void requestAdminLogin(String username, String password){
        // Returns nothing; the result reaches observers of getAdminLogins. They can attach before
        // or after this call, since LiveData hands new observers its latest value.
        networkClient.adminLogin("YOUR_API_KEY",username,password).enqueue(new Callback<List<LoginModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<LoginModel>> call, @NonNull Response<List<LoginModel>> response) {
                if(response.isSuccessful()){
                    adminLogins.postValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<LoginModel>> call, @NonNull Throwable t) {

            }
        });

    }

    //UserLogin
    public LiveData<List<LoginModel>> getUserLogins(String enlistID,String password) {
        return fetchUserLogins(enlistID,password);
    }

    //Parent Login
    public LiveData<List<ParentLoginModel>> getParentLogins(String enlistID,String password) {
        return fetchParentLogins(enlistID,password);
    }

    public LiveData<List<StudentLogin>> getStudentLogins(String enlistID,String password) {
        return fetchStudentLogins(enlistID,password);
    }

    /**
     * Returned as MutableLiveData, so callers can also post into the admin holder themselves.
     */
    public MutableLiveData<List<LoginModel>> getAdminLogins() {
        return adminLogins;
    }

}
