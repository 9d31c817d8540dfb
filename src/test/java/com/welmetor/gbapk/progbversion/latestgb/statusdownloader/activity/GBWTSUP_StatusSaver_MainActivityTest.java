/*
 * Drives the status-saver screen against real files in Robolectric's external storage. The screen
 * has three tabs: status images (0), status videos (1) and already-saved files (2). setUp creates
 * the WhatsApp status folder and nothing else. The helpers write files, switch tabs through the
 * TabLayout, and find each tab's fragment by the tag FragmentPagerAdapter gives it. statusTab runs
 * the same list, open, save, share and missing-source checks for both the image tab and the video
 * tab. The saved-tab test checks delete confirmation and whether a save made on another tab shows
 * up.
 */
package com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity;

import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.open;
import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.Fragments.GBWTSUP_ImageView_Show;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_StatusSaver_MainActivityTest {
    /**
     * root is the external storage directory, statuses is the folder the screen lists, and saved
     * is where the screen copies files to. saved is only created by the test that needs files in
     * it beforehand.
     */
    File root, statuses, saved;

    @Before
    public void setUp() {
        // Picasso takes its context from PicassoProvider, so the provider must exist before
        // thumbnails load.
        Robolectric.setupContentProvider(PicassoProvider.class);
        root = Environment.getExternalStorageDirectory();
        statuses = new File(root, "WhatsApp/Media/.Statuses");
        saved = new File(root, "StatusSaver");
        // Only the status folder is made here, so in statusTab the first save has to create
        // StatusSaver itself.
        statuses.mkdirs();
    }

    /** A real 40x30 JPEG. */
    public static File jpeg(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // A new BufferedImage is all black. It is written as a real JPEG so that Android's decoder
        // can read it back at 40x30.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** A file with a few bytes, enough for lists and copies. */
    static File file(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // The text is not a playable video. It is enough for the list, which goes by file name,
        // and for the byte comparison after a copy.
        FileUtils.writeStringToFile(file, "mp4 bytes", "UTF-8");
        return file;
    }

    /** Taps the tab and gives back the first shown item of its list. */
    static View item(GBWTSUP_StatusSaver_MainActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Selecting a tab and laying out its list happen through posted work, so the main looper
        // is run 300 ms of fake time before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // getChildAt(0) is the first laid-out row, and it is null when the list is empty.
        return ((RecyclerView) page(activity, tab).findViewById(R.id.rv_status)).getChildAt(0);
    }

    static View page(GBWTSUP_StatusSaver_MainActivity activity, int tab) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so tab 2
        // is found under "android:switcher:" + R.id.viewPager + ":2". The result is null until
        // that page has been added.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Checks a status tab: the file listed, tap opens the screen, save copies once, share sends it. */
    void statusTab(int tab, File status, Class<?> screen, String saveToast, String type) throws Exception {
        // Added with both a JPEG and an MP4 already in the folder, so the count of 1 on the next
        // checks proves each tab keeps only its own media type.
        file(statuses, "notes.txt");
        GBWTSUP_StatusSaver_MainActivity activity = open(R.id.StatusSaver);
        View item = item(activity, tab);
        // The row's parent is the RecyclerView, so its adapter gives the whole list size, not just
        // the rows on screen.
        assertEquals(1, ((RecyclerView) item.getParent()).getAdapter().getItemCount());
        assertEquals(status.getName(), text(item, R.id.filename));

        item.findViewById(R.id.ivThumbnail).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(status.getAbsolutePath(), started.getStringExtra("file"));

        item.findViewById(R.id.save).performClick();
        // The copy must match the source byte for byte under root/StatusSaver with the same name.
        assertTrue(FileUtils.contentEquals(status, new File(saved, status.getName())));
        // The toast is the prefix joined straight to the path with no space, for example "Saved
        // to:" + root + "/StatusSaver/a.jpg".
        assertEquals(saveToast + root + "/StatusSaver/" + status.getName(), ShadowToast.getTextOfLatestToast());
        // A second save of the same name must not overwrite the copy; it only shows the duplicate
        // toast.
        item.findViewById(R.id.save).performClick();
        assertEquals("File Already Exists", ShadowToast.getTextOfLatestToast());

        item.findViewById(R.id.share).performClick();
        Intent sent = shared(activity);
        assertEquals(type, sent.getType());
        assertEquals(Uri.fromFile(status), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // the status is gone before it is saved again: no copy, no "Saved" toast
        assertTrue(new File(saved, status.getName()).delete() && status.delete());
        // The saved copy was removed as well, so the duplicate check cannot be what stops this
        // save; the failure must come from the missing source.
        item.findViewById(R.id.save).performClick();
        assertEquals("Unable To Save File", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(saved, status.getName()).exists());
    }

    @Test
    public void imagesTabListsOpensSavesAndSharesStatusImages() throws Exception {
        File image = jpeg(statuses, "a.jpg");
        file(statuses, "b.mp4");
        // The image tab's toast spells "Saved to:", while the video tab's spells "Saved To:".
        statusTab(0, image, GBWTSUP_ImageView_Show.class, "Saved to:", "image/*");
    }

    @Test
    public void videosTabListsOpensSavesAndSharesStatusVideos() throws Exception {
        jpeg(statuses, "a.jpg");
        File video = file(statuses, "b.mp4");
        statusTab(1, video, GBWTSUP_VideoPlayerActivity.class, "Saved To:", "video/*");
    }

    @Test
    public void savedTabListsDeletesAfterYesAndShowsWhatWasSavedSince() throws Exception {
        // ImageIO does not create folders, so saved must exist before the JPEG is written into it.
        saved.mkdir();
        File image = jpeg(saved, "x.jpg");
        file(statuses, "b.mp4");
        // Only b.mp4 is in the status folder, so the images tab has nothing to list.
        GBWTSUP_StatusSaver_MainActivity activity = open(R.id.StatusSaver);
        // no status images: the images tab shows its placeholder
        assertEquals(View.VISIBLE, page(activity, 0).findViewById(R.id.ll_empty).getVisibility());

        View item = item(activity, 2);
        assertEquals("x.jpg", text(item, R.id.filename));
        item.findViewById(R.id.btn_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete this image?", text(dialog.getWindow().getDecorView(), R.id.textTitle));
        dialog.findViewById(R.id.buttonNo).performClick();
        // "No" closes the dialog and leaves the file.
        assertTrue(image.exists());
        item.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        assertFalse(image.exists());
        // Once the last saved file is deleted, the saved tab switches to its empty placeholder.
        assertEquals(View.VISIBLE, page(activity, 2).findViewById(R.id.ll_empty).getVisibility());

        // saved on the videos tab, then shown on the saved tab
        item(activity, 1).findViewById(R.id.save).performClick();
        // Going back to the saved tab must show b.mp4, written after the screen opened, so the
        // saved list cannot stay as it was at open time.
        item = item(activity, 2);
        assertEquals(View.GONE, page(activity, 2).findViewById(R.id.ll_empty).getVisibility());
        assertEquals("b.mp4", text(item, R.id.filename));
        // ll_play is the play marker, shown here because the saved file is a video.
        assertEquals(View.VISIBLE, item.findViewById(R.id.ll_play).getVisibility());
        item.findViewById(R.id.ivThumbnail).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GBWTSUP_VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(new File(saved, "b.mp4").getAbsolutePath(), started.getStringExtra("file"));
        item.findViewById(R.id.share).performClick();
        assertEquals("video/*", shared(activity).getType());
        item.findViewById(R.id.btn_delete).performClick();
        // The dialog title follows the file type: "image" for x.jpg earlier, "video" for b.mp4.
        assertEquals("Delete this video?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textTitle));
    }
}
