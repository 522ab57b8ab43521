/*
 * Drives the game flow of the running MIDlet through its key, pointer and command handlers:
 * choosing a couple kind, entering names in the form, scrolling a long name, the result for each
 * couple kind, the missing-name alert, going back, and banner link requests. The nameScreen and
 * enterName helpers poll until the display shows each expected screen before the next step.
 */
package Templet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;

import org.junit.Test;

import static org.junit.Assert.*;

public class GameTest extends Phone {

    /**
     * Key -5 on row 1 of the menu opens the couple page; the couple index is set directly,
     * confirmed with -5, and the name screen starts on row 1.
     */
    static GameCanvas nameScreen(int couple) {
        MenuCanvas menu = menu();
        menu.keyPressed(-5);
        ModeSelectionPage couples = couplePage();
        couples.selectedMenu = couple;
        menu.keyPressed(-5);
        GameCanvas game = midlet.gameCanvas;
        waitFor(() -> current() == game);
        game.selectedMenu = 1;
        return game;
    }

    /**
     * Opens the row's form with key -5, types into textField1 and sends the Ok command as the
     * device would.
     */
    static void enterName(GameCanvas game, int row, String name) {
        game.selectedMenu = row;
        game.keyPressed(-5);
        waitFor(() -> current() instanceof Form);
        game.textField1.setString(name);
        game.commandAction(game.cmdOk, current());
        waitFor(() -> current() == game);
    }

