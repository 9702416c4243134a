/*
 * Declares the student routes of the school server as a Retrofit interface, which ApiProvider
 * turns into a client through ApiFactory. Every method sends its first argument as the
 * Authorization header and returns a Call that does nothing until it is executed or enqueued. The
 * reads are GETs that scope the data with numeric query ids such as classId, sectionId, studentId,
 * examId and typeId. sendComplain is the only POST, and it sends a ComplainPojo as a JSON body and
 * reads back an ApiResponse.
 */
package dynamic.school.student.network;

import dynamic.school.customview.pwchange.ApiResponse;
import dynamic.school.student.mvvm.model.AttendanceModel;
import dynamic.school.student.mvvm.model.ComplainPojo;
import dynamic.school.student.mvvm.model.DailyScheduleModel;
import dynamic.school.student.mvvm.model.ElibraryModel;
import dynamic.school.student.mvvm.model.ExamScheduleModel;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.student.mvvm.model.GetELibraryModel;
import dynamic.school.student.mvvm.model.HomeworkModel;
import dynamic.school.student.mvvm.model.ObtainedMarksPojo;
import dynamic.school.student.mvvm.model.RemarksReceivedModel;
import dynamic.school.student.mvvm.model.ReportCardModel;
import dynamic.school.student.mvvm.model.feeDetails.FeeDetailsModel;
import dynamic.school.student.mvvm.model.newadmission.NewAdmissionResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The school server's routes for a student. */
public interface MyNetworkClient {

    /**
     * Takes only the header, and the reply is one object holding a URL, not a list.
     */
    @GET("student/admission")
    Call<NewAdmissionResponse> getURLForNewAdmission(@Header("Authorization") String key);

    /**
     * forStudent goes into the query as true or false. monthNo is sent as given, with no range
     * check here.
     */
    @GET("student/attendance")
    Call<List<AttendanceModel>> getMonthlyAttendance(@Header("Authorization") String key,
                                                     @Query("classId") int classId,
                                                     @Query("sectionId") int sectionId,
                                                     @Query("monthNo") int monthNo,
                                                     @Query("forStudent") boolean forStudent);

    @GET("student/schedule")
    Call<List<DailyScheduleModel>> getClassSchedule(@Header("Authorization") String key,
                                                    @Query("classId") int classId,
                                                    @Query("sectionId") int sectionId);

    /**
     * The complaint travels in the request body, so its student id and message do not appear in
     * the URL.
     */
    @POST("student/complain")
    Call<ApiResponse> sendComplain(@Header("Authorization") String key, @Body ComplainPojo complain);

    /**
     * Exams are looked up by class alone, without a section.
     */
    @GET("student/examSchedule")
    Call<List<ExamScheduleModel>> getExamSchedule(@Header("Authorization") String key,
                                                  @Query("classId") int classId);

    /**
     * One fee record comes back for the given student id.
     */
    @GET("student/fees")
    Call<FeeDetailsModel> getFeeDetails(@Header("Authorization") String key, @Query("studentId") int studentId);

    /**
     * studentId is a long here, while the other routes use int, so an int id widens to it without
     * loss.
     */
    @GET("student/homework")
    Call<List<HomeworkModel>> getStudentHomeworkList(@Header("Authorization") String key,
                                                     @Query("studentId") long studentId);

    /**
     * The group variant is keyed by class and exam, while getObtainedMarks is keyed by student and
     * exam. Both return a single ObtainedMarksPojo.
     */
    @GET("student/marks/group")
    Call<ObtainedMarksPojo> getGroupObtainedMarks(@Header("Authorization") String key,
                                                  @Query("classId") int classId,
                                                  @Query("examId") int examId);

    @GET("student/marks")
    Call<ObtainedMarksPojo> getObtainedMarks(@Header("Authorization") String key,
                                             @Query("studentId") int studentId,
                                             @Query("examId") int examId);

    /**
     * Each ExamTypeModel in the reply carries an examTypeId.
     */
    @GET("student/examTypes")
    Call<List<ExamTypeModel>> getExamType(@Header("Authorization") String key, @Query("classId") int classId);

    /**
     * typeId narrows the remarks for the given student to one type.
     */
    @GET("student/remarks")
    Call<List<RemarksReceivedModel>> getRemarksList(@Header("Authorization") String key,
                                                    @Query("studentId") int studentId,
                                                    @Query("typeId") int typeId);

    /**
     * The group mark sheet is keyed by class and section, and the single one below by student and
     * exam. Both replies are read into ReportCardModel.
     */
    @GET("student/marksheet/group")
    Call<ReportCardModel> getGroupMarkSheet(@Header("Authorization") String key,
                                            @Query("classId") int classId,
                                            @Query("sectionId") int sectionId);

    @GET("student/marksheet")
    Call<ReportCardModel> getMarkSheet(@Header("Authorization") String key,
                                       @Query("studentId") int studentId,
                                       @Query("examId") int examId);

    /**
     * Each ElibraryModel in the reply carries the typeId that getELibrary takes, alongside the
     * same classId.
     */
    @GET("student/elibraryTypes")
    Call<List<ElibraryModel>> getELibraryType(@Header("Authorization") String key, @Query("classId") int classId);

    /**
     * The reply lists titles with their URLs for one class and one category.
     */
    @GET("student/elibrary")
    Call<List<GetELibraryModel>> getELibrary(@Header("Authorization") String key,
                                             @Query("classId") int classId,
                                             @Query("typeId") int typeId);
}
