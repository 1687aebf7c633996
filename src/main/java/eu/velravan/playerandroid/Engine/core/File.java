/*
 * Presents a file interface made of open-for-read, open-for-write, string read, string write and
 * close calls, with no state kept between them.
 */
package eu.velravan.playerandroid.Engine.core;

public class File
{
	public void OpenForRead(String path)
	{
		
	}
	
	
	public void OpenForWrite(String path)
	{
		
	}
	
	
	public String Read()
	{
		return "" ;
	}
	
	
	public void Write(String string)
	{
		
	}
	
	
	public void Close()
	{
		
	}
}
