/*
 * Runs the app under Robolectric as a program: main runs this class's single test through
 * JUnitCore and exits with 0 on success, 1 otherwise. The test boots the launcher through boot,
 * which other tests also use to reach the main screen. It then prints the visible view tree with
 * ids and texts, lays the window out at 1080 by 1920 and renders it into a PNG file. boot rests on
 * AppTestBase: it starts the splash activity, takes the activity started next and loops until the
 * marquee holds text.
 */
package pelberex.epay.app.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import pelberex.epay.app.android.ui.main.MainActivity;
import pelberex.epay.app.android.ui.splash.SplashActivity;

/**
 * The start, with Robolectric as the host: the stand-in backend on loopback, the Application, the
 * launcher (splash, then main screen); prints the shown screen's views and writes target/screen.png.
 * Run by `mvn -B test-compile exec:exec@run-app`; not a test class (surefire's pattern skips it).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        // runClasses prints nothing by itself, so each failure's trace is printed here before the
        // exit code ends the run.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Boots the launcher and follows it to the main screen, with the server's answers shown. */
    public static MainActivity boot() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = nextActivity(MainActivity.class);
        // The marquee text arrives from the server on background threads, so waitFor runs the main
        // looper until the view exists and its texts are non-empty, failing after 15 seconds.
        waitFor("the notice marquee", () -> main.findViewById(R.id.marqueeView) != null
                && textsOf(main.findViewById(R.id.marqueeView)).length() > 0);
        return main;
    }

    @Test
    public void start() throws Exception {
        Activity shown = boot();
        View root = shown.getWindow().getDecorView();
        System.out.println("Shown: " + shown.getClass().getSimpleName());
        print(root, "");
        // The decor view is measured and laid out at exactly the bitmap's size before drawing, so
        // the drawn tree fills the 1080 by 1920 image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill first, so areas no view paints come out white in the PNG rather than
        // transparent.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The path is relative to the working directory; try-with-resources closes the stream even
        // if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    /**
     * Joins the texts of every TextView below the view, depth-first and without separators; unlike
     * print it also reads hidden views.
     */
    private static String textsOf(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids of zero or below, such as View.NO_ID, get no name.
        String id = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * getResourceEntryName throws for an id that is not a resource, such as one made at runtime;
     * such views print without a name.
     */
    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
