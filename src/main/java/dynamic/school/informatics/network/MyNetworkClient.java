/*
 * Declares the public school routes as a Retrofit interface. Each method is a GET that returns an
 * unstarted Call, which the caller must execute or enqueue. Every route sends its first argument
 * as the Authorization header. The four login routes send the id and password as query parameters,
 * which appear in the request URL, and each returns a list of matches.
 */
package dynamic.school.informatics.network;

import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.NewsModel;
import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.informatics.mvvm.model.ParentLoginModel;
import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.informatics.mvvm.model.StudentLogin;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/** The school server's public routes. */
public interface MyNetworkClient {

    /**
     * User login by enlistID, which returns LoginModel rows with user id, employee id and name.
     */
    @GET("login/user")
    Call<List<LoginModel>> getLogin(@Header("Authorization") String key,
                                    @Query("enlistID") String enlistID,
                                    @Query("password") String password);

    /**
     * Parent login returns rows with the student id and the parent's name.
     */
    @GET("login/parent")
    Call<List<ParentLoginModel>> parentLogin(@Header("Authorization") String key,
                                             @Query("enlistID") String enlistID,
                                             @Query("password") String password);

    /**
     * Student login returns rows that carry class and section ids along with the student id.
     */
    @GET("login/student")
    Call<List<StudentLogin>> getStudentLogin(@Header("Authorization") String key,
                                             @Query("enlistID") String enlistID,
                                             @Query("password") String password);

    /**
     * Admin login sends username instead of enlistID but returns the same LoginModel shape as user
     * login.
     */
    @GET("login/admin")
    Call<List<LoginModel>> adminLogin(@Header("Authorization") String key,
                                      @Query("username") String username,
                                      @Query("password") String password);

    /**
     * format goes into the query as given; this interface does not check it.
     */
    @GET("news")
    Call<List<NewsModel>> getNewsList(@Header("Authorization") String key, @Query("format") String format);

    @GET("notices")
    Call<List<NoticeModel>> getNoticeList(@Header("Authorization") String key, @Query("format") String format);

    /**
     * category is sent as a number and format as text, and the reply is a list of ServiceModel
     * rows.
     */
    @GET("services")
    Call<List<ServiceModel>> getFacilitiesList(@Header("Authorization") String key,
                                               @Query("category") int category,
                                               @Query("format") String format);
}
