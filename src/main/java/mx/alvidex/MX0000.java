/*
 * Shows a colour surface whose background the user sets from sixteen swatches, from two typed hex
 * colours, or from a colour dialog, with every other action reached through gestures and popups.
 * onCreate wires the swatches and preloads gradients and animations. onTouchEvent turns a swipe or
 * a long hold on the bare surface into showing or hiding the system bars, opening the MX1001
 * dialog, or opening one of two popups built from the same mx1000 layout. The popups relabel and
 * rewire that layout's text views, and their clicks and long presses go to shared listener classes
 * that branch on view id. Builders, listeners and watchers share the activity's view arrays, so a
 * popup must be built before its entries can be used.
 */
package mx.alvidex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Random;

/**
 * Holds all state in instance fields and arrays sized 0xff, of which only low slots are used; the
 * inner listener classes own no state and reach these fields through MX0000.this.
 */
public class MX0000 extends Activity {

    /**
     * Target of every colour action: swatch clicks, long-press gradients, typed colours and the
     * dialog callback all replace its background.
     */
    private LinearLayout rootLayout;
    /**
     * Only slots 0 to 2 are loaded, and only slot 2 is played, on an edit field whose text is too
     * short to apply.
     */
    private Animation [] animations = new Animation [(0xff)];
    /**
     * Slot 0 holds the root of the main or edit popup and slot 1 the root of the info or help
     * popup, except that showEditPopup first stores a sub-layout in slot 1; slots 2 and 3 hold
     * sub-layouts shown or hidden when a popup opens.
     */
    private LinearLayout [] popupLayouts = new LinearLayout[0xff];
    /**
     * Slots 0 to 15 back the swatch long presses, 0x10 and 0x11 are filled in onCreate, and 0x12
     * is replaced each time a plain click on the gradient entry applies typed colours.
     */
    private GradientDrawable[] gradients = new GradientDrawable[0xff];
    /**
     * Holds the most recent MX1001 opened by a left swipe; each swipe makes a new one.
     */
    private MX1001 dialog;
    private Context context;
    /**
     * Refers to the popup last built by showMainPopup or showEditPopup, which is the one the close
     * entry dismisses.
     */
    PopupWindow mainPopup;
    /**
     * Refers to the info or help popup last opened from the main popup, shown on top of it.
     */
    PopupWindow secondPopup;
    /**
     * Its current default text colour seeds the MX1001 dialog, and it is hidden and shown together
     * with the system bars.
     */
    private TextView infoText;
    /**
     * Hidden and shown together with infoText whenever the system bars change.
     */
    private View bottomBar;
    /**
     * Coordinates of the last ACTION_DOWN and ACTION_UP; the down pair stays until the next press,
     * so each up is compared with the press that began it.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    /**
     * Slots 0 and 1 are the top and bottom hex fields of the edit popup; they stay null until
     * showEditPopup runs, and each new edit popup replaces them.
     */
    EditText[] editTexts = new EditText[0xff];
    ImageView[] imageViews = new ImageView[0xff];
    /**
     * Slots 0 to 15 are the swatches in id order mxb0000 to mxb000f; slot 16 is a second view that
     * takes the other typed colour in the two-colour mode and is hidden by each gradient or dialog
     * colour.
     */
    private View[] views = new View[0xff];
    /**
     * Shared by all popups: each builder rebinds the slots it uses to views in its own popup, so
     * after the info or help popup opens, slots 0 and 1 no longer point into the main popup.
     */
    private TextView[] textViews = new TextView[0xff];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, which would otherwise find
        // nothing.
        setContentView(R.layout.mx0000);
        // Kept for the MX1001 constructor call in onTouchEvent.
        this.context = this;

