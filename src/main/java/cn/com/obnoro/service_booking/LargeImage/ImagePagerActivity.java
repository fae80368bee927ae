/*
 * Full-screen gallery: it reads a list of image URLs and a start index from the Intent and pages
 * through them with ImageViewPagerAdapter. A "current/total" text is kept in sync with the
 * selected page.
 */
package cn.com.obnoro.service_booking.LargeImage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.capgemini.app.ui.adatper.ImageViewPagerAdapter;
import com.bellatra.lrapp.R;

import java.util.ArrayList;

/**
 * 查看大图：左右滑动浏览 image_urls，从第 image_index 张开始
 */
public class ImagePagerActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private ViewPager mPager;
    private TextView indicator;
    private ArrayList<String> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // A missing URL list becomes an empty one, so the adapter and the indicator never see
        // null.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        mPager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);
        mPager.setAdapter(new ImageViewPagerAdapter(this, urls));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        // ViewPager clamps an index past either end to the first or last page.
        mPager.setCurrentItem(pagerPosition);
        // Selecting the page already shown fires no onPageSelected, so the indicator is set once
        // here from the page that is actually current.
        setIndicator(mPager.getCurrentItem());
    }

    private void setIndicator(int position) {
        // Positions are 0-based, so position 2 of 5 URLs shows "3/5".
        indicator.setText((position + 1) + "/" + urls.size());
    }
}
