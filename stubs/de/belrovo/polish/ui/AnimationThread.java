// Stand-in for the framework class: the type of StyleSheet's animation thread field; the stand-in
// animates its canvases from their own threads and starts none.
package de.belrovo.polish.ui;

public class AnimationThread extends Thread {
}
