package de.lanvalix.global.ui;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.ui.Canvas;

/**
 * Base for canvases redrawn from a background thread. Each tick calls doLogic, then a blocking
 * repaint, about every GAME_TICK_DURATION ms.
 */
abstract public class AnimationScreen extends Canvas {

	private Thread _AnimationThread;
	private RunningClass _RunningClass;
	private boolean _running = false;
	public int GAME_TICK_DURATION = 35; // 35 = ~30fps 28 -> 35 fps
	
	int _MaxX; int _MaxY;	
	
	
	protected long startTime;
	
	public AnimationScreen() {
		this.setFullScreenMode(true);
		_MaxX = 320;
		_MaxY = 480;
		
	}
	
	/**
	 * Resets startTime, which subclasses use for timing, and starts a new thread on every call.
	 */
	public void StartAnimation(){
		startTime = System.currentTimeMillis();
		_running = true;
		_RunningClass = new RunningClass();
		_AnimationThread = new Thread(_RunningClass);
		_AnimationThread.start();
	}
	
	/**
	 * Only clears the flag. The thread ends after finishing its current tick.
	 */
	public void StopAnimation(){
		_running = false;		
	}
	
	



	class RunningClass implements Runnable{
		public void run() {			
			// A thread left over from an earlier start ends, so only the newest one paints.
			while (_running && _RunningClass == this)
			{
				long timeStart = System.currentTimeMillis();
				
				doLogic();

				repaint();
				serviceRepaints();
								
				// Code to achieve 30 frames-per-second
				long timeUsed = System.currentTimeMillis() - timeStart;
				// A tick that ran longer than GAME_TICK_DURATION is followed at once by the next
				// one, with no catch-up.
				if (timeUsed < GAME_TICK_DURATION){
					try{
						Thread.sleep(GAME_TICK_DURATION - timeUsed); // Wait for the rest of the tick
						}catch(Exception e){ }
					}
			}
		}
	}

	/**
	 * das "run" Gegenstück, wird regelmäßig ausgeführt
	 */
	abstract protected void doLogic();
	@Override
	abstract protected void keyPressed(int p_keyCode);
	@Override
	abstract protected void paint(Graphics g);
}
