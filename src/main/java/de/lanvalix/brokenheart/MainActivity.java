/*
 * Declares the activity as a bare subclass of MidletBridge that adds no behaviour.
 */
package de.lanvalix.brokenheart;

import de.belrovo.polish.android.midlet.MidletBridge;

public class MainActivity extends MidletBridge {

}
