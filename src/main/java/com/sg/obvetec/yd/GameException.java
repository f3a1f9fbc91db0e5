/*
 * Checked exception that carries only a message.
 */
package com.sg.obvetec.yd;

public class GameException extends Exception
{
	private static final long serialVersionUID = 1L;
public GameException (String s){
        super(s);
    }

  
}
