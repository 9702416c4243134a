/*
 * Checks that MoreViewModel builds the menu's seven titles and drawable ids in a fixed order, with
 * no activity and no stub server.
 */
package dynamic.school.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import dynamic.school.informatics.mvvm.model.MoreModel;
import dynamic.school.pumabeltar.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreViewModelTest {

    @Test
    public void loadMoreItemsGivesTheSevenItemsInOrderWithTheirIcons() {
        ViewModelStore store = new ViewModelStore();
        // The lambda serves as a ViewModelStoreOwner with its own store, giving a fresh
        // MoreViewModel with no activity.
        MoreViewModel viewModel = new ViewModelProvider(() -> store).get(MoreViewModel.class);
        viewModel.loadMoreItems();
        // Running the main looper delivers values posted during loadMoreItems before getValue
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();

        List<MoreModel> items = viewModel.getMoreItems().getValue();
        assertArrayEquals(new String[]{"About Us", "Executive Details", "Notice Board", "Academic Programs",
                        "Services & Facilities", "Gallery", "Suggestions"},
                items.stream().map(MoreModel::getTitle).toArray());
        // Icons are compared as boxed ints in an Object array and must line up one to one with the
        // titles above.
        assertArrayEquals(new Object[]{R.drawable.ic_about_us, R.drawable.ic_executive_details,
                        R.drawable.ic_news_notices, R.drawable.ic_academic_programs,
                        R.drawable.ic_services_facilities, R.drawable.ic_gallery, R.drawable.ic_suggestion},
                items.stream().map(MoreModel::getIcon).toArray());
    }
}
