/*
 * Shows a shuffled list of Results in a RecyclerView where every fifth position, starting at 0, is
 * a native ad cell instead of an image cell. getItemViewType picks the cell kind from the
 * position, and onCreateViewHolder inflates the matching layout. onBindViewHolder then either
 * loads a thumbnail with a random timestamp, or builds a new native ad and fills its cell when the
 * ad's callback fires. Ad cells take the place of list entries, so getItemCount is simply the list
 * size.
 */
package dil.heart.hd.gif.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anushka.sen.wallpapers.hd.photos.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.f.e;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.adapters.ah;
import com.facebook.ads.internal.n.d_2;
import com.facebook.ads.internal.n.e$1;
import com.facebook.ads.l;
import com.facebook.ads.m;
import com.facebook.ads.m$2;
import com.facebook.ads.n;

import dil.heart.hd.gif.GifViewActivity;
import dil.heart.hd.gif.Utils.Global;
import dil.heart.hd.gif.model.Results;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

@Keep
public class DpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Results> dpList;
    /**
     * Spacing of ad cells: positions 0, 5, 10 and so on are ads, because getItemViewType tests
     * position % AD_INTERVAL == 0.
     */
    public final static int AD_INTERVAL = 5;
    /**
     * Used as the view types; they are compile-time constants, which lets them serve as case
     * labels in onBindViewHolder.
     */
    public final int SET_GRID_ITEMS = 0, SET_AD_POSITIONS = 1;

    public DpAdapter(Context mContext, List<Results> dpList) {
        this.mContext = mContext;
        this.dpList = dpList;
        // Shuffles the caller's own list, since dpList holds the same reference; entries added
        // later through add are not shuffled.
        Collections.shuffle(this.dpList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than SET_GRID_ITEMS gets the ad layout and an AdViewHolder.
        if (viewType != SET_GRID_ITEMS) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.ad_item, parent, false);
            return new AdViewHolder(view);
        }
        return new DpPhotoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recylerview_item, null));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder paramViewHolder, final int position) {
        // Any exception thrown while binding, including the IllegalStateException below, is caught
        // and ignored, and binding of that cell stops at that point.
        try {
            switch (getItemViewType(position)) {
                case SET_GRID_ITEMS:

                    final DpPhotoViewHolder photoHolder = (DpPhotoViewHolder) paramViewHolder;
                    final Results result = dpList.get(position);
                    // The thumbnail uses the URL from getlowImage(), while a tap opens the URL
                    // from getOrig().
                    final String imageUrl = result.getImages().getlowImage().getUrl();
                    Glide.with(mContext).load(imageUrl).a(new e().b().c()).into(photoHolder.photo);
                    final SimpleDateFormat fromUser =
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    final int year = Calendar.getInstance().get(Calendar.YEAR);
                    final int month = Calendar.getInstance().get(Calendar.MONTH);
                    // The time parts are random: hour 9 to 22, minute and second 0 to 59. They are
                    // drawn again on every bind, so a rebound cell shows a new time.
                    final int hour = getRandomIntInRange(9, 22);
                    final int minute = getRandomIntInRange(0, 59);
                    final int second = getRandomIntInRange(0, 59);
                    // Starting at day 1 of the current year and month makes getActualMaximum
                    // return that month's length, for example 30 for a 30-day month, and that
                    // length bounds the random day below.
                    final Calendar cal = new GregorianCalendar(year, month, 1);
                    // a random day of the current month, at the hour, minute and second above
                    cal.set(Calendar.getInstance().get(Calendar.YEAR), month,
                            getRandomIntInRange(1, cal.getActualMaximum(Calendar.DAY_OF_MONTH)), hour, minute, second);
                    // The random date-time is formatted with the pattern above and passed with the
                    // context to com.d.a.a.c_2.a; the returned string is printed and then shown as
                    // the timestamp.
                    String createdDate = com.d.a.a.c_2.a(mContext, fromUser.format(cal.getTime()));
                    System.out.println(createdDate);
                    photoHolder.timestampText.setText(createdDate);
                    photoHolder.viewsText.setText("" + getRandomIntInRange(10000, 1000));
                    // Each bind sets a fresh listener that captures this position's result,
                    // replacing the listener from the cell's previous bind.
                    photoHolder.photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, GifViewActivity.class);
                            intent.putExtra("url", result.getImages().getOrig().getUrl());
                            mContext.startActivity(intent);
                            // Global.setAds runs after the activity has been started, with the
                            // same context.
                            Global.setAds(mContext);
                        }
                    });

                    break;

                case SET_AD_POSITIONS:

                    final AdViewHolder vh = (AdViewHolder) paramViewHolder;
                    // A new ad object is made on every bind of an ad cell, so an ad cell that is
                    // bound again builds and loads another ad.
                    final l nativeAd = new l(mContext, mContext.getString(R.string.native_placement));
                    n adListener = new n() {
                        @Override
                        public void a(com.facebook.ads.a_2 ad) {

                            if (nativeAd == null || nativeAd != ad) {
                                // Ignore callbacks for an ad other than the current one
                                return;
                            }

                            // The ad root becomes visible only once this callback runs for the
                            // matching ad.
                            vh.adRootLayout.setVisibility(View.VISIBLE);

                            // Inflate Native Ad into Container, in place of an ad bound to this cell before
                            nativeAd.a.u();
                            vh.nativeAdContainer.removeAllViews();
                            LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.list_item_fbads, vh.nativeAdContainer, false);
                            vh.nativeAdContainer.addView(root);

                            // Adding the AdChoices view
                            LinearLayout adChoicesContainer = (LinearLayout)root.findViewById(R.id.ad_choices_container);
                            AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd);
                            // Index 0 puts the AdChoices view first in its container.
                            adChoicesContainer.addView(adChoicesView, 0);

                            // Create native UI using the ad metadata.
                            AdIconView nativeAdIcon = (AdIconView) root.findViewById(R.id.native_ad_icon);
                            TextView nativeAdTitle = (TextView) root.findViewById(R.id.native_ad_title);
                            MediaView nativeAdMedia = (MediaView) root.findViewById(R.id.native_ad_media);
                            TextView nativeAdSocialContext =
                                    (TextView) root.findViewById(R.id.native_ad_social_context);
                            TextView nativeAdBody = (TextView) root.findViewById(R.id.native_ad_body);
                            TextView sponsoredLabel = (TextView) root.findViewById(R.id.native_ad_sponsored_label);
                            Button nativeAdCallToAction = (Button) root.findViewById(R.id.native_ad_call_to_action);

                            // Setting the Text
                            nativeAdTitle.setText(nativeAd.a.g());
                            nativeAdBody.setText(nativeAd.a.h());
                            nativeAdSocialContext.setText(nativeAd.a.j());
                            // INVISIBLE rather than GONE keeps the button's space in the layout
                            // when nativeAd.a.d() is false.
                            nativeAdCallToAction.setVisibility(
                                    nativeAd.a.d() ? View.VISIBLE : View.INVISIBLE);
                            nativeAdCallToAction.setText(nativeAd.a.i());
                            sponsoredLabel.setText(nativeAd.a.k());


                            // Creating a list of clickable views
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);

                            // Register the Title and CTA button to listen for clicks.
                            if (nativeAdMedia != null) {
                                // The media and icon views are given the ad only when they were
                                // found, since either may be absent from the layout.
                                nativeAdMedia.setNativeAd(nativeAd);
                            }
                            if (nativeAdIcon != null) {
                                nativeAdIcon.setNativeAd(nativeAd);
                            }
                            // Receives the root, the media view (possibly null) and the list
                            // holding only the title and call-to-action button, after the media
                            // and icon views already have the ad.
                            nativeAd.a.a(root, nativeAdMedia, clickableViews);
                        }

                    };
                    // Stores a wrapper of nativeAd and adListener on nativeAd.a, the same object
                    // the steps below use as adController, and does so before those steps start.
                    nativeAd.a.d = new m$2(nativeAd, adListener);

                    // Load the ad with all media cached; a second load on the same ad is rejected
                    com.facebook.ads.internal.n.e adController = nativeAd.a;
                    d_2 cacheSetting = m.b_2.ALL.c;
                    // A throw here ends in the catch block at the end of this method.
                    if (adController.f_3) {
                        throw new IllegalStateException("loadAd cannot be called more than once");
                    }
                    // Records the current time in m before the flag and the cache setting are
                    // stored.
                    adController.m = System.currentTimeMillis();
                    adController.f_3 = true;
                    adController.n = cacheSetting;
                    // Only a NONE cache setting also sets o to ah.a_2.NONE; otherwise o keeps its
                    // value.
                    if (cacheSetting.equals(d_2.NONE)) {
                        adController.o = ah.a_2.NONE;
                    }
                    // A fresh e_3 is built from adController's fields and given an e$1 callback on
                    // adController before b() is called, so the callback is in place first.
                    adController.e_3 = new com.facebook.ads.internal.a_2(adController.b, adController.c, adController.h_3,
                            adController.b(), null, com.facebook.ads.internal.n.e.a);
                    adController.e_3.a(new e$1(adController));
                    adController.e_3.b();
                    break;
                default:
                    break;

            }
        } catch (Exception e) {

        }
    }

    /**
     * Example: positions 0 and 5 give SET_AD_POSITIONS, and positions 1 to 4 give SET_GRID_ITEMS.
     * The dpList entries at ad positions are not shown, because ads replace them rather than
     * shifting them.
     */
    @Override
    public int getItemViewType(int position) {
        // the case where the grid item should be set as it normally is
        if (position % AD_INTERVAL != 0) return SET_GRID_ITEMS;

            // the case where the ad positions should be added as ads
        else return SET_AD_POSITIONS;
    }


    /**
     * Returns min plus the rounded product of Math.random() and (max - min). For (9, 22), a draw
     * of 0.5 gives 9 + round(6.5) = 16. Both ends can come out, but each only half as often as an
     * inner value, because rounding gives them half-width bands.
     */
    protected int getRandomIntInRange(int min, int max) {
        double random = Math.random();
        double range = max - min;
        return min + (int) Math.round(random * range);
    }

    @Override
    public int getItemCount() {
        return dpList.size();
    }

    /**
     * Appends without shuffling and redraws every cell; the new positions follow the same index
     * rule, so those at multiples of 5 are shown as ad cells.
     */
    public void add(ArrayList<Results> imgList) {
        dpList.addAll(imgList);
        notifyDataSetChanged();
    }

    /**
     * Holds the image, view-count and timestamp views of an image cell, looked up once per
     * inflated view.
     */
    public final class DpPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        TextView viewsText, timestampText;

        public DpPhotoViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            viewsText = (TextView) itemView.findViewById(R.id.textView_totviews);
            timestampText = (TextView) itemView.findViewById(R.id.timestamp);
        }
    }

    /**
     * Holds the container that receives the inflated ad layout and the root layout that is made
     * visible when the ad callback fires.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout nativeAdContainer;
        private RelativeLayout adRootLayout;

        AdViewHolder(View itemView) {
            super(itemView);
            nativeAdContainer = (LinearLayout) itemView.findViewById(R.id.native_ad_container);
            adRootLayout = (RelativeLayout) itemView.findViewById(R.id.rl);
        }

    }
}
