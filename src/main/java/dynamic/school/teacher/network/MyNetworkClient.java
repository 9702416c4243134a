/*
 * Declares the teacher routes of the school server as a Retrofit interface. Every method sends its
 * first argument as the Authorization header and returns a Call that does nothing until it is
 * executed or enqueued. The reads are GETs scoped by query ids. The four POSTs save attendance,
 * marks, homework submissions and remarks, each sending its data as a JSON body while the scoping
 * ids travel in the query. Three paths, teacher/attendance, teacher/marks and
 * teacher/homework/submissions, each serve both a GET that loads a list and a POST that saves one.
 */
package dynamic.school.teacher.network;

import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.mvvm.model.ExamTypeModel;
import dynamic.school.teacher.mvvm.model.PutTeacherMarksEntryReturn;
import dynamic.school.teacher.mvvm.model.RemarksResponseModel;
import dynamic.school.teacher.mvvm.model.RemarksSendModel;
import dynamic.school.teacher.mvvm.model.RemarksTypeModel;
import dynamic.school.teacher.mvvm.model.ScheduleModel;
import dynamic.school.teacher.mvvm.model.SingleStudentResultModel;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;
import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel;
import dynamic.school.teacher.mvvm.model.StudentListReturnParams;
import dynamic.school.teacher.mvvm.model.StudentListSendParams;
import dynamic.school.teacher.mvvm.model.params.PendingHomeworkSubmitParam;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkResponse;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkSubmissionResponse;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkSubmitResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The school server's routes for a teacher. */
public interface MyNetworkClient {

    /**
     * flag is sent as a number next to userId, and the reply lists class-section pairs with their
     * names.
     */
    @GET("teacher/classes")
    Call<List<ClassListModel>> getClassList(@Header("Authorization") String key,
                                            @Query("userId") int userId,
                                            @Query("flag") int flag);

    /**
     * date is sent as text in whatever format the caller builds, and Retrofit does not check it.
     */
    @GET("teacher/attendance")
    Call<List<StudentListForAttendanceModel>> getStudentListForAttendance(@Header("Authorization") String key,
                                                                          @Query("classId") int classId,
                                                                          @Query("sectionId") int sectionId,
                                                                          @Query("date") String date);

    /**
     * Unlike the GET on this path, the ids here are strings, so callers pass text such as "5" for
     * class 5. Either way they reach the URL as text. The whole class's attendance goes in one
     * body list.
     */
    @POST("teacher/attendance")
    Call<StudentListReturnParams> getSaveStudentAttendnance(@Header("Authorization") String key,
                                                            @Query("classId") String classId,
                                                            @Query("sectionId") String sectionId,
                                                            @Query("date") String date,
                                                            @Query("userId") String userId,
                                                            @Body List<StudentListSendParams> params);

    /**
     * The reply lists day and subject rows for one class and section.
     */
    @GET("teacher/schedule")
    Call<List<ScheduleModel>> getClassSchedule(@Header("Authorization") String key,
                                               @Query("classId") int classId,
                                               @Query("sectionId") int sectionId);

    /**
     * Takes no ids, and each ExamTypeModel returned carries the examTypeId that the marks routes
     * take.
     */
    @GET("teacher/examTypes")
    Call<List<ExamTypeModel>> getExamTypes(@Header("Authorization") String key);

    /**
     * Loads the students with their current marks for one class, section, subject and exam type. A
     * caller can edit these rows and post them back with the same four ids.
     */
    @GET("teacher/marks")
    Call<List<StudentListForMarkEntryModel>> getStudentListForMarkEntry(@Header("Authorization") String key,
                                                                        @Query("classId") int classId,
                                                                        @Query("sectionId") int sectionId,
                                                                        @Query("subjectId") int subjectId,
                                                                        @Query("examTypeId") int examTypeId);

    /**
     * The query carries the same four scoping ids as the GET plus userId, and the body is the
     * edited list. The reply's IsSuccess and ResponseMSG report the outcome.
     */
    @POST("teacher/marks")
    Call<PutTeacherMarksEntryReturn> putSaveMarkEntry(@Header("Authorization") String key,
                                                      @Query("userId") int userId,
                                                      @Query("classId") int classId,
                                                      @Query("sectionId") int sectionId,
                                                      @Query("subjectId") int subjectId,
                                                      @Query("examTypeId") int examTypeId,
                                                      @Body List<StudentListForMarkEntryModel> marks);

    /**
     * Returns one row per subject for a single student in a single exam type.
     */
    @GET("teacher/studentMarks")
    Call<List<SingleStudentResultModel>> getStudentMark(@Header("Authorization") String key,
                                                        @Query("studentId") int studentId,
                                                        @Query("examTypeId") int examTypeId);

    /**
     * format is a string passed as given, and each returned item carries the tranId used for its
     * submissions.
     */
    @GET("teacher/homework")
    Call<List<PendingHomeworkResponse>> getPendingHomeworkList(@Header("Authorization") String key,
                                                               @Query("userId") int userId,
                                                               @Query("employeeId") int employeeId,
                                                               @Query("classId") int classId,
                                                               @Query("sectionId") int sectionId,
                                                               @Query("subjectId") int subjectId,
                                                               @Query("format") String format);

    /**
     * tranId, taken from a PendingHomeworkResponse, narrows the reply to one homework's
     * submissions.
     */
    @GET("teacher/homework/submissions")
    Call<List<PendingHomeworkSubmissionResponse>> getSubmitHomeworkList(@Header("Authorization") String key,
                                                                        @Query("userId") int userId,
                                                                        @Query("employeeId") int employeeId,
                                                                        @Query("tranId") int tranId,
                                                                        @Query("format") String format);

    /**
     * Several entries go in one body, and each carries its own tranid and studentId, so one call
     * can cover many students.
     */
    @POST("teacher/homework/submissions")
    Call<PendingHomeworkSubmitResponse> submitPendingHomework(@Header("Authorization") String key,
                                                              @Query("userId") int userId,
                                                              @Query("format") String format,
                                                              @Body List<PendingHomeworkSubmitParam> data);

    /**
     * Takes no ids, and each RemarksTypeModel returned carries a typeId.
     */
    @GET("teacher/remarkTypes")
    Call<List<RemarksTypeModel>> getRemarksTypes(@Header("Authorization") String key);

    /**
     * studentId travels in the query while the body carries its own studentId through
     * RemarksSendModel. The date goes as text in the query.
     */
    @POST("teacher/remarks")
    Call<RemarksResponseModel> sendRemarks(@Header("Authorization") String key,
                                           @Query("date") String date,
                                           @Query("studentId") int studentId,
                                           @Body RemarksSendModel model);
}
