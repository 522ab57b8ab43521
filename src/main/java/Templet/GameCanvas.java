/*
 * Runs a two-name input screen that scores the pair and then shows a result page, with tappable ad
 * banners above and below the menu. Keys and taps move selectedMenu over the rows, where 0 is the
 * top banner, 1 and 2 are the name boxes, 3 is Result, 4 is Back and MaxMenuItem + 1 is the bottom
 * banner; OK or a tap then acts on the chosen row. A name row opens a Form, and commandAction
 * saves the text into the static value1 or value2 and into the row label. Validate turns both
 * names into a percentage and two words, then sets CurrentScreen to RScreen, after which paint and
 * keyPressed hand over to DrawResultPage. Images, ad banners, fonts and offsets are shared through
 * static fields of LoadingCanvas and MenuCanvas.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import src.com.moonglabs.adslib.AdsObserver;

/**
 * Gets ad data through the AdsObserver callbacks and the name Form's Ok and BACK commands through
 * commandAction.
 */
public class GameCanvas extends Canvas implements AdsObserver, CommandListener {

    Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Timer AnimationTimer;
    MenuCanvas MC;
    /**
     * These are read before full screen mode is set, so the constructor and sizeChanged read them
     * again.
     */
    int screenH = getHeight();
    int screenW = getWidth();
    /**
     * Index 0 enables the top banner and index 1 the bottom one, which widens the range that
     * selectedMenu can reach.
     */
    boolean isAsdOn[] = {
        true, true
    };
    /**
     * CurrentScreen decides what paint draws and where keyPressed sends keys.
     */
    int GScreen = 1, RScreen = 2, CurrentScreen = GScreen;
    int MaxMenuItem = 4;
    static int selectedCouple = 1;
    /**
     * 1 means the open Form edits value1, and any other value means it edits value2.
     */
    static int EditBoxFillChoice;
    ApplicationMidlet AppMidlet;
    int OneMenuHight = 30;
    static int MenuGap = 5;
    /**
     * Static, so the names last until OnBackPressed clears them; Validate needs both to be
     * non-empty.
     */
    static String value1 = "";
    static String value2 = "";
    static String NewValue1, NewValue2;
    static float Percentage;

    int StartPosXMenuItem = screenW / 2;
    /**
     * Centres four rows and three gaps vertically; with screenH 320, row height 30 and gap 5, this
     * gives 160 - 135 / 2 = 93. SetInitialValue works it out again from the image height.
     */
    int StartPosYMenuItem = screenH / 2
            - ((OneMenuHight * MaxMenuItem) + (MenuGap * (MaxMenuItem - 1))) / 2;
    int selectedMenu = 1;// 0 is the top ad

    /**
     * Entries 0 and 1 are swapped for the entered names and set back by OnBackPressed.
     */
    String[][] MenuData = {
        {
            "Your Name", "Companion Name",
            "Result",
            "Back"
        }
    };
    static Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    int selectedMenuMinValue, selectedMenuMaxValue;
    /**
     * LoadImage fills these; if loading fails they stay null and SetInitialValue, which reads
     * MenuImage[0], throws.
     */
    Image[] MenuImage = new Image[MaxMenuItem];
    Image[] MenuImageSelected = new Image[MaxMenuItem];
    DrawResultPage drawResult;
    TextField textField2;
    TextField textField3;
    TextField textField4;

    TextField textField1;
    Command cmdOk, cmdOk1, cmdBack;
    /**
     * ans1Xcord and ans2Xcord are the x positions for scrolling the two names, kept from one paint
     * to the next.
     */
    int ans1Xcord, ClipWidthFromEnd, StartTextXPosition, ans2Xcord;

