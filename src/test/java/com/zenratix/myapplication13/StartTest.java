/*
 * Robolectric tests of the design grid activity. The activity is built in field initialisers, and
 * JUnit makes a new test instance for each method, so every test gets its own activity. cell
 * scrolls the RecyclerView to a position and idles the looper so a holder is bound there, then
 * gives access to its image and title views.
 */
package com.zenratix.myapplication13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Start activity = Robolectric.buildActivity(Start.class).setup().get();
    private final RecyclerView grid = activity.findViewById(R.id.recyclerView);

    private ImageAdapter.ImageViewHolder cell(int position) {
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        // findViewHolderForAdapterPosition gives null for a position with no attached holder,
        // which is why the scroll and idle come first.
        return (ImageAdapter.ImageViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsAllDesignsHighestFirstInThreeColumns() {
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(153, grid.getAdapter().getItemCount());
        // Each row is {position, drawable, title}: titles count down as 153 − position, so 0 shows
        // 153 and 152 shows 1, and the drawable prefix changes between positions 62 and 63.
        int[][] cells = {{0, R.drawable.kds153, 153}, {62, R.drawable.kds91, 91}, {63, R.drawable.kd90, 90}, {152, R.drawable.kd1, 1}};
        for (int[] expected : cells) {
            ImageAdapter.ImageViewHolder cell = cell(expected[0]);
            assertEquals(expected[1], shadowOf(cell.Album.getDrawable()).getCreatedFromResId());
            assertEquals(String.valueOf(expected[2]), cell.AlbumTitle.getText().toString());
        }
    }

    @Test
    public void tappingACellOpensTheViewerAtItsIndex() {
        cell(7).Album.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer is handed the tapped adapter position; -1 is only the fallback when the extra
        // is missing.
        assertEquals(7, intent.getIntExtra("position", -1));
    }

    @Test
    public void backButtonClosesAndShareOffersTheAppText() {
        activity.findViewById(R.id.shareit).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());

        activity.findViewById(R.id.backbtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
