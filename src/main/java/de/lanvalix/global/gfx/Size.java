/*
 * Mutable width and height pair; equals(Size) is true only when both dimensions match and false
 * for null.
 */
package de.lanvalix.global.gfx;

public class Size
{
	public int	Width;
	public int	Height;

	public	Size()
	{}
	
	public Size(int p_Width, int p_Height)
	{
		this.Width = p_Width;
		this.Height = p_Height;
	}

	public boolean equals(Size p_Size)
	{
		return p_Size != null && (p_Size.Width == this.Width) & (p_Size.Height == this.Height); 
	}
}
