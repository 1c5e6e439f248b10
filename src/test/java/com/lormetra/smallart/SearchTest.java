/*
 * Robolectric tests for SearchActivity, run against the BackendServer from Host.server(). They
 * cover ranked hot keywords, paged video results with one failed page that is retried, the
 * empty-result row, the saved search history, and organization search. Each test opens the screen
 * through open() and gets the started activity from Host.follow(). type() then fills the search
 * box and presses the keyboard's search action. The history is kept in the SPUtils store "tag"
 * under the key "tag", and setUp clears it. The static helpers near the end are package-private,
 * and SpaceTest calls retry.
 */
package com.lormetra.smallart;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.lormetra.smallart.host.Host;
import com.lormetra.smallart.server.BackendServer;
import com.lormetra.smallart.ui.activity.mine.space.SpaceActivity2;
import com.lormetra.smallart.ui.activity.player.PlayerActivity;
import com.lormetra.smallart.ui.activity.search.SearchActivity;
import com.lormetra.smallart.utils.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, jobs 3 and 4: SearchActivity for videos and for organizations. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Lets a test make the next call to a named endpoint fail through failNext.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Host.server();
        // Without this, words saved by earlier tests would still be in the history, and the counts
        // asserted below (2 tags, 50 entries) would be wrong.
        SPUtils.getInstance("tag").clear();
    }

    @Test
    public void hotKeywordsAreRankedAndATapSearchesAndOpensThePlayer() {
        SearchActivity search = open(false);
        // Hot keywords load asynchronously, so the test waits until all 8 rows the server returns
        // are in the adapter.
        Host.waitFor(() -> search.mAdapter.getData().size() == 8);
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        // The rank label is the position plus one, so position 0 shows "1".
        assertEquals("1", Host.text(row(hot, 0), R.id.tv_sort));
        assertEquals("舞蹈", Host.text(row(hot, 0), R.id.tv_hot));
        // The iv_hot badge shows on positions 0 to 2 and is gone from position 3. Position 3's
        // rank is also drawn in the plain _666666 color.
        assertEquals(View.VISIBLE, row(hot, 2).findViewById(R.id.iv_hot).getVisibility());
        assertEquals(View.GONE, row(hot, 3).findViewById(R.id.iv_hot).getVisibility());
        assertEquals(ContextCompat.getColor(search, R.color._666666),
                ((TextView) row(hot, 3).findViewById(R.id.tv_sort)).getCurrentTextColor());

        assertEquals("京剧", search.mAdapter.getData().get(6).getKeywords_name());
        // Tapping a hot row puts its word in the search box and runs the search, and the result
        // panel takes the place of the search panel.
        Host.tap(row(hot, 6));
        Host.waitFor(() -> search.resultAdapter.getData().size() == 1);
        assertEquals("京剧", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.cl_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.cl_search).getVisibility());
        Host.tap(row(search.findViewById(R.id.rv_result), 0));
        // field() reads PlayerActivity's private videoId, which must be the id of the single
        // result.
        PlayerActivity player = Host.follow();
        assertEquals("37", field(player, "videoId"));

        // the word searched most is ranked first the next time
        SearchActivity again = open(false);
        Host.waitFor(() -> again.mAdapter.getData().size() == 8);
        // The tap above counted as a search, so this word now ranks first.
        assertEquals("京剧", again.mAdapter.getData().get(0).getKeywords_name());
    }

    @Test
    public void searchPagesShowsNoDataAndKeepsShowsAndClearsTheHistory() {
        SearchActivity search = open(false);
        type(search, "舞蹈");
        // 12 dance videos on the shelf (the pending one is not): a page of 10, then 2
        Host.waitFor(() -> search.resultAdapter.getData().size() == 10);
        RecyclerView result = search.findViewById(R.id.rv_result);
        // the second page fails on a weak network; tapping the failed row asks for it again
        server.failNext("homeSearch");
        scrollToEnd(result);
        retry(result);
        // 10 rows from page 1 plus 2 from the retried page 2 give 12.
        Host.waitFor(() -> search.resultAdapter.getData().size() == 12);
        type(search, "不存在的词");
        // With no data, BaseQuickAdapter shows its one empty view, so row 0 is that view and its
        // first child holds the text.
        Host.waitFor(() -> search.resultAdapter.getData().isEmpty() && search.resultAdapter.getEmptyViewCount() == 1);
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) row(result, 0)).getChildAt(0)).getText().toString());
        search.finish();

        SearchActivity again = open(false);
        // setUp emptied the history, so only this test's two words remain, newest first in the
        // adapter.
        assertEquals(2, again.mTagAdapter.getData().size());
        assertEquals("不存在的词", again.mTagAdapter.getData().get(0));
        RecyclerView tags = again.findViewById(R.id.rv);
        // Tapping history tag 1, the older dance word, searches it again.
        Host.tap(row(tags, 1));
        Host.waitFor(() -> again.resultAdapter.getData().size() == 10);
        assertEquals("舞蹈", ((EditText) again.findViewById(R.id.et_search)).getText().toString());

        // iv_clear has to be tapped before tv_clear. The second assert, on a fresh screen, shows
        // that the stored history was cleared too, not just the list.
        Host.tap(again.findViewById(R.id.iv_clear));
        Host.tap(again.findViewById(R.id.tv_clear));
        assertEquals(0, again.mTagAdapter.getData().size());
        assertEquals(0, open(false).mTagAdapter.getData().size());
    }

    @Test
    public void organizationSearchFindsApprovedOnesAndOpensTheirSpace() {
        // In organization mode, results fill mListAdapter, and resultAdapter stays empty (checked
        // below).
        SearchActivity search = open(true);
        // 星光艺术培训中心 and 彩虹艺术中心 match; 彩虹美术学堂 is still under review
        type(search, "艺术");
        Host.waitFor(() -> search.mListAdapter.getData().size() == 2);
        assertEquals(0, search.resultAdapter.getData().size());
        Host.tap(row(search.findViewById(R.id.rv_result), 1));
        SpaceActivity2 space = Host.follow();
        // The space opened for row 1 is given that organization's user_id. The unboxing cast needs
        // the field to be an Integer.
        assertEquals(search.mListAdapter.getData().get(1).getUser_id(), (int) field(space, "user_id"));

        type(search, "不存在的机构");
        Host.waitFor(() -> search.mListAdapter.getData().isEmpty());
        // In organization mode, no matches are shown as a toast, not as an empty row.
        assertEquals("暂无数据", Host.toast());
    }

    @Test
    public void historyKeepsTheNewestFifty() {
        List<String> old = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            old.add("词" + i);
        }
        // Seeds a full history of 50 words, with 词1 stored first as the oldest.
        SPUtils.getInstance("tag").put("tag", GsonUtils.toJson(old));
        SearchActivity search = open(false);
        // All 50 seeded words load into the tag list.
        assertEquals(50, search.mTagAdapter.getData().size());
        type(search, "钢琴");
        List<String> kept = GsonUtils.parseString2List(SPUtils.getInstance("tag").getString("tag"), String.class);
        // 50 stored words plus one new one make 51, and the oldest (词1) is dropped. So 词2 is now
        // first and the new word is appended last. The stored list is oldest first, while the
        // adapter in the test above shows the newest first.
        assertEquals(50, kept.size());
        assertEquals("词2", kept.get(0));
        assertEquals("钢琴", kept.get(49));
    }

    // ------------------------------------------------------------------ helpers (also for ChannelTest)

    private static SearchActivity open(boolean isOrganization) {
        // start(true) opens the organization search and start() opens the video search.
        if (isOrganization) {
            SearchActivity.start(true);
        } else {
            SearchActivity.start();
        }
        // Returns the activity that start() launched.
        return Host.follow();
    }

    /** Types a word and presses the keyboard's search key. */
    private static void type(SearchActivity search, String word) {
        EditText et = search.findViewById(R.id.et_search);
        et.setText(word);
        // Calls the search box's editor action listener just as the keyboard's search key does.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the main-thread work that was posted, so the search has been issued before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the window out as a 1080x1920 screen would. */
    static void layout(View any) {
        View root = any.getRootView();
        // Robolectric lays nothing out by itself, and a RecyclerView binds no rows while it has no
        // size. Exact 1080x1920 specs fix the window size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row shown at this adapter position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        // Lays out once so the list has a size, scrolls, then lays out again so the row at the
        // target position is bound. Until that happens, findViewHolderForAdapterPosition returns
        // null.
        layout(rv);
        rv.scrollToPosition(position);
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Scrolls to the list's end, where the load-more row asks for the next page. */
    static void scrollToEnd(RecyclerView rv) {
        layout(rv);
        // getItemCount includes the load-more footer, so the last position is that footer. Binding
        // it asks for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
    }

    /** Waits for the load-more row to show that its page failed, then taps it to ask again. */
    static void retry(RecyclerView rv) {
        // Casts the footer's itemView to TextView, so the load-more view's root must be a
        // TextView. Each poll calls row(), which lays the list out again.
        Host.waitFor(() -> "加载失败，请点我重试".equals(((TextView) row(rv, rv.getAdapter().getItemCount() - 1)).getText().toString()));
        Host.tap(row(rv, rv.getAdapter().getItemCount() - 1));
        // Lays out after the tap so the rows of the page that came back get bound.
        layout(rv);
    }

    /** Pulls the list down, as a finger would. */
    static void refresh(SwipeRefreshLayout srl) {
        // a finger pulls to refresh at the top of the list
        for (int i = 0; i < srl.getChildCount(); i++) {
            if (srl.getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) srl.getChildAt(i)).scrollToPosition(0);
            }
        }
        Host.waitFor(() -> true);
        // SwipeRefreshLayout has no getter for its listener, so it is read by reflection.
        // setRefreshing(true) does not call the listener, so onRefresh is called directly.
        SwipeRefreshLayout.OnRefreshListener listener = field(srl, "mListener");
        srl.setRefreshing(true);
        listener.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object target, String name) {
        // getDeclaredField sees only fields declared on that exact class, so the loop walks up the
        // superclass chain. The result is cast to whatever type the caller expects, so a wrong
        // type shows up as a ClassCastException at the call site.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // Turns reflective access failures into test failures.
                throw new AssertionError(e);
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new AssertionError("no field " + name);
    }
}
