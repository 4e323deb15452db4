/*
 * ViewPager adapter that shows one page per image URL, loading each with Glide. instantiateItem
 * inflates a page, adds it to the container and returns the page view itself as its key.
 * isViewFromObject matches that key by identity, and destroyItem removes the same view.
 */
package com.melsario.doodlingapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.melsario.doodlingapp.R;
import com.melsario.doodlingapp.activity.CreativityBoxActivity;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private static final String TAG = "b";
    ArrayList <String> images;
    CreativityBoxActivity activity;

    public ImagePagerAdapter(CreativityBoxActivity activity, ArrayList<String> images) {
        this.activity=activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View pagerView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pager_item, container, false);
        ImageView myImage =  pagerView.findViewById(R.id.imageView2);
        String imageUrl = images.get(position);
        // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full image
        // loads.
        Glide.with(activity).load(imageUrl).thumbnail(0.1f).into(myImage);
        container.addView(pagerView);
        return pagerView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Keys are page Views and the list holds Strings, so indexOf finds no match and
        // POSITION_NONE is returned; ViewPager then rebuilds every page on notifyDataSetChanged.
        int index = images.indexOf(object);

        if (index == -1)
            return POSITION_NONE;
        else
            return index;
    }
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Remove the view from its current container
        container.removeView((View) object);
    }


}
