/*
 * Initialises the StartApp SDK in onCreate with the activity and an id string from resources, then
 * shows a view that is only the inflated startapp_banner_fragment layout; no ad objects are made
 * in code.
 */
package dil.heart.hd.gif.AdFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anushka.sen.wallpapers.hd.photos.R;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class StartAppBannerFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(getActivity(), getString(R.string.start_app_aduint), true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.startapp_banner_fragment, container, false);
        return view;
    }
}
