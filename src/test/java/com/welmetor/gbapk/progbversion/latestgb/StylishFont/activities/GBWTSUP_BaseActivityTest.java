/*
 * Drives the stylish-font screen, opened through the hub's stylishfont tile, across its four tabs
 * and checks what each row shows, copies, shares and opens. Each test starts a local quotes server
 * on a free port and points the quotes.base.url property at it. It also nulls the quotes service's
 * static instance field and replaces the static search list, so nothing from an earlier test
 * carries over. The page helper selects a tab and returns its fragment, row binds one list item
 * through the list's own adapter, and clip and next read the clipboard and the last started
 * activity.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.activities;

import static android.os.Looper.getMainLooper;
import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;
import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_DecoratorFont_Fragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_ImageMakerFont_Fragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_StylishFonts_Fragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_TextQuotesMainFragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils.GBWTSUP_QuotesService;
import com.welmetor.gbapk.progbversion.latestgb.activity.HubStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import quotes.QuotesServer;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_BaseActivityTest {
    /**
     * Started in setUp on port 0 so the system picks a free port, and stopped in tearDown.
     */
    private HttpServer server;
    /**
     * The screen under test, opened afresh for each test; every helper below reads from it.
     */
    private GBWTSUP_BaseActivity base;

    @Before
    public void setUp() throws Exception {
        // The real port is read back on the next line to build the base URL.
        server = QuotesServer.start(0);
        System.setProperty("quotes.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Nulling the static instance by reflection keeps a service cached in an earlier test from
        // being reused with this test's new server.
        Field instance = GBWTSUP_QuotesService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // searches is static, so it is replaced to keep rows from an earlier test out of this one.
        GBWTSUP_TextQuotesMainFragment.searches = new ArrayList<>();
        // Reaches the screen the way a user does, by tapping its hub tile.
        base = HubStart.open(R.id.stylishfont);
    }

    @After
    public void tearDown() {
        // Stops with no delay so the port is freed before the next test starts its own server.
        server.stop(0);
    }

    /**
     * Tab indexes are zero-based: 0 stylish, 1 decorator, 2 image maker, 3 quotes. Idling the main
     * looper lets the pager add the selected fragment before the search; if no attached fragment
     * has the wanted type, the test fails with the type as its message.
     */
    private <T extends Fragment> T page(int tab, Class<T> type) {
        ((TabLayout) base.findViewById(R.id.tablayout)).getTabAt(tab).select();
        shadowOf(getMainLooper()).idle();
        for (Fragment f : base.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type);
    }

    /** Row i of the list, bound by the list's own adapter. */
    private static View row(Fragment f, int list, int i) {
        RecyclerView rv = f.getView().findViewById(list);
        // View type 0 is used for every row. A fresh holder is bound at position i, so rows
        // outside the visible area can be checked and their click listeners are the ones the
        // adapter sets.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(h, i);
        return h.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Text of the first item of the primary clip; this throws if nothing has been copied yet.
     */
    private String clip() {
        return ((ClipboardManager) base.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Pops one recorded start from the shadow, so a second call for the same click returns null.
     */
    private Intent next() {
        return shadowOf(base).getNextStartedActivity();
    }

    @Test
    public void stylishTabShowsTextInEveryStyle() {
        GBWTSUP_StylishFonts_Fragment f = page(0, GBWTSUP_StylishFonts_Fragment.class);
        row(f, R.id.rvTextList, 1).findViewById(R.id.copy).performClick();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        // etEdittext is a static field; setting its text restyles the list without any button
        // press.
        GBWTSUP_StylishFonts_Fragment.etEdittext.setText("Hi 5");
        // One row per name in the FontList array.
        assertEquals(base.getResources().getStringArray(R.array.FontList).length,
                ((RecyclerView) f.getView().findViewById(R.id.rvTextList)).getAdapter().getItemCount());
        assertEquals("\u24bd\u24d8 \u2464", text(row(f, R.id.rvTextList, 0), R.id.tvDisplaytext));
        View bold = row(f, R.id.rvTextList, 1);
        // Each styled character is written as a surrogate pair, so it takes two chars.
        String hi = "\ud835\udc07\ud835\udc22 \ud835\udfd3";
        assertEquals(hi, text(bold, R.id.tvDisplaytext));
        bold.findViewById(R.id.copy).performClick();
        assertEquals(hi, clip());
        bold.findViewById(R.id.share).performClick();
        // The share text is the styled text, a blank line and then a link; only its start is
        // checked.
        assertTrue(shared(base).getStringExtra(Intent.EXTRA_TEXT).startsWith(hi + "\n\nhttps://play.google.com/"));
        bold.findViewById(R.id.whatsapp).performClick();
        // The WhatsApp button also goes through a chooser, but its inner intent is limited to the
        // com.whatsapp package and carries only the styled text.
        Intent sent = shared(base);
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(hi, sent.getStringExtra(Intent.EXTRA_TEXT));
        // A row tap opens the detail screen with the styled text in the textstyle extra.
        bold.performClick();
        assertEquals(hi, next().getStringExtra("textstyle"));
    }

    @Test
    public void decoratorPutsTextBetweenPairsAndFontStripRestyles() {
        GBWTSUP_DecoratorFont_Fragment f = page(1, GBWTSUP_DecoratorFont_Fragment.class);
        // The font is picked before any text is typed, which shows that the choice is kept for
        // later input.
        row(f, R.id.rv_fonts, 1).performClick();
        GBWTSUP_DecoratorFont_Fragment.etEdittext.setText("Hi");
        View first = row(f, R.id.rvTextList, 0);
        assertEquals("\u2605\u5f61 \ud835\udc07\ud835\udc22 \u5f61\u2605", text(first, R.id.tvDisplaytext));
        assertEquals("\u273f \ud835\udc07\ud835\udc22 \u273f", text(row(f, R.id.rvTextList, 4), R.id.tvDisplaytext));
        first.findViewById(R.id.copy).performClick();
        // Copy puts the whole decorated string on the clipboard, pieces and spaces included.
        assertEquals(text(first, R.id.tvDisplaytext), clip());
        first.performClick();
        assertEquals(text(first, R.id.tvDisplaytext), next().getStringExtra("textstyle"));
    }

    @Test
    public void imageMakerRowOpensDetailInItsFont() {
        GBWTSUP_ImageMakerFont_Fragment f = page(2, GBWTSUP_ImageMakerFont_Fragment.class);
        GBWTSUP_ImageMakerFont_Fragment.etText.setText("Hello");
        // One row per entry of the fragment's static FontsStyle array.
        assertEquals(GBWTSUP_ImageMakerFont_Fragment.FontsStyle.length, f.recyclerView.getAdapter().getItemCount());
        View castro = row(f, R.id.fontstyleList, 1);
        assertEquals("Hello", text(castro, R.id.tvfonttext));
        castro.performClick();
        Intent in = next();
        assertEquals("castro.ttf", in.getStringExtra("Typeface"));
        // Builds the detail screen with the exact intent the row tap produced, so it reads those
        // extras.
        GBWTSUP_DetailTextActivity detail = Robolectric.buildActivity(GBWTSUP_DetailTextActivity.class, in).setup().get();
        assertEquals("Hello", detail.textView.getText().toString());
        detail.findViewById(R.id.share).performClick();
        // Share sends a file URI whose path ends in test.png as EXTRA_STREAM.
        Uri png = shared(detail).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", png.getScheme());
        assertTrue(png.getPath().endsWith("/test.png"));
        detail.findViewById(R.id.whatsapp).performClick();
        Intent sent = shared(detail);
        assertEquals("image/*", sent.getType());
        assertEquals(png, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void quotesLoadFromServerAndFontPickerRestyles() throws Exception {
        GBWTSUP_TextQuotesMainFragment f = page(3, GBWTSUP_TextQuotesMainFragment.class);
        // The quotes arrive asynchronously, so this polls at most 100 times at 50 ms, about five
        // seconds. The sleep gives the network thread time to answer, and idling the main looper
        // lets its result reach the adapter.
        for (int i = 0; i < 100 && f.recyclerView.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(5, f.recyclerView.getAdapter().getItemCount());
        // The empty view is hidden once results have arrived.
        assertEquals(View.GONE, f.emptyView.getVisibility());
        View first = row(f, R.id.recycler_view, 0);
        assertEquals("\" Love all, trust a few, do wrong to none. \"", text(first, R.id.quotes_text));
        assertEquals("\u25e6\u2022\u2740 William Shakespeare \u2740\u2022\u25e6", text(first, R.id.auth_text));
        row(f, R.id.rv_fonts, 1).performClick();
        // Bound again because the earlier view still holds the text from before the font change.
        first = row(f, R.id.recycler_view, 0);
        String bold = "\" \ud835\udc0b\ud835\udc28\ud835\udc2f\ud835\udc1e ";
        assertTrue(text(first, R.id.quotes_text).startsWith(bold));
        first.findViewById(R.id.copy).performClick();
        // The copied text holds both the quote and the author line, with the author's closing
        // marks at the end.
        assertTrue(clip().startsWith(bold) && clip().endsWith("Shakespeare \u2740\u2022\u25e6"));
        first.findViewById(R.id.whatsapp).performClick();
        // The WhatsApp and share buttons both start a chooser whose text begins with the restyled
        // quote.
        assertTrue(shared(base).getStringExtra(Intent.EXTRA_TEXT).startsWith(bold));
        first.findViewById(R.id.share).performClick();
        assertTrue(shared(base).getStringExtra(Intent.EXTRA_TEXT).startsWith(bold));
        first.performClick();
        assertEquals(text(first, R.id.quotes_text), next().getStringExtra("textstyle"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void detailShowsCopiesSharesAndSavesSnapshot() {
        GBWTSUP_StylishFonts_Fragment f = page(0, GBWTSUP_StylishFonts_Fragment.class);
        GBWTSUP_StylishFonts_Fragment.etEdittext.setText("Good day");
        row(f, R.id.rvTextList, 0).performClick();
        GBWTSUP_DetailTextActivity detail = Robolectric.buildActivity(GBWTSUP_DetailTextActivity.class, next()).setup().get();
        String good = "\u24bc\u24de\u24de\u24d3 \u24d3\u24d0\u24e8";
        assertEquals(good, detail.textView.getText().toString());
        // The text's baseline must lie within 160 pixels of the top of its parent.
        assertTrue(detail.textView.getTop() + detail.textView.getBaseline() < 160);
        detail.findViewById(R.id.copy).performClick();
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        assertEquals(good, clip());
        detail.findViewById(R.id.share).performClick();
        assertTrue(shared(detail).getStringExtra(Intent.EXTRA_TEXT).startsWith(good + "\n\nhttps://"));
        // Sharing writes test.png into a folder named after the app under the public Pictures
        // directory; a non-empty file shows it was saved.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                base.getString(R.string.app_name) + "/test.png");
        assertTrue(shot.length() > 0);
        detail.findViewById(R.id.whatsapp).performClick();
        assertEquals("com.whatsapp", shared(detail).getPackage());
    }
}
