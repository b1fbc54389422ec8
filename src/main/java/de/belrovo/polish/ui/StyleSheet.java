/*
 * Builds a fixed set of named Style objects when the class loads and hands them to screens and
 * items by selector name, all through static members. The static block runs initStyles0, which
 * creates every style and registers it in stylesByName, then creates focusedStyle and the OK and
 * cancel commands. getStyle tries composite selector strings before the item's own selector and
 * finally defaultStyle, and writes composite results back into stylesByName as a cache. getImage
 * keeps an optional image cache keyed by url, which releaseResources clears, and
 * replaceStyleAttributes edits the registered styles in place.
 */
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Font;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.android.midlet.MIDlet;
import de.belrovo.polish.ui.backgrounds.ImageBackground;
import de.belrovo.polish.ui.backgrounds.RoundRectBackground;
import de.belrovo.polish.ui.backgrounds.SimpleBackground;
import de.belrovo.polish.ui.borders.BottomBorder;
import de.belrovo.polish.ui.borders.RoundRectBorder;
import de.belrovo.polish.ui.borders.SimpleBorder;
import de.belrovo.polish.ui.texteffects.ShadowTextEffect;
import de.belrovo.polish.util.Locale;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is similar to CSS (Cascading Style Sheets).
 * It supports a subset of CSS by only supporting style definitions based on the element name.
 * @see Style for information about selecting proper Style names
 *
 */
public final class StyleSheet 
{

/**
 * Packed RGB colours paired by prefix with the Font constants declared further down; those Font
 * objects carry only face, style and size, so the colour word in a font's name is supplied only by
 * the matching int here.
 */
public static final int bold_big_blackFontColor = 0x000000;
public static final int bold_big_whiteFontColor = 0xffffff;
public static final int bold_medium_blackFontColor = 0x000000;
public static final int bold_medium_whiteFontColor = 0xffffff;
public static final int bold_normal_blackFontColor = 0x000000;
public static final int bold_small_blackFontColor = 0x000000;
public static final int bold_small_whiteFontColor = 0xffffff;
public static final int plain_big_blackFontColor = 0x000000;
public static final int plain_big_whiteFontColor = 0xffffff;
public static final int plain_medium_blackFontColor = 0x000000;
/**
 * plain_medium_blue and plain_small_gray are the two values that are neither the black nor the
 * white used by every other constant in this group.
 */
public static final int plain_medium_blueFontColor = 0x042a3e;
public static final int plain_medium_whiteFontColor = 0xffffff;
public static final int plain_normal_blackFontColor = 0x000000;
public static final int plain_small_blackFontColor = 0x000000;
public static final int plain_small_grayFontColor = 0x808080;
public static final int plain_small_whiteFontColor = 0xffffff;

