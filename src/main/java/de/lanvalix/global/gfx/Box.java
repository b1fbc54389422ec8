/*
 * Axis-aligned rectangle given by a top-left Point and a Size, with a test for whether a point
 * lies inside it.
 */
package de.lanvalix.global.gfx;

public class Box
{
	public Point _Position;
	public Size _Size;

	public Box(int p_X, int p_Y, int p_Width, int p_Height)
	{
		_Position = new Point(p_X, p_Y);
		_Size = new Size(p_Width, p_Height);
	}
	
	public int getX()
	{
		return _Position.x;
	}
	
	public int getY()
	{
		return _Position.y;
	}
	
	public int getWidth()
	{
		return _Size.Width;
	}
	
	public int getHeight()
	{
		return _Size.Height;
	}
	
	/**
	 * Edges count as inside: a box at x 0 with width 10 contains both x 0 and x 10.
	 */
	public boolean collidesWith(int x, int y)
	{
		boolean leftOk = _Position.x <= x;
		boolean rightOk = (_Position.x + _Size.Width >= x) & leftOk;
		
		return  (_Position.y <= y) & rightOk & (_Position.y + _Size.Height >= y);
	}
}
