/*
 * Checks the two status viewers, which take the file path from the "file" extra and the title from
 * the "filename" extra. The image viewer must decode a real JPEG at its true size, show its name,
 * and leave the image empty for a path that does not exist. The plain video viewer must hand the
 * path to its VideoView, start playback, and show a toast when the player reports an error.
 */
package com.welmetor.gbapk.progbversion.latestgb.statusdownloader.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.statusdownloader.activity.GBWTSUP_StatusSaver_MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    static Intent intent(Class<?> screen, String file) {
        // The filename extra is always "a.jpg", even for the video screen, since only the image
        // test checks the title.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("file", file).putExtra("filename", "a.jpg");
    }

    @Test
    public void imageViewerShowsTheFileAndItsNameAndNothingForAMissingFile() throws Exception {
        // Reuses the status-saver test's helper, which writes a real 40x30 JPEG, so the decoded
        // bitmap size can be checked.
        File image = GBWTSUP_StatusSaver_MainActivityTest.jpeg(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg");
        GBWTSUP_ImageView_Show viewer = Robolectric.buildActivity(GBWTSUP_ImageView_Show.class,
                intent(GBWTSUP_ImageView_Show.class, image.getAbsolutePath())).setup().get();
        // imageView and titleView are fields of the activity read directly, which works because
        // the test sits in the activity's package.
        Bitmap bitmap = ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap();
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertEquals("a.jpg", viewer.titleView.getText().toString());

        // A path to a file that was never written must leave the view without a drawable, not
        // crash the screen.
        viewer = Robolectric.buildActivity(GBWTSUP_ImageView_Show.class,
                intent(GBWTSUP_ImageView_Show.class, image.getParent() + "/gone.jpg")).setup().get();
        assertNull(((ImageView) viewer.findViewById(R.id.image_view1)).getDrawable());
    }

    @Test
    public void plainVideoViewPlaysWithTheStockControllerAndToastsAnError() {
        GBWTSUP_VideoView_Show screen = Robolectric.buildActivity(GBWTSUP_VideoView_Show.class,
                intent(GBWTSUP_VideoView_Show.class, "/sdcard/b.mp4")).setup().get();
        ShadowVideoView video = shadowOf(screen.videoView);
        assertEquals("/sdcard/b.mp4", video.getVideoURIString());
        // START means start() was called on the view, not that any frames were played.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The error listener is called with what = 1 and extra = 0, standing in for a player
        // error.
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals("Oops An Error Occur While Playing Video...!!!", ShadowToast.getTextOfLatestToast());
    }
}
