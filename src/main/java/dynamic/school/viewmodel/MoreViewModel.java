/*
 * Supplies the fixed list of entries for a "more" menu and turns a chosen entry into the fragment
 * to show. loadMoreItems posts seven MoreModel items, each a title and a drawable. createFragment
 * matches on the same titles, so the two sets of strings must stay in step.
 */
package dynamic.school.viewmodel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.MoreModel;
import dynamic.school.informatics.mvvm.view.fragment.AboutSchoolFragment;
import dynamic.school.informatics.mvvm.view.fragment.Executives.ExecutivesFragment;
import dynamic.school.informatics.mvvm.view.fragment.SuggestionFragment;
import dynamic.school.informatics.mvvm.view.fragment.gallery.GalleryFragment;
import dynamic.school.informatics.mvvm.view.fragment.notice.NoticeFragment;
import dynamic.school.informatics.mvvm.view.fragment.service.ServiceFragment;
import dynamic.school.pumabeltar.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MoreViewModel extends ViewModel {

    /**
     * Empty until loadMoreItems runs; nothing else in this class writes it.
     */
    private MutableLiveData<List<MoreModel>> moreItems=new MutableLiveData<>();


    public MoreViewModel() {

    }

    public Fragment createFragment(MoreModel moreModel){
        Timber.d("we have %s",moreModel);
        Fragment fragment=null;
        // A Java switch on a String throws NullPointerException if getTitle() returns null. A
        // title with no matching case leaves fragment null, so callers must check the result.
        switch (moreModel.getTitle()){
            case "About Us":{
                fragment= new AboutSchoolFragment();
                break;
            }
            case "Executive Details":{
                fragment= new ExecutivesFragment();
                break;
            }
            case "Notice Board":{
                fragment=new NoticeFragment();
                break;
            }
            case "Services & Facilities":{
                // Both this case and "Academic Programs" open ServiceFragment. The title stored
                // under "SF.bundle_extra" is the only thing that tells them apart. For example,
                // "Academic Programs" yields a ServiceFragment whose arguments hold that exact
                // text.
                Bundle bundle=new Bundle();
                bundle.putString("SF.bundle_extra",moreModel.getTitle());
                fragment= new ServiceFragment();
                fragment.setArguments(bundle);
                break;

            }
            case "Academic Programs":{
                Bundle bundle=new Bundle();
                bundle.putString("SF.bundle_extra",moreModel.getTitle());
                fragment= new ServiceFragment();
                fragment.setArguments(bundle);
                break;

            }
            case "Gallery":{
                fragment=new GalleryFragment();
                break;
            }
            case "Suggestions":{
                fragment=new SuggestionFragment();
                break;
            }
        }
        return fragment;
    };

    public MutableLiveData<List<MoreModel>> getMoreItems() {
        return moreItems;
    }

    public void loadMoreItems() {
        // Builds a new list on each call, so repeated calls post fresh lists in the same order and
        // never change one already observed.
        List<MoreModel> moreList=new ArrayList<>();
        moreList.add(new MoreModel("About Us", R.drawable.ic_about_us));
        moreList.add(new MoreModel("Executive Details", R.drawable.ic_executive_details));
        moreList.add(new MoreModel("Notice Board", R.drawable.ic_news_notices));
        moreList.add(new MoreModel("Academic Programs", R.drawable.ic_academic_programs));
        moreList.add(new MoreModel("Services & Facilities", R.drawable.ic_services_facilities));
        moreList.add(new MoreModel("Gallery", R.drawable.ic_gallery));
        moreList.add(new MoreModel("Suggestions", R.drawable.ic_suggestion));
        // postValue lets this run from any thread; the list reaches observers later on the main
        // thread.
        moreItems.postValue(moreList);
    }
}
