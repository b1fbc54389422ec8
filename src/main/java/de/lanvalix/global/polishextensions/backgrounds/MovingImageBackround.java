package de.lanvalix.global.polishextensions.backgrounds;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.io.Serializer;
import de.belrovo.polish.ui.Background;
import de.lanvalix.global.gfx.Point;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Pans the image behind the view in straight legs between random anchor points, each leg taking
 * scrollDuration milliseconds.
 */
public class MovingImageBackround extends Background {

	private Image backgroundImage;
	
	private transient Point currentPosition;
	// The point the current scroll started from
	private transient Point lastBasePoint;
	// The limits for the scroll target values
	private transient Point maxAnchorPointValue;
	// The coordinates for the scroll target point
	private transient Point nextTargetPoint;
	
	// The time when the next target point is reached in milliseconds
	private long nextTargetTime;
	// Random source for picking the scroll target points
	private Random random;
	private boolean initComplete;
	// The name of the image resource to show
	private String backgroundImageFileName;
	// It takes this time in milli seconds to scroll from one point to another
	private int scrollDuration;
	

	
	/**
	 * Creates a new instance of this background and loads its image. The scroll
	 * values are initialized later through the
	 * {@link MovingImageBackround#paint(int, int, int, int, Graphics)} method.
	 * 
	 * @param backgroundImageFileName
	 *            the name of the image which should be loaded within the constructor
	 * @param scrollDuration
	 *            the time in milliseconds to scroll from one point to another
	 */
	public MovingImageBackround(String backgroundImageFileName,
			int scrollDuration) {
		random = new Random();
		initComplete = false;
		this.backgroundImageFileName = backgroundImageFileName;
		this.scrollDuration = scrollDuration;
		initialize();
		initComplete = true;
	}

	private void initialize() {
		loadBackgroundImage();

	
	}

	private void calcInitialValues(int screenWidth, int screenHeight) {
		
		if (backgroundImage != null){
			// Anchors range from 0 to screen size minus image size, so they are zero or negative
			// when the image is larger. Example: screen width 240 and image width 400 give -160.
			this.maxAnchorPointValue = new Point(screenWidth-backgroundImage.getWidth(), screenHeight-backgroundImage.getHeight());
			this.lastBasePoint = new Point(screenWidth-backgroundImage.getWidth(), screenHeight-backgroundImage.getHeight());
		} else {
			// Without an image there is nothing to pan, so every point stays at 0.
			this.maxAnchorPointValue = new Point(0, 0);
			this.lastBasePoint = new Point(0, 0);
		}
		nextTargetPoint = new Point(getRandomInt(maxAnchorPointValue.x),getRandomInt(maxAnchorPointValue.y));
		calculateNextTargetPosition();
		calculateCurrentPosition();
	}
	
	/**
	 * Calulates the current positon of the background image according the 
	 * current system time
	 */
	private void calculateCurrentPosition() {
		// Get the time left until the target position is reached
		long timeLeft = (nextTargetTime - System.currentTimeMillis());
		// if this time is in the past
		if (timeLeft < 0){
			// calculate the next target position
			calculateNextTargetPosition();
			// calculating the time left of the new leg
			timeLeft = (nextTargetTime - System.currentTimeMillis());
		}
		
		// The passed fraction of the leg rises from 0 when a leg begins to 1 at nextTargetTime.
		double elapsedFraction = 1 - (double)timeLeft / scrollDuration;

		int newX = (int) ((nextTargetPoint.x-lastBasePoint.x)*elapsedFraction+lastBasePoint.x);
		int newY = (int) ((nextTargetPoint.y-lastBasePoint.y)*elapsedFraction+lastBasePoint.y);
		
		// shift coordinates to top left
		newX = newX + maxAnchorPointValue.x*-1;
		// Subtracting the negative limit turns an anchor into a source offset inside the image.
		// With limit -160, anchor -160 maps to x 0 and anchor 0 maps to x 160, and 160 + 240
		// reaches the image's right edge at 400.
		newY = newY + maxAnchorPointValue.y*-1;

		currentPosition = new Point(newX,newY);
	}
	
	/**
	 * Makes the last target position the new base point and picks a random
	 * next target position. It also sets the target time according to
	 * {@link MovingImageBackround#scrollDuration} starting from now
	 */
	private void calculateNextTargetPosition() {
		lastBasePoint = nextTargetPoint;
		nextTargetPoint = new Point(getRandomInt(maxAnchorPointValue.x), getRandomInt(maxAnchorPointValue.y));
		nextTargetTime =  (System.currentTimeMillis() + scrollDuration);
	}
	
	
	/**
	 * Loads the background image according to the name passed in the 
	 * constuctor 
	 */
	private void loadBackgroundImage() {
			try {
				this.backgroundImage = Image.createImage(backgroundImageFileName);
			} catch (IOException e) {
				e.printStackTrace();
			}
		
	}


	/**
	 * The screen size is only known here, so the scroll values are computed on the first paint.
	 * The points are transient, so this also happens after deserializing.
	 */
	@Override
	public void paint(int x, int y, int width, int height, Graphics graphics) {
		// draw the clipped image to the view
		if (maxAnchorPointValue == null){
			calcInitialValues(width, height);
		}
		if (backgroundImage != null){
			// Transform 0 draws the region without rotation or mirroring.
			graphics.drawRegion(backgroundImage , currentPosition.x, currentPosition.y, width, height, 0, x, y,  Graphics.TOP | Graphics.LEFT);
		}
	}

	// Returns a random value between 0 and maxValue, keeping the sign of maxValue
	private int getRandomInt(int maxValue) {
		int rawVal = maxValue;

		int rawOut;

		// Random.nextInt rejects a bound of 0, so zero is handled separately.
		if (rawVal == 0) {
			rawOut = 0;
		} else {
			if (rawVal < 0) {
				rawVal = rawVal * -1;
			}

			// The magnitude stays below |maxValue| because nextInt(n) returns 0 to n-1.
			rawOut = random.nextInt(rawVal);

			if (maxValue < 0) {
				rawOut = rawOut * -1;
			}
		}

		return rawOut;

	}

	@Override
	public void releaseResources() {
		
	}

	@Override
	public void showNotify() {
		
	}

	@Override
	public void hideNotify() {
		
	}

	@Override
	public boolean animate() {
		// Returning true requests a repaint on every animation cycle.
		calculateCurrentPosition();
		return true;
	}
	
	
	
	
	// Stuff for J2ME Polish serialization
	public MovingImageBackround() {
		
	}

	@Override
	public void read(DataInputStream in) throws IOException {
		// The read order must match write() exactly.
		super.read(in);
		this.backgroundImage = (Image)Serializer.deserialize(in);
		this.backgroundImageFileName = (String)Serializer.deserialize(in);
		initComplete = in.readBoolean();
		this.nextTargetTime = in.readLong();
		this.random = (Random)Serializer.deserialize(in);
		this.scrollDuration = in.readInt();
	}

	@Override
	public void write(DataOutputStream out) throws IOException {
		super.write(out);
		Serializer.serialize(this.backgroundImage , out);
		Serializer.serialize(this.backgroundImageFileName, out);
		out.writeBoolean(initComplete);
		out.writeLong(nextTargetTime);
		Serializer.serialize(this.random , out);
		out.writeInt(scrollDuration);
	}
	// End of stuff for J2ME Polish serialization
}
