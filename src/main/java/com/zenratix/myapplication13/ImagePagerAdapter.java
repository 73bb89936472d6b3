/*
 * Maps pager indices to drawable ids in the static images array, which FullImageActivity also
 * reads directly for sharing and saving. The pager calls instantiateItem to add a page view to its
 * container and return it as the page key. It calls isViewFromObject to match views to keys and
 * destroyItem to take a view back out. All three must agree that the key is the view itself.
 */
package com.zenratix.myapplication13;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter over the static images array. Each page is a new ImageView, and nothing is
 * recycled.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private int decendingimages[];
    private Context context;
    int x=0;

    /**
     * The context is kept only to construct the page ImageViews.
     */
    ImagePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is fixed by images, which has 153 entries (indices 0 to 152).
        // FullImageActivity indexes the same array with the pager position, so both must refer to
        // one array.
        return images.length;
    }

    /**
     * FIT_XY stretches each drawable to the view's bounds without keeping its aspect ratio. The
     * view goes in at child index 0, and the pager places pages by their page index, not by child
     * order.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(images[position]);
        imageView.setLayoutParams(new AbsListView.LayoutParams(240, 240));
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the ImageView itself as the page object.
        container.removeView((ImageView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because the key returned by instantiateItem is the view
        // itself.
        return view == object;
    }

    /**
     * Array order is page order. Index 0 holds the first entry, which is the page shown for a
     * "position" extra of 0 and the image shared or saved from there. Being static, the array is
     * shared by every adapter instance and by the viewer activity, so a change here changes all of
     * them at once.
     */
    public static int images[] = {
            R.drawable.kd153, R.drawable.kd152, R.drawable.kd151, R.drawable.kd150,
            R.drawable.kd149, R.drawable.kd148, R.drawable.kd147, R.drawable.kd146,
            R.drawable.kd145, R.drawable.kd144, R.drawable.kd143, R.drawable.kd142,
            R.drawable.kd141, R.drawable.kd140, R.drawable.kd139, R.drawable.kd138,
            R.drawable.kd137, R.drawable.kd136, R.drawable.kd135, R.drawable.kd134,
            R.drawable.kd133, R.drawable.kd132, R.drawable.kd131, R.drawable.kd130,
            R.drawable.kd129, R.drawable.kd128, R.drawable.kd127, R.drawable.kd126,
            R.drawable.kd125, R.drawable.kd124, R.drawable.kd123, R.drawable.kd122,
            R.drawable.kd121, R.drawable.kd120, R.drawable.kd119, R.drawable.kd118,
            R.drawable.kd117, R.drawable.kd116, R.drawable.kd115, R.drawable.kd114,
            R.drawable.kd113, R.drawable.kd112, R.drawable.kd111, R.drawable.kd110,
            R.drawable.kd109, R.drawable.kd108, R.drawable.kd107, R.drawable.kd106,
            R.drawable.kd105, R.drawable.kd104, R.drawable.kd103, R.drawable.kd102,
            R.drawable.kd101, R.drawable.kd100, R.drawable.kd99, R.drawable.kd98,
            R.drawable.kd97, R.drawable.kd96, R.drawable.kd95, R.drawable.kd94,
            R.drawable.kd93, R.drawable.kd92, R.drawable.kd91, R.drawable.kds90,
            R.drawable.kds89, R.drawable.kds88, R.drawable.kds87, R.drawable.kds86,
            R.drawable.kds85, R.drawable.kds84, R.drawable.kds83, R.drawable.kds82,
            R.drawable.kds81, R.drawable.kds80, R.drawable.kds79, R.drawable.kds78,
            R.drawable.kds77, R.drawable.kds76, R.drawable.kds75, R.drawable.kds74,
            R.drawable.kds73, R.drawable.kds72, R.drawable.kds71, R.drawable.kds70,
            R.drawable.kds69, R.drawable.kds68, R.drawable.kds67, R.drawable.kds66,
            R.drawable.kds65, R.drawable.kds64, R.drawable.kds63, R.drawable.kds62,
            R.drawable.kds61, R.drawable.kds60, R.drawable.kds59, R.drawable.kds58,
            R.drawable.kds57, R.drawable.kds56, R.drawable.kds55, R.drawable.kds54,
            R.drawable.kds53, R.drawable.kds52, R.drawable.kds51, R.drawable.kds50,
            R.drawable.kds49, R.drawable.kds48, R.drawable.kds47, R.drawable.kds46,
            R.drawable.kds45, R.drawable.kds44, R.drawable.kds43, R.drawable.kds42,
            R.drawable.kds41, R.drawable.kds40, R.drawable.kds39, R.drawable.kds38,
            R.drawable.kds37, R.drawable.kds36, R.drawable.kds35, R.drawable.kds34,
            R.drawable.kds33, R.drawable.kds32, R.drawable.kds31, R.drawable.kds30,
            R.drawable.kds29, R.drawable.kds28, R.drawable.kds27, R.drawable.kds26,
            R.drawable.kds25, R.drawable.kds24, R.drawable.kds23, R.drawable.kds22,
            R.drawable.kds21, R.drawable.kds20, R.drawable.kds19, R.drawable.kds18,
            R.drawable.kds17, R.drawable.kds16, R.drawable.kds15, R.drawable.kds14,
            R.drawable.kds13, R.drawable.kds12, R.drawable.kds11, R.drawable.kds10,
            R.drawable.kds9, R.drawable.kds8, R.drawable.kds7, R.drawable.kds6,
            R.drawable.kds5, R.drawable.kds4, R.drawable.kds3, R.drawable.kds2,
            R.drawable.kds1};
}
