/*
 * Shows a list of image URL strings, shuffled in place when the adapter is built, using a single
 * kind of cell. Each bind loads the URL into the cell's image with Glide. It also sets a tap
 * listener that opens GifViewActivity with that URL as the "url" extra and then calls
 * Global.setAds. add appends more URLs without shuffling and redraws the list.
 */
package dil.heart.hd.gif.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anushka.sen.wallpapers.hd.photos.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.f.e;

import dil.heart.hd.gif.GifViewActivity;
import dil.heart.hd.gif.Utils.Global;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

@Keep
public class FavAdapter extends RecyclerView.Adapter<FavAdapter.FavPhotoViewHolder> {
    private Context mContext;
    private Random mRandom = new Random();
    private static final int VIEWTYPE_ITEM = 1;
    private static final int VIEWTYPE_LOADER = 2;
    private List<String> dpList;
    protected boolean showLoader;

    public FavAdapter(Context mContext, List<String> dpList) {
        this.mContext = mContext;
        this.dpList = dpList;
        // The caller's list itself is shuffled, because dpList is the same reference.
        Collections.shuffle(this.dpList);
    }

    @Override
    public FavPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every cell uses the same layout and holder.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recylerview_item, parent, false);
        return new FavPhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FavPhotoViewHolder holder, final int position) {
        final String imageUrl = dpList.get(position);
        // The URL string goes to Glide unchanged, and the click listener below reuses the same
        // string.
        Glide.with(mContext).load(imageUrl).a(new e().b().c()).into(holder.photo);

        /** Bind the Views **/
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GifViewActivity.class);
                intent.putExtra("url", imageUrl);
                mContext.startActivity(intent);
                Global.setAds(mContext);
            }
        });

    }


    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @Override
    public int getItemCount() {
        return dpList.size();
    }

    /**
     * New URLs go after the current ones in their given order; notifyDataSetChanged then rebinds
     * every visible cell.
     */
    public void add(ArrayList<String> imgList) {
        dpList.addAll(imgList);
        notifyDataSetChanged();
    }

    /**
     * Keeps only the image view, looked up once when the cell is inflated.
     */
    public final class FavPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;

        public FavPhotoViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.iv_photo);
        }
    }

}
