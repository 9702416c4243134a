/*
 * Checks the ViewModels reached before or while signing in, against the stub server from
 * ServerTest. The login methods take an id and a password and give the matching rows, an empty
 * list when they don't match. The service ViewModel gives one mixed list and lists by category,
 * all read with await.
 */
package dynamic.school.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dynamic.school.ServerTest;
import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.ServiceModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class PublicJobsTest extends ServerTest {

    /**
     * Reduces services to their titles, so lists compare by text and order only.
     */
    private static List<String> titles(List<ServiceModel> services) {
        return services.stream().map(ServiceModel::getTitle).collect(Collectors.toList());
    }

    @Test
    public void userLoginGivesThatUsersRow() {
        // The id and password must both match; this pair gives one row with its employee id.
        List<LoginModel> users = await(viewModel(LoginViewModel.class).getUserLogins("T101", "board"));
        assertEquals(1, users.size());
        assertEquals("Sita Rai", users.get(0).getUserName());
        assertEquals(22, users.get(0).getEmployeeId());
    }

    @Test
    public void wrongPasswordGivesAnEmptyList() {
        // A wrong password gives an empty list rather than null or an error.
        assertTrue(await(viewModel(LoginViewModel.class).getUserLogins("T101", "chalk")).isEmpty());
    }

    @Test
    public void parentLoginGivesThatParentsRow() {
        assertEquals("Gita Karki",
                await(viewModel(LoginViewModel.class).getParentLogins("P201", "uniform")).get(0).getParentName());
    }

    @Test
    public void studentLoginGivesThatStudentsRow() {
        assertEquals(502,
                await(viewModel(LoginViewModel.class).getStudentLogins("S502", "eraser")).get(0).getStudentId());
    }

    @Test
    public void adminLoginPostsToAdminLogins() {
        LoginViewModel viewModel = viewModel(LoginViewModel.class);
        // The admin request returns nothing itself; its rows arrive on getAdminLogins.
        viewModel.requestAdminLogin("clerk", "ledger");
        assertEquals("Accounts", await(viewModel.getAdminLogins()).get(0).getUserName());
    }

    @Test
    public void newsListsTheNews() {
        assertEquals(2, await(viewModel(NewsViewModel.class).getNewsList()).size());
    }

    @Test
    public void noticesListTheNotices() {
        assertEquals("Winter vacation", await(viewModel(NoticeViewModel.class).getNoticeList()).get(0).getTitle());
    }

    @Test
    public void servicesAndFacilitiesLoadAtConstruction() {
        // No load is called here: this list is started when the ViewModel is built.
        assertEquals(List.of("Transport", "Canteen"),
                titles(await(viewModel(ServiceViewModel.class).getServicesAndFacilities())));
    }

    @Test
    public void academicProgramsAreCategoryFive() {
        ServiceViewModel viewModel = viewModel(ServiceViewModel.class);
        // Academic programs are loaded explicitly before the getter is awaited.
        viewModel.loadAcademicPrograms();
        assertEquals(List.of("Science stream", "Management stream"), titles(await(viewModel.getAcademicPrograms())));
    }

    @Test
    public void servicesOnlyAreCategoryTwo() {
        // Only category 2 entries come back, here a single one.
        assertEquals(List.of("Counselling"), titles(await(viewModel(ServiceViewModel.class).fetchServicesOnly())));
    }

    @Test
    public void facilitiesOnlyAreCategoryFour() {
        assertEquals(List.of("Swimming pool", "Computer lab"),
                titles(await(viewModel(ServiceViewModel.class).fetchFacilitiesOnly())));
    }

    @Test
    public void servicesAreEmptyWhenTheServerIsDown() {
        serverDown();
        // A failed request gives an empty list, the same as having no entries.
        assertTrue(await(viewModel(ServiceViewModel.class).getServicesAndFacilities()).isEmpty());
    }
}
