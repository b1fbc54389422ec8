/*
 * Loads a crafted translation file, /rules.loc, into a fresh Main with new Savings and checks
 * three things: how initQuestions parses the questions, how setSexTo fills in gender choices and
 * the name, and how AuswertungsScreen picks a band for the summed score. loadCraftedQuiz has to
 * run before each test because initQuestions builds the questions from the translations loaded at
 * that moment. restoreEnglish loads /en.loc afterwards so that later tests see English texts.
 */
package de.lanvalix.testyourself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.Main;
import de.lanvalix.testyourself.helper.Fragen;
import de.lanvalix.testyourself.helper.Savings;
import de.lanvalix.testyourself.screens.AuswertungsScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules the test rests on, on crafted translations: parsing, gender and name, band choice. */
public class QuizRulesTest {
	/**
	 * The first question set; each test reads and writes its fields in place.
	 */
	private Fragen.FragenDaten[] questions;

	@Before
	public void loadCraftedQuiz() throws Exception {
		Locale.loadTranslations("/rules.loc");
		Main.instance = new Main();
		Main.instance.savings = new Savings();
		Main.instance.initQuestions();
		questions = Main.instance.questions.myFragenSet[0].frage;
	}

	@After
	public void restoreEnglish() throws Exception {
		Locale.loadTranslations("/en.loc");
	}

	@Test
	public void scoreIsTheLeadingDigitAndThePrefixIsCut() {
		// The leading digit of each answer becomes its score, 3 for answer one and 1 for answer
		// three, and the digit is cut from the text, which leaves "First".
		assertEquals(3, questions[0].Wert1);
		assertEquals(1, questions[0].Wert3);
		assertEquals("First", questions[0].Antwort1);
		// Until setSexTo runs, the question keeps its {a/b} choice and both #Name# marks exactly
		// as written.
		assertEquals("Q{a/b} #Name# and #Name#?", questions[0].Frage);
		assertEquals("Two", questions[1].Frage);
	}

	@Test
	public void setSexToResolvesGenderFirstThenEveryName() {
		// A name that looks like a gender choice shows the order: gender is resolved first, so a
		// {x/y} inserted afterwards stays as typed.
		Main.instance.savings.name = "{x/y}";
		Main.instance.questions.setSexTo(1, 0);
		assertEquals("Qa {x/y} and {x/y}?", questions[0].Frage);
		Main.instance.savings.name = "Al";
		// Sex 2 takes the second choice, b, and every #Name# is replaced, in the question and in
		// the band texts alike.
		Main.instance.questions.setSexTo(2, 0);
		assertEquals("Qb Al and Al?", questions[0].Frage);
		assertEquals("Band one: she is Al", Main.instance.questions.myFragenSet[0].Auswertung1text);
	}

	/**
	 * Sets sex 1, stores the given answer numbers in question order, with 0 meaning unanswered,
	 * and returns the text the result screen describes.
	 */
	private String resultFor(int... answers) {
		Main.instance.questions.setSexTo(1, 0);
		for (int i = 0; i < answers.length; i++) {
			questions[i].gegebeneAnwort = answers[i];
		}
		return new AuswertungsScreen()._describe();
	}

	@Test
	public void firstBandHoldingTheSumWinsElseOutOfRange() {
		// 3 + 8 * 1 = 11 lies in band one (3..12) and band two (10..20).
		assertTrue(resultFor(1, 1, 1, 1, 1, 1, 1, 1, 1).contains("Band one: he is "));
		// 3 + 6 * 2 + 2 * 3 = 21 lies between band two and band three.
		assertTrue(resultFor(1, 2, 2, 2, 2, 2, 2, 3, 3).contains("Score out of Range!"));
		// 1 + 8 * 3 = 25 lies in band three.
		assertTrue(resultFor(3, 3, 3, 3, 3, 3, 3, 3, 3).contains("Band three"));
		// An unanswered question adds nothing: 4 * 3 + 4 * 2 = 20 stays in band two.
		assertTrue(resultFor(0, 3, 3, 3, 3, 2, 2, 2, 2).contains("Band two"));
	}
}
