/*
 * Lists the saved JPEG paths once in onCreate and hands them to an ImagePagerAdapter on the
 * ViewPager. It then jumps to the intent's path. Matching is an exact string compare through
 * indexOf, so a missing extra or an unlisted path leaves the pager on its first page.
 */
package com.melsario.doodlingapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.melsario.doodlingapp.R;
import com.melsario.doodlingapp.adapter.ImagePagerAdapter;
import com.melsario.doodlingapp.utils.JpegFileUtils;

import java.util.ArrayList;

/**
 * The "creativity box": pages through the saved drawings. It opens at the file named by the
 * "path" extra when that file is among them.
 */
public class CreativityBoxActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creativity_box);

        // listJpegFiles returns null when the folder cannot be read.
        ArrayList<String> images = JpegFileUtils.listJpegFiles(this);
        if (images == null) {
            // An empty list still lets the adapter and indexOf below run: the pager shows nothing
            // and indexOf gives -1.
            images = new ArrayList<>();
        }
        ViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(new ImagePagerAdapter(this, images));
        int index = images.indexOf(getIntent().getStringExtra("path"));
        if (index >= 0) {
            pager.setCurrentItem(index);
        }
    }
}
