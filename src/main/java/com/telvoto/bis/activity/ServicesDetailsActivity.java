/*
 * Shows one service's name, description and image, all passed in as intent extras, and lets the
 * user share a link to it. onCreate sizes the image area to a square 70% of the screen width,
 * reads the extras into fields, starts an asynchronous image load and fills the text views. The
 * share button calls shareService, which reads serviceName and serviceSerial, so it relies on
 * onCreate having stored them first. onStart and onStop report the screen's visibility to
 * EasyTracker.
 */
package com.telvoto.bis.activity;

import android.Base.Settings.Settings;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cash.AbsListViewBaseActivity;
import cash.application;

import com.google.analytics.tracking.android.EasyTracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.telvoto.bis.R;
import com.telvoto.bis.fragment.HeaderFragment;
import com.telvoto.bis.helper.AppConstant;

public class ServicesDetailsActivity extends AbsListViewBaseActivity {
    /**
     * Built once in onCreate and used only for the single image load there.
     */
    public DisplayImageOptions options;
    LinearLayout services_imageView_layout;
    DisplayMetrics display;
    String serviceName, serviceDesc;
    String serviceImageID, serviceSerial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_services_details);
        ((HeaderFragment) getFragmentManager().findFragmentById(R.id.fragmentheader))
                .setTitle(1);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        services_imageView_layout = (LinearLayout) findViewById(R.id.services_imageView_layout);
        LinearLayout.LayoutParams para_services_imageView_layout = (LinearLayout.LayoutParams) services_imageView_layout
                .getLayoutParams();
        // Width and height both come from the screen width, so the container is square; for
        // example, 1080 pixels gives (int) 756.0 = 756, and the cast truncates any fraction.
        para_services_imageView_layout.width = (int) (displayMetrics.widthPixels * 0.7);
        para_services_imageView_layout.height = (int) (displayMetrics.widthPixels * 0.7);
        services_imageView_layout.setLayoutParams(para_services_imageView_layout);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loading_image)
                .showImageForEmptyUri(R.drawable.loading_image)
                .showImageOnFail(R.drawable.loading_image).cacheInMemory(true)
                .cacheOnDisc(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Runs on every onCreate, before the image load that uses imageLoader below.
        application.initImageLoader(getApplicationContext());
        ImageView serviceImageView = (ImageView) findViewById(R.id.services_imageView);
        ImageButton shareImageButton = (ImageButton) findViewById(R.id.imageButton_share);
        TextView serviceNameTextView = (TextView) findViewById(R.id.txtvw_description_title);
        TextView serviceDescTextView = (TextView) findViewById(R.id.txtvw_description_content);

        shareImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareService();
            }
        });

        // The launching intent must carry extras, because getExtras returns null otherwise and the
        // getString calls would throw; a missing key only makes getString return null.
        Bundle bundle = getIntent().getExtras();
        serviceName = bundle.getString("names");
        serviceDesc = bundle.getString("desc");

        serviceImageID = bundle.getString("image_id");
        // Kept in a field because shareService builds the shared link from it.
        serviceSerial = bundle.getString("serial");

        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) serviceImageView
                .getLayoutParams();
        // Same square size as the container, so the image fills it.
        para.width = (int) (displayMetrics.widthPixels * 0.7);
        para.height = (int) (displayMetrics.widthPixels * 0.7);
        serviceImageView.setLayoutParams(para);

        // If serviceImageID is null, string concatenation makes the URL end in "null". The options show
        // loading_image while loading, for an empty URI and on failure, and cache in memory and on
        // disc.
        imageLoader.displayImage(AppConstant.SERVICES_IMAGE_URL_BASE + serviceImageID, serviceImageView,
                options, new SimpleImageLoadingListener() {
                    // All the loading callbacks are empty, so the placeholder images in options
                    // are the only feedback while the image loads or fails.
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  android.graphics.Bitmap loadedImage) {
                    }

                }, new ImageLoadingProgressListener() {
                    // Progress updates are ignored.
                    @Override
                    public void onProgressUpdate(String imageUri, View view,
                                                 int current, int total) {
                    }
                });


        // The text is set without waiting for the image load.
        serviceNameTextView.setText(serviceName);
        serviceDescTextView.setText(serviceDesc);
    }

    /**
     * The chooser lets the user pick any app that accepts plain text.
     */
    private void shareService() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        String shareBody;
        // A case-insensitive match against MainActivity.L1 gives fixed English text with
        // service_url; any other language builds the body from string resources with
        // service_url_ar.
        if (Settings.CurrentLanguage.compareToIgnoreCase(MainActivity.L1) == 0) {
             shareBody = "I would Like to Share This Services With You,\n" + AppConstant.service_url + serviceSerial + "\nThank you,";

        } else {
            // Parts are separated by two spaces here rather than newlines.
            shareBody = getString(R.string.Msg_Shareservice) + "  " + AppConstant.service_url_ar + serviceSerial + "  " +getString(R.string.thankyou);

        }
        // The subject is a fixed prefix followed by the service name from the extras.
        share.putExtra(Intent.EXTRA_SUBJECT, "BIS Services : " + serviceName);
        share.putExtra(Intent.EXTRA_TEXT, shareBody);

        startActivity(Intent.createChooser(share, "Share via"));

    }


    @Override
    public void onStart() {
        super.onStart();
        // activityStart and activityStop are paired across onStart and onStop, so each visible
        // period of this screen is reported once.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

}
