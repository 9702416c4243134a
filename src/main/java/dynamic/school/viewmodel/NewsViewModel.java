/*
 * Loads the news list once, when the ViewModel is built, and keeps it in a LiveData that screens
 * observe through getNewsList.
 */
package dynamic.school.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.NewsModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsViewModel extends ViewModel {
    private MutableLiveData<List<NewsModel>> newsList = new MutableLiveData<>();


    public NewsViewModel() {
        MyNetworkClient myNetworkClient= ApiFactory.create(MyNetworkClient.class);

        // Runs once per ViewModel instance, which outlives configuration changes. Rotating the
        // screen reuses the fetched list instead of asking again.
        myNetworkClient.getNewsList("YOUR_API_KEY","json")
                .enqueue(new Callback<List<NewsModel>>() {
                    @Override
                    public void onResponse(Call<List<NewsModel>> call, Response<List<NewsModel>> response) {
                        if(response.isSuccessful()) {
                            newsList.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<NewsModel>> call, Throwable t) {

                    }
                });
    }

    /**
     * Observers are called only after a successful reply posts a list.
     */
    public LiveData<List<NewsModel>> getNewsList() {
        return newsList;
    }



}
