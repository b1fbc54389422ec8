/*
 * Builds a submenu form with three option buttons that open the help, language and about screens,
 * and a back button that returns to the main menu. Each button's default command is handled by
 * this form's item handler, and the form's own softkey commands go to its screen-level handler.
 * Each navigation step hands a newly built screen to Main.instance.setScreen.
 */
package de.lanvalix.testyourself.screens;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Form;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.Main;

public class SubMenuScreen extends Form implements
        ItemCommandListener, CommandListener {

    private StringItem menueItem1;
    private StringItem menueItem2;
    private StringItem menueItem3;
    private StringItem backItem;
    /**
     * OK with priority 1 and BACK with priority 2, so select ranks ahead of back among the
     * softkeys.
     */
    private final Command selectCommand = new Command(Locale.get(66),
            Command.OK, 1);
    private final Command backCommand = new Command(Locale.get(56),
            Command.BACK, 2);

    public SubMenuScreen() {
        super(Locale.get(116), StyleSheet.mainmenuscreenStyle);
        showData();
    }

    private void showData() {
        this.menueItem1 = new StringItem("", Locale.get(120),
                StyleSheet.mainmenubuttonStyle);
        // Pressing fire on the focused button triggers this default command, which is then
        // delivered to commandAction(Command, Item).
        this.menueItem1.setDefaultCommand(this.selectCommand);
        this.menueItem1.setItemCommandListener(this);
        this.menueItem2 = new StringItem("", Locale.get(121),
                StyleSheet.mainmenubuttonStyle);
        this.menueItem2.setDefaultCommand(this.selectCommand);
        this.menueItem2.setItemCommandListener(this);
        this.menueItem3 = new StringItem("", Locale.get(122),
                StyleSheet.mainmenubuttonStyle);
        this.menueItem3.setDefaultCommand(this.selectCommand);
        this.menueItem3.setItemCommandListener(this);

        this.backItem = new StringItem("", Locale.get(56),
                StyleSheet.mainmenubuttonStyle);
        this.backItem.setDefaultCommand(this.backCommand);
        this.backItem.setItemCommandListener(this);
        // Append order sets the on-screen order, with back shown last.
        append(this.menueItem1);
        append(this.menueItem2);
        append(this.menueItem3);
        append(this.backItem);

        addCommand(this.selectCommand);
        addCommand(this.backCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Item item) {
        // Items are matched by reference, so only these exact StringItem instances lead anywhere.
        if (command == this.selectCommand) {
            if (item == this.menueItem1) {
                Main.instance.setScreen(new HelpScreen());
            } else if (item == this.menueItem2) {
                Main.instance.setScreen(new LanguageScreen());
            } else if (item == this.menueItem3) {
                // The MIDlet version is read each time the about screen is opened.
                Main.instance.setScreen(new AboutScreen(Main.instance
                        .getMidletVersion()));

            }
        } else if (item == backItem) {
            // Reached when a non-select command, such as backCommand as the default of backItem,
            // fires on the back button.
            Main.instance.setScreen(new MainMenuScreen());
        }

    }

    /**
     * Handles the softkeys; only backCommand has a branch here, so selecting from the softkey menu
     * does nothing at this level.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            Main.instance.setScreen(new MainMenuScreen());
        }
    }

}
