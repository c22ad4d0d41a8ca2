// Stand-in for the banner slider's click listener: told the position of the slide that was clicked.
package ss.com.bannerslider.event;

public interface OnSlideClickListener {

    void onSlideClick(int position);
}
