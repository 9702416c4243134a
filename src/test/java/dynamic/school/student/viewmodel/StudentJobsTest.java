/*
 * Checks the student-side ViewModels against the stub server from ServerTest. Each test gets a
 * ViewModel through viewModel, starts a load and reads the first value the LiveData delivers with
 * await. Some load methods return the LiveData directly; for others the test calls the getter
 * once, starts the load, then awaits the getter. Failure cases point the app at a closed port and
 * expect an empty list or a failure reply rather than an exception. The report card's last message
 * is private, so it is read by reflection.
 */
package dynamic.school.student.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;

import dynamic.school.ServerTest;
import dynamic.school.customview.pwchange.ApiResponse;
import dynamic.school.student.mvvm.model.AttendanceModel;
import dynamic.school.student.mvvm.model.ComplainPojo;
import dynamic.school.student.mvvm.model.ReportCardModel;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class StudentJobsTest extends ServerTest {

    @Test
    public void admissionGivesTheLink() {
        assertEquals("https://admission.school.test/form",
                await(viewModel(AdmissionViewModel.class).loadNewAdmission()).getUrl());
    }

    @Test
    public void monthlyAttendanceIsThatClassSectionAndMonth() {
        // The arguments 5, 1, 4 pick class, section and month, and the stub holds four days for
        // them.
        List<AttendanceModel> days = await(viewModel(AttendanceViewModel.class).loadMonthlyAttendance(5, 1, 4));
        assertEquals(4, days.size());
        assertEquals("2026-04-04", days.get(3).getDate());
    }

    @Test
    public void countAttendanceTypesKeepsKnownTypesAtZeroAndCountsAnUnknownOne() {
        AttendanceViewModel viewModel = viewModel(AttendanceViewModel.class);
        // countAttendanceTypes turns the days into counts per attendance type.
        SparseIntArray counts = viewModel.countAttendanceTypes(await(viewModel.loadMonthlyAttendance(5, 1, 4)));
        // SparseIntArray prints its keys in ascending order. Types 1 to 4 appear even when zero,
        // while 7 appears only because a day carries it; the counts 2+1+0+0+1 add up to the four
        // days loaded.
        assertEquals("{1=2, 2=1, 3=0, 4=0, 7=1}", counts.toString());
    }

    @Test
    public void classScheduleIsThatClassAndSection() {
        assertEquals("Science", await(viewModel(ClassScheduleViewModel.class).loadClassSchedule(5, 1)).get(1).getSubject());
    }

    @Test
    public void complaintIsSavedAndTheReplyPosted() {
        ComplainViewModel viewModel = viewModel(ComplainViewModel.class);
        ComplainPojo complain = new ComplainPojo();
        complain.setStudentId(501);
        complain.setMessage("The bus was late");
        // The getter is called once before sendComplain, and the same getter is awaited
        // afterwards.
        viewModel.getComplainResult();
        viewModel.sendComplain(complain);
        ApiResponse result = await(viewModel.getComplainResult());
        assertTrue(result.isSuccess());
        // The reply counts the saved rows, so one complaint gives "Saved 1 record(s).".
        assertEquals("Saved 1 record(s).", result.getMessage());
        // server.table reads what the stub server stored, showing that the message field itself
        // reached it.
        assertEquals("The bus was late", server.table("complains").get(0).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void complaintWhileTheServerIsDownReportsFailure() {
        // The address is switched to the closed port before the ViewModel is made and before any
        // request is sent.
        serverDown();
        ComplainViewModel viewModel = viewModel(ComplainViewModel.class);
        viewModel.getComplainResult();
        viewModel.sendComplain(new ComplainPojo());
        ApiResponse result = await(viewModel.getComplainResult());
        assertFalse(result.isSuccess());
        // A connection failure gives a reply with success false and this fixed text, not an
        // exception.
        assertEquals("There was an error sending data. Check internet connection.", result.getMessage());
    }

    @Test
    public void elibraryTypesAreThoseOfTheClass() {
        assertEquals(2, await(viewModel(ElibraryViewModel.class).loadELibraryTypes(5)).size());
    }

    @Test
    public void elibraryEntriesAreThoseOfTheType() {
        assertEquals("Fractions", await(viewModel(ElibraryViewModel.class).loadELibrary(5, 2)).get(0).getTitle());
    }

    @Test
    public void examScheduleIsThatOfTheClass() {
        assertEquals(2, await(viewModel(ExamScheduleViewModel.class).loadExamSchedule(5)).size());
    }

    @Test
    public void examScheduleOfAnUnknownClassIsEmpty() {
        // Class 9 has no entries in the stub, and the result is an empty list, not null.
        assertTrue(await(viewModel(ExamScheduleViewModel.class).loadExamSchedule(9)).isEmpty());
    }

    @Test
    public void examScheduleIsEmptyWhenTheServerIsDown() {
        serverDown();
        // A failed request also gives an empty list, the same result as a class with no exams.
        assertTrue(await(viewModel(ExamScheduleViewModel.class).loadExamSchedule(5)).isEmpty());
    }

    @Test
    public void feeDetailsAreThoseOfTheStudent() {
        // A delta of 0 requires exactly 1500.5.
        assertEquals(1500.5, await(viewModel(FeeDetailsViewModel.class).loadFeeDetails(501)).getDueAmount(), 0);
    }

    @Test
    public void homeworkIsThatOfTheStudent() {
        HomeworkViewModel viewModel = viewModel(HomeworkViewModel.class);
        // Same order as for complaints: getter first, then the load, then the getter is awaited.
        viewModel.getHomeworkList();
        viewModel.loadHomework(501);
        assertEquals(2, await(viewModel.getHomeworkList()).size());
    }

    @Test
    public void examTypesAreThoseOfTheClass() {
        assertEquals("Second Term", await(viewModel(MarksViewModel.class).loadExamTypes(5)).get(1).getExamName());
    }

    @Test
    public void obtainedMarksAreThoseOfTheStudentAndExam() {
        MarksViewModel viewModel = viewModel(MarksViewModel.class);
        viewModel.getObtainedMarks();
        viewModel.loadObtainedMarks(502, 1);
        // Student 502 with exam 1 gives 64 marks.
        assertEquals(64, await(viewModel.getObtainedMarks()).getObtainedMarks(), 0);
    }

    @Test
    public void groupMarksAreThoseOfTheClassAndExam() {
        MarksViewModel viewModel = viewModel(MarksViewModel.class);
        viewModel.getObtainedMarks();
        viewModel.loadGroupObtainedMarks(5, 2);
        // The group load posts to the same getObtainedMarks LiveData as the single-student load;
        // class 5 with exam 2 gives 68.
        assertEquals(68, await(viewModel.getObtainedMarks()).getObtainedMarks(), 0);
    }

    @Test
    public void remarksAreThoseTheStudentReceived() {
        assertEquals("Late twice", await(viewModel(RemarksViewModel.class).loadRemarks(502)).get(0).getRemarks());
    }

    @Test
    public void reportCardCarriesItsMessage() throws Exception {
        ReportCardViewModel viewModel = viewModel(ReportCardViewModel.class);
        // Student 502 with exam 1 has a card with grade B.
        ReportCardModel card = await(viewModel.loadReportCard(502, 1));
        assertEquals("B", card.getGrade());
        assertEquals("Report card ready", card.getResponseMSG());
        // The same message is also kept in the ViewModel's private responseMessage field.
        assertEquals("Report card ready", responseMessage(viewModel));
    }

    @Test
    public void groupReportCardIsThatOfTheClassAndSection() {
        assertEquals("B+", await(viewModel(ReportCardViewModel.class).loadGroupReportCard(5, 1)).getGrade());
    }

    @Test
    public void reportCardTheServerDoesNotHaveIsNullWithAnEmptyMessage() throws Exception {
        ReportCardViewModel viewModel = viewModel(ReportCardViewModel.class);
        // Student 501 has no card for exam 2: the LiveData gets null and the stored message is the
        // empty string.
        assertNull(await(viewModel.loadReportCard(501, 2)));
        assertEquals("", responseMessage(viewModel));
    }

    /** The message of the last reply, which the ViewModel keeps to itself. */
    private static String responseMessage(ReportCardViewModel viewModel) throws Exception {
        // The field is looked up by name at run time, so renaming responseMessage breaks these
        // tests only when they run.
        Field field = ReportCardViewModel.class.getDeclaredField("responseMessage");
        field.setAccessible(true);
        return (String) field.get(viewModel);
    }
}
