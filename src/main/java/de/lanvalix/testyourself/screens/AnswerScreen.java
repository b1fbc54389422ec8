/*
 * Lists the three answers of the current question as an implicit list and records the chosen one
 * into the shared question data on Main.instance. Selecting stores a 1-based answer number, then
 * opens the next QuestionScreen or, once the index has reached 8, AuswertungsScreen. Back reopens
 * the question at the current index.
 */
package de.lanvalix.testyourself.screens;

import de.belrovo.polish.ui.Choice;
import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.List;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.Main;

public class AnswerScreen extends List implements CommandListener{
	private final Command backCommand = new Command(Locale.get(56), Command.BACK, 2);
	
	public AnswerScreen(int currentQuestion)
	{super("",Choice.IMPLICIT, StyleSheet.testscreenStyle);
		showData(currentQuestion);
		this.addCommand(backCommand);
		this.setCommandListener(this);			
	}

	public void commandAction(Command c, Displayable d)
	{
		if (c == backCommand)
		{
			Main.instance.setScreen(new QuestionScreen(Main.instance.currentQuestion));
		}
		
		if (c == SELECT_COMMAND)
		{
			
			// getSelectedIndex() is 0-based, so adding 1 maps the first list entry to 1, matching
			// the values 1 to 3 that AuswertungsScreen checks.
			Main.instance.questions.myFragenSet[Main.instance.currentTest].frage[Main.instance.currentQuestion].gegebeneAnwort = getSelectedIndex() +1;
			// Indices 0 to 7 advance to the next question; at index 8 the test is scored instead.
			if(Main.instance.currentQuestion < 8)
			{
				Main.instance.currentQuestion++;
			Main.instance.setScreen(new QuestionScreen(Main.instance.currentQuestion));
			}
			else 
				Main.instance.setScreen(new AuswertungsScreen());
		}
	}
	

	public void showData(int q) {
		deleteAll();
		append(Main.instance.questions.myFragenSet[Main.instance.currentTest].frage[q].Antwort1, null, StyleSheet.mainmenubutton2Style);
		append(Main.instance.questions.myFragenSet[Main.instance.currentTest].frage[q].Antwort2, null, StyleSheet.mainmenubutton2Style);
		append(Main.instance.questions.myFragenSet[Main.instance.currentTest].frage[q].Antwort3, null, StyleSheet.mainmenubutton2Style);
	}
}