        // Slots 0 to 15 pair with swatches mxb0000 to mxb000f for a long press. Slots 0 to 14 run
        // top to bottom into white, starting at black and rising by 0x10 per channel up to
        // 0xE0E0E0. Slot 15 runs from white to black.
        gradients[0] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF000000,0xFFFFFFFF});
        gradients[1] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF101010,0xFFFFFFFF});
        gradients[2] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF202020,0xFFFFFFFF});
        gradients[3] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF303030,0xFFFFFFFF});
        gradients[4] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF404040,0xFFFFFFFF});
        gradients[5] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF505050,0xFFFFFFFF});
        gradients[6] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF606060,0xFFFFFFFF});
        gradients[7] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF707070,0xFFFFFFFF});
        gradients[8] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF808080,0xFFFFFFFF});
        gradients[9] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF909090,0xFFFFFFFF});
        gradients[10] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFA0A0A0,0xFFFFFFFF});
        gradients[11] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFB0B0B0,0xFFFFFFFF});
        gradients[12] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFC0C0C0,0xFFFFFFFF});
        gradients[13] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFD0D0D0,0xFFFFFFFF});
        gradients[14] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFE0E0E0,0xFFFFFFFF});
        gradients[15] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFFFFFFF,0xFF000000});

        gradients[0x10] = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {0xFFFF0000,0xFF0000FF,0xFF00FF00});
        gradients[0x11] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFFF0000,0xFF0000FF,0xFF00FF00});


        rootLayout = (LinearLayout) findViewById(R.id.mxll0000);
        views[0] = findViewById(R.id.mxb0000);
        views[1] = findViewById(R.id.mxb0001);
        views[2] = findViewById(R.id.mxb0002);
        views[3] = findViewById(R.id.mxb0003);
        views[4] = findViewById(R.id.mxb0004);
        views[5] = findViewById(R.id.mxb0005);
        views[6] = findViewById(R.id.mxb0006);
        views[7] = findViewById(R.id.mxb0007);
        views[8] = findViewById(R.id.mxb0008);
        views[9] = findViewById(R.id.mxb0009);
        views[10] = findViewById(R.id.mxb000a);
        views[11] = findViewById(R.id.mxb000b);
        views[12] = findViewById(R.id.mxb000c);
        views[13] = findViewById(R.id.mxb000d);
        views[14] = findViewById(R.id.mxb000e);
        views[15] = findViewById(R.id.mxb000f);
        // mxv0000 is the second colour panel, driven by the typed-colour entries and hidden by
        // gradients and the dialog callback.
        views[16] = findViewById(R.id.mxv0000);
        infoText = (TextView) findViewById(R.id.mxtv0000);
        bottomBar = findViewById(R.id.mxhsv0000);

        // Each swatch gets a colour resource with the same suffix as its id, and MainClickListener
        // maps that id to the same resource, so a click paints the root with the colour the swatch
        // already shows.
        views[0].setOnClickListener(new MainClickListener());
        views[0].setBackgroundResource(R.color.mx0000);
        views[1].setOnClickListener(new MainClickListener());
        views[1].setBackgroundResource(R.color.mx0001);
        views[2].setOnClickListener(new MainClickListener());
        views[2].setBackgroundResource(R.color.mx0002);
        views[3].setOnClickListener(new MainClickListener());
        views[3].setBackgroundResource(R.color.mx0003);
        views[4].setOnClickListener(new MainClickListener());
        views[4].setBackgroundResource(R.color.mx0004);
        views[5].setOnClickListener(new MainClickListener());
        views[5].setBackgroundResource(R.color.mx0005);
        views[6].setOnClickListener(new MainClickListener());
        views[6].setBackgroundResource(R.color.mx0006);
        views[7].setOnClickListener(new MainClickListener());
        views[7].setBackgroundResource(R.color.mx0007);
        views[8].setOnClickListener(new MainClickListener());
        views[8].setBackgroundResource(R.color.mx0008);
        views[9].setOnClickListener(new MainClickListener());
        views[9].setBackgroundResource(R.color.mx0009);
        views[10].setOnClickListener(new MainClickListener());
        views[10].setBackgroundResource(R.color.mx000a);
        views[11].setOnClickListener(new MainClickListener());
        views[11].setBackgroundResource(R.color.mx000b);
        views[12].setOnClickListener(new MainClickListener());
        views[12].setBackgroundResource(R.color.mx000c);
        views[13].setOnClickListener(new MainClickListener());
        views[13].setBackgroundResource(R.color.mx000d);
        views[14].setOnClickListener(new MainClickListener());
        views[14].setBackgroundResource(R.color.mx000e);
        views[15].setOnClickListener(new MainClickListener());
        views[15].setBackgroundResource(R.color.mx000f);

        // Long presses map each swatch to the gradient slot of the same index; see
        // MainLongClickListener.
        views[0].setOnLongClickListener(new MainLongClickListener());
        views[1].setOnLongClickListener(new MainLongClickListener());
        views[2].setOnLongClickListener(new MainLongClickListener());
        views[3].setOnLongClickListener(new MainLongClickListener());
        views[4].setOnLongClickListener(new MainLongClickListener());
        views[5].setOnLongClickListener(new MainLongClickListener());
        views[6].setOnLongClickListener(new MainLongClickListener());
        views[7].setOnLongClickListener(new MainLongClickListener());
        views[8].setOnLongClickListener(new MainLongClickListener());
        views[9].setOnLongClickListener(new MainLongClickListener());
        views[10].setOnLongClickListener(new MainLongClickListener());
        views[11].setOnLongClickListener(new MainLongClickListener());
        views[12].setOnLongClickListener(new MainLongClickListener());
        views[13].setOnLongClickListener(new MainLongClickListener());
        views[14].setOnLongClickListener(new MainLongClickListener());
        views[15].setOnLongClickListener(new MainLongClickListener());

        // Loaded once here; slot 2 is reused on every rejected apply, so it must stay loaded at
        // this index.
        animations[0x0] = AnimationUtils.loadAnimation(this,R.anim.mx0000);
        animations[0x1] = AnimationUtils.loadAnimation(this,R.anim.mx0001);
        animations[0x2] = AnimationUtils.loadAnimation(this,R.anim.mx0002);
    }
    /**
     * Classifies a gesture by comparing the ACTION_UP point with the last ACTION_DOWN point
     * against a 50 pixel threshold, and falls through to a hold check when no axis moved far
     * enough. Touches consumed by child views such as the swatches never arrive here, since
     * Activity.onTouchEvent only sees events no view handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Both ends go into fields because DOWN and UP arrive in separate calls.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            x1=event.getX();
            y1=event.getY();
        }
        if(event.getAction() == MotionEvent.ACTION_UP){
            x2 = event.getX();
            y2 = event.getY();
            // Vertical moves are tested before horizontal ones, so a diagonal swipe counts as
            // vertical. Example: down at (100,400) and up at (300,300) gives y1 - y2 = 100, so the
            // bars are shown even though x moved 200.
            if ((y1 - y2) > 50) {
                showSystemUi();
            } else if((y2 - y1) > 50){
                hideSystemUi();
            }else if ((x1 - x2) > 50) {
                dialog = new MX1001(context,infoText.getTextColors().getDefaultColor(),getResources().getString(R.string.mx0002),new ColorChangeListener());
                dialog.show();

            } else if ((x2 - x1) > 50) {
                showMainPopup();

            } else if(event.getEventTime() - event.getDownTime() > 500){
                showEditPopup();
            }
        }
        // The base result is returned, so this method adds no consumption of its own.
        return super.onTouchEvent(event);
    }

    /**
     * Hides the bars in a way that depends on the API level and hides infoText and bottomBar in
     * both branches; on API 11 and below neither branch runs, so nothing changes.
     */
    private void hideSystemUi(){
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            getWindow().getDecorView().setSystemUiVisibility(0x8);
            infoText.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // From API 19 on, the sticky immersive flag lets an edge swipe reveal the bars briefly
            // while the fullscreen and hide-navigation flags stay set.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            infoText.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
    }
    /**
     * Clears the system UI flags and restores both panels; the two branches do the same, so only
     * API 11 and below differs, where nothing is done.
     */
    private void showSystemUi(){
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            infoText.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            infoText.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds a fresh popup from mx1000 on each call and reassigns mainPopup, so a popup opened
     * earlier is no longer reachable through the field. Here the layout is labelled as a menu
     * whose entries 4 to 7 close the popup, open the info popup, open the help popup and exit.
     */
    private void showMainPopup(){
        popupLayouts[0x0] = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.mx1000,null);
        mainPopup = new PopupWindow(findViewById(R.id.mxll0000), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainPopup.setContentView(popupLayouts[0x0]);
        mainPopup.setAnimationStyle(R.style.mxa0000);
        // A tap outside closes the popup given the background drawable set below, and focusable
        // lets it take key input, including the back key.
        mainPopup.setOutsideTouchable(true);
        mainPopup.setClippingEnabled(false);
        mainPopup.setFocusable(true);
        mainPopup.setBackgroundDrawable(new BitmapDrawable());
        // The views are looked up after showing, which works because the content view already
        // holds them from inflation.
        mainPopup.showAtLocation(popupLayouts[0x0], Gravity.CENTER, 0, 0);

        // Slots 2 and 3 are not rebound here, so they still point at views of an earlier edit
        // popup if one was opened.
        textViews[0x0] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1000);
        textViews[0x1] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1001);
        textViews[0x4] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1004);
        textViews[0x5] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1005);
        textViews[0x6] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1006);
        textViews[0x7] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1007);

        textViews[0x0].setText(R.string.mx0001);

        // The body gets a larger size and extra bottom padding; in the edit popup the same view
        // gets size 18 but keeps its layout padding.
        textViews[0x1].setText(R.string.mx0004);
        textViews[0x1].setTextSize(18);
        textViews[0x1].setPadding(30,30,30,60);

        textViews[0x4].setText(R.string.mx0005);
        textViews[0x5].setText(R.string.mx0002);
        textViews[0x6].setText(R.string.mx000d);
        textViews[0x7].setText(R.string.mx0006);

        // All four entries share MainClickListener, which tells them apart by id.
        textViews[0x4].setOnClickListener(new MainClickListener());
        textViews[0x5].setOnClickListener(new MainClickListener());
        textViews[0x6].setOnClickListener(new MainClickListener());
        textViews[0x7].setOnClickListener(new MainClickListener());
    }
    /**
     * Reuses the mainPopup field and the mx1000 layout, reveals the two sub-layouts and binds
     * editTexts 0 and 1, which the listeners and watchers read. Because mainPopup is reassigned,
     * the close entry dismisses this popup while it is the last one built.
     */
    private void showEditPopup(){
        popupLayouts[0x0] = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.mx1000,null);
        mainPopup = new PopupWindow(findViewById(R.id.mxll0000), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainPopup.setContentView(popupLayouts[0x0]);
        mainPopup.setAnimationStyle(R.style.mxa0000);
        mainPopup.setOutsideTouchable(true);
        mainPopup.setClippingEnabled(false);
        mainPopup.setFocusable(true);
        mainPopup.setBackgroundDrawable(new BitmapDrawable());
        mainPopup.showAtLocation(popupLayouts[0x0], Gravity.CENTER, 0, 0);

        textViews[0x0] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1000);
        textViews[0x1] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1001);
        textViews[0x2] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1002);
        textViews[0x3] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1003);
        textViews[0x4] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1004);
        textViews[0x5] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1005);
        textViews[0x6] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1006);
        textViews[0x7] = (TextView) popupLayouts[0x0].findViewById(R.id.mxtv1007);

        // The listeners read these two slots, so any entry that applies or randomises colours
        // depends on this popup having been built first.
        editTexts[0x0] = (EditText) popupLayouts[0x0].findViewById(R.id.mxet1000);
        editTexts[0x1] = (EditText) popupLayouts[0x0].findViewById(R.id.mxet1001);
        popupLayouts[0x1] = (LinearLayout) popupLayouts[0x0].findViewById(R.id.mxll1001);
        popupLayouts[0x2] = (LinearLayout) popupLayouts[0x0].findViewById(R.id.mxll1002);

        textViews[0x0].setText(R.string.mx0008);
        textViews[0x1].setText(R.string.mx000a);
        textViews[0x1].setTextSize(18);
        textViews[0x2].setText(R.string.mx000f);
        // Both random-colour entries share one label.
        textViews[0x3].setText(R.string.mx000f);
        // Entry 4 keeps its close action through MainClickListener, and entry 7 is hidden so no
        // exit entry appears in this popup.
        textViews[0x4].setText(R.string.mx0006);
        textViews[0x5].setText(R.string.mx000b);
        textViews[0x6].setText(R.string.mx000c);
        textViews[0x7].setVisibility(View.GONE);

        popupLayouts[0x1].setVisibility(View.VISIBLE);
        popupLayouts[0x2].setVisibility(View.VISIBLE);

        // A watcher is added on each build, but the fields are freshly inflated each time too, so
        // each field carries one watcher.
        editTexts[0x0].addTextChangedListener(new TopEditWatcher());
        editTexts[0x1].addTextChangedListener(new BottomEditWatcher());

        // Entries 2 and 3 fill the top and bottom fields with random colours on click and clear
        // them on long press.
        textViews[0x2].setOnClickListener(new MainClickListener());
        textViews[0x3].setOnClickListener(new MainClickListener());
        textViews[0x4].setOnClickListener(new MainClickListener());
        // Entries 5 and 6 apply the typed colours: a click goes to SecondaryClickListener and a
        // long press to MainLongClickListener, which use the two fields in opposite order.
        textViews[0x5].setOnClickListener(new SecondaryClickListener());
        textViews[0x6].setOnClickListener(new SecondaryClickListener());

        textViews[0x2].setOnLongClickListener(new MainLongClickListener());
        textViews[0x3].setOnLongClickListener(new MainLongClickListener());
        textViews[0x5].setOnLongClickListener(new MainLongClickListener());
        textViews[0x6].setOnLongClickListener(new MainLongClickListener());
    }
    /**
     * Opens a second popup over the current one from the same layout, reusing popupLayouts slot 1
     * and textViews 0 and 1 for its own views, and hides the mxll1003 sub-layout.
     */
    private void showInfoPopup(){
        popupLayouts[0x1] = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.mx1000,null);
        secondPopup = new PopupWindow(findViewById(R.id.mxll0000), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        secondPopup.setContentView(popupLayouts[0x1]);
        secondPopup.setAnimationStyle(R.style.mxa0000);
        secondPopup.setOutsideTouchable(true);
        secondPopup.setClippingEnabled(false);
        secondPopup.setFocusable(true);
        secondPopup.setBackgroundDrawable(new BitmapDrawable());
        secondPopup.showAtLocation(popupLayouts[0x1], Gravity.CENTER, 0, 0);

        textViews[0x0] = (TextView) popupLayouts[0x1].findViewById(R.id.mxtv1000);
        textViews[0x1] = (TextView) popupLayouts[0x1].findViewById(R.id.mxtv1001);

        popupLayouts[0x3] = (LinearLayout) popupLayouts[0x1].findViewById(R.id.mxll1003);
        popupLayouts[0x3].setVisibility(View.GONE);

        textViews[0x0].setText(R.string.mx0002);
        textViews[0x1].setText(R.string.mx0003);
    }
    /**
     * Matches showInfoPopup except for its texts and body padding; both write secondPopup, so
     * opening one replaces the field's reference to the other.
     */
    private void showHelpPopup(){
        popupLayouts[0x1] = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.mx1000,null);
        secondPopup = new PopupWindow(findViewById(R.id.mxll0000), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        secondPopup.setContentView(popupLayouts[0x1]);
        secondPopup.setAnimationStyle(R.style.mxa0000);
        secondPopup.setOutsideTouchable(true);
        secondPopup.setClippingEnabled(false);
        secondPopup.setFocusable(true);
        secondPopup.setBackgroundDrawable(new BitmapDrawable());
        secondPopup.showAtLocation(popupLayouts[0x1], Gravity.CENTER, 0, 0);

        textViews[0x0] = (TextView) popupLayouts[0x1].findViewById(R.id.mxtv1000);
        textViews[0x1] = (TextView) popupLayouts[0x1].findViewById(R.id.mxtv1001);

        popupLayouts[0x3] = (LinearLayout) popupLayouts[0x1].findViewById(R.id.mxll1003);
        popupLayouts[0x3].setVisibility(View.GONE);

        textViews[0x0].setText(R.string.mx000d);
        textViews[0x1].setPadding(30,40,30,60);
        textViews[0x1].setText(R.string.mx000e);
    }
    /**
     * Returns six upper-case hex digits with no '#' or alpha, the form the edit fields and apply
     * entries expect. Each channel is drawn from 0 to 255 and padded to two digits, so the result
     * is always six long. Example: 10, 255 and 0 give A, FF and 0, padded to 0AFF00.
     */
    public static String randomHexColor(){
        String pRed,pGreen,pBlue;
        final Random rand = new Random();
        pRed = Integer.toHexString(rand.nextInt(0x100)).toUpperCase();
        pGreen  = Integer.toHexString(rand.nextInt(0x100)).toUpperCase();
        pBlue = Integer.toHexString(rand.nextInt(0x100)).toUpperCase();
        // Values below 16 give a single hex digit; without padding the string would fall short of
        // six characters.
        if(pRed.length() == 0x1){
            pRed = "0" + pRed;
        }
        if(pGreen.length() == 0x1){
            pGreen = "0" + pGreen;
        }
        if(pBlue.length() == 0x1){
            pBlue = "0" + pBlue;
        }
        return pRed + pGreen + pBlue;
    }
    /**
     * Opens the main popup instead of calling the base method, so the back key does not finish the
     * activity here; leaving goes through the exit entry.
     */
    @Override
    public void onBackPressed(){
        showMainPopup();
    }
    /**
     * Serves both the swatches and the popup entries, dispatching on the view id; ids with no case
     * do nothing.
     */
    private class MainClickListener implements  View.OnClickListener{
        private final MX0000 activity = MX0000.this;
        @Override
        public void onClick(View view) {
            switch(view.getId()){
                // Each swatch id maps to the colour resource with the same suffix, replacing any
                // gradient on the root.
                case R.id.mxb0000: activity.rootLayout.setBackgroundResource(R.color.mx0000);break;
                case R.id.mxb0001: activity.rootLayout.setBackgroundResource(R.color.mx0001);break;
                case R.id.mxb0002: activity.rootLayout.setBackgroundResource(R.color.mx0002);break;
                case R.id.mxb0003: activity.rootLayout.setBackgroundResource(R.color.mx0003);break;
                case R.id.mxb0004: activity.rootLayout.setBackgroundResource(R.color.mx0004);break;
                case R.id.mxb0005: activity.rootLayout.setBackgroundResource(R.color.mx0005);break;
                case R.id.mxb0006: activity.rootLayout.setBackgroundResource(R.color.mx0006);break;
                case R.id.mxb0007: activity.rootLayout.setBackgroundResource(R.color.mx0007);break;
                case R.id.mxb0008: activity.rootLayout.setBackgroundResource(R.color.mx0008);break;
                case R.id.mxb0009: activity.rootLayout.setBackgroundResource(R.color.mx0009);break;
                case R.id.mxb000a: activity.rootLayout.setBackgroundResource(R.color.mx000a);break;
                case R.id.mxb000b: activity.rootLayout.setBackgroundResource(R.color.mx000b);break;
                case R.id.mxb000c: activity.rootLayout.setBackgroundResource(R.color.mx000c);break;
                case R.id.mxb000d: activity.rootLayout.setBackgroundResource(R.color.mx000d);break;
                case R.id.mxb000e: activity.rootLayout.setBackgroundResource(R.color.mx000e);break;
                case R.id.mxb000f: activity.rootLayout.setBackgroundResource(R.color.mx000f);break;
                // Random colours are always six characters, so setting them also makes the field's
                // watcher recolour its text.
                case R.id.mxtv1002: activity.editTexts[0x0].setText(randomHexColor());break;
                case R.id.mxtv1003: activity.editTexts[0x1].setText(randomHexColor());break;
                // Closes whichever popup mainPopup last referred to.
                case R.id.mxtv1004: activity.mainPopup.dismiss();break;
                case R.id.mxtv1005: activity.showInfoPopup();break;
                case R.id.mxtv1006: activity.showHelpPopup();break;
                // Tries to finish this activity and those below it in the same task, falling back
                // to finishing only this one if that call throws an Exception.
                case R.id.mxtv1007: {
                    try{
                        activity.finishAffinity();
                    }catch(Exception e){
                        activity.finish();
                    }
                }break;
            }
        }
    }
    /**
     * Long presses on swatches apply the preset gradients, on the random entries clear a field,
     * and on the apply entries use the typed colours in the reverse order of
     * SecondaryClickListener. It returns true for every view, so the press is consumed and no
     * click follows it.
     */
    private class MainLongClickListener implements View.OnLongClickListener{
        private final MX0000 activity = MX0000.this;
        @Override
        public boolean onLongClick(View view) {
            switch(view.getId()){
                case R.id.mxb0000: activity.rootLayout.setBackground(activity.gradients[0x0]);break;
                case R.id.mxb0001: activity.rootLayout.setBackground(activity.gradients[0x1]);break;
                case R.id.mxb0002: activity.rootLayout.setBackground(activity.gradients[0x2]);break;
                case R.id.mxb0003: activity.rootLayout.setBackground(activity.gradients[0x3]);break;
                case R.id.mxb0004: activity.rootLayout.setBackground(activity.gradients[0x4]);break;
                case R.id.mxb0005: activity.rootLayout.setBackground(activity.gradients[0x5]);break;
                case R.id.mxb0006: activity.rootLayout.setBackground(activity.gradients[0x6]);break;
                case R.id.mxb0007: activity.rootLayout.setBackground(activity.gradients[0x7]);break;
                case R.id.mxb0008: activity.rootLayout.setBackground(activity.gradients[0x8]);break;
                case R.id.mxb0009: activity.rootLayout.setBackground(activity.gradients[0x9]);break;
                case R.id.mxb000a: activity.rootLayout.setBackground(activity.gradients[0xa]);break;
                case R.id.mxb000b: activity.rootLayout.setBackground(activity.gradients[0xb]);break;
                case R.id.mxb000c: activity.rootLayout.setBackground(activity.gradients[0xc]);break;
                case R.id.mxb000d: activity.rootLayout.setBackground(activity.gradients[0xd]);break;
                case R.id.mxb000e: activity.rootLayout.setBackground(activity.gradients[0xe]);break;
                case R.id.mxb000f: activity.rootLayout.setBackground(activity.gradients[0xf]);break;
                // Clearing makes the length 0, so the watcher leaves the field's text colour as it
                // was.
                case R.id.mxtv1002: activity.editTexts[0x0].getText().clear();break;
                case R.id.mxtv1003: activity.editTexts[0x1].getText().clear();break;
                case R.id.mxtv1005: {
                    // Unlike SecondaryClickListener, these texts are not trimmed, so surrounding
                    // spaces count toward the length.
                    String target1 = activity.editTexts[0x0].getText().toString();
                    String target2 = activity.editTexts[0x1].getText().toString();
                    // The top field is checked first, so when both are short only the top one is
                    // animated. A colour is applied only when both fields have more than five
                    // characters and at least one has exactly six. Example: top FF0000 and bottom
                    // 0000FF make the root red and the second panel blue.
                    if(target1.length() <= 0x5){
                        activity.editTexts[0x0].startAnimation(activity.animations[0x2]);
                    }else if( target2.length() <= 0x5){
                        activity.editTexts[0x1].startAnimation(activity.animations[0x2]);
                    }else {
                        // The non-short-circuit | evaluates both sides, giving the same result as
                        // || here.
                        if((target1.length() == 0x6)|(target2.length() == 0x6)){
                            activity.views[0x10].setVisibility(View.VISIBLE);
                            activity.rootLayout.setBackgroundColor(Color.parseColor("#ff" + target1));
                            activity.views[0x10].setBackgroundColor(Color.parseColor("#ff" + target2));
                        }
                    }
                }break;
                // The gradient runs from the bottom field's colour at the top to the top field's
                // colour below, and is built fresh rather than kept in gradients. Example: top
                // FF0000 and bottom 0000FF give blue above red.
                case R.id.mxtv1006: {
                    String target1 = activity.editTexts[0x0].getText().toString();
                    String target2 = activity.editTexts[0x1].getText().toString();
                    if(target1.length() <= 0x5){
                        activity.editTexts[0x0].startAnimation(activity.animations[0x2]);
                    }else if( target2.length() <= 0x5){
                        activity.editTexts[0x1].startAnimation(activity.animations[0x2]);
                    }else {
                        if ((target1.length() == 0x6) | (target2.length() == 0x6)) {
                            // The second panel is hidden, as in every gradient and dialog case.
                            activity.views[0x10].setVisibility(View.GONE);
                            activity.rootLayout.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{Color.parseColor("#ff" + target2),Color.parseColor("#ff" + target1)}));
                        }
                    }
                }break;
            }
            return true;
        }
    }
    /**
     * Handles plain clicks on the two apply entries with trimmed texts, placing the colours in the
     * opposite order to the long-press versions.
     */
    private class SecondaryClickListener implements View.OnClickListener{
        private final MX0000 activity = MX0000.this;
        @Override
        public void onClick(View view) {
            // Trimming means " FF0000 " counts as six characters; both fields are read before the
            // switch, so they must already be bound.
            final String target1 = activity.editTexts[0x0].getText().toString().trim();
            final String target2 = activity.editTexts[0x1].getText().toString().trim();
            switch(view.getId()){
                case R.id.mxtv1005: {
                    if(target1.length() <= 0x5) {
                        activity.editTexts[0x0].startAnimation(activity.animations[0x2]);
                    }else if(target2.length() <= 0x5) {
                        activity.editTexts[0x1].startAnimation(activity.animations[0x2]);
                    }else{
                        // Example: top FF0000 and bottom 0000FF make the root blue and the second
                        // panel red, the reverse of a long press.
                        if((target1.length() == 0x6)|(target2.length() == 0x6)) {
                            activity.views[0x10].setVisibility(View.VISIBLE);
                            activity.rootLayout.setBackgroundColor(Color.parseColor("#ff" + target2));
                            activity.views[0x10].setBackgroundColor(Color.parseColor("#ff" + target1));
                        }
                    }
                }break;
                case R.id.mxtv1006: {
                    if(target1.length() <= 0x5) {
                        activity.editTexts[0x0].startAnimation(activity.animations[0x2]);
                    }else if(target2.length() <= 0x5) {
                        activity.editTexts[0x1].startAnimation(activity.animations[0x2]);
                    }else{
                        if((target1.length() == 0x6)|(target2.length() == 0x6)) {
                            activity.views[0x10].setVisibility(View.GONE);
                            // Runs from the top field's colour at the top to the bottom field's
                            // colour below, stored in slot 0x12 and replacing the previous one.
                            activity.gradients[0x12] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{Color.parseColor("#ff" + target1),Color.parseColor("#ff" + target2)});
                            activity.rootLayout.setBackgroundDrawable(activity.gradients[0x12]);
                        }
                    }
                }break;
            }
        }
    }
    /**
     * Only onTextChanged acts; the other two callbacks are required by TextWatcher and left empty.
     */
    private class TopEditWatcher implements TextWatcher{
        private final MX0000 activity = MX0000.this;
        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Only a text of exactly six characters is read, as
            // RRGGBB behind an opaque "ff" alpha, so "00FF00" becomes "#ff00FF00" and colours the
            // field's own text. Any other length leaves the previous text colour in place.
            if(charSequence.length() == 0x6){
                activity.editTexts[0x0].setTextColor(Color.parseColor("#ff" + charSequence));
            }
        }
    }
    /**
     * Matches TopEditWatcher but recolours the bottom field with its own six-character text.
     */
    private class BottomEditWatcher implements TextWatcher{
        private final MX0000 activity = MX0000.this;
        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if(charSequence.length() == 0x6){
                activity.editTexts[0x1].setTextColor(Color.parseColor("#ff" + charSequence));
            }
        }
    }
    /**
     * Receives the colour passed to colorChanged by MX1001 and applies it as a solid root
     * background, hiding the second panel first.
     */
    class ColorChangeListener implements MX1001.OnColorChangedListener{
        private final MX0000 activity = MX0000.this;
        @Override
        public void colorChanged(int newColor) {
            activity.views[0x10].setVisibility(View.GONE);
            activity.rootLayout.setBackgroundColor(newColor);
        }
    }
}
