package dynamic.school.informatics.mvvm.view.fragment.Executives;

import androidx.fragment.app.Fragment;

/**
 * A plain Fragment. Its implicit no-argument constructor allows recreation by the system.
 */
public class ExecutivesFragment extends Fragment {
}