    /**
     * Rebuilds everything that depends on size. LoadImage has to run before SetInitialValue, which
     * measures MenuImage[0], and the result page is given the new size before the repaint.
     */
    public void sizeChanged(int w, int h) {
        screenH = h;
        screenW = w;
        LoadImage();

        // Same 240-pixel rule as the constructor, written into MenuCanvas statics so the other
        // screens follow it.
        if (screenH <= 240) {
            MenuCanvas.AdsHeightDisplacement = 15;
            MenuCanvas.MenuGap = 0;
            MenuCanvas.MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
                    Font.SIZE_SMALL);
        } else {
            MenuCanvas.AdsHeightDisplacement = 0;
            MenuCanvas.MenuGap = 5;
            MenuCanvas.MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
                    Font.SIZE_LARGE);
        }
        try {
            LoadingCanvas.background = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            System.out.println("before loading3");
            // Scaled to a fixed share of the screen; drawBack anchors it bottom-right and
            // pointerReleased uses its size as the Back tap area.
            LoadingCanvas.back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (0.20833333333333337 * screenW), (int) (0.075 * screenH));
            Image oldAdd = LoadingCanvas.HomeaddImg;
            // The full-width banner that the ad callbacks fall back to.
            LoadingCanvas.HomeaddImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
            MenuCanvas.takeRescaledBanner(oldAdd);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        drawResult.screenH = h;
        drawResult.screenW = w;
        SetInitialValue();
        mypaint();
        selectedMenuMinMaxValue();
    }

    /**
     * Full screen mode is set first so the size read next is the full screen size used to scale
     * every image.
     */
    public GameCanvas(ApplicationMidlet appMidlet) {
        this.setFullScreenMode(true);
        screenW = getWidth();
        screenH = getHeight();

        AppMidlet = appMidlet;
        LoadImage();
        drawResult = new DrawResultPage(this, appMidlet);
        // small screens get a smaller font and no gap between menu items
        if (screenH <= 240) {
            MenuCanvas.AdsHeightDisplacement = 15;
            MenuCanvas.MenuGap = 0;
            MenuCanvas.MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
                    Font.SIZE_SMALL);
        } else {
            MenuCanvas.AdsHeightDisplacement = 0;
            MenuCanvas.MenuGap = 5;
            MenuCanvas.MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
                    Font.SIZE_LARGE);
        }
        startTimer();
        SetInitialValue();
        selectedMenuMinMaxValue();

    }

    /**
     * With a 240x320 screen the name images are 180x40, so the row height is 40 and the start is
     * 160 - (160 + 15) / 2 = 73. The text starts at x 30 and the clip starts at 35 and is 170
     * wide. This uses this class's own MenuGap, not MenuCanvas.MenuGap.
     */
    void SetInitialValue() {
        OneMenuHight = MenuImage[0].getHeight();
        StartPosYMenuItem = screenH / 2
                - ((OneMenuHight * MaxMenuItem) + (MenuGap * (MaxMenuItem - 1))) / 2;
        StartTextXPosition = (screenW - MenuImage[0].getWidth()) / 2;

        ClipWidthFromEnd = ((screenW - MenuImage[0].getWidth()) / 2) + 5;
        ans1Xcord = ans2Xcord = ClipWidthFromEnd;
    }

    /**
     * Rows 0 and 1, the name boxes, use a wider image than rows 2 and 3; each row also gets a
     * selected variant of the same size. Any load error is printed, and the entries that were not
     * filled keep their old values.
     */
    void LoadImage() {
        try {

            for (int i = 0; i < MaxMenuItem; i++) {
                if (i < 2) {
                    System.out.println("game IMages " + MenuImage[i]);
                    MenuImage[i] = LoadingCanvas.scaleImage(Image.createImage("/res/menu/2.png"), (int) (0.75 * screenW), (int) (0.125 * screenH));
                    System.out.println("game IMages " + MenuImage[i]);
                } else {
                    MenuImage[i] = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (0.5833333333333334 * screenW), (int) (0.125 * screenH));
                    System.out.println("game IMages " + MenuImage[i]);
                }
            }

            for (int i = 0; i < MaxMenuItem; i++) {
                if (i < 2) {
                    MenuImageSelected[i] = LoadingCanvas.scaleImage(Image.createImage("/res/menu/2s.png"), (int) (0.75 * screenW), (int) (0.125 * screenH));
                } else {
                    MenuImageSelected[i] = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (0.5833333333333334 * screenW), (int) (0.125 * screenH));
                }
            }

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    // The top ad is selectable as index 0 and the bottom ad as MaxMenuItem + 1
    void selectedMenuMinMaxValue() {
        // With both ads on, the range is 0 to 5; with neither, it is 1 to 4.
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Layers are drawn from back to front, and the back button is drawn last so it stays on top of
     * either screen.
     */
    public void paint(Graphics g) {
        // clearing screen
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, screenW, screenH);

        drawBackground(g);

        drawAdd(g);
        // reset the clip to the whole screen
        g.setClip(0, 0, screenW, screenH);
        g.setColor(0xFF, 0xFF, 0xFF);
        if (CurrentScreen == GScreen) {
            drawGamesection(g);
        } else if (CurrentScreen == RScreen) {
            drawResult.drawResultPage(g);
        }
        drawBack(g);
    }

    /**
     * The row matching selectedMenu (i + 1) gets the selected image. Rows move down by
     * OneMenuHight plus MenuGap, which is correct because all images are 0.125 * screenH tall.
     */
    private void drawGamesection(Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == (i + 1)) {
                g.drawImage(MenuImageSelected[i], screenW / 2, menuYPosition, Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawImage(MenuImage[i], screenW / 2, menuYPosition, Graphics.HCENTER | Graphics.TOP);
            }
            g.setFont(MenuFont);
            g.setColor(0x19, 0x19, 0x19);
            if (i < MaxMenuItem / 2) {
                // name fields scroll their text when it is wider than the box
                if (i == 0) {
                    // Marquee: the text is clipped to the box and, while its right edge passes the
                    // box end, moves 2 px left on each paint. With width 200 and an end at 210, x
                    // drops from 35 to 9, where 209 fits, and then jumps back to 35.
                    g.setClip(ClipWidthFromEnd, menuYPosition, screenW - (2 * ClipWidthFromEnd), MenuImage[i].getHeight());
                    g.drawString(MenuData[0][i], ans1Xcord, menuYPosition + (MenuImage[i].getHeight() - MenuFont.getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
                    System.out.println(ans1Xcord + MenuFont.stringWidth(MenuData[0][i]) - ClipWidthFromEnd - MenuImage[i].getWidth());
                    if (ans1Xcord + MenuFont.stringWidth(MenuData[0][i]) > StartTextXPosition + MenuImage[i].getWidth()) {
                        System.out.println("INSIDE");
                        ans1Xcord -= 2;
                    } else {
                        ans1Xcord = ClipWidthFromEnd;
                    }

                    // Resetting the clip keeps later rows and the back button from being cut off.
                    g.setClip(0, 0, screenW, screenH);
                }
                if (i == 1) {
                    g.setClip(ClipWidthFromEnd, menuYPosition, screenW - (2 * ClipWidthFromEnd), MenuImage[i].getHeight());
                    g.drawString(MenuData[0][i], ans2Xcord, menuYPosition + (MenuImage[i].getHeight() - MenuFont.getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
                    System.out.println(ans2Xcord + MenuFont.stringWidth(MenuData[0][i]) - ClipWidthFromEnd - MenuImage[i].getWidth());
                    if (ans2Xcord + MenuFont.stringWidth(MenuData[0][i]) > StartTextXPosition + MenuImage[i].getWidth()) {
                        System.out.println("INSIDE");
                        ans2Xcord -= 2;
                    } else {
                        ans2Xcord = ClipWidthFromEnd;
                    }
                    g.setClip(0, 0, screenW, screenH);
                }
            } else {
                //menu is drawn here
                g.drawString(MenuData[0][i], screenW / 2, menuYPosition + (MenuImage[i].getHeight() - MenuFont.getHeight()) / 2, Graphics.HCENTER | Graphics.TOP);
            }
            menuYPosition = menuYPosition + MenuGap + OneMenuHight;
        }
    }

    /**
     * The Form starts with the current value and allows up to 50 characters. EditBoxFillChoice
     * tells commandAction which name to update, and textField1 is replaced on each call.
     */
    private void enter_Name(String value, String Name, int FillChoice) {
        EditBoxFillChoice = FillChoice;
        Form form = new Form("Enter " + Name + " Name");
        textField1 = new TextField("", value, 50, TextField.ANY);

        form.append(textField1);
        cmdOk = new Command("Ok", Command.OK, 1);
        form.addCommand(cmdOk);
        cmdBack = new Command("BACK", Command.CANCEL, 1);
        form.addCommand(cmdBack);
        form.setCommandListener(this);
        Display.getDisplay(AppMidlet).setCurrent(form);
    }

    private void drawBackground(Graphics g) {
        g.drawImage(LoadingCanvas.background, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    private void drawGameItem(Graphics g) {
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * serviceRepaints blocks until the paint has finished, so callers see the frame drawn.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Uses the raw device key codes shown rather than game actions.
     */
    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            case -7: // right soft key
                HandleRightSoft();
                break;
            case -6: // left soft key
                HandleLeftSoft();
                break;
            case -5: // fire
                HandelOKKey();
                break;
            case -4: // right
                HandleRight();
                break;
            case -3: // left
                HandleLeft();
                break;
            case -2: // down
                HandleDown();
                break;
            case -1: // up
                HandleUp();
                break;
            default:
                break;
        }
    }

    /**
     * After every key, the screen is repainted, whichever screen handled it.
     */
    protected void keyPressed(int keyCode) {
        if (CurrentScreen == GScreen) {
            keyPresssedMenu(keyCode);
        } else {
            drawResult.keyPressed(keyCode);
        }
        mypaint();
    }

    /**
     * Moving up from the minimum wraps to the maximum; with both ads on, 0 goes to 5.
     */
    private void HandleUp() {
        System.out.println("selectedMenu :" + selectedMenu + " " + selectedMenuMinValue + " " + selectedMenuMaxValue);
        selectedMenu--;

        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }

    }

    /**
     * Moving down from the maximum wraps to the minimum; with both ads on, 5 goes to 0.
     */
    private void HandleDown() {
        System.out.println("selectedMenu :" + selectedMenu);
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
        System.out.println("selectedMenu :" + selectedMenu);
    }

    private void HandleRight() {
        System.out.println("selectedMenu :" + selectedMenu);
    }

    /**
     * Row 0 opens addURL1 and MaxMenuItem + 1 opens addURL. Only one branch can match, because
     * none of them change selectedMenu.
     */
    private void HandelOKKey() {
        System.out.println("selectedMenu :" + selectedMenu);
        if (selectedMenu == 0) {
            openBottumURl();
        }
        if (selectedMenu == 1) {
            enter_Name(value1, "Your", 1);
        }
        if (selectedMenu == 2) {
            enter_Name(value2, "Companion's", 2);
        }
        if (selectedMenu == 3) {
            Validate();
        }
        if (selectedMenu == 4) {
            OnBackPressed();
        }
        if (selectedMenu == MaxMenuItem + 1) {
            openTopURl();
        }
    }

    void HandleLeftSoft() {
    }

    void HandleRightSoft() {
        OnBackPressed();
    }

    /**
     * Guarded so only one Timer is made: the first run is after 1000 ms and then one every 500 ms.
     * After endTimer cancels it, the field is still non-null, so this does nothing.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 1000, 500);
        }
    }

    void endTimer() {
        AnimationTimer.cancel();
    }

    /**
     * A tap in the banner strips, measured with addImg's height at both edges, acts even when
     * isAsdOn turns that ad off.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < MenuCanvas.addImg.getHeight()) {
            selectedMenu = 0;
            HandelOKKey();
        } else if (y >= screenH - MenuCanvas.addImg.getHeight()) {
            selectedMenu = MaxMenuItem + 1;
            HandelOKKey();
        } else if (y >= StartPosYMenuItem && y < StartPosYMenuItem + MaxMenuItem * (OneMenuHight + MenuGap)) {
            // Maps a tap to a row with each row OneMenuHight + MenuGap tall, starting at
            // StartPosYMenuItem; with a start of 100, height 40 and gap 5, y = 190 gives 90 / 45 +
            // 1 = 3, the Result row. A tap above the first row or below the last does nothing.
            selectedMenu = ((y - StartPosYMenuItem) / (OneMenuHight + MenuGap)) + 1;
            HandelOKKey();
        }
        mypaint();
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
        // A release in the bottom-right area covered by the back image counts as Back before any
        // menu hit test, which runs only on the name screen.
        if ((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight())) {
            OnBackPressed();
        } else if (CurrentScreen == GScreen) {
            calculateSelectionitem(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    //ads parts start here
    public void adsReceived(Vector vector) {
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = LoadingCanvas.HomeaddImg;
            MenuCanvas.addURL = "http://www.studio.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = LoadingCanvas.HomeaddImg;
            MenuCanvas.addURL1 = "http://www.studio.example/";
        }
        mypaint();

    }

    /*
     * Called when an error is encountered while receiving ad data; falls back
     * to the built-in ad image and link.
     */
    public void adsReceivedError(int errorCode) {
        MenuCanvas.addImg1 = MenuCanvas.addImg = LoadingCanvas.HomeaddImg;
        MenuCanvas.addURL = "http://www.studio.example/";
        MenuCanvas.addURL1 = "http://www.studio.example/";
    }

    /**
     * The yellow box is drawn before the banner image so it shows as a highlight around it. The
     * bottom banner is always drawn, and AdsHeightDisplacement moves the banners partly off screen
     * on small screens. Any exception, such as a null image, ends ad drawing without a message.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0 && isAsdOn[0]) {
                g.setColor(0xF6, 0xEA, 0x2E);
                g.fillRect(0, 0 - MenuCanvas.AdsHeightDisplacement,
                        MenuCanvas.addImg.getWidth(),
                        MenuCanvas.addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0xF6, 0xEA, 0x2E);
                g.fillRect(0, screenH - MenuCanvas.addImg1.getHeight() - 2
                        + MenuCanvas.AdsHeightDisplacement,
                        MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1
                        .getHeight());
            }

            // draw bottom
            g.drawImage(MenuCanvas.addImg1, 0, screenH - MenuCanvas.addImg1.getHeight() + MenuCanvas.AdsHeightDisplacement, 0);
            if (isAsdOn[0]) {
                g.drawImage(MenuCanvas.addImg, 0, 0 - MenuCanvas.AdsHeightDisplacement, 0);
            }
        } catch (Exception e) {

        }
    }

    // method will work when ads touched
    void openBottumURl() {
        // If platformRequest fails, nothing else happens.
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURl() {
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }

    //working of the game starts here:
    private void Validate() {
        // The alert closes after 2 seconds and returns to this canvas.
        if ((value1.length() == 0) || (value2.length() == 0)) {
            Alert alert = new Alert("Details Missing", "Please Fill both the details", null, AlertType.INFO);
            alert.setTimeout(2000);
            Display.getDisplay(AppMidlet).setCurrent(alert, this);
        } else {
            NewValue1 = calcSingleName(value1);
            NewValue2 = calcSingleName(value2);
            // calc gives 0 to 1000, so dividing by 10 gives 0 to 100, with a floor of 10; 57
            // becomes 5.7 and is raised to 10.
            Percentage = calc() / 10f;
            if (Percentage < 10) {
                Percentage = 10;
            }
            CurrentScreen = RScreen;

        }
    }

    public float calc() {
        // Kept when selectedCouple matches none of the branches, so the percentage becomes 42;
        // ModeSelectionPage sets only 1, 2 or 3.
        int returnV = 420;
        if (selectedCouple == 1) {
            returnV = calcFM((value1 + value2));
        }
        if (selectedCouple == 2) {
            returnV = calcFF((value1 + value2));
        }
        if (selectedCouple == 3) {
            returnV = calcMM((value1 + value2));
        }
        return returnV;
    }

    /**
     * For each character of the joined uppercase names, it adds 2 and multiplies by the character
     * code, letting the int wrap on overflow. The cosine of magic / 1000 is then mapped onto 0 to
     * 1000.
     */
    public int calcFF(String names) {
        int magic = 2;
        int c1;
        String string = names.toUpperCase();
        for (int i = 0; i < string.length(); i++) {
            c1 = string.charAt(i);
            magic += 1;
            magic += 1;
            magic *= c1;
        }
        return (int) (1000.0 * (0.5 + 0.5 * Math.cos(magic / 1000.0)));
    }

    /**
     * Adds 1 and multiplies for each character, then maps the sine. For "A": (2 + 1) * 65 = 195,
     * sin(0.195) is about 0.194, and 1000 * 0.597 gives 596.
     */
    public int calcFM(String names) {
        int magic = 2, c1;
        String string = names.toUpperCase();
        for (int i = 0; i < string.length(); i++) {
            c1 = string.charAt(i);
            magic += 1;
            magic *= c1;
        }
        return (int) (1000.0 * (0.5 + 0.5 * Math.sin(magic / 1000.0)));
    }

    /**
     * Same as calcFM, except it subtracts 1 before each multiplication.
     */
    public int calcMM(String names) {
        int magic = 2, c1;
        String string = names.toUpperCase();
        for (int i = 0; i < string.length(); i++) {
            c1 = string.charAt(i);
            magic -= 1;
            magic *= c1;
        }
        return (int) (1000.0 * (0.5 + 0.5 * Math.sin(magic / 1000.0)));
    }

    /**
     * The character codes are summed and taken mod 10 to pick a word. For "AMY": 65 + 77 + 89 =
     * 231, which gives 1, "mature". The index always stays between 0 and 9.
     */
    private String calcSingleName(String name) {
        String string = name.toUpperCase();
        int magic = 0;
        for (int i = 0; i < string.length(); i++) {
            magic += string.charAt(i);
        }
        magic %= 10;
        String[] list = new String[10];
        list[0] = "romantic";
        list[1] = "mature";
        list[2] = "lucky";
        list[3] = "charismatic";
        list[4] = "witty";
        list[5] = "honest";
        list[6] = "confident";
        list[7] = "powerful";
        list[8] = "open-minded";
        list[9] = "passionate";
        return list[magic];
    }

    /**
     * The label changes only for non-empty text. Clearing a field leaves the value empty while the
     * row still shows the old name, so Validate will then warn. BACK drops the edit.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == cmdOk) {
            if (EditBoxFillChoice == 1) {
                value1 = textField1.getString();
                if (value1.length() != 0) {
                    MenuData[0][0] = value1;
                }
            } else {
                value2 = textField1.getString();
                if (value2.length() != 0) {
                    MenuData[0][1] = value2;
                }
            }
            Display.getDisplay(AppMidlet).setCurrent(this);
        }
        if (c == cmdBack) {
            Display.getDisplay(AppMidlet).setCurrent(this);
        }
    }

    /**
     * Clears both names and labels and returns to the name screen before handing control to the
     * midlet's menu.
     */
    public void OnBackPressed() {
        value1 = "";
        value2 = "";
        CurrentScreen = GScreen;
        MenuData[0][0] = "Your Name";
        MenuData[0][1] = "Companion Name";
        AppMidlet.StartMenuScreen();
    }

}
