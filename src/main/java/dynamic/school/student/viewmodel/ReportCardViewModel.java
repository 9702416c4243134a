/*
 * Loads a report card either for one student and exam or for a whole class section. Each call
 * creates its own LiveData, so results of separate calls never mix. Both loads, however, write the
 * server's response message into one shared field, which holds whichever message was written last.
 * An unsuccessful status or a network failure sets the LiveData to null and the message to an
 * empty string, while a successful empty body sets the LiveData to null through the body itself.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiFactory;
import dynamic.school.student.mvvm.model.ReportCardModel;
import dynamic.school.student.network.MyNetworkClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCardViewModel extends ViewModel {

    /**
     * Null until a callback of either load runs. It then holds the body's message, or an empty
     * string when no body was received.
     */
    private String responseMessage;

    public LiveData<ReportCardModel> loadGroupReportCard(int classId, int sectionId) {
        // This holder is local to the call, so starting another load never updates observers of an
        // earlier one.
        MutableLiveData<ReportCardModel> marksheet = new MutableLiveData<>();
        MyNetworkClient client = ApiFactory.create(MyNetworkClient.class);
        client.getGroupMarkSheet("YOUR_API_KEY", classId, sectionId)
                .enqueue(new Callback<ReportCardModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ReportCardModel> call, @NonNull Response<ReportCardModel> response) {
                        if (response.isSuccessful()) {
                            // setValue runs before the message is stored. Observers that react
                            // synchronously inside setValue still see the previous message.
                            marksheet.setValue(response.body());
                            if (response.body() != null)
                                responseMessage = response.body().getResponseMSG();
                            else
                                responseMessage = "";
                        } else {
                            // Both are reset, so observers get an explicit null and the message
                            // from an earlier call does not linger.
                            responseMessage = "";
                            marksheet.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ReportCardModel> call, @NonNull Throwable t) {
                        responseMessage = "";
                        marksheet.setValue(null);
                    }
                });
        return marksheet;
    }

    /**
     * Works the same way as the group load, but the request is keyed by student and exam.
     */
    public LiveData<ReportCardModel> loadReportCard(int studentId, int examId) {
        MutableLiveData<ReportCardModel> marksheet = new MutableLiveData<>();

        MyNetworkClient client = ApiFactory.create(MyNetworkClient.class);
        client.getMarkSheet("YOUR_API_KEY", studentId, examId)
                .enqueue(new Callback<ReportCardModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ReportCardModel> call, @NonNull Response<ReportCardModel> response) {
                        if (response.isSuccessful()) {
                            marksheet.setValue(response.body());
                            if (response.body() != null)
                                responseMessage = response.body().getResponseMSG();
                            else
                                responseMessage = "";
                        } else {
                            // Ends in the same null value and empty message as the group load,
                            // although here the value is set before the message.
                            marksheet.setValue(null);
                            responseMessage = "";
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ReportCardModel> call, @NonNull Throwable t) {
                        // A network failure is treated exactly like an unsuccessful status.
                        responseMessage = "";
                        marksheet.setValue(null);
                    }
                });
        return marksheet;
    }
}
