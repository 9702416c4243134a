/*
 * Drives MainActivity's menu through its views against the stub server that ServerTest starts
 * before each test. A menu row is found by its text and clicked, the fragment then placed in the
 * container is looked up, and the strings held by its list adapter are read back. The tests check
 * the menu's seven rows and an icon, that opening a screen hides the menu until back is pressed,
 * and that two menu items lead to two different lists.
 */
package dynamic.school.informatics.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dynamic.school.ServerTest;
import dynamic.school.pumabeltar.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MainActivityTest extends ServerTest {

    private ListView menu() {
        return activity.findViewById(R.id.more_list);
    }

    /**
     * Null until a fragment sits in the container; the cast requires that fragment's root view to
     * be a ListView.
     */
    private ListView screen() {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return shown == null ? null : (ListView) shown.getView();
    }

    /** Taps the menu item with that title and gives the texts of the list that its screen shows. */
    private List<String> tap(String title) {
        // Rows can only be built once the menu has an adapter, so the test waits for it first.
        waitFor(() -> menu().getAdapter() != null);
        ListView menu = menu();
        // Every row whose text equals the title is clicked; a title that matches nothing clicks
        // nothing, and the wait below then fails with "timed out".
        for (int i = 0; i < menu.getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (((TextView) row).getText().toString().equals(title)) {
                menu.performItemClick(row, i, i);
            }
        }
        // Both the fragment and its adapter are waited for, because the list may be filled after
        // the click returns.
        waitFor(() -> screen() != null && screen().getAdapter() != null);
        ListAdapter shown = screen().getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shown.getCount(); i++) {
            // Items are cast to String, so the shown adapter must hold plain strings, not model
            // objects.
            texts.add((String) shown.getItem(i));
        }
        return texts;
    }

    @Test
    public void menuShowsTheSevenItemsWithTheirIcons() {
        waitFor(() -> menu().getAdapter() != null);
        assertEquals(7, menu().getCount());
        // Index 2 is the third menu item; element 0 of getCompoundDrawables is the left drawable,
        // where the icon sits.
        TextView row = (TextView) menu().getAdapter().getView(2, null, menu());
        assertEquals("Notice Board", row.getText().toString());
        assertNotNull(row.getCompoundDrawables()[0]);
    }

    @Test
    public void noticeBoardShowsTheNoticesAndBackReturnsToTheMenu() {
        assertEquals(List.of("Winter vacation", "Parents' meeting"), tap("Notice Board"));
        // Opening a screen hides the menu entirely, GONE rather than INVISIBLE.
        assertEquals(View.GONE, menu().getVisibility());

        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> menu().getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachServiceItemShowsItsOwnList() {
        assertEquals(List.of("Science stream", "Management stream"), tap("Academic Programs"));
        // Goes back to the menu before opening the second item, so the second list comes from that
        // item's own screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(List.of("Transport", "Canteen"), tap("Services & Facilities"));
    }
}
