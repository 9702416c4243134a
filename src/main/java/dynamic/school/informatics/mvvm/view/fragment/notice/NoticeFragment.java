/*
 * Builds a ListView in code rather than inflating a layout, and fills it with notice titles taken
 * from NoticeViewModel's LiveData. A new adapter is set every time the LiveData delivers a
 * non-null list.
 */
package dynamic.school.informatics.mvvm.view.fragment.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.viewmodel.NoticeViewModel;

import java.util.stream.Collectors;

/** Lists the titles of the school's notices. */
public class NoticeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        // The observer is bound to the view's lifecycle rather than the fragment's, so it stops
        // when the view is destroyed even if the fragment lives on.
        new ViewModelProvider(this).get(NoticeViewModel.class).getNoticeList().observe(getViewLifecycleOwner(),
                notices -> {
                    // A null delivery leaves the current adapter in place, so the rows already
                    // shown stay.
                    if (notices != null) {
                        // Only titles are kept. For example, three notices become three rows, each
                        // showing its title text.
                        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                                notices.stream().map(NoticeModel::getTitle).collect(Collectors.toList())));
                    }
                });
        return list;
    }
}
