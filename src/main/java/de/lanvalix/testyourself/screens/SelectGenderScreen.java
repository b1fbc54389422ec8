/*
 * Lets the user choose male or female with image buttons, storing 1 or 2 in
 * Main.instance.savings.sex, then opens SelectNameScreen. A back button and a back soft key lead
 * to MainMenuScreen. The two image items sit in one container and share selectCommand, so item
 * events are told apart by identity. Each handler calls Main.instance.save() before anything else
 * changes.
 */
package de.lanvalix.testyourself.screens;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Display;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Form;
import de.belrovo.polish.ui.ImageItem;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.Main;
import de.lanvalix.global.gfx.SimpleImageLoader;

public class SelectGenderScreen extends Form implements CommandListener,
		ItemCommandListener {
	private final Command selectCommand = new Command(Locale.get(66),
			Command.OK, 1);
	private final Command backCommand = new Command(Locale.get(56),
			Command.BACK, 2);
	private final Container genderContainer;
	private final ImageItem male,female;
	private final StringItem backItem;
	
	public SelectGenderScreen() {
		super("", StyleSheet.helpscreenStyle);

		append(Locale.get(101), StyleSheet.textbigStyle);
		
		genderContainer = new Container(true, StyleSheet.gendercontainerStyle);
		
		male = new ImageItem("",	SimpleImageLoader.load("/male.png"), Item.LAYOUT_CENTER,	null, StyleSheet.genderbuttonStyle);
		male.setDefaultCommand(selectCommand);
		male.setItemCommandListener(this);
		
		female = new ImageItem("",	SimpleImageLoader.load("/female.png"), Item.LAYOUT_CENTER,	null, StyleSheet.genderbuttonStyle);
		female.setDefaultCommand(selectCommand);
		female.setItemCommandListener(this);
		
		 backItem = new StringItem("",Locale.get(56),StyleSheet.mainmenubuttonStyle);
		 backItem.setDefaultCommand(backCommand);
		 backItem.setItemCommandListener(this);
		
		genderContainer.add(male);
		genderContainer.add(female);
		
		append(genderContainer);
		append(backItem);

		this.addCommand(selectCommand);
		this.addCommand(backCommand);
		
		this.setCommandListener(this);
		

	}

	public void commandAction( Command command, Displayable d ) {
		Main.instance.save();
		if (command == selectCommand) {
			// Maps the 0-based current index to the 1-based sex value, so index 0 becomes 1.
			Main.instance.savings.sex = getCurrentIndex() + 1;
			Main.instance.setScreen(new SelectNameScreen());
		} else if (command == backCommand) {
			Main.instance.setScreen(new MainMenuScreen());
	}
	}

	public void commandAction(Command c, Item item) {
		
		// save() runs before savings.sex is assigned, so the value chosen here is only persisted
		// by a later save, such as the one SelectNameScreen makes.
		Main.instance.save();
		if(item == male)
		{
			Main.instance.savings.sex = 1;
			Main.instance.setScreen(new SelectNameScreen());
		}
		else if(item == female)
		{
			Main.instance.savings.sex =2;
			Main.instance.setScreen(new SelectNameScreen());
		}
		else if (item == backItem) {
			// This path sets the display directly rather than calling Main.instance.setScreen.
			Display.getDisplay(Main.instance).setCurrent(new MainMenuScreen());
		}
	}


}
