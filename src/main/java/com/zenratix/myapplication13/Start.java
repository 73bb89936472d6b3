/*
 * Shows the drawable images as a grid in reverse order, opens a full-image screen when one is
 * tapped, loads a banner, and wires up back and share buttons. onCreate walks images from last to
 * first and fills two parallel arrays: decendingimages holds the resource ids in display order,
 * and position holds each one's index in images. Both arrays go to ImageAdapter, which calls back
 * onClick with a position. That value is forwarded to FullImageActivity as the "position" extra.
 */
package com.zenratix.myapplication13;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Start extends AppCompatActivity implements ImageAdapter.onItemClickListener {


    RecyclerView recyclerView;
    private ImageAdapter adapter;
    AppCompatImageView backbutton,share_btn ;

    /**
     * Write cursor for the reversal loop in onCreate; it starts at 0 and ends equal to
     * images.length.
     */
    int x=0;
    /**
     * Resource ids in source order; its length sets the size of both derived arrays.
     */
    private int images[] = new int[]{R.drawable.kd1, R.drawable.kd2, R.drawable.kd3, R.drawable.kd4,R.drawable.kd5,R.drawable.kd6,R.drawable.kd7,R.drawable.kd8,R.drawable.kd9,R.drawable.kd10,R.drawable.kd11,R.drawable.kd12,R.drawable.kd13,R.drawable.kd14,R.drawable.kd15,R.drawable.kd16,R.drawable.kd17,R.drawable.kd18, R.drawable.kd19,R.drawable.kd20,R.drawable.kd21,R.drawable.kd22,R.drawable.kd23,R.drawable.kd24,R.drawable.kd25,R.drawable.kd26,R.drawable.kd27,R.drawable.kd28,R.drawable.kd29,R.drawable.kd30,R.drawable.kd31,R.drawable.kd32,R.drawable.kd33,R.drawable.kd34,R.drawable.kd35,R.drawable.kd36,R.drawable.kd37,R.drawable.kd38,R.drawable.kd39,R.drawable.kd40,R.drawable.kd41,R.drawable.kd42,R.drawable.kd43,R.drawable.kd44,R.drawable.kd45,R.drawable.kd46,R.drawable.kd47,R.drawable.kd48,R.drawable.kd49,R.drawable.kd50,R.drawable.kd51,R.drawable.kd52,R.drawable.kd53,R.drawable.kd54,R.drawable.kd55,R.drawable.kd56,R.drawable.kd57,R.drawable.kd58,R.drawable.kd59,R.drawable.kd60,R.drawable.kd61,R.drawable.kd62,R.drawable.kd63,R.drawable.kd64,R.drawable.kd65,R.drawable.kd66,R.drawable.kd67,R.drawable.kd68,R.drawable.kd69,R.drawable.kd70,R.drawable.kd71,R.drawable.kd72,R.drawable.kd73,R.drawable.kd74,R.drawable.kd75,R.drawable.kd76,R.drawable.kd77,R.drawable.kd78,R.drawable.kd79,R.drawable.kd80,R.drawable.kd81,R.drawable.kd82,R.drawable.kd83,R.drawable.kd84,R.drawable.kd85,R.drawable.kd86,R.drawable.kd87,R.drawable.kd88,R.drawable.kd89,R.drawable.kd90,R.drawable.kds91,R.drawable.kds92,R.drawable.kds93,R.drawable.kds94,R.drawable.kds95,R.drawable.kds96,R.drawable.kds97,R.drawable.kds98,R.drawable.kds99,R.drawable.kds100,R.drawable.kds101,R.drawable.kds102,R.drawable.kds103,R.drawable.kds104,R.drawable.kds105,R.drawable.kds106,R.drawable.kds107,R.drawable.kds108,R.drawable.kds109,R.drawable.kds110,R.drawable.kds111,R.drawable.kds112,R.drawable.kds113,R.drawable.kds114,R.drawable.kds115,R.drawable.kds116,R.drawable.kds117,R.drawable.kds118,R.drawable.kds119,R.drawable.kds120,R.drawable.kds121,R.drawable.kds122,R.drawable.kds123,R.drawable.kds124,R.drawable.kds125,R.drawable.kds126,R.drawable.kds127,R.drawable.kds128,R.drawable.kds129,R.drawable.kds130,R.drawable.kds131,R.drawable.kds132,R.drawable.kds133,R.drawable.kds134,R.drawable.kds135,R.drawable.kds136,R.drawable.kds137,R.drawable.kds138,R.drawable.kds139,R.drawable.kds140,R.drawable.kds141,R.drawable.kds142,R.drawable.kds143,R.drawable.kds144,R.drawable.kds145,R.drawable.kds146,R.drawable.kds147,R.drawable.kds148,R.drawable.kds149,R.drawable.kds150,R.drawable.kds151,R.drawable.kds152,R.drawable.kds153};


    /**
     * Same ids as images but reversed, so the last entry of images is shown first.
     */
    private int[] decendingimages;
    /**
     * Parallel to decendingimages: slot k holds the index in images of the id shown at slot k.
     */
    private int[] position;


    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        //finding  RecyclerView by its id

        RecyclerView view = findViewById(R.id.recyclerView);
        // Three columns per row, so items fill left to right and then wrap.
        view.setLayoutManager(new GridLayoutManager(this,3));

        decendingimages = new int[images.length];
        position = new int[images.length];


        // With 153 ids, i = 152 lands in slot 0 with position 152, and i = 0 lands in slot 152
        // with position 0.
        for (int i = images.length - 1; i >=0; i--) {
            decendingimages[x] = images[i];
            position[x] = i;
            x++;
        }

        // Both arrays must keep the same length and order, since the adapter pairs them by slot.
        adapter = new ImageAdapter(this, decendingimages, position);
        view.setAdapter(adapter);

        Utilities utilities=new Utilities(this);
        // The banner is requested after the grid is attached, so the images do not wait on the ad.
        utilities.loadBanner(this);


        //back button
        backbutton = findViewById(R.id.backbtn);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View z) {
                // Delegates to the activity's own back handling, so the button acts like the
                // system back key.
                Start.this.onBackPressed();
            }});

        //shareit btn

        share_btn=findViewById(R.id.shareit) ;
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareIt();
            }
        });

    }

    private void shareIt() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Plain text with line breaks, followed by a store link to the listing.
        String shareBody="New Girls Kurti Designs 2018 \n for Teenagers and Bady Girls \n \n"+"https://play.google.com/store/apps/details?id=com.example.designs.app&hl=en";
        shareIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
        // The chooser asks the user to pick a target app each time instead of using a saved
        // default.
        startActivity(Intent.createChooser(shareIntent,"Share via"));
    }




    @Override
    public void onClick(int position) {
        Intent intent=new Intent(this,FullImageActivity.class);
        intent.putExtra("position",position);
        startActivity(intent);


    }
}