    @Test
    public void choosingACoupleOpensTheNameScreenWithThatKind() {
        MenuCanvas menu = midlet.menuCanvas;
        nameScreen(3);
        assertEquals(3, GameCanvas.selectedCouple);

        menu().keyPressed(-5);
        ModeSelectionPage couples = couplePage();
        // One pixel inside the second couple row: rows start at StartPosYMenuItem and repeat every
        // OneMenuHight plus MenuGap.
        int y = couples.StartPosYMenuItem + (couples.OneMenuHight + couples.MenuGap) + 1;
        menu.pointerReleased(10, y);
        assertEquals(2, GameCanvas.selectedCouple);
        waitFor(() -> current() == midlet.gameCanvas);

        menu().keyPressed(-5);
        // Releases just above the first row and at the top of a fourth row position must hit no
        // couple.
        menu.pointerReleased(10, couples.StartPosYMenuItem - 1);
        menu.pointerReleased(10, couples.StartPosYMenuItem + 3 * (couples.OneMenuHight + couples.MenuGap));
        assertEquals(2, GameCanvas.selectedCouple);
        assertEquals(2, couples.selectedMenu);

        menu().keyPressed(-5);
        // Key -7, and then a release in the bottom-right corner, each return from the couple page
        // to the main menu.
        menu.keyPressed(-7);
        assertEquals(menu.MScreen, menu.Currentscreen);
        menu.keyPressed(-5);
        menu.pointerReleased(menu.screenW - 1, menu.screenH - 1);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void formOkStoresTheNameAndBackLeavesIt() {
        GameCanvas game = nameScreen(2);
        enterName(game, 2, "Robin");
        assertEquals("Robin", GameCanvas.value2);
        // The entered name also replaces the row's label in MenuData.
        assertEquals("Robin", game.MenuData[0][1]);

        game.keyPressed(-5);
        waitFor(() -> current() instanceof Form);
        game.textField1.setString("Kim");
        // Back discards the typed text, so value2 keeps the earlier name.
        game.commandAction(game.cmdBack, current());
        waitFor(() -> current() == game);
        assertEquals("Robin", GameCanvas.value2);
    }

    @Test
    public void longNameScrollsOnItsRow() {
        GameCanvas game = nameScreen(2);
        enterName(game, 1, "A name much too long for its row on this screen");
        // Passes once the repaint timer has moved the name's x more than four pixels left of
        // ClipWidthFromEnd.
        waitFor(() -> game.ans1Xcord < game.ClipWidthFromEnd - 4);
    }

    @Test
    public void resultGivesThePercentageOfTheRulesForEachCoupleKind() {
        String[][] pairs = {{"Alex", "Sam"}, {"Robin", "Kim"}};
        for (int couple = 1; couple <= 3; couple++) {
            float[] results = new float[2];
            for (int p = 0; p < 2; p++) {
                GameCanvas game = nameScreen(couple);
                enterName(game, 1, pairs[p][0]);
                enterName(game, 2, pairs[p][1]);
                game.selectedMenu = 3;
                game.keyPressed(-5);
                assertEquals(game.RScreen, game.CurrentScreen);
                String joined = pairs[p][0] + pairs[p][1];
                // Expected result is the couple kind's rule on the joined names divided by 10,
                // raised to at least 10: a rule value of 73 gives 10, one of 456 gives 45.6.
                int rule = couple == 1 ? game.calcFM(joined) : couple == 2 ? game.calcFF(joined) : game.calcMM(joined);
                assertEquals(Math.max(10f, rule / 10f), GameCanvas.Percentage, 0f);
                results[p] = GameCanvas.Percentage;
                // A release on the fourth row while the result shows must leave the result page in
                // place.
                game.pointerReleased(10, game.StartPosYMenuItem + 3 * (game.OneMenuHight + GameCanvas.MenuGap) + 1);
                assertEquals(game.RScreen, game.CurrentScreen);

                game.keyPressed(-7);
                assertEquals(game.GScreen, game.CurrentScreen);
                assertEquals(pairs[p][0], GameCanvas.value1);
                game.selectedMenu = 4;
                game.keyPressed(-5);
            }
            // Each couple kind must give the two pairs different percentages, so the result
            // depends on the names.
            assertTrue("couple " + couple, results[0] != results[1]);
        }
    }

    @Test
    public void missingNameShowsAlertThenTheNameScreen() {
        GameCanvas game = nameScreen(1);
        enterName(game, 1, "Alex");
        game.selectedMenu = 3;
        game.keyPressed(-5);
        // With only one name, Result shows an alert titled Details Missing and keeps the name
        // screen, which the display returns to afterwards.
        waitFor(() -> current() instanceof Alert);
        assertEquals("Details Missing", current().getTitle());
        assertEquals(game.GScreen, game.CurrentScreen);
        waitFor(() -> current() == game);
    }

    @Test
    public void backClearsBothNamesAndShowsTheMenu() {
        GameCanvas game = nameScreen(1);
        enterName(game, 1, "Alex");
        enterName(game, 2, "Sam");
        game.keyPressed(-7);
        waitFor(() -> current() == midlet.menuCanvas);
        assertEquals(midlet.menuCanvas.MScreen, midlet.menuCanvas.Currentscreen);
        assertEquals("", GameCanvas.value1);
        assertEquals("", GameCanvas.value2);
        // Going back also restores the row's default label in MenuData.
        assertEquals("Your Name", game.MenuData[0][0]);
    }

    @Test
    public void bannerChoiceAsksTheDeviceToOpenItsLink() {
        MenuCanvas menu = midlet.menuCanvas;
        // Cleared so requests from earlier tests can't satisfy the waits below.
        platformRequests.clear();
        menu.selectedMenu = 0;
        // Confirming row 0 of the menu asks for addURL1.
        menu.keyPressed(-5);
        waitForRequest(MenuCanvas.addURL1);

        menu.selectedMenu = 1;
        menu.keyPressed(-5);
        // Row 1 opens the couple page, where a release at y 0 asks for addURL.
        menu.pointerReleased(10, 0);
        waitForRequest(MenuCanvas.addURL);

        GameCanvas game = nameScreen(1);
        // A release on the game screen's last pixel row asks for addURL and leaves the selection
        // one past MaxMenuItem.
        game.pointerReleased(10, game.screenH - 1);
        waitForRequest(MenuCanvas.addURL);
        assertEquals(game.MaxMenuItem + 1, game.selectedMenu);
    }
}
