/*
 * Mutable integer 2D point; add, sub and average change it in place, while getSub returns a new
 * Point.
 */
package de.lanvalix.global.gfx;

public class Point {
	
	public int x,y;
	

	public Point(int p_X, int p_Y) {
		this.x = p_X;
		this.y = p_Y;
	}
	
	public Point(Point p_Point) {
		this.x = p_Point.x;
		this.y = p_Point.y;
	}
	
	public boolean isSero() {
		return x == 0 & y == 0;
	}

	public void add(Point p_Summand) {
		x += p_Summand.x;
		y += p_Summand.y;
	}

	public void sub(Point p_Summand) {
		x -= p_Summand.x;
		y -= p_Summand.y;
	}
	
	public Point getSub(Point p_Summand) {
		return new Point(x - p_Summand.x,y - p_Summand.y);
	}
	
	public void average(Point p_Summand)
	{
		// Integer division truncates toward zero: averaging 1 and 2 gives 1, and averaging -1 and
		// -2 gives -1.
		this.x = (x + p_Summand.x) / 2;
		this.y = (y + p_Summand.y) / 2;
	}
}
