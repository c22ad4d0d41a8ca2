// Stand-in for the banner slider's adapter type: says how many slides there are and which image
// each one shows.
package ss.com.bannerslider.adapters;

public abstract class SliderAdapter {

    public abstract int getItemCount();

    /**
     * The URL of the image for the slide at position, from 0 to getItemCount() - 1.
     */
    public abstract String getImageUrl(int position);
}
