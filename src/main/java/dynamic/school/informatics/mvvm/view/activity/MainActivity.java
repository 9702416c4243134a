/*
 * Shows the More menu as a list and swaps each chosen item's screen into the container. The
 * ViewModel owns the items and makes the fragment for a tapped item, while this activity only
 * binds them to views. The fragment back stack decides what is visible. While any entry is on the
 * stack the list is hidden, and when Back empties the stack the list shows again.
 */
package dynamic.school.informatics.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.informatics.mvvm.model.MoreModel;
import dynamic.school.pumabeltar.R;
import dynamic.school.viewmodel.MoreViewModel;

/**
 * The start: lists the More menu, each item with its icon and title; a tap shows the item's
 * screen in place of the list, and Back returns to it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView moreList = findViewById(R.id.more_list);
        MoreViewModel viewModel = new ViewModelProvider(this).get(MoreViewModel.class);
        // Each new list from the ViewModel replaces the adapter, and the observer stops with this
        // activity's lifecycle.
        viewModel.getMoreItems().observe(this, items -> moreList.setAdapter(
                new ArrayAdapter<MoreModel>(this, android.R.layout.simple_list_item_1, items) {
                    @NonNull
                    @Override
                    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                        // The parent adapter inflates or reuses a one-line row, which is a
                        // TextView, so the cast holds. The text it set from the item's toString is
                        // then replaced by the title.
                        TextView view = (TextView) super.getView(position, convertView, parent);
                        view.setText(getItem(position).getTitle());
                        // The icon resource goes on the left side at its own size, and 0 on the
                        // other three sides means no drawable there.
                        view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getIcon(), 0, 0, 0);
                        // The padding value is in pixels, not dp, so the gap looks smaller on
                        // dense screens.
                        view.setCompoundDrawablePadding(24);
                        return view;
                    }
                }));
        // The load is asked for once the observer is attached, and the list fills whenever the
        // LiveData receives its value.
        viewModel.loadMoreItems();

        FragmentManager fragments = getSupportFragmentManager();
        // A count of 0 shows the list, and 1 or more hides it. For example, tapping an item makes
        // the count 1 and hides the list, then Back makes it 0 and shows the list again.
        fragments.addOnBackStackChangedListener(() ->
                moreList.setVisibility(fragments.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        // replace removes whatever is in R.id.container. addToBackStack(null) lets Back undo the
        // swap, which also fires the listener above.
        moreList.setOnItemClickListener((parent, view, position, id) -> fragments.beginTransaction()
                .replace(R.id.container, viewModel.createFragment((MoreModel) parent.getItemAtPosition(position)))
                .addToBackStack(null)
                .commit());
    }
}
