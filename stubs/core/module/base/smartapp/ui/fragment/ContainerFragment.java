// Stand-in for the maker's app framework (not served anywhere): the ad slot fragment. No ads: it shows nothing.
package core.module.base.smartapp.ui.fragment;

import androidx.fragment.app.Fragment;

public class ContainerFragment extends Fragment {
    public static Fragment newInstance() {
        return new ContainerFragment();
    }
}
