/*
 * Checks the teacher-side ViewModels against the stub server from ServerTest, with a teacher
 * signed in. Before each test the "session" preferences, the file SessionPrefs reads, get user_id
 * 7 and employee_id 21, and saved rows are expected to carry that user id. Writes are checked both
 * through the reply the app shows, as a snackbar, a toast or a LiveData value, and through the
 * table the stub server stored. Further tests point the app at a server that answers with no body
 * or with 500, or at a closed port, and expect null or false values instead of crashes.
 */
package dynamic.school.viewmodel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dynamic.school.ServerTest;
import dynamic.school.pumabeltar.R;
import dynamic.school.student.mvvm.model.RemarksReceivedModel;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.mvvm.model.RemarksSendModel;
import dynamic.school.teacher.mvvm.model.SingleStudentResultModel;
import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel;
import dynamic.school.teacher.mvvm.model.StudentListSendParams;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.teacher.mvvm.model.local.PendingHomeworkParams;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkSubmissionResponse;
import dynamic.school.utils.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class TeacherJobsTest extends ServerTest {

    /** Signs the teacher in, as the login screen does. */
    @Before
    public void signIn() {
        // commit writes synchronously, so the values are in place before the test body makes any
        // ViewModel.
        activity.getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putInt("user_id", 7).putInt("employee_id", 21).commit();
    }

    /**
     * Parameters for the signed-in teacher, class 5, section 1, subject 3; the tests pass tranId 0
     * to list pending homework and 11 for one homework's submissions.
     */
    private static PendingHomeworkParams homework(int tranId) {
        PendingHomeworkParams params = new PendingHomeworkParams();
        params.setUserId(7);
        params.setEmployeeId(21);
        params.setTranId(tranId);
        params.setClassId(5);
        params.setSectionId(1);
        params.setSubjectId(3);
        return params;
    }

    /** Loads the students of class 5, section 1 and saves them as present; gives the saved rows. */
    private JsonArray saveAttendance(AttendanceViewModel viewModel) {
        List<StudentListSendParams> rows = new ArrayList<>();
        // Every student the fetch returns is marked with attendance type 1.
        for (var student : await(viewModel.fetchStudentsForAttendance(5, 1))) {
            StudentListSendParams row = new StudentListSendParams();
            row.setStudentId(student.getStudentId());
            row.setAttendanceType(1);
            rows.add(row);
        }
        CoordinatorLayout layout = activity.findViewById(R.id.main_layout);
        // Class and section go as strings here, though the fetch took ints; the layout is where
        // the reply snackbar is shown.
        viewModel.saveAttendance("5", "1", rows, layout);
        // The reply only appears as a snackbar, so the test waits for its text view to turn up
        // inside the layout.
        waitFor(() -> layout.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // Two students were sent, so the reply counts two records.
        assertEquals("Saved 2 record(s).", ((TextView) layout.findViewById(
                com.google.android.material.R.id.snackbar_text)).getText().toString());
        // Returns what the stub server stored, not what the app sent.
        return server.table("savedAttendance");
    }

    @Test
    public void classesAreThoseOfTheSignedInTeacherForTheFlag() {
        // 1 is passed as the flag, and the stub answers with the signed-in teacher's two classes
        // in this order.
        List<ClassListModel> classes = await(viewModel(AttendanceViewModel.class).getClasses(1));
        assertEquals(List.of("Five A", "Six A"),
                classes.stream().map(ClassListModel::getClassName).collect(Collectors.toList()));
    }

    @Test
    public void studentsForAttendanceAreThoseOfTheClass() {
        AttendanceViewModel viewModel = viewModel(AttendanceViewModel.class);
        viewModel.setDate("2026-12-01");
        assertEquals("Maya Karki", await(viewModel.fetchStudentsForAttendance(5, 1)).get(1).getStudentName());
    }

    @Test
    public void savedAttendanceShowsTheReplyAndCarriesTheSetDate() {
        AttendanceViewModel viewModel = viewModel(AttendanceViewModel.class);
        // The date set here is what each saved row carries.
        viewModel.setDate("2026-12-01");
        JsonObject saved = saveAttendance(viewModel).get(1).getAsJsonObject();
        assertEquals("2026-12-01", saved.get("date").getAsString());
        assertEquals(502, saved.get("studentId").getAsInt());
        // The session's int 7 is stored as the string "7".
        assertEquals("7", saved.get("userId").getAsString());
    }

    @Test
    public void attendanceLoadedForTodaySavesWithTodaysDate() {
        // Without setDate the saved rows carry today's date, as DateUtils formats it.
        JsonArray saved = saveAttendance(viewModel(AttendanceViewModel.class));
        assertEquals(new DateUtils().getCurrentDate(), saved.get(0).getAsJsonObject().get("date").getAsString());
    }

    @Test
    public void classScheduleIsThatOfTheClass() {
        assertEquals("English", await(viewModel(ClassScheduleViewModel.class).fetchClassSchedule(5, 1)).get(1).getSubject());
    }

    @Test
    public void examTypesAreListed() {
        assertEquals(2, await(viewModel(MarksEntryViewModel.class).getExamTypes()).size());
    }

    @Test
    public void markEntryListsTheStudentsOfTheSelection() {
        // The four ints are class, section, subject and exam type; the next test's stored ids show
        // the last two.
        assertEquals(2, await(viewModel(MarksEntryViewModel.class).prepareMarkEntry(5, 1, 3, 1)).size());
    }

    @Test
    public void submitMarksSavesUnderTheIdsOfTheLastPreparedEntry() {
        MarksEntryViewModel viewModel = viewModel(MarksEntryViewModel.class);
        List<StudentListForMarkEntryModel> students = await(viewModel.prepareMarkEntry(5, 1, 3, 1));
        // This second call is not awaited; it replaces the ids the ViewModel keeps, and
        // submitMarks saves under those rather than the ids the students were loaded with.
        viewModel.prepareMarkEntry(5, 1, 4, 2);
        assertTrue(await(viewModel.submitMarks(students)).isIsSuccess());
        // Row 1, the second student, carries subject 4 and exam type 2 from the later call, not 3
        // and 1.
        JsonObject saved = server.table("markEntries").get(1).getAsJsonObject();
        assertEquals("4", saved.get("subjectId").getAsString());
        assertEquals("2", saved.get("examTypeId").getAsString());
        assertEquals("7", saved.get("userId").getAsString());
    }

    @Test
    public void studentResultShowsTheMarksTheTeacherEntered() {
        MarksEntryViewModel marksEntry = viewModel(MarksEntryViewModel.class);
        List<StudentListForMarkEntryModel> students = await(marksEntry.prepareMarkEntry(5, 1, 3, 1));
        // Changing the loaded model is enough: submitMarks sends the marks held on each model.
        students.get(0).setObtainedMarks(91);
        // Awaited so the save has finished before the result is asked for.
        await(marksEntry.submitMarks(students));

        TeacherResultSummaryParam param = new TeacherResultSummaryParam();
        // Only the exam type is set on the parameter; the student goes as a separate argument.
        param.setExamTypeId("1");
        List<SingleStudentResultModel> marks = await(viewModel(StudentResultViewModel.class).fetchStudentMarks(param, 501));
        assertEquals(1, marks.size());
        // Student 501 has a single subject, 3, holding the 91 just entered.
        assertEquals(3, marks.get(0).getSubjectId());
        assertEquals(91, marks.get(0).getObtainedMarks(), 0);
    }

    @Test
    public void pendingHomeworkIsThatOfTheTeachersSelection() {
        PendingHomeworkViewModel viewModel = viewModel(PendingHomeworkViewModel.class);
        // The fetch returns nothing; its rows arrive through getPendingHomework.
        viewModel.fetchPendingHomework(homework(0));
        assertEquals(2, await(viewModel.getPendingHomework()).size());
    }

    @Test
    public void submissionsAreThoseOfTheHomework() {
        PendingHomeworkSubmitViewModel viewModel = viewModel(PendingHomeworkSubmitViewModel.class);
        viewModel.fetchSubmitHomeworkList(homework(11));
        assertEquals("Maya Karki", await(viewModel.getPendingHomeworkSubmissions()).get(1).getStudentName());
    }

    @Test
    public void submitPendingHomeworkSendsOnlyTheDatedRows() {
        PendingHomeworkSubmitViewModel viewModel = viewModel(PendingHomeworkSubmitViewModel.class);
        viewModel.fetchSubmitHomeworkList(homework(11));
        List<PendingHomeworkSubmissionResponse> submissions = await(viewModel.getPendingHomeworkSubmissions());
        // The whole fetched list is passed in; the ViewModel itself drops the rows without a date.
        viewModel.submitPendingHomework(submissions);
        assertTrue(await(viewModel.getSubmitResult()));
        JsonArray sent = server.table("submittedHomework");
        // Only one of the fetched rows has a date, so the stub stores one row.
        assertEquals(1, sent.size());
        assertEquals("2026-12-01", sent.get(0).getAsJsonObject().get("summitDate").getAsString());
    }

    @Test
    public void remarkTypesAreListed() {
        assertEquals("Discipline", await(viewModel(RemarksViewModel.class).getRemarksTypes()).get(1).getTypeName());
    }

    @Test
    public void sentRemarkShowsTheReplyAndReachesTheStudent() {
        RemarksSendModel remark = new RemarksSendModel();
        remark.setStudentId(501);
        remark.setTypeId(1);
        remark.setRemarks("Helped a classmate");
        // The reply to a sent remark is shown as a toast, not posted to a LiveData.
        viewModel(RemarksViewModel.class).sendRemarks(remark);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Saved 1 record(s).", ShadowToast.getTextOfLatestToast());

        // The student-side RemarksViewModel of the same name reads the remark back from the stub.
        List<RemarksReceivedModel> received = await(
                viewModel(dynamic.school.student.viewmodel.RemarksViewModel.class).loadRemarks(501));
        // The new remark is the second entry, after the one the stub already held, and it is dated
        // today.
        assertEquals("Helped a classmate", received.get(1).getRemarks());
        assertEquals(new DateUtils().getCurrentDate(), received.get(1).getDate());
    }

    @Test
    public void successfulRepliesWithNoBodyPostNullAndDoNotCrash() throws IOException {
        // Status 204 with no body: these loads post null instead of a list.
        serverAnswers(204);
        AttendanceViewModel attendance = viewModel(AttendanceViewModel.class);
        assertNull(await(attendance.getClasses(1)));
        assertNull(await(attendance.fetchStudentsForAttendance(5, 1)));

        // There is no LiveData to await here, so the test waits for the ViewModel's log line that
        // reports the null body.
        viewModel(RemarksViewModel.class).sendRemarks(new RemarksSendModel());
        waitFor(() -> ShadowLog.getLogsForTag("RemarksDialogViewModel").stream()
                .anyMatch(log -> log.msg.equals("onResponse: null")));
    }

    @Test
    public void rejectedHomeworkSubmitPostsFalse() throws IOException {
        // A 500 reply to the homework submit posts false.
        serverAnswers(500);
        PendingHomeworkSubmitViewModel viewModel = viewModel(PendingHomeworkSubmitViewModel.class);
        viewModel.submitPendingHomework(new ArrayList<>());
        assertFalse(await(viewModel.getSubmitResult()));
    }

    @Test
    public void failedStudentResultDropsTheMarksOfTheStudentBefore() {
        TeacherResultSummaryParam param = new TeacherResultSummaryParam();
        param.setExamTypeId("1");
        StudentResultViewModel viewModel = viewModel(StudentResultViewModel.class);
        // The LiveData from the first call is kept and watched after the second call.
        var marks = viewModel.fetchStudentMarks(param, 502);
        assertEquals(1, await(marks).size());
        // The address changes after the ViewModel exists, and the next request is expected to go
        // to the closed port.
        serverDown();
        viewModel.fetchStudentMarks(param, 501);
        // The failed fetch posts null to that same LiveData, so student 502's marks are dropped
        // rather than kept.
        waitFor(() -> marks.getValue() == null);
    }
}
