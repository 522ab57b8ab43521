/*
 * Lets the player choose one of three couples inside MenuCanvas, which draws it as its MOScreen
 * page and forwards keys and pointer events to it. Picking a couple stores 1, 2 or 3 in
 * GameCanvas.selectedCouple, then StartGameScreen runs. Softkey -7, or a tap on the back image in
 * the bottom-right corner, returns to the main menu. Indices 0 and MaxMenuItem + 1 stand for the
 * top and bottom banners, whose images, URLs and font come from MenuCanvas statics. draw relies on
 * loadImage having filled the images and on MenuCanvas having set the layout fields.
 */
package Templet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ModeSelectionPage {
//Menu

    public MenuCanvas MC;
    boolean isAsdOn[] = {true, true};
    int screenH;
    int screenW;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    int MaxMenuItem = 3;
    Image MenuImage[] = new Image[MaxMenuItem];
    Image MenuImageSelected[] = new Image[MaxMenuItem];
    int MenuGap = 5;
    int OneMenuHight = 30;
    int OneMenuWidth = 160;
    /**
     * Field initializers run while screenH is still 0, giving 0 - (90 + 10) / 2 = -50; MenuCanvas
     * replaces this value.
     */
    int StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
    int selectedMenu = 1;
    int StartPosXMenuItem = screenW / 2;
    String MenuData[][] = {
        {"BOY & BOY",
            "BOY & GIRL",
            "GIRL & GIRL"
        }
    };

    public ModeSelectionPage(MenuCanvas m) {
        MC = m;
        screenH = MC.getHeight();
        screenW = MC.getWidth();
        // With both banners on, the selection range becomes 0 to 4.
        selectedMenuMinMaxValue();
    }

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
     * The banner bars are drawn before the rows, and the back image is drawn last, over
     * everything. Rows use the same stepping and text centring as the main menu.
     */
    void draw(Graphics g) {

        int menuYPosition = StartPosYMenuItem;

        if (selectedMenu == 0) {
            g.setColor(246, 234, 46);
            g.fillRect(0, MenuCanvas.addImg1.getHeight(), MenuCanvas.addImg1.getWidth(), 2);
        }
        // A 2 px yellow bar marks the bottom banner just above it, and the top banner just below
        // it for 0.
        if (selectedMenu == MaxMenuItem + 1) {
            g.setColor(246, 234, 46);
            g.fillRect(0, screenH - MenuCanvas.addImg1.getHeight() - 2, MenuCanvas.addImg1.getWidth(), 2);
        }
        for (int i = 0; i < MaxMenuItem; i++) {

            if (selectedMenu == i + 1) {
                g.drawImage(MenuImageSelected[i], StartPosXMenuItem, menuYPosition, Graphics.HCENTER | Graphics.TOP);
                g.setFont(MenuCanvas.MenuFont);
                g.setColor(255, 255, 255);
            } else {
                g.drawImage(MenuImage[i], StartPosXMenuItem, menuYPosition, Graphics.HCENTER | Graphics.TOP);
                g.setFont(MenuCanvas.MenuFont);
                g.setColor(0, 0, 0);
            }
          g.drawString(MenuData[0][i], screenW / 2,  menuYPosition + MenuImage[0].getHeight() / 2 - MenuCanvas.MenuFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
 
            menuYPosition = menuYPosition + MenuGap + OneMenuHight;
        }
        drawBack(g);
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Rereads the canvas size first, so a call from MenuCanvas.LoadImage after a size change
     * scales to the new size; all three slots share one image pair.
     */
    void loadImage() {
        try {
            screenH = MC.getHeight();
            screenW = MC.getWidth();
            Image TempMenuImage = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (screenW * 0.5833333333333334), (int) (screenH * 0.125));
            Image TempMenuImageSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (screenW * 0.5833333333333334), (int) (screenH * 0.125));


            for (int i = 0; i < MaxMenuItem; i++) {
                System.out.println("Mode Images " + i);
                MenuImage[i] = TempMenuImage;
                MenuImageSelected[i] = TempMenuImageSelected;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
    }

    /**
     * Keys -1 and -2 move with wrap between 0 and 4, -5 activates, -6 does nothing and -7 returns
     * to the main menu.
     */
    protected void keyPressed(int keycode) {
        System.out.println("selectedMenu by Keycode =" + selectedMenu);

        switch (keycode) {
            case -1:
                HandleUp();
                break;
            case -2:
                HandleDown();
                break;
            case -6:
                HandleLeftSoft();
                break;
            case -7:
                HandleRightSoft();
                break;
            case -5:
                HandelOKKey();
                break;
        }
    }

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

    /**
     * Index 0 opens the top banner URL, 1 to 3 pick a couple, and 4 opens the bottom banner URL.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {

            MC.openTopURl();
        }

        if (selectedMenu == 1) {
            GameCanvas.selectedCouple = 1;
            MC.AppMidlet.StartGameScreen();
        } else if (selectedMenu == 2) {
            GameCanvas.selectedCouple = 2;
            System.out.println("Starting tutorial");
            MC.AppMidlet.StartGameScreen();
        } else if (selectedMenu == 3) {
            GameCanvas.selectedCouple = 3;
            System.out.println("Starting tutorial");
            MC.AppMidlet.StartGameScreen();
        } else if (selectedMenu == MaxMenuItem + 1) {

            MC.openBottumURl();
        }

        // The main menu's selection is checked as well. This page opens only from main-menu item
        // 1, and MenuCanvas changes that value only on its own screen, so it is 1 here and neither
        // branch runs.
        if (MC.selectedMenu == MC.selectedMenuMaxValue) {
            MC.openBottumURl();
        } else if (MC.selectedMenu == MC.selectedMenuMinValue) {

            MC.openTopURl();
        }
    }

    private void HandleLeftSoft() {
    }

    private void HandleRightSoft() {
        // Leaves this page; its own selection is kept for the next visit.
        MC.Currentscreen = MC.MScreen;
    }

    /**
     * A tap both selects and activates, unlike the main menu, where the release activates what the
     * press selected. A tap above the first couple or below the last does nothing.
     */
    void calculateSelectionitem(int x, int y) {
        System.out.println(StartPosXMenuItem + "  " + StartPosYMenuItem);

        if (y < MC.AdsHight) {
            selectedMenu = 0;
            HandelOKKey();
        } else if (y >= screenH - MC.AdsHight) {
            selectedMenu = MaxMenuItem + 1;
            HandelOKKey();
        } else if (y >= StartPosYMenuItem && y < StartPosYMenuItem + MaxMenuItem * (OneMenuHight + MenuGap)) {
            selectedMenu = ((y - StartPosYMenuItem) / (OneMenuHight + MenuGap)) + 1;
            System.out.println("selectedMenu = " + selectedMenu);
            HandelOKKey();
        }
        System.out.println("selectedMenu =" + selectedMenu);
    }

    protected void pointerPressed(int x, int y) {
        System.out.println("X = " + x + " y = " + y);
    }

    /**
     * The back image covers x > screenW minus its width and y > screenH minus its height; on a 240
     * px wide screen its 50 px width puts the left edge at x 190.
     */
    protected void pointerReleased(int x, int y) {
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        } else {
            calculateSelectionitem(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
    }
}
