/*
 * Shows the drawables of ImagePagerAdapter.images one per page in a full-screen pager, opening at
 * the index given by the launching intent's "position" extra. The previous and next buttons move
 * one page and call showInterstitial whenever the landing index is a multiple of five. A
 * page-change listener keeps the counter text at index plus one. The share and download buttons
 * read the pager's current index at click time and pass that drawable id on. shareImage writes a
 * PNG to the external cache and opens a share chooser, and saveBitmap writes a JPEG under the
 * public Pictures folder and has the media scanner index it.
 */
package com.zenratix.myapplication13;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Full-screen viewer over ImagePagerAdapter.images. Swiping is off, so pages change only through
 * the previous and next buttons.
 */
@SuppressLint({"WrongViewCast", "SetTextI18n"})
public class FullImageActivity extends AppCompatActivity {

    TextView picNo;
    AppCompatImageView share_btn, download_btn, preButton, nextButton, backbutton;
    Bitmap bitmap;
    private int pos = 1;
    int myposition;
    private ShowInterstitial showInterstitial;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout);

        showInterstitial = new ShowInterstitial(FullImageActivity.this);

        Utilities utilities = new Utilities(this);
        utilities.loadBanner(this);

        download_btn = findViewById(R.id.btn_download);

        Bundle extras = getIntent().getExtras();
        // The "position" extra is a zero-based index into ImagePagerAdapter.images, and getInt gives
        // 0 when the key is absent.
        int position = extras.getInt("position");
        myposition = position + 1;

        final CustomViewPager viewPager = findViewById(R.id.view_pager);
        final ImagePagerAdapter adapter = new ImagePagerAdapter(this);
        viewPager.disableSwipe(true);
        viewPager.setAdapter(adapter);
        // Set after the adapter is attached, because ViewPager ignores setCurrentItem while it has
        // no adapter; an extra of 0 opens images[0].
        viewPager.setCurrentItem(position);

        picNo = findViewById(R.id.count_id);

        backbutton = findViewById(R.id.backbtn);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        share_btn = findViewById(R.id.shareit);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at each click, so sharing and saving follow whichever page the
                // buttons last moved to.
                shareImage(ImagePagerAdapter.images[viewPager.getCurrentItem()]);
            }
        });

        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBitmap(ImagePagerAdapter.images[viewPager.getCurrentItem()]);
            }
        });

        preButton = findViewById(R.id.img_previous);
        nextButton = findViewById(R.id.img_next);

        preButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setCurrentItem clamps to the adapter range, so on page 0 this stays at 0, and a
                // press there asks for no interstitial.
                int current = viewPager.getCurrentItem();
                viewPager.setCurrentItem(current - 1, true);
                // Without current > 0, the clamped index 0 would pass 0 % 5 == 0. From index 6, a
                // press lands on 5 and shows an ad.
                if (current > 0 && viewPager.getCurrentItem() % 5 == 0) {
                    showInterstitial.showInterstitial();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the index after the move. From index 4 the pager lands on 5, 5 %
                // 5 == 0, and an ad is shown while the counter reads 6. On the last index, 152,
                // the pager stays put and 152 % 5 is 2, so presses there show nothing.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                if (viewPager.getCurrentItem() % 5 == 0) {
                    showInterstitial.showInterstitial();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position given is the leftmost visible page, so a move from index 3 to 4
                // keeps the counter at 4 until the scroll settles, then shows 5.
                pos = position + 1;
                picNo.setText(String.valueOf(pos));
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    // The PNG goes to a fixed file name in the external cache, so each share overwrites the last
    // one. Any exception is only printed and no chooser appears. One case is a FileProvider
    // authority that does not match the manifest, where getUriForFile throws
    // IllegalArgumentException.
    private void shareImage(int img) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), img);
        try {
            File file = new File(this.getExternalCacheDir(), "logicchip.png");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // FLAG_GRANT_READ_URI_PERMISSION lets the app picked in the chooser read the content
            // Uri.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A content Uri from the manifest's FileProvider, as newer Android refuses file Uris.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            intent.putExtra(android.content.Intent.EXTRA_TEXT, "New Girls Kurti Designs 2018 \n for Teenagers and Bady Girls \n \nhttps://play.google.com/store/apps/details?id=com.example.gallery&hl=en");
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    public void saveBitmap(int image) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), image);
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File dir = new File(dirPath + "/girls_kurti_designs");
        // The result of mkdirs is not checked. It is false both when the folder already exists and
        // when it cannot be made, and the latter shows up as the write exception below.
        dir.mkdirs();
        String filename = "Image-" + new Random().nextInt(10000) + ".jpg";
        File file = new File(dir, filename);
        // If an earlier save drew the same random number, a counter is added to the name, so a
        // name collision keeps the old image.
        for (int n = 1; file.exists(); n++) file = new File(dir, filename.replace(".jpg", "-" + n + ".jpg"));
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }

        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
        Toast.makeText(getApplicationContext(), "Image Saved", 1000).show();
    }


}
