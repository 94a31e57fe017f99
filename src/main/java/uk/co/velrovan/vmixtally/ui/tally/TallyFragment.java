/*
 * Shows one input's tally across the whole screen. It reads the tally string of the
 * activity-scoped SettingsViewModel, so it follows the connection the settings screen opened.
 * newInstance stores the input's number and title as arguments, which survive recreation.
 * onCreateView reads them and recolours the root view on every tally change, including the value
 * the LiveData already holds when observing starts.
 */
package uk.co.velrovan.vmixtally.ui.tally;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import uk.co.velrovan.vmixtally.R;
import uk.co.velrovan.vmixtally.ui.settings.SettingsViewModel;

/** The tally of one vMix input: red with PROGRAM, green with PREVIEW, else grey with OFF. */
public class TallyFragment extends Fragment {

    private static final String NUMBER = "number";
    private static final String TITLE = "title";

    /**
     * Use this instead of the constructor. onCreateView reads both arguments, and getArguments()
     * is null without them.
     */
    public static TallyFragment newInstance(int number, String title) {
        Bundle arguments = new Bundle();
        arguments.putInt(NUMBER, number);
        arguments.putString(TITLE, title);
        TallyFragment fragment = new TallyFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tally, container, false);
        TextView tallyText = view.findViewById(R.id.tallyText);
        ((TextView) view.findViewById(R.id.inputTitle)).setText(getArguments().getString(TITLE));
        int number = getArguments().getInt(NUMBER);
        // The same activity-scoped instance as SettingsFragment's, so no second connection is
        // made.
        SettingsViewModel viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory())
                .get(SettingsViewModel.class);
        viewModel.getTally().observe(getViewLifecycleOwner(), tally -> {
            // Takes digit number - 1 of the string. For example, number 2 with "0120" reads '1',
            // which is PROGRAM. A string too short for the input, such as the empty one after
            // disconnect, counts as '0'.
            char state = number <= tally.length() ? tally.charAt(number - 1) : '0';
            // Any digit other than 1 or 2 shows OFF.
            tallyText.setText(state == '1' ? R.string.tally_program : state == '2' ? R.string.tally_preview : R.string.tally_off);
            view.setBackgroundResource(state == '1' ? R.color.tally_program : state == '2' ? R.color.tally_preview : R.color.tally_off);
        });
        return view;
    }
}
