/*
 * Tests walk the reading screens that start from the main activity's tools tab. categories()
 * selects that tab so its three-row category list is shown. row lays a list out and returns the
 * holder at a position. open clicks that row, asserts which activity the intent targets, and
 * builds that activity from the same intent so its extras carry over. The paths covered are a
 * plain category leading to a list and then a detail screen, a category whose rows open nothing,
 * and the last category, which goes through an author list to that author's works.
 */
package com.qq.tools.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.qq.tools.largeread.R;

@RunWith(RobolectricTestRunner.class)
public class ReadingListsTest {

    private static Activity categories() {
        // After building, the tools radio button is checked so the pager shows the page holding
        // the category list used by every test.
        ToolsMainActivity activity = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.toolsTabButton)).setChecked(true);
        return activity;
    }

    private static RecyclerView.ViewHolder row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Raw 1080 and 1920 are measure specs whose mode bits are zero, meaning UNSPECIFIED with
        // those sizes; layout then fixes the bounds so holders get bound.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static <T extends Activity> T open(Activity from, int listId, int position, Class<T> screen) {
        row(from, listId, position).itemView.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so later checks on the same activity see
        // only new starts.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void plainCategoryOpensItsListAndDetail() {
        Activity categories = categories();
        assertEquals(3, ((RecyclerView) categories.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        SecondListActivity list = open(categories, R.id.recycler_view, 1, SecondListActivity.class);
        assertEquals("寓言故事", text(list, R.id.author));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        DetailActivity detail = open(list, R.id.recyclerView, 0, DetailActivity.class);
        // Only the opening words of the story are compared, so the rest of the text can change
        // without breaking the test.
        assertEquals(true, text(detail, R.id.tv_content).startsWith("宋国有个农夫"));
    }

    @Test
    public void shortExcerptsShowAuthorAndDoNotOpen() {
        Activity categories = categories();
        SecondListActivity list = open(categories, R.id.recycler_view, 0, SecondListActivity.class);
        RecyclerView.ViewHolder first = row(list, R.id.recyclerView, 0);
        assertEquals("孔子", ((TextView) first.itemView.findViewById(R.id.title_text)).getText().toString());
        first.itemView.performClick();
        // A null next intent means the click on this excerpt row started no screen at all.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void lastCategoryOpensAuthorsThenTheirWorks() {
        Activity categories = categories();
        // Position 2 is the last of the three categories, the one that leads to an author list
        // instead of a plain list.
        CelebrityListActivity authors = open(categories, R.id.recycler_view, 2, CelebrityListActivity.class);
        assertEquals(3, ((RecyclerView) authors.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        PoetryListActivity works = open(authors, R.id.recyclerView, 0, PoetryListActivity.class);
        assertEquals("李白", text(works, R.id.author));
        assertEquals(2, ((RecyclerView) works.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        DetailActivity detail = open(works, R.id.recyclerView, 1, DetailActivity.class);
        assertEquals("日照香炉生紫烟，遥看瀑布挂前川。飞流直下三千尺，疑是银河落九天。", text(detail, R.id.tv_content));
    }
}
