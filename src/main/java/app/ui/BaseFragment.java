/*
 * Fragment base whose onCreate calls requireContext, throwing IllegalStateException when no
 * context is attached.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireContext();
    }
}
