/*
 * Builds the settings screen from its data binding and ties it to a SettingsViewModel owned by the
 * activity, so the tally screen later shares the same instance and open connection. The binding
 * gets this fragment as its controller, and connectButtonClicked switches the connection on or
 * off. The Show tally button swaps this fragment for a TallyFragment of the selected input and
 * keeps settings on the back stack.
 */
package uk.co.velrovan.vmixtally.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import uk.co.velrovan.vmixtally.databinding.FragmentSettingsBinding;
import uk.co.velrovan.vmixtally.ui.tally.TallyFragment;

/** The settings screen: vMix's address and port, the Connect button, and the input to show the tally of. */
public class SettingsFragment extends Fragment {

    private SettingsViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, not the fragment, so the viewmodel and its socket live on when
        // this fragment is replaced.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory())
                .get(SettingsViewModel.class);
        FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater, container, false);
        binding.setViewmodel(viewModel);
        binding.setController(this);
        // Without an owner the binding observes none of the viewmodel's LiveData, so the views
        // would not follow its changes.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Each new list replaces the spinner's adapter. ArrayAdapter shows each Input through
        // toString, which is its title.
        viewModel.getInputs().observe(getViewLifecycleOwner(), inputs -> binding.inputSpinner.setAdapter(
                new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, inputs)));
        binding.showTallyBtn.setOnClickListener(button -> {
            // An empty input list leaves nothing selected, and then input is null.
            SettingsViewModel.Input input = (SettingsViewModel.Input) binding.inputSpinner.getSelectedItem();
            // The tally screen goes into this fragment's own container. addToBackStack lets Back
            // return here with the connection still open.
            requireFragmentManager().beginTransaction()
                    .replace(getId(), TallyFragment.newInstance(input.number, input.title))
                    .addToBackStack(null)
                    .commit();
        });
        return binding.getRoot();
    }

    /**
     * isConnected is already true while a connection is being made, so this branch only depends on
     * whether a socket exists.
     */
    public void connectButtonClicked() {
        if (viewModel.isConnected()) {
            viewModel.disconnect();
        } else {
            viewModel.connect();
        }
    }
}
