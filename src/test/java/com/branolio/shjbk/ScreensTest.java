/*
 * Tests for settings, favourites, the web page screen, search and three list adapters. Each screen
 * is launched through inherited helpers and checked through the clipboard, preferences, DBFlow
 * tables, started intents and the texts shown on screen. Favourites are seeded the way the page
 * menu stores them, as a DB row plus a "data" flag. The adapter test hosts one RecyclerView in a
 * bare Activity and swaps adapters in turn, idling after each swap so rows are bound before they
 * are read.
 */
package com.branolio.shjbk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branolio.shjbk.activity.CommonWebViewActivity;
import com.branolio.shjbk.activity.SearchActivity;
import com.branolio.shjbk.activity.SettingActivity;
import com.branolio.shjbk.activity.ShouCangActivity;
import com.branolio.shjbk.activity.WebviewShowActivity;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.adapter.DownloadAdapter;
import com.branolio.shjbk.adapter.ReadHistoryUrlAdapter;
import com.branolio.shjbk.adapter.ShowCommonUrlAdapter;
import com.branolio.shjbk.bean.FileInfo;
import com.branolio.shjbk.bean.UrlBean;
import com.branolio.shjbk.dbflow.ReadHistoryModle;
import com.branolio.shjbk.dbflow.ShouCangModle;
import com.branolio.shjbk.http.ApiUrl;
import com.branolio.shjbk.utils.DBFlowUtils;
import com.branolio.shjbk.utils.SharedPreferenceProvider;
import com.branolio.shjbk.widget.LeftSlideView;
import com.branolio.shjbk.widget.MyWebView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Settings, favourites, web page screen, search, list rows. */
public class ScreensTest extends AppTest {
    /**
     * Base page URL. Query suffixes turn it into distinct favourites and history entries.
     */
    private static final String PAGE = "https://www.site.example/article/1001";

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so a row
     * must be bound before this call or the test fails with a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of the first item of the primary clip. It throws if nothing has been copied.
     */
    private String clip() {
        return app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void settingsCopyContactsLogOutAndOpenPrivacy() {
        SharedPreferenceProvider.saveString("LOGIN_ACCOUNT", "user1");
        SharedPreferenceProvider.saveString("LOGIN_ACCOUNT_TOUXIANG", "https://www.site.example/a.png");
        Activity settings = launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        // The feedback dialog is reopened before the second copy, and each copy button puts its
        // own contact text on the clipboard.
        click(settings.findViewById(R.id.tv_problem_feedback));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cope_qq));
        assertEquals("123456789", clip());
        click(settings.findViewById(R.id.tv_problem_feedback));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cope_email));
        assertEquals("123456789@mail.example", clip());

        // Confirming logout with ok stores both login strings as empty and starts MainActivity.
        click(settings.findViewById(R.id.tv_login_out));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("", SharedPreferenceProvider.getString("LOGIN_ACCOUNT"));
        assertEquals("", SharedPreferenceProvider.getString("LOGIN_ACCOUNT_TOUXIANG"));
        waitForStarted(MainActivity.class);

        // The privacy entry opens CommonWebViewActivity with the agreement page in its "url"
        // extra.
        click(settings.findViewById(R.id.tv_yinsi));
        Intent privacy = waitForStarted(CommonWebViewActivity.class);
        assertEquals("http://privacy.example/content/agreement/privacy_agreement.html", privacy.getStringExtra("url"));
    }

    @Test
    public void clearCacheDeletesHistoryOnlyWhenTicked() {
        DBFlowUtils.insertReadHistory(PAGE, "九尾狐");
        DBFlowUtils.insertShousuoHistory("九尾狐");
        Activity settings = launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        // With cb_clear_history left unticked, the clear still reports success but keeps the one
        // read-history row and the one search-history row.
        click(settings.findViewById(R.id.tv_clear_cache));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // The table is queried directly to count every read-history row.
        assertEquals(1, SQLite.select().from(ReadHistoryModle.class).queryList().size());
        assertEquals(1, DBFlowUtils.getAllShousuoHistory().size());

        // Ticking the box before ok empties both history tables.
        click(settings.findViewById(R.id.tv_clear_cache));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_clear_history)).setChecked(true);
        click(dialog.findViewById(R.id.ok));
        assertEquals(0, SQLite.select().from(ReadHistoryModle.class).queryList().size());
        assertEquals(0, DBFlowUtils.getAllShousuoHistory().size());
    }

    /** Favourites 九尾狐 (PAGE?1) and 青丘 (PAGE?2) as the page menu keeps them: DB rows and "data" flags. */
    private RecyclerView favourites() {
        // Insertion order sets row order, so 九尾狐 is position 0 and 青丘 is position 1.
        DBFlowUtils.insertShouCang(PAGE + "?1", "九尾狐");
        DBFlowUtils.insertShouCang(PAGE + "?2", "青丘");
        // commit writes synchronously, so the flags exist before the activity starts and reads
        // them.
        data().edit().putBoolean(PAGE + "?1", true).putBoolean(PAGE + "?2", true).commit();
        return launch(ShouCangActivity.class, new Intent(app, ShouCangActivity.class)).findViewById(R.id.rv_shoucang_recyclerview);
    }

    /**
     * The same "data" preferences the page menu uses for its favourite flags.
     */
    private SharedPreferences data() {
        return app.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    @Test
    public void favouriteRowOpensItsPage() {
        RecyclerView list = favourites();
        // Each row shows its title, its URL and the delete label, in that order.
        assertEquals(Arrays.asList("九尾狐", PAGE + "?1", "删除", "青丘", PAGE + "?2", "删除"), shownTexts(list));
        // Clicking row 1 opens its own URL with isShowShoucang false and finishes the list screen.
        click(row(list, 1).findViewById(R.id.rl_show));
        Intent page = waitForStarted(CommonWebViewActivity.class);
        assertEquals(PAGE + "?2", page.getStringExtra("url"));
        assertFalse(page.getBooleanExtra("isShowShoucang", true));
        assertTrue(((Activity) list.getContext()).isFinishing());
    }

    @Test
    public void deletingAFavouriteRemovesRowDbEntryAndFlag() {
        RecyclerView list = favourites();
        // Deleting row 0 removes that row from the list and its row from the database.
        click(row(list, 0).findViewById(R.id.tv_delete));
        idle();
        assertEquals(Arrays.asList("青丘", PAGE + "?2", "删除"), shownTexts(list));
        List<ShouCangModle> left = DBFlowUtils.getAllShouCangFromDBF();
        assertEquals(1, left.size());
        assertEquals("青丘", left.get(0).getShoucangTitle());
        // Because the default is true, this passes only if a false value was stored for the
        // deleted page. The other page's flag must stay true.
        assertFalse(data().getBoolean(PAGE + "?1", true));
        assertTrue(data().getBoolean(PAGE + "?2", false));
    }

    private WebviewShowActivity webScreen(String url) {
        // SEARCG_URL_KEY is the URL to load. LOGIN_ACCOUNT carries the term that the first title
        // shows after "搜索--".
        Intent intent = new Intent(app, WebviewShowActivity.class).putExtra("SEARCG_URL_KEY", url).putExtra("LOGIN_ACCOUNT", "九尾狐");
        return launch(WebviewShowActivity.class, intent);
    }

    @Test
    public void webScreenLoadsTitlesAndKeepsAFavourite() {
        WebviewShowActivity screen = webScreen(PAGE);
        MyWebView web = screen.findViewById(R.id.wb_view);
        TextView title = screen.findViewById(R.id.common_content_tv);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // Pushed history entries make the shadow report one entry and then two. With one entry the
        // title is built from the term; with more, it is the web view's own title.
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertEquals("搜索--九尾狐", title.getText().toString());
        shadowOf(web).pushEntryToHistory(PAGE + "?p=2");
        String pageTitle = web.getTitle();
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE + "?p=2");
        assertEquals(pageTitle, title.getText().toString());

        // The favourite stores the current history entry (?p=3), not the URL the screen was
        // launched with.
        shadowOf(web).pushEntryToHistory(PAGE + "?p=3");
        click(screen.findViewById(R.id.rb_mine));
        List<ShouCangModle> saved = DBFlowUtils.getAllShouCangFromDBF();
        assertEquals(1, saved.size());
        assertEquals(PAGE + "?p=3", saved.get(0).getShoucangUrl());
        assertEquals("加入收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webScreenBackReloadAndHome() {
        WebviewShowActivity screen = webScreen(PAGE);
        MyWebView web = screen.findViewById(R.id.wb_view);
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).pushEntryToHistory(PAGE + "?p=2");
        // One click on rb_shuaxin gives exactly one reload.
        click(screen.findViewById(R.id.rb_shuaxin));
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // With two history entries, the first back press steps back in the page. The second, once
        // no step is left, finishes the screen.
        click(screen.findViewById(R.id.common_back_iv));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        click(screen.findViewById(R.id.common_back_iv));
        assertTrue(screen.isFinishing());

        WebviewShowActivity other = webScreen(PAGE);
        // rb_shouye finishes the screen.
        click(other.findViewById(R.id.rb_shouye));
        assertTrue(other.isFinishing());
    }

    @Test
    public void searchOpensTheEncodedSearchPage() {
        SearchActivity search = launch(SearchActivity.class, new Intent(app, SearchActivity.class));
        EditText text = search.findViewById(R.id.et_search);
        // Surrounding spaces are trimmed before use. URLEncoder in UTF-8 then turns the inner
        // space into "+" and "&" into "%26" after the search base URL.
        text.setText(" 九尾狐 &图 ");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent page = waitForStarted(WebviewShowActivity.class);
        String url = ApiUrl.BAIDU_SEARCH_BASE_URL + URLEncoder.encode("九尾狐 &图", StandardCharsets.UTF_8);
        assertEquals(url, page.getStringExtra("SEARCG_URL_KEY"));
        // The trimmed term is what enters the search history.
        assertEquals("九尾狐 &图", DBFlowUtils.getAllShousuoHistory().get(0).getShouSuoHistoryTitle());
        // Launching the started intent loads exactly that encoded URL.
        MyWebView web = launch(WebviewShowActivity.class, page).findViewById(R.id.wb_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void searchHistoryRowsSearchAgainEmptyTextSearchesNothing() {
        DBFlowUtils.insertShousuoHistory("青丘");
        DBFlowUtils.insertShousuoHistory("九尾狐");
        SearchActivity search = launch(SearchActivity.class, new Intent(app, SearchActivity.class));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // History rows are listed in insertion order.
        assertEquals(Arrays.asList("青丘", "九尾狐"), shownTexts(list));
        // Clicking a row searches that term again, passing it as the LOGIN_ACCOUNT extra.
        click(row(list, 1));
        Intent page = waitForStarted(WebviewShowActivity.class);
        assertEquals("九尾狐", page.getStringExtra("LOGIN_ACCOUNT"));

        EditText text = search.findViewById(R.id.et_search);
        // Blank text searches nothing: no activity starts and a toast asks for input.
        text.setText("  ");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // tv_cancle finishes the search screen.
        click(search.findViewById(R.id.tv_cancle));
        assertTrue(search.isFinishing());
    }

    /** The finger leaves the row; then the frames the device draws while the row settles. */
    private static void release(LeftSlideView slide) {
        // ACTION_UP ends the drag. idleFor advances virtual time so the settle animation runs, and
        // computeScroll applies the scroller's position to scrollX.
        slide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        slide.computeScroll();
    }

    @Test
    public void listRowsBindFilesHistoryAndLinks() {
        Activity host = launch(Activity.class, new Intent());
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);

        List<FileInfo> files = new ArrayList<>();
        // Sizes of 0, 2048 and 3145728 bytes show as "0B", "2.00KB" (2048 / 1024) and "3.00MB"
        // (3145728 / 1048576), each with two decimals above bytes.
        for (long size : new long[]{0, 2048, 3 * 1048576}) {
            FileInfo file = new FileInfo();
            file.setFileName("f" + size + ".apk");
            file.setFileSize(size);
            file.setTime("2024-05-01");
            files.add(file);
        }
        list.setAdapter(new DownloadAdapter(files));
        idle();
        assertEquals(Arrays.asList("f0.apk", "0B", "2024-05-01", "f2048.apk", "2.00KB", "2024-05-01",
                "f3145728.apk", "3.00MB", "2024-05-01"), shownTexts(list));

        List<ReadHistoryModle> history = new ArrayList<>();
        for (String title : new String[]{"青丘", "九尾狐"}) {
            ReadHistoryModle item = new ReadHistoryModle();
            item.setHistoryTitle(title);
            history.add(item);
        }
        ReadHistoryUrlAdapter historyAdapter = new ReadHistoryUrlAdapter(history);
        // Starts at -1, and any other child view sets -2. A value of 1 therefore proves the
        // tv_delete click reported position 1.
        int[] deleted = {-1};
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> deleted[0] = view.getId() == R.id.tv_delete ? position : -2);
        list.setAdapter(historyAdapter);
        idle();
        assertEquals("九尾狐", ((TextView) row(list, 1).findViewById(R.id.tv_item_name)).getText().toString());
        click(row(list, 1).findViewById(R.id.tv_delete));
        assertEquals(1, deleted[0]);
        LeftSlideView slide = row(list, 0).findViewById(R.id.leftslide);
        int deleteWidth = row(list, 0).findViewById(R.id.tv_delete).getWidth();
        assertTrue(deleteWidth > 0);
        // Released at three quarters of the delete width, the row snaps fully open. Released at
        // one quarter, it snaps back shut to 0.
        slide.scrollTo(deleteWidth * 3 / 4, 0);
        release(slide);
        assertEquals(deleteWidth, slide.getScrollX());
        slide.scrollTo(deleteWidth / 4, 0);
        release(slide);
        assertEquals(0, slide.getScrollX());

        UrlBean link = new UrlBean();
        link.setText("山海经");
        // The icon is fetched from the server named by the shjbk.server property. waitFor passes
        // once a drawable has been set.
        link.setImageUrl(System.getProperty("shjbk.server") + "/banner.png");
        list.setAdapter(new ShowCommonUrlAdapter(new ArrayList<>(Arrays.asList(link))));
        idle();
        assertEquals(Arrays.asList("山海经"), shownTexts(list));
        ImageView icon = row(list, 0).findViewById(R.id.iv_item_picture);
        waitFor(() -> icon.getDrawable() != null);
    }
}
