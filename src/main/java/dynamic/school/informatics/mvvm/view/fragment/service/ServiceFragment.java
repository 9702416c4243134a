/*
 * Uses the fragment's arguments to choose which ServiceViewModel list to show. It then binds that
 * one LiveData to a ListView built in code, for as long as the view lives. A load is started only
 * for academic programs; the services list is only observed here.
 */
package dynamic.school.informatics.mvvm.view.fragment.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.viewmodel.ServiceViewModel;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Lists the titles of the academic programs when "SF.bundle_extra" says "Academic Programs",
 * otherwise those of the services and facilities.
 */
public class ServiceFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        ServiceViewModel viewModel = new ViewModelProvider(this).get(ServiceViewModel.class);
        // Services and facilities are the default source when the argument does not match.
        LiveData<List<ServiceModel>> services = viewModel.getServicesAndFacilities();
        // requireArguments throws if the fragment was made without a Bundle. Putting the constant
        // first makes a missing key compare false instead of throwing.
        if ("Academic Programs".equals(requireArguments().getString("SF.bundle_extra"))) {
            // This is the only branch that starts a load. The source is chosen before anything
            // observes it, so exactly one LiveData gets the observer.
            viewModel.loadAcademicPrograms();
            services = viewModel.getAcademicPrograms();
        }
        // The observer follows the view's lifecycle, so a rebuilt view attaches a new one.
        services.observe(getViewLifecycleOwner(), items -> {
            // A null list keeps the current rows, and any other list replaces the adapter with one
            // row per title.
            if (items != null) {
                list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                        items.stream().map(ServiceModel::getTitle).collect(Collectors.toList())));
            }
        });
        return list;
    }
}
