/*
 * Runs the app under Robolectric against a StandInServer and dumps the first screen to standard
 * output as an indented tree. start() owns the server for the whole run and stops it in finally,
 * so a failure during setup still frees it. print walks the decor view depth first and skips
 * invisible subtrees. It prints only views that have a resource id or show text, but still
 * descends through unnamed containers.
 */
package com.belmelin.reseller;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.firebase.provider.FirebaseInitProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.StandInServer;

/**
 * The app's start here (not a test: it asserts nothing). Robolectric is the Android host: this starts the
 * stand-in server, points the base URL at it, builds MainActivity and prints what its first screen shows.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        StandInServer server = StandInServer.start();
        try {
            // Android starts the manifest's FirebaseInitProvider before the app; Robolectric leaves that to the host.
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.belmelin.reseller.firebaseinitprovider");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Twenty rounds of idling the main looper with a 50 ms sleep between them give about
            // one second for replies arriving on other threads to be posted and handled before the
            // screen is read.
            for (int i = 0; i < 20; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("Server: " + server.baseUrl());
            System.out.println("Action bar shown: " + activity.getSupportActionBar().isShowing());
            print(activity.getWindow().getDecorView(), "");
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // An invisible view returns before its children are visited, so nothing under a hidden or
        // gone parent is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generatedId) {
            // an id made at run time names nothing
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (!id.isEmpty()) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append('"');
            if (text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        // A container with no id and no text prints nothing but is still descended into, so its
        // children keep the deeper indent it would have had.
        if (!id.isEmpty() || view instanceof TextView) {
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces: a view three levels below the decor view is printed
                // after six spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
