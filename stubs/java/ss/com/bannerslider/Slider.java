// Stand-in for the banner slider widget: a ViewPager of ImageViews, one per slide of the adapter,
// each image loaded through the ImageLoadingService given to init. Clicking a slide's ImageView
// tells the OnSlideClickListener that slide's position.
package ss.com.bannerslider;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;

public class Slider extends FrameLayout {

    // Shared by every slider, as init is static.
    private static ImageLoadingService imageLoadingService;

    private final ViewPager viewPager;
    private OnSlideClickListener onSlideClickListener;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the loader for the slides' images. Slides made before the call are not reloaded.
     */
    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    /**
     * The pager adds the slides as its children at its next layout. All of them are kept, so
     * every slide stays reachable, in position order from the first one.
     */
    public void setAdapter(final SliderAdapter adapter) {
        viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount()));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The listener is read at click time, so one set after setAdapter still applies.
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideClickListener != null) {
                            onSlideClickListener.onSlideClick(position);
                        }
                    }
                });
                if (imageLoadingService != null) {
                    imageLoadingService.loadImage(adapter.getImageUrl(position), imageView);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        onSlideClickListener = listener;
    }
}
