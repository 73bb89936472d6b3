/*
 * Robolectric tests of the full-screen viewer, each opening FullImageActivity at a chosen pager
 * index through the "position" extra, then checking the pager, the counter text, the drawable
 * shown, the interstitial object reached by reflection, and the share, download and back buttons.
 * Scrolls, posted work and layout only advance when the main looper is idled, so open, press and
 * drag each idle it themselves. Native graphics mode makes drawn frames and decoded bitmaps carry
 * real pixels, which the share and download checks compare.
 */
package com.zenratix.myapplication13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullImageActivityTest {

    /**
     * setup() creates, starts, resumes and lays out the activity; idling afterwards lets work
     * posted during creation run before any assertion.
     */
    private FullImageActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class)
                .putExtra("position", position);
        FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Presses a view, lets its smooth scroll run out and draws a frame, as the screen would. */
    private void press(FullImageActivity activity, int id) {
        activity.findViewById(id).performClick();
        // One second of looper time lets the pager's scroll finish, so the current item and
        // counter already show the new page.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since createBitmap throws on a zero width or
        // height.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private CustomViewPager pager(FullImageActivity activity) {
        return activity.findViewById(R.id.view_pager);
    }

    private String counter(FullImageActivity activity) {
        return ((TextView) activity.findViewById(R.id.count_id)).getText().toString();
    }

    /**
     * One right-to-left swipe across the middle row: down 10px inside the right edge, two moves,
     * then up at x=10, with events 10 ms apart (0, 10, 20, 30 ms), a fast leftward fling that
     * moves one page when swiping is allowed.
     */
    private void drag(CustomViewPager pager) {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float[] xs = {pager.getWidth() - 10, pager.getWidth() - 40, pager.getWidth() / 2f, 10};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, xs[i], y, 0));
        }
        // Idles so that any scroll the gesture started has ended before the caller reads the
        // current item.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void opensAtPositionAndDraggingTurnsNoPage() {
        FullImageActivity activity = open(4);
        CustomViewPager pager = pager(activity);
        assertEquals(4, pager.getCurrentItem());
        // The counter is the index plus one, so index 4 reads "5".
        assertEquals("5", counter(activity));
        // Children are not kept in page order, so the page on screen is taken as the child whose
        // left edge matches the pager's horizontal scroll offset.
        ImageView page = (ImageView) pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = (ImageView) pager.getChildAt(i);
        }
        // Index p shows the design numbered 153 − p, so index 4 gives kd149.
        assertEquals(R.drawable.kd149, shadowOf(page.getDrawable()).getCreatedFromResId());

        // Swiping starts off: the first drag leaves index 4, and only after disableSwipe(false)
        // does the same drag reach 5.
        drag(pager);
        assertEquals(4, pager.getCurrentItem());
        pager.disableSwipe(false);
        drag(pager);
        assertEquals(5, pager.getCurrentItem());
    }

    /**
     * Reads the interstitial through two private fields, showInterstitial on the activity and
     * mInterstitialAd inside it, so a test can tell whether the object was replaced; renaming
     * either field makes this throw NoSuchFieldException.
     */
    private Object interstitial(FullImageActivity activity) throws Exception {
        Field show = FullImageActivity.class.getDeclaredField("showInterstitial");
        show.setAccessible(true);
        Field ad = ShowInterstitial.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        return ad.get(show.get(activity));
    }

    @Test
    public void nextAndPreviousTurnPagesAndAskForAnAdOnEveryFifth() throws Exception {
        FullImageActivity activity = open(3);
        Object ad = interstitial(activity);
        // Going from index 3 to 4 (counter 5) keeps the same interstitial object.
        press(activity, R.id.img_next);
        assertEquals(4, pager(activity).getCurrentItem());
        assertEquals("5", counter(activity));
        assertSame(ad, interstitial(activity));

        press(activity, R.id.img_next);
        assertEquals("6", counter(activity));
        // Reaching index 5 (counter 6) puts a new object in the field.
        assertNotSame(ad, interstitial(activity));

        ad = interstitial(activity);
        press(activity, R.id.img_previous);
        assertEquals(4, pager(activity).getCurrentItem());
        assertEquals("5", counter(activity));
        // Going back to index 4 leaves the object that index 5 put in place.
        assertSame(ad, interstitial(activity));
    }

    @Test
    public void pagerIsHeldAtBothEnds() {
        FullImageActivity first = open(0);
        // Previous at index 0 and next at index 152 both leave the index and counter where they
        // were.
        press(first, R.id.img_previous);
        assertEquals(0, pager(first).getCurrentItem());
        assertEquals("1", counter(first));

        FullImageActivity last = open(152);
        press(last, R.id.img_next);
        assertEquals(152, pager(last).getCurrentItem());
        assertEquals("153", counter(last));
    }

    /**
     * A design's reference colour is the pixel at (5, 5) of its decoded resource; the share and
     * download tests compare the same point in what was written.
     */
    private int designColour(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(5, 5);
    }

    @Test
    public void shareWritesTheShownDesignAndOffersIt() throws Exception {
        // Index 7 shows kd146, which is 153 − 7.
        FullImageActivity activity = open(7);
        activity.findViewById(R.id.shareit).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Decoding through the activity's own content resolver shows that the URI resolves to
        // bytes holding the design on screen.
        Bitmap shared = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream));
        assertEquals(designColour(R.drawable.kd146), shared.getPixel(5, 5));
    }

    @Test
    public void downloadSavesTheShownDesignAsJpeg() {
        FullImageActivity activity = open(100);
        activity.findViewById(R.id.btn_download).performClick();

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "girls_kurti_designs");
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        // Only the pattern is checked: "Image-" plus one to four digits.
        assertTrue(saved[0].getName().matches("Image-\\d{1,4}\\.jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        int expected = designColour(R.drawable.kds53);
        // JPEG is lossy, so only the low byte of the ARGB pixel, its blue channel, is compared,
        // allowing a difference below 8.
        assertTrue(Math.abs((image.getPixel(5, 5) & 0xFF) - (expected & 0xFF)) < 8);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].toString()));
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadThatCannotWriteSaysSo() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createNewFile needs the parent directory, hence mkdirs first.
        pictures.mkdirs();
        // A plain file where the folder should go makes the save fail, so nothing reaches the
        // media scanner and the failure toast shows.
        assertTrue(new File(pictures, "girls_kurti_designs").createNewFile());
        FullImageActivity activity = open(100);
        activity.findViewById(R.id.btn_download).performClick();

        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backButtonClosesTheViewer() {
        FullImageActivity activity = open(0);
        activity.findViewById(R.id.backbtn).performClick();
        // isFinishing turns true once finish() has been called.
        assertTrue(activity.isFinishing());
    }
}
