/*
 * Builds a banner fragment whose view is an inflated layout holding one AdView, which is created
 * in code and added to the layout's banner container. All the ad setup happens in onCreateView:
 * the AdView is built, given a listener, and adView.a.b() is called before the view is returned.
 */
package dil.heart.hd.gif.AdFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import anushka.sen.wallpapers.hd.photos.R;

import com.facebook.ads.AdView;
import com.facebook.ads.c_2;
import com.facebook.ads.e;

public class FbBannerFragment extends Fragment {

    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fb_banner_fragment, container, false);
        // getActivity() supplies both the context and the placement string, so this relies on the
        // fragment being attached when onCreateView runs.
        adView = new AdView(getActivity(), getActivity().getString(R.string.banner_placement), e.c);

        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        adContainer.addView(adView);

        // Add the ad listener
        adView.setAdListener(new c_2() {
            // The callback a has an empty body, so that event is ignored.
            @Override
            public void a(com.facebook.ads.a_2 ad) {
            }
        });
        // Runs only after the AdView is inside the container and has its listener.
        adView.a.b();
        return view;
    }
}
