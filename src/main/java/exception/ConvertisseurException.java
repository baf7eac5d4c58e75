/*
 * Checked exception, with optional message, thrown when hexadecimal input cannot be converted.
 */
package exception;

public class ConvertisseurException extends Exception {

	public ConvertisseurException() {
		/* use default empty constructor */
	}

	public ConvertisseurException(String inMessage) {
		super(inMessage);
	}
}
