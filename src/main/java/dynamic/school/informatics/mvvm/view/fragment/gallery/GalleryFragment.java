package dynamic.school.informatics.mvvm.view.fragment.gallery;

import androidx.fragment.app.Fragment;

/**
 * A plain Fragment. The implicit no-argument constructor is needed for recreation.
 */
public class GalleryFragment extends Fragment {
}
