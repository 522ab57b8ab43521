/*
 * Drives a full-screen menu of five items between two ad banners, and hosts four sub-pages.
 * Currentscreen decides which page paint, keyPressed and every pointer handler forward to.
 * Selection indices run from selectedMenuMinValue to selectedMenuMaxValue: 0 and MaxMenuItem + 1
 * stand for the banners, and 1 to 5 for the items. Layout fields are derived from the screen size
 * and the scaled images, first in the constructor and again in sizeChanged, which also pushes the
 * new size into the sub-pages. Banner images and URLs are static; they start as defaults and are
 * replaced by what GetAds delivers through the AdsObserver callbacks.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class MenuCanvas extends Canvas implements AdsObserver {

    /**
     * Screen ids 1 to 5 for Currentscreen; each value picks the page that paint and the input
     * handlers forward to.
     */
    int MScreen = 1;
    int HScreen = MScreen + 1;
    int AScreen = HScreen + 1;
    int DScreen = AScreen + 1;
    int MOScreen = DScreen + 1;
    /**
     * Height in pixels of the touch zones for the top and bottom banners, and also the height the
     * default banner is scaled to.
     */
    int AdsHight = 50;
    Timer AnimationTimer;
    int Currentscreen = MScreen;
    //Menu
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * These initializers run before the constructor's setFullScreenMode call, so the constructor
     * reads the size again and recomputes the start positions once the item images exist.
     */
    int screenH = this.getHeight();
    int screenW = this.getWidth();
    int MaxMenuItem = 5;
    Image MenuImage[] = new Image[MaxMenuItem];
    Image MenuImageSelected[] = new Image[MaxMenuItem];
    int OneMenuHight = 30;
    /**
     * Static, so every instance shares the gap chosen for the current screen height: 0 at 240 px
     * or less, 5 above.
     */
    static int MenuGap = 5;
    int StartPosXMenuItem = screenW / 2;
    int StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
    int selectedMenu = 1;
    //Menu Ended
    //Ads
    boolean isAsdOn[] = {true, true};
    static String addURL = "";
    static String addURL1 = "";
    static Image addImg = null;
    static Image addImg1 = null;
    /**
     * Pixels by which the top banner is pushed up and the bottom banner pushed down, partly off
     * screen; 15 at heights up to 240, otherwise 0.
     */
    static int AdsHeightDisplacement = 0;
    ApplicationMidlet AppMidlet;
    private GetAds getAds = null;
    //Ads end
    //Menu
    private final ModeSelectionPage MOPage;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    public final TextWriter textWrite;
    public static Image topAdd, bottomAdd, messageBox;
    public static String topAddURL = "", bottomAddURL = "";
    private int count;
    String MenuData[][] = {
        {"Start",
            "Disclaimer",
            "Help",
            "About",
            "Exit"
        }
    };
    static Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
