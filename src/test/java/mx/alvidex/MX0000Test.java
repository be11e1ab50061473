/*
 * Robolectric tests that drive the MX0000 activity through its swatches, swipe and hold gestures,
 * its two popups and the colour picker dialog. They check the colours and visibilities that
 * result. setUp builds a fresh activity before every test, so no test sees another's popups or
 * backgrounds. Gestures go through the activity's own dispatchTouchEvent and then idle the main
 * looper, so queued work has run before any assertion. picker() must run before touchHues, since
 * only it sets the hues field that touchHues measures from.
 */
package mx.alvidex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

// Native graphics, so that colours are computed as on a device.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MX0000Test {

    /**
     * A press and lift at one point; on the picker, only the lift inside the centre disc picks the
     * colour.
     */
    private static final int[] TAP = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
    private MX0000 activity;
    private View root;
    /**
     * Null until picker() runs; then it is the picker's single content view.
     */
    private View hues;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any lookup.
        activity = Robolectric.buildActivity(MX0000.class).setup().get();
        root = activity.findViewById(R.id.mxll0000);
    }

    // R numbers the 16 swatches and their 16 colours one after another.
    private View swatch(int i) {
        return activity.findViewById(R.id.mxb0000 + i);
    }

    private int swatchColor(int i) {
        return activity.getColor(R.color.mx0000 + i);
    }

    /**
     * Throws ClassCastException when the background is not a flat colour, for example the
     * GradientDrawable that a long press leaves.
     */
    private static int color(Drawable drawable) {
        return ((ColorDrawable) drawable).getColor();
    }

    /** A finger down at (x1, y1) and up at (x2, y2), held for the given milliseconds. */
    private void gesture(float x1, float y1, float x2, float y2, long held) {
        // Both events share one down time, and the lift's event time is down plus held, so the
        // activity can tell a 100 ms swipe from a 600 ms hold.
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + held, MotionEvent.ACTION_UP, x2, y2, 0));
        // Runs whatever the handlers have posted to the main looper up to now, so the assertions
        // see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView popupView(int id) {
        // Requires that a gesture has already opened mainPopup; otherwise it is null and this
        // throws NullPointerException.
        return (TextView) activity.mainPopup.getContentView().findViewById(id);
    }

    @Test
    public void startShowsSixteenSwatchesInTheColoursTheirTapsGive() {
        for (int i = 0; i < 16; i++) {
            assertEquals(swatchColor(i), color(swatch(i).getBackground()));
        }
    }

    @Test
    public void tapOnSwatchFillsTheScreenWithItsColour() {
        for (int i = 0; i < 16; i++) {
            swatch(i).performClick();
            assertEquals(swatchColor(i), color(root.getBackground()));
        }
    }

    @Test
    public void longPressOnSwatchFillsTheScreenWithItsGradient() {
        // Starting at -1 lets any grey level, including 0, pass the first strictly-increasing
        // check.
        int lastGrey = -1;
        for (int i = 0; i < 15; i++) {
            swatch(i).performLongClick();
            int[] colors = ((GradientDrawable) root.getBackground()).getColors();
            // The red channel is read as the grey level, and the next line checks that green and
            // blue match it.
            int grey = Color.red(colors[0]);
            assertEquals(Color.rgb(grey, grey, grey), colors[0]);
            assertTrue(grey > lastGrey);
            assertEquals(Color.WHITE, colors[1]);
            lastGrey = grey;
        }
        // Only the last swatch breaks the grey-to-white pattern and runs from white to black.
        swatch(15).performLongClick();
        int[] whiteToBlack = ((GradientDrawable) root.getBackground()).getColors();
        assertEquals(Color.WHITE, whiteToBlack[0]);
        assertEquals(Color.BLACK, whiteToBlack[1]);
    }

    @Test
    public void swipeDownHidesInfoAndSwatchesAndSwipeUpBringsThemBack() {
        // Straight down 200 px in 100 ms; the lift 200 px back up then restores both views.
        gesture(160, 100, 160, 300, 100);
        assertEquals(View.GONE, activity.findViewById(R.id.mxtv0000).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mxhsv0000).getVisibility());
        gesture(160, 300, 160, 100, 100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mxtv0000).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mxhsv0000).getVisibility());
    }

    @Test
    public void swipeRightOrBackKeyOpensTheMenuAndItsButtonClosesIt() {
        gesture(50, 200, 250, 200, 100);
        assertTrue(activity.mainPopup.isShowing());
        assertEquals(activity.getString(R.string.mx0001), popupView(R.id.mxtv1000).getText().toString());
        popupView(R.id.mxtv1004).performClick();
        assertFalse(activity.mainPopup.isShowing());

        // A full back press, down and then up, opens the menu, and the next assertions check that
        // it does not finish the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.mainPopup.isShowing());
        assertFalse(activity.isFinishing());
    }

    private void assertSecondPopup(int title, int text) {
        assertTrue(activity.secondPopup.isShowing());
        View content = activity.secondPopup.getContentView();
        assertEquals(activity.getString(title), ((TextView) content.findViewById(R.id.mxtv1000)).getText().toString());
        assertEquals(activity.getString(text), ((TextView) content.findViewById(R.id.mxtv1001)).getText().toString());
        assertEquals(View.GONE, content.findViewById(R.id.mxll1003).getVisibility());
    }

    @Test
    public void menuInfoButtonOpensTheInfoPopup() {
        gesture(50, 200, 250, 200, 100);
        popupView(R.id.mxtv1005).performClick();
        assertSecondPopup(R.string.mx0002, R.string.mx0003);
    }

    @Test
    public void menuHelpButtonOpensTheHelpPopup() {
        gesture(50, 200, 250, 200, 100);
        popupView(R.id.mxtv1006).performClick();
        assertSecondPopup(R.string.mx000d, R.string.mx000e);
    }

    @Test
    public void menuExitButtonEndsTheActivity() {
        gesture(50, 200, 250, 200, 100);
        popupView(R.id.mxtv1007).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Holds the screen for the custom-colours popup and types the two colours into its fields. */
    private void customColours(String top, String bottom) {
        // A 600 ms press without movement opens the custom-colours popup; the 400 ms still press
        // in the gesture test opens nothing, so the hold threshold lies between the two.
        gesture(160, 200, 160, 200, 600);
        ((EditText) popupView(R.id.mxet1000)).setText(top);
        ((EditText) popupView(R.id.mxet1001)).setText(bottom);
    }

    @Test
    public void holdOpensCustomColoursWithRandomFieldsAndLiveTextColour() {
        customColours("", "");
        assertTrue(activity.mainPopup.isShowing());
        assertEquals(activity.getString(R.string.mx0008), popupView(R.id.mxtv1000).getText().toString());
        EditText top = (EditText) popupView(R.id.mxet1000);
        // Fifty draws give the random generator many chances to produce something other than six
        // upper-case hex digits.
        for (int i = 0; i < 50; i++) {
            popupView(R.id.mxtv1002).performClick();
            assertTrue(top.getText().toString().matches("[0-9A-F]{6}"));
        }
        popupView(R.id.mxtv1002).performLongClick();
        assertEquals("", top.getText().toString());
        top.setText("00FF00");
        assertEquals(Color.GREEN, top.getCurrentTextColor());
        // Five digits are not a colour, so the text keeps the green from the last valid entry.
        top.setText("0000F");
        assertEquals(Color.GREEN, top.getCurrentTextColor());
        EditText bottom = (EditText) popupView(R.id.mxet1001);
        bottom.setText("0000FF");
        assertEquals(Color.BLUE, bottom.getCurrentTextColor());
    }

    @Test
    public void twoColoursButtonShowsBothColoursTapAndLongPressInOppositeOrders() {
        customColours("112233", "445566");
        View panel = activity.findViewById(R.id.mxv0000);
        // A tap puts the bottom field's colour on the screen and the top field's on the panel; the
        // long press below swaps them.
        popupView(R.id.mxtv1005).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0xFF445566, color(root.getBackground()));
        assertEquals(0xFF112233, color(panel.getBackground()));
        popupView(R.id.mxtv1005).performLongClick();
        assertEquals(0xFF112233, color(root.getBackground()));
        assertEquals(0xFF445566, color(panel.getBackground()));
    }

    @Test
    public void gradientButtonFillsTheScreenTapAndLongPressInOppositeOrders() {
        customColours("112233", "445566");
        View panel = activity.findViewById(R.id.mxv0000);
        // The panel is shown first so that the test can check that the gradient button hides it
        // again.
        panel.setVisibility(View.VISIBLE);
        popupView(R.id.mxtv1006).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        int[] colors = ((GradientDrawable) root.getBackground()).getColors();
        assertEquals(0xFF112233, colors[0]);
        assertEquals(0xFF445566, colors[1]);
        popupView(R.id.mxtv1006).performLongClick();
        colors = ((GradientDrawable) root.getBackground()).getColors();
        assertEquals(0xFF445566, colors[0]);
        assertEquals(0xFF112233, colors[1]);
    }

    @Test
    public void shortFieldShakesInsteadOfApplyingTopFieldFirst() {
        // Swatch 1 gives the screen a known colour, so the last assertion can show that neither
        // invalid attempt changed it.
        swatch(1).performClick();
        customColours("11223", "44556");
        EditText top = (EditText) popupView(R.id.mxet1000);
        EditText bottom = (EditText) popupView(R.id.mxet1001);
        popupView(R.id.mxtv1005).performClick();
        // With both fields short, only the top field shakes: it is checked first.
        assertNotNull(top.getAnimation());
        assertNull(bottom.getAnimation());
        top.setText("112233");
        popupView(R.id.mxtv1006).performClick();
        assertNotNull(bottom.getAnimation());
        assertEquals(swatchColor(1), color(root.getBackground()));
    }

    @Test
    public void gesturesAreVerticalFirstAndShortOrStillTouchesDoNothing() {
        // A diagonal with equal horizontal and vertical travel counts as a swipe down, so the info
        // hides and no menu or dialog opens.
        gesture(100, 100, 300, 300, 100);
        assertEquals(View.GONE, activity.findViewById(R.id.mxtv0000).getVisibility());
        assertNull(activity.mainPopup);
        assertNull(ShadowDialog.getLatestDialog());
        // Moves of 30 px across and 20 px down are too short to count as a swipe.
        gesture(160, 200, 190, 220, 100);
        gesture(160, 200, 160, 200, 400);
        assertNull(activity.mainPopup);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Swipes left for the picker and returns it; hues is its one view. */
    private Dialog picker() {
        gesture(250, 200, 50, 200, 100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The decor's content frame holds the HueView that MX1001 passed to setContentView, as its
        // first child.
        hues = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return dialog;
    }

    /** A touch on the picker at the given angle, clockwise from the right, and distance from its centre, in radii. */
    private void touchHues(double degrees, double radii, int... actions) {
        float r = hues.getWidth() / 2f;
        // Screen y grows downward, so a positive sine moves the point down and angles run
        // clockwise. For example, 90 degrees at 0.5 radii lands straight below the centre, at half
        // the radius.
        float x = r + (float) (r * radii * Math.cos(Math.toRadians(degrees)));
        float y = r + (float) (r * radii * Math.sin(Math.toRadians(degrees)));
        for (int action : actions) {
            // Down and event times of 0 are enough here, because HueView reads only the position
            // and the action.
            hues.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    @Test
    public void swipeLeftOpensThePickerAndItsColourFillsTheScreen() {
        View panel = activity.findViewById(R.id.mxv0000);
        panel.setVisibility(View.VISIBLE);
        Dialog dialog = picker();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.mx0002), ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        // At 180 degrees and 0.9 radii the point is on the ring, between 2/3 and 1 radius. There
        // atan2 gives 180, and hue 180 at full saturation is cyan.
        touchHues(180, 0.9, TAP);
        touchHues(0, 0, TAP);
        assertFalse(dialog.isShowing());
        assertEquals(Color.CYAN, color(root.getBackground()));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void pickerTakesHuesFromTheRingOnlyAndPicksOnLiftInTheCentre() {
        Dialog dialog = picker();
        // touchHues places every point from this width, so a zero width would put all the touches
        // at the corner.
        assertTrue(hues.getWidth() > 0);
        // atan2 gives -60 here, and MX1001 adds 360, giving hue 300, which is magenta. Both the
        // down and the move set it.
        touchHues(-60, 0.8, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE);
        // At 0.5 radii the point falls in the gap between the disc (up to 1/3) and the ring (from
        // 2/3), so the hue stays magenta.
        touchHues(90, 0.5, TAP);
        // At 1.2 radii the point is beyond the ring, and the touch changes nothing.
        touchHues(45, 1.2, TAP);
        // A press in the disc at 0.2 radii only lands there; the dialog closes on the lift that
        // follows.
        touchHues(0, 0.2, MotionEvent.ACTION_DOWN);
        assertTrue(dialog.isShowing());
        touchHues(0, 0.2, MotionEvent.ACTION_UP);
        assertFalse(dialog.isShowing());
        assertEquals(Color.MAGENTA, color(root.getBackground()));
    }
}
