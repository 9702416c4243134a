package dynamic.school.informatics.mvvm.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * A plain Fragment with no overrides. The system recreates it through the no-argument constructor.
 */
public class SuggestionFragment extends Fragment {
}
