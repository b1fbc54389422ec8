/*
 * Translates alternative key codes reported by some devices into the Canvas number key codes
 * KEY_NUM0 to KEY_NUM9, passing any other code through unchanged. Each digit has one constant
 * holding its alternative code, and KeyCodeNotDefined marks a digit that has none.
 */
package de.lanvalix.global.keymapping;

import de.belrovo.polish.android.lcdui.Canvas;

public class KeyMapping {

	/**
	 * Integer.MIN_VALUE is the marker for no alternative code; it is filtered out before any
	 * comparison, so it can never map to a digit.
	 */
	private static final int KeyCodeNotDefined = 0x80000000;
	
	/**
	 * Every constant currently holds the marker, which the guard in convertAdditionalKeyCode
	 * rejects, so every input comes back as given; assigning a real code to a constant enables
	 * that digit.
	 */
	private static final int  AdditionalKeyCode_KEY_NUM0_Value = KeyCodeNotDefined;
	private static final int  AdditionalKeyCode_KEY_NUM1_Value = KeyCodeNotDefined;
	private static final int  AdditionalKeyCode_KEY_NUM2_Value = KeyCodeNotDefined;
	private static final int  AdditionalKeyCode_KEY_NUM3_Value = KeyCodeNotDefined;
	private static final int  AdditionalKeyCode_KEY_NUM4_Value = KeyCodeNotDefined;
	private static final int  AdditionalKeyCode_KEY_NUM5_Value = KeyCodeNotDefined;
	private static final int  AdditionalKeyCode_KEY_NUM6_Value = KeyCodeNotDefined;
	private static final int  AdditionalKeyCode_KEY_NUM7_Value = KeyCodeNotDefined;
	private static final int  AdditionalKeyCode_KEY_NUM8_Value = KeyCodeNotDefined;
	private static final int  AdditionalKeyCode_KEY_NUM9_Value = KeyCodeNotDefined;
	
	/**
	 * converts additional keycodes to the standard number keycodes.
	 * @param key Keycode
	 * @return returns the keycode. if you used additional keycode, you returns this additional keycode constant.
	 */
	public static int convertAdditionalKeyCode(int key) {
		int t_keyCode = key;
		// undefined additional keycodes are never mapped
		if (t_keyCode != KeyCodeNotDefined) {
			// Comparisons run in digit order, so if two constants share a code the lower digit
			// wins.
			if (t_keyCode == AdditionalKeyCode_KEY_NUM0_Value) {
				t_keyCode = Canvas.KEY_NUM0;
			} else if (t_keyCode == AdditionalKeyCode_KEY_NUM1_Value) {
				t_keyCode = Canvas.KEY_NUM1;
			} else if (t_keyCode == AdditionalKeyCode_KEY_NUM2_Value) {
				t_keyCode = Canvas.KEY_NUM2;
			} else if (t_keyCode == AdditionalKeyCode_KEY_NUM3_Value) {
				t_keyCode = Canvas.KEY_NUM3;
			} else if (t_keyCode == AdditionalKeyCode_KEY_NUM4_Value) {
				t_keyCode = Canvas.KEY_NUM4;
			} else if (t_keyCode == AdditionalKeyCode_KEY_NUM5_Value) {
				t_keyCode = Canvas.KEY_NUM5;
			} else if (t_keyCode == AdditionalKeyCode_KEY_NUM6_Value) {
				t_keyCode = Canvas.KEY_NUM6;
			} else if (t_keyCode == AdditionalKeyCode_KEY_NUM7_Value) {
				t_keyCode = Canvas.KEY_NUM7;
			} else if (t_keyCode == AdditionalKeyCode_KEY_NUM8_Value) {
				t_keyCode = Canvas.KEY_NUM8;
			} else if (t_keyCode == AdditionalKeyCode_KEY_NUM9_Value) {
				t_keyCode = Canvas.KEY_NUM9;
			}
		}
		return t_keyCode;
	}
}
