/*
 * Shows one collection passed in the launching Intent under "collection": its name, two random
 * banners, a video thumbnail that opens VideoActivity, an image slideshow with wrap-around arrows,
 * and a button to CollectionExplanationActivity. All setup runs once in onCreate after the layout
 * is set and the views are bound, and every click handler reads the same collection field. Each
 * section is shown or hidden from the data: the button when videos exist, the image block when the
 * slideshow is non-empty, and the video block when a single video is set.
 */
package es.fentalio.alterego.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.adapter.CollectionPagerAdapter;
import es.fentalio.alterego.controller.widget.HeaderController;
import es.fentalio.alterego.model.Collection;
import es.fentalio.alterego.service.BannerService;
import es.fentalio.alterego.service.GlideImageLoadingService;

import java.util.Arrays;

public class CollectionDetailsActivity extends Activity {

    HeaderController headerController;
    CollectionPagerAdapter collectionPagerAdapter;
    Collection collection;

    @BindView(R.id.collectiondetails_name_textview) TextView nameTextView;
    @BindView(R.id.collectiondetails_banner_imageview) ImageView bannerImageView;
    @BindView(R.id.collectiondetails_bannerbottom_imageview) ImageView bannerBottomImageView;
    @BindView(R.id.collectiondetails_thumbnail_imageview) ImageView thumbnailImageView;
    @BindView(R.id.collectiondetails_slider_tablayout) TabLayout tabLayout;
    @BindView(R.id.collectiondetails_slider_viewpager) ViewPager viewPager;
    @BindView(R.id.collectiondetails_back_imageview) ImageView backImageView;
    @BindView(R.id.collectiondetails_forward_imageview) ImageView forwardImageView;
    @BindView(R.id.explanation_button) Button explanation_button;
    @BindView(R.id.relative_layout_images) RelativeLayout relativeLayoutImages;
    @BindView(R.id.relative_layout_video) RelativeLayout relativeLayoutVideo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_details);
        // Binding must follow setContentView, since the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        configureViews();
    }

    private void configureViews() {


        // The extra is required: without it, or with null slideshow or videos arrays, the calls
        // below throw a NullPointerException.
        collection = (Collection) getIntent().getSerializableExtra("collection");
        headerController = new HeaderController(this,null, null);

        nameTextView.setText(collection.getName());
        BannerService.getBannerRandom(this,bannerImageView);
        BannerService.getBannerRandom(this,bannerBottomImageView);

        // The thumbnail and its click handler are set only when a video exists; otherwise the
        // video block is hidden further down.
        if(collection.getVideo() != null) {
            new GlideImageLoadingService(this).loadImage(collection.getVideo().getThumbnailUrl(), thumbnailImageView);
            thumbnailImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CollectionDetailsActivity.this, VideoActivity.class);
                    intent.putExtra("firstString",  collection.getName());
                    intent.putExtra("secondString", collection.getVideo().getName());
                    intent.putExtra("thirdString",  "");
                    intent.putExtra("url", collection.getVideo().getVideoUrlEmbbeded());
                    startActivity(intent);
                    // Passing 0,0 turns off the transition animation; the explanation button does
                    // the same.
                    overridePendingTransition(0,0);
                }
            });
        }

        // The adapter sees the slideshow array through a fixed-size list view of it.
        collectionPagerAdapter = new CollectionPagerAdapter(this, Arrays.asList(collection.getImageSlideshow()));
        viewPager.setAdapter(collectionPagerAdapter);
        // autoRefresh true keeps the tabs in step with later adapter changes.
        tabLayout.setupWithViewPager(viewPager,true);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewPager.getCurrentItem();
                // Wraps from the first page to the last: with 3 images, position 0 becomes 3 and
                // the pager moves to 2.
                if(position == 0) position = collection.getImageSlideshow().length;
                viewPager.setCurrentItem(position-1,true);
            }
        });
        forwardImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewPager.getCurrentItem();
                // Wraps from the last page to the first: with 3 images, position 2 becomes -1 and
                // the pager moves to 0.
                if(position == collection.getImageSlideshow().length-1) position = -1;
                viewPager.setCurrentItem(position+1,true);
            }
        });
        // Shown only when at least one video exists; its click opens the list of those videos.
        if (collection.getVideos().length>0) {
            explanation_button.setVisibility(View.VISIBLE);
        }else{
            explanation_button.setVisibility(View.GONE);
        }
        if ( collection.getImageSlideshow().length>0 ) {
            relativeLayoutImages.setVisibility(View.VISIBLE);
        }else{
            relativeLayoutImages.setVisibility(View.GONE);
        }
        if (collection.getVideo() == null) {
            relativeLayoutVideo.setVisibility(View.GONE);
        }else{
            relativeLayoutVideo.setVisibility(View.VISIBLE);
        };
        explanation_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CollectionDetailsActivity.this,CollectionExplanationActivity.class);
                // Uses the same "collection" extra key that CollectionExplanationActivity reads.
                intent.putExtra("collection",collection);
                startActivity(intent);
                overridePendingTransition(0,0);

            }
        });

    }

}
