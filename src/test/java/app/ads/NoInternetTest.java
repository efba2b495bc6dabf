package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Splash_Activity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 3: the connection drops while a screen is up, then comes back. */
@RunWith(RobolectricTestRunner.class)
public class NoInternetTest {

    @After
    public void resetFlag() {
        LinkLauncher.noInternetShown = false;
    }

    @Test
    public void offlineShowsNoInternetDialogAndOnlineDismissesItAndSetsUpApi() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Robolectric.buildActivity(BO_Splash_Activity.class).setup();

        setNetwork(cm, NetworkInfo.State.DISCONNECTED, NetworkInfo.DetailedState.DISCONNECTED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        MyAppControl.apiService = null;
        setNetwork(cm, NetworkInfo.State.CONNECTED, NetworkInfo.DetailedState.CONNECTED);
        assertFalse(dialog.isShowing());
        assertTrue(LinkLauncher.noInternetShown);
        assertNotNull(MyAppControl.apiService);
    }

    private static void setNetwork(ConnectivityManager cm, NetworkInfo.State state, NetworkInfo.DetailedState detail) {
        shadowOf(cm).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_MOBILE, 0, true, state));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
