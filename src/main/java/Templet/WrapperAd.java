package Templet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * The exit ad: the current banner and an Exit command that ends the MIDlet.
 */
public class WrapperAd extends Form implements CommandListener {

    ApplicationMidlet AppMidlet;
    Command cmdExit = new Command("Exit", Command.EXIT, 1);

    public WrapperAd() {
        super("");
    }

    /**
     * stayInApp false is the ad shown on leaving the program, the only case MenuCanvas uses.
     */
    public void AdsForm(ApplicationMidlet m, boolean stayInApp) {
        AppMidlet = m;
        deleteAll();
        append(MenuCanvas.addImg);
        addCommand(cmdExit);
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == cmdExit) {
            AppMidlet.destroyApp(true);
            AppMidlet.notifyDestroyed();
        }
    }
}
