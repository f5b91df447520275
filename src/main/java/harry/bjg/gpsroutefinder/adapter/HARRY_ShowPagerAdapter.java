package harry.bjg.gpsroutefinder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import harry.bjg.gpsroutefinder.R;
import harry.bjg.gpsroutefinder.view.photoview.HARRY_PhotoView;

import java.util.ArrayList;

/* ***
 * HARRY_ShowPagerAdapter is a custom PagerAdapter class for displaying images in a ViewPager.
 * It extends PagerAdapter and provides necessary methods for handling image views.
 * *** */
public class HARRY_ShowPagerAdapter extends PagerAdapter {

    // 聲明を定義する
    Context mContext;
    ArrayList<String> images;
    LayoutInflater layoutInflater;

    // 初期化
    public HARRY_ShowPagerAdapter(Context mContext, ArrayList<String> images) {
        this.mContext = mContext;
        this.images = images;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * A page counts as matching only when the object from instantiateItem is that same view.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflate without attaching, because addView below attaches it once; attaching twice would
        // throw.
        View itemView = layoutInflater.inflate(R.layout.harry_page_adapter, container, false);
        HARRY_PhotoView zImageView = itemView.findViewById(R.id.myZoomageView);

        String image = images.get(position);

        Glide.with(mContext).load(image).into(zImageView);

        container.addView(itemView);

        // The returned view is the key ViewPager passes back to isViewFromObject and destroyItem.
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view returned by instantiateItem.
        container.removeView((View) object);
    }
}
