/*
 * Fetches the notice list once, when the ViewModel is created, and exposes it as LiveData;
 * getNoticeList hands out the same holder every time.
 */
package dynamic.school.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeViewModel extends ViewModel {
    private MutableLiveData<List<NoticeModel>> noticeList = new MutableLiveData<>();


    public NoticeViewModel() {
        MyNetworkClient myNetworkClient= ApiFactory.create(MyNetworkClient.class);

        // The request is enqueued in the constructor, so it runs once per ViewModel scope, and
        // screens sharing this instance share the single result.
        myNetworkClient.getNoticeList("YOUR_API_KEY","json")
                .enqueue(new Callback<List<NoticeModel>>() {
                    @Override
                    public void onResponse(Call<List<NoticeModel>> call, Response<List<NoticeModel>> response) {
                        if(response.isSuccessful()){
                            // Posted only for 2xx replies; other status codes neither post nor
                            // log. Network errors are logged in onFailure with their message.
                            noticeList.postValue(response.body());
                            Log.i("AboutSchoolViewModel", "onResponse: ");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<NoticeModel>> call, Throwable t) {
                        Log.i("AboutSchoolViewModel", "onFailure: "+t.getMessage());
                    }
                });
    }

    public LiveData<List<NoticeModel>> getNoticeList() {
        return noticeList;
    }



}