	/**
	 * Each Style field from here to titleStyle is assigned in initStyles0 and registered in
	 * stylesByName under its name without the Style suffix, so the field and getStyle(name) give
	 * the same object as long as that table entry is not replaced.
	 */
	public static Style aboutscreenStyle;
	public static AnimationThread animationThread;
	public static Style browserStyle;
	public static Style browsercheckboxStyle;
	public static Style browserchoicegroupexclusiveStyle;
	public static Style browserchoicegroupmultipleStyle;
	public static Style browserchoicegrouppopupStyle;
	public static Style browserchoicegrouppopupfocusedStyle;
	public static Style browserinputStyle;
	public static Style browserinputfocStyle;
	public static Style browserlinkStyle;
	public static Style browserlinkfocStyle;
	public static Style browseroptionStyle;
	public static Style browseroptionitemStyle;
	public static Style browserradioStyle;
	public static Style browsertextStyle;
	public static Style browsertextboldStyle;
	public static Style browsertextbolditalicStyle;
	public static Style browsertextcodeStyle;
	public static Style browsertextitalicStyle;
	/**
	 * The currently displayed screen.
	 * This value might change during the execution of the MIDlet. 
	 */
	public static Screen currentScreen;
	/** The default style which should be applied for all other elements have are not further specified in this stylesheet. */
	public static Style defaultStyle;
	public static Style genderbuttonStyle;
	public static Style genderbuttonfocusedStyle;
	public static Style genderbuttonpressedStyle;
	public static Style gendercontainerStyle;
	/** Each MIDlet will need a visual display object. This can be used by all Items and Screens. */
	public static Display display;
	public static Style helpStyle;
	public static Style helpscreenStyle;
	/** Cached images. This is not required, but can be used for performance optimization. */
	protected static Hashtable imagesByName;
	/** The MIDlet currently running on this device. */
	public static MIDlet midlet;
	public static Style infoStyle;
	public static Style labelStyle;
	public static Style languagescreenStyle;
	public static Style leftcommandStyle;
	public static Style leftcommandpressedStyle;
	public static Style logoStyle;
	public static Style mainmenubutton2Style;
	public static Style mainmenubutton2focusedStyle;
	public static Style mainmenubutton2pressedStyle;
	public static Style mainmenubuttonStyle;
	public static Style mainmenubuttonfocusedStyle;
	public static Style mainmenubuttonpressedStyle;
	public static Style mainmenuscreenStyle;
	public static Style menuStyle;
	public static Style menuitemStyle;
	public static Style menuitemfocusedStyle;
	public static Style menuitempressedStyle;
	public static Style rightcommandStyle;
	public static Style rightcommandpressedStyle;
	public static Style rssdescriptionalertStyle;
	public static Style testscreenStyle;
	public static Style textbigStyle;
	public static Style textboxStyle;
	public static Style textboxfocusedStyle;
	public static Style textmediumStyle;
	public static Style textsmallStyle;
	public static Style titleStyle;
	/**
	 * Every font uses FACE_SYSTEM; fonts with equal style and size, such as plain_medium_blueFont
	 * and plain_medium_blackFont, are requested with identical arguments and differ only in the
	 * colour constant paired with them, and the size words normal and medium both map to
	 * SIZE_MEDIUM.
	 */
	public static final Font plain_medium_blueFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
	public static final Font plain_small_grayFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	public static final Font plain_small_blackFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	public static final Font plain_normal_blackFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
	public static final Font bold_normal_blackFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
	public static final Font bold_medium_blackFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
	public static final Font bold_small_whiteFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
	public static final Font plain_medium_blackFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
	public static final Font plain_medium_whiteFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
	public static final Font bold_big_blackFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE);
	public static final Font bold_medium_whiteFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
	public static final Font bold_small_blackFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
	public static final Font plain_big_whiteFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_LARGE);
	public static final Font bold_big_whiteFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE);
	public static final Font plain_big_blackFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_LARGE);
	public static final Font plain_small_whiteFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	
	
	/** The default background which should be applied for all elements by default*/
	public static final Background defaultBackground = null;
	/** The default border which should be applied for all elements by default*/
	public static final Border defaultBorder = null;
	
	
	/**
	 * Holds all styles by their name.
	 */
	protected static final Hashtable stylesByName = new Hashtable(53);
	/**
	 * Built in the static block after initStyles0 and not put into stylesByName by this class, so
	 * a name lookup does not find it; getDynamicStyles is the accessor that returns it.
	 */
	public static Style focusedStyle;

	/**
	 * Both commands are assigned in the static block from Locale texts, so they hold values only
	 * once StyleSheet's class initialisation has run.
	 */
	public static Command OK_CMD;
	public static Command CANCEL_CMD;

	static {
		// initStyles0 must run first, and it fills stylesByName, which is declared and created
		// above this block; static initialisers run in textual order, so moving this block above
		// that declaration would make the first put fail with a NullPointerException.
		initStyles0();
		// Created after the named styles with a SimpleBackground and a single attribute; it reads
		// nothing from stylesByName, so its position after initStyles0 does not affect it.
		focusedStyle = new Style( "focused", 0, new SimpleBackground(0),null, new short[]{-17}, new Object[]{new Color(16777215, false)});
		// Labels are fetched from Locale by numeric key here, so Locale has to be usable by the
		// time StyleSheet is first touched.
		OK_CMD = new Command( Locale.get(64), Command.OK, 2);
		CANCEL_CMD = new Command( Locale.get(57), Command.CANCEL, 3 );
	}
	
	/** Should not be used from the outside. */
	private StyleSheet() { /* nothing to initialize */ }

	/**
	 * Style definitions.
	 * Called from static initialization block.
	 */
	protected static final void initStyles0() {
// Each Style receives a name, an int, a background, a border and two parallel arrays, the short
// attribute keys and their values at the same index; replaceStyleAttributes reads them back in
// that pairing. The default style has empty arrays and takes the null defaultBackground and
// defaultBorder.
defaultStyle = new Style("default",0, defaultBackground,defaultBorder, new short[0], new Object[0]);
browsertextbolditalicStyle = new Style("browsertextbolditalic",0, null,null, new short[]{209,-14}, new Object[]{Style.FALSE,new Integer(Font.STYLE_BOLD | Font.STYLE_ITALIC)});
// languagescreen, testscreen, aboutscreen, mainmenuscreen and helpscreen each build their own
// ImageBackground from the same resource path and arguments, so changing the shared background
// image means editing each of these constructions.
languagescreenStyle = new Style("languagescreen",0x0013, new ImageBackground(0xffffff,"/bgr.png",3,0,0), null, new short[]{-12,-7,-8,-9}, new Object[]{new Dimension(7,false),new Dimension(32,false),new Dimension(32,false),new Dimension(10,false)});
browsertextboldStyle = new Style("browsertextbold",0, null,null, new short[]{209,-14,-17}, new Object[]{Style.FALSE,new Integer(Font.STYLE_BOLD),new Color(0x000000,false)});
testscreenStyle = new Style("testscreen",0x2030, new ImageBackground(0xffffff,"/bgr.png",3,0,0), null, new short[]{-12,-7,-8}, new Object[]{new Dimension(12,false),new Dimension(5,false),new Dimension(5,false)});
browsertextitalicStyle = new Style("browsertextitalic",0, null,null, new short[]{209,-14}, new Object[]{Style.FALSE,new Integer(Font.STYLE_ITALIC)});
infoStyle = new Style("info",0x02, null,null, new short[]{-14,-17,-15}, new Object[]{new Integer(Font.STYLE_BOLD),new Color(0x000000,false),new Integer(0x8)});
aboutscreenStyle = new Style("aboutscreen",0x0033, new ImageBackground(0xffffff,"/bgr.png",3,0,0), null, new short[]{-12,-7,-8}, new Object[]{new Dimension(5,false),new Dimension(5,false),new Dimension(5,false)});
titleStyle = new Style("title",0, null,null, new short[]{311}, new Object[]{Style.FALSE});
browseroptionStyle = new Style("browseroption",0x0801, null,null, new short[]{209}, new Object[]{Style.FALSE});
gendercontainerStyle = new Style("gendercontainer",0x0803, null,null, new short[]{5,4}, new Object[]{"equal",new Integer(2)});
browserStyle = new Style("browser",0, null,null, new short[]{209}, new Object[]{Style.FALSE});
browseroptionitemStyle = new Style("browseroptionitem",0, null,null, new short[]{209}, new Object[]{Style.FALSE});
mainmenuscreenStyle = new Style("mainmenuscreen",0x2030, new ImageBackground(0xffffff,"/bgr.png",3,0,0), null, new short[]{-12,-7,-8}, new Object[]{new Dimension(7,false),new Dimension(32,false),new Dimension(32,false)});
// textsmall, textbig and textmedium each create a separate ShadowTextEffect instance rather than
// sharing one.
textsmallStyle = new Style("textsmall",0x03, null,null, new short[]{-14,-17,-15,89,88}, new Object[]{new Integer(Font.STYLE_BOLD),new Color(0xffffff,false),new Integer(0x8),new Color(0x000000,false),new ShadowTextEffect()});
rssdescriptionalertStyle = new Style("rssdescriptionalert",0, null,null, new short[]{209}, new Object[]{Style.FALSE});
helpscreenStyle = new Style("helpscreen",0x0033, new ImageBackground(0xffffff,"/bgr.png",3,0,0), null, new short[]{-12,-7,-8}, new Object[]{new Dimension(7,false),new Dimension(6,false),new Dimension(6,false)});
// logoStyle passes null for both the key and value arrays, where defaultStyle passes empty arrays.
logoStyle = new Style("logo",0x0803, null,null, null, null);
textbigStyle = new Style("textbig",0x03, null,null, new short[]{-14,-17,-15,89,88}, new Object[]{new Integer(Font.STYLE_BOLD),new Color(0xffffff,false),new Integer(0),new Color(0x000000,false),new ShadowTextEffect()});
menuStyle = new Style("menu",0, new RoundRectBackground(0xffffff,11,11),null, new short[]{-6,32715,-3,309}, new Object[]{new Dimension(5,false),new Dimension(5,false),new Dimension(160,false),Style.TRUE});
browsertextStyle = new Style("browsertext",0, null,null, new short[]{209}, new Object[]{Style.FALSE});
browserchoicegroupexclusiveStyle = new Style("browserchoicegroupexclusive",0, null,null, new short[]{209}, new Object[]{Style.FALSE});
textmediumStyle = new Style("textmedium",0x03, null,null, new short[]{-14,-17,-15,89,88}, new Object[]{new Integer(Font.STYLE_PLAIN),new Color(0xffffff,false),new Integer(0),new Color(0x000000,false),new ShadowTextEffect()});
browserradioStyle = new Style("browserradio",0, null,null, new short[]{209}, new Object[]{Style.FALSE});
browsertextcodeStyle = new Style("browsertextcode",0, null,null, new short[]{209,-16}, new Object[]{Style.FALSE,new Integer(32)});
browserchoicegroupmultipleStyle = new Style("browserchoicegroupmultiple",0, null,null, new short[]{209}, new Object[]{Style.FALSE});
browsercheckboxStyle = new Style("browsercheckbox",0, null,null, new short[]{209}, new Object[]{Style.FALSE});
labelStyle = new Style("label",0, null,null, new short[]{-14,-17,-15}, new Object[]{new Integer(Font.STYLE_BOLD),new Color(0xffffff,false),new Integer(0x8)});
helpStyle = new Style("help",0, null,null, new short[]{-14,-17,-15}, new Object[]{new Integer(Font.STYLE_PLAIN),new Color(0x808080,false),new Integer(0x8)});
// Styles that hold other styles as attribute values must be created after them, which is why the
// focused and pressed variants are built before the base styles at the end of the list; reordering
// would store null references instead.
menuitemfocusedStyle = new Style("menuitemfocused",2097, new SimpleBackground(new Color(9377088,false)),new BottomBorder(13421772,1), new short[]{-14,-17,-15,-7,-6,32715,144,369,374}, new Object[]{new Integer(0),new Color(16777215,false),new Integer(0),new Dimension(5,false),new Dimension(0,false),new Dimension(0,false),new Dimension(57,false),new Integer(1),Style.TRUE});
menuitempressedStyle = new Style("menuitempressed",2097, new SimpleBackground(new Color(16739584,false)),new BottomBorder(13421772,1), new short[]{-7,-6,32715,-14,-17,-15,144,369,374}, new Object[]{new Dimension(5,false),new Dimension(0,false),new Dimension(0,false),new Integer(0),new Color(0,false),new Integer(0),new Dimension(57,false),new Integer(1),Style.TRUE});
leftcommandpressedStyle = new Style("leftcommandpressed",2099, new SimpleBackground(new Color(8141315,false)),new SimpleBorder(16418601,2), new short[]{32715,144,145,369,-14,-17,-15,374}, new Object[]{new Dimension(5,true),new Dimension(57,false),new Dimension(57,false),new Integer(1),new Integer(1),new Color(16777215,false),new Integer(8),Style.TRUE});
rightcommandpressedStyle = new Style("rightcommandpressed",2099, new SimpleBackground(new Color(8141315,false)),new SimpleBorder(16418601,2), new short[]{32715,144,145,369,-14,-17,-15,374}, new Object[]{new Dimension(5,true),new Dimension(57,false),new Dimension(57,false),new Integer(1),new Integer(1),new Color(16777215,false),new Integer(8),Style.TRUE});
genderbuttonfocusedStyle = new Style("genderbuttonfocused",51, new SimpleBackground(new Color(13065737,false)),new SimpleBorder(16418601,2), new short[]{-6}, new Object[]{new Dimension(5,true)});
genderbuttonpressedStyle = new Style("genderbuttonpressed",51, new SimpleBackground(new Color(13065737,false)),new SimpleBorder(16777215,2), new short[]{-6}, new Object[]{new Dimension(5,true)});
browserlinkfocStyle = new Style("browserlinkfoc",0, null,null, new short[]{209,-10,-8,-14,-17}, new Object[]{Style.FALSE,new Dimension(1,false),new Dimension(1,false),new Integer(1),new Color(16711680,false)});
mainmenubutton2pressedStyle = new Style("mainmenubutton2pressed",2099, new SimpleBackground(new Color(8141315,false)),new SimpleBorder(16777215,2), new short[]{-14,-17,-15,-2,-3,-10,-7,-6,-8,-9,144}, new Object[]{new Integer(1),new Color(16777215,false),new Integer(8),new Dimension(-2,false),new Dimension(-2,false),new Dimension(2,true),new Dimension(2,true),new Dimension(0,false),new Dimension(2,true),new Dimension(2,true),new Dimension(38,false)});
textboxfocusedStyle = new Style("textboxfocused",2051, new SimpleBackground(new Color(13065737,false)),new SimpleBorder(16418601,2), new short[]{-2,-3,-10,-7,-6,-8,-9,144,-14,-17,-15,89,88}, new Object[]{new Dimension(-2,false),new Dimension(-2,false),new Dimension(3,true),new Dimension(2,true),new Dimension(0,false),new Dimension(2,true),new Dimension(3,true),new Dimension(38,false),new Integer(1),new Color(16777215,false),new Integer(0),new Color(8650752,false),new ShadowTextEffect()});
mainmenubuttonpressedStyle = new Style("mainmenubuttonpressed",2099, new SimpleBackground(new Color(8141315,false)),new SimpleBorder(16777215,2), new short[]{-14,-17,-15,-5,-4,-7,-8,144,369,374}, new Object[]{new Integer(1),new Color(16777215,false),new Integer(0),new Dimension(5,true),new Dimension(5,true),new Dimension(9,false),new Dimension(9,false),new Dimension(57,false),new Integer(1),Style.TRUE});
mainmenubutton2focusedStyle = new Style("mainmenubutton2focused",2099, new SimpleBackground(new Color(13065737,false)),new SimpleBorder(16418601,2), new short[]{-14,-17,-15,-2,-3,-10,-7,-6,-8,-9,144}, new Object[]{new Integer(1),new Color(16777215,false),new Integer(8),new Dimension(-2,false),new Dimension(-2,false),new Dimension(2,true),new Dimension(2,true),new Dimension(0,false),new Dimension(2,true),new Dimension(2,true),new Dimension(38,false)});
mainmenubuttonfocusedStyle = new Style("mainmenubuttonfocused",2099, new SimpleBackground(new Color(13065737,false)),new SimpleBorder(16418601,2), new short[]{-14,-17,-15,-5,-4,-7,-8,144,369,374}, new Object[]{new Integer(1),new Color(16777215,false),new Integer(0),new Dimension(5,true),new Dimension(5,true),new Dimension(9,false),new Dimension(9,false),new Dimension(57,false),new Integer(1),Style.TRUE});
browserinputfocStyle = new Style("browserinputfoc",2049, null,new RoundRectBorder(1321040,2,10,10), new short[]{-6,209}, new Object[]{new Dimension(1,false),Style.FALSE});
browserchoicegrouppopupfocusedStyle = new Style("browserchoicegrouppopupfocused",0, new SimpleBackground(new Color(12632256,false)),null, new short[]{209}, new Object[]{Style.FALSE});
// In the base styles from here on, key 1 is paired with a focused or foc variant and key 292 with
// a pressed variant, for example mainmenubuttonfocusedStyle and mainmenubuttonpressedStyle here.
mainmenubuttonStyle = new Style("mainmenubutton",2099, null,new SimpleBorder(16777215,2), new short[]{-5,-4,-7,-8,144,-14,-17,-15,1,292,369,374}, new Object[]{new Dimension(5,true),new Dimension(5,true),new Dimension(9,false),new Dimension(9,false),new Dimension(57,false),new Integer(1),new Color(16777215,false),new Integer(0),mainmenubuttonfocusedStyle,mainmenubuttonpressedStyle,new Integer(1),Style.TRUE});
browserchoicegrouppopupStyle = new Style("browserchoicegrouppopup",0, new SimpleBackground(new Color(16777215,false)),null, new short[]{209,1}, new Object[]{Style.FALSE,browserchoicegrouppopupfocusedStyle});
leftcommandStyle = new Style("leftcommand",2099, new SimpleBackground(new Color(13065737,false)),new SimpleBorder(16418601,2), new short[]{32715,144,145,369,-14,-17,-15,292,374}, new Object[]{new Dimension(5,true),new Dimension(57,false),new Dimension(57,false),new Integer(1),new Integer(1),new Color(16777215,false),new Integer(8),leftcommandpressedStyle,Style.TRUE});
mainmenubutton2Style = new Style("mainmenubutton2",2099, null,new SimpleBorder(16777215,2), new short[]{-2,-3,-10,-7,-6,-8,-9,144,-14,-17,-15,1,292}, new Object[]{new Dimension(-2,false),new Dimension(-2,false),new Dimension(2,true),new Dimension(2,true),new Dimension(0,false),new Dimension(2,true),new Dimension(2,true),new Dimension(38,false),new Integer(1),new Color(16777215,false),new Integer(8),mainmenubutton2focusedStyle,mainmenubutton2pressedStyle});
genderbuttonStyle = new Style("genderbutton",51, null,new SimpleBorder(16777215,2), new short[]{-6,1,292}, new Object[]{new Dimension(5,true),genderbuttonfocusedStyle,genderbuttonpressedStyle});
browserinputStyle = new Style("browserinput",2049, null,new RoundRectBorder(1987926,1,10,10), new short[]{209,-6,1}, new Object[]{Style.FALSE,new Dimension(2,false),browserinputfocStyle});
menuitemStyle = new Style("menuitem",2097, null,new BottomBorder(13421772,1), new short[]{-7,-6,32715,-14,-17,-15,144,1,292,369,374}, new Object[]{new Dimension(5,false),new Dimension(0,false),new Dimension(0,false),new Integer(0),new Color(0,false),new Integer(0),new Dimension(57,false),menuitemfocusedStyle,menuitempressedStyle,new Integer(1),Style.TRUE});
browserlinkStyle = new Style("browserlink",0, null,null, new short[]{209,-10,-8,-14,-17,1}, new Object[]{Style.FALSE,new Dimension(1,false),new Dimension(1,false),new Integer(1),new Color(255,false),browserlinkfocStyle});
textboxStyle = new Style("textbox",2051, null,new SimpleBorder(6228778,2), new short[]{-2,-3,-10,-7,-6,-8,-9,144,-14,-17,-15,89,88,1}, new Object[]{new Dimension(-2,false),new Dimension(-2,false),new Dimension(3,true),new Dimension(2,true),new Dimension(0,false),new Dimension(2,true),new Dimension(3,true),new Dimension(38,false),new Integer(1),new Color(16777215,false),new Integer(0),new Color(8650752,false),new ShadowTextEffect(),textboxfocusedStyle});
rightcommandStyle = new Style("rightcommand",2099, new SimpleBackground(new Color(13065737,false)),new SimpleBorder(16418601,2), new short[]{292,32715,144,145,369,-14,-17,-15,374}, new Object[]{rightcommandpressedStyle,new Dimension(5,true),new Dimension(57,false),new Dimension(57,false),new Integer(1),new Integer(1),new Color(16777215,false),new Integer(8),Style.TRUE});
// Registration keys equal the names given to the constructors, so a style's own name and its
// lookup key agree; a misspelled key would leave the field usable while getStyle(name) fell
// through to the lowercase retry and returned null.
stylesByName.put("browsertextbolditalic", browsertextbolditalicStyle);
stylesByName.put("languagescreen", languagescreenStyle);
stylesByName.put("browsertextbold", browsertextboldStyle);
stylesByName.put("testscreen", testscreenStyle);
stylesByName.put("browsertextitalic", browsertextitalicStyle);
stylesByName.put("info", infoStyle);
stylesByName.put("aboutscreen", aboutscreenStyle);
stylesByName.put("title", titleStyle);
stylesByName.put("browseroption", browseroptionStyle);
stylesByName.put("gendercontainer", gendercontainerStyle);
stylesByName.put("browser", browserStyle);
stylesByName.put("browseroptionitem", browseroptionitemStyle);
stylesByName.put("mainmenuscreen", mainmenuscreenStyle);
stylesByName.put("textsmall", textsmallStyle);
stylesByName.put("rssdescriptionalert", rssdescriptionalertStyle);
stylesByName.put("helpscreen", helpscreenStyle);
stylesByName.put("logo", logoStyle);
stylesByName.put("textbig", textbigStyle);
stylesByName.put("menu", menuStyle);
stylesByName.put("browsertext", browsertextStyle);
stylesByName
		.put("browserchoicegroupexclusive", browserchoicegroupexclusiveStyle);
stylesByName.put("textmedium", textmediumStyle);
stylesByName.put("browserradio", browserradioStyle);
stylesByName.put("default", defaultStyle);
stylesByName.put("browsertextcode", browsertextcodeStyle);
stylesByName.put("browserchoicegroupmultiple",
		browserchoicegroupmultipleStyle);
stylesByName.put("browsercheckbox", browsercheckboxStyle);
stylesByName.put("label", labelStyle);
stylesByName.put("help", helpStyle);
stylesByName.put("menuitemfocused", menuitemfocusedStyle);
stylesByName.put("menuitempressed", menuitempressedStyle);
stylesByName.put("leftcommandpressed", leftcommandpressedStyle);
stylesByName.put("rightcommandpressed", rightcommandpressedStyle);
stylesByName.put("genderbuttonfocused", genderbuttonfocusedStyle);
stylesByName.put("genderbuttonpressed", genderbuttonpressedStyle);
stylesByName.put("browserlinkfoc", browserlinkfocStyle);
stylesByName.put("mainmenubutton2pressed", mainmenubutton2pressedStyle);
stylesByName.put("textboxfocused", textboxfocusedStyle);
stylesByName.put("mainmenubuttonpressed", mainmenubuttonpressedStyle);
stylesByName.put("mainmenubutton2focused", mainmenubutton2focusedStyle);
stylesByName.put("mainmenubuttonfocused", mainmenubuttonfocusedStyle);
stylesByName.put("browserinputfoc", browserinputfocStyle);
stylesByName.put("browserchoicegrouppopupfocused",
		browserchoicegrouppopupfocusedStyle);
stylesByName.put("mainmenubutton", mainmenubuttonStyle);
stylesByName.put("browserchoicegrouppopup", browserchoicegrouppopupStyle);
stylesByName.put("leftcommand", leftcommandStyle);
stylesByName.put("mainmenubutton2", mainmenubutton2Style);
stylesByName.put("genderbutton", genderbuttonStyle);
stylesByName.put("browserinput", browserinputStyle);
stylesByName.put("menuitem", menuitemStyle);
stylesByName.put("browserlink", browserlinkStyle);
stylesByName.put("textbox", textboxStyle);
stylesByName.put("rightcommand", rightcommandStyle);
// Hashtable.put with a key that is already present replaces the entry, and these three put the
// same objects again, so the table's contents are unchanged by them.
stylesByName.put("help", helpStyle);
stylesByName.put("genderbutton", genderbuttonStyle);
stylesByName.put("gendercontainer", gendercontainerStyle);
	}
	
	/**
	 * <p>Retrieves the given image.</p>
	 * @param url the URL to the image
	 * @param parent the parent object calling this method, for example an Item
	 * @param cache true when the image should be cached (so that it is not loaded twice)
	 * @return the image at the given URL
	 * @throws IOException when the image could not be loaded
	 */
	public static Image getImage( String url, Object parent, boolean cache ) throws IOException {
		// A cached image is returned whenever the cache exists and holds the url, even when cache
		// is false; only the storing step depends on that flag.
		Image image;
		if (imagesByName != null)
		{
			image = (Image) imagesByName.get( url );
			if (image != null) {
				return image;
			}
		}
		// If createImage throws IOException, it leaves the method before anything is cached, so a
		// failed load leaves no entry and is attempted again on the next call.
		image = Image.createImage(url);
		if (cache) {
			// The cache table is created lazily on the first cached load, so imagesByName stays
			// null as long as no caller passes cache as true.
			if (imagesByName == null) {
				imagesByName = new Hashtable();
			}
			imagesByName.put( url, image );
		}
		return image;
	}
	
	/**
	 * Retrieves the style with the given name.
	 * @param name the full name of the style
	 * @return the style or null when the style was not found.
	 */
	public static Style getStyle( String name ) {
		// The exact name is tried first and its lowercase form only on a miss, so MainMenuButton
		// finds mainmenubutton, while a style registered under a mixed-case key is found only by
		// its exact spelling. A null name makes Hashtable.get throw a NullPointerException.
		Style style = (Style) stylesByName.get( name );
		if (style == null) {
			style = (Style) stylesByName.get( name.toLowerCase() );
		}
		return style;
	}

	/**
	 * Retrieves all styles currently registered at the StyleSheet
	 * 
	 * @return the hashtable containing all currently registered styles referenced
	 * 			by their names
	 */
	public static Hashtable getStyles() {
		// Returns the live table rather than a copy, so entries a caller adds or removes affect
		// every getStyle overload, and the composite names cached by getStyle(Item) show up in it
		// too.
		return stylesByName;
	}
	
	/**
	 * Retrieves the most appropriate style for the given Item.
	 * @param item the item for which the a style should be found
	 * @return the style that should be used to display the given item
	 */
	public static Style getStyle( Item item ) {
		// How hard the lookup tries depends on nesting: a top-level item (parent null) and a
		// direct child of one (parent.parent null) try composite selectors, while deeper items go
		// straight to their own selector and defaultStyle and are not cached, because
		// fullStyleName stays null for them.
		Style style;
		// An item not yet attached to a screen gets defaultStyle, and nothing is cached for it.
		if (item.screen == null) {
			style = defaultStyle;
		} else {
			String itemCssSelector = item.cssSelector;
			String screenCssSelector = item.screen.cssSelector;
			String fullStyleName = null;
			style = null;
			// StringBuffer.append of a null screen selector writes the text null, so a screen
			// without a selector yields keys such as null>x, which normally miss.
			StringBuffer buffer = new StringBuffer();
			buffer.append( screenCssSelector );
			if (item.parent == null) {
				// Example: screen selector mainmenuscreen and item selector mainmenubutton give
				// mainmenuscreen>mainmenubutton; a hit returns at once, which is also how later
				// calls pick up the cached entry.
				buffer.append('>').append( itemCssSelector );
				fullStyleName = buffer.toString();
				style = (Style) stylesByName.get( fullStyleName );
				if (style != null) {
					return style;
				}
				// The descendant form joins screen and item with a space; if it misses as well,
				// style stays null and the shared fallback below runs.
				style = (Style) stylesByName.get( screenCssSelector + " " + itemCssSelector );
			} else if ( item.parent.parent == null ) {
				// For a child of a top-level item the order is screen>parent>item, screen item,
				// screen*item, parent>item and parent item, and the first hit wins.
				Item parent = item.parent;
				String parentCssSelector = parent.cssSelector;
				if (parentCssSelector == null) {
					// A parent with no selector gets one from createCssSelector for building these
					// keys; this method does not assign the result to parent.cssSelector.
					parentCssSelector = parent.createCssSelector();
				}
				buffer.append( '>' ).append( parentCssSelector ).append('>').append( itemCssSelector );
				fullStyleName = buffer.toString();
				style = (Style) stylesByName.get( fullStyleName );
				if (style != null) {
					return style;
				}
				String styleName = screenCssSelector + " " + itemCssSelector;
				style = (Style) stylesByName.get( styleName );
				if (style == null) {
					styleName = screenCssSelector + "*" + itemCssSelector;
					style = (Style) stylesByName.get( styleName );
					if (style == null) {
						styleName = parentCssSelector + ">" + itemCssSelector;
						style = (Style) stylesByName.get( styleName );
						if (style == null) {
							styleName = parentCssSelector + " " + itemCssSelector;
							style = (Style) stylesByName.get( styleName );
						}
					}
				}
			}
			// Fallback goes to the item's own selector and then defaultStyle, so an item that has
			// a screen gets a non-null result as long as defaultStyle has been set by initStyles0.
			if (style == null) {
				if (itemCssSelector != null) {
					style = (Style) stylesByName.get( itemCssSelector );
				}
				if (style == null)
				{
					style = defaultStyle;
				}
			}
			// Whatever was resolved, defaultStyle included, is stored under the first composite
			// name, so the next call for the same screen and item succeeds on its first lookup.
			// Example: with only mainmenubutton registered, a top-level button first tries three
			// keys and caches mainmenuscreen>mainmenubutton; the next call needs one. The cached
			// entry keeps the resolved object even if a more specific key is registered later.
			if (fullStyleName != null && style != null) {
				// cache style:
				stylesByName.put( fullStyleName, style );
			}

		}
		
		return style;
		
	}
	
	/**
	 * Retrieves the most appropriate style for the given Screen.
	 * @param screen the screen for which the a style should be found
	 * @return the style that should be used to display the given screen
	 */
	public static Style getStyle( Screen screen ) {
		// Screens are looked up by their own selector only, with no composite forms and no
		// lowercase retry, falling back to defaultStyle; a null selector makes Hashtable.get throw
		// a NullPointerException.
		Style style = (Style) stylesByName.get( screen.cssSelector );
		
		if (style  == null) {
			style = defaultStyle;
		} 
		
		return style;
		
	}
	
	/**
	 * Invoked before the midlet's main Display is being shown; does nothing here.
	 */ 
	public static void showNotify() {
	}

	/**
	 * Replaces style attributes in existing styles.
	 * Attribute values of oldAttributesStyle that are found in a matching style are replaced
	 * by the corresponding values of newAttributesStyle; the same applies to background and border.
	 * Style names are matched anywhere, or with a leading/trailing '*' only at the end/start.
	 */
	public static void replaceStyleAttributes( Style oldAttributesStyle, Style newAttributesStyle, String styleNameMatch ) {
		// The pattern chooses the match mode: null or empty matches every style, a trailing star
		// means prefix, a leading star means suffix, and both stars or none mean substring.
		// Example: menu* becomes the prefix menu and matches menu, menuitem and menuitemfocused;
		// *focused matches names ending in focused; *item* is stripped to item and matched
		// anywhere.
		boolean allMatch = (styleNameMatch == null || styleNameMatch.equals("") );
		boolean onlyStartingMatch = !allMatch && styleNameMatch.charAt( styleNameMatch.length() - 1 ) == '*';
		boolean onlyEndingMatch = !allMatch && styleNameMatch.charAt( 0 ) == '*';
		boolean anywhereMatch = !allMatch && !onlyStartingMatch && !onlyEndingMatch;
		// A pattern with a star at both ends sets both flags above, so they are folded into a
		// substring match and both stars are cut off.
		if (onlyStartingMatch && onlyEndingMatch) {
			onlyStartingMatch = false;
			onlyEndingMatch = false;
			anywhereMatch = true;
			styleNameMatch = styleNameMatch.substring(1, styleNameMatch.length()-1);
		} else if (onlyStartingMatch) {
			styleNameMatch = styleNameMatch.substring(0, styleNameMatch.length()-1);
		} else if (onlyEndingMatch) {
			styleNameMatch = styleNameMatch.substring(1);
		}
		// Keys and values of the old style are read as parallel arrays, so key i is tested against
		// the value at index i.
		short[] oldAttributeKeys = oldAttributesStyle.getRawAttributeKeys();
		Object[] oldAttributeValues = oldAttributesStyle.getRawAttributeValues();
		Background oldBg = oldAttributesStyle.background;
		Border oldBorder = oldAttributesStyle.border;
		Background newBg = newAttributesStyle.background;
		Border newBorder = newAttributesStyle.border;
		// Background and border are swapped only when both the old and the new style supply one,
		// and the checks below compare references, so only styles that share the very same
		// Background or Border object as oldAttributesStyle are changed, not ones that are merely
		// equal.
		boolean checkBackground = (oldBg != null && newBg != null);
		boolean checkBorder = (oldBorder != null && newBorder != null);
		// The enumeration covers every table entry, including composite names cached by
		// getStyle(Item), so one Style can be visited more than once; matching tests style.name,
		// not the table key.
		Enumeration stylesEnumeration = stylesByName.elements();
		while (stylesEnumeration.hasMoreElements()) {
			Style style = (Style) stylesEnumeration.nextElement();
			if (allMatch 
					|| (anywhereMatch && style.name.indexOf(styleNameMatch) != -1)
					|| (onlyStartingMatch && style.name.startsWith(styleNameMatch))
					|| (onlyEndingMatch && style.name.endsWith(styleNameMatch)) ) 
			{
				for (int i = 0; i < oldAttributeKeys.length; i++) {
					short requiredKey = oldAttributeKeys[i];
					// A value is replaced only when the style already has that key and its value
					// equals the old style's value by equals; keys the style lacks are left
					// absent. The new value is whatever newAttributesStyle holds under the same
					// key.
					Object existingValue = style.getObjectProperty( requiredKey );
					if (existingValue != null) {
						Object requiredValue = oldAttributeValues[i];
						if (  existingValue.equals( requiredValue )) {
							// replace the value in the existing style by the
							// new one:
							style.addAttribute( requiredKey, newAttributesStyle.getObjectProperty( requiredKey ) );
						}
					}
				}
				if (checkBackground && style.background == oldBg) {
					style.background = newBg;
				}
				if (checkBorder && style.border == oldBorder) {
					style.border = newBorder;
				}
			}
		}
	}

	/**
	 * Release all resources of this StyleSheet.
	 * Call this method to free the resources used by all styles and remove all references to cached images.
	 */
	public static void releaseResources()
	{
		// Only the cache contents are dropped; the table object itself stays, so later cached
		// loads reuse it.
		if (imagesByName != null) {
			imagesByName.clear();
		}
		// Every table entry is released, cached composite names included, so a style reachable
		// under several names has releaseResources called once per name; the styles remain
		// registered afterwards.
		Enumeration enumeration = stylesByName.elements();
		while (enumeration.hasMoreElements()) {
			Style style = (Style) enumeration.nextElement();
			style.releaseResources();
		}

	}
	
	/**
	 * Builds a new two-element array on each call, holding defaultStyle and focusedStyle;
	 * focusedStyle is the one style created here that is not in stylesByName.
	 */
	public static Style[] getDynamicStyles()
	{
		return new Style[] { defaultStyle, focusedStyle };
	}
	

}