//WRAPPER Ad
    WrapperAd wrapperAd;

    //Constructor
    public MenuCanvas(ApplicationMidlet m) {
        this.setFullScreenMode(true);
        textWrite = new TextWriter();
        AppMidlet = m;
        screenH = this.getHeight();
        screenW = this.getWidth();
        addImg1 = addImg = LoadingCanvas.HomeaddImg;

        addURL = addURL1 = "http://www.adpublisher.example/";
        wrapperAd = new WrapperAd();

        // For example, a 240 px high screen gets a 15 px banner shift, no gap and the small font.
        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
            MenuGap = 0;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            MenuGap = 5;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }

        // The sub-pages must exist before LoadImage runs, because it also loads their images.
        MOPage = new ModeSelectionPage(this);
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);

        getAds = new GetAds(AppMidlet, "YOUR_ADS_APP_ID", getWidth(), getHeight(), this, "other", "false");
        getAdd();
        // OneMenuHight is replaced by the real scaled height, so the start Y is recomputed; on
        // 240x320 the items are 40 tall and 320 / 2 - (5 * 40 + 4 * 5) / 2 = 50.
        LoadImage();
        OneMenuHight = MenuImage[0].getHeight();
        StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
        // ModeSelectionPage ran its field initializers with a zero screen size, so its layout is
        // set here from its own item count, gap and image height.
        MOPage.screenH = getHeight();
        MOPage.screenW = getWidth();
        MOPage.OneMenuHight = MOPage.MenuImage[0].getHeight();
        MOPage.StartPosYMenuItem = screenH / 2 - (MOPage.OneMenuHight * MOPage.MaxMenuItem + MOPage.MenuGap * (MOPage.MaxMenuItem - 1)) / 2;
        MOPage.StartPosXMenuItem = screenW / 2;
        startTimer();

        selectedMenuMinMaxValue();
    }

    /**
     * Starts the banner fetch; this canvas was passed to GetAds as its AdsObserver, so results
     * come back through adsReceived or adsReceivedError.
     */
    public void getAdd() {
        getAds.getAdsBannerInThread();
    }

    /**
     * The yellow fill is drawn first so the banner covers it, leaving a 2 px strip below the top
     * banner (index 0) or above the bottom one (index MaxMenuItem + 1). Any exception, such as a
     * null banner image, is swallowed and the rest of the banner drawing is skipped for that
     * frame.
     */
    private void drawAdd(Graphics g) {

        try {

            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - addImg1.getHeight() - 2 + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
            }
            // With a 50 px banner on a 240 px high screen, the bottom banner is drawn at 240 - 50
            // + 15 = 205 and the top one at -15, so 15 px of each falls off screen.
            g.drawImage(addImg1, 0, screenH - addImg1.getHeight() + AdsHeightDisplacement, 0);
            g.drawImage(addImg, 0, -AdsHeightDisplacement, 0);

        } catch (Exception ex) {
        }

    }

    /**
     * Expects element 0 to be an Image and element 1 a String, and both banners take that same
     * pair. A null image falls back to the default image and URL, and the repaint shows the result
     * at once.
     */
    public void adsReceived(Vector vector) {

        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        addImg1 = (Image) vector.elementAt(0);
        addURL1 = (String) vector.elementAt(1);
        if (addImg == null) {
            addURL = "http://www.adpublisher.example/";
            addImg = LoadingCanvas.HomeaddImg;
        }
        if (addImg1 == null) {
            addImg1 = LoadingCanvas.HomeaddImg;
            addURL1 = "http://www.adpublisher.example/";
        }
        mypaint();
    }

    /**
     * Resets both banners to the defaults without repainting; they appear at the next paint.
     */
    public void adsReceivedError(int i) {

        addURL = addURL1 = "http://www.adpublisher.example/";
        addImg1 = addImg = LoadingCanvas.HomeaddImg;
    }

    /**
     * Rebuilds every size-dependent value in the same order as the constructor, then rescales the
     * shared background, back button and default banner held by LoadingCanvas.
     */
    public void sizeChanged(int w, int h) {
        screenH = h;
        screenW = w;
        LoadImage();

        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
            MenuGap = 0;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            MenuGap = 5;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }

        OneMenuHight = MenuImage[0].getHeight();
        StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
        try {
            LoadingCanvas.background = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            System.out.println("before loading3");
            // The back image is about 20.8% of the width and 7.5% of the height, for example 50 px
            // wide on a 240 px screen; ModeSelectionPage hit-tests against these sizes.
            LoadingCanvas.back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (screenW * 0.20833333333333337), (int) (screenH * 0.075));
            // Default banner is scaled to the full width and AdsHight tall, the height used for
            // touch hit testing.
            Image oldAdd = LoadingCanvas.HomeaddImg;
            LoadingCanvas.HomeaddImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, AdsHight);
            takeRescaledBanner(oldAdd);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // The help, about and disclaimer pages only receive the new size here, because LoadImage
        // above already reloaded their images.
        HPage.screenH = h;
        HPage.screenW = w;
        DPage.screenH = h;
        DPage.screenW = w;
        APage.screenH = h;
        APage.screenW = w;




        MOPage.screenH = h;
        MOPage.screenW = w;
        MOPage.OneMenuHight = MOPage.MenuImage[0].getHeight();
        MOPage.StartPosYMenuItem = screenH / 2 - (MOPage.OneMenuHight * MOPage.MaxMenuItem + MOPage.MenuGap * (MOPage.MaxMenuItem - 1)) / 2;
        MOPage.StartPosXMenuItem = screenW / 2;
        System.out.println("FROM SIZE CHANGED MENU ITEM");
        mypaint();
    }

    /**
     * A banner that still shows the default image oldAdd takes its rescaled copy; an ad from the
     * server stays.
     */
    static void takeRescaledBanner(Image oldAdd) {
        if (addImg == oldAdd) {
            addImg = LoadingCanvas.HomeaddImg;
        }
        if (addImg1 == oldAdd) {
            addImg1 = LoadingCanvas.HomeaddImg;
        }
    }

    /**
     * With both banners on, the range is 0 to 6; turning a banner off drops its end of the range,
     * so the wrap skips it.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1] == true) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }

    }

    /**
     * Both images are about 58% of the screen width and 12.5% of its height, for example 140x40 on
     * 240x320, and one scaled pair is shared by all five slots. A failed load is only printed and
     * leaves the arrays as they were.
     */
    void LoadImage() {
        try {

            Image TempMenuImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (screenW * 0.5833333333333334), (int) (screenH * 0.125));
            Image TempMenuImageSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (screenW * 0.5833333333333334), (int) (screenH * 0.125));
            for (int i = 0; i < MaxMenuItem; i++) {
                System.out.println("Menu IMages " + i);
                MenuImage[i] = TempMenuImage;
                MenuImageSelected[i] = TempMenuImageSelected;
            }
            MOPage.loadImage();
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
    }


    /*
     * Timer To Animate the Menu Item
     */
    void startTimer() {
        // The null check stops a second call from scheduling another task; the first tick comes
        // after 5 s, then one every 500 ms. endTimer does not clear the field, so calling
        // startTimer after it schedules nothing.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new Animation(this), 5000, 500);
        }
    }

    void endTimer() {
        AnimationTimer.cancel();
    }

    /**
     * Layers are drawn back to front: a white fill, the background, the banners, and then the
     * current page on top.
     */
    public void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        drawAdd(g);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);

        if (Currentscreen == MScreen) {
            drawMenuItem(g);
        } else if (Currentscreen == HScreen) {
            HPage.draw(g);
        } else if (Currentscreen == AScreen) {
            APage.draw(g);
        } else if (Currentscreen == DScreen) {
            DPage.draw(g);
        } else if (Currentscreen == MOScreen) {
            MOPage.draw(g);
        }
    }

    private void drawBackground(Graphics g) {
        g.drawImage(LoadingCanvas.background, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Rows start at StartPosYMenuItem and step by OneMenuHight + MenuGap. The selected row
     * (selectedMenu == i + 1) uses the highlighted image with white text, and the others use black
     * text. Text is centred on the image, so on a 40 px image with a 16 px font it sits 12 px
     * below the row top.
     */
    private void drawMenuItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;

        for (int i = 0; i < MaxMenuItem; i++) {

            if (selectedMenu == i + 1) {
                g.drawImage(MenuImageSelected[i], screenW / 2, menuYPosition, Graphics.HCENTER | Graphics.TOP);
                g.setFont(MenuFont);
                g.setColor(255, 255, 255);
            } else {
                g.drawImage(MenuImage[i], screenW / 2, menuYPosition, Graphics.HCENTER | Graphics.TOP);
                g.setFont(MenuFont);
                g.setColor(0, 0, 0);
            }
          g.drawString(MenuData[0][i], screenW / 2, menuYPosition + MenuImage[0].getHeight() / 2 - MenuFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
 

            menuYPosition = menuYPosition + MenuGap + OneMenuHight;
        }
    }

    /**
     * serviceRepaints blocks until the queued paint has run, so callers see the updated screen
     * when this returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Key -1 moves up, -2 moves down and -5 activates the selection; other codes are ignored.
     */
    public void keyPresssedMenu(int keycode) {
        System.out.println("selectedMenu =" + selectedMenu);
        switch (keycode) {
            case -1:
                HandleUp();
                break;
            case -2:
                HandleDown();
                break;
            case -5:
                HandelOKKey();
                break;
        }
    }

    /**
     * Every key repaints afterwards, whichever page handled it.
     */
    protected void keyPressed(int keycode) {
        if (Currentscreen == MScreen) {
            keyPresssedMenu(keycode);
        } else if (Currentscreen == HScreen) {
            HPage.keyPressed(keycode);
        } else if (Currentscreen == AScreen) {
            APage.keyPressed(keycode);
        } else if (Currentscreen == DScreen) {
            DPage.keyPressed(keycode);
        } else if (Currentscreen == MOScreen) {
            MOPage.keyPressed(keycode);
        }
        mypaint();
    }

    /**
     * With both banners on, moving up from 0 wraps to 6 and moving down from 6 wraps to 0.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleRight() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {
        Currentscreen = AScreen;
    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }

    /**
     * Hands the display to wrapperAd after preparing it with AdsForm(AppMidlet, false).
     */
    void ExitApp() {
        wrapperAd.AdsForm(AppMidlet, false);
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
    }

    /**
     * Index 0 opens addURL1 and index MaxMenuItem + 1 opens addURL; 1 to 5 follow the order of MenuData.
     */
    private void HandelOKKey() {
        // Any other index, including -1 from a touch outside the rows, does nothing.
        if (selectedMenu == 0) {
            openBottumURl();
        } else if (selectedMenu == 1) {
            OpenGameFirstPage();
        } else if (selectedMenu == 2) {
            ShowDisclamer();
        } else if (selectedMenu == 3) {
            ShowHelp();
        } else if (selectedMenu == 4) {
            ShowAbout();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == MaxMenuItem + 1) {
            openTopURl();
        }
    }

    /**
     * A platformRequest failure is only printed, and the menu stays as it is.
     */
    void openBottumURl() {
        try {
            AppMidlet.platformRequest(addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void openTopURl() {
        try {
            AppMidlet.platformRequest(addURL);

        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    /**
     * Start leads to the couple selection page.
     */
    void OpenGameFirstPage() {
        Currentscreen = MOScreen;
    }

    /**
     * Touches within AdsHight of the top or bottom select a banner; elsewhere the index comes from
     * the row pitch. With start 50, item 40 and gap 5, y 140 gives (90 / 45) + 1 = 3, which is
     * Help. A touch above the first item or below the last selects none, so the release opens
     * nothing.
     */
    void calculateSelectionitem(int x, int y) {

        if (y < AdsHight) {
            System.out.println("Top ADS");
            selectedMenu = 0;
        } else if (y >= screenH - AdsHight) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
        } else if (y >= StartPosYMenuItem && y < StartPosYMenuItem + MaxMenuItem * (OneMenuHight + MenuGap)) {
            selectedMenu = ((y - StartPosYMenuItem) / (OneMenuHight + MenuGap)) + 1;
            System.out.println("selectedMenu = " + selectedMenu);
        } else {
            selectedMenu = -1;
        }
    }

    /**
     * On the main menu the press only selects an index; the release activates it.
     */
    protected void pointerPressed(int x, int y) {
        System.out.println("menu X = " + x + " y = " + y);
        if (Currentscreen == MScreen) {
            calculateSelectionitem(x, y);
        } else if (Currentscreen == HScreen) {
            HPage.pointerPressed(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerPressed(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerPressed(x, y);
        } else if (Currentscreen == MOScreen) {
            MOPage.pointerPressed(x, y);
        }
        mypaint();
    }

    /**
     * On the main menu a release acts as key -5 and activates whatever the press selected.
     */
    protected void pointerReleased(int x, int y) {
        if (Currentscreen == MScreen) {
            keyPressed(-5);
        } else if (Currentscreen == HScreen) {
            HPage.pointerReleased(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerReleased(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerReleased(x, y);
        } else if (Currentscreen == MOScreen) {
            MOPage.pointerReleased(x, y);
        }
        mypaint();
    }

    /**
     * Drags do nothing on the main menu.
     */
    protected void pointerDragged(int x, int y) {
        if (Currentscreen == MScreen) {
        } else if (Currentscreen == HScreen) {
            HPage.pointerDragged(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerDragged(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerDragged(x, y);
        } else if (Currentscreen == MOScreen) {
            MOPage.pointerDragged(x, y);
        }
        mypaint();
    }
}
