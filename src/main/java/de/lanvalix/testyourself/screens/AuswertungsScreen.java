/*
 * Scores the current test, shows the matching result text and offers a way back to MainMenuScreen.
 * showData adds up the value tied to each question's stored answer number. It then picks the first
 * of three ranges on that test's data that contains the sum. The back soft key leaves through
 * Main.instance.setScreen, and the on-screen button leaves by setting the display directly.
 */
package de.lanvalix.testyourself.screens;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Display;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Form;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.Main;

public class AuswertungsScreen extends Form implements CommandListener, ItemCommandListener
{
	private final Command backCommand = new Command(Locale.get(56), Command.BACK,2);
	private final StringItem backItem;

	public AuswertungsScreen(){super("", StyleSheet.testscreenStyle); 
		// showData runs before the button is appended and starts with deleteAll, so the result
		// text sits above the button.
		showData();
		this.addCommand(backCommand);
		this.setCommandListener(this);
		
		 backItem = new StringItem("",Locale.get(56),StyleSheet.mainmenubuttonStyle);
		 backItem.setDefaultCommand(backCommand);
		 backItem.setItemCommandListener(this);		
		 append(backItem);
		 }
	
	
	public void commandAction(Command c, Displayable d)
	{
		if (c == backCommand)
		{
			Main.instance.setScreen(new MainMenuScreen());
		}
	}
	
	public void showData() {
		deleteAll();
		int summe = 0;
		// Answer numbers 1, 2 and 3 select Wert1, Wert2 or Wert3, and any other stored value adds
		// nothing. Example: answer 1 on a question with Wert1 = 2 and answer 3 on one with Wert3 =
		// 5 give a sum of 7.
		for (int i = 0; i < Main.instance.questions.myFragenSet[Main.instance.currentTest].frage.length; i++)
		{
			if(Main.instance.questions.myFragenSet[Main.instance.currentTest].frage[i].gegebeneAnwort == 1)
			{
				summe += Main.instance.questions.myFragenSet[Main.instance.currentTest].frage[i].Wert1;
			}
			else if(Main.instance.questions.myFragenSet[Main.instance.currentTest].frage[i].gegebeneAnwort == 2)
			{
				summe += Main.instance.questions.myFragenSet[Main.instance.currentTest].frage[i].Wert2;
			}
			else if(Main.instance.questions.myFragenSet[Main.instance.currentTest].frage[i].gegebeneAnwort == 3)
			{
				summe += Main.instance.questions.myFragenSet[Main.instance.currentTest].frage[i].Wert3;
			}
		}
		
		System.out.println(summe);
		
		// Ranges are tested in order and both bounds are inclusive, so a sum lying in overlapping
		// ranges gets the earliest text. A sum in none of them gets the fallback line.
		if (summe >= Main.instance.questions.myFragenSet[Main.instance.currentTest].Auswertung1min && summe <= Main.instance.questions.myFragenSet[Main.instance.currentTest].Auswertung1max)
		{
			append(Main.instance.questions.myFragenSet[Main.instance.currentTest].Auswertung1text, StyleSheet.textmediumStyle);
		}
		else if (summe >= Main.instance.questions.myFragenSet[Main.instance.currentTest].Auswertung2min && summe <= Main.instance.questions.myFragenSet[Main.instance.currentTest].Auswertung2max)
		{
			append(Main.instance.questions.myFragenSet[Main.instance.currentTest].Auswertung2text, StyleSheet.textmediumStyle);
		}
		else if (summe >= Main.instance.questions.myFragenSet[Main.instance.currentTest].Auswertung3min && summe <= Main.instance.questions.myFragenSet[Main.instance.currentTest].Auswertung3max)
		{
			append(Main.instance.questions.myFragenSet[Main.instance.currentTest].Auswertung3text, StyleSheet.textmediumStyle);
		}
		else
			append("Score out of Range!", StyleSheet.textmediumStyle);
	}


	public void commandAction(Command c, Item item) {
		if(item == backItem){
			Display.getDisplay(Main.instance).setCurrent(new MainMenuScreen());
		}
	}
}
